package com.base.webrtclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places children inside a rectangle given as percentages of its own bounds; default 0/0/100/100
 * fills everything.
 */
public class PercentFrameLayout extends ViewGroup {
    public int heightPercent = 100;
    public int leftPercent = 0;
    public int topPercent = 0;
    public int widthPercent = 100;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PercentFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        int i5 = i3 - i;
        int i6 = i4 - i2;
        // Integer division rounds down, e.g. 33% of 1080 px gives 356, not 356.4.
        int i7 = (this.widthPercent * i5) / 100;
        int i8 = (this.heightPercent * i6) / 100;
        int i9 = i + ((this.leftPercent * i5) / 100);
        int i10 = i2 + ((this.topPercent * i6) / 100);
        // Center each visible child inside the percentage-defined area
        for (int i11 = 0; i11 < getChildCount(); i11++) {
            View childAt = getChildAt(i11);
            if (childAt.getVisibility() != 8) {
                int measuredWidth = childAt.getMeasuredWidth();
                int measuredHeight = childAt.getMeasuredHeight();
                // A child larger than the area gets a negative offset, so it overflows evenly on
                // both sides.
                int i12 = ((i7 - measuredWidth) / 2) + i9;
                int i13 = ((i8 - measuredHeight) / 2) + i10;
                childAt.layout(i12, i13, measuredWidth + i12, measuredHeight + i13);
            }
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        // With an UNSPECIFIED spec this falls back to Integer.MAX_VALUE, and widthPercent * size
        // below then overflows.
        int defaultSize = getDefaultSize(Integer.MAX_VALUE, i);
        int defaultSize2 = getDefaultSize(Integer.MAX_VALUE, i2);
        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(defaultSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(defaultSize2, View.MeasureSpec.EXACTLY));
        // Children may be at most the percentage area, e.g. 50% of 1000 px gives AT_MOST 500.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec((this.widthPercent * defaultSize) / 100, View.MeasureSpec.AT_MOST);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec((defaultSize2 * this.heightPercent) / 100, View.MeasureSpec.AT_MOST);
        for (int i3 = 0; i3 < getChildCount(); i3++) {
            View childAt = getChildAt(i3);
            if (childAt.getVisibility() != 8) {
                childAt.measure(makeMeasureSpec, makeMeasureSpec2);
            }
        }
    }
}
