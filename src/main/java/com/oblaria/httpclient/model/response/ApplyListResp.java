/*
 * Friend application list that is itself an ArrayList of Data entries, each holding applicant id,
 * nick, avatar, greeting, status, reply time and auto flag; Data implements Serializable.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyListResp extends ArrayList<ApplyListResp.Data> {

    public static class Data implements Serializable {
        public int autoflag;
        public String avatar;
        public String greet;
        public int id;
        public String replytime;
        public int status;
        public int uid;
        public String nick;
    }
}
