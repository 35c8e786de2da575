/*
 * Callback that receives a load result together with a holder giving access to a view and its
 * settable, possibly null drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

public interface ResultHandler<R> {

    public interface DrawableHolder {

        @Nullable
        Drawable getDrawable();

        void setDrawable(Drawable drawable);

        View getView();
    }

    boolean onLoadResult(R result, DrawableHolder holder);
}
