/*
 * Asks the platform media scanner to index one file path. Each constructor connects at once, the
 * connected callback starts the scan, and completion disconnects and then notifies an optional
 * callback.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public ScanCallback callback;
    public String path;
    public MediaScannerConnection scanner;

    public MediaScanner(Context context, String path) {
        this.path = path;
        //同样，要通过扫描路径，先连接
        this.scanner = new MediaScannerConnection(context.getApplicationContext(), (MediaScannerConnection.MediaScannerConnectionClient) this);
        this.scanner.connect();
    }

    public MediaScanner(Context context, String path, ScanCallback callback) {
        this.callback = callback;
        this.path = path;

        this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
        this.scanner.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // With a null or empty path no scan starts, so onScanCompleted and the callback do not
        // follow.
        if (!TextUtils.isEmpty(path)) {
            this.scanner.scanFile(path, null);
        }
    }//连接

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The disconnect happens before the callback, so the listener runs after this connection
        // is released.
        this.scanner.disconnect();//关闭，接触这次扫描

        if (callback != null) {
            callback.onScanFinished();
        }
    }

    public interface ScanCallback {
        void onScanFinished();
    }
}
