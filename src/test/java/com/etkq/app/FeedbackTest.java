/*
 * Covers the feedback list and detail screens, and the message and collection screens, against the
 * stub server. Each test logs in a stub user, starts the activity and waits before reading views.
 * It waits on the loading dialog, an adapter count or a logged result, and detail() and loaded()
 * hold those waits. The list test lays out its RecyclerView by hand so that rows exist to read and
 * tap.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.my.view.CollectionActivity;
import com.common.myapplication.activity.my.view.FeedbackActivity;
import com.common.myapplication.activity.my.view.FeedbackDetailActivity;
import com.common.myapplication.activity.my.view.MessageActivity;
import com.common.myapplication.base.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static FeedbackDetailActivity detail(Intent intent) {
        FeedbackDetailActivity a = Robolectric.buildActivity(FeedbackDetailActivity.class, intent).setup().get();
        // Waiting until the loading dialog is hidden means the reply, or the failure toast, has
        // been handled before any view is read.
        TestServer.await(() -> !a.getMLoadingDialog().isShowing());
        return a;
    }

    private static Intent detailOf(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), FeedbackDetailActivity.class).putExtra("id", id);
    }

    @Test
    public void theListShowsTheUsersFeedbackAndARowOpensItsDetail() {
        TestServer.loginAs("13800000000");
        FeedbackActivity list = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Rows are read only after both of this user's feedback entries have reached the adapter.
        TestServer.await(() -> list.adapter.getItemCount() == 2);
        RecyclerView rv = list.findViewById(R.id.recycleView);
        // Without an explicit measure and layout at a 1080 by 1920 size, the RecyclerView has
        // created no child views and findViewByPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("公交查询打不开", text(row, R.id.tv_title));
        assertEquals("已处理", text(row, R.id.tv_isLook));
        assertEquals("未处理", text(rv.getLayoutManager().findViewByPosition(1), R.id.tv_isLook));

        row.performClick();
        // Tapping the first row starts the detail screen, and its intent is replayed through
        // detail() so the new activity loads that same entry.
        FeedbackDetailActivity a = detail(shadowOf(list).getNextStartedActivity());
        assertEquals("公交查询打不开", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("已修复，请更新后再试", text(a.getWindow().getDecorView(), R.id.tv_reply));
    }

    @Test
    public void aDetailWithoutReplyOrAnUnknownId() {
        TestServer.loginAs("13800000000");
        // Entry 102 has no reply yet, so the no-reply placeholder and the unhandled state are
        // shown. Id 999 is unknown to the server and ends in the failure toast.
        FeedbackDetailActivity a = detail(detailOf(102));
        assertEquals("暂无回复", text(a.getWindow().getDecorView(), R.id.tv_reply));
        assertEquals("未处理", text(a.getWindow().getDecorView(), R.id.tv_isLook));

        detail(detailOf(999));
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageAndCollectionOpenWithTheirTitlesAndLoad() {
        TestServer.loginAs("13800000000");
        assertEquals("消息", loaded(MessageActivity.class, Constants.getTopicListUrl()));
        assertEquals("收藏", loaded(CollectionActivity.class, Constants.getCollectionListUrl()));
    }

    /** Starts the screen, waits for the answer to its request at url and returns its title. */
    private static String loaded(Class<? extends BaseActivity> type, String url) {
        BaseActivity a = Robolectric.buildActivity(type).setup().get();
        // The request's result is logged under a tag built from its URL. An entry under that tag
        // together with a hidden loading dialog marks the screen as loaded.
        TestServer.await(() -> !ShadowLog.getLogsForTag("======" + url + "==result=======").isEmpty()
                && !a.getMLoadingDialog().isShowing());
        return text(a.getWindow().getDecorView(), R.id.title_tv);
    }
}
