/*
 * Binds GIF items into the emoji_gif_item cell, showing a bundled drawable or loading a cover
 * image from a URL.
 */
package com.base.chat.widget.emotion;

import android.text.TextUtils;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GifListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class EmojiGifAdapter extends BaseQuickAdapter<GifListResp.GifInfo, BaseViewHolder> {

    public EmojiGifAdapter() {
        super(R.layout.emoji_gif_item);

    }


    @Override
    public void convert(BaseViewHolder holder, GifListResp.GifInfo gifInfo) {
        TmdImageView gifIv = holder.getView(R.id.gifIv);
        // The drawable is used only when resId is positive and there is no cover URL; in every
        // other case loadUrl is called, even with an empty URL.
        if (gifInfo.resId > 0 && TextUtils.isEmpty(gifInfo.coverurl)) {
            gifIv.loadImageResource(gifInfo.resId);
        } else {
            gifIv.loadUrl(gifInfo.coverurl, true);
        }
    }
}
