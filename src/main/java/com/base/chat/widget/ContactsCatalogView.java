/*
 * Draws the sections as equal-height cells down the view and maps a touch's height to one of those
 * cells. touchedIndex is shared by both paths: a touch sets it, drawing colours that cell, and
 * lifting or cancelling clears it. With no sections nothing is drawn and touches are not taken.
 */
package com.base.chat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar (A-Z, # ...) beside a contacts list. It draws the given sections top to
 * bottom; touching or sliding over it reports the section under the finger to the listener,
 * once each time the section changes.
 */
public class ContactsCatalogView extends View {

    public interface OnTouchChangedListener {
        void onTouchChanged(String section);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] sections = new String[0];
    private OnTouchChangedListener listener;
    /**
     * -1 means no cell is touched; setSections resets it so an old index cannot outlive a shorter
     * array.
     */
    private int touchedIndex = -1;

    public ContactsCatalogView(Context context) {
        this(context, null);
    }

    public ContactsCatalogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactsCatalogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11 sp turned into pixels, so it follows the user's font scale.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSections(String[] sections) {
        // null becomes an empty array, so the drawing and touch code never see null.
        this.sections = sections == null ? new String[0] : sections;
        touchedIndex = -1;
        invalidate();
    }

    public void setCatalog(String[] sections) {
        setSections(sections);
    }

    public void setOnTouchChangedListener(OnTouchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) return;
        // Example: a 260 px tall view with 26 sections gives 10 px cells.
        float cell = (float) getHeight() / sections.length;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this baseline puts the text's vertical
        // centre in the middle of its cell.
        float baseline = (cell - fm.bottom - fm.top) / 2f;
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(i == touchedIndex ? Color.parseColor("#3478F6") : Color.DKGRAY);
            canvas.drawText(sections[i], getWidth() / 2f, i * cell + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.length == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 135 in a 260 px view with 26 sections gives 13.5, truncated to 13; a
                // finger slid above or below the view is clamped to the first or last cell.
                int index = (int) (event.getY() / getHeight() * sections.length);
                index = Math.max(0, Math.min(sections.length - 1, index));
                // The listener hears a section only when the finger enters a new cell, not on
                // every move.
                if (index != touchedIndex) {
                    touchedIndex = index;
                    invalidate();
                    if (listener != null) listener.onTouchChanged(sections[index]);
                }
                // Taking the down event keeps the rest of the gesture coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting clears the highlight without telling the listener.
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
