/*
 * A RelativeLayout that, in its constructor, inflates the SMS code layout into itself through data
 * binding and exposes the resulting binding. The shorter constructors chain to the three-argument
 * one with null attributes and style 0, so every construction path inflates exactly once.
 */
package com.oblaria.androidutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.DialogTypes;
import app.shared.core.databinding.DialogSmsCodeBinding;

public class TmdDialogSmsCodeEt extends RelativeLayout {

    public final DialogSmsCodeBinding binding;

    public TmdDialogSmsCodeEt(Context context) {
        this(context, null);
    }

    public TmdDialogSmsCodeEt(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TmdDialogSmsCodeEt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated views become children of this layout.
        binding = (DialogSmsCodeBinding) DataBindingUtil.inflate(LayoutInflater.from(context), DialogTypes.SMS_CODE, this, true);
    }

    public DialogSmsCodeBinding getBinding() {
        return this.binding;
    }
}
