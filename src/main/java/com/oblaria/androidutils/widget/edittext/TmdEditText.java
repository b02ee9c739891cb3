/*
 * Adds nothing to AppCompatEditText beyond the constructor used when it is inflated from a layout.
 */
package com.oblaria.androidutils.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class TmdEditText extends AppCompatEditText {
    public TmdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
