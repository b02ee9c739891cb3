/*
 * Image payload type that adds nothing to the inherited MediaInfo.FileListBean fields.
 */
package com.oblaria.imclient.model.body.wx.msg;

import com.oblaria.httpclient.model.response.MediaInfo;

public class InnerMsgImage extends MediaInfo.FileListBean
{
}
