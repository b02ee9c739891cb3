/*
 * Converts objects to JSON strings and back into a given class.
 */
package im.socket.bus;

public interface JsonConverter {

    String toJson(Object object);

    <T> T fromJson(String json, Class<T> clazz);

}
