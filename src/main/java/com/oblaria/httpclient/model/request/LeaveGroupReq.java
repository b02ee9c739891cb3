/*
 * Leaves a group through the leaveGroup endpoint, sending the user id and the group id and reading
 * a String payload.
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
public class LeaveGroupReq extends BaseReq<String> {

	/* 用户ID*/
	private String uid;
	/**
	 * The group to leave, posted under the key groupid.
	 */
	private String groupid;

	/**
	 * uid comes first, then groupid.
	 */
	public LeaveGroupReq(String uid ,String groupid) {
		this.uid = uid;
		this.groupid = groupid;
	}

	@Override
	public Type getResponseType() {
		return new TypeToken<BaseResp<String>>() {
		}.getType();
	}

	@Override
	public TmdMap<String, String> getParams() {
		// Both keys go on top of the base class's params.
		TmdMap<String, String> params = super.getParams();
		params.put("uid", uid);
		params.put("groupid", groupid);
		return params;
	}

	@Override
	public String getPath() {
		return "/mytio/chat/leaveGroup.tio_x";
	}
}
