package app.payload;

/** A string value kept under a key. */
public interface StringStore {
    String getValue(String key);

    void setValue(String key, String value);
}
