/*
 * Plain data holder for an install's channel code and bind string, both null until set.
 */
package app.model;

/** An install's channel code and bind data. */
public class ChannelInfo {
    private String code;
    private String bind;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBind() {
        return bind;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }
}
