/*
 * Copies the area, city, country, operator and province of a user response's IP-info bean into a
 * new IpInfoEntity.
 */
package app.chat.convert;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.chat.db.IpInfoEntity;

public class IpInfoConverter {

    public static IpInfoEntity toEntity(UserCurrResp.IpInfoBean bean, int ipid) {
        IpInfoEntity entity = new IpInfoEntity();
        // The int id is widened to long to fit the entity's id field.
        entity.setIpId((long) ipid);
        entity.setArea(bean.area);
        entity.setCity(bean.city);
        entity.setCountry(bean.country);
        entity.setOperator(bean.operator);
        entity.setProvince(bean.province);

        return entity;
    }
}
