/*
 * Checks how the scan result screen turns the JSON in its "info" extra into product rows. A
 * success with data fills the rows and shows the content container. Empty or unsuccessful input
 * hides the content container and shows the empty view.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.myapplication.activity.common.view.ScanResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    private ScanResultActivity start(String info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class).putExtra("info", info);
        // setup() runs the activity through create, start and resume, so the views are filled
        // before the assertions read them.
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    private static String text(ScanResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductRows() {
        ScanResultActivity a = start("{\"success\":true,\"data\":{\"name\":\"矿泉水\",\"price\":\"2.5\",\"brand\":\"山泉\","
                + "\"volume\":\"550ml\",\"originplace\":\"浙江\",\"description\":\"饮用水\"}}");
        assertEquals("扫码结果", text(a, R.id.title_tv));
        assertEquals("矿泉水", text(a, R.id.scan_title));
        // A plain number gets the label and a unit around it: "2.5" is shown as "价格:2.5元".
        assertEquals("价格:2.5元", text(a, R.id.scan_price));
        assertEquals("山泉", text(a, R.id.scan_text2));
        assertEquals(View.GONE, a.findViewById(R.id.container_layout3).getVisibility());
        assertEquals("550ml", text(a, R.id.scan_text4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.all_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.empty_text_container).getVisibility());
    }

    @Test
    public void priceWithUnitOrNone() {
        // A price that already carries a symbol gets the label but no unit added, and a missing
        // price shows the fallback text.
        assertEquals("价格:¥3", text(start("{\"success\":true,\"data\":{\"price\":\"¥3\"}}"), R.id.scan_price));
        assertEquals("暂无建议零售价", text(start("{\"success\":true,\"data\":{}}"), R.id.scan_price));
    }

    @Test
    public void failedOrEmptyDataShowsTheEmptyView() {
        // An empty string and a response with success false both lead to the empty view.
        for (String info : new String[]{"", "{\"success\":false}"}) {
            ScanResultActivity a = start(info);
            assertEquals(View.GONE, a.findViewById(R.id.all_container).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.empty_text_container).getVisibility());
        }
    }
}
