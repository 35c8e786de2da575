/*
 * Shows a loaded bitmap in an ImageView by setting it directly on the view field held by the
 * superclass.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapViewTarget extends mg<Bitmap> {

    public BitmapViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public BitmapViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public void a(Bitmap resource) {
        b.setImageBitmap(resource);
    }
}
