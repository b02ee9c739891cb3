/*
 * Stores session, user and server settings as named keys in the preference file managed by
 * PrefsHelper, through typed static setters and getters. saveResponse is the entry point for
 * network replies: it checks the runtime type of a successful response's data and copies user,
 * config or login fields through the setters. clearSession removes the user id, nick, permission
 * values and token in one batch, while avatar, manager flag, gif count, chat interval and server
 * URLs stay stored. Getters return fixed defaults when a key is missing, such as -1 for the user
 * id and permissions.
 */
package app.http.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ConfigResp;
import com.oblaria.httpclient.model.response.LoginResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import com.blankj.utilcode.util.GsonUtils;
import app.http.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppConfig extends PrefsHelper{
    public static String cachedValue = "";

    /**
     * 从返回结果中保存用户信息
     */
    public static <Data> void saveResponse(BaseResp<Data> resp){
        // Only successful responses are stored; any other response leaves every key as it was.
        if (resp.isOk()){
            Data data = resp.getData();
            // A null data matches none of the instanceof branches, so nothing is written.
            if (data instanceof UserCurrResp){
                UserCurrResp resp2 = (UserCurrResp) data;
                // Each setter commits its own write, so these fields are not saved as one unit; if
                // a later step throws, the values written before it remain stored.
                setCurrUserId(resp2.id);
                setCurrUserNick(resp2.nick);
                List<String> list = resp2.roles;
                // The manager flag is true only when the first role is exactly "1": roles
                // ["1","2"] give true, while ["2","1"], an empty list or null give false.
                if (list != null && !list.isEmpty() && Objects.equals(list.get(0), "1")){
                    setManagerAccount(true);
                }else{
                    setManagerAccount(false);
                }
                setAvatar(resp2.avatar);
                setPermissionBatchSend(resp2.permission.getBatchSend());
                setPermissionCreateGroup(resp2.permission.getCreateGroup());
                setPermissionInvite(resp2.permission.getInvite());
                setPermissionRecallMessage(resp2.permission.getRecallMessage());
                setPermissionReadReceipt(resp2.permission.getReadReceipt());

                setGroupChatInterval(resp2.interval);
                setMaxGifCount(resp2.maxGifCount);
            }else if (data instanceof ConfigResp){
                ConfigResp resp2 = (ConfigResp) data;
                setResUrl(resp2.res_server);
                setSessionCookieName(resp2.session_cookie_name);//用户信息在cookies里面的名字
                setImHeartbeatTimeout(resp2.im_heartbeat_timeout);//聊天室心跳超时时长
            }else if (data instanceof LoginResp){
                LoginResp resp2 = (LoginResp) data;
                if (resp2 != null){
                    setToken(resp2.token);
                }
            }
        }
    }
    public static void setManagerAccount(boolean isManagerAccount) {
        putBoolean2("isManagerAccount", isManagerAccount);
    }
    public static boolean isManagerAccount() {
        return getBoolean2("isManagerAccount", false);
    }
    public static void setAvatar(String avatar) {
        putString2("key_avatar", avatar);
    }
    public static void setBaseUrl(String baseUrl) {
        putString2("base_url", baseUrl);
    }
    public static void setToken(String token) {
        putString2("curr_token", token);
    }
    public static void setCurrUserId(long userId) {
        putLong2("curr_user_id", userId);
    }
    public static void setCurrUserNick(String userNick) {
        putString2("curr_user_nick", userNick);
    }
    public static void setDeviceToggle(boolean deviceToggle) {
        putBoolean2("DEVICE_TOGGLE", deviceToggle);
    }
    public static void setDomainList(ArrayList<String> domainList) {
        // The list is kept as a single JSON string built by GsonUtils.
        putString2("domain_list", GsonUtils.toJson(domainList));
    }
    public static void setMaxGifCount(int maxGifCount) {
        putInt2("max_gif_count", maxGifCount);
    }
    public static void setGroupChatInterval(long mGroupChatInterval) {
        putLong2("key_group_chat_interval", mGroupChatInterval);
    }
    public static void setImHeartbeatTimeout(long imHeartbeatTimeout) {
        putLong2("im_heartbeat_timeout", imHeartbeatTimeout);
    }
    public static void setPermissionBatchSend(long permissionBatchSend) {
        putLong2("permission_batchSend", permissionBatchSend);
    }
    public static void setPermissionCreateGroup(long permissionCreateGroup) {
        putLong2("permission_creategroup", permissionCreateGroup);
    }
    public static void setPermissionInvite(long permissionInvite) {
        putLong2("permission_invite", permissionInvite);
    }
    public static void setPermissionReadReceipt(long permissionReadReceipt) {
        putLong2("permission_readReceipt", permissionReadReceipt);
    }
    public static void setPermissionRecallMessage(long permissionRecallMessage) {
        putLong2("permission_recallmessage", permissionRecallMessage);
    }
    public static void setResUrl(String resUrl) {
        putString2("res_url", resUrl);
    }
    public static void setSessionCookieName(String session_cookie_name) {
        putString2("session_cookie_name", session_cookie_name);
    }
    public static void setAppVersionName(String versitonName) {
        putString2("app_version_name", versitonName);
    }
    /*==============================================================get===============================================*/
    public static void clearSession(){
        // All removals share one editor and are written together by apply(), which saves in the
        // background, unlike the per-key synchronous commits of the setters.
        SharedPreferences.Editor et = edit2();
        et.remove("curr_user_id")
                .remove("curr_user_nick")
                .remove("permission_batchSend")
                .remove("permission_creategroup")
                .remove("permission_invite")
                .remove("permission_recallmessage")
                .remove("permission_readReceipt")
                .remove("curr_token");

        et.apply();
    }
    /**
     * 获取头像
     */
    public static String getAvatar() {
        return getString2("key_avatar", null);
    }
    public static String getBaseUrl() {
        String baseUrl = getString2("base_url", null);
        if(TextUtils.isEmpty(baseUrl)){
            // Each empty read writes a log file through LogUtils, which also clears old .log
            // files; the empty value is still returned unchanged.
            LogUtils.logImage(AppConfig.getCurrUserNick()+"\n KEY_BASE_URL为空");
        }
        return baseUrl;
    }
    public static String getToken() {
        return getString2("curr_token", "");
    }
    public static long getCurrUserId() {
        // -1 marks that no user id is stored.
        return getLong2("curr_user_id", -1L);
    }
    public static String getCurrUserNick() {
        return getString2("curr_user_nick", "");
    }
    public static boolean isDeviceToggle() {
        // Unlike the manager flag, this toggle counts as on until it is set.
        return getBoolean2("DEVICE_TOGGLE", true);
    }
    public static int getMaxGifCount() {
        return getInt2("max_gif_count", 0);
    }
    public static long getGroupChatInterval() {
        return getLong2("key_group_chat_interval", 0L);
    }
    public static long getImHeartbeatTimeout() {
        // A -1 default lets callers tell a value that was never saved from a stored 0; the
        // permission getters below use the same default.
        return getLong2("im_heartbeat_timeout", -1L);
    }
    public static long getPermissionBatchSend() {
        return getLong2("permission_batchSend", -1L);
    }
    public static long getPermissionCreateGroup() {
        return getLong2("permission_creategroup", -1L);
    }
    public static long getPermissionReadReceipt() {
        return getLong2("permission_readReceipt", -1L);
    }
    public static long getPermissionRecallMessage() {
        return getLong2("permission_recallmessage", -1L);
    }
    public static String getResUrl() {
        return getString2("res_url", null);
    }
    public static String getAppVersionName() {
        return getString2("app_version_name", null);
    }

}
