/*
 * Turns a server list of muted group members into adapter rows. Each bean's fields are copied into
 * a ForbiddenUserInfo, a display label for the mute length is added from formatBanDuration, and
 * the result is wrapped in a ForbiddenUserItem. The model keeps no state of its own between calls.
 */
package app.group.forbidden;

import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import app.common.core.util.CollectionUtils;
import app.download.StringUtils;

import java.util.List;

public class ForbiddenModelImpl extends ForbiddenModel
{
    public ForbiddenModelImpl()
{
        super(false);
    }

    @Override
    public List<ForbiddenUserItem> convertToItems(
            List<ForbiddenUserListResp.ListBean> silentBeanList
    )
{
        // A null input gives null rather than an empty list, while an empty input gives an empty
        // list.
        if (silentBeanList == null) return null;
        List<ForbiddenUserItem> items = CollectionUtils.newArrayList();
        for (int i = 0; i < silentBeanList.size(); i++)
        {
          
            ForbiddenUserListResp.ListBean bean = silentBeanList.get(i);
            ForbiddenUserInfo silentInfo = new ForbiddenUserInfo();
         
            silentInfo.nickname = bean.getNickname();
            silentInfo.remark = bean.getRemark();
            silentInfo.setAvatar(bean.getAvatar());
            silentInfo.setAccount(bean.getAccount());

            if (!StringUtils.isEqual(bean.getAccount(), bean.getNickname()))
            {
                silentInfo.setHint("昵称：" + bean.getNickname());
            }

            long banDuration = bean.getBanDuration();
            int banType = bean.getBanType();
            // The label is computed once here and stored as text, so the adapter only has to show
            // it.
            String banDurationString = formatBanDuration(banDuration, banType);
            silentInfo.setBanDuration(banDurationString);
            silentInfo.setRawBean(bean);

            items.add(new ForbiddenUserItem(silentInfo));
        }
        return items;
    }

    /**
     * Format ban duration string.
     *
     * @param banDuration the ban duration
     * @param banType     the ban type
     * @return the string
     */
    public final String formatBanDuration(
            long banDuration,
            int banType
    )
{
        // Type 3 ignores the duration. Type 1 reads it as seconds, as the 600, 3600 and 86400
        // checks imply. Any other type yields the fallback text.
        if (banType == 3)
        {
            return "长期禁言";
        }
        else if (banType == 1)
        {
            if (banDuration == 10L * 60L)
            {
                return "10分钟";
            }

            if (banDuration == 60 * 60L)
            {
                return "1小时";
            }

            if (banDuration == 60 * 60 * 24L)
            {
                return "24小时";
            }

            // Other type 1 durations are cut down to whole hours: 5400 gives 1.5, shown as 1 hour,
            // and 7200 gives 2 hours. Anything under 3600 shows 0 hours.
            double hour = (double) banDuration / 3600.00;
            return (int) hour + "小时";
        }
        return "unknown";
    }
}
