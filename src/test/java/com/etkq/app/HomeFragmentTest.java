/*
 * Tests the Home tab and its helpers against the stub server. open() hosts a fresh HomeFragment in
 * a plain AppCompatActivity and waits until warnings and weather are shown. After that, the tests
 * read its adapters, banner, dialogs and cached services. Tests that change the store's version
 * rely on reset() to set it back to 1.0.0. The update tests drive UpdateDialog2 directly, and the
 * last tests cover the ad dialog, an empty service section, banner auto-scroll and version
 * comparison.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.home.view.ServicesActivity;
import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.adapter.HomeServiceAdapter;
import com.common.myapplication.bean.AdInfo;
import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.MainServiceInfo;
import com.common.myapplication.bean.VersionInfo;
import com.common.myapplication.fragment.home.view.HomeFragment;
import com.common.myapplication.view.bannerpager.BannerPager;
import com.common.myapplication.view.bannerpager.BannerViewData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdDialog;
import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.UpdateDialog2;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void reset() {
        // updateDialogWith() changes the server's version. Without this reset, a later open() in
        // another test would also show an update dialog.
        TestServer.get().store.version = "1.0.0";
    }

    /** The Home tab in a plain host, once the home data, weather and warnings have arrived. */
    private static HomeFragment open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment fragment = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A non-empty warnings adapter and a non-empty weather text are taken as the sign that
        // loading is done. Checks made before then would read empty views.
        TestServer.await(() -> fragment.yuJingAdapter.getItemCount() > 0 && text(fragment, R.id.home_weather_tv).length() > 0);
        return fragment;
    }

    private static String text(HomeFragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private static View row(HomeFragment fragment, int recycler, int position) {
        RecyclerView list = fragment.getView().findViewById(recycler);
        // Measuring with zero specs and laying out at 1080 by 4000 gives the list room to bind the
        // wanted position, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<HomeItemInfo> tools(HomeFragment fragment) {
        return fragment.toolAdapter.getData();
    }

    @Test
    public void homeIsFilledFromTheServer() {
        HomeFragment f = open();
        assertEquals("杭州", text(f, R.id.home_city_tv));
        assertEquals("多云 18~26℃ 东风3级", text(f, R.id.home_weather_tv));
        assertEquals(2, f.banner.data.size());
        assertEquals("政务服务一网通办", f.banner.data.get(0).getName());
        // The twelve tools are eleven services plus the trailing add entry at index 11. Only the
        // eleven services are written to the cache, as the check below shows.
        assertEquals(12, tools(f).size());
        assertEquals("公交查询", tools(f).get(0).getName());
        assertTrue(tools(f).get(0).getIcon().matches("http://.*/img/gjcx.png"));
        assertEquals("添加", tools(f).get(11).getName());
        List<HomeItemInfo> cached = new Gson().fromJson((String) CacheStore.get(Constants.getMyServicesKey(), ""),
                new TypeToken<List<HomeItemInfo>>() { }.getType());
        assertEquals(11, cached.size());
        assertEquals("关于春节期间办事大厅开放时间的通知", text(f, R.id.home_notice_tv));
        assertEquals(2, f.serviceAdapter.getItemCount());
        assertEquals(3, f.townAdapter.getItemCount());
        assertEquals(1, f.pictureAdapter.getItemCount());
        assertEquals(2, f.yuJingAdapter.getItemCount());
    }

    @Test
    public void theAdPopsUpAndATapOpensItsPage() {
        open();
        Dialog ad = null;
        // Of all the dialogs shown, the last one that is still showing and holds the ad image view
        // is taken as the ad.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.iv_guanggao) != null) ad = d;
        }
        ad.findViewById(R.id.iv_guanggao).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/home/page?id=21"));
        // The tap both opens the ad's page in the web screen and dismisses the dialog.
        assertFalse(ad.isShowing());
    }

    @Test
    public void savedAppsReloadTheToolRow() {
        // Saved ids 2 then 1 put service 2 first in the tool row. The store's list is then
        // replaced by 6 alone, and the refresh event must reload the row to that one service plus
        // the add entry, two items in all.
        TestServer.loginAs("13800000007").myServiceIds = Arrays.asList(2, 1);
        HomeFragment f = open();
        assertEquals("违章查询", tools(f).get(0).getName());
        TestServer.get().store.userByToken(CacheStore.getToken()).myServiceIds = Arrays.asList(6);
        EventBus.getDefault().post(Constants.refreshHomeEvent);
        TestServer.await(() -> tools(f).size() == 2);
        assertEquals("社保查询", tools(f).get(0).getName());
    }

    @Test
    public void addOpensLoginWithoutALoginAndServicesWithOne() {
        HomeFragment f = open();
        // Position 11 is the add entry. Without a login it leads to the login screen, and after
        // loginAs the same tap opens the services screen.
        row(f, R.id.home_tool_recycler, 11).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        TestServer.loginAs("13800000008");
        row(f, R.id.home_tool_recycler, 11).performClick();
        assertEquals(ServicesActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWarningTapShowsItsText() {
        HomeFragment f = open();
        row(f, R.id.home_yujing_recycler, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("预警提示", ((TextView) dialog.findViewById(R.id.dialog_common_title)).getText().toString());
        assertEquals("预计未来6小时内将有50毫米以上降雨，请注意防范。",
                ((TextView) dialog.findViewById(R.id.dialog_common_content)).getText().toString());
    }

    private static UpdateDialog2 updateDialogWith(String serverVersion) {
        TestServer.get().store.version = serverVersion;
        // Dismissing every shown dialog first keeps an update dialog from an earlier open() from
        // being found. Null is returned when no UpdateDialog2 is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        open();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog2 && d.isShowing()) return (UpdateDialog2) d;
        }
        return null;
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateDialog() {
        UpdateDialog2 dialog = updateDialogWith("1.0.10");
        // 1.0.10 counts as newer, so the dialog shows with its negative button visible. With the
        // server back at 1.0.0, no update dialog shows.
        assertEquals("已有新版本 1.0.10 可供下载", dialog.titleText.getText().toString());
        assertEquals(View.VISIBLE, dialog.negativeButton.getVisibility());
        assertNull(updateDialogWith("1.0.0"));
    }

    @Test
    public void updateDownloadsTheApkWithProgressForTheInstaller() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        new File(Constants.getDownloadDir()).mkdirs();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String apk = "http://127.0.0.1:" + TestServer.get().port() + "/setting/apk?version=9.0";
        // This VersionInfo makes the dialog hide its negative button, as the next assertion
        // checks. The APK URL points at the stub server's own port.
        UpdateDialog2.showIfNewer(activity, new VersionInfo("9.0", "", "1", apk));
        UpdateDialog2 dialog = (UpdateDialog2) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.negativeButton.getVisibility());
        dialog.positiveButton.performClick();
        Intent[] install = new Intent[1];
        // Polls until some intent is started, and the one-element array lets the lambda hand that
        // intent back out. It must be an installer view of the APK served through the app's
        // FileProvider, with progress at 100%.
        TestServer.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(Constants.getFileProviderAuthority(), install[0].getData().getAuthority());
        assertEquals("100%", dialog.progressText.getText().toString());
    }

    @Test
    public void aFailedUpdateDownloadCanBeTriedAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int closedPort;
        // Binding port 0 takes a free port, and the try block closes it at once. The download URL
        // therefore points at a port nothing in the test listens on, and the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        UpdateDialog2.showIfNewer(activity, new VersionInfo("9.0", "", "1", "http://127.0.0.1:" + closedPort + "/app.apk"));
        UpdateDialog2 dialog = (UpdateDialog2) ShadowDialog.getLatestDialog();
        dialog.positiveButton.performClick();
        TestServer.await(() -> "下载失败，请重新下载".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the dialog must have left its downloading state and hidden the
        // progress layout, ready for another try.
        assertFalse(dialog.downloading);
        assertEquals(View.GONE, dialog.loadLayout.getVisibility());
    }

    @Test
    public void anAdWithoutPicturesAndASectionWithoutServicesStillShow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An AdInfo whose picture list is empty still produces a dialog that is showing.
        assertTrue(new AdDialog(activity, new AdInfo(1, "1", null, 0, new ArrayList<>()), false).dialog.isShowing());

        RecyclerView sections = new RecyclerView(activity);
        sections.setLayoutManager(new LinearLayoutManager(activity));
        HomeServiceAdapter adapter = new HomeServiceAdapter(activity);
        sections.setAdapter(adapter);
        // A section whose service list is null must still bind a nested grid, one with zero items.
        adapter.setData(Arrays.asList(new MainServiceInfo("便民", null)));
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 2000);
        RecyclerView grid = sections.getChildAt(0).findViewById(R.id.item_home_service_recycle_view);
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void aBannerTakenOffTheScreenStopsScrolling() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        BannerPager banner = new BannerPager(activity);
        content.addView(banner);
        banner.setData(new ArrayList<>(Arrays.asList(new BannerViewData(), new BannerViewData())));
        // Attaching the banner with two items schedules auto-scroll on its handler, and detaching
        // it from the window must remove that callback.
        assertTrue(banner.handler.hasCallbacks(banner.autoScrollRunnable));
        content.removeView(banner);
        assertFalse(banner.handler.hasCallbacks(banner.autoScrollRunnable));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Parts compare as numbers: 10 beats 9 even though string order would not, and 2 beats 1
        // at the first part. 1.0 against 1.0.0 is not newer, so a missing part matches a zero.
        assertTrue(UpdateDialog2.isNewer("1.0.10", "1.0.9"));
        assertTrue(UpdateDialog2.isNewer("2", "1.9.9"));
        assertFalse(UpdateDialog2.isNewer("1.0", "1.0.0"));
        assertFalse(UpdateDialog2.isNewer("0.9.12", "1.0.0"));
    }
}
