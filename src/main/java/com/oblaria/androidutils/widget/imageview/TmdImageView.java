/*
 * Extends WtImageView with aliases used at the call sites. Every url and path loader, including
 * the sized, rounded and cover variants, ends in loadUrl, sometimes after setting a display size
 * or a corner radius first. Resource loaders set the drawable directly, and the animation variants
 * start an animation-list drawable or reset it to its first frame. Corner rounding works through
 * an outline provider that reads the view's bounds each time the outline is asked for.
 */
package com.oblaria.androidutils.widget.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * The app's image view: url loading (from WtImageView) under the names the screens use, plus
 * drawable animation, rounded corners and a display size computed from the picture's own size.
 */
public class TmdImageView extends WtImageView {

    public TmdImageView(Context context) {
        super(context);
    }

    public TmdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TmdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * load, loadAvatar, setAvatarUrl, setImageUrl, setUrl and loadLocal all pass their argument to
     * loadUrl unchanged, so a remote url and a local path get the same handling.
     */
    public void load(String url) {
        loadUrl(url);
    }

    public void loadAvatar(String url) {
        loadUrl(url);
    }

    public void setAvatarUrl(String url) {
        loadUrl(url);
    }

    public void setImageUrl(String url) {
        loadUrl(url);
    }

    public void setUrl(String url) {
        loadUrl(url);
    }

    public void loadLocal(String path) {
        loadUrl(path);
    }

    /** While uploading the cover is still the local file; loadUrl reads both kinds. */
    public void loadCover(String url, boolean uploading) {
        loadUrl(url);
    }

    public void loadWithSize(String url, int width, int height) {
        // The display size is set only when both sides are positive; loadUrlWithSize(url, 0) loads
        // with nothing set here, and nothing set by an earlier call is reset.
        if (width > 0 && height > 0) {
            setDisplaySize(width, height, 1.0f, Integer.MAX_VALUE);
        }
        loadUrl(url);
    }

    /** A square picture of the given side, in pixels. */
    public void loadUrlWithSize(String url, int size) {
        loadWithSize(url, size, size);
    }

    /** Loads url with rounded corners of the given radius, in pixels. */
    public void loadRounded(String url, int placeholderColor, float radius) {
        // The radius is truncated to whole pixels, so 7.9f becomes 7.
        setRadius((int) radius);
        loadUrl(url);
    }

    public void loadImageResource(int resId) {
        setImageResource(resId);
    }

    /** Shows resId; an animation-list drawable runs while animate is true and rests otherwise. */
    public void playAnimation(int resId, boolean animate) {
        setImageResource(resId);
        Drawable drawable = getDrawable();
        // A drawable that is not an animation-list is shown as is. Stopping alone would leave
        // whichever frame was current, so frame 0 is selected to show the first frame at rest.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            if (animate) {
                animation.start();
            } else {
                animation.stop();
                animation.selectDrawable(0);
            }
        }
    }

    public void setAnimResource(int resId, boolean animate) {
        playAnimation(resId, animate);
    }

    public void setDrawable(int resId, boolean animate) {
        playAnimation(resId, animate);
    }

    public void loadDrawable(int resId, boolean animate) {
        playAnimation(resId, animate);
    }

    /** Clips the view to rounded corners of the given radius in px. */
    public void setRadius(final int radius) {
        // The outline reads the view's width and height whenever it is computed, so the corners
        // follow later resizes without another call.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // A radius of zero or less turns clipping off, so the view is drawn unclipped, but the
        // provider set above still replaces any earlier one.
        setClipToOutline(radius > 0);
    }
}
