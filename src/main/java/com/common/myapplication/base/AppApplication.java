package com.common.myapplication.base;

import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.common.myapplication.services.SocketService;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;

import unnamed.ActivityHelper;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import com.common.myapplication.utils.ContextCallback2;
import unnamed.AppInitializer;
import unnamed.Constants;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \n2\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0014J\u0006\u0010\u0007\u001a\u00020\u0004J\b\u0010\b\u001a\u00020\u0004H\u0016J\b\u0010\t\u001a\u00020\u0004H\u0016\u00a8\u0006\u000b", d2 = {"Lcom/common/myapplication/base/AppApplication;",
        "Landroid/app/Application;", "()V", "attachBaseContext", "", "base", "Landroid/content/Context;", "initService",
        "onCreate", "onTerminate", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class AppApplication extends android.app.Application {
    public static boolean initialized = false;
    public static boolean debugMode = false;
    /** Draws every screen in grey. */
    public static boolean grayMode = false;
    @Nullable
    public static android.content.Context appContext;
    @Nullable
    public static ContextCallback2 networkWatcher;
    public static final com.common.myapplication.base.AppApplication.Companion Companion = new Companion();
    
    public AppApplication() {
        super();
    }
    
    @java.lang.Override
    public void attachBaseContext(@NotNull
    android.content.Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    
    public final void initService() {
        SocketService.startSocketService(this);
    }
    
    @java.lang.Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean loaded) {
                Log.d("app", " onViewInitFinished is " + loaded);
                // Use the system WebView on Android 10+ when the X5 core is older than 45114
                if (loaded && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && QbSdk.getTbsVersion(AppApplication.this.getApplicationContext()) < 45114) {
                    QbSdk.forceSysWebView();
                }
            }

            @Override
            public void onCoreInitFinished() {}
        };
        QbSdk.initX5Environment(getApplicationContext(), callback);
        AppInitializer.init(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        PlatformConfig.setWeixin(Constants.Companion.getWechatAppId(), Constants.Companion.getWechatAppSecret());
        ActivityHelper.init(this, Constants.Companion.getUmengAppKey(), "umeng", 1, "");
        AppApplication.networkWatcher = new ContextCallback2(this);
        ContextCallback2 manager = AppApplication.networkWatcher;
        if (manager != null) {
            manager.setListener(new NoOpCallback());
        }
        initService();
    }
    
    @java.lang.Override
    public void onTerminate() {
        super.onTerminate();
        ContextCallback2 manager = AppApplication.networkWatcher;
        if (manager != null) {
            manager.release();
        }
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final boolean getDebugMode() {
            return AppApplication.debugMode;
        }
        
        public final void setDebugMode(boolean value) {
            AppApplication.debugMode = value;
        }
        
        public final void updateDebugMode(boolean value) {
            setDebugMode(value);
        }
        
        public final boolean isGrayMode() {
            return AppApplication.grayMode;
        }

        public final boolean getInitialized() {
            return AppApplication.initialized;
        }
        
        public final void setInitialized(boolean value) {
            AppApplication.initialized = value;
        }
        
        @Nullable
        public final android.content.Context getContext() {
            return getAppContext();
        }
        
        @Nullable
        public final android.content.Context getAppContext() {
            return AppApplication.appContext;
        }
        
        public final void setAppContext(@Nullable
        android.content.Context context) {
            AppApplication.appContext = context;
        }
        
        @Nullable
        public final ContextCallback2 getNetworkWatcher() {
            return AppApplication.networkWatcher;
        }
        
        public final void setNetworkWatcher(@Nullable
        ContextCallback2 manager) {
            AppApplication.networkWatcher = manager;
        }
    }
}
