/*
 * Wraps a ConnectivityManager network callback. The constructor registers it with a default
 * request, and each system event is forwarded to whatever listener is set at that moment. release
 * clears the listener and unregisters the callback, so the manager stops calling back.
 */
package com.common.myapplication.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

/**
 * Watches the network the app talks over and tells its listener when a network comes up
 * (onStart), changes (onChange) or goes away (onStop). release() stops watching.
 */
public final class ContextCallback2 {

    public interface Listener {
        void onStart();

        void onChange();

        void onStop();
    }

    private final ConnectivityManager manager;
    /**
     * Not final: null before setListener and again after release, hence the null check in every
     * callback.
     */
    private Listener listener;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (listener != null) listener.onStart();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            if (listener != null) listener.onChange();
        }

        @Override
        public void onLost(Network network) {
            if (listener != null) listener.onStop();
        }
    };

    public ContextCallback2(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        // The callback stays registered until this runs, since the constructor registered it.
        manager.unregisterNetworkCallback(callback);
    }
}
