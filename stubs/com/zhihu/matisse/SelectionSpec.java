package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the Matisse stand-in (com.zhihu.matisse, not served): the options of one picker request,
 * the start of the system picker for it, and the reading of the picker's result Intent.
 *
 * <p>The picker is {@link Intent#ACTION_GET_CONTENT} (category OPENABLE) with the asked MIME types
 * in {@link Intent#EXTRA_MIME_TYPES}, {@link Intent#EXTRA_ALLOW_MULTIPLE} set when more than one
 * item may be chosen, started with the caller's request code from the Activity or Fragment the
 * request was made on. The result holds the picked content in {@code getData()} or
 * {@code getClipData()}.
 *
 * <p>The request last started is remembered, as Matisse keeps its selection spec, because the
 * result accessors only receive the result Intent. Picked items beyond the requested maximum are
 * dropped. When the request asked for crop and exactly one image was picked, that image is handed
 * back as the crop result (the system picker does not crop) instead of as a selection. The system
 * picker offers no camera, so the photo/video capture results are always absent.
 */
final class SelectionSpec {
    /** The request most recently started; its options decide how a result is read. */
    private static SelectionSpec current;
    private static Context appContext;
    /** Content URIs already turned into file paths, so repeated accessor calls do not copy again. */
    private static final Map<Uri, String> PATHS = new HashMap<>();

    private final Activity activity;
    private final Fragment fragment;
    private final Set<MimeType> mimeTypes = new LinkedHashSet<>();
    private final List<b_2> filters = new ArrayList<>();
    boolean countable;
    boolean capture;
    boolean showSingleMediaType;
    CaptureStrategy captureStrategy;
    int maxImageSelectable = 1;
    int maxVideoSelectable = 1;
    c_2 imageEngine;
    boolean crop;
    int cropAspectX;
    int cropAspectY;

    SelectionSpec(Activity activity) {
        this.activity = activity;
        this.fragment = null;
        appContext = activity.getApplicationContext();
    }

    SelectionSpec(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
        Context context = fragment.getContext();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    void mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        mimeTypes.addAll(types);
    }

    void addFilter(b_2 filter) {
        filters.add(filter);
    }

    private boolean onlyImages() {
        if (mimeTypes.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypes) {
            if (!type.isImage()) {
                return false;
            }
        }
        return true;
    }

    private boolean onlyVideos() {
        if (mimeTypes.isEmpty()) {
            return false;
        }
        for (MimeType type : mimeTypes) {
            if (!type.isVideo()) {
                return false;
            }
        }
        return true;
    }

    private int maxSelectable() {
        if (onlyVideos()) {
            return maxVideoSelectable;
        }
        if (onlyImages()) {
            return maxImageSelectable;
        }
        return Math.max(maxImageSelectable, maxVideoSelectable);
    }

    /** Starts the system picker for this request; its result arrives under requestCode. */
    void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.mime;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(onlyImages() ? "image/*" : onlyVideos() ? "video/*" : "*/*");
        if (types.length > 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable() > 1);
        current = this;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // ---- reading a result ----

    /** The URIs of the picked content, in the picker's order, without duplicates. */
    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        Uri single = data.getData();
        if (single != null && !uris.contains(single)) {
            uris.add(0, single);
        }
        return uris;
    }

    /** Paths of the picked items handed back as the crop result, or null when there is none. */
    static String cropPath(Intent data) {
        SelectionSpec spec = current;
        if (spec == null || !spec.crop || !spec.onlyImages()) {
            return null;
        }
        List<Uri> uris = pickedUris(data);
        if (uris.size() != 1) {
            return null;
        }
        return pathOf(uris.get(0));
    }

    /**
     * Path of a photo taken with the picker's camera. The system picker offers no camera, so there
     * is never one.
     */
    static String capturedPhotoPath(Intent data) {
        return null;
    }

    /**
     * Path of a video recorded with the picker's camera. The system picker offers no camera, so
     * there is never one.
     */
    static String capturedVideoPath(Intent data) {
        return null;
    }

    /** The picked items as (uri, path) pairs, limited to the request's maximum. */
    static List<Object[]> selection(Intent data) {
        if (cropPath(data) != null) {
            return Collections.emptyList();
        }
        SelectionSpec spec = current;
        int max = spec == null ? Integer.MAX_VALUE : spec.maxSelectable();
        List<Object[]> items = new ArrayList<>();
        for (Uri uri : pickedUris(data)) {
            if (max > 0 && items.size() >= max) {
                break;
            }
            String path = pathOf(uri);
            if (path != null) {
                items.add(new Object[]{uri, path});
            }
        }
        return items;
    }

    static List<g_2> selectionAsG(Intent data) {
        List<g_2> list = new ArrayList<>();
        for (Object[] item : selection(data)) {
            list.add(new g_2((Uri) item[0], (String) item[1]));
        }
        return list;
    }

    static List<j_2> selectionAsJ(Intent data) {
        List<j_2> list = new ArrayList<>();
        for (Object[] item : selection(data)) {
            list.add(new j_2((Uri) item[0], (String) item[1]));
        }
        return list;
    }

    /**
     * A file path for the picked content: the file itself for file URIs, the MediaStore file when
     * the provider names a readable one, else a copy in the app's cache directory. Null when the
     * content cannot be read.
     */
    static synchronized String pathOf(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String known = PATHS.get(uri);
        if (known != null && new File(known).exists()) {
            return known;
        }
        Context context = appContext;
        if (context == null) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String displayName = null;
        String dataPath = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataColumn >= 0) {
                    dataPath = cursor.getString(dataColumn);
                }
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameColumn >= 0) {
                    displayName = cursor.getString(nameColumn);
                }
            }
        } catch (RuntimeException ignored) {
            // a provider that cannot be queried is read through its stream below
        }
        if (dataPath != null && new File(dataPath).canRead()) {
            PATHS.put(uri, dataPath);
            return dataPath;
        }
        if (displayName == null || displayName.isEmpty()) {
            displayName = uri.getLastPathSegment();
        }
        if (displayName == null || displayName.isEmpty()) {
            displayName = "picked";
        }
        File dir = new File(context.getCacheDir(), "matisse/" + Math.abs(uri.toString().hashCode()));
        File copy = new File(dir, displayName.replace('/', '_'));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            copy.delete();
            return null;
        }
        String path = copy.getAbsolutePath();
        PATHS.put(uri, path);
        return path;
    }
}
