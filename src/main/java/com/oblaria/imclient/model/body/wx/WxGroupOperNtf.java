package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;
import com.oblaria.imclient.model.body.wx.internal.ChatItems;

/**
 * Group operation notification, command 750.
 */
public class WxGroupOperNtf extends BaseResp {
    public int oper;            // 操作码
    public String chatlinkid;
    public String bizdata;      // 业务数据，如被撤回的消息id
    /**
     * chatItems is null when the notification carries no session data.
     */
    public ChatItems chatItems;

    /**
     * The operation codes that screens react to. 1, 5, 6 and 26 are the codes GroupOperHandler
     * treats as "the chat is gone for this user"; the other three codes are this client's choice,
     * since the tree names none.
     */
    public enum Oper {
        UNGROUP(1),
        UPDATE_GROUP_NAME(2),
        KICK_OUT_GROUP(5),
        EXIT_GROUP(6),
        CHANGE_OUT_GROUP(7),
        REJOIN_GROUP(8),
        DEL_GROUP(26);

        /**
         * Codes must stay distinct, because valueOf returns the first match.
         */
        public final int code;

        Oper(int code) {
            this.code = code;
        }

        /** The operation with this code, or null for a code no screen reacts to. */
        public static Oper valueOf(int code) {
            // This is an overload beside the enum's own valueOf(String), not a replacement. An
            // unknown code such as 3 gives null, so callers must check.
            for (Oper oper : values()) {
                if (oper.code == code) {
                    return oper;
                }
            }
            return null;
        }
    }
}
