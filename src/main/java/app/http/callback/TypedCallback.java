package app.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import h.p.a.d.a;
import h.p.a.j.d_2;

import okhttp3.Response;

public abstract class TypedCallback<T> extends a<T> {

	public Class<T> responseClass;

	public Type responseType;

	/** The parsed reply, from the network or from the cache. */
	public void onSuccess(d_2<T> response) {
		onSuccess((app.http.response.HttpResponse<T>) response);
	}

	public void onSuccess(app.http.response.HttpResponse<T> response) {
	}

	/** The call failed; subclasses override this or onFailure. */
	public void onError(d_2<T> response) {
		onFailure(response);
	}

	public void onFailure(d_2<T> response) {
		onFailure((app.http.response.HttpResponse<T>) response);
	}

	public void onFailure(app.http.response.HttpResponse<T> response) {
	}

	@Override
	public void c(d_2<T> response) {
		onSuccess(response);
	}

	@Override
	public void h(d_2<T> response) {
		onSuccess(response);
	}

	@Override
	public void b(d_2<T> response) {
		onError(response);
	}

	@Override
	public T convertResponse(Response response) throws Throwable {
		// An explicit class takes priority; otherwise the type is read from the subclass's generic
		// argument.
		if (responseClass != null)
			return new GenericResponseParser<>(responseClass).convertResponse(response);

		if (responseType == null) {

			Type genType = getClass().getGenericSuperclass();
			// Works only if the direct subclass fixes T, as in an anonymous class; otherwise the
			// cast fails.
			responseType = ((ParameterizedType) genType).getActualTypeArguments()[0];
		}

		return new GenericResponseParser<T>(responseType).convertResponse(response);
	}
}
