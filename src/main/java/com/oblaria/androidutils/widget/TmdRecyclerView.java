/*
 * A RecyclerView whose height can be capped by the maxHeight XML attribute. The constructor reads
 * the cap once, and onMeasure swaps the parent's height constraint for an AT_MOST limit whenever
 * the cap is positive.
 */
package com.oblaria.androidutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.StyleIds;

public class TmdRecyclerView extends RecyclerView {

    /**
     * Zero means no cap.
     */
    public int maxHeight = 0;

    public TmdRecyclerView(Context context) {
        this(context, null);
    }

    public TmdRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmdRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleIds.TmdRecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, which yield negative
        // constants that onMeasure treats as no cap.
        maxHeight = styledAttributes.getLayoutDimension(StyleIds.TmdRecyclerView_maxHeight, maxHeight);
        styledAttributes.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With maxHeight 600 px the list grows with its content up to 600 px. The parent's own
        // height spec is replaced rather than combined.
        int newHeightSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;

        super.onMeasure(widthSpec, newHeightSpec);
    }
}
