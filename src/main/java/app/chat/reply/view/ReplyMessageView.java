/*
 * Renders the quoted (replied-to) message shown inside a chat item. init stores the root layout,
 * context and message, then looks up seven sub-layouts, one per kind of quoted content. bind hides
 * them all and, by the quoted message's type, calls one bind method that shows a single
 * sub-layout, fills its sender row through bindSenderInfo and installs a click action. Values such
 * as the image or video url, the file payload and the audio payload are stored in fields during
 * binding and read back through getters when a click happens. Audio playback state reaches the
 * view through a callback that animates the icon chosen in bindAudio, so init must run before
 * bind.
 */
package app.chat.reply.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chatapp.client.R;
import com.base.chat.feature.session.common.action.reply.ViewMsgTextReplyActivity;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.oblaria.androidutils.feature.player.VideoPlayerActivity;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.imageview.WtImageView;
import com.oblaria.httpclient.model.response.Manger;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.session.message.model.ChatMessage;
import app.download.DownloadHelper;
import app.download.SizeFormatter;
import app.download.EmojiTextUtil;
import app.http.util.StringUtils;
import app.download.ImageLoader;
import lib.base.android.util.ResourceHelper;
import app.core.AppContext;
import app.util.JsonUtil;
import app.common.core.listener.ClickListener;
import app.framework.media.AudioViewHelper;
import app.framework.media.AudioPlayerManager;
import core.data.table.SessionTable;
import app.http.config.ServerUrlManager;
import app.http.config.AppConfig;
import lib.ui.kit.text.IdentityMarkHelper;
import app.remark.RemarkManager;
import app.gateway.GatewayAddress;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * One instance serves one quoted-message area; it can be bound again after init because bind
 * starts by hiding every sub-layout.
 */
public class ReplyMessageView {

    private ViewGroup rootView;//回复消息的rootView
    /**
     * Any of these may be null if the layout lacks the id; show and hide skip null views.
     */
    private View replyImgRoot, replyTextRoot, replyVideoRoot, replyFileRoot, replyAudioRoot, replyCardRoot;//包括文件显示
    private View replyMixRoot;// 图片视频混合
    /**
     * The message that holds the quote; its getReplyMessage() is the quoted message, and its
     * isSelected() decides which side the audio bubble sits on.
     */
    private ChatMessage presenter;
    private Context context;

    public ReplyMessageView() {
    }

    public ChatMessage getPresenter() {
        return presenter;
    }

    /**
     * Written by bindImage and bindVideo and read at click time through getters, so a listener
     * always opens the url of the most recent bind on this instance.
     */
    private String imageUrl, videoUrl;
    private InnerMsgFile fileMsg;
    private InnerMsgAudio audioMsg;
    private TextView audioDurationTv;
    /**
     * Depends on bindAudio having set audioIcon and audioIconRes; the same drawable resource is
     * animated on start and stopped on stop.
     */
    private final AudioPlayerManager.AudioPlayerCallback audioListener = new AudioPlayerManager.AudioPlayerCallback() {
        @Override
        public void onStop() {
            getAudioIcon().playAnimation(getAudioIconRes(), false);
        }

        @Override
        public void onStart() {
            getAudioIcon().playAnimation(getAudioIconRes(), true);
        }
    };
    private int audioIconRes;
    private TmdImageView audioIcon;

    private FrameLayout audioContainer;

    /**
     * Lookups are confined to rootView, so init must have stored it first.
     */
    private void findViews() {
        replyImgRoot = rootView.findViewById(R.id.replyImgRoot);
        replyTextRoot = rootView.findViewById(R.id.replyTextRoot);
        replyVideoRoot = rootView.findViewById(R.id.replyVideoRoot);
        replyFileRoot = rootView.findViewById(R.id.replyFileRoot);
        replyAudioRoot = rootView.findViewById(R.id.replyAudioRoot);
        replyCardRoot = rootView.findViewById(R.id.replyCardRoot);
        replyMixRoot = rootView.findViewById(R.id.replyImgVideoMixRoot);
    }

