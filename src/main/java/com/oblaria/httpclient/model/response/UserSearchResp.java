/*
 * Holds one page of user search results: the counters and first/last flags place the page within
 * the whole result, and list carries the matched entries.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

public class UserSearchResp {

    public int totalRow;
    public int totalPage;
    public int pageNumber;
    public boolean firstPage;
    public boolean lastPage;
    public int pageSize;
    public List<ListBean> list;

    /**
     * One matched entry; roles holds a list of integer codes.
     */
    public static class ListBean {

        public int id;
        public int chatmode;
        public int joinmode;
        public String groupno;
        public String nick;
        public String avatar;
        public String country;
        public String province;
        public String city;
        public String osc_url;
        public int status;
        public List<Integer> roles;
    }
}
