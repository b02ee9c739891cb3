package com.oblaria.audiorecord;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel that holds the voice-recording controls of the chat input; the controls are its
 * children in the layout.
 */
public class TmdAudioLayout extends FrameLayout {

    public TmdAudioLayout(Context context) {
        super(context);
    }

    public TmdAudioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passes the style attribute straight to FrameLayout; no attributes of its own are read.
     */
    public TmdAudioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
