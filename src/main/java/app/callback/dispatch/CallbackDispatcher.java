/*
 * Routes many single-method callback interfaces through one class: each instance holds a target
 * object and an int kind, and every callback casts target to the type it needs before acting on
 * it. Callbacks that serve more than one use (activity results, buffer release, value acceptance,
 * listener events, object construction) switch on kind to choose the target type and action.
 * Callbacks with a single use ignore kind. The caller must pair target and kind with the callback
 * that will run, because a mismatch shows up only as a ClassCastException at the first call.
 */
package app.callback.dispatch;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.inputmethod.InputConnection;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;

import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Sub;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.Arrays;

import buffers.BufferPool;
import buffers.PooledBuffer;

import callback.ResultCallback;

import codec.DecoderCandidate;
import codec.MimeMapping;
import codec.ScoreFunction;

import common.ListenerEvent;
import common.Ranges;
import common.ValueCallback;

import content.CompatContentBuilder;
import content.ContentBuilder;
import content.ContentPayload;
import content.ContentReceivers;

import decoding.BufferOwner;
import decoding.ReleasableBuffer;

import dialog.Content;
import dialog.SubtitlePicker;

import input.InputContent;

import inputcontent.InputContentImpl;

import lists.FixedList;
import lists.FixedListBuilder;
import lists.FixedLists;

import markup.CharDataNode;
import markup.MarkupNode;
import markup.RawDataNode;
import markup.RemarkNode;

import media.PlaybackInfo;
import media.PlaybackSettings;
import media.PlayerListener;
import media.StreamFormat;
import media.StreamGroup;
import media.TrackSet;
import media.ViewportSize;

import metadata.MetadataBundle;

import permission.PermissionCallback;

import platform.PlatformContentBuilder;

import playback.PlaybackController;

import player.PlayerHolder;

import result.ResultListener;

import seek.SampleTiming;
import seek.TimeMapper;

import selection.SelectionFactory;
import selection.TrackInfo;
import selection.TrackParameters;

import timeline.SampleCollector;
import timeline.SampleEntry;
import timeline.TimedSample;

import traversal.ItemClickListener;

import util.UriHelper;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Unified dispatcher that delegates calls to the wrapped target.
 * Specific behavior is selected via the kind discriminator.
 */
