/*
 * Sends a chat link id, message ids, a merge flag, text and a list of FileInfoListBean to the file
 * message send endpoint as a JSON body built in getBody. It does not override getParams, and the
 * reply payload is a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.google.gson.reflect.TypeToken;

import app.http.util.JsonUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

//发送文件到群或好友
public class FileMsgSendReq extends BaseReq<String> implements Serializable {

    // 文本
    public static String CONTENT_TYPE_TEXT = "1";
    // 文件
    public static String CONTENT_TYPE_FILE = "3";
    // 语音
    public static String CONTENT_TYPE_AUDIO = "4";
    // 短视频
    public static String CONTENT_TYPE_VIDEO = "5";

    /**
     * 图片
     */
    public static String CONTENT_TYPE_IMG = "6";

    // 接收的群组或好友
    public String chatlinkid;
    // 消息的uuid
    public String uuid;
    // 原消息id
    public String rmid;
    // 合并发送
    public boolean merge;
    // 文本
    public String text;
    // 文件资源集合
    public List<FileInfoListBean> fileInfoList;

    /**
     * Each argument is stored as given; the list is kept by reference, so changes made to it
     * before getBody runs show up in the serialized body.
     */
    public FileMsgSendReq(String chatlinkid, boolean merge, String text, String uuid, String rmid, List<FileInfoListBean> fileInfoList) {
        this.chatlinkid = chatlinkid;
        this.merge = merge;
        this.text = text;
        this.uuid = uuid;
        this.rmid = rmid;
        this.fileInfoList = fileInfoList;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
    @Override
    public String getBody() {
        // An object map lets merge stay a boolean and fileInfoList stay a list until
        // JsonUtils.toJson2 serializes the whole map into the one string returned as the body.
        TmdMap<String, Object> body = TmdMap.createObjectMap();
        body.add("chatlinkid", chatlinkid);
        body.add("uuid", uuid);
        body.add("rmid", rmid);
        body.add("merge", merge);
        body.add("text", text);
        body.add("fileInfoList", fileInfoList);
        return JsonUtils.toJson2(body);
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/filemsg/send.tio_x";
    }
}
