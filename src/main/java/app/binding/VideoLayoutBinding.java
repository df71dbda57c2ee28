/*
 * Wraps the views of two different video player layouts behind one set of field names. The
 * constructor that is called fixes layoutType: the first builds layout 1 around a
 * CoordinatorLayout root, and the second builds layout 0 around any View root. Fields are typed as
 * View, ViewGroup, TextView or Object so that the unlike widgets of both layouts fit the same
 * slot. Callers need to read layoutType first and then cast a field to the widget it really holds
 * in that layout, since one name can hold unrelated widgets in the two layouts.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import app.extra.ExtraBinding;

import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.textview.MaterialTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class VideoLayoutBinding implements ViewBinding {

    // Tells which of the two layouts this binding holds: 0 or 1.
    public final int layoutType;
    public final View rootView;
    public final LinearLayout container;
    public final View lockButton;
    public final View header;
    public final View controlPanel;
    public final TextView titleText;
    public final View qualityButton;
    public final View speedContainer;
    public final TextView timeText;
    public final View progressLayout;
    public final ImageView coverImage;
    public final View speedView;
    public final TextView titleView;
    public final View progressView;
    /**
     * Typed as Object because layout 1 passes a LinearLayout here while layout 0 passes a
     * DanmakuBinding, so check layoutType before casting.
     */
    public final Object danmakuBinding;
    public final View subtitleView;
    /**
     * Holds an ImageView in layout 1 and an ExtraBinding in layout 0.
     */
    public final Object extraBinding;
    public final View loadingView;
    /**
     * ViewGroup covers a LinearLayout in layout 1 and a RecyclerView in layout 0. bottomBar and
     * topBar are typed the same way for the same reason.
     */
    public final ViewGroup progressContainer;
    public final View nextButton;
    public final ViewGroup bottomBar;
    /**
     * Holds an ImageView in layout 1 but a PlayerView in layout 0, so the name says nothing about
     * the widget; go by layoutType.
     */
    public final View castButton;
    public final View replayButton;
    public final View errorView;
    public final ViewGroup topBar;
    public final View lockContainer;
    public final View playerView;
    /**
     * Holds a TextView in layout 1 and a ControlsBinding in layout 0.
     */
    public final Object controlsBinding;

    /**
     * Builds layout 1. It sets layoutType to 1 so that getRoot's cast of the CoordinatorLayout
     * root holds, and it stores every argument in the field of the same name.
     */
    public VideoLayoutBinding(CoordinatorLayout rootView, LinearLayout container, TextView lockButton, LinearLayout header, LinearLayout controlPanel, TextView titleText, LinearLayout qualityButton, LinearLayout speedContainer, TextView timeText, LinearLayout progressLayout, ImageView coverImage, ImageView speedView, TextView titleView, LinearLayout progressView, LinearLayout danmakuBinding, TextView subtitleView, ImageView extraBinding, ImageView loadingView, LinearLayout progressContainer, TextView nextButton, LinearLayout bottomBar, ImageView castButton, ImageView replayButton, TextView errorView, LinearLayout topBar, ImageView lockContainer, ImageView playerView, TextView controlsBinding) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.container = container;
        this.lockButton = lockButton;
        this.header = header;
        this.controlPanel = controlPanel;
        this.titleText = titleText;
        this.qualityButton = qualityButton;
        this.speedContainer = speedContainer;
        this.timeText = timeText;
        this.progressLayout = progressLayout;
        this.coverImage = coverImage;
        this.speedView = speedView;
        this.titleView = titleView;
        this.progressView = progressView;
        this.danmakuBinding = danmakuBinding;
        this.subtitleView = subtitleView;
        this.extraBinding = extraBinding;
        this.loadingView = loadingView;
        this.progressContainer = progressContainer;
        this.nextButton = nextButton;
        this.bottomBar = bottomBar;
        this.castButton = castButton;
        this.replayButton = replayButton;
        this.errorView = errorView;
        this.topBar = topBar;
        this.lockContainer = lockContainer;
        this.playerView = playerView;
        this.controlsBinding = controlsBinding;
    }

    @Override
    public final View getRoot() {
        // Layout 0 returns the root as the plain View it was given. Any other value casts to
        // CoordinatorLayout, which holds because only the layout 1 constructor sets a non-zero
        // type.
        switch (layoutType) {
            case 0:
                return rootView;
            default:
                return (CoordinatorLayout) rootView;
        }
    }

    /**
     * Builds layout 0. It sets layoutType to 0 so that getRoot never casts the root, which may be
     * any View. Arguments go to same-named fields, with the nested bindings stored in the Object
     * slots.
     */
    public VideoLayoutBinding(View rootView, MaterialTextView header, MaterialTextView controlPanel, LinearLayout container, DanmakuBinding danmakuBinding, DanmakuView subtitleView, MaterialTextView titleText, ExtraBinding extraBinding, MaterialTextView qualityButton, RecyclerView loadingView, PlayerView castButton, RecyclerView progressContainer, IjkVideoView replayButton, MaterialTextView speedContainer, MaterialTextView timeText, MaterialTextView progressLayout, ProgressLayout errorView, RecyclerView nextButton, MaterialTextView speedView, RecyclerView bottomBar, MaterialTextView titleView, ImageView coverImage, NestedScrollView topBar, MaterialTextView progressView, View lockButton, SwipeRefreshLayout lockContainer, FrameLayout playerView, ControlsBinding controlsBinding) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.header = header;
        this.controlPanel = controlPanel;
        this.container = container;
        this.danmakuBinding = danmakuBinding;
        this.subtitleView = subtitleView;
        this.titleText = titleText;
        this.extraBinding = extraBinding;
        this.qualityButton = qualityButton;
        this.loadingView = loadingView;
        this.castButton = castButton;
        this.progressContainer = progressContainer;
        this.replayButton = replayButton;
        this.speedContainer = speedContainer;
        this.timeText = timeText;
        this.progressLayout = progressLayout;
        this.errorView = errorView;
        this.nextButton = nextButton;
        this.speedView = speedView;
        this.bottomBar = bottomBar;
        this.titleView = titleView;
        this.coverImage = coverImage;
        this.topBar = topBar;
        this.progressView = progressView;
        this.lockButton = lockButton;
        this.lockContainer = lockContainer;
        this.playerView = playerView;
        this.controlsBinding = controlsBinding;
    }

}
