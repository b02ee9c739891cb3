/*
 * Asks the chat/isFriend endpoint about the target user touid and reads the reply data as an
 * Integer.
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
//	"data":1
//}
public class IsFriendReq extends BaseReq<Integer> {

	/**
	 * The target user id, posted under the key touid.
	 */
	private final String touid;

	public IsFriendReq(String touid) {
		this.touid = touid;
	}

	@Override
	public Type getResponseType() {
		// The TypeToken subclass lets the parser produce an Integer payload rather than a generic
		// number.
		return new TypeToken<BaseResp<Integer>>() {
		}.getType();
	}

	@Override
	public TmdMap<String, String> getParams() {
		TmdMap<String, String> params = TmdMap.create();
		params.put("touid", touid);
		return params;
	}

	@Override
	public String getPath() {
		return "/mytio/chat/isFriend.tio_x";
	}
}
