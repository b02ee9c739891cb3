/*
 * Holds one sync record in private fields, of which only id is exposed through a getter.
 */
package com.oblaria.httpclient.model.response.internal;

public class SynItemBean {

    private String id;
    private String createtime;
    private String updatetime;
    private int uid;
    private int syntype;
    private int devicetype;

    public String getId() {
        return id;
    }


}
