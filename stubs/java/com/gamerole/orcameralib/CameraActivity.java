/* Stand-in for the ID-card camera library (orcameralib): a plain screen with one button in place of the camera.
 * Extras read: "outputFilePath" (where the JPEG goes), "contentType" (e.g. "IDCardFront" / "IDCardBack", shown as text).
 * The button (found by tag "camera_capture") writes a small solid-colour JPEG to outputFilePath and finishes with
 * RESULT_OK; with no path, or when writing fails, it finishes with RESULT_CANCELED. Back gives RESULT_CANCELED.
 */
package com.gamerole.orcameralib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    private static final int WIDTH = 428;
    private static final int HEIGHT = 270;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String outputFilePath = getIntent().getStringExtra("outputFilePath");
        final String contentType = getIntent().getStringExtra("contentType");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText("No camera here: " + (contentType == null ? "photo" : contentType));
        root.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button capture = new Button(this);
        capture.setTag("camera_capture");
        capture.setText("Take picture");
        capture.setOnClickListener(v -> {
            boolean written = outputFilePath != null && writeJpeg(new File(outputFilePath), colorFor(contentType));
            setResult(written ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
        root.addView(capture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static int colorFor(String contentType) {
        return "IDCardBack".equals(contentType) ? Color.rgb(200, 220, 240) : Color.rgb(240, 230, 200);
    }

    private static boolean writeJpeg(File file, int color) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("CameraActivity", "cannot write " + file, e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
