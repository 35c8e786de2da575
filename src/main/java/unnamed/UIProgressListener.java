/*
 * Turns raw progress callbacks into three UI-side events by posting messages to a Handler. Each
 * onProgress call queues a start message (only on the very first call), an update message, and a
 * finish message when done is true. ProgressHandler, a ProgressDispatcher, forwards these to
 * onUIStart, onUIProgress and onUIFinish on the listener, which run on the handler's looper
 * thread. Subclasses must implement onUIProgress, while start and finish do nothing unless
 * overridden.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.common.myapplication.utils.coreprogress.listener.impl.model.ProgressModel;

public abstract class UIProgressListener implements ProgressListener {
    /**
     * This flag is set on the first call and never reset, so reusing one listener for a second
     * transfer sends no second start message.
     */
    public boolean started = false;
    /**
     * Each listener builds its own handler at construction and passes itself in as the target.
     */
    public final Handler handler = new ProgressHandler(this);
    
    // message.what: 2 = started (sent once), 1 = progress update, 3 = finished
    @java.lang.Override()
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        if (!started) {
            started = true;
            Message message = Message.obtain();
            message.obj = new ProgressModel(bytesRead, contentLength, done);
            message.what = 2;
            handler.sendMessage(message);
        }
        Message message = Message.obtain();
        // Each message carries its own ProgressModel with the same three values rather than
        // sharing one object.
        message.obj = new ProgressModel(bytesRead, contentLength, done);
        message.what = 1;
        handler.sendMessage(message);
        // The finish message is queued after the update, so the final values reach onUIProgress
        // before onUIFinish. A single call with done true queues start, update and finish in that
        // order.
        if (done) {
            Message finishMessage = Message.obtain();
            finishMessage.obj = new ProgressModel(bytesRead, contentLength, done);
            finishMessage.what = 3;
            handler.sendMessage(finishMessage);
        }
    }
    
    public void onUIStart(long bytesRead, long contentLength, boolean done) {
    }
    
    public abstract void onUIProgress(long bytesRead, long contentLength, boolean done);
    
    public void onUIFinish(long bytesRead, long contentLength, boolean done) {
    }
    
    public UIProgressListener() {
        super();
    }
    
    public static class ProgressHandler extends ProgressDispatcher<UIProgressListener> {
        
        public ProgressHandler(UIProgressListener listener) {
            super(listener);
        }
        
        @java.lang.Override()
        public void dispatchStart(UIProgressListener listener, long bytesRead, long contentLength, boolean done) {
            // Each dispatch method skips a null listener instead of calling through it.
            if (listener != null) {
                listener.onUIStart(bytesRead, contentLength, done);
            }
        }
        
        @java.lang.Override()
        public void dispatchUpdate(UIProgressListener listener, long bytesRead, long contentLength, boolean done) {
            if (listener != null) {
                listener.onUIProgress(bytesRead, contentLength, done);
            }
        }
        
        @java.lang.Override()
        public void dispatchFinish(UIProgressListener listener, long bytesRead, long contentLength, boolean done) {
            if (listener != null) {
                listener.onUIFinish(bytesRead, contentLength, done);
            }
        }
    }
}
