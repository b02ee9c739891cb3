/*
 * Passes each parsed BaseResp through validate and AppConfig.saveResponse; exceptions are logged
 * with their full stack trace and swallowed, so the caller's parse still returns.
 */
package app.http.callback;

import android.util.Log;

import com.oblaria.httpclient.model.BaseResp;

import app.http.config.AppConfig;
import com.blankj.utilcode.util.ThrowableUtils;

public class ResponseDispatcher {

	public static <Data> void handleResponse(BaseResp<Data> baseResp) {
		try {
			validate(baseResp);
			AppConfig.saveResponse(baseResp);
		} catch (Exception e) {
			Log.e("TmdHttpClient", ThrowableUtils.getFullStackTrace(e));
		}
	}

	public static <Data> void validate(BaseResp<Data> response) {
	}
}
