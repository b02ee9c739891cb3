/*
 * Holds the current user's profile as parsed from JSON, including nested IP location and
 * permission objects, and derives two display strings from it: a gender label from sex and a
 * region line from ipInfo.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * 当前用户信息
 */
public class UserCurrResp {
    public int id;
    public String loginname;
    public String nick;
    public String avatar;
    public String avatarbig;
    public String phone;
    public String email;
    public String sign;
    public int sex;
    public String remark;
    public String createtime;
    public String updatetime;
    public String domain;
    public String invitecode;
    public String reghref;
    public int fdvalidtype;
    public int searchflag;
    public int msgremindflag;
    public int registertype;
    public int status;
    public int thirdstatus;
    public int level;
    public int xx;
    public boolean invFlag;
    public boolean mg;
    public int ipid;
    public IpInfoBean ipInfo;
    public List<String> roles;
    public PermissionBean permission;
    public long interval;
    public int maxGifCount;

    /**
     * sex 1 gives 男, 2 gives 女, and any other value, including the default 0, gives 保密.
     */
    public String getGenderText() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
    }

    public String getRegionText() {
        // With no ipInfo the region is an empty string, not null.
        if (ipInfo == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Only country, province and city are joined, in that order; area and operator are not
        // used.
        for (String part : new String[]{ipInfo.country, ipInfo.province, ipInfo.city}) {
            if (part != null && !part.isEmpty()) {
                // A space goes in only once text is non-empty, so null or empty parts leave no
                // extra spaces: country 中国, province null, city 杭州 gives 中国 杭州.
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }

    public static class IpInfoBean {
        public String area;
        public String city;
        public String country;
        public String operator;
        public String province;
    }

    public static class PermissionBean {
        /**
         * Permission values are kept as raw longs; no getter here turns them into flags.
         */
        public long batchSend;
        public long createGroup;
        public long invite;
        public long recallMessage;
        public long readReceipt;
        public long deleteFriend;
        public long showIp;

        public long getBatchSend() {
            return batchSend;
        }

        public long getCreateGroup() {
            return createGroup;
        }

        public long getInvite() {
            return invite;
        }

        public long getRecallMessage() {
            return recallMessage;
        }

        public long getReadReceipt() {
            return readReceipt;
        }

        public long getDeleteFriend() {
            return deleteFriend;
        }

        public long getShowIp() {
            return showIp;
        }
    }
}
