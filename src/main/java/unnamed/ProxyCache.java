/*
 * Serves one url through a lazily built pipeline shared by concurrent client requests.
 * processRequest creates the pipeline if needed, counts the client in, hands over the request and
 * socket, and counts the client out afterwards. When the count reaches zero the pipeline is shut
 * down and cleared, so the next request builds a fresh one. Cache-file progress from the pipeline
 * is posted to the main thread and passed to every registered listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProxyCache {

    /**
     * Number of requests currently inside processRequest; shutdown resets it to zero.
     */
    public final AtomicInteger clientCount = new AtomicInteger(0);
    public final String url;
    public final UmengConfig config;
    public final List<FileCallback> listeners = new CopyOnWriteArrayList<FileCallback>();
    public final FileCallback cacheListener;
    /**
     * Volatile because processRequest reads it outside the synchronized methods that create and
     * clear it.
     */
    public volatile HttpPipeline pipeline;

    public ProxyCache(String url, UmengConfig config) {
        this.url = ProxyUtils.checkNotNull(url);
        this.cacheListener = new MainThreadListener(url, listeners);
        this.config = ProxyUtils.checkNotNull(config);

    }

    // send data to client
    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        // Runs before the increment. Creation and release share the instance lock, so they never
        // interleave.
        ensurePipeline();
        try {
            clientCount.incrementAndGet();
            pipeline.processRequest(request, socket);
        } finally {
            releaseClient();
        }
    }

    // get current url's pipeline
    private synchronized void ensurePipeline() throws ProxyCacheException {
        // Keeps a live pipeline and builds one only when none exists.
        pipeline = pipeline == null ? createPipeline() : pipeline;
    }

    // create new pipeline
    private HttpPipeline createPipeline() throws ProxyCacheException {
        HttpSource httpSource = new HttpSource(url, config.sourceInfoStorage); // 直接请求源
        FileCache cache = new FileCache(config.generateCacheFile(url), config.diskUsage); // 创建缓存
        HttpPipeline pipeline = new HttpPipeline(httpSource, cache); // 创建管道
        // Every new pipeline reports to the same main-thread listener, which reads the shared
        // listener list.
        pipeline.registerCacheListener(cacheListener);
        return pipeline;
    }

    private synchronized void releaseClient() {
        int currentClientCount = clientCount.decrementAndGet();
        // For example, with two clients the first to finish takes the count to 1 and keeps the
        // pipeline; the second takes it to 0 and closes it.
        if (currentClientCount <= 0) {
            pipeline.shutdown();
            pipeline = null;
        }
    }

    //======================================= 注册或解绑缓存文件监听器 ===========================================
    public void registerListener(FileCallback listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FileCallback listener) {
        listeners.remove(listener);
    }


    // 在主线程通知缓存文件监听器
    public static final class MainThreadListener extends Handler implements FileCallback {
        public final List<FileCallback> listeners;
        public final String url;

        public MainThreadListener(String url, List<FileCallback> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onFile(File file, String url, int percentsAvailable) {
            // Packs the percentage and file into a Message for the main looper. The url argument
            // is not sent, because handleMessage reports this listener's own url.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // The shared list is a CopyOnWriteArrayList, so registering or removing listeners
            // during this loop does not disturb the iteration.
            for (FileCallback listener : listeners) {
                listener.onFile((File) msg.obj, url, msg.arg1);
            }
        }
    }

    public void shutdown() {
        listeners.clear();
        if (pipeline != null) {
            // Detaches the main-thread listener before shutting the pipeline down.
            pipeline.registerCacheListener((FileCallback) null);
            pipeline.shutdown();
            pipeline = null;
        }
        clientCount.set(0);
    }

    public int getClientCount() {
        return clientCount.get();
    }

}
