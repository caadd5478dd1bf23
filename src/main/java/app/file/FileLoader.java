/*
 * Passes a File straight through Glide decoding by wrapping it in a FileResource. Width, height
 * and options are ignored.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

public class FileLoader implements ResourceDecoder<File,File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileResource(file);
    }

    /**
     * Returns true for every input, so this decoder claims any File it is offered.
     */
    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }

}
