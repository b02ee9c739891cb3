/*
 * Grid adapter for the user's GIFs. It can number tapped items in tap order and report their ids
 * in that order.
 */
package com.base.chat.feature.session.gif.adapter;

import android.text.TextUtils;

import com.G0kCu.qUvcv.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GifListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * My GIFs in a grid, the "add" tile first. In manage mode a tap marks a GIF (number: its place in
 * the choice, 0 not chosen); marked ones show faded.
 */
public class GifManagerAdapter extends BaseQuickAdapter<GifListResp.GifInfo, BaseViewHolder> {
    /**
     * The last number handed out. Only setManage resets it, so numbers keep rising while choices
     * change.
     */
    private int chosen;

    public GifManagerAdapter() {
        super(R.layout.emoji_gif_item);
    }

    @Override
    public void convert(BaseViewHolder holder, GifListResp.GifInfo gifInfo) {
        TmdImageView gifIv = holder.getView(R.id.gifIv);
        // A bundled resource is shown only when there is no cover URL.
        if (gifInfo.resId > 0 && TextUtils.isEmpty(gifInfo.coverurl)) {
            gifIv.loadImageResource(gifInfo.resId);
        } else {
            gifIv.loadUrl(gifInfo.coverurl, true);
        }
        holder.itemView.setAlpha(gifInfo.number > 0 ? 0.4f : 1f);
    }

    public void setManage(boolean manage) {
        chosen = 0;
        for (GifListResp.GifInfo gif : getData()) {
            gif.isManage = manage;
            gif.number = 0;
        }
        notifyDataSetChanged();
    }

    public void toggle(GifListResp.GifInfo gif) {
        // E.g. tapping A, B and C gives 1, 2 and 3; untapping B and tapping it again gives 4, so
        // chosenIds returns A, C, B.
        gif.number = gif.number > 0 ? 0 : ++chosen;
        notifyDataSetChanged();
    }

    /** The ids of the GIFs chosen, in the order chosen. */
    public List<String> chosenIds() {
        List<GifListResp.GifInfo> marked = new ArrayList<>();
        for (GifListResp.GifInfo gif : getData()) if (gif.number > 0) marked.add(gif);
        // Numbers are distinct, so the sort restores the exact order of choice.
        marked.sort((a, b) -> a.number - b.number);
        List<String> ids = new ArrayList<>();
        for (GifListResp.GifInfo gif : marked) ids.add(gif.id);
        return ids;
    }
}
