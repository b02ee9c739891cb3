package com.oblaria.imclient.model.body.wx;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.BaseResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgApply;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgCall;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgRed;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgTemplate;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import java.util.List;

/**
 * Reply with a page of group chat history for one session.
 */
public class WxGroupMsgResp extends BaseResp {
    public String chatlinkid;
    /**
     * The messages come in the order the server sends them, newest first as WxGroupMsgReq asks.
     */
    public List<DataBean> data;

    /**
     * One message of the page. Ids and times arrive as strings here.
     */
    public static class DataBean {
        /**
         * mid, t and g arrive as strings, while WxGroupChatNtf holds them as Long. Convert them
         * before comparing with a live message, because as text "9" sorts after "10".
         */
        public String mid;
        public String t;
        public String nick;
        public String avatar;
        public String c;
        public int ct;
        public int msgtype;
        public int readflag;
        public int sendbysys;
        public int touid;
        public int uid;
        public String uuid;
        public int p;
        public int sigleflag;   // 1 = 只对 sigleuid 可见
        public int sigleuid;
        public int f;           // 发送者
        public String g;        // 群id
        /**
         * d is an int here but a Byte in WxGroupChatNtf, so it must be narrowed when copied
         * across.
         */
        public int d;
        public int whereflag;   // 1 = 只对 whereuid 中的用户可见
        public String whereuid;
        public String sysmsgkey;
        public String opernick;
        public String tonicks;
        public ReplyMessage replyMsg;

        /** Payload decoded from c; only the one that matches ct is set. */
        public InnerMsgFile fc;
        public InnerMsgImage ic;
        public InnerMsgVideo vc;
        public InnerMsgAudio ac;
        public MediaInfo info;
        public InnerMsgCard cardc;
        public InnerMsgCall call;
        public InnerMsgRed red;
        public InnerMsgApply apply;
        public InnerMsgTemplate temp;
    }
}
