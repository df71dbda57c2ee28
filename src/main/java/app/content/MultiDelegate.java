/*
 * Bundles many unrelated callback roles into one class: the constructor used and the index decide
 * which role an instance plays and what object it keeps in value. Each interface method casts
 * value to the type its role expects, so calling a method meant for another role fails with
 * ClassCastException. Roles include a header accumulator whose value is a nested delegate holding
 * a map from names to value lists, an XML manifest parser, a content-provider query and close
 * pair, a ContentInfo wrapper, window-insets handlers, a pager step-back action and a database
 * driver.
 */
package app.content;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.fongmi.android.tv.App;
import com.google.android.material.appbar.AppBarLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import views.InsetsSnapshot;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Multi-purpose callback target: {@link #index} selects the role of the instance and
 * {@link #value} holds the object that role works on.
 */
public class MultiDelegate implements app.binding.FragmentBinding, accessibility.NodeSource, sqlite.DbDriver, views.InsetsListener, contracts.QueryWrapper, loader.LoadCallback, callbacks.ResultCallback, loader.LoadObserver, views.ViewCommand {
    /**
     * After construction, only onApplyInsets and toString switch on index; the constructors also
     * switch on it to choose what to store in value.
     */
    public int index;
    public Object value;

    /**
     * Leaves value null; the header role uses such an inner instance, and addHeader fills its
     * value on first use.
     */
    public MultiDelegate(int index, boolean unused) {
        this.index = index;
    }

    /**
     * Throws ClassCastException for a view that is not a ProgressBar; getRoot later hands back
     * that same view.
     */
    public static MultiDelegate forView(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new MultiDelegate((Object) (ProgressBar) view, 9);
    }

    /**
     * Returns null once the referenced Context has been garbage-collected, because
     * WeakReference.get does.
     */
    public static Context currentContext() {
        return (Context) ((WeakReference) holder.ContextHolder.instance.value).get();
    }

    // Names are normalized; values of one name are collected lazily in a list builder.
    public void addHeader(String rawName, String rawValue) {
        // Both name and value are trimmed, and the name is canonicalized, so differently spaced or
        // cased spellings can land in one group.
        String name = stream.HeaderSet.canonicalName(rawName.trim());
        String headerValue = rawValue.trim();
        MultiDelegate target = (MultiDelegate) this.value;
        CollectionChecks.checkEntryNotNull(name, headerValue);
        CompactMap headers = (CompactMap) target.value;
        // The header map is created lazily, on the first header added.
        if (headers == null) {
            headers = CompactMap.create();
            target.value = headers;
        }
        ListBuilder values = (ListBuilder) headers.get(name);
        if (values == null) {
            values = ListFactory.newBuilder(4);
            CompactMap current = (CompactMap) target.value;
            if (current == null) {
                current = CompactMap.create();
                target.value = current;
            }
            current.put(name, values);
        }
        // Repeated names append rather than replace, so every value is kept in insertion order.
        values.add(headerValue);
    }

    /**
     * No virtual nodes are exposed: lookups return null and actions report false.
     */
    public accessibility.NodeInfo getItem(int virtualViewId) {
        return null;
    }

    @Override
    public Object openConnection(Uri uri, streams.SourceInputStream inputStream) throws errors.ParsingFailure {
        try {
            // value must be the factory stored by the index-14 constructor; each call gets a fresh
            // parser, and a null encoding lets the parser detect it from the stream.
            XmlPullParser parser = ((XmlPullParserFactory) this.value).newPullParser();
            parser.setInput(inputStream, null);
            return (manifest.Manifest) new manifest.ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw errors.ParsingFailure.malformed(null, e);
        }
    }

    public stream.HeaderSet toBuilder() {
        // Meaningful for the index-16 header role, whose nested delegate holds the accumulated
        // headers.
        return new stream.HeaderSet(this);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        // The client is null when the Context/Uri constructor found no provider for the URI; both
        // query and close tolerate that.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // selectionArgs supplies the argument bound to the single placeholder in the fixed
            // selection.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onProgress(loader.Loadable loadable, long elapsedMs, long durationMs, int retryCount) {
    }

    @Override
    public void close() {
        // value is not cleared after release.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public View getRoot() {
        return (ProgressBar) this.value;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public void handleDecodeSucceeded(widget.DecodeResult result) {
        // Pauses scanning and signals the user first, then posts a DeferredTask carrying the
        // result to the main view's queue, so the result is handled later on that view's thread.
        widget.CaptureHost host = (widget.CaptureHost) this.value;
        host.capture.scanner.pause();
        host.beepManager.playBeepSoundAndVibrate();
        host.mainView.post(new tasks.DeferredTask(this, result, 5));
    }

    @Override
    public android.view.ContentInfo getContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        switch (this.index) {
            case 8:
                // Index 8, sheet dialog: the previous handler is unregistered before it is
                // replaced, and the contains check stops the new handler from being registered
                // twice.
                sheet.SheetDialog dialog = (sheet.SheetDialog) this.value;
                sheet.EdgeToEdgeHandler previousHandler = dialog.edgeToEdgeHandler;
                if (previousHandler != null) {
                    dialog.behavior.callbacks.remove(previousHandler);
                }
                dialog.edgeToEdgeHandler = new sheet.EdgeToEdgeHandler(dialog.sheetView, insets);
                dialog.edgeToEdgeHandler.attachWindow(dialog.getWindow());
                sheet.EdgeToEdgeHandler currentHandler = dialog.edgeToEdgeHandler;
                ArrayList callbacks = dialog.behavior.callbacks;
                if (!callbacks.contains(currentHandler)) {
                    callbacks.add(currentHandler);
                }
                return insets;
            default:
                // Default, app bar: insets are kept only when the bar fits system windows, else
                // null. Work happens only on a change: drawing is skipped when there is no
                // status-bar foreground or the top inset is 0 or less, and a relayout is
                // requested. Both branches return insets unconsumed.
                AppBarLayout appBarLayout = (AppBarLayout) this.value;
                InsetsSnapshot newInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.lastInsets, newInsets)) {
                    appBarLayout.lastInsets = newInsets;
                    appBarLayout.setWillNotDraw(appBarLayout.statusBarForeground == null || appBarLayout.getTopInset() <= 0);
                    appBarLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public boolean perform(View view) {
        // Steps back one page: current item 3 targets 2. The index is read from the view argument,
        // while the move goes to the stored pager and happens only if user input is enabled; the
        // result is true either way.
        int previousItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = ((pager.PageAccessibility) this.value).viewPager;
        if (viewPager2.mUserInputEnabled) {
            viewPager2.setCurrentItemInternal(previousItem);
        }
        return true;
    }

    @Override
    public void onComplete(loader.Loadable loadable, long elapsedMs, long durationMs) {
        // Only casts the loadable, so a non-DataLoadable throws ClassCastException; onDone does
        // the same.
        stream.DataLoadable dataLoadable = (stream.DataLoadable) loadable;
    }

    public accessibility.NodeInfo findFocusedItem(int focus) {
        return null;
    }

    @Override
    public loadresult.LoadErrorDecision onFailure(loader.Loadable loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        stream.DataLoadable dataLoadable = (stream.DataLoadable) loadable;
        if (!((stream.StreamSession) this.value).closed) {
            session.SessionListener listener = ((stream.StreamSession) this.value).kind;
        }
        // Every failure stops the load, whatever the error or the error count.
        return loader.LoadDecisions.STOP;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    // Each entry is a "name: value" line.
    public void addHeaders(List lines) {
        // Splits at the first colon plus at most one whitespace character; the limit of 2 keeps
        // later colons, so "Range: npt=0:10" gives "Range" and "npt=0:10". Lines without a colon
        // are skipped.
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            String[] split = line.split(":\\s?", 2);
            if (split.length == 2) {
                addHeader(split[0], split[1]);
            }
        }
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public void onDone(loader.Loadable loadable, long elapsedMs, long durationMs, boolean released) {
        stream.DataLoadable dataLoadable = (stream.DataLoadable) loadable;
    }

    @Override
    public void onHeaders(List points) {
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.value).getClip();
    }

    @Override
    public sqlite.DbConnection open(String fileName) {
        // fileName goes only to the null check; the connection always wraps the helper's
        // getDatabase result, whatever name is passed.
        args.ArgChecks.checkNotNull(fileName, "fileName");
        return new dbadapter.DatabaseConnection(((dbhelper.OpenHelper) this.value).getDatabase());
    }

    @Override
    public String toString() {
        // Only index 20 gets a custom form, wrapping the ContentInfo's own string.
        switch (this.index) {
            case 20:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public MultiDelegate(Object value, int index) {
        this.index = index;
        this.value = value;
    }

    public MultiDelegate(View view, int index) {
        this.index = index;
        // Index 21 chooses an insets controller by platform level (R and above versus older). Any
        // other index builds a dialog on the current activity, and the view must also be a
        // DialogInterface.OnDismissListener, or the cast after value is set throws.
        switch (index) {
            case 21:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    views.InsetsControllerApi30 controller = new views.InsetsControllerApi30(view, 25);
                    controller.view = view;
                    this.value = controller;
                    return;
                } else {
                    this.value = new widget.InsetsControllerLegacy(view, 25);
                    return;
                }
            default:
                Dialog dialog = new app.alert.DialogBuilder(App.instance.activity).setView(view).create();
                this.value = dialog;
                dialog.setOnDismissListener((DialogInterface.OnDismissListener) view);
                return;
        }
    }

    public MultiDelegate(dbhelper.OpenHelper openHelper) {
        // index is assigned before the null check, so it is set even when the check rejects the
        // helper.
        index = 4;
        args.ArgChecks.checkNotNull(openHelper, "openHelper");
        this.value = openHelper;
    }

    public MultiDelegate(String userAgent, String sessionId, int sequence) {
        // this(16) creates the nested header holder; then User-Agent, CSeq (sequence 3 becomes
        // "3") and, when sessionId is non-null, Session are added in that order.
        this(16);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    public MultiDelegate(int index) {
        this.index = index;
        switch (index) {
            case 13:
                this.value = new HashMap();
                new HashMap();
                return;
            case 14:
                try {
                    this.value = XmlPullParserFactory.newInstance();
                    return;
                } catch (XmlPullParserException e) {
                    // A factory creation failure surfaces as an unchecked exception from the
                    // constructor.
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
            case 15:
            default:
                // Index 15 and any index without its own case get an accessibility node provider
                // chosen by platform level (O and above versus older), built around this instance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.value = new accessibility.NodeProviderApi26(this);
                    return;
                } else {
                    this.value = new accessibility.NodeProviderLegacy(this);
                    return;
                }
            case 16:
                // The inner delegate starts with a null value, which addHeader replaces with the
                // header map.
                this.value = new MultiDelegate(0, false);
                return;
            case 19:
                this.value = new HashSet();
                return;
        }
    }

    public MultiDelegate(Context context, Uri uri) {
        index = 15;
        // Stores null when no provider matches the URI; query and close check for that.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public MultiDelegate(android.view.ContentInfo contentInfo) {
        index = 20;
        // Fails fast with NullPointerException when contentInfo is null.
        contentInfo.getClass();
        this.value = contentInfo;
    }
}
