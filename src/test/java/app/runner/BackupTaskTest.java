package app.runner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.OoOoOo0O0o0oO0o0_2;
import com.bumptech.glide.oOoO0o0oOo0oO0Oo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.*;
import java.util.zip.GZIPInputStream;

import app.callback.BackupCallback;

@RunWith(RobolectricTestRunner.class)
public class BackupTaskTest {

    private final List<String> calls = new ArrayList<>();

    private void run(int... modes) {
        for (int mode : modes) new BackupTask(mode, new BackupCallback() {
            public void onResult(String result) { calls.add("result" + result); }
            public void onSuccess() { calls.add("success"); }
            public void onFailure() { calls.add("failure"); }
        }).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clearCacheDeletesTheCacheThenSucceeds() {
        File cached = new File(oOoO0o0oOo0oO0Oo.oOoOo0O0Oo0o0OoO(), "img/a.png");
        oOoO0o0oOo0oO0Oo.OoO0oOoOoOoO0Oo0(cached, new byte[1]);
        run(0);
        assertFalse(cached.exists());
        assertEquals(List.of("success"), calls);
    }

    @Test
    public void backupGzipsTheJsonAndKeepsTheFiveNewest() throws Exception {
        OoOoOo0O0o0oO0o0_2.oOoO0oO0oO0OoO0O("[\"http://127.0.0.1/a.json\"]", "config");
        File dir = oOoO0o0oOo0oO0Oo.oOoO0oO0o0O0o0Oo();
        for (int i = 0; i < 6; i++) oOoO0o0oOo0oO0Oo.OoO0oOoOoOoO0Oo0(new File(dir, "tv-20000101000" + i + ".bk.gz"), new byte[1]);
        run(5);
        assertEquals(List.of("success"), calls);
        String[] names = dir.list();
        Arrays.sort(names);
        assertEquals("tv-200001010002.bk.gz", names[0]);
        assertEquals(5, names.length);
        String json = new Scanner(new GZIPInputStream(new FileInputStream(new File(dir, names[4])))).nextLine();
        assertTrue(json, json.contains("\"config\":[\"http:\\/\\/127.0.0.1\\/a.json\"]"));
    }

    @Test
    public void emptyConfigWritesNothingAndFails() {
        run(5);
        assertEquals(List.of("failure"), calls);
        assertEquals(0, oOoO0o0oOo0oO0Oo.oOoO0oO0o0O0o0Oo().list().length);
    }

    @Test
    public void resultModesReachTheirCallback() {
        run(1, 2, 3, 4, 6, 9);
        assertEquals(List.of("result", "success", "result", "result", "failure", "failure"), calls);
    }
}
