/*
 * Declares eleven distinct byte constants, 1 through 11, naming file icon categories; as interface
 * fields they are implicitly public, static and final.
 */
package com.oblaria.imclient.model.body.wx.msg;

public interface FileIconType
{
  public static final byte PDF = 1;
  public static final byte TXT = 2;
  public static final byte DOC = 3;
  public static final byte XLS= 4;
  public static final byte PPT = 5;
  public static final byte APK = 6;
  public static final byte IMG = 7;
  public static final byte ZIP = 8;
  public static final byte VIDEO = 9;
  public static final byte AUDIO = 10;
  public static final byte OTHER = 11;
}
