/*
 * Tests PerfectUserInfoActivity against a user logged in on the stub server. open() starts the
 * screen with a UserInfo built from that store user. The first test picks a user type from the
 * server's list, gets a refusal for saving without an area, takes the area from AddressActivity,
 * uploads an album avatar and saves. It then checks the stored user's fields. The second test
 * uploads an avatar PNG larger than 1 MB and checks that a JPEG of at most 1024 KB arrives
 * instead.
 */
package com.etkq.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.my.view.AddressActivity;
import com.common.myapplication.activity.my.view.PerfectUserInfoActivity;
import com.common.myapplication.bean.UserInfo;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import stub.Store;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class PerfectUserInfoActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static PerfectUserInfoActivity open(Store.User user) {
        // Only the id, nickname and mobile come from the store user; the other constructor
        // arguments are fixed values.
        UserInfo info = new UserInfo(user.userId, user.nickname, user.mobile, null, null, 0, 0, "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PerfectUserInfoActivity.class).putExtra("info", info);
        return Robolectric.buildActivity(PerfectUserInfoActivity.class, intent).setup().get();
    }

    @Test
    public void typesAreaAvatarAndNameAreSaved() throws Exception {
        Store.User user = TestServer.loginAs("13800000021");
        PerfectUserInfoActivity a = open(user);
        assertEquals(user.nickname, ((EditText) a.findViewById(R.id.perfect_name)).getText().toString());

        // the server's user types, one picked from the list
        RecyclerView types = a.findViewById(R.id.perfect_type_list);
        // The server supplies three user types.
        TestServer.await(() -> types.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.perfect_type).performClick();
        // A RecyclerView creates no rows until it is measured and laid out. The unspecified height
        // lets it lay out every row, so child 1 is the second type.
        types.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        types.layout(0, 0, 480, 1000);
        types.getChildAt(1).performClick();
        assertEquals("企业职工", ((TextView) a.findViewById(R.id.perfect_type)).getText().toString());

        // without an area the server refuses, and its message is shown
        a.findViewById(R.id.perfect_save).performClick();
        // The refusal text comes from the server's answer, so the test waits for it instead of
        // checking at once.
        TestServer.await(() -> "请选择所属地区".equals(ShadowToast.getTextOfLatestToast()));

        // the area comes from AddressActivity
        a.findViewById(R.id.perfect_area).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(AddressActivity.class.getName(), picker.intent.getComponent().getClassName());
        // Result code 1 and integer ids are sent back. The save must store the ids as strings
        // ("11", "111", "1112") and the address as the three names joined without separators.
        shadowOf(a).receiveResult(picker.intent, 1, new Intent().putExtra("xzId", 11).putExtra("gcId", 111)
                .putExtra("xqId", 1112).putExtra("xzName", "东城镇").putExtra("gcName", "东风社区").putExtra("xqName", "东风新村"));

        // an avatar picked from the album is uploaded
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(a.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        // The album result is delivered straight to onActivityResult with the album request code,
        // so no picker is started.
        a.onActivityResult(Constants.requestCodeAlbum(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Both the avatar bytes and the brief must reach the store before the save continues.
        TestServer.await(() -> user.avatar != null && user.brief != null);
        assertArrayEquals(png, user.avatar);
        assertNotNull(user.brief);

        ((EditText) a.findViewById(R.id.perfect_name)).setText("新昵称");
        a.findViewById(R.id.perfect_save).performClick();
        TestServer.await(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新昵称", user.nickname);
        assertEquals("企业职工", user.userType);
        assertEquals("11", user.xzId);
        assertEquals("111", user.gcId);
        assertEquals("1112", user.xqId);
        assertEquals("东城镇东风社区东风新村", user.address);
    }

    @Test
    public void aLargeAvatarIsUploadedCompressed() throws Exception {
        Store.User user = TestServer.loginAs("13800000022");
        PerfectUserInfoActivity a = open(user);
        // 800 × 800 random opaque pixels, seeded so every run is the same. Noise hardly
        // compresses, so the PNG is near 640,000 × 3 bytes ≈ 1.9 MB, and the assert below makes
        // sure it exceeds 1 MB.
        int side = 800;
        int[] pixels = new int[side * side];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        Bitmap noise = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        File file = new File(a.getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 1024 * 1024);
        ImageView header = a.findViewById(R.id.perfect_header);
        // The request that is on the header view before the upload; a different request afterwards
        // shows that a new image load has started.
        Request placeholder = new DrawableImageViewTarget(header).getRequest();
        a.onActivityResult(Constants.requestCodeAlbum(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // the answer reaches the screen, which shows the uploaded picture, before the test ends
        TestServer.await(() -> new DrawableImageViewTarget(header).getRequest() != placeholder);
        // the compressor's JPEG of at most 1024 KB, not the PNG
        assertEquals((byte) 0xFF, user.avatar[0]);
        // FF D8 is the JPEG start-of-image marker, so the upload is a JPEG and not the PNG file.
        assertEquals((byte) 0xD8, user.avatar[1]);
        // At most 1024 × 1024 = 1,048,576 bytes.
        assertTrue(user.avatar.length <= 1024 * 1024);
    }
}
