/*
 * Header view whose single text line is bound through SingleTextBinding from header_num_count and
 * starts out empty.
 */
package com.base.chat.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.G0kCu.qUvcv.R;

import androidx.databinding.DataBindingUtil;

import app.binding.SingleTextBinding;

public class NumCountHeader extends RelativeLayout {


    /**
     * The shorter constructors chain to the three-argument one, so the binding is always inflated.
     */
    public NumCountHeader(Context context) {
        this(context, null);
    }

    public NumCountHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NumCountHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view; the binding must be set before clearCenterText, which reads it.
        binding = (SingleTextBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_num_count, this, true);
        clearCenterText();
    }


    public final void clearCenterText() {
        binding.textView.setText("");
    }


    public void setCenterText(CharSequence centerText) {
        binding.textView.setText(centerText);
    }


    /**
     * Set only in the constructor and used by both text setters.
     */
    public SingleTextBinding binding;

}
