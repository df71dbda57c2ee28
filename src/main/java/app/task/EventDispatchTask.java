/*
 * Runs one deferred action chosen by an integer kind, so a single Runnable type can carry many
 * different callbacks onto an executor or handler. Each instance holds a target object and a
 * payload. run() switches on kind, casts both objects to the types that branch expects and calls
 * into them. Kinds 0 to 4 forward media metrics to a playback session; other cases drive network
 * scanning, search history and suggestions, remote messaging, serial execution and config loading,
 * and any other kind refreshes the wallpaper config. The constructor's kind and the objects passed
 * with it must match, or run() fails with a ClassCastException.
 */
package app.task;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.callback.dispatch.CallbackDispatcher;
import app.ui.handler.SuggestCallback;

import bridge.Bridge;

import bus.Bus;

import callback.Callback;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Config;
import com.fongmi.android.tv.bean.Device;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.adapter.WordAdapter;
import com.github.catvod.Proxy;

import common.SerialExecutor;
import common.WaitDialog;

import event.Event;

import function.ValueConsumer;

import handler.EventHandler;

import host.DialogHost;

import item.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import link.LinkCallback;

import listener.ItemListener;

import media.Loader;

import message.Message;

import network.NetworkUtil;

import notice.Notice;

import ref.Ref;

import refresh.UpdateEvent;

import remote.RemoteHost;
import remote.RemoteState;

import search.HistoryPanel;
import search.SearchScreen;
import search.SiteSearch;

import selection.Group;
import selection.Selection;
import selection.Selector;

import setting.ConfigHandler;
import setting.ErrorReport;
import setting.Source;
import setting.Sources;

import store.CallbackTask;
import store.DeviceListener;
import store.Storage;

