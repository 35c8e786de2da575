package com.etkq.app;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import com.common.myapplication.bean.LoginInfo;
import com.google.gson.Gson;

import stub.Store;
import stub.StubServer;
import unnamed.CacheStore;
import unnamed.Constants;

/** The stub server for the tests, on the ports the build reserved and set as the app's settings (app/pom.xml). */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            try {
                String url = System.getProperty("app.server");
                server = StubServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)),
                        Integer.parseInt(System.getProperty("app.socket.port")));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Logs the phone's user in on the server and stores the login as the app does after a login. */
    public static Store.User loginAs(String mobile) {
        Store.User user;
        synchronized (get().store) {
            user = get().store.login(mobile);
        }
        CacheStore.put(Constants.tokenInfoKey, user.accessToken);
        CacheStore.put(Constants.loginInfoKey, new Gson().toJson(new LoginInfo(user.accessToken, user.refreshToken, user.userId)));
        return user;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
