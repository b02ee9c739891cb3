/*
 * Holds one discover tab item: id, title, description, logo, tag and url.
 */
package com.oblaria.httpclient.model.response;

//发现列表 例目
public class TabDisCoverListResp {

    public int id;
    public String title;
    public String description;
    public String logo;
    public String tag;
    public String url;

    /**
     * Prints every field for logging.
     */
    @Override
    public String toString() {
        return "TabDisCoverListResp{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", tag='" + tag + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