public final class EventDispatchTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 28 have their own case, and any other value falls
     * to the wallpaper refresh in the default branch.
     */
    public final int kind;
    /**
     * Object that run() calls into; its required type depends on kind, for example a
     * MetricsListener for kinds 0 to 4 or a SerialExecutor for kind 25.
     */
    public final Object target;
    /**
     * Argument handed to the target and cast per kind; for kind 25 it is the Runnable to execute,
     * and for the default branch it is the Callback to notify.
     */
    public final Object payload;

    /**
     * Fixes kind 1, so run() reports the event as a network event.
     */
    public EventDispatchTask(MetricsListener listener, NetworkEvent event) {
        this.kind = 1;
        this.target = listener;
        this.payload = event;
    }

    /**
     * Fixes kind 2, so run() reports the event as a playback error.
     */
    public EventDispatchTask(MetricsListener listener, PlaybackErrorEvent event) {
        this.kind = 2;
        this.target = listener;
        this.payload = event;
    }

    /**
     * General form for every other kind; the caller must pass a target and payload of the types
     * the matching case casts to.
     */
    public EventDispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kinds 0 to 4 differ only in the payload type and in which playbackSession report
                // method they call.
                MetricsListener listener = (MetricsListener) target;
                TrackChangeEvent event = (TrackChangeEvent) payload;
                listener.playbackSession.reportTrackChangeEvent(event);
                break;
            }
            case 1: {
                MetricsListener listener = (MetricsListener) target;
                NetworkEvent event = (NetworkEvent) payload;
                listener.playbackSession.reportNetworkEvent(event);
                break;
            }
            case 2: {
                MetricsListener listener = (MetricsListener) target;
                PlaybackErrorEvent event = (PlaybackErrorEvent) payload;
                listener.playbackSession.reportPlaybackErrorEvent(event);
                break;
            }
            case 3: {
                MetricsListener listener = (MetricsListener) target;
                PlaybackMetrics metrics = (PlaybackMetrics) payload;
                listener.playbackSession.reportPlaybackMetrics(metrics);
                break;
            }
            case 4: {
                MetricsListener listener = (MetricsListener) target;
                PlaybackStateEvent event = (PlaybackStateEvent) payload;
                listener.playbackSession.reportPlaybackStateEvent(event);
                break;
            }
            case 5: {
                // The host is read from the task's listener at run time, so if the listener has
                // been cleared before this runs, the error is dropped without a notice.
                DialogHost host = (DialogHost) ((android.support.v4.media.session.NetworkTask) target).listener;
                if (host == null) {
                    return;
                }
                Exception e = (Exception) payload;
                Notice.show(e.getMessage());
                // Any failure while dismissing is swallowed, so the notice already shown stands
                // even if the dialog can't be closed.
                try {
                    WaitDialog dialog = (WaitDialog) host.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            case 6:
                ((SearchScreen) target).search((String) payload);
                break;
            case 7: {
                android.support.v4.media.session.NetworkTask networkTask = (android.support.v4.media.session.NetworkTask) target;
                ArrayList urls = (ArrayList) payload;
                // Seeding a HashSet with the given urls drops duplicates, so a host both passed in
                // and generated below is scanned once.
                HashSet seed = new HashSet(urls);
                String base = "http://" + NetworkUtil.getIp() + ":" + Proxy.getPort();
                int cut = base.lastIndexOf(".") + 1;
                String prefix = base.substring(0, cut);
                // Adds every host of the local subnet on the default port.
                int i = 1;
                while (i < 256) {
                    seed.add(prefix + i + ":9978");
                    i++;
                }
                // The set is copied into a list, so scan order follows HashSet iteration, not the
                // order of the input urls.
                networkTask.scan(new ArrayList(seed));
                break;
            }
            case 8: {
                // The device is saved only when a DeviceListener is attached; with no listener,
                // save is never called.
                DeviceListener listener = (DeviceListener) ((android.support.v4.media.session.NetworkTask) target).listener;
                if (listener != null) {
                    Device device = (Device) payload;
                    listener.onSaved(device.save());
                }
                break;
            }
            case 9: {
                InputMethodManager inputManager = (InputMethodManager) target;
                View servedView = (View) payload;
                inputManager.showSoftInput(servedView, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            case 10: {
                Selection selection = (Selection) payload;
                Ref ref = ((Selector) target).ref;
                // selection.index must be a valid index into loaders, or get throws.
                Loader selected = (Loader) ((Group) ref.value).owner.loaders.get(selection.index);
                // Only the loader at that index is activated here; other loaders in the group are
                // not touched.
                selected.setActive(true);
                break;
            }
            case 11: {
                Loader loader = (Loader) target;
                // The pending flag is cleared before load is called, so it already reads false
                // while the Uri is loading.
                loader.pending = false;
                loader.load((Uri) payload);
                break;
            }
            case 12: {
                String errMsg = (String) payload;
                Notice.show(errMsg);
                break;
            }
            case 13:
                ((EventHandler) target).handle((Event) payload);
                break;
            case 14:
                ((ValueConsumer) target).accept(payload);
                break;
            case 15: {
                Item item = (Item) payload;
                ((ItemListener) target).onItem(item);
                break;
            }
            case 16: {
                SiteSearch search = (SiteSearch) target;
                Site site = (Site) payload;
                // The keyword is read from the search's arguments on each run, and any error
                // thrown by the searcher is swallowed, so this task finishes quietly for that
                // site.
                String keyword = search.arguments.getString("keyword");
                try {
                    search.searcher.search(site, keyword, false);
                } catch (Throwable err) {
                }
                break;
            }
            case 17: {
                WordAdapter adapter = ((HistoryPanel) target).historyAdapter;
                List history = adapter.items;
                String term = (String) payload;
                // Moves the term to the front and keeps at most eight entries.
                history.remove(term);
                history.add(0, term);
                // Example: with eight entries and a new term, remove does nothing, add makes nine,
                // and removing index 8 drops the oldest; a term already present just moves to the
                // front with the size unchanged.
                if (history.size() > 8) history.remove(8);
                adapter.refresh();
                int count = history.size();
                ((HistoryPanel) adapter.listener).onHistoryChanged(count);
                // The trimmed history is serialised with the app's Gson and stored under the
                // keyword key.
                String json = App.instance.gson.toJson(history);
                com.bumptech.glide.Prefs.put(json, "keyword");
                break;
            }
            case 18: {
                WordAdapter adapter = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) adapter.items;
                // Kind 18 replaces the list: it clears it first, then keeps at most the first 20
                // suggestions, so with 35 suggestions indexes 0 to 19 are kept.
                cached.clear();
                List<String> suggestions = (List) payload;
                List<String> head = suggestions.subList(0, Math.min(suggestions.size(), 20));
                cached.addAll(head);
                adapter.refresh();
                break;
            }
            case 19: {
                WordAdapter adapter = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) adapter.items;
                List<String> suggestions = (List) payload;
                List<String> head = suggestions.subList(0, Math.min(suggestions.size(), 20));
                // Kinds 19 and 20 append up to 20 entries without clearing, so the list can grow
                // past 20 across several calls.
                cached.addAll(head);
                adapter.refresh();
                break;
            }
            case 20: {
                WordAdapter adapter = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) adapter.items;
                List<String> suggestions = (List) payload;
                List<String> head = suggestions.subList(0, Math.min(suggestions.size(), 20));
                cached.addAll(head);
                adapter.refresh();
                break;
            }
            case 21: {
                LinkCallback callback = (LinkCallback) target;
                Message msg = (Message) payload;
                ((Bridge) callback.owner).receiver.receive(msg);
                break;
            }
            case 22: {
                LinkCallback callback = (LinkCallback) target;
                RemoteState state = ((RemoteHost) callback.owner).state;
                // The message is stored on the RemoteState before the follow-up is scheduled, so
                // the follow-up can read it from state.message.
                Message msg = state.message = (Message) payload;
                CallbackDispatcher task = new CallbackDispatcher(msg, 24);
                // The follow-up is a CallbackDispatcher of kind 24, scheduled on the state's
                // handler.
                state.handler.schedule(25, task);
                break;
            }
            case 23: {
                LinkCallback callback = (LinkCallback) target;
                Channel channel = ((RemoteHost) callback.owner).state.channel;
                // The session is looked up when this runs, so the failure goes to whichever
                // session is current at that moment.
                Session session = channel.current();
                FailureTask task = new FailureTask(session, (Exception) payload, 0);
                channel.dispatch(session, 1030, task);
                break;
            }
            case 24: {
                LinkCallback callback = (LinkCallback) target;
                Channel channel = ((RemoteHost) callback.owner).state.channel;
                Session session = channel.current();
                // Follows the same pattern as kind 23, but wraps the text in a TextTask and
                // dispatches it with a different code.
                TextTask task = new TextTask(session, (String) payload, 1);
                channel.dispatch(session, 1019, task);
                break;
            }
            case 25: {
                Runnable task = (Runnable) payload;
                SerialExecutor executor = (SerialExecutor) target;
                try {
                    task.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }
            case 26:
                ((ConfigHandler) target).load((Callback) payload);
                break;
            case 27:
                ((Source) target).init((Callback) payload);
                break;
            case 28:
                ((Callback) target).onMessage((String) payload);
                break;
            default: {
                com.bumptech.glide.manager.WallConfig wallConfig = (com.bumptech.glide.manager.WallConfig) target;
                Callback callback = (Callback) payload;
                try {
                    // The wallpaper is downloaded into the local storage file first; a file that
                    // is missing or zero bytes long counts as no download.
                    File file = Storage.getFile(0);
                    com.bumptech.glide.manager.WallConfig.download(file);
                    boolean exists = file.exists();
                    if (!exists || file.length() <= 0L) {
                        // No local file: fall back to the configured source url.
                        Source source = Sources.current;
                        String url = source.url;
                        // TextUtils.isEmpty is true for null as well as "", so Config.find always
                        // receives a non-null string.
                        String seedUrl = TextUtils.isEmpty(url) ? "" : url;
                        Config config = Config.find(seedUrl, 2);
                        wallConfig.setConfig(config);
                    } else {
                        // A usable file stores 0 under the wall key and posts an UpdateEvent on
                        // the bus.
                        com.bumptech.glide.Prefs.put(0, "wall");
                        Bus.get().post(new UpdateEvent(6));
                    }
                    // Both paths then update the chosen config and post a CallbackTask of kind 2
                    // for the callback.
                    wallConfig.config.update();
                    App.post(new CallbackTask(2, callback));
                } catch (Throwable error) {
                    // A worker stopped by a newer refresh reports nothing.
                    if (Thread.currentThread().isInterrupted()) break;
                    // The error report depends on the config: with no url it posts a CallbackTask
                    // of kind 4, otherwise the error itself is passed on through ErrorReport.
                    String url = wallConfig.config.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        App.post(new CallbackTask(4, callback));
                    } else {
                        App.post(new ErrorReport(callback, error, 3));
                    }
                    // The stack trace is printed only after the report has been posted.
                    error.printStackTrace();
                }
                break;
            }
        }
    }
}
