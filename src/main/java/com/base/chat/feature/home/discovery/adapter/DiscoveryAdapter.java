/*
 * Shows discovery entries as rows with a logo, title, optional tag image and description. The
 * constructor attaches the adapter to the given RecyclerView with a vertical LinearLayoutManager,
 * so a caller only needs to construct it and then supply data.
 */
package com.base.chat.feature.home.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.DensityUtils;

public class DiscoveryAdapter extends BaseQuickAdapter<TabDisCoverListResp, BaseViewHolder> {

    public DiscoveryAdapter(RecyclerView recyclerView) {
        super(R.layout.tmd_dicovery_list_item);
        Context context = recyclerView.getContext();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, TabDisCoverListResp item) {
        TmdImageView logoView = (TmdImageView) helper.getView(R.id.icon_logo);
        TmdImageView tagView = (TmdImageView) helper.getView(R.id.icon_tag);
        TextView titleView = (TextView) helper.getView(R.id.tv_title);
        TextView descView = (TextView) helper.getView(R.id.tv_desc);

        logoView.loadUrl(item.logo);
        titleView.setText(item.title);
        // Visibility is set in both branches because a recycled row keeps the state of the item it
        // last showed. An empty or null tag hides the image; otherwise the image loads at 25dp
        // converted to pixels.
        if (!TextUtils.isEmpty(item.tag)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.loadUrlWithSize(item.tag, DensityUtils.dpToPx(25.0f));
        } else {
            tagView.setVisibility(View.GONE);
        }
        descView.setText(item.description);
    }
}
