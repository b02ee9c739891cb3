/*
 * Describes the request for the address book, friends and groups. A mode and a search key are
 * sent, and the answer is parsed as a MailListResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.MailListResp;

import java.lang.reflect.Type;

/**
 * 通讯录：好友与群组
 */
public class MailListReq extends BaseReq<MailListResp> {

    /** "1" friends, "2" groups, null both. */
    private final String mode;
    /** Filters by name; null or empty lists all. */
    private final String searchkey;

    public MailListReq(String mode, String searchkey) {
        this.mode = mode;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<MailListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map is used instead of super.getParams(), so only mode and searchkey are added.
        // Both are appended as given, null included.
        TmdMap<String, String> params = TmdMap.create();
        params.append("mode", mode);
        params.append("searchkey", searchkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/mailList.tio_x";
    }
}