    /**
     * A null payload returns before anything is shown, leaving the quote area fully hidden.
     */
    private void bindAudio(final MsgAdapter adapter) {
        audioMsg = (InnerMsgAudio) presenter.getReplyMessage().getPayload();

        if (audioMsg == null) {
            return;
        }
        show(replyAudioRoot);
        bindSenderInfo(replyAudioRoot, adapter);

        audioContainer = replyAudioRoot.findViewById(R.id.replyAudioContainer);
        LinearLayout audioLeftRl = replyAudioRoot.findViewById(R.id.replyAudioLeftLL);
        TmdImageView audioLeftIv = replyAudioRoot.findViewById(R.id.replyAudioLeftIv);
        TextView audioLeftTv = replyAudioRoot.findViewById(R.id.replyAudioLeftTv);

        LinearLayout audioRightRl = replyAudioRoot.findViewById(R.id.replyAudioRightLL);
        TmdImageView audioRightIv = replyAudioRoot.findViewById(R.id.replyAudioRightIv);
        TextView audioRightTv = replyAudioRoot.findViewById(R.id.replyAudioRightTv);

        // A selected message puts the bubble on the right with the own-voice icon; otherwise it
        // goes on the left with the other icon, and the unused side is set to GONE.
        if (presenter.isSelected()) {//显示在右边
            audioLeftRl.setVisibility(View.GONE);
            audioRightRl.setVisibility(View.VISIBLE);

            audioIcon = audioRightIv;
            audioDurationTv = audioRightTv;
            audioIconRes = R.drawable.audio_ownvoice;
        } else {
            audioRightRl.setVisibility(View.GONE);
            audioLeftRl.setVisibility(View.VISIBLE);

            audioIcon = audioLeftIv;
            audioDurationTv = audioLeftTv;
            audioIconRes = R.drawable.audio_voice;
        }
        // Shows the duration as seconds followed by two single quotes, for example 7 seconds gives
        // 7''.
        audioDurationTv.setText(String.format(Locale.getDefault(), "%d''", audioMsg.seconds));//显示秒数
        // The bubble width is derived from the same seconds value, so longer clips draw a wider
        // container.
        AudioViewHelper.setWidthByDuration(audioContainer, audioMsg.seconds);

        //对播放的监听来改变自身UI
        AudioPlayerManager.getInstance().addListener(audioListener, getPresenter().getLocalId(), getPresenter().getExtraText());
        //播放
        replyAudioRoot.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The payload is read at click time, so a later bind of this instance changes what
                // is played.
                if (getAudioMsg() == null) return;

                final String audioUrl = ServerUrlManager.getImageUrl(getAudioMsg().url);
                // A url that ServerUrlManager cannot resolve stops the click without playing.
                if (audioUrl == null) {
                    return;
                }
                // Plays with the same listener and local id used at registration, so the icon
                // animation follows this playback.
                AudioPlayerManager.getInstance().play(getAudioListener(), audioUrl, ReplyMessageView.this.getPresenter().getLocalId());
            }
        });
    }


    /**
     * Card type 1 is labelled as a personal card and type 2 as a group card; any other type leaves
     * the label and icon as they were.
     */
    private void bindCard(final MsgAdapter adapter) {
        final InnerMsgCard cardMsg = (InnerMsgCard) presenter.getReplyMessage().getPayload();
        if (cardMsg == null) {
            return;
        }
        show(replyCardRoot);
        bindSenderInfo(replyCardRoot, adapter);

        TmdImageView avatarIv = replyCardRoot.findViewById(R.id.replyCardAvatar);
        TextView nameTv = replyCardRoot.findViewById(R.id.replyCardUsrNameTxv);
        ImageView typeIv = replyCardRoot.findViewById(R.id.replyCardTypeIv);
        TextView typeTv = replyCardRoot.findViewById(R.id.replyCardTypeTxv);
        // The avatar comes from the card's own avatar field, not from the sender.
        avatarIv.loadAvatar(cardMsg.bizavatar);

        if (cardMsg.cardtype == 1) {
            typeTv.setText("个人名片");
            typeIv.setImageResource(R.drawable.ic_user_card_type_session);
        } else if (cardMsg.cardtype == 2) {
            typeTv.setText("群名片");
            typeIv.setImageResource(R.drawable.ic_group_card_type_session);
        }

        // A null name is shown as an empty string.
        nameTv.setText(StringUtils.nullToEmpty(cardMsg.bizname));

        //点击消息，跳转个人名片或群名片
        replyCardRoot.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (cardMsg == null) return;

                String id = cardMsg.bizid;
                int type = cardMsg.cardtype;

                // Type 1 opens a user card by id; type 2 opens a group card and also passes the
                // sharer's uid as text; other types do nothing on click.
                if (type == 1) {
                    adapter.getCardPresenter().openUserCard(v.getContext(), id);

                } else if (type == 2) {
                    adapter.getCardPresenter().openGroupCard(v.getContext(), id, String.valueOf(cardMsg.shareFromUid));
                }
            }
        });
    }


    /**
     * Any exception during binding is caught and printed, so a bad payload leaves the quote partly
     * or fully hidden instead of breaking the list.
     */
    public void bind(final Activity activity, final MsgAdapter adapter) {

        try {
            // Hiding first ensures at most one sub-layout is visible after the type switch.
            hideAll();
            // When defaultFlag is false and the quoted content is the withdrawn-message text,
            // nothing is shown; when it is true, such a message continues through normal binding.
            if (!GatewayAddress.defaultFlag && Objects.equals(presenter.getReplyMessage().getContent(), "消息已被撤回")) {
                return;
            }
            // IMAGE and GIF share the image layout; types not listed leave everything hidden.
            switch (presenter.getReplyMessage().getType()) {
                case IMAGE:
                case GIF:
                    bindImage(adapter);
                    break;
                case TEXT:
                    bindText(adapter);
                    break;
                case VIDEO:
                    bindVideo(adapter);
                    break;
                case FILE:
                    bindFile(activity, adapter);
                    break;
                case AUDIO:
                    bindAudio(adapter);
                    break;
                case CARD:
                    bindCard(adapter);
                    break;
                case IMAGE_MIX_VIDEO:
                    bindImageVideoMix(adapter);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other binders, a null payload still clears the name, size and icon, but the file
     * layout stays hidden.
     */
    private void bindFile(final Activity activity, final MsgAdapter adapter) {
        fileMsg = (InnerMsgFile) presenter.getReplyMessage().getPayload();

        TextView fileNameTv = replyFileRoot.findViewById(R.id.replyFileNameTv);
        TextView fileSizeTv = replyFileRoot.findViewById(R.id.replyFileSizeTv);
        ImageView fileIconIv = replyFileRoot.findViewById(R.id.replyFileIcon);
        TextView isDownloadedTv = replyFileRoot.findViewById(R.id.replyIsDownloadedTv);
        if (fileMsg == null) {
            fileNameTv.setText("");
            fileSizeTv.setText("");
            fileIconIv.setImageResource(R.drawable.tmd_file_icon_other);
            return;
        }
        show(replyFileRoot);
        bindSenderInfo(replyFileRoot, adapter);
        //文件名字
        fileNameTv.setText(StringUtils.nullToEmpty(fileMsg.filename));
        //文件大小
        fileSizeTv.setText(SizeFormatter.format(fileMsg.size));
        //文件图标
        DownloadHelper downloadHelper = DownloadHelper.INSTANCE;
        // The icon resource is picked from the payload's icon type.
        fileIconIv.setImageResource(downloadHelper.getFileIconRes(fileMsg.fileicontype));

        /** 是否下载 */
        Pair<Boolean, Long> result = downloadHelper.findCompletedDownload(AppContext.get(), fileMsg.url);
        if (result.getFirst()) {
            Long id = result.getSecond();
            if (id != null) {
                isDownloadedTv.setVisibility(View.VISIBLE);
            } else {
                isDownloadedTv.setVisibility(View.GONE);
            }
        } else {
            isDownloadedTv.setVisibility(View.GONE);
        }

        replyFileRoot.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getFileMsg() == null) {
                    return;
                }
                // Skips opening when the activity is gone or closing, since a file viewer or
                // download UI would need a live activity.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The payload is read at click time through getFileMsg.
                DownloadHelper.INSTANCE.openOrDownloadFile(v, activity, getFileMsg());
            }
        });
    }

    private void bindImage(final MsgAdapter adapter) {
        try {
            // A payload that is not an InnerMsgImage throws ClassCastException, which the local
            // catch absorbs.
            final MediaInfo.FileListBean msgImage = (InnerMsgImage) presenter.getReplyMessage().getPayload();
            if (msgImage == null) {
                return;
            }

            show(replyImgRoot);
            bindSenderInfo(replyImgRoot, adapter);

            final WtImageView contentIv = replyImgRoot.findViewById(R.id.replyItemImgIv);
            // The thumbnail uses coverurl while the full url is kept for the preview on tap.
            this.imageUrl = msgImage.url;
            contentIv.loadImage(msgImage.coverurl);

            replyImgRoot.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (getImageUrl() != null) {
                        //点击图片
                        ImageLoader.getInstance().preview(v, getImageUrl());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 多图片，视频混合 */
    private void bindImageVideoMix(final MsgAdapter adapter) {
        // This type reads the quoted content as JSON into MediaInfo rather than using the payload;
        // a null parse result leaves the area hidden.
        try {
            MediaInfo mediaInfo = JsonUtil.fromJson(presenter.getReplyMessage().getContent(), MediaInfo.class);
            if (mediaInfo == null) return;

            show(replyMixRoot);
            bindSenderInfo(replyMixRoot, adapter);

            final WtImageView contentIv = replyMixRoot.findViewById(R.id.replyItemImgIv);
            TextView contentTv = replyMixRoot.findViewById(R.id.replyItemContentTv);
            TextView contentCountTv = replyMixRoot.findViewById(R.id.replyImgCountTv);

            // Non-empty text is shown with emoji handling and opens the full-text viewer on tap;
            // empty text hides the view and removes any earlier listener.
            if (!TextUtils.isEmpty(mediaInfo.text)) {
                EmojiTextUtil.setText(contentTv, mediaInfo.text, 0);
                contentTv.setVisibility(View.VISIBLE);
                contentTv.setOnClickListener(new ClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        ViewMsgTextReplyActivity.showReply(getContext(), v, mediaInfo.text);
                    }
                });
            } else {
                contentTv.setVisibility(View.GONE);
                contentTv.setOnClickListener(null);
            }
            //获取所有的图片，视频文件
            final List<String> imageUrls = new ArrayList<>(); //所有图片的url集合
            // Urls keep the order of fileList, so preview index 0 is the first file.
            for (MediaInfo.FileListBean fileListBean : mediaInfo.fileList) {
                imageUrls.add(fileListBean.url);
            }
            // The first file's cover is the thumbnail, and the count label uses the number of
            // urls, for example three files give 3 followed by the label.
            if (mediaInfo.fileList != null && mediaInfo.fileList.size() > 0) {
                contentIv.loadImage(mediaInfo.fileList.get(0).coverurl);
                contentCountTv.setText(imageUrls.size() + "个媒体文件");
            }
            replyMixRoot.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (imageUrls.size() > 0) {
                        // Opens the preview over every collected url, starting at the first.
                        ImageLoader.getInstance().previewAll(v, 0, imageUrls.toArray(new String[0]));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Text needs no payload; the quoted message's content is shown directly.
     */
    private void bindText(final MsgAdapter adapter) {
        show(replyTextRoot);
        bindSenderInfo(replyTextRoot, adapter);
        TextView contentTv = replyTextRoot.findViewById(R.id.replyItemContentTv);//发送的文字内容
        if (contentTv != null) {
            EmojiTextUtil.setText(contentTv, presenter.getReplyMessage().getContent(), 0);

            // Withdrawn-message text gets no click action, so it cannot open the full-text viewer.
            if (!Objects.equals(presenter.getReplyMessage().getContent(), "消息已被撤回")) {
                replyTextRoot.setOnClickListener(new ClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The content is re-read from the presenter at click time rather than
                        // captured at bind.
                        ViewMsgTextReplyActivity.showReply(getContext(), v, getPresenter(ReplyMessageView.this).getReplyMessage().getContent());
                    }
                });
            }
        }
    }

    private void bindVideo(final MsgAdapter adapter) {
        // The cast to InnerMsgVideo fails for other payload types; that exception reaches the
        // catch in bind.
        final MediaInfo.FileListBean videoMsg = (InnerMsgVideo) presenter.getReplyMessage().getPayload();
        if (videoMsg == null) {
            return;
        }
        show(replyVideoRoot);
        bindSenderInfo(replyVideoRoot, adapter);

        final WtImageView contentIv = replyVideoRoot.findViewById(R.id.replyItemVideoIv);//视频封面
        // The cover is shown now; the video url is stored for the player opened on tap.
        this.videoUrl = videoMsg.url;
        contentIv.loadImage(videoMsg.coverurl);
        replyVideoRoot.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (getVideoUrl() != null) {
                    //点击视频画面，进入视频播放画面
                    VideoPlayerActivity.start(v.getContext(), ServerUrlManager.getImageUrl(getVideoUrl()));
                }
            }
        });
    }

    /**
     * Covers all seven sub-layouts; a new layout root needs adding here too, or it could stay
     * visible beside another.
     */
    private void hideAll() {
        hide(replyImgRoot);
        hide(replyTextRoot);
        hide(replyVideoRoot);
        hide(replyFileRoot);
        hide(replyAudioRoot);
        hide(replyCardRoot);
        hide(replyMixRoot);
    }

    private void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before bind, since findViews and every binder rely on rootView and presenter.
     */
    public void init(ViewGroup root, Context context, ChatMessage presenter) {
        this.rootView = root;
        this.context = context;
        this.presenter = presenter;
        findViews();
    }


    private void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示发送人
     */
    private void bindSenderInfo(View rootView, MsgAdapter adapter) {
        // Each sub-layout carries its own nick and colon views, so rootView here is the
        // sub-layout, not the whole quote area.
        TextView nickNameTv = rootView.findViewById(R.id.replyItemNickTv);
        TextView nickColonTv = rootView.findViewById(R.id.replyItemNickColonTv);

        // For withdrawn-message text both the nick and the colon are hidden; otherwise both are
        // shown.
        if (presenter.getReplyMessage() != null) {
            nickColonTv.setVisibility(
                    Objects.equals(presenter.getReplyMessage().getContent(), "消息已被撤回") ? View.GONE : View.VISIBLE
            );
            nickNameTv.setVisibility(
                    !Objects.equals(presenter.getReplyMessage().getContent(), "消息已被撤回") ? View.VISIBLE : View.GONE
            );
        }

        // With a server id the name comes from the session table; otherwise it comes from group
        // roles, a local remark and the quoted message's nick.
        if (presenter.hasServerId()) {
            int upId = presenter.getReplyMessage().getUserId();
            SessionTable auth = adapter.sessionTable;
            // Without a session table the name text is left unchanged.
            if (auth == null) {
                return;
            }
            // The user's own quote shows the current user's nick; any other sender shows the
            // session remark, or the session nickname when the remark is empty.
            if (upId == auth.getSelfUid()) {
                nickNameTv.setText(AppConfig.getCurrUserNick());
            } else {
                String remark = adapter.sessionTable.getRemark();
                String nickName = adapter.sessionTable.getNickName();
                String chatName = TextUtils.isEmpty(remark) ? nickName : remark;
                nickNameTv.setText(chatName);
            }
        } else {
            // 显示群主 管理员标识
            try {
                if (adapter.mGroupMgrMsgResp != null) {
                    // The uid is turned into text so it can be compared with the owner and manager
                    // uid strings.
                    String replyUid = presenter.getReplyMessage().getUserId() + "";
                    boolean isOwner = Objects.equals(adapter.mGroupMgrMsgResp.getOwner().uid, replyUid);
                    boolean isMgr = false;
                    String manageMark = null;// 管理员标识 马甲
                    // The first manager with a matching uid wins, and its identity mark is kept
                    // for display.
                    for (Manger item : adapter.mGroupMgrMsgResp.getManager()) {
                        if (Objects.equals(item.uid, replyUid)) {
                            isMgr = true;
                            manageMark = item.identitymark;
                            break;
                        }
                    }

                    // 显示群主 管理员图标
                    Drawable drawable = null;
                    if (isOwner) {
                        drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_owner);
                    } else if (isMgr) {
                        drawable = ResourceHelper.getDrawable(R.drawable.tmd_ic_group_mgr);
                    }

                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // here; a null drawable clears any earlier role icon.
                    if (drawable != null) {
                        drawable.setBounds(0,
                                0,
                                drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                    }
                    nickNameTv.setCompoundDrawables(drawable, null, null, null);

                    // 显示群主 管理员 标识
                    if (isOwner && !TextUtils.isEmpty(adapter.mGroupMgrMsgResp.getOwner().identitymark)) {
                        IdentityMarkHelper.showMark(nickNameTv, adapter.mGroupMgrMsgResp.getOwner().identitymark);
                    } else if (isMgr && !TextUtils.isEmpty(manageMark)) {
                        IdentityMarkHelper.showMark(nickNameTv, manageMark);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String localRemark = null;
            // A failed remark lookup is printed and treated as no remark.
            try {
                localRemark = RemarkManager.getRemark("" + presenter.getReplyMessage().getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String upName = presenter.getReplyMessage().getNick();
            // A remark wins over the nick, for example remark A and nick B show A, while an empty
            // remark shows B.
            String chatName = TextUtils.isEmpty(localRemark) ? upName : localRemark;
            nickNameTv.setText(chatName);
        }
    }


    public Context getContext() {
        return context;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public InnerMsgAudio getAudioMsg() {
        return audioMsg;
    }

    public AudioPlayerManager.AudioPlayerCallback getAudioListener() {
        return audioListener;
    }

    public int getAudioIconRes() {
        return audioIconRes;
    }

    public TmdImageView getAudioIcon() {
        return audioIcon;
    }

    /**
     * Returns the presenter of the instance passed in, not necessarily of this one; bindText
     * passes this instance.
     */
    public ChatMessage getPresenter(ReplyMessageView replyMessageView) {
        return replyMessageView.presenter;
    }

    public InnerMsgFile getFileMsg() {
        return fileMsg;
    }

}
