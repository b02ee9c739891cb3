/*
 * Floating, draggable icon shared as one static instance, built on the application context from
 * the tmd_drag_layout layout. A press shows the background hint and shrinks the icon; a drag moves
 * it, clamped inside the content area and below the status bar; a release slides it to the nearer
 * side edge and then saves its position through DebugViewPrefs. A tap opens the read URL from
 * DiscoveryPrefs in TmdWebActivity, and the cancel icon hides the view and clears those read keys.
 * The saved position is restored after every attach and configuration change.
 */
package com.base.chat.widget.drag;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.TouchUtils;
import com.blankj.utilcode.util.Utils;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.chat.util.DebugViewPrefs;
import app.chat.util.DragLayoutInstaller;
import app.common.core.listener.ClickListener;
import app.discovery.DiscoveryPrefs;

public class DragLayout extends RelativeLayout  {

    /**
     * Built when the class loads, so DragLayoutInstaller.getApplication() must already return a
     * context before this class is first touched.
     */
    public static final DragLayout instance = new DragLayout();

    public DragLayout() {
        super(DragLayoutInstaller.getApplication());
        inflate(getContext(), R.layout.tmd_drag_layout, this);
        View dragBg = findViewById(R.id.dragBgFL);
        TouchUtils.setOnTouchListener(this, new TouchUtils.OnTouchUtilsListener() {
            // These sizes are captured in onDown and reused by onMove and slideToEdge, so a drag
            // always uses the bounds measured at its own press.
            public int contentWidth, minY;
            public int contentHeight;
            public int viewWidth, viewHeight;

            @Override
            public boolean onDown(View view, int x, int y, MotionEvent event) {
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                View content = view.getRootView().findViewById(android.R.id.content);
                contentWidth = content.getWidth();
                contentHeight = content.getHeight();
                minY = BarUtils.getStatusBarHeight();
                // The background is only animated in when it is hidden, dropping from one full
                // height above into place with a one-second bounce.
                if (dragBg != null && (dragBg.getVisibility() == View.GONE || dragBg.getVisibility() == View.INVISIBLE)) {
                    dragBg.setVisibility(View.VISIBLE);
                    ObjectAnimator transY = ObjectAnimator.ofFloat(dragBg, "translationY", -1 * dragBg.getHeight(), 0f).setDuration(1000);
                    transY.setInterpolator(new BounceInterpolator());
                    transY.start();
                }
                scaleView(view, true);
                return true;
            }

            @Override
            public boolean onMove(View view, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
                // Clamps X to the range 0 to contentWidth - viewWidth, e.g. width 1080, icon 200,
                // wanted 1000 gives 880, and -30 gives 0.
                view.setX(Math.min(Math.max(0, view.getX() + dx), contentWidth - viewWidth));
                // The top bound is the status bar height, so the icon cannot be dragged under it.
                view.setY(Math.min(Math.max(minY, view.getY() + dy), contentHeight - viewHeight));
                // Any movement hides the background hint that the press showed.
                if (dragBg != null && dragBg.getVisibility() == View.VISIBLE) {
                    dragBg.setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public boolean onStop(View view, int direction, int x, int y, int dx, int dy, int totalX, int totalY, MotionEvent event) {
                slideToEdge(view);
                scaleView(view, false);
                return true;
            }

            public final void scaleView(View view, boolean zoomOut) {
                // Shrinks to 90% while pressed and goes back to full size on release, each in 100
                // ms.
                float scale = zoomOut ? 0.9f : 1;
                view.animate().scaleX(scale).scaleY(scale).setDuration(100).start();
            }

            public final void slideToEdge(View view) {
                ViewPropertyAnimator animator = view.animate().setInterpolator(new DecelerateInterpolator());
                // Compares the icon's centre with the content centre: with width 1080, icon 200 at
                // x 600, the centre is 700, which is more than 540, so translationX goes to 880;
                // otherwise it goes to 0.
                animator.translationX(view.getX() + viewWidth / 2f > (contentWidth / 2f) ? contentWidth - viewWidth : 0)
                        .setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Saving waits for the slide to end, so the snapped position is stored and
                        // not the release point.
                        savePosition();
                    }
                }).start();
            }
        });
        setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // The URL is read on every tap, so changes to the prefs apply without rebuilding
                // the view.
                String readUrl = DiscoveryPrefs.getReadUrl();
                TmdWebActivity.launch(view.getContext(), view, readUrl);
            }
        });
        findViewById(R.id.cancelIconIv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the shared instance and also clears the read keys, so the entry is dropped
                // and not just hidden.
                instance.setVisibility(View.GONE);
                if (dragBg != null && dragBg.getVisibility() == View.VISIBLE) {
                    dragBg.setVisibility(View.GONE);
                }
                DiscoveryPrefs.clearReadKeys();
            }
        });
    }

    public static DragLayout getInstance() {
        return instance;
    }

    public static void setVisibility(boolean visible) {
        if (instance == null) {
            return;
        }
        // Maps the boolean to VISIBLE or GONE on the shared instance.
        DragLayout.instance.setVisibility(visible ? View.VISIBLE : GONE);
    }

    public final void savePosition() {
        // A position of exactly 0,0 is never written, so the value saved before stays in place;
        // the coordinates are cut to int.
        if (getX() != 0f || getY() != 0f) {
            DebugViewPrefs.setX(this, (int) getX());
            DebugViewPrefs.setY(this, (int) getY());
        }
    }

    public void refreshIcon() {
        // Nothing is loaded when there is no logo; the cast needs dragIconIv to be a TmdImageView.
        if (DiscoveryPrefs.getReadLogo()!=null) {
            ImageView imageView = (ImageView) findViewById(R.id.dragIconIv);
            ((TmdImageView) imageView).loadRounded(DiscoveryPrefs.getReadLogo(), ContextCompat.getColor(Utils.getApp(), R.color.transparent), 0f);
        }
    }

    public final void adjustPosition() {
        // Posted so it runs after layout, once the content and icon widths are known.
        post(new Runnable() {
            @Override
            public void run() {
                View content = getRootView().findViewById(android.R.id.content);
                if (content == null) {
                    return;
                }
                DragLayout.this.setX(DebugViewPrefs.getX(DragLayout.this));
                // The Y lookup gets a third of the content height as its second argument, e.g. 600
                // for a content height of 1800.
                DragLayout.this.setY(DebugViewPrefs.getY(DragLayout.this, content.getHeight() / 3));
                // 放到合适的边缘?
                DragLayout.this.setX(DragLayout.this.getX() + DragLayout.this.getWidth() / 2f > content.getWidth() / 2f ? content.getWidth() - getWidth() : 0);
            }
        });
    }

    /**
     * Last resource set through setIconId; only read back by getIconId.
     */
    public int iconId;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        ((ImageView) findViewById(R.id.dragIconIv)).setImageResource(iconId);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach restores the saved position and snaps it to an edge.
        adjustPosition();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The content size can change with the configuration, so the position is worked out again.
        adjustPosition();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Saves on detach so the next attach can restore the spot.
        savePosition();
    }
}
