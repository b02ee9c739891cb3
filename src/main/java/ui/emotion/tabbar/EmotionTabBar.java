/*
 * Wires an emotion panel's ViewPager to its emoji, GIF and delete buttons. The two-argument
 * constructor builds an emoji-only pager with the GIF button hidden, and the three-argument one
 * adds the GIF page and listener. Page changes show the delete button only on the emoji page and
 * mark the matching tab button selected. The emoji and GIF buttons jump to pages 0 and 1.
 */
package ui.emotion.tabbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.G0kCu.qUvcv.R;

import app.common.core.listener.ClickListener;
import ui.emotion.EmojiSelectListener;
import ui.emotion.EmotionPagerAdapter;
import ui.emotion.EmotionType;
import ui.emotion.GifSelectListener;

/**
 * Functions:
 * 表情栏，包含了vp
 **/
public class EmotionTabBar {

    public final ViewPager viewPager;
    public EmotionPagerAdapter emotionPagerAdapter;
    public final EmojiSelectListener listener;
    /**
     * Stays null with the two-argument constructor, where no GIF page exists.
     */
    public GifSelectListener gifListener;

    public ImageView emojiButton;
    public ImageView gifButton;
    public ImageView deleteButton;


    public EmotionTabBar(View root, EmojiSelectListener listener) {
        // root must contain the pager and all three button ids, since setupPager calls the buttons
        // directly.
        viewPager = root.findViewById(R.id.scrPlugin);
        LinearLayout bottomLayout = root.findViewById(R.id.layout_scr_bottom);

        emojiButton = root.findViewById(R.id.emoji_emoji_iv);
        gifButton = root.findViewById(R.id.emoji_gif_iv);
        deleteButton = root.findViewById(R.id.emoji_delete_iv);

        this.listener = listener;
        // Listeners are assigned before setupPager, which hands them to the adapter.
        setupPager(true);
    }

    public EmotionTabBar(View root, EmojiSelectListener listener, GifSelectListener gifListener) {
        viewPager = root.findViewById(R.id.scrPlugin);
        LinearLayout bottomLayout = root.findViewById(R.id.layout_scr_bottom);

        emojiButton = root.findViewById(R.id.emoji_emoji_iv);
        gifButton = root.findViewById(R.id.emoji_gif_iv);
        deleteButton = root.findViewById(R.id.emoji_delete_iv);

        this.listener = listener;
        this.gifListener = gifListener;
        setupPager(false);
    }

    /**
     * 初始化监听viewPager，配置adapter
     */
    public final void setupPager(boolean onlyEmoji) {
        emotionPagerAdapter = new EmotionPagerAdapter(listener, gifListener, viewPager);
        // The type is set before setAdapter below, so the ViewPager reads a page count of 1 or 2
        // rather than 0.
        emotionPagerAdapter.setEmotionType(onlyEmoji ? EmotionType.EMOJI : EmotionType.GIF);
        // A limit of 1 keeps the page next to the current one alive, so with at most two pages
        // both stay built.
        viewPager.setOffscreenPageLimit(1);
        // The pager starts on page 0, so the emoji tab starts selected.
        if (emojiButton != null) {
            emojiButton.setSelected(true);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (deleteButton != null) {// 删除按钮仅在emoji页显示
                    deleteButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
                updateTabSelection(position, emotionPagerAdapter.getCount());
            }
        });

        viewPager.setAdapter(emotionPagerAdapter);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends the same "/DEL" tag as the grid's delete position.
                    listener.onEmojiSelected("/DEL");
                }
            }
        });

        emojiButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (viewPager != null)
                    viewPager.setCurrentItem(0);
            }
        });
        gifButton.setVisibility(onlyEmoji ? View.GONE : View.VISIBLE);
        gifButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (viewPager != null)
                    viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * Position 0 selects the emoji tab and deselects GIF; any other position does the reverse.
     */
    public final void updateTabSelection(int position, int tabCount) {
        if (position == 0) {
            if (emojiButton != null) {
                emojiButton.setSelected(true);
            }
            if (gifButton != null) {
                gifButton.setSelected(false);
            }
        } else {
            if (emojiButton != null) {
                emojiButton.setSelected(false);
            }
            if (gifButton != null) {
                gifButton.setSelected(true);
            }
        }

    }

    /**
     * 释放获得的资源
     */
    public void release() {

    }
}
