/*
 * Reply after adding a GIF, giving its id, owner uid, file name, URL, size as a string,
 * dimensions, and the cover URL, size and dimensions.
 */
package com.oblaria.httpclient.model.response;

public class GifAddResp {

    public String size;
    public String filename;
    public String url;
    public int coversize;
    public String createtime;
    public int height;
    public int coverwidth;
    public int coverheight;
    public int id;
    public String coverurl;
    public int width;
    public int uid;
}
