/*
 * Asks to join a group by posting the group id, the group number and an application message as
 * form parameters, and reads the reply as a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//{
//	"code":1,
//	"msg":"success",
//	"data":null
//}
public class GroupAddReq extends BaseReq<String> {

	/* 群id*/
	private String groupid;
	/* 申请留言 */
	private String applymsg;

	/**
	 * The group number, sent next to groupid under the key groupno.
	 */
	private String groupno;

	public GroupAddReq(String groupid, String applymsg, String groupno) {
		this.groupid = groupid;
		this.applymsg = applymsg;
		this.groupno = groupno;
	}

	@Override
	public Type getResponseType() {
		return new TypeToken<BaseResp<String>>() {
		}.getType();
	}

	@Override
	public TmdMap<String, String> getParams() {
		// Builds a fresh map from TmdMap.create(), not from the base class's params.
		TmdMap<String, String> params = TmdMap.create();
		params.put("groupid", groupid);
		params.put("applymsg", applymsg);
		params.put("groupno", groupno);
		return params;
	}

	@Override
	public String getPath() {
		return "/mytio/chat/applyJoinGroup.tio_x";
	}
}
