/*
 * Keeps a WebSocket to the configured socket host open while a login token is cached, and pings it
 * from the main thread. Each start command closes any existing socket; if the token is non-empty,
 * a ConnectThread calls connect. connect opens the socket through OkHttp and posts heartbeatTask
 * on the handler. The heartbeat sends an empty text frame every HEARTBEAT_INTERVAL_MS (270
 * seconds); when a send fails it cancels the socket and starts a new ConnectThread, which posts a
 * fresh heartbeat. onDestroy removes the pending heartbeat and closes the socket with the
 * normal-closure code 1000.
 */
package com.common.myapplication.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.StringUtils2;

public class BackService extends Service {
    /**
     * Built once at class load from the configured host and port, with the plain ws scheme.
     */
    public static final String SERVER_URL = "ws://" + Constants.socketHost + ":" + Constants.socketPort;
    public static final long HEARTBEAT_INTERVAL_MS = 270000;
    public WebSocket webSocket;
    /**
     * Starts at 0, so the first heartbeat check always finds the interval elapsed and sends; it is
     * updated only after a successful send.
     */
    public long lastActivityTime = 0;
    /**
     * Created on the thread that builds the service, the main thread, so posted heartbeats run
     * there.
     */
    public Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(heartbeatTask);
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The previous socket is closed first, so a repeated start command does not keep the old
        // connection next to the new one.
        if (webSocket != null) {
            webSocket.close(1000, null);
        }
        String token = (String)CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
        // Connecting runs on a separate thread; with no cached token nothing is opened.
        if (!StringUtils2.instance.isEmpty(token)) new ConnectThread().start();
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * 连接指定server
     */
    private void connect() throws UnknownHostException, IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(SERVER_URL).build();
        // newWebSocket returns at once and connects in the background; the listener only logs, and
        // onFailure does not reconnect, which is left to the heartbeat.
        webSocket = client.newWebSocket(request, new WebSocketListener(){
            @Override
            public void onOpen(WebSocket socket, Response response) {
                super.onOpen(socket, response);
                Log.e("!!!!!!!!!!!!!!!!!!!","onOpen");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.e("!!!!!!!!!!!!!!!!!!!","onMessage");
                try {
                    JSONObject jsonObject = new JSONObject(text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                Log.e("!!!!!!!!!!!!!!!!!!!","onFailure");
                super.onFailure(webSocket, t, response);
            }
        });
        client.dispatcher().executorService().shutdown();
        // Each connect replaces any pending heartbeat with one new one, so a restart or a
        // reconnect after a failed send leaves a single copy.
        handler.removeCallbacks(heartbeatTask);
        handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL_MS);
    }

    public Runnable heartbeatTask = new Runnable() {

        @Override

        public void run() {
            long now = System.currentTimeMillis();

            if (now - lastActivityTime >= HEARTBEAT_INTERVAL_MS) { // 距离上次活动已超过心跳时间

                // With no socket the task returns without reposting itself, so heartbeats stop
                // until the next connect posts one.
                if (webSocket == null) {

                    return;

                }
                // OkHttp's send returns false once the socket is closing, closed, failed or
                // canceled, which is treated as a lost connection.
                if (!webSocket.send("")) { // 发送心跳包
                    handler.removeCallbacks(heartbeatTask);
                    webSocket.cancel();
                    new ConnectThread().start();
                    // The new connection posts the next heartbeat.
                    return;
                }
                lastActivityTime = System.currentTimeMillis();
            }
            // 延迟后再次检测
            handler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };

    public class ConnectThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                connect();
            } catch (UnknownHostException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
