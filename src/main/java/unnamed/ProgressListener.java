package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Progress of the update download. notifyProgress may be called from any thread; onStart (once),
 * onProgress and, when done, onEnd then run on the main thread, where the dialog's views live.
 */
public abstract class ProgressListener {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean started = false;

    public void onStart(long bytesRead, long contentLength, boolean done) {
    }

    public abstract void onProgress(long bytesRead, long contentLength, boolean done);

    public void onEnd(long bytesRead, long contentLength, boolean done) {
    }

    public void notifyProgress(final long bytesRead, final long contentLength, final boolean done) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    started = true;
                    onStart(bytesRead, contentLength, done);
                }
                onProgress(bytesRead, contentLength, done);
                if (done) {
                    onEnd(bytesRead, contentLength, done);
                }
            }
        });
    }
}