public final class CallbackDispatcher implements
        TimeMapper,
        ResultCallback,
        BufferOwner,
        SelectionFactory,
        ScoreFunction,
        Observer,
        EventListener.Factory,
        PermissionCallback,
        ObjectConstructor,
        ActivityResultCallback,
        ItemClickListener,
        ListenerEvent,
        ValueCallback {

    /**
     * Fixed for the instance's life; its runtime type has to match what the invoked callback, and
     * for switching callbacks the kind, casts it to.
     */
    public final Object target;
    /**
     * Read only by onActivityResult (16), onBufferReleased (2, 4, 6), accept (28), invoke (11, 20
     * to 25) and construct (13); any other value takes each switch's default branch.
     */
    public final int kind;

    /**
     * Nothing is checked here, so a wrong target and kind pair fails later, at call time.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Appends the text of raw data, remark and character data nodes to the StringBuilder target;
     * other node kinds add nothing, and depth is not used.
     */
    @Override
    public void onItemClick(MarkupNode node, int depth) {
        StringBuilder builder = (StringBuilder) target;
        if (node instanceof RawDataNode) {
            builder.append(((RawDataNode) node).getText());
        } else if (node instanceof RemarkNode) {
            builder.append(((RemarkNode) node).getText());
        } else if (node instanceof CharDataNode) {
            builder.append(((CharDataNode) node).getText());
        }
    }

    /**
     * Granted opens the external storage root in the file activity; denied closes the activity.
     */
    @Override
    public void onPermissionResult(boolean granted) {
        FileActivity activity = (FileActivity) target;
        if (granted) {
            activity.openFolder(Environment.getExternalStorageDirectory());
        } else {
            activity.finish();
        }
    }

    /**
     * Converts microseconds to a truncated sample index at timing.rate and clamps it into the
     * sample range. Example: rate 48000 and 1,500,000 µs give 72000, and with count 1000 the
     * result is 999; negative times clamp to 0.
     */
    @Override
    public long mapTimeUs(long videoTimeUs) {
        SampleTiming timing = (SampleTiming) target;
        long sampleIndex = videoTimeUs * timing.rate / 1000000L;
        return Ranges.clamp(sampleIndex, 0L, timing.count - 1L);
    }

    /**
     * Does nothing; onItemClick alone collects text.
     */
    @Override
    public void onItemEnd(MarkupNode node, int depth) {
    }

    /**
     * The result must be a Result, which is passed on unchanged to the target listener.
     */
    @Override
    public void onResult(Object result) {
        Result data = (Result) result;
        ((ResultListener) target).onResultReceived(data);
    }

    /**
     * Kind 16 loads danmaku into a Content dialog; any other kind attaches an external subtitle
     * through a SubtitlePicker. Both act only on RESULT_OK with a non-null data URI, and otherwise
     * leave the dialog or picker untouched.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        switch (kind) {
            case 16: {
                Content dialog = (Content) target;
                ActivityResult result = (ActivityResult) activityResult;
                if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null && result.data.getData() != null) {
                    // The dialog is dismissed only after the danmaku has been set from the picked
                    // file's path.
                    dialog.danmakuView.setDanmaku(Danmaku.from(UriHelper.getPath(result.data.getData())));
                    dialog.dismissDialog();
                }
                break;
            }
            default: {
                SubtitlePicker picker = (SubtitlePicker) target;
                ActivityResult result = (ActivityResult) activityResult;
                if (result.resultCode == android.app.Activity.RESULT_OK && result.data != null && result.data.getData() != null) {
                    PlaybackController host = picker.subtitleHost;
                    Sub external = Sub.from(UriHelper.getPath(result.data.getData()));
                    // The current position is stored on the host before the subtitle is swapped.
                    // Reload runs only when the host is not idle, while the picker is refreshed
                    // either way.
                    host.savedPosition = host.getPosition();
                    host.externalSub = external;
                    if (!host.isIdle()) {
                        host.reload();
                    }
                    picker.refresh();
                }
                break;
            }
        }
    }

    /**
     * Hands the buffer back to its owner: kind 2 an IAMF decoder, 4 a pool, 6 an AV1 decoder, any
     * other an MPEG-H decoder.
     */
    @Override
    public void onBufferReleased(ReleasableBuffer buffer) {
        switch (kind) {
            case 2: {
                SimpleDecoderOutputBuffer outputBuffer = (SimpleDecoderOutputBuffer) buffer;
                ((IamfDecoder) target).releaseOutputBuffer(outputBuffer);
                break;
            }
            case 4: {
                PooledBuffer pooled = (PooledBuffer) buffer;
                BufferPool pool = (BufferPool) target;
                // Clearing happens before the buffer re-enters the available list, so the next
                // user does not get old contents.
                pooled.clear();
                pool.available.add(pooled);
                break;
            }
            case 6: {
                Gav1Decoder decoder = (Gav1Decoder) target;
                VideoDecoderOutputBuffer outputBuffer = (VideoDecoderOutputBuffer) buffer;
                decoder.releaseOutputBuffer(outputBuffer);
                break;
            }
            default: {
                SimpleDecoderOutputBuffer outputBuffer = (SimpleDecoderOutputBuffer) buffer;
                ((MpeghDecoder) target).releaseOutputBuffer(outputBuffer);
                break;
            }
        }
    }

    /**
     * Kind 28 records and possibly emits samples on a collector; any other kind appends the sample
     * to a list builder.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 28: {
                TimedSample sample = (TimedSample) value;
                SampleCollector collector = (SampleCollector) target;
                // Copies only the first count elements, so the entry owns its own array; data of
                // length 4096 with count 10 gives a 10-element copy.
                SampleEntry entry = new SampleEntry(sample.tag,
                        Arrays.copyOf(sample.data, sample.count));
                // Every entry is stored, even one that is not emitted below.
                collector.entries.add(entry);
                long startTimeUs = collector.startTimeUs;
                // -9223372036854775807L marks an unset start time
                if (startTimeUs == -9223372036854775807L || sample.timeUs >= startTimeUs) {
                    // Example: start 2,000,000 µs and sample at 1,500,000 µs means the entry is
                    // stored but not emitted.
                    collector.emit(entry);
                }
                break;
            }
            default: {
                TimedSample sample = (TimedSample) value;
                FixedListBuilder builder = (FixedListBuilder) target;
                builder.add(sample);
                break;
            }
        }
    }

    /**
     * Builds one TrackInfo per track, all sharing the renderer index, group and target parameters;
     * an empty group yields an empty list.
     */
    @Override
    public FixedList createSelections(int rendererIndex, StreamGroup trackGroup, int[] support) {
        FixedListBuilder result = FixedLists.builder();
        for (int i = 0; i < trackGroup.length; i++) {
            // The support array is read in step with the group, so it needs at least
            // trackGroup.length entries.
            int trackSupport = support[i];
            TrackParameters parameters = (TrackParameters) target;
            result.add(new TrackInfo(rendererIndex, trackGroup, i, parameters, trackSupport));
        }
        return result.build();
    }

    /**
     * The target is the event payload and kind picks the listener method; kind 23 reads
     * playbackInfo from the holder's session at call time.
     */
    @Override
    public void invoke(Object listener) {
        PlayerListener playerListener = (PlayerListener) listener;
        switch (kind) {
            case 11:
                playerListener.onPlayerReleased((common.EventTime) target);
                break;
            case 20:
                playerListener.onPlaybackInfoChanged((PlaybackInfo) target);
                break;
            case 21:
                playerListener.onTracksChanged((TrackSet) target);
                break;
            case 22:
                playerListener.onMetadata((MetadataBundle) target);
                break;
            case 23:
                playerListener.onPlaybackInfoChanged(((PlayerHolder) target).session.playbackInfo);
                break;
            case 24:
                playerListener.onViewportSizeChanged((ViewportSize) target);
                break;
            case 25:
                playerListener.onEntriesChanged((FixedList) target);
                break;
            default:
                playerListener.onSettingsChanged((PlaybackSettings) target);
                break;
        }
    }

    /**
     * Inserts IME content into the target edit text and returns whether it was taken. A failed
     * permission request returns false before anything is built.
     */
    public boolean commitInputContent(InputContent inputContent, int flags, Bundle opts) {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        boolean supported = sdkInt >= Build.VERSION_CODES.N_MR1;
        // bit 1 asks for permission on the content before it is inserted
        boolean flaggedRequestPermission = (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0;
        if (supported && flaggedRequestPermission) {
            try {
                ((InputContentImpl) inputContent.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // This runs only on API 25 and above with the permission flag set; otherwise opts
            // passes through unchanged and may be null.
            Parcelable contentInfo = (Parcelable) ((InputContentImpl) inputContent.impl).getInputContentInfo();
            // The caller's bundle is copied rather than modified; a null one is replaced by a new
            // bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        // The clip carries the content description and a single item with the content URI.
        ClipData clip = new ClipData(((InputContentImpl) inputContent.impl).getDescription(), new ClipData.Item(((InputContentImpl) inputContent.impl).getContentUri()));
        ContentBuilder builder;
        // API 31 and above use the platform builder, and older versions fill the compat builder by
        // hand. Both paths use the input method source.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new PlatformContentBuilder(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            CompatContentBuilder compat = new CompatContentBuilder();
            builder = compat;
            compat.clip = clip;
            compat.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(((InputContentImpl) inputContent.impl).getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();
        // Returns true only when receive returns null, which marks the payload as fully consumed;
        // any remainder gives false.
        return ContentReceivers.receive((AppCompatEditText) target, payload) == null;
    }

    /**
     * Ignores the call and returns the same listener for every call.
     */
    @Override
    public EventListener create(Call call) {
        return (EventListener) target;
    }

    /**
     * Scores 1 only when the MIME type matches the format's own or alternative type and both
     * support checks pass; otherwise 0. A MIME mismatch skips the support checks entirely.
     */
    @Override
    public int score(Object candidate) {
        DecoderCandidate decoder = (DecoderCandidate) candidate;
        StreamFormat format = (StreamFormat) target;
        return (decoder.mimeType.equals(format.mimeType) || decoder.mimeType.equals(MimeMapping.alternativeMimeType(format))) && decoder.supports(format, false) && decoder.supportsFully(format) ? 1 : 0;
    }

    /**
     * Any change of the observed value starts the fragment's postponed enter transition; the value
     * itself is not read.
     */
    @Override
    public void onChanged() {
        Fragment fragment = (Fragment) target;
        fragment.startPostponedEnterTransition();
    }

    /**
     * Kind 13 instantiates through the Constructor target; every other kind passes the Class
     * target to newUnsafeInstance.
     */
    @Override
    public Object construct() {
        switch (kind) {
            case 13: {
                return ConstructorConstructor.newDefaultInstance((Constructor) target);
            }
            default:
                return ConstructorConstructor.newUnsafeInstance((Class) target);
        }
    }
}
