/*
 * A chat session title bar that reads a title and a background colour from XML attributes,
 * inflates its layout with data binding, and then sets up its default view state. The constructor
 * must read the attributes before inflating and must call resetViews before initView, so the icons
 * are visible and the online and subtitle texts are empty before the XML title is applied. Callers
 * then update the title, subtitle and online status through setters, while tapping the back icon
 * finishes the host Activity.
 */
package com.base.chat.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chat.client.R;

import app.main.chat.SocketSettings;
import app.binding.TitleBarBinding;
import app.download.StringUtils;

public class SessionTitleBar extends RelativeLayout {

    public final TitleBarBinding binding;

    /**
     * title
     */
    public final String title;
    /**
     * backgroundColor
     */
    public final int backgroundColor;

    public SessionTitleBar(Context context) {
        this(context, null);
    }

    public SessionTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SessionTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, SocketSettings.sessionTitleBarAttrs);
        // Index 1 of sessionTitleBarAttrs is read as the title and index 0 as the colour, which
        // defaults to opaque white (0xFFFFFFFF) when the attribute is not set.
        title = typedArray.getString(1);
        backgroundColor = typedArray.getColor(0, 0xFFFFFFFF);
        // The TypedArray must be recycled after use and must not be read after this call.
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.titlebar_session, this, true);
        resetViews();
        initView();
    }

    public final void initView() {
        /* 背景颜色 */
        setBackgroundColor(backgroundColor);

        // The XML title is optional; when it is not set, the title view keeps the text from the
        // layout.
        if (title != null) {
            setTitle(title);
        }

        binding.backIcon.setOnClickListener(view -> onBackClicked(view));
    }

    public final void resetViews() {
        binding.backIcon.setVisibility(View.VISIBLE);
        binding.moreIcon.setVisibility(View.VISIBLE);

        binding.onlineText.setText("");
        binding.subtitleText.setText("");
    }

    /**
     * No click listener is set on this view here, so callers attach their own behaviour to it.
     */
    public ImageView getMoreBtn() {
        if (binding != null) {
            return binding.moreIcon;
        } else {
            return null;
        }
    }

    public void setOnlineStatus(int resId) {
        setOnlineStatus(getResources().getString(resId));
    }

    public void setOnlineStatus(String text) {
        if (binding == null) {
            return;
        }
        // The online label is made visible each time its text is set.
        binding.onlineText.setVisibility(View.VISIBLE);
        binding.onlineText.setText(StringUtils.safeText(text));
    }

    public void setOnlineStatusColor(int color) {
        if (binding == null) {
            return;
        }
        // The argument is a colour resource id, resolved through ContextCompat, not a packed
        // colour value.
        binding.onlineText.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setSubtitle(int resId) {
        setSubtitle(getResources().getString(resId));
    }

    public void setSubtitle(CharSequence text) {
        if (binding == null) {
            return;
        }
        binding.subtitleText.setText(StringUtils.safeText(text));
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(CharSequence text) {
        if (binding == null) {
            return;
        }
        binding.titleText.setText(StringUtils.safeText(text));
    }

    private void onBackClicked(View view) {
        Context context = getContext();
        // Unlike HomeTitleBar's back action, this finishes the Activity directly instead of
        // calling onBackPressed.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

}
