/*
 * Foreground color span that adds no behavior, so its own class marks these spans apart from plain
 * ones.
 */
package com.base.chat.widget.ateditview;

import android.text.style.ForegroundColorSpan;

public class AtUserForegroundColorSpan extends ForegroundColorSpan {
    public AtUserForegroundColorSpan(int color) {
        super(color);
    }
}
