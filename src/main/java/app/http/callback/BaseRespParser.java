/*
 * Converter that stream-parses an OkHttp response body into a BaseResp with JsonUtils.fromJson3
 * and the type given at construction, then closes the response.
 */
package app.http.callback;

import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import app.http.util.JsonUtils;

public class BaseRespParser<Data> implements Converter<BaseResp<Data>> {
	public final Type dataType;

	public BaseRespParser(Type dataType) {
		this.dataType = dataType;
	}

	@Override
	public BaseResp<Data> convertResponse(Response response) throws Throwable {
		// A null response or body yields null rather than an error; a 403 status throws an
		// IOException carrying the code and message.
		if (response == null)
			return null;
		if (response.code() == 403)
			throw new IOException("403 " + response.message());
		var body = response.body();
		if (body == null)
			return null;
		var resp = (BaseResp<Data>) JsonUtils.fromJson3(new JsonReader(body.charStream()), dataType);
		response.close();
		return resp;
	}
}
