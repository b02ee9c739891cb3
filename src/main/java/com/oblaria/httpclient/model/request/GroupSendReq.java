/*
 * Builds one batch-send call to the batchSend/add endpoint, in which a message of a given content
 * type goes to a chat link, a list of user ids and a list of group ids. Text and gif ids travel as
 * form parameters, while a file path, when one is given, becomes a multipart file under
 * uploadFile. The CONTENT_TYPE constants hold the string codes that callers pass as contenttype;
 * for example, "6" marks an image. The reply is read as a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

//{
//    "code":1,
//    "msg":"success",
//    "data":"success"
//}
public class GroupSendReq extends BaseReq<String> {

    /*
    音频
     */
    public static   String CONTENT_TYPE_AUDIO = "4";

    /*
    文件
     */
    public static  String CONTENT_TYPE_FILE = "3";

    /*
    gif
     */
    public static  String CONTENT_TYPE_GIF = "15";

    /*
    图片
     */
    public static   String CONTENT_TYPE_IMG = "6";

    /*
    文字
     */
    public static   String CONTENT_TYPE_TEXT = "1";

    /**
     * Code "5", the video counterpart of the codes above.
     */
    public static   String CONTENT_TYPE_VIDEO = "5";


    /*                  * 聊天的组id       */
    private final String chatlinkid;

    /*                  * 要发送过去的用户id列表    */
    private final String uids;

    /*                  * 消息类型    */
    private final String contenttype;


    /*                  * 要发送的文件地址  */
    private String filePath;

    /*                  * 消息内容  */
    private String content;

    private String type;

    private String groupids;

    /*             表情id  */
    private String gifid;


    /**
     * All eight values are stored as given. A null filePath is what getFiles treats as no upload.
     */
    public GroupSendReq(String chatlinkid, String uids, String contenttype,
                               String content,String filePath, String type,String groupids,String gifid) {
        this.chatlinkid = chatlinkid;
        this.uids = uids;
        this.contenttype = contenttype;
        this.filePath = filePath;
        this.content = content;
        this.type = type;
        this.groupids = groupids;
        this.gifid = gifid;
    }


    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public TmdMap<String, File> getFiles() {
        // With no path, the base class's files are returned with nothing added.
        if(filePath==null){
            return super.getFiles();
        }else{
            TmdMap<String, File> map = super.getFiles();
            // Constructing a File does not touch the disk, so a missing path is not detected here.
            File file = new File(filePath);
            map.put("uploadFile", file);
            return map;
        }
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Every field is put on top of the base class's params, whether or not it is null.
        TmdMap<String, String> params = super.getParams();
        params.put("chatlinkid", chatlinkid);
        params.put("uids", uids);
        params.put("contenttype", contenttype);
        params.put("content", content);
        params.put("gifid", gifid);
        params.put("type", type);
        params.put("groupids", groupids);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/add.tio_x";
    }
}
