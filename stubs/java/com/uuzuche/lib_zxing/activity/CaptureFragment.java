/* Stand-in for the zxing scan library (lib_zxing): the scan fragment, with a typed code in place of the camera.
 * Confirm calls the AnalyzeCallback: onAnalyzeSuccess(snapshot of this fragment's view, code), or onAnalyzeFailed()
 * for an empty code. Views are found by tag: "capture_input" (EditText), "capture_confirm" (Button).
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new CodeEntryView(inflater.getContext(), code -> {
            CodeUtils.AnalyzeCallback callback = analyzeCallback;
            if (callback == null) {
                return;
            }
            if (code.isEmpty()) {
                callback.onAnalyzeFailed();
            } else {
                callback.onAnalyzeSuccess(snapshot(getView()), code);
            }
        });
    }

    private static Bitmap snapshot(View view) {
        int width = view == null ? 1 : Math.max(1, view.getWidth());
        int height = view == null ? 1 : Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (view != null) {
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
