/*
 * Persists the IP-location info from a user response as an IpInfoEntity, converting it with
 * IpInfoConverter and inserting or replacing the row.
 */
package app.store;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.chat.ChatManager;
import app.chat.convert.IpInfoConverter;
import app.chat.db.IpInfoEntity;

public class IpInfoStore {

    public static void insert(IpInfoEntity entity) {
        if (entity == null) {
            return;
        }

        ChatManager.getDatabase()
                .getIpInfoDao()
                .insertOrReplace(entity);
    }

    public static void saveIpInfo(UserCurrResp.IpInfoBean ipInfoBean, int ipId) {
        // A response without IP info stores nothing and leaves any existing row as it is.
        if (ipInfoBean == null) {
            return;
        }

        IpInfoEntity entity = IpInfoConverter.toEntity(ipInfoBean, ipId);
        insert(entity);
    }
}
