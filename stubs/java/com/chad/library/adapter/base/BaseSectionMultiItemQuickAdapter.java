/*
 * Section headers bind through convertHead alone: unlike 2.x, they get no item click or long-click
 * listener, and in a grid they take one cell instead of the full width.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

/**
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x sectioned multi-type adapter (2.x is not
 * served): header rows use the section layout and convertHead, the others their type's layout.
 */
public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    public static final int SECTION_HEADER_VIEW = 0x00000444;
    private final int sectionHeadResId;

    public BaseSectionMultiItemQuickAdapter(int sectionHeadResId, List<T> data) {
        super(data);
        this.sectionHeadResId = sectionHeadResId;
    }

    public abstract void convertHead(K helper, T item);

    @Override
    public int getDefItemViewType(int position) {
        return getData().get(position).isHeader ? SECTION_HEADER_VIEW : super.getDefItemViewType(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != SECTION_HEADER_VIEW) return super.onCreateViewHolder(parent, viewType);
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(sectionHeadResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != SECTION_HEADER_VIEW) {
            super.onBindViewHolder(holder, position);
            return;
        }
        holder.adapter = this;
        convertHead(holder, getData().get(position - getHeaderLayoutCount()));
    }
}
