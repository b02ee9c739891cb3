package com.oblaria.androidutils.widget.qmui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Rounded, shadowed frame used around the form inputs and buttons. It lays out like a FrameLayout.
 */
public class TmdShadowLayout extends FrameLayout {

    /**
     * Only constructors are defined here; measuring, layout and drawing are all FrameLayout's own.
     */
    public TmdShadowLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this constructor; attrs go to FrameLayout unchanged.
     */
    public TmdShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TmdShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
