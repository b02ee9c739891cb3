/*
 * Public-field holder for a template message; all nine fields are strings, including time.
 */
package com.oblaria.imclient.model.body.wx.msg;

public class InnerMsgTemplate
{
	public String title;
	public String resume;
	public String img;
	public String imgalt;
	public String url;
	public String subtitle;
	public String author;
	public String time;
	public String content;
}
