/*
 * OkGo callback for any reply type T. convertResponse parses with GenericResponseParser, using
 * responseClass if it is set, else responseType, else the subclass's generic type argument.
 * Success and cache hits go to onSuccess(HttpResponse), and errors go to onFailure.
 */
package app.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

public abstract class TypedCallback<T> extends AbsCallback<T> {

	public Class<T> responseClass;

	public Type responseType;

	/** The parsed reply, from the network or from the cache. */
	@Override
	public void onSuccess(Response<T> response) {
		// This cast requires OkGo to pass an app.http.response.HttpResponse instance.
		onSuccess((app.http.response.HttpResponse<T>) response);
	}

	public void onSuccess(app.http.response.HttpResponse<T> response) {
	}

	/** The call failed; subclasses override this or onFailure. */
	@Override
	public void onError(Response<T> response) {
		onFailure(response);
	}

	public void onFailure(Response<T> response) {
		onFailure((app.http.response.HttpResponse<T>) response);
	}

	public void onFailure(app.http.response.HttpResponse<T> response) {
	}

	@Override
	public void onCacheSuccess(Response<T> response) {
		onSuccess(response);
	}

	@Override
	public T convertResponse(okhttp3.Response response) throws Throwable {
		if (responseClass != null)
			return new GenericResponseParser<>(responseClass).convertResponse(response);

		// Resolved once and stored. Example: for new TypedCallback<List<String>>() {} the argument
		// is List<String>, a ParameterizedType, so parsing takes the parseParameterized path.
		if (responseType == null) {

			Type genType = getClass().getGenericSuperclass();
			responseType = ((ParameterizedType) genType).getActualTypeArguments()[0];
		}

		return new GenericResponseParser<T>(responseType).convertResponse(response);
	}
}
