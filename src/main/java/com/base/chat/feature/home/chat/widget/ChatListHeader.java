/*
 * A RelativeLayout header whose constructors all chain to the three-argument one. That constructor
 * inflates tmd_home_chat_header with attachToRoot set to true, so the layout's views become direct
 * children of this view.
 */
package com.base.chat.feature.home.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.G0kCu.qUvcv.R;

public class ChatListHeader extends RelativeLayout {

    public ChatListHeader(Context context) {
        this(context, null);
    }

    public ChatListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tmd_home_chat_header, this, true);
    }
}
