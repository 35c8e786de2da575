/*
 * A decoder that accepts every File and wraps it unchanged in a FileResource. It ignores width,
 * height and options.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public class FileLoaderFactory implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File model, int width, int height, @NonNull Options options) {
        return new FileResource(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        return true;
    }
}
