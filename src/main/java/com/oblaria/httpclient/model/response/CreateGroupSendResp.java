/*
 * Reply to starting a group send, holding a chat link id, a state and an action flag, plus an
 * inner Chat class that describes a chat entry with every value kept as a string.
 */
package com.oblaria.httpclient.model.response;

// 群发开启 发送
public class CreateGroupSendResp {

    public String chatlinkid;
    public String state;
    public int actflag;


    /**
     * Chat is a non-static inner class, so creating one in code needs an enclosing
     * CreateGroupSendResp instance.
     */
    public class Chat {

        public String linkflag;
        public String msgfreeflag;
        public String id;
        public String name;
        public String avatar;
        public String joinnum;
        public String fidkey;
        public String status;
        public String uid;
        public String createtime;
        public String updatetime;
        public String bizid;
        public String bizrole;
        public String chatmode;
        public String topflag;
        public String chatlinkid;
        public String linkid;

        @Override
        public String toString() {
            // Fields print in alphabetical order rather than declaration order, each in single
            // quotes, so a null name shows as name='null'.
            return "Chat{" +
                    "avatar='" + avatar + '\'' +
                    ", bizid='" + bizid + '\'' +
                    ", bizrole='" + bizrole + '\'' +
                    ", chatlinkid='" + chatlinkid + '\'' +
                    ", chatmode='" + chatmode + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", fidkey='" + fidkey + '\'' +
                    ", id='" + id + '\'' +
                    ", joinnum='" + joinnum + '\'' +
                    ", linkflag='" + linkflag + '\'' +
                    ", linkid='" + linkid + '\'' +
                    ", msgfreeflag='" + msgfreeflag + '\'' +
                    ", name='" + name + '\'' +
                    ", status='" + status + '\'' +
                    ", topflag='" + topflag + '\'' +
                    ", uid='" + uid + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        // With actflag 1, chatlinkid "c1" and state "ok" this gives CreateGroupSendResp{actflag=1,
        // chatlinkid='c1', state='ok'}; Chat is not part of the output.
        return "CreateGroupSendResp{" +
                "actflag=" + actflag +
                ", chatlinkid='" + chatlinkid + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
