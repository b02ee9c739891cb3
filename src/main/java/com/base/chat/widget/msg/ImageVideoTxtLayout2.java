/*
 * Shows one message's media list in a RecyclerView with a six-span grid, where each item's span
 * depends on the total count so that every row fills the width. setData only hands the message,
 * the view holder and the list to the adapter. The span lookup reads the adapter's item count
 * whenever the grid lays out, so the arrangement always follows the list that setData supplied
 * most recently.
 */
package com.base.chat.widget.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder;
import com.oblaria.httpclient.model.response.MediaInfo;

import app.session.message.model.ChatMessage;

import java.util.List;

/**
 *
 * 图文消息数据组织0~9个图/视频/文本
 */
public class ImageVideoTxtLayout2 extends FrameLayout {

    public ImageVideoTxtLayout2(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageVideoTxtLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageVideoTxtLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageVideoTxtLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private RecyclerView mImRecycler;
    private ImgVidAdapter mAdapter = new ImgVidAdapter();
    public GridLayoutManager gridLayoutManager;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_video_text, this);
        mImRecycler = (RecyclerView) view.findViewById(R.id.mImRecycler);
        gridLayoutManager = new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
        // Six spans divide evenly into halves (3) and thirds (2). Worked counts: 5 gives positions
        // 0 and 1 span 3, then 2 to 4 span 2, so a row of two over a row of three. 7 gives 0 to 3
        // span 3, then 4 to 6 span 2, so two rows of two over one of three. 8 gives rows of two,
        // three and three. 1 fills a whole row, while zero or more than nine falls back to thirds.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemNum = mAdapter.getItemCount();
                int size = 6;
                switch (itemNum) {
                    case 1:
                        size = 6;
                        break;
                    case 2:
                    case 4:
                        size = 3;
                        break;
                    case 3:
                    case 6:
                        size = 2;
                        break;
                    case 5:
                    case 8:
                        size = position > 1 ? 2 : 3;
                        break;
                    case 7:
                        size = position > 3 ? 2 : 3;
                        break;

                    case 9:
                        size = 2;
                        break;
                    default:
                        size = 2;
                        break;
                }

                Log.d("MyTest","spansize " + itemNum + "  " + position+" ：" +size);
                return size;

            }
        });
        gridLayoutManager.setAutoMeasureEnabled(true);
        mImRecycler.setAdapter(mAdapter);
        mImRecycler.setLayoutManager(gridLayoutManager);
    }

    public void setData(MsgImageMixVideoTxtViewHolder holder,MsgAdapter messageItems, ChatMessage message, List<MediaInfo.FileListBean> fileList, boolean isMine) {
        try {
            // The message and holder are handed over before the list, so they are already in place
            // when the new list is applied; exceptions are printed and dropped.
            mAdapter.setMsgData(message);
            mAdapter.setPviewHolder(holder);
            mAdapter.setNewData(fileList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
