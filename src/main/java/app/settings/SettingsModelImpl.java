/*
 * Implements the settings model in three styles. getOutApkTime reads a string from the
 * application's manifest meta-data. fetchUserInfo sends a tagged UserCurrReq and relays its result
 * unchanged. Each flag update goes through HttpManager with a typed callback that checks the
 * BaseResp body itself: isSuccess decides whether the body's message goes to onSuccess or onError.
 * A transport failure reports the exception message, and onFinish is passed on to the caller.
 */
package app.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.UpdatSearchFlagReq;
import com.oblaria.httpclient.model.request.UpdateValidReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class SettingsModelImpl extends SettingsModel {

    @Override
    public String getOutApkTime(Context context) {
        // Only NameNotFoundException is caught; the method then falls through to return null.
        try{
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the OUT_APK_TIME key is absent from the meta-data bundle.
            return applicationInfo.metaData.getString("OUT_APK_TIME");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void fetchUserInfo(final Callback<UserCurrResp> respCallback) {
        BaseReq<UserCurrResp> baseReq = new UserCurrReq();
        // The request is tagged with this model instance before it is sent.
        baseReq.setTag(this);
        baseReq.get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onError(String msg) {
                respCallback.onError(msg);
            }

            @Override
            public void onSuccess(UserCurrResp userCurrResp) {
                respCallback.onSuccess(userCurrResp);
            }
        });

    }

    @Override
    public void updateSearchFlag(boolean searchFlag, Callback<String> respCallback) {

        // The flag goes into the request object; the model itself is passed to HttpManager along
        // with the request and callback.
        UpdatSearchFlagReq flagReq = new UpdatSearchFlagReq(searchFlag);

        HttpManager.enqueueWithClientAndTag(this, flagReq, new TypedCallback<BaseResp<Void>>(){
            @Override
            public void onError(Response<BaseResp<Void>> response) {
                super.onError(response);
                // The text comes from the response's exception, not from a server body.
                respCallback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<Void>> response) {
               // A delivered response can still carry a failed result. Example: a body whose
               // isSuccess is false with message "m" ends in respCallback.onError("m"). In both
               // branches the caller receives the body's message string, never data.
               BaseResp<Void> resp = response.body();
               if(resp.isSuccess()){
                    respCallback.onSuccess(resp.getMsg());
               }else{
                   respCallback.onError(resp.getMsg());
               }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Passes completion on to the caller, whatever the outcome.
                respCallback.onFinish();
            }
        });
    }

    @Override
    public void updateValidFlag(boolean validFlag, Callback<String> respCallback) {

        // The flag is wrapped in an UpdateValidReq; everything after sending mirrors
        // updateSearchFlag.
        UpdateValidReq validReq = new UpdateValidReq(validFlag);

        // Follows the same success, error and finish path as updateSearchFlag.
        HttpManager.enqueueWithClientAndTag(this, validReq, new TypedCallback<BaseResp<Void>>(){
            @Override
            public void onError(Response<BaseResp<Void>> response) {
                super.onError(response);
                respCallback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<Void>> response) {
                BaseResp<Void> resp = response.body();
                if( resp.isSuccess()){
                    respCallback.onSuccess(resp.getMsg());
                }else{
                    respCallback.onError(resp.getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                respCallback.onFinish();
            }
        });
    }
}
