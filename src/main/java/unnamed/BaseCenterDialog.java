package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.etkq.app.R;

/**
 * A dialog in the middle of the screen, four fifths of its width, showing the given layout; the
 * subclass finds its views in it and shows it.
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context, int layoutId) {
        super(context, R.style.Dialog);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.CenterAnim);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }
    }
}
