// Stands in for QMUI's round button (com.qmuiteam:qmui 2.0.1): not on the class path, and its POM
// pulls material 1.4, which this aapt can't link.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button with a solid rounded background (radius half the height, as QMUI's default). The colour
 * is the android:background colour given in the layout, or a plain blue.
 */
public class QMUIRoundButton extends AppCompatButton {
    private final GradientDrawable shape = new GradientDrawable();

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable given = getBackground();
        // QMUI attributes such as qmui_backgroundColor and qmui_radius are ignored here; QMUI
        // reads them from the layout.
        shape.setColor(given instanceof ColorDrawable ? ((ColorDrawable) given).getColor() : Color.parseColor("#3478F6"));
        setBackground(shape);
        setAllCaps(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shape.setCornerRadius(h / 2f);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
