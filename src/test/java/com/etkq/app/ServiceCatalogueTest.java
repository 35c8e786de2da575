/*
 * Covers the Service tab, the services editor and the notice list. Screens are laid out by hand at
 * a fixed 480 by 4000 so RecyclerView rows exist as views. Rows are then found by their text with
 * a depth-first search and clicked through the nearest ancestor that has a click listener. The
 * editor test seeds the cache with eleven apps before the activity starts. It then checks that the
 * count must stay at eleven to save, and that the saved ids reach the server's user record.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.activity.home.view.NoticeActivity;
import com.common.myapplication.activity.home.view.ServicesActivity;
import com.common.myapplication.bean.HomeItemInfo;
import com.common.myapplication.bean.ServiceInfo;
import com.common.myapplication.fragment.service.view.ServiceFragment;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.Store;
import unnamed.CacheStore;
import unnamed.Constants;

/** The Service tab, the "all services" editor with its 11-app rule, and the notice list. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCatalogueTest {
    /** The seed's default apps (services 1 to 11), as the home page caches them. */
    static final String[] MY_APPS = {"公交查询", "违章查询", "万年历", "便民热线", "水电缴费", "社保查询", "户籍办理",
            "出入境办理", "公积金查询", "不动产查询", "医保查询"};

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void serviceTabListsTheCatalogueAndATapRoutesTheService() {
        HomePageActivity host = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // Selects the tab at index 2, which is the service fragment read below.
        host.itemClickListener(2);
        ServiceFragment fragment = (ServiceFragment) host.getListFragment().get(2);
        // The catalogue arrives from the server asynchronously, with three groups expected.
        TestServer.await(() -> fragment.adapter.getItemCount() == 3);
        List<String> names = new ArrayList<>();
        for (ServiceInfo info : fragment.adapter.getData()) names.add(info.getName());
        assertEquals(Arrays.asList("便民服务", "政务服务", "生活服务"), names);
        assertTrue(fragment.adapter.getData().get(0).getServiceList().get(0).getImg().matches("http://.*/img/gjcx.png"));
        // Needed before find, since a RecyclerView that has not been laid out has no row views to
        // search.
        layout(host);
        click(find(host, "户籍办理"));
        assertEquals("户籍办理", shadowOf(host).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void myAppsKeepElevenAndTheSavedIdsReachTheServer() {
        Store.User user = TestServer.loginAs("13800000006");
        List<HomeItemInfo> apps = new ArrayList<>();
        for (int i = 0; i < MY_APPS.length; i++) {
            HomeItemInfo info = new HomeItemInfo();
            // Ids 1 to 11 follow MY_APPS in order, so removing "万年历" later removes id 3.
            info.setServiceId(i + 1);
            info.setServiceName(MY_APPS[i]);
            apps.add(info);
        }
        // Written before the activity is built, so it reads these as the current apps.
        CacheStore.put(Constants.getMyServicesKey(), new Gson().toJson(apps));
        ServicesActivity a = Robolectric.buildActivity(ServicesActivity.class).setup().get();
        TestServer.await(() -> a.getServiceTypeList() != null);
        TextView edit = a.findViewById(R.id.edt_tv);
        // The first click enters edit mode, and the layout after it lets the rows show their
        // editing state.
        edit.performClick();
        layout(a);

        // a 12th app is refused, from a plain category grid and from a group's grid
        for (String name : new String[]{"天气预报", "教育缴费"}) {
            // Reset so the assertion sees this click's toast and not one left from the previous
            // name.
            ShadowToast.reset();
            click(find(a, name));
            assertEquals("我的应用个数不能超过11个", ShadowToast.getTextOfLatestToast());
            // A refused add leaves the header at eleven.
            assertEquals(11, a.getServicesHeaderView().getData().size());
        }

        // removing one leaves 10, which may not be saved; adding another makes 11 again, which is saved
        click(find(a, "万年历"));
        assertEquals(10, a.getServicesHeaderView().getData().size());
        edit.performClick();
        // Clicking edit again tries to save. With ten apps the save is refused, and the text stays
        // out of the "编辑" state.
        assertEquals("我的应用的个数须为11个", ShadowToast.getTextOfLatestToast());
        // Laid out again after the header lost an item, so the view tree matches the data before
        // the next find.
        layout(a);
        click(find(a, "天气预报"));
        edit.performClick();
        assertEquals("编辑", edit.getText().toString());
        TestServer.await(() -> user.myServiceIds != null);
        // Worked through: ids 1 to 11 without 3 and with 13 for "天气预报" added. The new id comes
        // last, so the saved order is the header's order.
        assertEquals(Arrays.asList(1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 13), user.myServiceIds);
    }

    @Test
    public void noticesListAndATapOpensItsPage() {
        ArrayList<HomeItemInfo> notices = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            HomeItemInfo notice = new HomeItemInfo();
            notice.setTitle("停水通知 " + i);
            notice.setUrl("http://127.0.0.1/notice/" + i);
            notice.setStatus("1");
            notices.add(notice);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("list", notices);
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        layout(a);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        click(find(a, "停水通知 2"));
        Intent next = shadowOf(a).getNextStartedActivity();
        // Compares only the simple class name, dropping everything up to the last dot.
        assertEquals("CommonWebViewActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("http://127.0.0.1/notice/2", next.getStringExtra("url"));
        // A single tap starts exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // EXACTLY specs force this size whatever the content needs, and the tall height keeps
        // every row inside the laid-out area.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    static TextView find(Activity a, String text) {
        TextView found = find(a.getWindow().getDecorView(), text);
        if (found == null) throw new AssertionError("not shown: " + text);
        return found;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first with the first match winning, so for repeated text the earliest view
                // in child order is returned.
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the row that holds the view. */
    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
