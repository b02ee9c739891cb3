/*
 * A RelativeLayout header that inflates the recent-share header layout into itself through data
 * binding. The one- and two-argument constructors chain to the three-argument one, so inflation
 * runs once per instance, and the returned binding is held only in a local.
 */
package com.base.chat.feature.share.friend.feature.recent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.chat.app.R;

import app.binding.TopTipAltBaseBinding;

public class RecentListHeader extends RelativeLayout {

    public RecentListHeader(Context context) {
        this(context, null);
    }

    public RecentListHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TopTipAltBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_share_session_recent, this, true);
    }
}
