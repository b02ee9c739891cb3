/*
 * Public-field data holder for a card message: id, name, avatar, type and sharing fields.
 */
package com.oblaria.imclient.model.body.wx.msg;

public class InnerMsgCard
{
	public String bizid;
	public String bizname;
	public String bizavatar;
	public int cardtype;
	
	public String shareToBizid;
	public int shareFromUid;
	
}
