/*
 * Lets Glide reread a ByteBuffer from its start. Each rewindAndGet moves the position back to zero
 * and returns the same buffer. The nested Factory builds one rewinder per buffer.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        // The buffer is kept as given, not copied; a null is accepted here and only fails when
        // rewindAndGet runs.
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    /**
     * The cast to Buffer binds the call to Buffer.position(int), which exists on every runtime,
     * rather than ByteBuffer's covariant override. Only the position resets; the limit stays as it
     * is.
     */
    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }


    public static class Factory implements DataRewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferFetcher(data);
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }
}
