package app.runner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.*;
import android.os.Looper;
import android.widget.ImageView;

import com.fongmi.android.tv.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTargetTest {

    private final ImageView view = new ImageView(App.instance);
    private final File file = new File(App.instance.getCacheDir(), "poster.png");

    private Drawable load(String tag, boolean centerCrop) throws InterruptedException {
        ImageHelper.load(view, file.toURI().toString(), tag, centerCrop);
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    @Test
    public void loadedImageIsShownWithTheScaleType() throws Exception {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        assertTrue(load("poster", true) instanceof BitmapDrawable);
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
    }

    @Test
    public void failedLoadShowsThePlaceholderAndIsRemembered() throws Exception {
        assertEquals(GradientDrawable.class, load("missing", false).getClass());
        assertTrue(ImageHelper.failed.contains("missing"));
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        view.setImageDrawable(null);
        assertTrue(load("missing", true) instanceof GradientDrawable);
    }
}
