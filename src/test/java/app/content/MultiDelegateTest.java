/*
 * Robolectric tests for MultiDelegate, whose constructors each wrap a different kind of value (a
 * view, a header set, a manifest parser, a provider client, an accessibility provider, a
 * load-error policy, a ContentInfo, a database opener or a dialog) and whose methods then act on
 * what they wrapped. Each test builds one instance, drives it through the Android shadows or
 * library objects around it, and checks the visible result. The shared activity supplies the
 * Context, the views and the system services. The in helper turns an XML string into parser input,
 * and top builds window insets that have only a top edge.
 */
package app.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.fongmi.android.tv.App;
import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiDelegateTest {

    /**
     * JUnit creates a new test instance per method, so every test gets its own activity. setup()
     * takes it through create, start and resume, so its views and services are usable.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Feeds an in-memory XML document to openConnection. getBytes uses the platform default
     * charset, which is enough for the plain ASCII documents used here.
     */
    private static streams.SourceInputStream in(String xml) {
        return new streams.SourceInputStream(new ByteArrayInputStream(xml.getBytes()));
    }

    /**
     * Only the top system-window edge is set. For example, top(40) gives left 0, top 40, right 0
     * and bottom 0.
     */
    private static WindowInsets top(int px) {
        return new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, px, 0, 0)).build();
    }

    @Test
    public void bindingRootIsTheProgressBar() {
        ProgressBar bar = new ProgressBar(activity);
        assertSame(bar, MultiDelegate.forView(bar).getRoot());
        // A null root fails at once with a NullPointerException whose message names the parameter,
        // instead of failing later on first use.
        assertEquals("rootView", assertThrows(NullPointerException.class, () -> MultiDelegate.forView(null)).getMessage());
    }

    @Test
    public void currentContextIsTheApp() {
        assertSame(App.instance, MultiDelegate.currentContext());
    }

    @Test
    public void headersAreCanonicalAndKeepEveryValue() {
        // User-Agent always comes first, and the third argument becomes the first CSeq value. A
        // non-null second argument is added as Session, as the last assertion shows with s1.
        MultiDelegate builder = new MultiDelegate("player", null, 3);
        // Name and value are trimmed, and the name is matched case-insensitively to its canonical
        // form. So " cseq " adds a second CSeq value, 4 after 3, instead of replacing the first.
        builder.addHeader(" cseq ", " 4 ");
        // Each line splits at its first colon only, so the Range value keeps its own colons. A
        // line with no colon ("bad") is dropped, and keys keep their first-insertion order.
        builder.addHeaders(List.of("range: npt=0:10:20", "bad", "X:a"));
        var headers = builder.toBuilder().headers;
        assertEquals(List.of("User-Agent", "CSeq", "Range", "X"), List.copyOf(headers.keySet()));
        assertEquals(List.of("3", "4"), headers.get("CSeq"));
        assertEquals(List.of("npt=0:10:20"), headers.get("Range"));
        assertEquals(List.of("s1"), new MultiDelegate("player", "s1", 1).toBuilder().headers.get("Session"));
    }

    @Test
    public void manifestIsParsedAgainstItsUri() throws IOException {
        manifest.Manifest m = (manifest.Manifest) new MultiDelegate(14).openConnection(Uri.parse("http://127.0.0.1/a/m.mpd"), in("<MPD><Period><BaseURL> v/1.mp4 </BaseURL></Period></MPD>"));
        assertEquals("MPD", m.type);
        assertEquals(List.of("http://127.0.0.1/a/v/1.mp4"), m.urls);
        // Malformed XML, here an element that is never closed, comes out as ParsingFailure. The
        // parser's own exception is kept as the cause, so callers handle just one error type.
        errors.ParsingFailure e = assertThrows(errors.ParsingFailure.class, () -> new MultiDelegate(14).openConnection(Uri.EMPTY, in("<MPD><x></MPD>")));
        assertTrue(e.getCause() instanceof XmlPullParserException);
    }

    /**
     * Returns one row holding the selection joined to the first argument, so the test sees exactly
     * which selection string and arguments the delegate sent.
     */
    static class FontProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String selection, String[] args, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"q"});
            cursor.addRow(new Object[]{selection + args[0]});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fontQueryGoesThroughTheProvider() {
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        Uri uri = Uri.parse("content://fonts.test");
        // Acquires a provider client for the URI's authority. That same client object is exposed
        // as value and released by close.
        MultiDelegate fonts = new MultiDelegate(activity, uri);
        Cursor cursor = fonts.query(uri, null, new String[]{"Serif"});
        cursor.moveToFirst();
        // The delegate supplies the selection "query = ?" itself, and the provider appends
        // "Serif". This shows the argument array reached the provider unchanged.
        assertEquals("query = ?Serif", cursor.getString(0));
        fonts.close();
        assertTrue(shadowOf((android.content.ContentProviderClient) fonts.value).isReleased());
        // When no provider is registered for the authority, query returns null instead of
        // throwing.
        assertNull(new MultiDelegate(activity, Uri.parse("content://none")).query(uri, null, null));
    }

    @Test
    public void nodeProviderAnswersNothing() {
        // The wrapped provider exposes no virtual nodes: it creates no node info for any id and
        // reports the action as not performed.
        accessibility.NodeProviderApi26 provider = (accessibility.NodeProviderApi26) new MultiDelegate(15).value;
        assertNull(provider.createAccessibilityNodeInfo(1));
        assertFalse(provider.performAction(1, 16, null));
    }

    @Test
    public void everyLoadFailureStops() {
        // The policy answers STOP for this failure, so the loader gives up instead of scheduling a
        // retry.
        assertSame(loader.LoadDecisions.STOP, new MultiDelegate(new stream.StreamSession(new session.SessionListener() { }), 0).onFailure(new stream.DataLoadable(), 1, 2, new IOException(), 1));
    }

    @Test
    public void scanResultPausesBeepsAndReturnsLater() {
        widget.CaptureHost host = new widget.CaptureHost(activity, activity.findViewById(android.R.id.content));
        // Decoding pauses the scanner at once, but the activity is finished only through a posted
        // message. That is why it is still running until the main looper is idled.
        host.capture.scanner.onDecoded(new widget.DecodeResult("hello"));
        assertTrue(host.capture.scanner.paused);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Handling the result also vibrates once for 200 ms and puts the decoded text in the
        // SCAN_RESULT extra of the result intent.
        assertEquals(200, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals("hello", shadowOf(activity).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void contentInfoIsWrapped() {
        ClipData clip = ClipData.newPlainText("t", "x");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_INPUT_METHOD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // The getters read straight through to the wrapped ContentInfo. assertSame on the clip and
        // on the info shows that neither is copied.
        MultiDelegate payload = new MultiDelegate(info);
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, payload.getFlags2());
        assertSame(clip, payload.getClip2());
        assertSame(info, payload.getContentInfo());
        // toString puts the wrapper's type name around the platform object's own string.
        assertEquals("ContentInfoCompat{" + info + "}", payload.toString());
    }

    @Test
    public void sheetGetsOneFreshEdgeToEdgeHandler() {
        sheet.SheetDialog dialog = new sheet.SheetDialog(activity);
        // Insets are dispatched twice to prove that a repeat does not add a second callback. The
        // behavior ends up holding exactly one edge-to-edge handler.
        dialog.sheetView.dispatchApplyWindowInsets(top(40));
        dialog.sheetView.dispatchApplyWindowInsets(top(40));
        assertEquals(List.of(dialog.edgeToEdgeHandler), dialog.behavior.callbacks);
        dialog.show();
        // Once the sheet is shown, the 40 px top inset has become its top padding.
        assertEquals(40, dialog.sheetView.getPaddingTop());
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFitting() {
        AppBarLayout bar = new AppBarLayout(activity, null);
        bar.statusBarForeground = new ColorDrawable(0xff000000);
        // Without fitsSystemWindows the insets are not stored at all.
        bar.dispatchApplyWindowInsets(top(50));
        assertNull(bar.lastInsets);
        bar.setFitsSystemWindows(true);
        bar.dispatchApplyWindowInsets(top(50));
        // Once the bar fits system windows, the stored 50 px becomes the top inset, and a non-zero
        // inset with a status-bar foreground turns drawing on.
        assertEquals(50, bar.getTopInset());
        assertFalse(bar.willNotDraw());
        bar.statusBarForeground = null;
        // Drawing stays on after the foreground is removed while the inset is still 50. Only a
        // zero top inset with no foreground lets willNotDraw become true.
        bar.dispatchApplyWindowInsets(top(50));
        assertFalse(bar.willNotDraw());
        bar.dispatchApplyWindowInsets(top(0));
        assertTrue(bar.willNotDraw());
    }

    @Test
    public void pageBackNeedsUserInputButIsAlwaysHandled() {
        int back = android.R.id.accessibilityActionPageLeft;
        ViewPager2 pager = new ViewPager2(activity, null);
        for (int i = 0; i < 3; i++) pager.addView(new View(activity));
        // Places the pager on the last of its three pages without going through the user-input
        // check.
        pager.setCurrentItemInternal(2);
        // Page-left moves back one page, from 2 to 1, and reports the action as handled.
        assertTrue(pager.performAccessibilityAction(back, null));
        assertEquals(1, pager.getCurrentItem());
        pager.mUserInputEnabled = false;
        // With user input disabled, the action is still reported as handled, but the page stays at
        // 1.
        assertTrue(pager.performAccessibilityAction(back, null));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void driverOpensTheHelpersDatabase() {
        dbhelper.OpenHelper helper = new dbhelper.OpenHelper(new File(activity.getCacheDir(), "d.db").getPath());
        // Opening by name yields a connection backed by the same database object the helper
        // already manages.
        dbadapter.DatabaseConnection connection = (dbadapter.DatabaseConnection) new MultiDelegate(helper).open("d.db");
        assertSame(helper.getDatabase(), connection.db);
        // A null file name is rejected with a NullPointerException whose message names the
        // argument.
        assertEquals("fileName == null", assertThrows(NullPointerException.class, () -> new MultiDelegate(helper).open(null)).getMessage());
    }

    /**
     * A view that is also a dismiss listener. The flag records that the dialog's dismissal reached
     * it.
     */
    static class DismissView extends View implements DialogInterface.OnDismissListener {
        boolean dismissed;
        DismissView(Activity activity) { super(activity); }
        @Override public void onDismiss(DialogInterface dialog) { dismissed = true; }
    }

    @Test
    public void customViewDismissesItsOwnDialog() {
        DismissView custom = new DismissView(activity);
        // The delegate builds a Dialog around the custom view, and because the view is also a
        // dismiss listener it gets told when the dialog closes.
        Dialog dialog = (Dialog) new MultiDelegate(custom, 0).value;
        dialog.show();
        dialog.dismiss();
        // Dialog delivers onDismiss through a posted message, so the main looper has to run before
        // the flag is set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(custom.dismissed);
    }
}
