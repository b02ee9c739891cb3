package app.util;

import app.http.util.JsonUtils;

/** An object as JSON text (Gson). */
public class JsonUtil {
    public static String toJson(Object value) {
        return JsonUtils.toJson2(value);
    }
}
