package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (top.zibin.luban, not served): image compression. {@code Luban.with(ctx)}
 * gives a builder; the files loaded into it are compressed synchronously by {@code get()}: each
 * image is decoded with BitmapFactory and a power-of-two inSampleSize (longer side at most
 * {@value #MAX_SIDE} px), turned upright by its EXIF orientation, and re-encoded as JPEG into
 * {@code <cacheDir>/luban_disk_cache}. The result list has one entry per source, in source order:
 * the new file, or the source itself when the filter refuses its path or it is not a decodable
 * image.
 */
public final class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The fluent builder; the obfuscated names (i, o, q, k) do the same as the plain ones. */
    public static final class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private CompressionPredicate predicate;

        Builder(Context context) {
            this.context = context;
        }

        /** Files whose path the predicate refuses are returned as they are. */
        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder i(CompressionPredicate predicate) {
            return filter(predicate);
        }

        public Builder load(List<File> files) {
            sources.addAll(files);
            return this;
        }

        public Builder q(List<File> files) {
            return load(files);
        }

        public Builder o(File file) {
            sources.add(file);
            return this;
        }

        /** Compresses every loaded file on the calling thread. */
        public List<File> get() throws IOException {
            List<File> results = new ArrayList<>(sources.size());
            for (File source : sources) {
                results.add(compress(source));
            }
            return results;
        }

        public List<File> k() throws IOException {
            return get();
        }

        private File compress(File source) throws IOException {
            String path = source.getAbsolutePath();
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return source;
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            while (longSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            bitmap = rotate(bitmap, orientationDegrees(path));

            File dir = new File(context.getCacheDir(), CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = File.createTempFile("luban_", ".jpg", dir);
            OutputStream out = new FileOutputStream(target);
            try {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("cannot encode " + path);
                }
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private static int orientationDegrees(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }

        private static Bitmap rotate(Bitmap bitmap, int degrees) {
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        }
    }
}
