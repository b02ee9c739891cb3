/*
 * Turns an OkHttp response into a T, using a Class or a Type given at construction.
 * convertResponse chooses the path: a Class goes to parseToClass, a ParameterizedType to
 * parseParameterized, and any other Type to parseGeneric. parseToClass returns String, JSONObject
 * and JSONArray from the whole body text and stream-parses every other class with
 * JsonUtils.fromJson3. The other two methods always stream-parse with the full type. A null body
 * yields null on every path.
 */
package app.http.callback;

import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.lzy.okgo.convert.Converter;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.http.util.JsonUtils;

public class GenericResponseParser<T> implements Converter<T> {
	public Class<T> rawClass;
	public Type type;

	public GenericResponseParser(Class<T> clz) {
		this.rawClass = clz;
	}

	public GenericResponseParser(Type type) {
		this.type = type;
	}

	@Override
	public T convertResponse(Response response) throws Throwable {
		// A Class passed to the constructor wins over any Type.
		if (rawClass != null)
			return parseToClass(response, rawClass);

		if (type == null) {
			var genType = GenericResponseParser.class.getGenericSuperclass();
			type = ((ParameterizedType) genType).getActualTypeArguments()[0];
		}

		// Example: the type of BaseResp<List<String>> is a ParameterizedType and goes to
		// parseParameterized, while String.class goes to parseToClass and comes back as the body
		// text.
		if (type instanceof ParameterizedType)
			return parseParameterized(response, (ParameterizedType) type);

		if (type instanceof Class)
			return parseToClass(response, (Class<T>) type);

		return parseGeneric(response, type);
	}

	public final T parseToClass(Response response, Class<T> clazz) throws Exception {
		if (clazz == null)
			return null;
		ResponseBody body = response.body();
		if (body == null)
			return null;
		// These three read the whole body as text with body.string(); only the stream-parsed path
		// below closes the response explicitly.
		if (clazz == String.class)
			return (T) body.string();
		if (clazz == JSONObject.class)
			return (T) new JSONObject(body.string());
		if (clazz == JSONArray.class)
			return (T) new JSONArray(body.string());
		var result = (T) JsonUtils.fromJson3(new JsonReader(body.charStream()), clazz);
		response.close();
		return result;
	}

	public final T parseParameterized(Response response, ParameterizedType type) {

		if (type == null)
			return null;

		var body = response.body();

		if (body == null)
			return null;

		var reader = new JsonReader(body.charStream());

		var rawType = type.getRawType();

		var subType = type.getActualTypeArguments()[0];

		// All branches parse with the full parameterized type and close the response, so BaseResp,
		// BaseResp<Void> and other generic types are handled the same way.
		if (rawType == BaseResp.class) {

			if (subType == Void.class) {

				var result = (T) JsonUtils.fromJson3(reader, type);
				response.close();
				return result;
			}

			var result = (T) JsonUtils.fromJson3(reader, type);

			response.close();

			return result;
		}

		var result = (T) JsonUtils.fromJson3(reader, type);
		response.close();
		return result;
	}

	/**
	 * Reached for types that are neither a Class nor a ParameterizedType, such as a generic array
	 * type.
	 */
	public final T parseGeneric(Response response, Type type) {
		if (type == null)
			return null;
		ResponseBody body = response.body();
		if (body == null)
			return null;
		var result = (T) JsonUtils.fromJson3(new JsonReader(body.charStream()), type);
		response.close();
		return result;
	}
}
