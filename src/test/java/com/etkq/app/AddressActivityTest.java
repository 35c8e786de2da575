/*
 * Robolectric tests of the address picker against the test server. One walks town and estate
 * selection through both validation toasts to the result intent. The other starts with given ids
 * and checks that they are shown and returned.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import com.common.myapplication.activity.my.view.AddressActivity;
import com.common.myapplication.bean.AddressInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @BeforeClass
    public static void server() {
        // Gets the shared test server once, before any test starts an activity that requests
        // addresses.
        TestServer.get();
    }

    private static AddressActivity start(Intent intent) {
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // Setup only starts the load. Waiting for getAllData and then idling the main looper lets
        // the answer reach the views before any assertion.
        TestServer.await(() -> a.getAllData() != null);
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static List<String> names(List<AddressInfo> list) {
        List<String> names = new ArrayList<>();
        for (AddressInfo info : list) names.add(info.getName());
        return names;
    }

    private static void confirm(AddressActivity a) {
        a.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void aTownAndAnEstateAreRequiredAndTheIdsReturn() {
        AddressActivity a = start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        Spinner towns = a.findViewById(R.id.address_area_edt);
        assertEquals(3, towns.getAdapter().getCount());
        confirm(a);
        // Confirming with no town chosen gives the "choose your town" toast.
        assertEquals("请选择您所在的乡镇", ShadowToast.getTextOfLatestToast());
        // a community typed and cleared before any town leaves the lists as they are
        ((AutoCompleteTextView) a.findViewById(R.id.address_shequ_edt)).setText("东");
        a.findViewById(R.id.address_shequ_edt_arrow).performClick();

        // Selecting with animate on and then idling the looper delivers the selection callback, as
        // a user's tap would.
        towns.setSelection(1, true);
        ShadowLooper.idleMainLooper();
        // With only the town chosen, the estate suggestions are all its estates.
        assertEquals(List.of("东风花园", "东风新村", "湖滨小区"), names(a.getXqadapter().getDataList()));
        confirm(a);
        assertEquals("请选择您所在的小区", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        AutoCompleteTextView estate = a.findViewById(R.id.address_xiaoqu_edt);
        // Clicking suggestion position 2 (湖滨小区) also fills the community field with that estate's
        // community.
        estate.getOnItemClickListener().onItemClick(null, null, 2, 0);
        assertEquals("东湖社区", ((AutoCompleteTextView) a.findViewById(R.id.address_shequ_edt)).getText().toString());
        confirm(a);
        assertTrue(a.isFinishing());
        Intent result = shadowOf(a).getResultIntent();
        // The activity finishes with result code 1. The three extras carry the chosen town 11,
        // community 112 and estate 1121, with their names in that order.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals(11, result.getIntExtra("xzId", -1));
        assertEquals(112, result.getIntExtra("gcId", -1));
        assertEquals(1121, result.getIntExtra("xqId", -1));
        assertEquals("东城镇东湖社区湖滨小区", result.getStringExtra("xzName") + result.getStringExtra("gcName") + result.getStringExtra("xqName"));
    }

    @Test
    public void theGivenIdsAreRestored() {
        // Only a town id and an estate id are passed. The activity must select the town and fill
        // the estate field from them.
        AddressActivity a = start(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class)
                .putExtra("xzId", 12).putExtra("xqId", 1211));
        Spinner towns = a.findViewById(R.id.address_area_edt);
        assertEquals("西山镇", ((AddressInfo) towns.getSelectedItem()).getName());
        assertEquals("西苑小区", ((AutoCompleteTextView) a.findViewById(R.id.address_xiaoqu_edt)).getText().toString());
        // Confirming with no tap shows that the restored ids count as a complete choice.
        confirm(a);
        assertEquals(12, shadowOf(a).getResultIntent().getIntExtra("xzId", -1));
        assertEquals(1211, shadowOf(a).getResultIntent().getIntExtra("xqId", -1));
    }
}
