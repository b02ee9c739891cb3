package app.util;

import app.http.util.JsonUtils;

/** An object as JSON text and JSON text as an object of a class (Gson, through JsonUtils). */
public class JsonUtil {
    /**
     * Both directions go through JsonUtils, so writing and reading use the same mapping.
     */
    public static String toJson(Object value) {
        return JsonUtils.toJson2(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JsonUtils.fromJson2(json, type);
    }
}
