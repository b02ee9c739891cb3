/*
 * OkGo callback for replies wrapped in a BaseResp. convertResponse parses the body with
 * BaseRespParser using dataType and passes the result to ResponseDispatcher. Network successes,
 * network errors and cache hits all go through handleResult, which unwraps the BaseResp and calls
 * the subclass's onSuccess(data) or onError(message).
 */
package app.http.callback;

import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseResp;

import java.lang.reflect.Type;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

public abstract class ResultCallback<Data> extends AbsCallback<BaseResp<Data>> {

	/**
	 * Set by HttpManager.bindResponseType before the request starts; convertResponse parses with
	 * whatever is held here at that moment.
	 */
	public Type dataType;

	public Response<BaseResp<Data>> lastResponse;

	public abstract void onSuccess(Data data);

	public abstract void onError(String errorMessage);

	@Override
	public void onError(Response<BaseResp<Data>> response) {
		super.onError(response);
		handleResult(response);
	}

	@Override
	public void onSuccess(Response<BaseResp<Data>> response) {
		handleResult(response);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onStart(Request<BaseResp<Data>, ? extends Request> request) {
		super.onStart(request);
	}

	@Override
	public void onCacheSuccess(Response<BaseResp<Data>> response) {
		super.onCacheSuccess(response);
		handleResult(response);
	}

	/**
	 * Example: an HTTP success whose BaseResp.isOk() is false calls onError with body.getMsg().
	 * Exceptions thrown by the subclass handlers are printed and swallowed, so they never reach
	 * OkGo.
	 */
	public final void handleResult(Response<BaseResp<Data>> response) {
		this.lastResponse = response;
		if (response.isSuccessful()) {
			var body = response.body();
			if (body.isOk()) {
				try {
					onSuccess(body.getData());
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					onError(body.getMsg());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			try {
				onError(ResponseErrors.getMessage(response));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseResp<Data> convertResponse(okhttp3.Response response) throws Throwable {
		var resp = new BaseRespParser<Data>(dataType).convertResponse(response);
		ResponseDispatcher.handleResponse(resp);
		return resp;
	}

	/**
	 * Null unless the last response was successful with a body; network failures give null here
	 * even though onError received a message.
	 */
	public String getErrorMessage() {
		if (lastResponse != null && lastResponse.isSuccessful()) {
			if (lastResponse.body() != null)
				return lastResponse.body().getMsg();
		}
		return null;
	}

	public void setDataType(Type dataType) {
		this.dataType = dataType;
	}
}
