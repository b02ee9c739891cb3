/*
 * Emoji picker panel that inflates emoji_layout into itself and hands it to an EmotionTabBar
 * created on first use, either with an emoji listener alone or with a GIF listener as well.
 */
package com.base.chat.widget.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.G0kCu.qUvcv.R;

import ui.emotion.EmojiSelectListener;
import ui.emotion.GifSelectListener;
import ui.emotion.tabbar.EmotionTabBar;

/**
 * Desc: 表情pickerView
 */

public class EmoticonPickerView extends LinearLayout {

    /**
     * Stays null until setListener or attach runs, and is then reused for the life of the view.
     */
    public EmotionTabBar presenter;

    public View rootView;

    public EmojiSelectListener listener;

    public EmoticonPickerView(Context context) {
        super(context);
        inflateLayout(context);
    }


    public final void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as parent, so the returned root is this view itself.
        rootView = inflater.inflate(R.layout.emoji_layout, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }


    public void setListener(EmojiSelectListener listener) {
        this.listener = listener;
        ensurePresenter();
    }

    /**
     * Only the first call builds the tab bar, so later calls keep the listeners it was built with
     * even though this.listener changes; release runs on every call.
     */
    public void attach(EmojiSelectListener listener, GifSelectListener gifListener) {
        this.listener = listener;
        if (presenter == null) {
            presenter = new EmotionTabBar(rootView, listener, gifListener);
        }
        presenter.release();
    }

    /**
     * Same lazy creation as attach but without a GIF listener, so whichever of the two runs first
     * decides how the tab bar is built.
     */
    public final void ensurePresenter() {
        if (presenter == null) {
            presenter = new EmotionTabBar(rootView, listener);
        }
        presenter.release();
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }
}
