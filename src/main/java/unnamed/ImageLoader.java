/*
 * Single-method contract for putting an image into the given ImageView.
 */
package unnamed;

import android.widget.ImageView;

public interface ImageLoader {
    public void loadImage(ImageView imageView);
}
