package com.oblaria.httpclient.model;

import java.util.LinkedHashMap;

/**
 * Ordered map of request parameters, files or body fields; append and add skip null values.
 */
public class TmdMap<K, V> extends LinkedHashMap<K, V> {

    public static <K, V> TmdMap<K, V> create() {
        // Insertion order is kept, so parameters go out in the order they were added.
        return new TmdMap<>();
    }

    public static TmdMap<String, String> createStringMap() {
        return new TmdMap<>();
    }

    public static TmdMap<String, Object> createObjectMap() {
        return new TmdMap<>();
    }

    public TmdMap<K, V> append(K key, V value) {
        // A null value leaves the key out, whereas put() would store the null.
        if (value != null) {
            put(key, value);
        }
        return this;
    }

    public TmdMap<K, V> add(K key, V value) {
        return append(key, value);
    }
}
