package com.common.myapplication.activity.common.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.bean.BaseInfo;
import com.common.myapplication.bean.ScanResult;
import com.common.myapplication.bean.ScanResultInfo;
import com.common.myapplication.fragment.center.view.CenterFragment;
import com.common.myapplication.fragment.home.view.HomeFragment;
import com.common.myapplication.fragment.life.view.LifeFragment;
import com.common.myapplication.fragment.my.view.MyFragment;
import com.common.myapplication.fragment.service.view.ServiceFragment;
import com.common.myapplication.view.MyTabBar;
import com.etkq.app.R;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import unnamed.ActivityHelper;
import unnamed.AppManager;
import unnamed.CacheStore;
import unnamed.ParamsBuilder;
import unnamed.StringUtils2;
import unnamed.TextCallback;
import unnamed.XutilsRequest;
import kotlin.TuplesKt;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Constants;

/*
应用主页面
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010!\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0006\u0010%\u001a\u00020&J\u0010\u0010'\u001a\u00020&2\b\u0010(\u001a\u0004\u0018\u00010\u000bJ\u0010\u0010)\u001a\u00020&2\b\u0010(\u001a\u0004\u0018\u00010\u000bJ\b\u0010*\u001a\u0004\u0018\u00010+J\b\u0010,\u001a\u00020&H\u0002J\b\u0010-\u001a\u00020&H\u0002J\u0010\u0010.\u001a\u00020&2\u0006\u0010/\u001a\u000200H\u0016J\"\u00101\u001a\u00020&2\u0006\u00102\u001a\u0002002\u0006\u00103\u001a\u0002002\b\u00104\u001a\u0004\u0018\u000105H\u0014J\u0012\u00106\u001a\u00020&2\b\u00107\u001a\u0004\u0018\u000108H\u0014J\u0018\u00109\u001a\u00020!2\u0006\u0010:\u001a\u0002002\u0006\u0010;\u001a\u00020<H\u0016J\u0012\u0010=\u001a\u00020&2\b\u0010>\u001a\u0004\u0018\u00010\u0013H\u0002R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u0010\u0010\u0010\u001a\u0004\u0018\u00010\u0011X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0013X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001c\u0010\u0014\u001a\u0004\u0018\u00010\u0015X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R \u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00130\u001bX\u0086.\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u001c\u0010\u001d\"\u0004\b\u001e\u0010\u001fR\u000e\u0010 \u001a\u00020!X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u001c\u0010\"\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b#\u0010\r\"\u0004\b$\u0010\u000f\u00a8\u0006?"}, d2 = {"Lcom/common/myapplication/activity/common/view/HomePageActivity;", "Lcom/common/myapplication/base/BaseActivity;", "Lcom/common/myapplication/view/MyTabBar$OnTabBarItemClickListener;", "()V", "analyzeCallback", "Lcom/uuzuche/lib_zxing/activity/CodeUtils$AnalyzeCallback;", "getAnalyzeCallback", "()Lcom/uuzuche/lib_zxing/activity/CodeUtils$AnalyzeCallback;", "setAnalyzeCallback", "(Lcom/uuzuche/lib_zxing/activity/CodeUtils$AnalyzeCallback;)V", "browserurl", "", "getBrowserurl", "()Ljava/lang/String;", "setBrowserurl", "(Ljava/lang/String;)V", "fragmentManager", "Landroidx/fragment/app/FragmentManager;", "lastFragment", "Landroidx/fragment/app/Fragment;", "lifeFragment", "Lcom/common/myapplication/fragment/life/view/LifeFragment;", "getLifeFragment", "()Lcom/common/myapplication/fragment/life/view/LifeFragment;", "setLifeFragment", "(Lcom/common/myapplication/fragment/life/view/LifeFragment;)V", "listFragment", "", "getListFragment", "()Ljava/util/List;", "setListFragment", "(Ljava/util/List;)V", "mIsExit", "", "show_which", "getShow_which", "setShow_which", "doActiveApp", "", "doScan", "scan", "doScanLog", "getTabbar", "Lcom/common/myapplication/view/MyTabBar;", "initPermission", "initView", "itemClickListener", "position", "", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onKeyDown", "keyCode", "event", "Landroid/view/KeyEvent;", "switchContent", "to", "app_release"}, k = 1, mv = {1, 1, 15})
public final class HomePageActivity extends BaseActivity implements MyTabBar.OnTabBarItemClickListener {

   public boolean mIsExit;
   public FragmentManager fragmentManager;
   public Fragment lastFragment;
   @Nullable
   public String show_which = "1";
   @NotNull
   public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
      @Override
      public void onAnalyzeFailed() {
         Toast.makeText(HomePageActivity.this, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onAnalyzeSuccess(@NotNull Bitmap bitmap, @NotNull String result) {
         if(!StringUtils2.instance.isEmpty(result) && StringsKt.startsWith(result, "http", false)) {
            AnkoInternals.internalStartActivity(HomePageActivity.this, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", result), TuplesKt.to("type", Integer.valueOf(1))});
         } else {
            final String url = ParamsBuilder.instance.buildScanParams(result);
            XutilsRequest.Companion.request(HomePageActivity.this, Constants.companion.getScanLookupUrl(), url, new EmptyScanCallback());
         }

      }
   };
   @Nullable
   public String browserurl = "";
   @Nullable
   public LifeFragment lifeFragment;
   @NotNull
   public List<Fragment> listFragment;
   public HashMap _$_findViewCache;

   @Override
   public View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   private final void initPermission() {
      AndPermission.with(this).runtime().permission(Manifest.permission.READ_PHONE_STATE).rationale(PermissionDeniedAction.instance).onGranted(new Action<List<String>>() {
         @Override
         public final void onAction(List<String> permissions) {
            if(!Intrinsics.areEqual(CacheStore.instance.get(Constants.companion.getActiveStateKey(), ""), "Y")) {
               HomePageActivity.this.doActiveApp();
            }

         }
      }).onDenied(new Action<List<String>>() {
         @Override
         public final void onAction(List<String> permissions) {
            if(AndPermission.hasAlwaysDeniedPermission(HomePageActivity.this, permissions)) {
               AndPermission.with(HomePageActivity.this).runtime().setting().start(123);
            }

         }
      }).start();
      this.doActiveApp();
   }

   private final void initView() {
      this.lifeFragment = new LifeFragment();
      CaptureFragment captureFragment = new CaptureFragment();
      captureFragment.setAnalyzeCallback(this.analyzeCallback);
      this.listFragment = new ArrayList<>();
      this.listFragment.add(new HomeFragment());
      this.listFragment.add(new CenterFragment());
      this.listFragment.add(new ServiceFragment());
      this.listFragment.add(new CenterFragment());
      this.listFragment.add(new MyFragment());
      MyTabBar tabBar = (MyTabBar)this._$_findCachedViewById(R.id.my_tabbar);
      if(tabBar != null) {
         tabBar.setOnTabBarItemClickListener(this);
      }

   }

   public static final boolean access$getMIsExit$p(HomePageActivity activity) {
      return activity.mIsExit;
   }

   public final void doActiveApp() {
      final String url = ParamsBuilder.instance.buildActiveParams(this);
      XutilsRequest.Companion.request(this, Constants.companion.getActivateUrl(), url, new ActiveAppCallback());
   }

   public final void doScan(@Nullable final String scan) {
      String url = ParamsBuilder.instance.buildScanParams(scan);
      XutilsRequest.Companion.request(this, Constants.companion.getScanLookupUrl(), url, new TextCallback() {
         @Override
         public void onFailure(@Nullable String result) {
            AnkoInternals.internalStartActivity(HomePageActivity.this, ScanResultActivity.class, new Pair[]{TuplesKt.to("info", "")});
         }

         @Override
         public void onSuccess(@Nullable String result) {
            if(!StringUtils2.instance.isEmpty(result)) {
               BaseInfo info = new Gson().fromJson(result, BaseInfo.class);
               if(info.isSuccess()) {
                  ScanResultInfo resultInfo = new Gson().fromJson(result, ScanResultInfo.class);
                  ScanResult scanResult = resultInfo.getData();
                  if(Intrinsics.areEqual(scanResult != null?scanResult.getSearch():null, "1")) {
                     StringBuilder urlBuilder = new StringBuilder();
                     String name = null;
                     if(resultInfo != null) {
                        ScanResult scanResult2 = resultInfo.getData();
                        if(scanResult2 != null) {
                           name = scanResult2.getName();
                        }
                     }

                     String word;
                     if(StringUtils2.instance.isEmpty(name)) {
                        word = scan;
                     } else if(resultInfo != null) {
                        ScanResult scanResult2 = resultInfo.getData();
                        if(scanResult2 != null) {
                           word = scanResult2.getName();
                        } else {
                           word = null;
                        }
                     } else {
                        word = null;
                     }

                     Pair[] params = new Pair[2];
                     params[0] = TuplesKt.to("url", urlBuilder.append("https://www.baidu.com/s?word=").append(Uri.encode(word)).toString());
                     params[1] = TuplesKt.to("type", Integer.valueOf(99));
                     AnkoInternals.internalStartActivity(HomePageActivity.this, CommonWebViewActivity.class, params);
                  } else {
                     AnkoInternals.internalStartActivity(HomePageActivity.this, ScanResultActivity.class, new Pair[]{TuplesKt.to("info", result)});
                  }
               } else {
                  Pair[] params = new Pair[2];
                  params[0] = TuplesKt.to("url", "https://www.baidu.com/s?word=" + Uri.encode(scan));
                  params[1] = TuplesKt.to("type", Integer.valueOf(99));
                  AnkoInternals.internalStartActivity(HomePageActivity.this, CommonWebViewActivity.class, params);
               }
            }
         }
      });
   }

   public final void doScanLog(@Nullable String scan) {
      String params = ParamsBuilder.instance.buildScanParams(scan);
      XutilsRequest.Companion.request(this, Constants.companion.getScanLogUrl(), params, new EmptyScanLogCallback());
   }

   @NotNull
   public final CodeUtils.AnalyzeCallback getAnalyzeCallback() {
      return this.analyzeCallback;
   }

   @Nullable
   public final String getBrowserurl() {
      return this.browserurl;
   }

   @Nullable
   public final LifeFragment getLifeFragment() {
      return this.lifeFragment;
   }

   @NotNull
   public final List<Fragment> getListFragment() {
      return this.listFragment;
   }

   @Nullable
   public final String getShow_which() {
      return this.show_which;
   }

   @Nullable
   public final MyTabBar getTabbar() {
      return (MyTabBar)this._$_findCachedViewById(R.id.my_tabbar);
   }

   @Override
   public void itemClickListener(int position) {
      ActivityHelper.instance.setStatusBarMode(this, position == 2);
      if(position == 1) {
         AnkoInternals.internalStartActivity(this, CommonWebViewActivity.class, new Pair[]{TuplesKt.to("url", Constants.companion.getCenterPageUrl()), TuplesKt.to("type", Integer.valueOf(1))});
      } else if(position == 3) {
         AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).onGranted(new Action<List<String>>() {
            @Override
            public final void onAction(List<String> permissions) {

               Intent intent = new Intent(HomePageActivity.this, CaptureActivity.class);
               HomePageActivity.this.startActivityForResult(intent, Constants.companion.requestCodeScan());
            }
         }).onDenied(new Action<List<String>>() {
            @Override
            public final void onAction(List<String> permissions) {
               Toast.makeText(HomePageActivity.this, "\u6253\u5f00\u76f8\u673a\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\u5466", Toast.LENGTH_SHORT).show();
               if(AndPermission.hasAlwaysDeniedPermission(HomePageActivity.this, permissions)) {
                  AndPermission.with(HomePageActivity.this).runtime().setting().start(123);
               }

            }
         }).start();
      } else {
         List<Fragment> fragments = this.listFragment;
         Fragment fragment = fragments.get(position);
         this.switchContent(fragment);
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(requestCode == Constants.companion.requestCodeScan()) {
         Bundle extras;
         if(data != null) {
            extras = data.getExtras();
         } else {
            extras = null;
         }

         if(extras != null && extras.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
            String resultString = extras.getString(CodeUtils.RESULT_STRING);
            boolean openedAsLink = false;
            if(!StringUtils2.instance.isEmpty(resultString)) {
               if(resultString == null) {
                  Intrinsics.throwNpe();
               }

               if(StringsKt.contains(resultString, "http", false)) {
                  openedAsLink = true;
                  this.doScanLog(resultString);
                  Pair[] params = new Pair[2];
                  params[0] = TuplesKt.to("url", resultString);
                  params[1] = TuplesKt.to("type", Integer.valueOf(1));
                  AnkoInternals.internalStartActivity(HomePageActivity.this, CommonWebViewActivity.class, params);
               }
            }

            if(!openedAsLink) {
               this.doScan(resultString);
            }
         } else if(extras != null && extras.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
            Toast.makeText(this, "\u89e3\u6790\u4e8c\u7ef4\u7801\u5931\u8d25", Toast.LENGTH_SHORT).show();
         }
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_home_page);
      this.fragmentManager = this.getSupportFragmentManager();
      this.initView();
      Uri uri = null;
      if(this.getIntent() != null) {
         Intent intent = this.getIntent();
         if(Intrinsics.areEqual(Intent.ACTION_VIEW, intent.getAction())) {
            intent = this.getIntent();
            uri = Uri.parse(intent.getDataString());
            if(uri != null) {
               this.browserurl = uri.getQueryParameter("url");
            }
         }
      }

      if(!StringUtils2.instance.isEmpty(this.browserurl)) {
         MyTabBar tabBar = (MyTabBar)this._$_findCachedViewById(R.id.my_tabbar);
         if(tabBar != null) {
            tabBar.setChoice(0);
         }

         Pair[] params = new Pair[2];
         params[0] = TuplesKt.to("url", this.browserurl);
         params[1] = TuplesKt.to("type", Integer.valueOf(1));
         AnkoInternals.internalStartActivity(this, CommonWebViewActivity.class, params);
      } else {
         this.show_which = this.getIntent().getStringExtra("show_which");
         if(!StringUtils2.instance.isEmpty(this.show_which)) {
            try {
               String showWhich = this.show_which;
               Integer choice;
               if(showWhich != null) {
                  choice = Integer.parseInt(showWhich);
               } else {
                  choice = null;
               }

               if(choice == null) {
                  Intrinsics.throwNpe();
               }

               int index = choice.intValue() - 1;
               if(index != 0 && index != 1 && index != 2 && index != 4) {
                  if(index == 3) {
                     MyTabBar tabBar = (MyTabBar) this._$_findCachedViewById(R.id.my_tabbar);
                     if (tabBar != null) {
                        tabBar.setChoice(0);
                     }

                     AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).onGranted(new Action<List<String>>() {
                        @Override
                        public final void onAction(List<String> permissions) {
                           Intent intent = new Intent(HomePageActivity.this, CaptureActivity.class);
                           HomePageActivity.this.startActivityForResult(intent, Constants.companion.requestCodeScan());
                        }
                     }).onDenied(new Action<List<String>>() {
                        @Override
                        public final void onAction(List<String> permissions) {
                           Toast.makeText(HomePageActivity.this, "\u6253\u5f00\u76f8\u673a\u6743\u9650\u624d\u80fd\u6b63\u5e38\u4f7f\u7528\u5466", Toast.LENGTH_SHORT).show();
                           if (AndPermission.hasAlwaysDeniedPermission(HomePageActivity.this, permissions)) {
                              AndPermission.with(HomePageActivity.this).runtime().setting().start(123);
                           }

                        }
                     }).start();
                  }
               } else {
                  MyTabBar tabBar = (MyTabBar) this._$_findCachedViewById(R.id.my_tabbar);
                  if (tabBar != null) {
                     tabBar.setChoice(index);
                  }
               }
            } catch (Exception exception) {
               MyTabBar tabBar = (MyTabBar)this._$_findCachedViewById(R.id.my_tabbar);
               if(tabBar != null) {
                  tabBar.setChoice(0);
               }
            }
         } else {
            MyTabBar tabBar = (MyTabBar)this._$_findCachedViewById(R.id.my_tabbar);
            if(tabBar != null) {
               tabBar.setChoice(0);
            }
         }
      }

      this.initPermission();
   }

   @Override
   public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         if(this.mIsExit) {
            AppManager.Companion.getInstance().exitApp(this);
         } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            this.mIsExit = true;
            (new Handler()).postDelayed(new Runnable() {
               @Override
               public final void run() {
                  HomePageActivity.this.mIsExit = false;
               }
            }, 2000L);
         }

         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   public final void setAnalyzeCallback(@NotNull CodeUtils.AnalyzeCallback analyzeCallback) {
      this.analyzeCallback = analyzeCallback;
   }

   public final void setBrowserurl(@Nullable String browserurl) {
      this.browserurl = browserurl;
   }

   public final void setLifeFragment(@Nullable LifeFragment lifeFragment) {
      this.lifeFragment = lifeFragment;
   }

   public final void setListFragment(@NotNull List<Fragment> listFragment) {
      this.listFragment = listFragment;
   }

   public final void setShow_which(@Nullable String show_which) {
      this.show_which = show_which;
   }

   private final void switchContent(Fragment fragment) {
      if(fragment != null && !Intrinsics.areEqual(this.lastFragment, fragment)) {
         if(this.lastFragment != null) {
            FragmentTransaction transaction;
            FragmentManager manager = this.getSupportFragmentManager();
            if(manager != null) {
               transaction = manager.beginTransaction();
            } else {
               transaction = null;
            }

            if(transaction != null) {
               Fragment previous = this.lastFragment;
               if(previous == null) {
                  Intrinsics.throwNpe();
               }

               FragmentTransaction hideTransaction = transaction.hide(previous);
               if(hideTransaction != null) {
                  hideTransaction.commitAllowingStateLoss();
               }
            }
         }

         this.lastFragment = fragment;
         FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
         if(!fragment.isAdded()) {
            transaction.add(R.id.main_container, fragment).commitAllowingStateLoss();
         } else {
            transaction.show(fragment).commitAllowingStateLoss();
         }
      }

   }
}
