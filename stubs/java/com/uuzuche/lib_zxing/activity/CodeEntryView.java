/* Stand-in for the zxing scan library (lib_zxing): the screen part shared by CaptureActivity and CaptureFragment
 * in place of the camera preview: a hint, an EditText for the code and a confirm button, built in code.
 * A test finds them by tag: root.findViewWithTag("capture_input") (EditText), root.findViewWithTag("capture_confirm") (Button).
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CodeEntryView extends LinearLayout {
    interface Listener {
        /** code is the trimmed text, "" when nothing was typed. */
        void onCode(String code);
    }

    private final EditText input;

    CodeEntryView(Context context, final Listener listener) {
        super(context);
        setOrientation(VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        TextView hint = new TextView(context);
        hint.setText("No camera here: type the code to scan");
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setTag("capture_input");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        addView(input, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirm = new Button(context);
        confirm.setTag("capture_confirm");
        confirm.setText("OK");
        confirm.setOnClickListener(v -> listener.onCode(input.getText().toString().trim()));
        addView(confirm, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
