/*
 * Describes a file: size, dimensions, URL, cover image with its size and dimensions, duration in
 * seconds plus a formatted copy, frame rate, frame count, source and status.
 */
package com.oblaria.httpclient.model.response;

public class FileBean {
    public long size;
    public int coverheight;
    public int uid;
    public int coverwidth;
    public String id;
    public String coverurl;
    public String title;
    public String filename;
    public String url;
    public int coversize;
    public int height;
    public double fps;
    public int comefrom;
    public int seconds;
    public String formatedseconds;
    public int width;
    public int status;
    public int framecount;
}
