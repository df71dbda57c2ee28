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

/**
 * Runs one action chosen by kind. The target and payload must be the types that kind casts them
 * to, or run() throws ClassCastException. Any kind outside 0 to 28 takes the default branch.
 */
public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public EventDispatchTask(MetricsListener outer, NetworkEvent evt) {
        this.kind = 1;
        this.target = outer;
        this.payload = evt;
    }

    public EventDispatchTask(MetricsListener outer, PlaybackErrorEvent evt) {
        this.kind = 2;
        this.target = outer;
        this.payload = evt;
    }

    /**
     * Unlike the two typed constructors, this one takes kind last and checks nothing, so the
     * caller must pair the values correctly.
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
                MetricsListener receiver = (MetricsListener) target;
                TrackChangeEvent track = (TrackChangeEvent) payload;
                receiver.playbackSession.reportTrackChangeEvent(track);
                break;
            }
            case 1: {
                MetricsListener netReceiver = (MetricsListener) target;
                NetworkEvent net = (NetworkEvent) payload;
                netReceiver.playbackSession.reportNetworkEvent(net);
                break;
            }
            case 2: {
                MetricsListener errReceiver = (MetricsListener) target;
                PlaybackErrorEvent err = (PlaybackErrorEvent) payload;
                errReceiver.playbackSession.reportPlaybackErrorEvent(err);
                break;
            }
            case 3: {
                MetricsListener mtReceiver = (MetricsListener) target;
                PlaybackMetrics mt = (PlaybackMetrics) payload;
                mtReceiver.playbackSession.reportPlaybackMetrics(mt);
                break;
            }
            case 4: {
                MetricsListener stReceiver = (MetricsListener) target;
                PlaybackStateEvent st = (PlaybackStateEvent) payload;
                stReceiver.playbackSession.reportPlaybackStateEvent(st);
                break;
            }
            case 5: {
                DialogHost view = (DialogHost) ((android.support.v4.media.session.NetworkTask) target).listener;
                if (view == null) {
                    return;
                }
                Exception e = (Exception) payload;
                Notice.show(e.getMessage());
                // A failure while dismissing is ignored, so the notice already shown stands and
                // run() does not throw.
                try {
                    WaitDialog dialog = (WaitDialog) view.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e2) {
                }
                break;
            }
            case 6:
                ((SearchScreen) target).search((String) payload);
                break;
            case 7: {
                android.support.v4.media.session.NetworkTask view = (android.support.v4.media.session.NetworkTask) target;
                ArrayList listObj = (ArrayList) payload;
                // The HashSet drops duplicates between the payload and the generated hosts, so the
                // list passed on has no fixed order.
                HashSet seed = new HashSet(listObj);
                String base = "http://" + NetworkUtil.getIp() + ":" + Proxy.getPort();
                int cut = base.lastIndexOf(".") + 1;
                String prefix = base.substring(0, cut);
                // Adds every host of the local subnet on the default port.
                int i = 1;
                // Runs for hosts 1 through 255, skips .0, and includes this device's own address.
                while (i < 256) {
                    seed.add(prefix + i + ":9978");
                    i++;
                }
                view.scan(new ArrayList(seed));
                break;
            }
            case 8: {
                DeviceListener view = (DeviceListener) ((android.support.v4.media.session.NetworkTask) target).listener;
                if (view != null) {
                    Device device = (Device) payload;
                    view.onSaved(device.save());
                }
                break;
            }
            case 9: {
                InputMethodManager inputManager = (InputMethodManager) target;
                View servedView = (View) payload;
                // Flag 1 is SHOW_IMPLICIT.
                inputManager.showSoftInput(servedView, 1);
                break;
            }
            case 10: {
                Selection idx = (Selection) payload;
                Ref dispatch = ((Selector) target).ref;
                // idx.index must be a valid index into loaders, or get throws.
                Loader selected = (Loader) ((Group) dispatch.value).owner.loaders.get(idx.index);
                selected.setActive(true);
                break;
            }
            case 11: {
                Loader outer = (Loader) target;
                // pending is cleared before load runs, so it stays false even if load throws.
                outer.pending = false;
                outer.load((Uri) payload);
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
                SiteSearch outer = (SiteSearch) target;
                Site site = (Site) payload;
                String kw = outer.arguments.getString("keyword");
                // A failure while searching one site is ignored, so it never leaves run().
                try {
                    outer.searcher.search(site, kw, false);
                } catch (Throwable err) {
                }
                break;
            }
            case 17: {
                WordAdapter holder = ((HistoryPanel) target).historyAdapter;
                List history = holder.items;
                String term = (String) payload;
                // Moves the term to the front and keeps at most eight entries.
                history.remove(term);
                history.add(0, term);
                // After the insert there are at most nine entries. With eight stored and a new
                // term, index 8 is the oldest and is dropped.
                if (history.size() > 8) history.remove(8);
                holder.refresh();
                int count = history.size();
                ((HistoryPanel) holder.listener).onHistoryChanged(count);
                // The whole trimmed list is saved as JSON after listeners see the new count.
                String json = App.instance.gson.toJson(history);
                String key = "keyword";
                com.bumptech.glide.Prefs.put(json, key);
                break;
            }
            case 18: {
                WordAdapter h = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) h.items;
                // Only this kind clears the list first. Kinds 19 and 20 append to what is already
                // there.
                cached.clear();
                List<String> src = (List) payload;
                // Takes at most 20 entries from each payload, so 35 suggestions add only the first
                // 20. subList is a view, and addAll copies its elements.
                List<String> copy = src.subList(0, Math.min(src.size(), 20));
                cached.addAll(copy);
                h.refresh();
                break;
            }
            case 19: {
                WordAdapter h = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) h.items;
                List<String> src = (List) payload;
                List<String> copy = src.subList(0, Math.min(src.size(), 20));
                cached.addAll(copy);
                h.refresh();
                break;
            }
            case 20: {
                WordAdapter h = ((SuggestCallback) target).owner.wordAdapter;
                ArrayList cached = (ArrayList) h.items;
                List<String> src = (List) payload;
                List<String> copy = src.subList(0, Math.min(src.size(), 20));
                cached.addAll(copy);
                h.refresh();
                break;
            }
            case 21: {
                LinkCallback self = (LinkCallback) target;
                Message msg = (Message) payload;
                ((Bridge) self.owner).receiver.receive(msg);
                break;
            }
            case 22: {
                LinkCallback outer = (LinkCallback) target;
                RemoteState holder = ((RemoteHost) outer.owner).state;
                // The message is kept in the state before the follow-up task is scheduled.
                Message msg = holder.message = (Message) payload;
                CallbackDispatcher task = new CallbackDispatcher(msg, 24);
                holder.handler.schedule(25, task);
                break;
            }
            case 23: {
                LinkCallback outer = (LinkCallback) target;
                Channel extractor = ((RemoteHost) outer.owner).state.channel;
                Session dialog = extractor.current();
                FailureTask arg = new FailureTask(dialog, (Exception) payload, 0);
                extractor.dispatch(dialog, 1030, arg);
                break;
            }
            case 24: {
                LinkCallback outer = (LinkCallback) target;
                Channel extractor = ((RemoteHost) outer.owner).state.channel;
                Session dialog = extractor.current();
                TextTask arg = new TextTask(dialog, (String) payload, 1);
                extractor.dispatch(dialog, 1019, arg);
                break;
            }
            case 25: {
                Runnable task = (Runnable) payload;
                SerialExecutor outer = (SerialExecutor) target;
                // The finally block makes the executor start its next task even if this one
                // throws. The exception still leaves run().
                try {
                    task.run();
                } finally {
                    outer.scheduleNext();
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
                com.bumptech.glide.manager.WallConfig outer = (com.bumptech.glide.manager.WallConfig) target;
                Callback callback = (Callback) payload;
                // Any Throwable is caught here, including Errors, and answered through the
                // callback.
                try {
                    File base = Storage.getFile(0);
                    com.bumptech.glide.manager.WallConfig.download(base);
                    // A missing or zero-length file is handled as no local data.
                    boolean exists = base.exists();
                    if (!exists || base.length() <= 0L) {
                        // No local file: fall back to the configured source url.
                        Source source = Sources.current;
                        String raw = source.url;
                        // TextUtils.isEmpty also covers null, so a null url becomes "".
                        String seedUrl = TextUtils.isEmpty(raw) ? "" : raw;
                        Config replaced = Config.find(seedUrl, 2);
                        outer.setConfig(replaced);
                    } else {
                        com.bumptech.glide.Prefs.put(0, "wall");
                        Bus.get().post(new UpdateEvent(6));
                    }
                    outer.config.update();
                    App.post(new CallbackTask(2, callback));
                } catch (Throwable error) {
                    // A worker stopped by a newer refresh reports nothing.
                    if (Thread.currentThread().isInterrupted()) break;
                    String loc = outer.config.getUrl();
                    // With no url, a plain callback task is posted. Otherwise an ErrorReport
                    // carries the error.
                    if (TextUtils.isEmpty(loc)) {
                        App.post(new CallbackTask(4, callback));
                    } else {
                        App.post(new ErrorReport(callback, error, 3));
                    }
                    error.printStackTrace();
                }
                break;
            }
        }
    }
}
