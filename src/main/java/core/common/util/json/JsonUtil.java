package core.common.util.json;

import com.google.gson.Gson;

/**
 * JSON text to an object of a class (Gson).
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
