/*
 * Boots HomeActivity under Robolectric and checks what the running app exposes. App.instance
 * tracks the front activity, a recreated home keeps one settings page, and back exits only on a
 * quick second press. A local HTTP server on port 9978 answers with device and backup JSON. The
 * last test saves a Config before the activity starts, so the fetched backup carries that row.
 */
package com.fongmi.android.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.qianxsj.android.tw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndHomeActivityComesToFront() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(home, App.instance.activity);
    }

    @Test
    public void aRecreatedHomeHoldsOneSettingsPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.settings)).getChildCount());
    }

    @Test
    public void backLeavesHomeOnlyWhenPressedAgainWithinTwoSeconds() {
        // The first press arms the exit. Two seconds of looper time let the window lapse, so the
        // second press only re-arms it, and the press straight after that finishes the activity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeServesThisDeviceAndItsBackupToTheNetwork() throws Exception {
        Config.find("a", 1).update();
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("{\"name\":\"robolectric\"}", get("/device"));
        String backup = get("/backup");
        assertTrue(backup.contains("\"url\":\"a\"") && backup.contains("\"type\":1"));
    }

    private static String get(String path) throws Exception {
        // A blocking OkHttp call; try-with-resources closes the response once the body has been
        // read into a string.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:9978" + path).build()).execute()) {
            return response.body().string();
        }
    }
}
