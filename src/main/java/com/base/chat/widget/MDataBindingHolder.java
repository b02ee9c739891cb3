package com.base.chat.widget;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/** A list row made from a data binding: the row's view is the binding's root. */
public class MDataBindingHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private final B binding;

    /**
     * The binding's root becomes the row's itemView; the binding stays with the holder.
     */
    public MDataBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }
}
