/*
 * Checks that Robolectric boots the app's own application class and that its start-up sets the app
 * context and the network watcher.
 */
package com.etkq.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.common.myapplication.base.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertNotNull(AppApplication.Companion.getAppContext());
        assertNotNull(AppApplication.Companion.getNetworkWatcher());
    }
}
