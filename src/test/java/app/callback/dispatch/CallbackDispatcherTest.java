/*
 * Checks CallbackDispatcher, built by cd from a target and a kind number, against the screens,
 * decoders, players and libraries it forwards to, and checks some of those pieces directly. Most
 * tests record what reaches a listener in got and compare it with what was sent. Robolectric
 * provides the activity, intent and window state, so no device is needed.
 */
package app.callback.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.ContentInfo;
import android.view.inputmethod.*;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.gson.internal.ConstructorConstructor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;
import buffers.*;
import codec.DecoderCandidate;
import common.EventTime;
import dialog.*;
import input.InputContent;
import inputcontent.InputContentImpl;
import lists.*;
import markup.*;
import media.*;
import metadata.MetadataBundle;
import okhttp3.*;
import okhttp3.EventListener;
import playback.PlaybackController;
import player.PlayerHolder;
import seek.SampleTiming;
import selection.*;
import timeline.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    /**
     * A real activity that has been set up, so dialogs can be shown and edit texts built.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> got = new ArrayList<>();
    /**
     * A PNG content uri offered by the commit-content tests; nothing ever connects to its host.
     */
    private final InputContentInfo info = new InputContentInfo(Uri.parse("content://127.0.0.1/a.png"), new ClipDescription("a", new String[]{"image/png"}));

    /**
     * Keeps each test's target and kind visible at the call.
     */
    private static CallbackDispatcher cd(Object target, int kind) {
        return new CallbackDispatcher(target, kind);
    }

    /**
     * Data is gathered depth first: a comes from the raw node, then b and c from the nested remark
     * and char data nodes.
     */
    @Test
    public void markupDataKeepsOnlyRawRemarkAndCharData() {
        MarkupNode root = new MarkupNode(), inner = new MarkupNode();
        root.children.add(new RawDataNode("a"));
        root.children.add(inner);
        inner.children.add(new RemarkNode("b"));
        inner.children.add(new CharDataNode("c"));
        assertEquals("abc", root.getData());
    }

    @Test
    public void fileBrowserOpensStorageRootWhenGrantedAndClosesWhenRefused() {
        FileActivity yes = Robolectric.setupActivity(FileActivity.class), no = Robolectric.setupActivity(FileActivity.class);
        // A grant result of 0 means granted and -1 means denied. Granted opens the external
        // storage root; denied leaves dir null and finishes the activity.
        yes.onRequestPermissionsResult(1, null, new int[]{0});
        no.onRequestPermissionsResult(1, null, new int[]{-1});
        assertEquals(Environment.getExternalStorageDirectory(), yes.dir);
        assertTrue(no.dir == null && no.isFinishing());
    }

    @Test
    public void timeMapsToClampedSampleIndex() {
        // At 30 samples a second with 100 samples, 2.5 s maps to 2.5 × 30 = 75. -1 s clamps to 0,
        // and 60 s gives 1800, which clamps to the last index, 99.
        CallbackDispatcher mapper = cd(new SampleTiming(30, 100), 0);
        assertEquals(75, mapper.mapTimeUs(2_500_000));
        assertEquals(0, mapper.mapTimeUs(-1_000_000));
        assertEquals(99, mapper.mapTimeUs(60_000_000));
    }

    @Test
    public void resultReachesItsListener() {
        Result r = new Result();
        // A method reference stands in for the listener, so got holds exactly what was delivered.
        cd((result.ResultListener) got::add, 0).onResult(r);
        assertSame(r, got.get(0));
    }

    private void show(PickerDialog dialog) {
        dialog.show(activity.getFragmentManager(), "d");
        // Runs the fragment transaction now, so the dialog exists before any result arrives.
        activity.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void pickedFileLoadsDanmakuAndClosesDialog() {
        Content content = new Content();
        PlaybackController host = content.danmakuView = new PlaybackController();
        show(content);
        // Request 16 with result 0, and then result -1 without a uri, both leave danmaku unset.
        // Only a file uri loads, and the dialog is dismissed afterwards.
        content.onActivityResult(16, 0, null);
        content.onActivityResult(16, -1, new Intent());
        assertNull(host.danmaku);
        content.onActivityResult(16, -1, new Intent().setData(Uri.parse("file:///sdcard/a.xml")));
        assertEquals("/sdcard/a.xml", host.danmaku.url);
        assertNull(content.getDialog());
    }

    @Test
    public void pickedSubtitleReloadsOnlyABusyPlayer() {
        SubtitlePicker picker = new SubtitlePicker();
        PlaybackController host = picker.subtitleHost = new PlaybackController();
        show(picker);
        // The document id primary%3AMovies%2Fa.SRT decodes to primary:Movies/a.SRT, which
        // UriHelper maps under external storage.
        Intent data = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fa.SRT"));
        picker.onActivityResult(0, -1, data);
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/a.SRT", host.externalSub.url);
        // There is no url yet, so the subtitle is stored but not loaded.
        assertNull(host.loadedSub);
        host.url = "v.mp4";
        host.position = 5000;
        // With a url and a position of 5000, the same pick loads the subtitle and keeps the
        // position.
        picker.onActivityResult(0, -1, data);
        assertSame(host.externalSub, host.loadedSub);
        assertEquals(5000, host.position);
        // The title keeps the file name's case.
        assertEquals("a.SRT", picker.getDialog().getWindow().getAttributes().getTitle().toString());
    }

    @Test
    public void releasedBuffersGoBackClearedToTheirDecoder() {
        // The same rule is checked for each decoder pool and for the plain pool.
        for (BufferPool pool : new BufferPool[]{new IamfDecoder(), new BufferPool(), new Gav1Decoder(), new MpeghDecoder()}) {
            PooledBuffer buffer = pool.obtain();
            // put leaves the position at 1; release must reset it to 0 and return the buffer, so
            // the next obtain gives it back.
            buffer.data = ByteBuffer.allocate(4).put((byte) 1);
            buffer.release();
            assertEquals(0, buffer.data.position());
            assertSame(buffer, pool.obtain());
        }
    }

    @Test
    public void samplesAreStoredAndEmittedFromStartTime() {
        SampleCollector collector = new SampleCollector();
        CallbackDispatcher sink = cd(collector, 28);
        // The first sample arrives before any start is set, so it is emitted with only its first
        // count = 2 bytes, {1, 2}.
        sink.accept(new TimedSample(1, new byte[]{1, 2, 3}, 2, 10));
        collector.startTimeUs = 20;
        // Time 19 is before the start of 20, so this sample is stored but not emitted; the sample
        // at time 20 is emitted.
        sink.accept(new TimedSample(2, new byte[]{4}, 1, 19));
        TimedSample last = new TimedSample(3, new byte[]{5}, 1, 20);
        sink.accept(last);
        // All three samples are stored, and the second emitted entry carries tag 3 as its time.
        assertEquals(3, collector.entries.size());
        assertArrayEquals(new byte[]{1, 2}, collector.output.get(0).data);
        assertEquals(3, collector.output.get(1).timeUs);
        FixedListBuilder builder = new FixedListBuilder(1);
        // With kind 0, a list builder receives the sample object itself.
        cd(builder, 0).accept(last);
        assertSame(last, builder.build().get(0));
    }

    @Test
    public void selectionsHaveOneTrackInfoPerTrack() {
        TrackParameters parameters = new TrackParameters();
        // A group of 2 tracks with support values 4 and 3 gives one TrackInfo each; index 1 gets
        // support 3 and the shared parameters.
        FixedList<TrackInfo> infos = cd(parameters, 0).createSelections(1, new StreamGroup(2), new int[]{4, 3});
        assertEquals(2, infos.size());
        assertTrue(infos.get(1).trackIndex == 1 && infos.get(1).support == 3 && infos.get(1).parameters == parameters);
    }

    @Test
    public void eachEventKindCallsItsListenerMethod() {
        // The proxy records the first argument of whichever listener method is called, so got
        // shows what each kind delivered.
        PlayerListener listener = (PlayerListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{PlayerListener.class}, (p, m, a) -> got.add(a[0]));
        PlayerHolder holder = new PlayerHolder();
        Object[] targets = {new EventTime(1, 2), new PlaybackInfo(), new TrackSet(), new MetadataBundle(), holder, new ViewportSize(), new FixedList(new Object[0]), new PlaybackSettings()};
        int[] kinds = {11, 20, 21, 22, 23, 24, 25, 0};
        // For kind 23 the holder is dispatched, but the listener should receive its session's
        // PlaybackInfo.
        targets[4] = holder.session.playbackInfo = new PlaybackInfo();
        for (int i = 0; i < kinds.length; i++) cd(i == 4 ? holder : targets[i], kinds[i]).invoke(listener);
        assertEquals(List.of(targets), got);
    }

    @Test
    public void committedImageGoesToTheReceiverThatTakesIt() {
        AppCompatEditText edit = new AppCompatEditText(activity);
        // Without a receiver, the commit is refused.
        assertFalse(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 0, null));
        // Returning null marks the payload consumed, and got.add is always true here.
        edit.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> got.add(payload) ? null : payload);
        assertTrue(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 1, null));
        ContentInfo payload = (ContentInfo) got.get(0);
        assertEquals(info.getContentUri(), payload.getClip().getItemAt(0).getUri());
        // The payload keeps the uri in its clip and the original InputContentInfo in its extras.
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void olderDevicesReplaceTheSelectionAndAFailedPermissionCommitsNothing() {
        AppCompatEditText edit = new AppCompatEditText(activity);
        edit.setText("xyz");
        edit.setSelection(1, 2);
        InputContent refused = new InputContent(new InputContentImpl(info) {
            public void requestPermission() { throw new SecurityException(); }
        });
        // Flag 1 asks for read permission; when requestPermission throws, nothing is committed.
        assertFalse(cd(edit, 0).commitInputContent(refused, 1, null));
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to be API 30 so the older commit path runs; the finally block restores the real
        // value for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            assertTrue(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 0, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The selected y is replaced, leaving xz.
        assertEquals("xz", edit.getText().toString());
    }

    @Test
    public void everyCallGetsTheSameEventListener() {
        EventListener listener = new EventListener() {
            public void callStart(Call call) { got.add(call); }
        };
        // The dispatcher serves as the event listener factory for every call.
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(cd(listener, 0)).build();
        for (int i = 0; i < 2; i++) {
            // A canceled call starts and fails without a connection.
            Call call = client.newCall(new Request.Builder().url("http://127.0.0.1/").build());
            call.cancel();
            assertThrows(java.io.IOException.class, call::execute);
        }
        // Both calls reached callStart on the one listener.
        assertEquals(2, got.size());
    }

    @Test
    public void decoderScoresOneOnlyWhenMimeAndBothChecksPass() {
        DecoderCandidate hevc = new DecoderCandidate("video/hevc", 1920, 1080, 30);
        // A 1920x1080, 30 fps HEVC decoder scores 1 for a smaller HEVC stream and for Dolby Vision
        // with zero sizes. Another MIME type, 3840x2160, or 60 fps each score 0.
        assertEquals(1, cd(new StreamFormat("video/hevc", 1280, 720, 30), 0).score(hevc));
        assertEquals(1, cd(new StreamFormat("video/dolby-vision", 0, 0, 0), 0).score(hevc));
        assertEquals(0, cd(new StreamFormat("video/avc", 1280, 720, 30), 0).score(hevc));
        assertEquals(0, cd(new StreamFormat("video/hevc", 3840, 2160, 30), 0).score(hevc));
        assertEquals(0, cd(new StreamFormat("video/hevc", 1280, 720, 60), 0).score(hevc));
    }

    @Test
    public void lifecycleCallbackReachesTheFragment() {
        cd(new Fragment() {
            public void startPostponedEnterTransition() { got.add(this); }
        }, 0).onChanged();
        // onChanged is passed on as startPostponedEnterTransition, exactly once.
        assertEquals(1, got.size());
    }

    @Test
    public void gsonObjectsComeFromTheConstructorOrWithoutOne() {
        // ArrayList is built through its no-argument constructor.
        assertTrue(((ArrayList<Object>) ConstructorConstructor.get(ArrayList.class).construct()).add(1));
        // File has no no-argument constructor, so it is built without one and its path stays null.
        assertNull(((java.io.File) ConstructorConstructor.get(java.io.File.class).construct()).getPath());
    }
}
