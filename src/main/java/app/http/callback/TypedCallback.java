package app.http.callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import h.p.a.d.a;

import okhttp3.Response;

public abstract class TypedCallback<T> extends a<T> {

	public Class<T> responseClass;

	public Type responseType;

	@Override
	public T g(Response response) throws Throwable {
		// An explicit class takes priority; otherwise the type is read from the subclass's generic
		// argument.
		if (responseClass != null)
			return new GenericResponseParser<>(responseClass).g(response);

		if (responseType == null) {

			Type genType = getClass().getGenericSuperclass();
			// Works only if the direct subclass fixes T, as in an anonymous class; otherwise the
			// cast fails.
			responseType = ((ParameterizedType) genType).getActualTypeArguments()[0];
		}

		return new GenericResponseParser<T>(responseType).g(response);
	}
}
