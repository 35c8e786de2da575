/*
 * Pairs an image source with a decoder creator chosen once per process by platform version. Every
 * createDecoder call on any instance goes through that one shared static factory.
 */
package unnamed;

import android.os.Build;

public class DecoderSelector {
    public static Creator factory;
    public ImageSource source;

    // The implementation is chosen once, by platform version
    static {
        if (Build.VERSION.SDK_INT >= 23) {
            factory = new Api23Creator();
        } else {
            factory = new LegacyCreator();
        }
    }

    public interface Creator {
        Decoded createDecoder(ImageSource imageSource);
    }

    public DecoderSelector(ImageSource imageSource) {
        this.source = imageSource;
    }

    public Decoded createDecoder() {
        return factory.createDecoder(this.source);
    }
}
