/*
 * Pager adapter for the emotion panel: page 0 is an emoji grid and, in GIF mode, page 1 is a
 * refreshable GIF grid. setEmotionType picks the mode, and because getItemPosition reports every
 * page as gone, a mode change makes the ViewPager rebuild all pages. Emoji taps map the tapped
 * cell to an EmojiManager index and report either a tag or the delete marker to the emoji
 * listener. The GIF page hands its adapter, refresh layout and GIF listener to a
 * GifLoadController.
 */
package ui.emotion;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.G0kCu.qUvcv.R;
import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.download.EmojiManager;
import app.download.GifLoadController;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EmotionPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final EmojiSelectListener emojiListener;
    public final GifSelectListener gifListener;
    public final ViewPager viewPager;
    /**
     * Replaced each time the GIF page is built; null until then, which destroyItem checks.
     */
    public GifLoadController gifLoader;

    /**
     * Null until setEmotionType is called, and getCount returns 0 while it is.
     */
    public EmotionType emotionType;

    /**
     * GridView中Item的点击事件
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // 得到当前点击项的左边在整体中的位置
            // 末尾写入1个删除按钮
            int realPosition = viewPager.getCurrentItem() * 27 + position;
            // A tap counts as delete just past the last emoji,
            // where realPosition equals the emoji count.
            boolean isDelete = realPosition == EmojiManager.getEmojiCount();

            if (isDelete) {// 删除
                if (emojiListener != null) {
                    emojiListener.onEmojiSelected("/DEL");
                }
            } else {// 添加表情
                if (emojiListener != null) {
                    String emojiTag = EmojiManager.getEmojiTagAt(realPosition);
                    // Empty or null tags are skipped, so a cell with no emoji sends nothing.
                    if (!TextUtils.isEmpty(emojiTag))
                        emojiListener.onEmojiSelected(emojiTag);
                }
            }
        }
    };


    public EmotionPagerAdapter(EmojiSelectListener emojiListener,
                               GifSelectListener gifListener,
                               ViewPager viewPager) {
        this.emojiListener = emojiListener;
        this.gifListener = gifListener;
        this.viewPager = viewPager;
    }

    public final SmartRefreshLayout createGifPage(ViewGroup container) {
        // 创建gif页
        SmartRefreshLayout smartRefreshLayout = new SmartRefreshLayout(container.getContext());
        // -1 is MATCH_PARENT for both width and height.
        smartRefreshLayout.setLayoutParams(new SmartRefreshLayout.LayoutParams(-1, -1));
        // 头部
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(container.getContext()));
        // 尾部
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(container.getContext()));

        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        smartRefreshLayout.addView(recyclerView);

        // Five columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(container.getContext(), 5, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        EmojiGifAdapter adapter = new EmojiGifAdapter();
        recyclerView.setAdapter(adapter);

        gifLoader = new GifLoadController(adapter, smartRefreshLayout, gifListener);
        // loadData(true) runs both the first load and each pull-to-refresh, and loadData(false)
        // runs each load-more.
        gifLoader.loadData(true);
        // 下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                gifLoader.loadData(true);
            }
        });
        // 上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                gifLoader.loadData(false);
            }
        });

        container.addView(smartRefreshLayout);
        return smartRefreshLayout;
    }

    /**
     * 更新底部Tab，选中emoji或是gif
     *
     * @param emotionType -
     * @return true 变换表情，false 相同表情
     */
    public boolean setEmotionType(EmotionType emotionType) {
        // The same type returns false without notifying, so the pages are not rebuilt.
        if (this.emotionType == emotionType) {
            return false;
        }
        this.emotionType = emotionType;
        notifyDataSetChanged();
        return true;
    }

    // 移除页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any removed page, emoji or GIF, also releases the current GIF loader.
        container.removeView((View) object);
        if (gifLoader != null) {
            gifLoader.release();
        }
    }

    // 页数
    @Override
    public int getCount() {
        if (emotionType == EmotionType.GIF) {
            return 2; // emoji页 + gif页，gif使用recyclerView实现
        } else if (emotionType == EmotionType.EMOJI) {
            return 1; // 仅emoji页，使用gridView实现
        }
        // With no type set yet, there are no pages.
        return 0;
    }

    // 创建页面
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 第0页为emoji，第1页为gif
        if (position == 0) {
            // The emoji grid has 7 columns and no spacing, and its clicks go to itemClickListener.
            GridView gv = new GridView(container.getContext());
            gv.setOnItemClickListener(itemClickListener);
            gv.setAdapter(new EmojiPageAdapter(container.getContext(), position));
            gv.setNumColumns(7);
            gv.setHorizontalSpacing(0);
            gv.setVerticalSpacing(0);
            gv.setGravity(Gravity.CENTER);
            gv.setSelector(R.drawable.emoji_item_selector);
            container.addView(gv);
            return gv;
        }
        if (position == 1) {
            return createGifPage(container);
        }
        // getCount never exceeds 2, so the ViewPager only requests positions 0 and 1.
        return super.instantiateItem(container, position);
    }

    @Override
    public int getItemPosition(Object object) {
        // 始终返回POSITION_NONE，数据变化时重建页面
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }
}
