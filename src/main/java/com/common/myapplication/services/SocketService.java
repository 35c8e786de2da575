/*
 * Keeps a raw TCP socket to the configured host open while a login token is cached, sending a
 * framed login message on a timer and reading framed replies. startSocketService starts the
 * service only when the shared static socket is missing, closed or unconnected. onStartCommand
 * then calls ensureConnection, which builds a new send pool and a connect thread. The connect
 * thread connects, starts the heartbeat timer and blocks in receiveLoop. When reading ends, or a
 * send or heartbeat fails, releaseResources tears down the timer, stream and socket, and clears
 * socket and connectThread so the next ensureConnection can connect again.
 */
package com.common.myapplication.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.etkq.app.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ByteUtils;
import unnamed.NotificationHelper;
import unnamed.CacheStore;
import unnamed.StringUtils2;
import unnamed.Constants;

public class SocketService extends Service {

    /**
     * Static flag set by startSocketService before starting the service and read by onStartCommand
     * to decide whether to post a foreground notification.
     */
    public static boolean foregroundRequested = false;
    public MediaPlayer mediaPlayer;
    public SocketService() {
    }
    /**
     * Static, so the static startSocketService can inspect it; the connect thread assigns it
     * before connecting, and releaseResources nulls it.
     */
    public static Socket socket;
    /**
     * 心跳定时器
     */
    public Timer timer = new Timer();

    public TimerTask heartbeatTask;

    /**
     * Fixed pool of five threads that runs the writes queued by sendLoginMessage; it is replaced
     * on every fresh connection.
     */
    public ExecutorService sendExecutor;
    public SocketBinder binder = new SocketBinder();
    /**
     * 是否服务运行中
     */
    public boolean running = true;
    public OutputStream outputStream;
    public InputStream inputStream;
    public Thread connectThread;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public String host;
    public String port;

    public static void startSocketService(Context context) {
        String token = (String)CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
        if (!StringUtils2.instance.isEmpty(token)) {
            // isClosed is checked as well because a Java socket keeps reporting isConnected as
            // true after it has been connected and then closed.
            if (socket == null || socket.isClosed() || !socket.isConnected()) {
                foregroundRequested = true;
                Intent intent = new Intent(context, SocketService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 26 a start from the background must go through startForegroundService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
        
    }

    public class SocketBinder extends Binder {
        /**
         * 获取当前Service的实例
         */
        public SocketService getService() {
            return SocketService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("SocketService", "onDestroy");
        running = false;
        releaseResources();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = (String) CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
        if (!StringUtils2.instance.isEmpty(token) && foregroundRequested) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(
                        new NotificationChannel(NotificationHelper.instance.channelId(getApplicationContext()), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
                Notification.Builder builder = new Notification.Builder(getApplicationContext(), NotificationHelper.instance.channelId(getApplicationContext()));
                builder.setSmallIcon(android.R.drawable.stat_notify_sync);
                // A service started with startForegroundService must call startForeground soon
                // after starting; the notification is removed again after 1000 ms by
                // stopForeground(true).
                startForeground(1, builder.build());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopForeground(true);
                    }
                }, 1000);
            }
        }
        ensureConnection();
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent, which reruns ensureConnection.
        return Service.START_STICKY;
    }

    @Override
    public ComponentName startForegroundService(Intent intent) {
        // Runs when this service itself calls startForegroundService, so a connection is set up
        // before the start goes through.
        ensureConnection();
        return super.startForegroundService(intent);
    }

    private void startHeartbeat() {
        if (timer == null) {
            timer = new Timer();
        }
        if (heartbeatTask == null) {
            // A new task is made when none exists, because a cancelled TimerTask cannot be
            // scheduled again.
            heartbeatTask = new TimerTask() {
                public void run() {
                    try {
                        sendLoginMessage();
                    } catch (Exception e) {
                        logStatus("连接断开，正在重连");
                        releaseResources();
                        e.printStackTrace();
                    }
                }
            };
        }
        // The first run is immediate (delay 0), then one every 270000 ms; each run sends the login
        // message, so the login message doubles as the heartbeat.
        timer.schedule(heartbeatTask, 0, 270000);
    }

    private void ensureConnection() {
        String token = (String) CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
        if (!StringUtils2.instance.isEmpty(token)) {
            // Only a null socket starts a new connection; a socket still connecting or already
            // open is left alone.
            if (socket == null) {
                host = Constants.socketHost;
                port = String.valueOf(Constants.socketPort);
                // A new pool is created on each fresh connection, and the previous one is shut down.
                if (sendExecutor != null) {
                    sendExecutor.shutdown();
                }
                sendExecutor = Executors.newFixedThreadPool(5);
                startConnectThread();
            }
        } else {
            releaseResources();
        }
    }

    private void startConnectThread() {
        // The connectThread check stops a second thread from starting before the first one has
        // assigned socket.
        if (socket == null && connectThread == null) {
            connectThread = new Thread(new Runnable() {
                public void run() {
                    socket = new Socket();
                    try {
                        // Connect waits at most 2000 ms; a timeout releases the connection for a
                        // later retry, while no route or a refused connection stops the service.
                        // Other IOExceptions are only printed.
                        socket.connect(new InetSocketAddress(host, Integer.valueOf(port)), 2000);
                        if (socket.isConnected()) {
                            outputStream = socket.getOutputStream();
                            inputStream = socket.getInputStream();
                            logStatus("socket已连接");
                            startHeartbeat();
                            // Blocks this thread reading replies until the stream fails, closes or a
                            // bad length arrives; then the connection is released, so that
                            // ensureConnection can connect again.
                            receiveLoop();
                            releaseResources();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            logStatus("连接超时，正在重连");
                            releaseResources();
                        } else if (e instanceof NoRouteToHostException) {
                            logStatus("该地址不存在，请检查");
                            stopSelf();
                        } else if (e instanceof ConnectException) {
                            logStatus("连接异常或被拒绝，请检查");
                            stopSelf();
                        }
                    }
                }
            });
            connectThread.start();
        }
    }

    private void releaseResources() {
        if (null != heartbeatTask) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        // A cancelled Timer cannot schedule again, so after purge and cancel it is nulled, and
        // startHeartbeat creates a new one on the next connection.
        if (null != timer) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (null != outputStream) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if (null != socket) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            // Clearing socket and connectThread lets startConnectThread pass its null checks on
            // the next ensureConnection; the thread itself is not stopped here.
            socket = null;
        }
        if (null != connectThread) {
            connectThread = null;
        }
    }

