package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.extra.ExtraBinding;
import master.flame.danmaku.ui.widget.DanmakuView;
import tv.danmaku.ijk.media.player.ui.IjkVideoView;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final Context c = RuntimeEnvironment.getApplication();

    @Test
    public void toolbarListRootIsTheLayoutWhateverItsType() {
        LinearLayoutCompat root = new LinearLayoutCompat(c);
        for (int type : new int[]{0, 7}) {
            assertSame(root, new ToolbarListBinding(root, new ProgressLayout(c), new RecyclerView(c), new MaterialToolbar(c), type).getRoot());
        }
    }

    @Test
    public void videoLayoutServesBothLayouts() {
        CoordinatorLayout coordinator = new CoordinatorLayout(c);
        LinearLayout l = new LinearLayout(c);
        TextView t = new TextView(c);
        ImageView i = new ImageView(c);
        VideoLayoutBinding one = new VideoLayoutBinding(coordinator, l, t, l, l, t, l, l, t, l, i, i, t, l, l, t, i, i, l, t, l, i, i, t, l, i, i, t);
        assertEquals(1, one.layoutType);
        assertSame(coordinator, one.getRoot());
        assertSame(l, one.danmakuBinding);

        View root = new View(c);
        MaterialTextView m = new MaterialTextView(c);
        RecyclerView r = new RecyclerView(c);
        ControlsBinding controls = new ControlsBinding(new FrameLayout(c));
        VideoLayoutBinding zero = new VideoLayoutBinding(root, m, m, l, new DanmakuBinding(l), new DanmakuView(c), m, new ExtraBinding(i), m, r, new PlayerView(c), r,
                new IjkVideoView(c), m, m, m, new ProgressLayout(c), r, m, r, m, i, new NestedScrollView(c), m, t, new SwipeRefreshLayout(c), new FrameLayout(c), controls);
        assertEquals(0, zero.layoutType);
        assertSame(root, zero.getRoot());
        assertSame(controls, zero.controlsBinding);
    }
}
