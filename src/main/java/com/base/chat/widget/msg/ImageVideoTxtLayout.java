/*
 * Shows the media files of one chat message, up to nine, in a fixed cell layout chosen by how many
 * files there are. setData first hides any group shown for an earlier message. It then looks up
 * and caches the group container for the current count, and fills each cell with a cover image, a
 * video flag, an upload progress indicator and tap and long-press listeners supplied by the view
 * holder. Group views are kept in fields across calls, so a reused instance does not look them up
 * again. init also gives the inflated RecyclerView a three-column grid and an adapter, but setData
 * never passes that adapter any data.
 */
package com.base.chat.widget.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder;
import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MediaInfo;

import app.session.message.model.ChatMessage;
import app.download.DisplayUtils;
import app.util.AppLog;

import java.util.List;

public class ImageVideoTxtLayout extends FrameLayout {

    /**
     * Every constructor calls init after super, so the layout is inflated whichever constructor
     * the inflater or calling code uses.
     */
    public ImageVideoTxtLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ImageVideoTxtLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageVideoTxtLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageVideoTxtLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private RecyclerView mImRecycler;
    private ImgVidAdapter mAdapter = new ImgVidAdapter();
    /**
     * One group container per file count, looked up lazily on first use and then kept; setAllGone
     * only touches the ones already found, and those are the only ones this class ever makes
     * visible.
     */
    public View view1, view2, view3, view4, view5, view6, view7, view8, view9;

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout as children of this frame, so
        // later findViewById calls on this view reach the group containers.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_image_video_text, this);
        mImRecycler = (RecyclerView) view.findViewById(R.id.mImRecycler);
        GridLayoutManager layout = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        mImRecycler.setLayoutManager(layout);
        mImRecycler.setAdapter(mAdapter);
    }

    /**
     * Rebinds this layout for one message. A null list stops right after hiding, and a size of
     * zero or more than nine matches no case, so in both cases nothing is shown. messageItems is
     * not read here.
     */
    public void setData(MsgImageMixVideoTxtViewHolder holder,MsgAdapter messageItems, ChatMessage message, List<MediaInfo.FileListBean> fileList, boolean isMine) {
        try {
            // Hiding first matters because a reused layout may still show the group for an earlier
            // message with a different file count.
            setAllGone();
            if (fileList == null) return;

            // The count picks one of nine group containers, each holding that many cells; list
            // item i goes to the cell whose ID ends in i+1.
            switch (fileList.size()) {
                case 1:
                    // A single file uses its own cell with unnumbered IDs and sizes the image
                    // itself instead of going through initItem; its progress uses the message
                    // argument rather than holder.getMessage().
                    if (view1 == null) view1 = findViewById(R.id.msg_view1);
                    setItemVisible(view1);
                    MediaInfo.FileListBean item1 = fileList.get(0);
                    TmdImageView tmdImageView1 = view1.findViewById(R.id.msgImageView);
                    ImageView img_vid_flag1 = view1.findViewById(R.id.videoFlagIV);
                    showIsVideo(img_vid_flag1, item1);
                    UploadStatusLayout uploadStatusLayout1 = view1.findViewById(R.id.progress);
                    initProgressBar(uploadStatusLayout1, message, item1);

                    // A file that is still uploading, or a cover with no known width, loads
                    // without a target size.
                    if (item1.isUploading || item1.coverwidth == 0) {
                        tmdImageView1.load(item1.coverurl);
                    } else {
                        // narrow covers are widened to 100dp, keeping the aspect ratio
                        if (item1.coverwidth < DisplayUtils.dpToPx(100)) {
                            int w = DisplayUtils.dpToPx(100);
                            // The height scales by the same factor as the width, so the aspect
                            // ratio is kept. For example, if 100dp is 300px, a cover 150px wide
                            // and 450px tall loads at 300 by 900. coverwidth is only ever used as
                            // a divisor here; a width of zero is loaded unsized above and never
                            // reaches this division.
                            int h = DisplayUtils.dpToPx(100) * item1.coverheight / item1.coverwidth;
                            tmdImageView1.loadWithSize(item1.coverurl, w, h);
                        } else
                            tmdImageView1.loadWithSize(item1.coverurl, item1.coverwidth, item1.coverheight);

                    }
                    // The holder builds both listeners, so what a tap or long press does is
                    // decided there; the click handler receives isMine and this file.
                    setItemOnClick(holder, isMine, tmdImageView1, item1);
                    break;
                case 2:
                    // Counts from two to nine all follow one pattern: find the group once, show
                    // it, then bind each numbered cell with initItem.
                    if (view2 == null) view2 = findViewById(R.id.msg_view2);
                    setItemVisible(view2);
                    initItem(holder, isMine, fileList.get(0), view2.findViewById(R.id.msgImageView1), view2.findViewById(R.id.videoFlagIV1), view2.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view2.findViewById(R.id.msgImageView2), view2.findViewById(R.id.videoFlagIV2), view2.findViewById(R.id.progress2));
                    break;
                case 3:
                    if (view3 == null) view3 = findViewById(R.id.msg_view3);
                    setItemVisible(view3);

                    initItem(holder, isMine, fileList.get(0), view3.findViewById(R.id.msgImageView1), view3.findViewById(R.id.videoFlagIV1), view3.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view3.findViewById(R.id.msgImageView2), view3.findViewById(R.id.videoFlagIV2), view3.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view3.findViewById(R.id.msgImageView3), view3.findViewById(R.id.videoFlagIV3), view3.findViewById(R.id.progress3));
                    break;
                case 4:
                    if (view4 == null) view4 = findViewById(R.id.msg_view4);
                    setItemVisible(view4);

                    initItem(holder, isMine, fileList.get(0), view4.findViewById(R.id.msgImageView1), view4.findViewById(R.id.videoFlagIV1), view4.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view4.findViewById(R.id.msgImageView2), view4.findViewById(R.id.videoFlagIV2), view4.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view4.findViewById(R.id.msgImageView3), view4.findViewById(R.id.videoFlagIV3), view4.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view4.findViewById(R.id.msgImageView4), view4.findViewById(R.id.videoFlagIV4), view4.findViewById(R.id.progress4));
                    break;
                case 5:
                    if (view5 == null) view5 = findViewById(R.id.msg_view5);
                    setItemVisible(view5);
                    initItem(holder, isMine, fileList.get(0), view5.findViewById(R.id.msgImageView1), view5.findViewById(R.id.videoFlagIV1), view5.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view5.findViewById(R.id.msgImageView2), view5.findViewById(R.id.videoFlagIV2), view5.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view5.findViewById(R.id.msgImageView3), view5.findViewById(R.id.videoFlagIV3), view5.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view5.findViewById(R.id.msgImageView4), view5.findViewById(R.id.videoFlagIV4), view5.findViewById(R.id.progress4));
                    initItem(holder, isMine, fileList.get(4), view5.findViewById(R.id.msgImageView5), view5.findViewById(R.id.videoFlagIV5), view5.findViewById(R.id.progress5));
                    break;
                case 6:
                    if (view6 == null) view6 = findViewById(R.id.msg_view6);
                    setItemVisible(view6);
                    initItem(holder, isMine, fileList.get(0), view6.findViewById(R.id.msgImageView1), view6.findViewById(R.id.videoFlagIV1), view6.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view6.findViewById(R.id.msgImageView2), view6.findViewById(R.id.videoFlagIV2), view6.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view6.findViewById(R.id.msgImageView3), view6.findViewById(R.id.videoFlagIV3), view6.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view6.findViewById(R.id.msgImageView4), view6.findViewById(R.id.videoFlagIV4), view6.findViewById(R.id.progress4));
                    initItem(holder, isMine, fileList.get(4), view6.findViewById(R.id.msgImageView5), view6.findViewById(R.id.videoFlagIV5), view6.findViewById(R.id.progress5));
                    initItem(holder, isMine, fileList.get(5), view6.findViewById(R.id.msgImageView6), view6.findViewById(R.id.videoFlagIV6), view6.findViewById(R.id.progress6));
                    break;
                case 7:
                    if (view7 == null) view7 = findViewById(R.id.msg_view7);
                    setItemVisible(view7);
                    initItem(holder, isMine, fileList.get(0), view7.findViewById(R.id.msgImageView1), view7.findViewById(R.id.videoFlagIV1), view7.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view7.findViewById(R.id.msgImageView2), view7.findViewById(R.id.videoFlagIV2), view7.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view7.findViewById(R.id.msgImageView3), view7.findViewById(R.id.videoFlagIV3), view7.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view7.findViewById(R.id.msgImageView4), view7.findViewById(R.id.videoFlagIV4), view7.findViewById(R.id.progress4));
                    initItem(holder, isMine, fileList.get(4), view7.findViewById(R.id.msgImageView5), view7.findViewById(R.id.videoFlagIV5), view7.findViewById(R.id.progress5));
                    initItem(holder, isMine, fileList.get(5), view7.findViewById(R.id.msgImageView6), view7.findViewById(R.id.videoFlagIV6), view7.findViewById(R.id.progress6));
                    initItem(holder, isMine, fileList.get(6), view7.findViewById(R.id.msgImageView7), view7.findViewById(R.id.videoFlagIV7), view7.findViewById(R.id.progress7));
                    break;
                case 8:
                    if (view8 == null) view8 = findViewById(R.id.msg_view8);
                    setItemVisible(view8);
                    initItem(holder, isMine, fileList.get(0), view8.findViewById(R.id.msgImageView1), view8.findViewById(R.id.videoFlagIV1), view8.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view8.findViewById(R.id.msgImageView2), view8.findViewById(R.id.videoFlagIV2), view8.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view8.findViewById(R.id.msgImageView3), view8.findViewById(R.id.videoFlagIV3), view8.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view8.findViewById(R.id.msgImageView4), view8.findViewById(R.id.videoFlagIV4), view8.findViewById(R.id.progress4));
                    initItem(holder, isMine, fileList.get(4), view8.findViewById(R.id.msgImageView5), view8.findViewById(R.id.videoFlagIV5), view8.findViewById(R.id.progress5));
                    initItem(holder, isMine, fileList.get(5), view8.findViewById(R.id.msgImageView6), view8.findViewById(R.id.videoFlagIV6), view8.findViewById(R.id.progress6));
                    initItem(holder, isMine, fileList.get(6), view8.findViewById(R.id.msgImageView7), view8.findViewById(R.id.videoFlagIV7), view8.findViewById(R.id.progress7));
                    initItem(holder, isMine, fileList.get(7), view8.findViewById(R.id.msgImageView8), view8.findViewById(R.id.videoFlagIV8), view8.findViewById(R.id.progress8));
                    break;
                case 9:
                    if (view9 == null) view9 = findViewById(R.id.msg_view9);
                    setItemVisible(view9);
                    initItem(holder, isMine, fileList.get(0), view9.findViewById(R.id.msgImageView1), view9.findViewById(R.id.videoFlagIV1), view9.findViewById(R.id.progress1));
                    initItem(holder, isMine, fileList.get(1), view9.findViewById(R.id.msgImageView2), view9.findViewById(R.id.videoFlagIV2), view9.findViewById(R.id.progress2));
                    initItem(holder, isMine, fileList.get(2), view9.findViewById(R.id.msgImageView3), view9.findViewById(R.id.videoFlagIV3), view9.findViewById(R.id.progress3));
                    initItem(holder, isMine, fileList.get(3), view9.findViewById(R.id.msgImageView4), view9.findViewById(R.id.videoFlagIV4), view9.findViewById(R.id.progress4));
                    initItem(holder, isMine, fileList.get(4), view9.findViewById(R.id.msgImageView5), view9.findViewById(R.id.videoFlagIV5), view9.findViewById(R.id.progress5));
                    initItem(holder, isMine, fileList.get(5), view9.findViewById(R.id.msgImageView6), view9.findViewById(R.id.videoFlagIV6), view9.findViewById(R.id.progress6));
                    initItem(holder, isMine, fileList.get(6), view9.findViewById(R.id.msgImageView7), view9.findViewById(R.id.videoFlagIV7), view9.findViewById(R.id.progress7));
                    initItem(holder, isMine, fileList.get(7), view9.findViewById(R.id.msgImageView8), view9.findViewById(R.id.videoFlagIV8), view9.findViewById(R.id.progress8));
                    initItem(holder, isMine, fileList.get(8), view9.findViewById(R.id.msgImageView9), view9.findViewById(R.id.videoFlagIV9), view9.findViewById(R.id.progress9));
                    break;

            }
        } catch (Exception e) {
            // Any exception during lookup or binding is printed and dropped, so cells bound before
            // it stay bound and the rest keep whatever they showed before.
            e.printStackTrace();
        }
    }

    /**
     * Binds one cell in a group of two or more: cover, video flag, then upload progress from
     * holder.getMessage(), then listeners. The cover, flag and progress helpers return quietly on
     * a null view, but setItemOnClick does not.
     */
    private void initItem(MsgImageMixVideoTxtViewHolder holder,boolean isMine, MediaInfo.FileListBean item, TmdImageView tmdImageView, ImageView vidIcon, UploadStatusLayout progressBar) {
        displayImage(tmdImageView, item, item.isUploading);
        showIsVideo(vidIcon, item);
        initProgressBar(progressBar, holder.getMessage(), item);
        setItemOnClick(holder,isMine, tmdImageView, item);
    }

    /**
     * Null guard in front of toggleVideoFlag, which has none; a cell without the flag ID or a null
     * list entry simply gets no flag update.
     */
    private void showIsVideo(ImageView vidIcon, MediaInfo.FileListBean item) {
        if (vidIcon == null || item == null) return;
        toggleVideoFlag(item, vidIcon);
    }

    /**
     * Needs all three arguments; with any of them null the indicator keeps its previous binding
     * and visibility.
     */
    private void initProgressBar(UploadStatusLayout progressBar, ChatMessage message, MediaInfo.FileListBean fileBean) {
        if (progressBar == null || fileBean == null || message == null) return;
        progressBar.bindFile(fileBean, message.isForwarded());
        AppLog.errorWithTag("initProgressBar"," item.isUploading "+ fileBean.isUploading + " !message.isFromLocalDb() "+ !message.isRecalled());
        // Shown if the file is uploading and the message is not recalled, if uploadStatus is 2, or
        // if the message is deletable and not recalled. For example, an uploading, deletable,
        // recalled message with uploadStatus 0 is hidden, while the same message with uploadStatus
        // 2 is shown.
        boolean showProgress = (fileBean.isUploading && !message.isRecalled()) || fileBean.uploadStatus == 2 || (message.isDeletable() && !message.isRecalled());
        toggleProgressBar(progressBar, showProgress);
    }

    private void toggleProgressBar(UploadStatusLayout progressBar, boolean show) {
        if (progressBar != null) {
            if (show) {
                progressBar.show();
            } else {
                progressBar.hide();
            }
        }
    }

    /**
     * Only contenttype 6 hides the flag; every other value, including 0 for an unset field, shows
     * it.
     */
    private void toggleVideoFlag(MediaInfo.FileListBean item, ImageView img_vid_flag) {
        if (item.contenttype == 6) {
            img_vid_flag.setVisibility(View.GONE);
        } else {
            img_vid_flag.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No null check here, so a missing image view throws and setData's catch ends the binding at
     * that cell.
     */
    private void setItemOnClick(MsgImageMixVideoTxtViewHolder holder,boolean isMine, View msgImageView1, MediaInfo.FileListBean item2) {
        msgImageView1.setOnClickListener(holder.onChildItemClick(isMine, item2));
        msgImageView1.setOnLongClickListener(holder.onChildItemLongClick());
    }

    private void setAllGone() {
        if (view1 != null) view1.setVisibility(GONE);
        if (view2 != null) view2.setVisibility(GONE);
        if (view3 != null) view3.setVisibility(GONE);
        if (view4 != null) view4.setVisibility(GONE);
        if (view5 != null) view5.setVisibility(GONE);
        if (view6 != null) view6.setVisibility(GONE);
        if (view7 != null) view7.setVisibility(GONE);
        if (view8 != null) view8.setVisibility(GONE);
        if (view9 != null) view9.setVisibility(GONE);
    }

    /**
     * Null-safe so a group ID missing from the inflated layout skips the group without throwing
     * here.
     */
    private void setItemVisible(View view) {
        if (view != null) view.setVisibility(VISIBLE);
    }

    /**
     * Unlike the single-file case this passes no size; the uploading flag is forwarded to
     * loadCover so it can pick how to load the cover.
     */
    private void displayImage(TmdImageView view, MediaInfo.FileListBean item, boolean isUploading) {
        if (view != null && item != null) {
            view.loadCover(item.coverurl, isUploading);
        }
    }

}
