/*
 * Holds one muted member's display data plus the source bean. The getters turn null text into
 * empty strings and pass the avatar through ServerUrlManager.getImageUrl.
 */
package app.group.forbidden;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.http.config.ServerUrlManager;
import app.http.util.StringUtils;

public class ForbiddenUserInfo
{
    public String getAvatar()
    {
        // Returns what getImageUrl makes of the stored avatar, not the raw field.
        return ServerUrlManager.getImageUrl(avatar);
    }

    public ForbiddenUserListResp.ListBean getRawBean()
    {
        return rawBean;
    }

    public String getBanDuration()
    {
        return StringUtils.nullToEmpty(banDuration);
    }

    public String getAccount()
    {
        return StringUtils.nullToEmpty(account);
    }

    public String avatar = null;
    public String account = null;
    public String banDuration = null;
    public String remark = null;
    public ForbiddenUserListResp.ListBean rawBean;
    public String nickname = null;
    /**
     * Static and shared by every instance, it stays false until setEnabled is called, and the
     * adapter reads it to show the delete icon.
     */
    public static boolean enabled;

    public static boolean isEnabled()
{
        return enabled;
    }

    public static void setEnabled(boolean enabled)
{
        ForbiddenUserInfo.enabled = enabled;
    }

    public void setAvatar(String avatar)
{
        this.avatar = avatar;
    }

    public void setAccount(String account)
{
        this.account = account;
    }

    public void setHint(String hint)
{
    }

    public void setBanDuration(String banDuration)
{
        this.banDuration = banDuration;
    }

    public void setRawBean(ForbiddenUserListResp.ListBean rawBean)
{
        this.rawBean = rawBean;
    }

}
