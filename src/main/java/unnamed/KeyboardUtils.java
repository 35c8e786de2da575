/*
 * Shows or hides the soft keyboard for one input field through the system InputMethodManager. Both
 * Companion methods do nothing for a null field, and the static hideSoftInput forwards to the
 * Companion's hideKeyboard.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public final class KeyboardUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void showKeyboard(EditText editText, Context context) {
            if (editText == null) return;
            // Focus is requested first because the input method is shown only for the focused
            // view.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }

        public void hideKeyboard(EditText editText, Context context) {
            if (editText == null) return;
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes by the field's window token, so it closes the keyboard of that whole
            // window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** hideKeyboard for Kotlin callers (AddressActivity), which reach statics only. */
    public static void hideSoftInput(EditText editText, Context context) {
        Companion.hideKeyboard(editText, context);
    }
}
