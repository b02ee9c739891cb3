/*
 * Holds a user profile looked up by uid; field names match the JSON keys, and roles is a list of
 * integer role codes.
 */
package com.oblaria.httpclient.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 根据UID 获取用户信息接口返回数据类 {命名规则跟随json中字段}
 */

public class UserInfoResp implements Serializable{
    public int id;
    public String nick;
    public String loginname;
    public String avatar;
    public String sign;
    public int sex;
    // 注册时填写的手机号（区号开头）
    public String phone;
    public String country;
    public String province;
    public String city;
    public String remarkname;
    public List<Integer> roles;
    // 用户IP
    public String ip;

}
