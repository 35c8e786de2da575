package com.common.myapplication.base;

import com.common.myapplication.utils.ContextCallback2;

/**
 * Listener whose callbacks all do nothing; AppApplication installs it on networkWatcher at startup.
 */
public final class NoOpCallback implements ContextCallback2.Listener {
    
    public NoOpCallback() {
        super();
    }
    
    @java.lang.Override
    public void onStart() {
    }
    
    @java.lang.Override
    public void onChange() {
    }
    
    @java.lang.Override
    public void onStop() {
    }
}
