/*
 * Copies the current-user response into a UserAccount entity field by field. Each response field
 * goes to one setter, and most setter names differ from the field they receive. id is cast to long
 * on the way.
 */
package app.chat.convert;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.chat.db.UserAccount;

public class UserConverter {

    /**
     * Builds a new entity on every call and never reads it back. A null obj throws
     * NullPointerException at the first field read.
     */
    public static UserAccount toUserEntity(UserCurrResp obj) {
        UserAccount entity = new UserAccount();
        entity.setName(obj.avatar);
        entity.setAvatar(obj.avatarbig);
        entity.setAccount(obj.createtime);
        entity.setToken(obj.domain);
        entity.setRole(obj.fdvalidtype);
        entity.setGroupId((long) obj.id);
        entity.setLoggedIn(obj.invFlag);
        entity.setDeviceId(obj.invitecode);
        entity.setLoginTime(obj.ipid);
        entity.setPlatform(obj.level);
        entity.setAppVersion(obj.loginname);
        entity.setOnline(obj.mg);
        entity.setPushMode(obj.msgremindflag);
        entity.setIpAddress(obj.nick);
        entity.setServerUrl(obj.phone);
        entity.setRegion(obj.reghref);
        entity.setLoginCount(obj.registertype);
        entity.setLanguage(obj.remark);
        entity.setTheme(obj.searchflag);
        entity.setFontSize(obj.sex);
        entity.setLastIp(obj.sign);
        entity.setPageSize(obj.status);
        entity.setPageIndex(obj.thirdstatus);
        entity.setBadge(obj.updatetime);
        entity.setFriendCount(obj.xx);
        entity.setTags(obj.roles);
        return entity;
    }
}
