/*
 * Builds server and image URLs, preferring addresses from a provider that is set from outside and
 * falling back to the URLs stored in AppConfig. While provider is null, getServerUrl returns the
 * stored base URL and getImageUrl returns the stored resource URL plus the path. The synchronized
 * methods all share the class lock.
 */
package app.http.config;

import android.text.TextUtils;

import com.oblaria.httpclient.model.HttpSdkInfo;

import app.http.util.LogUtils;

public class ServerUrlManager {
    public static ServerInfoProvider provider;
    /**
     * 获取当前服务器链接
     */
    public static synchronized String getServerUrl(){
        ServerInfoProvider fi = ServerUrlManager.provider;
        if (fi != null){
            HttpSdkInfo info = fi.getPrimaryInfo();
            if (info!=null && info.isSuccess) {//主ip可用
                return "http://"+info.ip+":"+info.port;
            }
        }

        return AppConfig.getBaseUrl();
    }

    /**
     * A path on the current server; an absolute URL is kept as it is.
     */
    public static String getFullUrl(String path){
        // For example "/api/x" becomes the server URL followed by "/api/x", a path beginning with
        // "http" is returned unchanged, and null stays null.
        return path == null || path.startsWith("http") ? path : getServerUrl() + path;
    }

    /**
     * 资源链接
     */
    public static synchronized String getResUrl(){
        return AppConfig.getResUrl();
    }

    public static synchronized String getImageUrl(String imgUrl){
        // Empty or null input yields "" and absolute URLs are returned as given; both cases write
        // a log file.
        if (TextUtils.isEmpty(imgUrl)){
            LogUtils.logImage(AppConfig.getCurrUserNick()+"\n加载了一个空的图片链接："+'\n'+imgUrl);
            return "";
        }else if (imgUrl.startsWith("http")){
            LogUtils.logImage(AppConfig.getCurrUserNick()+"\n加载了一个完整的图片链接："+'\n'+imgUrl);
            return imgUrl;
        }
        ServerInfoProvider fi = ServerUrlManager.provider;
        // The secondary address is used only while the provider reports ready, and imgUrl is
        // appended to it directly with no separator added.
        if (fi != null && fi.isReady()){
            HttpSdkInfo info = ServerUrlManager.provider.getSecondaryInfo();
            if (info!=null){
                return "http://"+info.ip+":"+info.port+imgUrl;
            }
        }

        return getResUrl()+ imgUrl;
    }

    /**
     * Supplies server addresses to the URL builders; this class never calls getFallbackInfo.
     */
    public interface ServerInfoProvider{
        boolean isReady();
        /**
         * 获取主ip
         */
        HttpSdkInfo getPrimaryInfo();
        /**
         * 获取次ip
         */
        HttpSdkInfo getSecondaryInfo();
        /**
         * 获取备选ip
         */
        HttpSdkInfo getFallbackInfo();
    }
}
