/*
 * Plain data holder of the current user's ip location, with public fields and matching getters and
 * setters. One constructor fills every field; the no-argument one leaves all of them null for the
 * caller to set one by one.
 */
package app.chat.db;

/**
 * The current user's ip location, keyed by the server's ip id.
 */
public class IpInfoEntity {
    /**
     * A boxed Long, so it can be null, unlike a primitive long.
     */
    public Long ipId;
    public String area;
    public String city;
    public String country;
    public String operator;
    public String province;

    public IpInfoEntity(Long ipId, String area, String city, String country, String operator, String province) {
        this.ipId = ipId;
        this.area = area;
        this.city = city;
        this.country = country;
        this.operator = operator;
        this.province = province;
    }

    /**
     * All fields start null here; nothing is validated or defaulted.
     */
    public IpInfoEntity() {
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