    private void receiveLoop() {
        try {
            String token = (String) CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
            if (!StringUtils2.instance.isEmpty(token)) {
                DataInputStream dis = new DataInputStream(inputStream);
                while (true) {
                    //读取数据
                    byte[] msgHead = new byte[4];
                    // Waits for the whole 4-byte length prefix; a connection closed by the
                    // server ends the loop with EOFException.
                    dis.readFully(msgHead);
                    // The prefix counts the whole frame, its own 4 bytes included, since the body
                    // read below is frameLength minus 4.
                    int frameLength = ByteUtils.bytesToInt(msgHead, 0);
                    // The minimum is the 4-byte prefix plus type, content and checksum bytes, so
                    // any shorter length, zero or negative included, ends the loop.
                    if (frameLength < 4 + 3) {
                        logStatus("消息长度无效");
                        break;
                    }
                    // Waits for the whole body (e.g. length 10 needs 6 bytes); a connection closed
                    // before it arrives ends the loop with EOFException.
                    byte[] msgReceiveContent = new byte[frameLength - 4];
                    dis.readFully(msgReceiveContent);
                    int type = msgReceiveContent[0];
                    int content = msgReceiveContent[1];
                    // Bytes are signed, so values from 0x80 up widen to negative ints. The
                    // checksum covers the length prefix and every body byte but the last, and is
                    // compared with the third body byte. For a 7-byte frame, 6 bytes are checked
                    // against the last body byte.
                    int csValue = msgReceiveContent[2];
                    // Frames failing the checksum are silently dropped.
                    if (csValue == ByteUtils.checksum(ByteUtils.concat(ByteUtils.intToBytes(frameLength), ByteUtils.subBytes(msgReceiveContent, 0, msgReceiveContent.length - 1)))) {
                        logStatus("收到回复");
                        Log.e("!!!!!!!!!!!!!!!!!!!", "收到回复：消息类型=" + type + "----消息内容=" + content);
                    }
                }
            }
        } catch (Exception e) {
            // Any read error, end of stream included, ends the loop here; startConnectThread then
            // calls releaseResources.
            e.printStackTrace();
        }
    }

    private void logStatus(final String text) {
        Log.e("!!!!!!!!!!!!!!!!!!!", (text));
    }

    public void sendLoginMessage() {
        String token = (String) CacheStore.INSTANCE.get(Constants.loginKey.get(), "");
        // A null socket skips the send, so a heartbeat after release does nothing; the pool thread
        // checks again, as the receive loop may release the connection before the send runs.
        if (!StringUtils2.instance.isEmpty(token) && socket != null) {
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final Socket socket = SocketService.socket;
                    if (socket == null) {
                        return;
                    }
                    JSONObject body = new JSONObject();
                    try {
                        body.put("userid", CacheStore.INSTANCE.getUserId());
                        String content = body.toString();
                        byte[] type = {0x11};
                        byte[] contents = content.getBytes();
                        // The length prefix counts the type, content and checksum bytes but not
                        // itself; for example, a 20-byte JSON body gives 1 + 20 + 1 = 22.
                        byte[] head = ByteUtils.intToBytes(type.length + contents.length + 1);
                        byte[] data = ByteUtils.concat(head, type);
                        data = ByteUtils.concat(data, contents);
                        // The checksum is computed over prefix, type and content, then appended as
                        // the final byte.
                        byte[] checksum = {ByteUtils.checksum(data)};
                        data = ByteUtils.concat(data, checksum);
                        socket.getOutputStream().write(data);
                        socket.getOutputStream().flush();
                        logStatus("发送成功");
                        Log.e("!!!!!!!!!!!!!!!!!!!", "发送成功：" + "----消息内容=" + data);
                    } catch (IOException e) {
                        // A failed send means the connection is broken: it is released as the
                        // heartbeat task does, and ensureConnection connects again.
                        logStatus("连接断开，正在重连");
                        releaseResources();
                        e.printStackTrace();
                    } catch (JSONException e) {
                        // A JSON error is only printed; the connection is kept.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
