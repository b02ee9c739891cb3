/*
 * Builds an http base address from the primary server info supplied by ServerUrlManager's
 * provider, and logs the outcome.
 */
package app.gateway;

import com.oblaria.httpclient.model.HttpSdkInfo;

import app.util.AppLog;
import app.http.config.ServerUrlManager;

public class GatewayAddress {

    public static final Boolean defaultFlag = false;

    public static String getGatewayAddress() {
        ServerUrlManager.ServerInfoProvider provider = ServerUrlManager.provider;
        if (provider != null) {
            HttpSdkInfo info = provider.getPrimaryInfo();
            if (info.isSuccess) {
                String url = info.ip + ":" + info.port;
                String host = "http://" + url;
                AppLog.error("conn getGatewayIPAndPort base = " + host);
                return host;
            }
        }
        // Reached when no provider is set or the info is not marked successful; the caller gets an
        // empty string.
        AppLog.error("conn getGatewayIPAndPort 失败了 ");
        return "";
    }
}
