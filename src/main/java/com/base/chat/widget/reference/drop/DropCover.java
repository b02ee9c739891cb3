package com.base.chat.widget.reference.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen layer over the main screen on which an unread badge is dragged.
 */
public class DropCover extends View {
    /**
     * A plain View with no behaviour of its own.
     */
    public DropCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
