/*
 * Inflates the shared recent-chat row into itself and fills it from one chat's avatar and name, or
 * hides itself when given null.
 */
package com.base.chat.feature.share.msg.feature.recent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ChatListResp;

import app.download.StringUtils;

/** The chat with oneself, shown above the recent chats; hidden when there is none. */
public class FavoriteListHeader extends FrameLayout {
    public ChatListResp.List favoriteEntity;

    public FavoriteListHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_share_session_recent, this, true);
    }

    public void setFavoriteEntity(ChatListResp.List entity) {
        // The entity is kept even when null, so a null favoriteEntity always means the header is
        // hidden.
        favoriteEntity = entity;
        setVisibility(entity == null ? View.GONE : View.VISIBLE);
        // With null, the views keep whatever they showed last, but they are not visible.
        if (entity != null) {
            ((TmdImageView) findViewById(R.id.tiv_avatar)).loadImage(entity.avatar);
            ((TextView) findViewById(R.id.tv_name)).setText(StringUtils.safeText(entity.name));
        }
    }
}
