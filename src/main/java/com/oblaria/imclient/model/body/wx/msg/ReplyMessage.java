/*
 * Models a message being replied to: a content type code ct plus one typed payload field for each
 * kind of content. getType and getPayload both decode ct through InnerMsgType.valueOf and switch
 * on the result, so whoever fills this object must keep the ct passed to setContentType consistent
 * with the payload field they set. If the lookup yields null, both methods return null rather than
 * reaching the switch.
 */
package com.oblaria.imclient.model.body.wx.msg;

public class ReplyMessage
{
	private String avatar;
	private String c;
	private int ct;
	private String mid;
	private String nick;
	private String t;
	private int uid;

    /**
     * Public payload slots: getPayload reads only the one that matches ct and ignores the rest.
     */
    public InnerMsgApply apply;
    public InnerMsgAudio ac;
    public InnerMsgCall call;
    public InnerMsgCard cardc;
    public InnerMsgFile fc;
    public InnerMsgImage ic;
    public InnerMsgRed red;
    public InnerMsgTemplate temp;
    public InnerMsgVideo vc;

    public String getContent()
    {
        return c;
    }

    /**
     * Folds aliases: GIF reports as IMAGE and CALL_VIDEO reports as CALL_AUDIO, so callers cannot
     * tell those pairs apart here. Every other listed type maps to itself, and unlisted types give
     * null.
     */
    public InnerMsgType getType()
    {
        InnerMsgType contentType2 = InnerMsgType.valueOf(ct);
        // Needed because switching on a null enum would throw NullPointerException.
        if (contentType2 == null)
        {
            return null;
        }

        switch (contentType2)
        {
            case VIDEO:
            	return InnerMsgType.VIDEO;
            case GIF:
            case IMAGE:
            	return InnerMsgType.IMAGE;
            case AUDIO:
            	return InnerMsgType.AUDIO;
            case TEXT:
            	return InnerMsgType.TEXT;
              
            case FILE:
            	return InnerMsgType.FILE;
            case CARD:
            	return InnerMsgType.CARD;
            case BLOG:
            	return InnerMsgType.BLOG;
            case CALL_AUDIO:
            case CALL_VIDEO:
                return InnerMsgType.CALL_AUDIO;
            case RED_PAPER:   //多态回复消息，红包
                return InnerMsgType.RED_PAPER;
            case JOIN_GROUP_APPLY:   //多态回复消息，入群申请
                return InnerMsgType.JOIN_GROUP_APPLY;
            case TEMPLATE:   //多态回复消息,软文模板
                return InnerMsgType.TEMPLATE;
            // IMAGE_MIX_VIDEO and BLOG are reported as types, but getPayload has no case for them
            // and returns null.
            case IMAGE_MIX_VIDEO:
                return InnerMsgType.IMAGE_MIX_VIDEO;
            default:
            	return null;
        }
    }

    public String getNick()
    {
        return this.nick;
    }

    /**
     * Returns the payload field selected by ct. For TEXT the result is the String c itself. For
     * every other case it is a typed object, which is still null if that field was never filled.
     */
    public Object getPayload()
    {
        InnerMsgType contentType2 = InnerMsgType.valueOf(ct);
        if (contentType2 == null)
        {
            return null;
        }

        switch (contentType2)
        {
            case VIDEO:
            	return this.vc;
            case GIF:
            case IMAGE:
            	return this.ic;
            case AUDIO:
            	return this.ac;
            case TEXT:
            	return this.c;
            case FILE:
            	return this.fc;
            case CARD:
            	return this.cardc;
            case CALL_AUDIO:
            case CALL_VIDEO:
            	return this.call;
            case RED_PAPER:   //多态回复消息，红包
                return this.red;
            case JOIN_GROUP_APPLY:    //多态回复消息，入群申请
                return this.apply;
            case TEMPLATE:    //多态回复消息,软文模板
                return this.temp;
            default:
            	return null;
        }
    }

	public int getUserId() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.c = content;
	}

	public void setContentType(int contentType) {
		this.ct = contentType;
	}

	public void setMessageId(String messageId) {
		this.mid = messageId;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setTitle(String title) {
		this.t = title;
	}

}
