/*
 * Builds a StateListDrawable from a Builder's colours and sets it as the view's background, using
 * one oval GradientDrawable for each state. Only the keys STATE_NORMAL and STATE_PRESSED are read,
 * and colours stored under any other key are ignored.
 */
package app.utils.common.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Paints a view's background as an oval filled with a colour per state. State 0 is the normal
 * state, state 1 the pressed one.
 */
public final class ViewStyleUtils {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PRESSED = 1;

    private ViewStyleUtils() {
    }

    public static void apply(View view, Builder builder) {
        StateListDrawable background = new StateListDrawable();
        int pressed = builder.colors.indexOfKey(STATE_PRESSED);
        // The pressed entry goes in first because a StateListDrawable uses the first entry that
        // matches, and the empty normal set matches every state. With only a normal colour, the
        // oval also shows when pressed. With only a pressed colour, nothing shows when the view is
        // not pressed.
        if (pressed >= 0) {
            background.addState(new int[]{android.R.attr.state_pressed}, oval(builder.colors.valueAt(pressed)));
        }
        // indexOfKey is negative when that state was never given a colour, and then no entry is
        // added.
        int normal = builder.colors.indexOfKey(STATE_NORMAL);
        if (normal >= 0) {
            background.addState(new int[]{}, oval(builder.colors.valueAt(normal)));
        }
        view.setBackground(background);
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public static class Builder {
        /**
         * Holds one colour per state key; setting the same key again replaces the colour.
         */
        private final SparseIntArray colors = new SparseIntArray();

        /** Forgets every colour set so far. */
        public Builder reset() {
            colors.clear();
            return this;
        }

        public Builder setColor(int state, int color) {
            colors.put(state, color);
            return this;
        }
    }
}
