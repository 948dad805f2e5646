package com.cf.zenlerex.widget.presister;

import java.util.List;

/**
 * Simple key-value storage abstraction used by the widget layer.
 */
public interface KeyValueStore {

    /** Remove a value by key. */
    void remove(String key);

    /** Put a string value for the key. */
    void put(String key, String value);

    /** Get a string value by key. */
    String get(String key);

    /** Find the smallest negative integer key. Returns -1 if none. */
    int getMinNegativeKey();

    /** Returns all stored values as a list. */
    List<String> getAllValues();
}
