/*
 * Ignores one or more friend applications through the friend/ignoreApply endpoint, posting the
 * applyid value and reading an untyped Object payload.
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
public class IgnoreApplyReq extends BaseReq<Object> {

	/* 忽略applyid列表，多个逗号分开*/
	private final String applyid;

	/**
	 * The string is passed through without being split, so "12,34" reaches the server as one
	 * value.
	 */
	public IgnoreApplyReq(String applyid) {
		this.applyid = applyid;
	}

	@Override
	public Type getResponseType() {
		return new TypeToken<BaseResp<Object>>() {
		}.getType();
	}

	@Override
	public TmdMap<String, String> getParams() {
		// A fresh map, so the base class's params are not included.
		TmdMap<String, String> params = TmdMap.create();
		params.put("applyid", applyid);
		return params;
	}

	@Override
	public String getPath() {
		return "/mytio/friend/ignoreApply.tio_x";
	}
}
