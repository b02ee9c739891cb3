/*
 * Lists TURN servers as an ArrayList of entries, each with urls, username and credential.
 */
package com.oblaria.httpclient.model.response;

import java.util.ArrayList;

//TURN Server实体类，里面包含了服用密码和地址
public class TurnServerResp extends ArrayList<TurnServerResp.TurnServer> {
    public static class TurnServer{
        public String urls;
        public String username;
        public String credential;
    }
}
