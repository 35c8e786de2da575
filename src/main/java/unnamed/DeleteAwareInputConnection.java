/*
 * Input connection for a view that passes committed text to the base class. A one-character
 * backward delete becomes DEL key events, so the view sees a backspace as key presses.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAwareInputConnection extends BaseInputConnection {
    @NotNull
    public final View targetView;

    @NotNull
    public final View getTargetView() {
        return this.targetView;
    }

    @Override
    public boolean commitText(@NotNull
            CharSequence text, int newCursorPosition) {

        // The only addition here is a null check on text before delegating.
        Intrinsics.checkParameterIsNotNull(text, "text");
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {

        // A single-character backspace is sent as a DEL key press and release.
        if (beforeLength == 1 && afterLength == 0) {
            // The release is sent only if the press succeeds, and true means both were sent.
            return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                    && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            // Any other span, for example two characters before the cursor or one after it, is
            // deleted directly by the base class.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public DeleteAwareInputConnection(@NotNull View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
        Intrinsics.checkParameterIsNotNull(targetView, "targetView");
        this.targetView = targetView;
    }
}
