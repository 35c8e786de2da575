package com.etkq.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): starts the stub server, launches an activity the way Android
 * does, follows the activities it starts (leafing a guide pager to its last page and tapping it),
 * prints what each screen shows and saves the last one as app/target/screen.png. The launcher is
 * started twice, for the first start and the next. -Dlaunch=<activity class> picks the activity (default: the launcher),
 * -Dextra.KEY=value adds a string extra, -Ddata=<uri> starts it as a VIEW intent (without -Dlaunch, the activity
 * whose intent filter takes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        System.out.println("stub server at http://127.0.0.1:" + TestServer.get().port());
        // the user allows what the app asks for
        android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        String name = System.getProperty("launch", "");
        String data = System.getProperty("data", "");
        Intent intent = data.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(data));
        if (name.isEmpty()) {
            // the launcher, or for -Ddata the activity whose filter takes the VIEW intent, as Android resolves it
            if (data.isEmpty()) intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent,
                    data.isEmpty() ? 0 : android.content.pm.PackageManager.MATCH_DEFAULT_ONLY).get(0).activityInfo.name;
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        Activity activity = follow(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get());
        if (System.getProperty("launch", "").isEmpty() && data.isEmpty()) {
            System.out.println("== next start");
            activity = follow(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get());
        }
        save(activity);
    }

    /** Prints each screen and goes on to the one it starts; a pager is leafed to its last page and tapped. */
    static Activity follow(Activity activity) throws Exception {
        for (int step = 0; step < 5; step++) {
            settle();
            print(activity);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = leaf(activity);
            if (next == null || next.getComponent() == null) break;
            System.out.println("-> starts " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return activity;
    }

    static Intent leaf(Activity activity) throws Exception {
        androidx.viewpager.widget.ViewPager pager = find(activity.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        // only a pager that fills the screen, like a guide, is leafed (not a banner)
        if (pager == null || pager.getAdapter() == null || pager.getHeight() < activity.getWindow().getDecorView().getHeight() / 2) return null;
        int last = pager.getAdapter().getCount() - 1;
        pager.setCurrentItem(last, false);
        settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getRight() > pager.getScrollX() && page.getLeft() <= pager.getScrollX()) {
                System.out.println("-> page " + (last + 1) + " tapped");
                View target = page instanceof ViewGroup && ((ViewGroup) page).getChildCount() > 0 ? ((ViewGroup) page).getChildAt(0) : page;
                target.performClick();
                settle();
                return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets network answers and delayed posts arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() > 0 ? idName(view) : "";
        if (view instanceof EditText) {
            System.out.println(indent + "[input " + id + "] " + ((EditText) view).getText() + " (" + ((EditText) view).getHint() + ")");
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) System.out.println(indent + text);
        } else if (view instanceof ImageView && !id.isEmpty()) {
            System.out.println(indent + "[image " + id + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }

    static void save(Activity activity) throws Exception {
        View v = activity.getWindow().getDecorView();
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("screen saved to app/target/screen.png");
    }
}
