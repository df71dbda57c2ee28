/*
 * Runs one of many small UI, playback and download actions, chosen by an integer id fixed at
 * construction, against a target object that `run` casts to the type that branch expects. Most
 * branches read or change only fields on that target, and a few also touch shared static state
 * such as `ItemHolder.current`, `ItemHolder.selection` and the `DownloadDispatcher` instance. The
 * caller must pair each id with a target of the matching type, or the cast in `run` throws
 * `ClassCastException`. Any id without its own case falls to the default branch, which expects a
 * `TaskWrapper`.
 */
package app.dispatch;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Danmaku;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Track;
import com.fongmi.android.tv.ui.activity.DownloadActivity;
import com.fongmi.android.tv.ui.activity.HistoryActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.KeepActivity;
import com.fongmi.android.tv.ui.adapter.DeviceAdapter;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.action.CancelAction;
import app.action.ResultHolder;
import app.action.TaskListener;
import app.audio.AudioManagerHolder;
import app.device.DeviceScanner;
import app.dialog.ActionDialog;
import app.dialog.HistoryHolder;
import app.dialog.LiveHolder;
import app.dialog.PlaybackHolder;
import app.dialog.PlaylistHolder;
import app.dialog.PromptDialog;
import app.dialog.ScrollHolder;
import app.dialog.TrackHolder;
import app.download.DownloadDispatcher;
import app.fragment.BaseFragment;
import app.handler.HandlerHolder;
import app.holder.ObjectHolder;
import app.host.ItsHolderHolder;
import app.item.ItemGroup;
import app.item.ItemHolder;
import app.item.ItemSelection;
import app.job.TaskWrapper;
import app.player.AudioHolder;
import app.player.PlayerHolder;
import app.range.DownloadRange;
import app.range.RangeState;
import app.range.RangeTracker;
import app.refresh.Refresher;
import app.scan.ScanHelper;
import app.scan.ScanHolder;
import app.segment.CompleteHolder;
import app.segment.TaskHolder;
import app.session.AudioRecord;
import app.task.EventDispatchTask;
import app.util.AudioTask;
import app.util.AudioThread;
import app.util.DownloadTask;
import app.view.ListBinding;
import app.worker.Worker;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch branch in `run`. Values 0 to 28 have their own cases, and every other
     * value reaches the default branch.
     */
    public final int actionId;
    /**
     * The object the chosen branch acts on. Both fields are final, so one instance always performs
     * the same action on the same object, however many times it runs.
     */
    public final Object target;

    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Cases 7 and 13 use this as their scroll target when no item is marked selected, so the
        // list scrolls to the top. For example, three tracks with none selected give position 0.
        int position = 0;
        switch (this.actionId) {
            case 0:
                ((Toggleable) this.target).setVisible(true);
                return;
            case 1:
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // The popup state is read once and used twice, so the callback and the stored
                // `lastShowing` always agree. `lastShowing` is written after the callback, so the
                // callback can still see the previous value.
                boolean isPopupShowing = dropdownHolder.view.isPopupShowing();
                dropdownHolder.onPopupChanged(isPopupShowing);
                dropdownHolder.lastShowing = isPopupShowing;
                return;
            case 2:
                ((TextInputLayout) this.target).editText.requestLayout();
                return;
            case 3:
                CancelAction cancelAction = (CancelAction) this.target;
                // The `done` flag makes cancelling idempotent. A second run neither notifies the
                // listener again nor removes the action from its owner a second time.
                if (!cancelAction.done) {
                    TaskListener listener = cancelAction.listener;
                    if (listener != null) {
                        listener.onCancel(cancelAction.index);
                    }
                    // The action is taken out of the owner's task list before being marked done,
                    // and only when it was not already done.
                    cancelAction.owner.tasks.remove(cancelAction);
                    cancelAction.done = true;
                    return;
                }
                return;
            case 4:
                ((ResultHolder) this.target).bindResult(null);
                return;
            case 5:
                ScanHelper.pauseScanner((BarcodeView) ((ScanHolder) this.target).scanner);
                return;
            case 6:
                ActionDialog actionDialog = (ActionDialog) this.target;
                DialogFragment promptDialog = new PromptDialog();
                ItsHolderHolder host = actionDialog.host;
                // The `return` leaves `run` entirely rather than just the loop. A single
                // `BaseFragment` anywhere in the store therefore stops the prompt, and the
                // `PromptDialog` built above is discarded unshown.
                for (Fragment fragment : host.fragmentManager().fragmentStore.getFragments()) {
                    // Skip when such a fragment is already shown
                    if (fragment instanceof BaseFragment) {
                        return;
                    }
                }
                promptDialog.show(host.fragmentManager(), null);
                return;
            case 7:
                PlaybackHolder playbackHolder = (PlaybackHolder) this.target;
                CustomRecyclerView danmakuRecycler = playbackHolder.list.recycler;
                int danmakuIndex = 0;
                // A linear search for the first selected `Danmaku`, re-reading `owner.items` on
                // each pass. For example, selection flags false, true, true give position 1.
                while (true) {
                    ArrayList danmakuList = playbackHolder.owner.items;
                    if (danmakuIndex >= danmakuList.size()) {
                        break;
                    }
                    if (((Danmaku) danmakuList.get(danmakuIndex)).isSelected()) {
                        position = danmakuIndex;
                        break;
                    }
                    danmakuIndex++;
                }
                danmakuRecycler.scrollToPosition(position);
                return;
            case 8:
                CustomRecyclerView listRecycler = ((ScrollHolder) this.target).items.recycler;
                ItemGroup group = ItemHolder.current;
                // The position comes from the shared static group in `ItemHolder.current`, not
                // from data held by the `ScrollHolder`: the index of that group's selected item
                // within its own item list.
                listRecycler.scrollToPosition(group.getItems().indexOf(group.getSelected()));
                return;
            case 9:
                PlaylistHolder playlistHolder = (PlaylistHolder) this.target;
                // Unlike cases 7 and 13, there is no search here; the owner's stored
                // `selectedPosition` is used directly.
                playlistHolder.list.recycler.scrollToPosition(playlistHolder.owner.selectedPosition);
                return;
            case 10:
                CustomRecyclerView bindingRecycler = ((ListBinding) ((ObjectHolder) this.target).view).recycler;
                ItemSelection selection = ItemHolder.selection;
                // Same approach as case 8, but reading the shared `ItemHolder.selection` instead
                // of `ItemHolder.current`.
                bindingRecycler.scrollToPosition(selection.getItems().indexOf(selection.getSelected()));
                return;
            case 11:
                HistoryHolder historyDialog = (HistoryHolder) this.target;
                ArrayList history = historyDialog.adapter.getItems();
                android.support.v4.media.session.NetworkTask historySession = historyDialog.session;
                // The current items and session are handed to a background task first. The adapter
                // is then emptied, stored `Device` records are deleted, and the list is refreshed
                // so the view shows it empty.
                App.execute(new EventDispatchTask(historySession, history, 7));
                DeviceAdapter historyAdapter = historyDialog.adapter;
                historyAdapter.items.clear();
                Device.delete();
                historyAdapter.notifyDataSetChanged();
                return;
            case 12:
                // Here the target is a `HandlerHolder` whose `activity` field holds the
                // `HistoryHolder`, not the holder itself.
                HistoryHolder historyHolder = (HistoryHolder) ((HandlerHolder) this.target).activity;
                historyHolder.clearAll();
                return;
            case 13:
                TrackHolder trackHolder = (TrackHolder) this.target;
                CustomRecyclerView trackRecycler = trackHolder.session.recycler;
                int trackIndex = 0;
                while (true) {
                    ArrayList trackList = trackHolder.tracks.items;
                    if (trackIndex >= trackList.size()) {
                        break;
                    }
                    if (((Track) trackList.get(trackIndex)).isSelected()) {
                        position = trackIndex;
                        break;
                    }
                    trackIndex++;
                }
                trackRecycler.scrollToPosition(position);
                return;
            case 14:
                LiveHolder liveDialog = (LiveHolder) this.target;
                ArrayList liveHistory = liveDialog.adapter.getItems();
                android.support.v4.media.session.NetworkTask liveSession = liveDialog.session;
                // Mirrors case 11 step for step, but for a `LiveHolder`.
                App.execute(new EventDispatchTask(liveSession, liveHistory, 7));
                DeviceAdapter liveAdapter = liveDialog.adapter;
                liveAdapter.items.clear();
                Device.delete();
                liveAdapter.notifyDataSetChanged();
                return;
            case 15:
                LiveHolder liveHolder = (LiveHolder) ((HandlerHolder) this.target).activity;
                liveHolder.clearAll();
                // Unlike case 12, device scanning is resumed after the list is cleared.
                DeviceScanner.resume();
                return;
            case 16:
                DownloadActivity downloadActivity = (DownloadActivity) this.target;
                // The dispatcher's task is set and the activity registered as a listener before
                // message 100 is queued. This way, when the dispatcher's handler later processes
                // that message, it sees this activity's task and listener.
                DownloadDispatcher.getInstance().task = downloadActivity.task;
                DownloadDispatcher dispatcher = DownloadDispatcher.getInstance();
                dispatcher.listeners.add(downloadActivity);
                dispatcher.handler.obtainMessage(100).sendToTarget();
                return;
            case 17:
                HistoryActivity historyActivity = (HistoryActivity) this.target;
                historyActivity.adapterHolder.holder.notifyItemRangeChanged(historyActivity.history.items.size(), true);
                return;
            case 18:
                ((HomeActivity) this.target).ready = false;
                return;
            case 19:
                KeepActivity keepActivity = (KeepActivity) this.target;
                keepActivity.adapterHolder.holder.notifyItemRangeChanged(keepActivity.history.items.size(), true);
                return;
            case 20:
                ((Refresher) this.target).refresh();
                return;
            case 21:
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                // The view is hidden only while `state.visible` is set; otherwise the branch does
                // nothing.
                if (playerHolder.state.visible) {
                    playerHolder.player.view.setVisibility(3, false);
                    return;
                }
                return;
            case 22:
                AudioHolder audioHolder = (AudioHolder) this.target;
                // A fresh audio session id is generated and stored on the record before the task
                // is built. The task is posted only if the audio thread's looper thread is still
                // alive; otherwise the id stays recorded but the task is dropped.
                Integer sessionId = AudioManagerHolder.get(audioHolder.context).generateAudioSessionId();
                AudioRecord audioRecord = audioHolder.record;
                audioRecord.sessionId = sessionId;
                AudioTask audioTask = new AudioTask(audioRecord, sessionId, 0);
                AudioThread audioThread = (AudioThread) audioRecord.thread;
                if (audioThread.looper.getLooper().getThread().isAlive()) {
                    audioThread.post(audioTask);
                    return;
                }
                return;
            case 23:
                VideoProcessManager.notifyFinished((IVideoTransformListener) this.target);
                return;
            case 24:
                ((DefaultTimeBar) this.target).stopScrubbing(false);
                return;
            case 25:
                ((PlayerWrapper) this.target).update();
                return;
            case 26:
                ((PlayerView) this.target).invalidate();
                return;
            case 27:
                DownloadTask downloadTask = (DownloadTask) this.target;
                // If the reference no longer yields a `DownloadRange`, the whole branch does
                // nothing.
                DownloadRange downloadRange = (DownloadRange) downloadTask.range.get();
                if (downloadRange != null) {
                    int state = downloadTask.downloader.getState();
                    RangeState rangeState = downloadRange.state;
                    // Locking on the range state keeps the status update, report and counter reset
                    // together with respect to other code that locks the same object.
                    synchronized (rangeState) {
                        int currentStatus = rangeState.status;
                        // Updates only when the status is 0 or the state is paused, and also
                        // either the downloader's state differs or no country has been resolved
                        // yet. For example, status 0, new state 2 and a known country proceed,
                        // while status 2 and not paused is skipped.
                        if ((currentStatus == 0 || rangeState.paused) && (currentStatus != state || rangeState.country == null)) {
                            rangeState.status = state;
                            // States 0, 1 and 8 only record the new status; they skip country
                            // lookup, reporting and resetting.
                            if (state != 1 && state != 0 && state != 8) {
                                if (rangeState.country == null) {
                                    Context context = rangeState.context;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // Prefer the network country, else the default locale's country
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        // Network country codes are upper-cased, as is the locale
                                        // fallback, so the stored country has one case whichever
                                        // source supplied it.
                                        country = com.bumptech.glide.Strings.toUpperCase(networkCountryIso);
                                    } else {
                                        country = com.bumptech.glide.Strings.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                    rangeState.country = country;
                                }
                                // The speed is computed for the new state before the report, so
                                // the report carries the freshly derived value.
                                rangeState.speed = rangeState.calcSpeed(state);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Elapsed milliseconds since the last report, counted only when
                                // bytes were recorded and 0 otherwise. For example, a `lastTime`
                                // of 1000 and a current time of 4500 give 3500.
                                int elapsed = rangeState.bytes > 0 ? (int) (elapsedRealtime - rangeState.lastTime) : 0;
                                rangeState.report(rangeState.total, elapsed, rangeState.speed);
                                // After reporting, the timestamp moves forward and the byte
                                // counters are zeroed, so the next report measures a fresh
                                // interval.
                                rangeState.lastTime = elapsedRealtime;
                                rangeState.total = 0L;
                                rangeState.delta = 0L;
                                rangeState.cost = 0L;
                                RangeTracker tracker = rangeState.tracker;
                                // The tracker goes back to its initial values, with status -1 and
                                // zero counts, together with the range counters.
                                tracker.segments.clear();
                                tracker.status = -1;
                                tracker.count = 0;
                                tracker.paused = 0;
                            }
                        }
                    }
                    return;
                }
                return;
            case 28:
                CompleteHolder completeHolder = (CompleteHolder) this.target;
                ObjectHolder log = completeHolder.log;
                int index = completeHolder.index;
                String range = String.valueOf(completeHolder.range);
                HashMap completeMap = log.completeMap;
                // The logged size is taken before the put below, so it leaves out this index if
                // the index is new.
                Log.i("video_downloader", "onRangeCompleted Range=" + range + ", completeMap size=" + completeMap.size());
                // Marks this index complete, then checks every entry; any false entry returns
                // without finishing. For example, with `{0:true, 1:false}`, completing index 1
                // leaves all entries true, so the task finishes.
                completeMap.put(Integer.valueOf(index), Boolean.TRUE);
                for (Boolean value : (Collection<Boolean>) completeMap.values()) {
                    boolean completed = value.booleanValue();
                    Log.i("video_downloader", "onRangeCompleted tag = " + completed);
                    if (!completed) {
                        return;
                    }
                }
                // This point is reached only when every entry in the completion map is true.
                TaskHolder taskHolder = (TaskHolder) log.task;
                Log.i("video_downloader", "TotalSize=" + taskHolder.totalSize);
                taskHolder.finish();
                return;
            default:
                // The worker, if present, is cancelled first; the wrapper is then released whether
                // or not it had a worker.
                TaskWrapper taskWrapper = (TaskWrapper) this.target;
                Worker worker = taskWrapper.worker;
                if (worker != null) {
                    worker.cancel();
                }
                taskWrapper.release();
                return;
        }
    }
}
