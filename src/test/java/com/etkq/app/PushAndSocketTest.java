/*
 * Exercises the app's push and socket paths under Robolectric, against the server that TestServer
 * starts once for the class. A push open is simulated by a broadcast. The main looper is then
 * idled so the receiver runs, and the started activity is read from the application shadow. The
 * socket tests log a user in, start a service and poll with TestServer.await. Each poll waits
 * until the server's Store records a heartbeat or the services write the expected message under
 * their log tag. Server threads write the Store, so every read of it is synchronized on the store.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.services.BackService;
import com.common.myapplication.services.SocketService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.Socket;

import stub.Store;

@RunWith(RobolectricTestRunner.class)
public class PushAndSocketTest {

    @BeforeClass
    public static void server() {
        // The ports must be listening before any service connects, and get() starts the server
        // only on its first call.
        TestServer.get();
    }

    @Test
    public void anOpenedNotificationOpensTheHomePageOrItsWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // With no extras, the opened notification falls back to the home page.
        app.sendBroadcast(new Intent("jpush.stub.NOTIFICATION_OPENED"));
        // The broadcast is delivered on the main looper, so without idling it the receiver has not
        // run and no activity has been started.
        ShadowLooper.idleMainLooper();
        assertEquals(HomePageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With a url in the extras, the same broadcast opens the web page instead and tags it with
        // "from" set to "jpush".
        app.sendBroadcast(new Intent("jpush.stub.NOTIFICATION_OPENED")
                .putExtra("extras", "{\"url\":\"http://127.0.0.1/news/7\",\"type\":1,\"menu\":\"0\"}"));
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/news/7", web.getStringExtra("url"));
        assertEquals("jpush", web.getStringExtra("from"));
    }

    @Test
    public void withALoginTheLoginFrameReachesTheSocketAndItsReplyIsRead() {
        Store.User user = TestServer.loginAs("13800000007");
        Application app = RuntimeEnvironment.getApplication();
        // In Robolectric this only records the start request. The service is then built from that
        // recorded intent, so it sees the same extras.
        SocketService.startSocketService(app);
        ServiceController<SocketService> service =
                Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Store store = TestServer.get().store;
        // The heartbeat lands on a server thread, so the check polls while await keeps the main
        // looper running.
        TestServer.await(() -> {
            synchronized (store) {
                return store.heartbeats.contains(user.userId);
            }
        });
        // The reply is observable only through the message the service logs under this tag.
        TestServer.await(() -> ShadowLog.getLogsForTag("!!!!!!!!!!!!!!!!!!!").stream().anyMatch(l -> "收到回复".equals(l.msg)));
        // Destroying the service ends its connection work, so it does not carry into later tests.
        service.destroy();
    }

    @Test
    public void backServiceHeartbeatReachesTheWebSocket() {
        TestServer.loginAs("13800000008");
        ServiceController<BackService> service = Robolectric.buildService(BackService.class).create().startCommand(0, 1);
        TestServer.await(() -> ShadowLog.getLogsForTag("!!!!!!!!!!!!!!!!!!!").stream().anyMatch(l -> "onOpen".equals(l.msg)));
        Store store = TestServer.get().store;
        int before;
        synchronized (store) {
            before = store.webSocketHeartbeats.size();
        }
        // Runs one heartbeat directly instead of waiting for the handler's schedule. The count
        // taken before lets the wait expect exactly one more.
        service.get().heartbeatTask.run();
        TestServer.await(() -> {
            synchronized (store) {
                return store.webSocketHeartbeats.size() == before + 1;
            }
        });
        TestServer.await(() -> ShadowLog.getLogsForTag("!!!!!!!!!!!!!!!!!!!").stream().anyMatch(l -> "onMessage".equals(l.msg)));
        service.destroy();
        // After destroy, the heartbeat task must no longer be queued on the handler.
        assertFalse(service.get().handler.hasCallbacks(service.get().heartbeatTask));
    }

    @Test
    public void aClosedOrBrokenConnectionIsReleasedSoItCanConnectAgain() throws Exception {
        TestServer.loginAs("13800000009");
        Application app = RuntimeEnvironment.getApplication();
        SocketService.startSocketService(app);
        ServiceController<SocketService> service =
                Robolectric.buildService(SocketService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // socket is a static field shared by SocketService instances, so the test reads and
        // replaces it directly.
        TestServer.await(() -> SocketService.socket != null && SocketService.socket.isConnected());
        // the stream from the server ends
        SocketService.socket.shutdownInput();
        // Shutting down input makes the reading side see end of stream, after which the service
        // must null the static socket.
        TestServer.await(() -> SocketService.socket == null);

        // A second start command, with start id 2, must open a fresh connection now that the old
        // one is released.
        service.startCommand(0, 2);
        TestServer.await(() -> SocketService.socket != null && SocketService.socket.isConnected());
        Socket live = SocketService.socket;
        // a heartbeat on a connection that cannot send
        SocketService.socket = new Socket();
        service.get().sendLoginMessage();
        TestServer.await(() -> SocketService.socket == null);
        // The live socket was replaced without the service closing it, so the test closes it
        // itself.
        live.close();
        service.destroy();
    }

    @Test
    public void withoutALoginNothingStartsOrConnects() {
        Application app = RuntimeEnvironment.getApplication();
        SocketService.startSocketService(app);
        // With no stored login, startSocketService requests no service start.
        assertNull(shadowOf(app).getNextStartedService());
        SocketService service = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
        // Even when started directly, the service creates no connect thread without a login.
        assertNull(service.connectThread);
    }
}
