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
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * Group chat message notification, command 607. Also posted locally for messages that are still
 * being sent.
 */
public class WxGroupChatNtf extends BaseResp {
    /**
     * Boxed so it can stay null. A message posted locally before the server has numbered it may
     * have no mid or t, so unbox with care.
     */
    public Long mid;            // 消息id
    public String chatlinkid;   // 会话id
    public String uuid;         // 客户端消息id，用于对应本地未发送的消息
    public Long g;              // 群id
    public int f;               // 发送者
    public String nick;
    public String avatar;
    public String c;            // 内容
    public int ct;              // 内容类型，见 InnerMsgType
    public Long t;              // 发送时间
    public Byte d;
    public String at;           // 被@的uid，逗号分隔，或 "all"
    public int msgtype;
    public int readflag;
    public int redflag;
    public byte sendbysys;      // 1 = 系统消息
    public int p;
    public int joinnum;
    public int grouprole;
    public int actflag;
    public String actavatar;
    public String actname;
    public int msgfreeflag;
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

    /** Local state, not sent by the server. */
    public boolean isLocalUnSended;
    public boolean isFromLocalDb;
    public boolean isUploading;

    /**
     * The one-line summary shown in the session list.
     */
    public String getMsgresume() {
        // ct picks the label. For text or an unknown type, c is returned as it is, so the summary
        // can be null.
        return InnerMsgType.resumeOf(ct, c);
    }
}
