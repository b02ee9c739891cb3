/*
 * Copies each outgoing request, adds a token header from the stored login token and a deviceid
 * header from the device info, then passes the copy on down the chain.
 */
package app.http.intercept;

import android.app.Application;
import android.text.TextUtils;

import java.io.IOException;

import app.http.config.AppConfig;
import app.http.util.DeviceInfo;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored login token and the device id to every request.
 */
public class HeaderInterceptor implements Interceptor {
    private final Application app;

    public HeaderInterceptor(Application app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = AppConfig.getToken();
        // Null or empty values are left out rather than sent as blank headers. header() replaces
        // any value the request already had under that name.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        String deviceId = DeviceInfo.getDeviceId(app);
        if (!TextUtils.isEmpty(deviceId)) {
            builder.header("deviceid", deviceId);
        }
        return chain.proceed(builder.build());
    }
}
