/*
 * Response body listing the messages for one chatlinkid, each a DataBean that can travel between
 * Android components as a Parcelable. The TOP_MSG_TYPE constants are the values a DataBean's
 * msgtype is compared against. DataBean's Parcel constructor and writeToParcel must stay in step
 * field by field, or every later field is read from the wrong slot.
 */
package com.oblaria.imclient.model.body.wx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WxTopMsgGetResp {
    public String chatlinkid;
    /**
     * May be null when the response carries no list, so callers check before iterating.
     */
    public List<DataBean> data;

    @Override
    public String toString() {
        return "WxTopMsgGetResp{" +
                "chatlinkid='" + chatlinkid + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * These are static but not final, so they cannot be used as switch case labels and any code
     * may reassign them.
     */
    public static int TOP_MSG_TYPE_TEXT = 1;     //文本

    public static int TOP_MSG_TYPE_LINK = 2;     //动态分享
    public static int TOP_MSG_TYPE_FILE = 3;     //文件
    public static int TOP_MSG_TYPE_AUDIO = 4;    //语音
    public static int TOP_MSG_TYPE_VIDEO = 5;    //视频

    public static int TOP_MSG_TYPE_IMAGE = 6;           //照片

    public static int TOP_MSG_TYPE_IMAGE_VIDEO_MIX = 8;   //混合照片视频
    public static int TOP_MSG_TYPE_GIF = 15;             //gif

    public static class DataBean implements Parcelable {
        public String chatmode;
        public String createtime;
        public String fromuid;
        public int    groupid;
        public int    id;
        public String msgcontent;
        public String msgid;
        public String msgtime;
        public int    msgtype;               //消息类型
        public String opertorid;
        /**
         * These two UI flags are written into the Parcel, so they survive being passed between
         * screens.
         */
        public boolean isShowDelete; //控制checkBox是否显示
        public boolean isSelectDelete;//控制checkBox是否选中
        /**
         * isShrink is not written to the Parcel; an object rebuilt by the Parcel constructor still
         * gets true from this initializer, whatever the sender held.
         */
        public boolean isShrink = true; //控制Textview展开收起

        /**
         * Reads in the same order writeToParcel writes: five Strings and ints in sequence, then
         * two bytes where any non-zero byte means true, for example 1 gives isShowDelete true and
         * 0 gives false.
         */
        public DataBean(Parcel in) {
            chatmode = in.readString();
            createtime = in.readString();
            fromuid = in.readString();
            groupid = in.readInt();
            id = in.readInt();
            msgcontent = in.readString();
            msgid = in.readString();
            msgtime = in.readString();
            msgtype = in.readInt();
            opertorid = in.readString();
            isShowDelete = in.readByte() != 0;
            isSelectDelete = in.readByte() != 0;
        }

        /**
         * isShrink is left out of this output, so two logged objects can print alike while
         * differing in that flag.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "chatmode='" + chatmode + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", fromuid='" + fromuid + '\'' +
                    ", groupid=" + groupid +
                    ", id=" + id +
                    ", msgcontent='" + msgcontent + '\'' +
                    ", msgid='" + msgid + '\'' +
                    ", msgtime='" + msgtime + '\'' +
                    ", msgtype=" + msgtype +
                    ", opertorid='" + opertorid + '\'' +
                    ", isShowDelete=" + isShowDelete +
                    ", isSelectDelete=" + isSelectDelete +
                    '}';
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild DataBean objects and
         * arrays from a Parcel; newArray returns an array whose slots are all null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(chatmode);
            dest.writeString(createtime);
            dest.writeString(fromuid);
            dest.writeInt(groupid);
            dest.writeInt(id);
            dest.writeString(msgcontent);
            dest.writeString(msgid);
            dest.writeString(msgtime);
            dest.writeInt(msgtype);
            dest.writeString(opertorid);
            // Each boolean is stored as a single byte, 1 or 0, matching the readByte checks in the
            // constructor.
            dest.writeByte((byte) (isShowDelete ? 1 : 0));
            dest.writeByte((byte) (isSelectDelete ? 1 : 0));
        }
    }
}
