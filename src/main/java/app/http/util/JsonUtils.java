/*
 * Wraps one shared default Gson instance that all methods reach through getGson. fromJson2 and
 * fromJson3 let Gson's parse exceptions reach the caller, while fromJsonSafe returns null instead.
 * The gson field is public and non-final, so replacing it changes the behaviour of every method.
 */
package app.http.util;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * json相关方法
 *
 */

public class JsonUtils {
    /**
     * gson全局变量
     */
    public static Gson gson = new Gson();

    /**
     * 获取Gson对象
     */
    public static Gson getGson() {
        return gson;
    }

    /**
     * 将json字符串转换成Java对象
     *
     * @param type json字符串的类型
     * @throws JsonIOException,JsonSyntaxException
     */
    public static <T> T fromJson2(String json, Type type) throws JsonIOException, JsonSyntaxException {
        // The return is an unchecked cast to T, so a type that does not match T fails with
        // ClassCastException at the caller's assignment.
        return getGson().fromJson(json, type);
    }

    /**
     * 将json字符串转换成Java对象 （安全方法）
     *
     * @param type json字符串的类型
     */
    public static <T> T fromJsonSafe(String json, Type type) {
        // Any exception, such as malformed JSON or a type mismatch, leaves the result null, which
        // cannot be told apart from a null JSON input.
        T result = null;
        try {
            result = getGson().fromJson(json, type);
        } catch (Exception ignored) {

        }
        return result;
    }

    /**
     * 将json字符串转换成Java对象
     *
     * @param type   json字符串的类型
     * @param reader json字符串的输入流
     * @throws JsonIOException,JsonSyntaxException
     */
    public static <T> T fromJson3(JsonReader reader, Type type) throws JsonIOException, JsonSyntaxException {
        return getGson().fromJson(reader, type);
    }

    /**
     * 将Java对象转换成json字符串
     *
     * @param src JavaBean对象
     * @throws JsonIOException,JsonSyntaxException
     */
    public static <T> String toJson2(T src) throws JsonIOException, JsonSyntaxException {
        return getGson().toJson(src);
    }
}
