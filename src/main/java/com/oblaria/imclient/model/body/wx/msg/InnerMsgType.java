package com.oblaria.imclient.model.body.wx.msg;

/**
 * Message content type (the ct field). TEXT, BLOG, FILE, AUDIO, VIDEO, IMAGE, IMAGE_MIX_VIDEO and
 * GIF are the codes the app names elsewhere (WxTopMsgGetResp, MediaInfo, group-send requests);
 * the codes of CARD, the two calls, RED_PAPER, JOIN_GROUP_APPLY and TEMPLATE are not named
 * anywhere in the app and are taken here from the unnamed range 9..14 (calls as 10 and 11, the
 * two types the session list does not count as unread).
 */
public enum InnerMsgType {
    TEXT(1),
    BLOG(2),
    FILE(3),
    AUDIO(4),
    VIDEO(5),
    IMAGE(6),
    IMAGE_MIX_VIDEO(8),
    CARD(9),
    CALL_AUDIO(10),
    CALL_VIDEO(11),
    RED_PAPER(12),
    JOIN_GROUP_APPLY(13),
    TEMPLATE(14),
    GIF(15);

    /**
     * value is the code sent and read on the wire. Renumbering a constant changes how stored and
     * incoming messages are read.
     */
    public final int value;

    InnerMsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for an unknown code.
     */
    public static InnerMsgType valueOf(int value) {
        // This is a linear scan. Unused codes such as 0 and 7 give null.
        for (InnerMsgType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }

    /**
     * Session-list summary of a message: the text itself for TEXT (and for an unknown type), a
     * bracketed label otherwise.
     */
    public static String resumeOf(int ct, String content) {
        InnerMsgType type = valueOf(ct);
        if (type == null || type == TEXT) return content;
        // JOIN_GROUP_APPLY and TEMPLATE have no label of their own and reach default, so their
        // summary is the raw content.
        switch (type) {
            case BLOG: return "[链接]";
            case FILE: return "[文件]";
            case AUDIO: return "[语音]";
            case VIDEO: return "[视频]";
            case IMAGE: return "[图片]";
            case IMAGE_MIX_VIDEO: return "[图片/视频]";
            case CARD: return "[名片]";
            case CALL_AUDIO: return "[语音通话]";
            case CALL_VIDEO: return "[视频通话]";
            case RED_PAPER: return "[红包]";
            case GIF: return "[动图]";
            default: return content;
        }
    }
}
