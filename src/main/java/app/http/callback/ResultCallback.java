package app.http.callback;

import com.oblaria.httpclient.model.BaseResp;

import java.lang.reflect.Type;

import okhttp3.Response;

import h.p.a.d.a;
import h.p.a.j.d_2;

public abstract class ResultCallback<Data> extends a<BaseResp<Data>> {

	public Type dataType;

	public d_2<BaseResp<Data>> lastResponse;

	public abstract void onSuccess(Data data);

	public abstract void onError(String errorMessage);

	@Override
	public void b(d_2<BaseResp<Data>> response) {
		super.b(response);
		handleResult(response);
	}

	@Override
	public void c(d_2<BaseResp<Data>> response) {
		handleResult(response);
	}

	@Override
	public void d() {
		super.d();
	}

	@Override
	public void e(h.p.a.k.c.d_2<BaseResp<Data>, ? extends h.p.a.k.c.d_2> request) {
		super.e(request);
	}

	@Override
	public void h(d_2<BaseResp<Data>> response) {
		super.h(response);
		handleResult(response);
	}

	public final void handleResult(d_2<BaseResp<Data>> response) {
		this.lastResponse = response;
		// The transport succeeded; the body's own flag then selects onSuccess or onError with the
		// server message.
		if (response.g()) {
			var body = response.a();
			if (body.d()) {
				try {
					onSuccess(body.b());
				} catch (Exception e) {
					// Exceptions thrown in user handlers are printed and swallowed so the HTTP
					// library's flow continues.
					e.printStackTrace();
				}
			} else {
				try {
					onError(body.c());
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
	public BaseResp<Data> convertResponse(Response response) throws Throwable {
		// dataType must be set earlier by bindResponseType, otherwise parsing runs with a null
		// type.
		var resp = new BaseRespParser<Data>(dataType).convertResponse(response);
		ResponseDispatcher.handleResponse(resp);
		return resp;
	}

	public String getErrorMessage() {
		// Only a response that succeeded at the transport level carries a server message; failures
		// return null.
		if (lastResponse != null && lastResponse.g()) {
			if (lastResponse.a() != null)
				return lastResponse.a().c();
		}
		return null;
	}

	public void setDataType(Type dataType) {
		this.dataType = dataType;
	}
}
