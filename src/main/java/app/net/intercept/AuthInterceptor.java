/*
 * Checks every response for an expired login and retries the request after logging in again. A
 * text-like body is buffered and read as a BaseResp. On code 1001 the response is closed, the
 * device id and app id are posted to the auto-login URL through the same chain, the returned token
 * is stored, and the original request is replayed with a token header. For any other code the
 * response comes back with a body rebuilt from the buffered bytes, because reading consumed the
 * original stream. If parsing fails, the rebuilt response is returned, or the original one when
 * nothing was read yet.
 */
package app.net.intercept;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.AutoRegisterLoginReq;
import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import app.core.AppContext;
import app.http.util.DeviceInfo;
import app.http.ResourceIds;
import app.http.config.AppConfig;
import app.http.util.JsonUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import com.lzy.okgo.utils.IOUtils;

public class AuthInterceptor implements Interceptor {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Uses UTF-8 when there is no content type or it has no charset parameter: "application/json"
     * gives UTF-8, while "text/plain; charset=GBK" gives GBK.
     */
    public static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        if (charset == null) charset = UTF_8;
        return charset;
    }

    /**
     * 判断是否是文本类型
     */
    public static boolean isTextType(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subType = mediaType.subtype();
        if (subType != null) {
            subType = subType.toLowerCase();
            if (subType.contains("x-www-form-urlencoded")
                    || subType.contains("json")
                    || subType.contains("xml")
                    || subType.contains("html")) return true;
        }
        return false;
    }


    /**
     * The request object only supplies the URL. The login call goes through the same chain, so
     * later interceptors see it too. The result is the new token, or null for a non-200 reply or
     * empty data.
     */
    public final String autoLogin(Chain chain,Request request) throws IOException {
        BaseReq<AutoRegisterLoginResp> req = new AutoRegisterLoginReq();

        FormBody.Builder form = new FormBody.Builder();
        form.add("deviceid", DeviceInfo.getDeviceId(AppContext.getApp()));
        form.add("appid", AppContext.getApp().getString(ResourceIds.NETWORK_ERROR_RES));

        Response res = chain.proceed(
                new Request.Builder().url(req.getUrl()).post(form.build()).build());

        if(res != null && res.code() == 200) {
            JsonReader reader = new JsonReader(res.body().charStream());
            BaseResp<AutoRegisterLoginResp> resp = (BaseResp<AutoRegisterLoginResp>) JsonUtils.fromJson3(reader,
                    new TypeToken<BaseResp<AutoRegisterLoginResp>>(){}.getType());

            AutoRegisterLoginResp ret = resp.getData();
            if(ret != null) {
                AppConfig.setToken(ret.token);

                return ret.token;
            }
        }
        return null;
    }

    public final Response handleResponse(Chain chain,Request request,Response response) {
        // The copy keeps the same body object, so reading it below consumes the stream of the
        // response itself.
        Response copy = response.newBuilder().build();
        ResponseBody body = copy.body();
        byte[] bytes = null;
        try {
            if (HttpHeaders.hasBody(copy)) {

                if(body != null) {

                    if(isTextType(body.contentType())) {
                        bytes = IOUtils.toByteArray(body.byteStream());

                        //原body的流已被读取, 需要重新创建body
                        MediaType mdType = body.contentType();
                        String bodyString = new String(bytes, getCharset(mdType));
                        // A body that is text but not JSON, or lacks a code, throws into the catch
                        // and the response is returned rebuilt from the buffered bytes.
                        BaseResp baseResp = JsonUtils.fromJson2(bodyString, BaseResp.class);

                        // 自动登录
                        if(baseResp.getCode() == 1001) {
                            // Closed before the login and replay requests are sent on the chain.
                            response.close();
                            String token = autoLogin(chain,request);
                            // header() replaces any existing token header. The replayed response
                            // is not passed through this check again, so a second 1001 is returned
                            // as it is.
                            return chain.proceed(request.newBuilder()
                                    .header("token", token)
                                    .build());
                        } else {
                            // Rebuilt from the buffered bytes because the original stream has been
                            // read.
                            body = ResponseBody.create(body.contentType(), bytes);

                            return response.newBuilder().body(body).build();
                        }
                    }
                }
            }
        } catch (Exception e) {
            //出现异常时返回原响应
            if (bytes != null) {
                // Non-null bytes mean the stream was already consumed, so the body must be
                // rebuilt. If the failure came before reading, the untouched original response is
                // returned.
                return response.newBuilder().body(ResponseBody.create(body.contentType(), bytes)).build();
            }
        }
        return response;
    }



    @Override public Response intercept(final Chain chain) throws IOException {
        Request request = chain.request();
        return handleResponse(chain, request, chain.proceed(request));
    }
}
