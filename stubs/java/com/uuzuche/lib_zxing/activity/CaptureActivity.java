/* Stand-in for the zxing scan library (lib_zxing): the scan screen, with a typed code in place of the camera.
 * Confirm finishes with RESULT_OK and extras result_type = 1 (RESULT_SUCCESS) and result_string = the code;
 * an empty code gives result_type = 2 (RESULT_FAILED). Back finishes with RESULT_CANCELED.
 * Views are built in code and found by tag: "capture_input" (EditText), "capture_confirm" (Button).
 */
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CodeEntryView(this, code -> {
            Bundle bundle = new Bundle();
            if (code.isEmpty()) {
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
                bundle.putString(CodeUtils.RESULT_STRING, "");
            } else {
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                bundle.putString(CodeUtils.RESULT_STRING, code);
            }
            Intent result = new Intent();
            result.putExtras(bundle);
            setResult(RESULT_OK, result);
            finish();
        }));
    }
}
