package com.fongmi.android.tv;

import static org.junit.Assert.assertSame;

import com.fongmi.android.tv.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndHomeActivityComesToFront() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(home, App.instance.activity);
    }
}
