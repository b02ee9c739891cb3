/*
 * Maps each message kind to the view holder class that draws it, and turns a message into a list
 * view type. getViewType() falls back to the unknown kind whenever a message has no kind or one
 * that is not in the map. Every kind uses the same item layout.
 */
package app.session.message.viewholder;

import com.chat.app.R;
import com.base.chat.feature.session.common.adapter.viewholder.MsgAudioViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgCallViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgCardViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgFileViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgJoinGroupApplyViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgPictureViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgTempViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgTextViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgTipViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgUnknownViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgVideoViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;

import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;

import java.util.HashMap;

/**
 * @des: 消息 ViewHolder 注册表，管理消息类型与视图的映射
 */
public class MsgViewHolderRegistry {

    /**
     * Filled once in the static block below. It is public and mutable, and getViewHolderMap()
     * returns this same instance, so any entry a caller adds or removes changes what getViewType()
     * reports.
     */
    public static final HashMap<ChatMsgKind, Class<? extends MsgBaseViewHolder>> viewHolderMap = new HashMap<>();

    static {
        viewHolderMap.put(ChatMsgKind.unknown, MsgUnknownViewHolder.class);
        viewHolderMap.put(ChatMsgKind.text, MsgTextViewHolder.class);
        viewHolderMap.put(ChatMsgKind.tip, MsgTipViewHolder.class);
        viewHolderMap.put(ChatMsgKind.image, MsgPictureViewHolder.class);
        // gif and image share one view holder class but stay separate keys, so getViewType() still
        // gives them different view types.
        viewHolderMap.put(ChatMsgKind.gif, MsgPictureViewHolder.class);
        viewHolderMap.put(ChatMsgKind.video, MsgVideoViewHolder.class);
        viewHolderMap.put(ChatMsgKind.file, MsgFileViewHolder.class);
        viewHolderMap.put(ChatMsgKind.card, MsgCardViewHolder.class);
        viewHolderMap.put(ChatMsgKind.call, MsgCallViewHolder.class);
        viewHolderMap.put(ChatMsgKind.audio, MsgAudioViewHolder.class);
        viewHolderMap.put(ChatMsgKind.imageMixVideoTxt, MsgImageMixVideoTxtViewHolder.class);
        viewHolderMap.put(ChatMsgKind.joinGroupApply, MsgJoinGroupApplyViewHolder.class);
        viewHolderMap.put(ChatMsgKind.template, MsgTempViewHolder.class);
    }

    /**
     * 获取注册表映射
     */
    public static HashMap<ChatMsgKind, Class<? extends MsgBaseViewHolder>> getViewHolderMap() {
        return viewHolderMap;
    }

    /**
     * 获取 viewType
     */
    public static int getViewType(ChatMessage message) {
        // Resolves the kind in two fallback steps. First, a null kind becomes unknown. Second, a
        // kind with no map entry also becomes unknown, so the adapter never gets a view type that
        // has no holder class. The result is the kind's getValue().
        ChatMsgKind type = message.getMsgType();
        if (type == null) {
            type = ChatMsgKind.unknown;
        }
        Class<?> cls = viewHolderMap.get(type);
        if (cls == null) {
            type = ChatMsgKind.unknown;
        }
        return type.getValue();
    }

    /**
     * 获取布局资源ID
     */
    public static int getLayoutId() {
        // Each view type returns this one layout, so per-kind differences must come from the view
        // holder, not from the layout.
        return R.layout.message_item;
    }
}
