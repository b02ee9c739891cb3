/*
 * File payload that adds an ext string to the inherited MediaInfo.FileListBean fields.
 */
package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

public class InnerMsgFile extends MediaInfo.FileListBean
{
	public String ext;
}
