package app.callback.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.ContentInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.oOoOo0Oo0OoOo0Oo_2;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;

import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.gson.internal.ConstructorConstructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import buffers.BufferPool;
import buffers.PooledBuffer;
import codec.DecoderCandidate;
import common.EventTime;
import dialog.Content;
import input.InputContent;
import inputcontent.InputContentImpl;
import dialog.PickerDialog;
import dialog.SubtitlePicker;
import lists.FixedList;
import lists.FixedListBuilder;
import markup.*;
import media.*;
import metadata.MetadataBundle;
import okhttp3.EventListener;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import playback.PlaybackController;
import player.PlayerHolder;
import seek.SampleTiming;
import selection.TrackInfo;
import selection.TrackParameters;
import timeline.SampleCollector;
import timeline.TimedSample;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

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
        FileActivity granted = Robolectric.buildActivity(FileActivity.class).setup().get();
        granted.onRequestPermissionsResult(1, new String[0], new int[]{0});
        assertEquals(Environment.getExternalStorageDirectory(), granted.dir);
        FileActivity refused = Robolectric.buildActivity(FileActivity.class).setup().get();
        refused.onRequestPermissionsResult(1, new String[0], new int[]{-1});
        assertNull(refused.dir);
        assertTrue(refused.isFinishing());
    }

    @Test
    public void timeMapsToClampedSampleIndex() {
        CallbackDispatcher mapper = new CallbackDispatcher(new SampleTiming(30, 100), 0);
        assertEquals(75, mapper.mapTimeUs(2_500_000));
        assertEquals(0, mapper.mapTimeUs(-1_000_000));
        assertEquals(99, mapper.mapTimeUs(60_000_000));
    }

    @Test
    public void resultReachesItsListener() {
        List<Object> got = new ArrayList<>();
        com.fongmi.android.tv.bean.Result result = new com.fongmi.android.tv.bean.Result();
        new CallbackDispatcher((result.ResultListener) got::add, 0).onResult(result);
        assertSame(result, got.get(0));
    }

    private void show(PickerDialog dialog) {
        dialog.show(activity.getFragmentManager(), "d");
        activity.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void pickedFileLoadsDanmakuAndClosesDialog() {
        Content content = new Content();
        content.danmakuView = new PlaybackController();
        show(content);
        content.onActivityResult(16, Activity.RESULT_CANCELED, null);
        content.onActivityResult(16, Activity.RESULT_OK, new Intent());
        assertNull(content.danmakuView.danmaku);
        content.onActivityResult(16, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/d/a.xml")));
        assertEquals("/sdcard/d/a.xml", content.danmakuView.danmaku.url);
        assertTrue(content.danmakuView.danmaku.isSelected());
        assertNull(content.getDialog());
    }

    @Test
    public void pickedSubtitleReloadsOnlyABusyPlayer() {
        SubtitlePicker picker = new SubtitlePicker();
        PlaybackController host = picker.subtitleHost = new PlaybackController();
        show(picker);
        Intent data = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fa.SRT"));
        picker.onActivityResult(0, Activity.RESULT_OK, data);
        assertEquals(Environment.getExternalStorageDirectory() + "/Movies/a.SRT", host.externalSub.url);
        assertEquals("srt", host.externalSub.format);
        assertNull(host.loadedSub);
        host.url = "http://127.0.0.1/v.mp4";
        host.position = 5000;
        picker.onActivityResult(0, Activity.RESULT_OK, data);
        assertSame(host.externalSub, host.loadedSub);
        assertEquals(5000, host.savedPosition);
        assertEquals("a.SRT", ((android.app.AlertDialog) picker.getDialog()).getWindow().getAttributes().getTitle().toString());
    }

    @Test
    public void releasedBuffersGoBackToTheirDecoder() {
        for (BufferPool pool : new BufferPool[]{new IamfDecoder(), new BufferPool(), new Gav1Decoder(), new MpeghDecoder()}) {
            PooledBuffer buffer = pool.obtain();
            buffer.data = ByteBuffer.allocate(4).put((byte) 1);
            buffer.release();
            assertEquals(0, buffer.data.position());
            assertSame(buffer, pool.obtain());
            assertNotSame(buffer, pool.obtain());
        }
    }

    @Test
    public void samplesAreStoredAndEmittedFromStartTime() {
        SampleCollector collector = new SampleCollector();
        CallbackDispatcher sink = new CallbackDispatcher(collector, 28);
        sink.accept(new TimedSample(1, new byte[]{1, 2, 3}, 2, 10));
        collector.startTimeUs = 20;
        sink.accept(new TimedSample(2, new byte[]{4}, 1, 19));
        sink.accept(new TimedSample(3, new byte[]{5}, 1, 20));
        assertEquals(3, collector.entries.size());
        assertArrayEquals(new byte[]{1, 2}, collector.output.get(0).data);
        assertEquals(3, collector.output.get(1).timeUs);
        assertEquals(2, collector.output.size());
        FixedListBuilder builder = new FixedListBuilder(1);
        TimedSample sample = new TimedSample(0, new byte[0], 0, 0);
        new CallbackDispatcher(builder, 0).accept(sample);
        assertEquals(List.of(sample), builder.build());
    }

    @Test
    public void selectionsHaveOneTrackInfoPerTrack() {
        TrackParameters parameters = new TrackParameters();
        StreamGroup group = new StreamGroup(2);
        FixedList<TrackInfo> infos = new CallbackDispatcher(parameters, 0).createSelections(1, group, new int[]{4, 3});
        assertEquals(2, infos.size());
        assertEquals(1, infos.get(1).trackIndex);
        assertEquals(3, infos.get(1).support);
        assertSame(parameters, infos.get(0).parameters);
        assertSame(group, infos.get(0).group);
    }

    @Test
    public void eachEventKindCallsItsListenerMethod() {
        List<Object> got = new ArrayList<>();
        PlayerListener listener = new PlayerListener() {
            public void onPlaybackInfoChanged(PlaybackInfo v) { got.add(v); }
            public void onTracksChanged(TrackSet v) { got.add(v); }
            public void onMetadata(MetadataBundle v) { got.add(v); }
            public void onViewportSizeChanged(ViewportSize v) { got.add(v); }
            public void onEntriesChanged(FixedList v) { got.add(v); }
            public void onSettingsChanged(PlaybackSettings v) { got.add(v); }
            public void onPlayerReleased(EventTime v) { got.add(v); }
        };
        PlayerHolder holder = new PlayerHolder();
        holder.session.playbackInfo = new PlaybackInfo();
        Object[] targets = {new EventTime(1, 2), new PlaybackInfo(), new TrackSet(), new MetadataBundle(), holder, new ViewportSize(), new FixedList(new Object[0]), new PlaybackSettings()};
        int[] kinds = {11, 20, 21, 22, 23, 24, 25, 0};
        for (int i = 0; i < kinds.length; i++) new CallbackDispatcher(targets[i], kinds[i]).invoke(listener);
        targets[4] = holder.session.playbackInfo;
        assertEquals(List.of(targets), got);
    }

    private final Uri image = Uri.parse("content://127.0.0.1/a.png");
    private final InputContentInfo info = new InputContentInfo(image, new ClipDescription("a", new String[]{"image/png"}));

    @Test
    public void committedImageGoesToTheReceiverThatTakesIt() {
        AppCompatEditText edit = new AppCompatEditText(activity);
        assertFalse(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 0, null));
        List<ContentInfo> got = new ArrayList<>();
        edit.setOnReceiveContentListener(new String[]{"image/*"}, (view, payload) -> got.add(payload) ? null : payload);
        assertTrue(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 1, null));
        assertEquals(image, got.get(0).getClip().getItemAt(0).getUri());
        assertEquals(2, got.get(0).getSource());
        assertSame(info, got.get(0).getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void olderDevicesReplaceTheSelectionAndAFailedPermissionCommitsNothing() {
        AppCompatEditText edit = new AppCompatEditText(activity);
        edit.setText("xyz");
        edit.setSelection(1, 2);
        InputContent refused = new InputContent(new InputContentImpl(info) {
            public void requestPermission() { throw new SecurityException(); }
        });
        assertFalse(new CallbackDispatcher(edit, 0).commitInputContent(refused, 1, null));
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            assertTrue(edit.onCreateInputConnection(new EditorInfo()).commitContent(info, 0, null));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("xz", edit.getText().toString());
    }

    @Test
    public void everyCallGetsTheSameEventListener() throws IOException {
        List<okhttp3.Call> started = new ArrayList<>();
        EventListener listener = new EventListener() {
            public void callStart(okhttp3.Call call) { started.add(call); }
        };
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new CallbackDispatcher(listener, 0)).build();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        for (int i = 0; i < 2; i++) {
            try {
                client.newCall(new Request.Builder().url("http://127.0.0.1:" + port).build()).execute();
            } catch (IOException expected) {
            }
        }
        assertEquals(2, started.size());
    }

    @Test
    public void decoderScoresOneOnlyWhenMimeAndBothChecksPass() {
        DecoderCandidate hevc = new DecoderCandidate("video/hevc", 1920, 1080, 30);
        assertEquals(1, new CallbackDispatcher(new StreamFormat("video/hevc", 1280, 720, 30), 0).score(hevc));
        assertEquals(1, new CallbackDispatcher(new StreamFormat("video/dolby-vision", 0, 0, 0), 0).score(hevc));
        assertEquals(0, new CallbackDispatcher(new StreamFormat("video/avc", 1280, 720, 30), 0).score(hevc));
        assertEquals(0, new CallbackDispatcher(new StreamFormat("video/hevc", 3840, 2160, 30), 0).score(hevc));
        assertEquals(0, new CallbackDispatcher(new StreamFormat("video/hevc", 1280, 720, 60), 0).score(hevc));
    }

    @Test
    public void lifecycleCallbackReachesTheFragment() {
        int[] calls = {0};
        new CallbackDispatcher(new oOoOo0Oo0OoOo0Oo_2() {
            public void oOoOoOoOoOoOoO0o() { calls[0]++; }
        }, 0).oOoOoOo0oOo0o0oO();
        assertEquals(1, calls[0]);
    }

    static class WithConstructor {
        final int value = 7;
    }

    static class WithoutConstructor {
        final List<Object> list;

        WithoutConstructor(List<Object> list) { this.list = list; }
    }

    static class Failing {
        Failing() { throw new IllegalStateException(); }
    }

    @Test
    public void gsonObjectsComeFromTheConstructorOrWithoutOne() {
        assertEquals(7, ((WithConstructor) ConstructorConstructor.get(WithConstructor.class).construct()).value);
        assertNull(((WithoutConstructor) ConstructorConstructor.get(WithoutConstructor.class).construct()).list);
        assertThrows(RuntimeException.class, () -> ConstructorConstructor.get(Failing.class).construct());
    }
}
