/*
 * Implements JsonConverter with one static Gson that all instances share and that getGson returns.
 * Both methods return null without calling Gson when an argument is null.
 */
package im.socket.bus;

import com.google.gson.Gson;

public class GsonJsonConverter implements JsonConverter {

    public static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    @Override
    public String toJson(Object object) {
        if (object != null) {
            return getGson().toJson(object);
        }
        return null;
    }

    @Override
    public <T> T fromJson(String json, Class<T> clazz) {
        if (json != null && clazz != null) {
            return getGson().fromJson(json, clazz);
        }
        return null;
    }
}
