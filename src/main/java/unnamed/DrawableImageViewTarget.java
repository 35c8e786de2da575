/*
 * Image-view target for bitmaps: each bitmap is wrapped in a BitmapDrawable built with the
 * resources of the view held in the parent's list field, so that field must hold an ImageView or
 * the cast fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends AddressSelectDialog<Bitmap> {
    @Deprecated
    public DrawableImageViewTarget(ImageView imageView, boolean z) {
        super(imageView, z);
    }

    @Override
    public Drawable createDrawable(Bitmap bitmap) {
        return new BitmapDrawable(((ImageView) this.list).getResources(), bitmap);
    }

    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }
}
