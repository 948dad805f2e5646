/*
 * Stores widget strings in one MMKV file opened in multi-process mode, exposed through a single
 * shared instance, so every caller and process that opens that file sees the same data. Keys are
 * expected to be integer strings. getMinNegativeKey parses every key and returns the smallest
 * negative one. getAllValues reads every value in the order MMKV reports the keys.
 */
package com.cf.zenlerex.widget.presister;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MMKV-backed implementation of {@link KeyValueStore}.
 */
public final class MmkvStore implements KeyValueStore {

    public static final MmkvStore INSTANCE = new MmkvStore();

    private static final MMKV store =  MMKV.mmkvWithID("com.cf.zenlerex.widget.widget_binding", MMKV.MULTI_PROCESS_MODE);

    /**
     * Returns null for an empty iterable; on ties the first smallest element is kept, because min
     * is only replaced when it is strictly greater.
     */
    public static final <T extends java.lang.Comparable<? super T>> T minElement(Iterable<? extends T> iterable) {
        Iterator<?extends T> it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        T min = it.next();
        while (it.hasNext()) {
            T e = it.next();
            if (min.compareTo(e) > 0) {
                min =e;
            }
        }
        return min;
    }

    private MmkvStore() {
        // Private constructor to prevent instantiation
    }


    @Override
    public void remove(String key) {
        store.removeValueForKey(key);
    }

    @Override
    public void put(String key, String value) {
        store.encode(key,value);
    }


    @Override
    public String get(String key) {
        return store.decodeString(key,null);
    }

    @Override
    public int getMinNegativeKey() {
        String[] straries = store.allKeys();
        List<Integer> negativeKeys;
        if (straries == null) {
            negativeKeys = null;
        } else {
            List<Integer> parsedKeys = new ArrayList<>(straries.length);
            for (String it : straries) {
                // Any key that is not a decimal integer makes parseInt throw
                // NumberFormatException, which propagates out of this method.
                parsedKeys.add(Integer.parseInt(it));
            }
            negativeKeys = new ArrayList<>();
            for (Integer it : parsedKeys) {
                if (it < 0) {
                    negativeKeys.add(it);
                }
            }
        }

        // Keys "4", "-2" and "-9" give -9; with no negative keys the empty list yields null and
        // the method returns -1.
        Integer min = minElement(negativeKeys != null ? negativeKeys : new ArrayList<Integer>());
        return min ==null ? -1:min;
    }

    @Override
    public List<String> getAllValues() {
        List<String> values;
        String[] straries = store.allKeys();
        if(straries ==null) {
            values = null;
        }else{
            values = new ArrayList<>(straries.length);
            for (String it : straries) {
                values.add(store.decodeString(it));
            }
        }
        // A null key array gives an empty list rather than null, so callers can iterate the result
        // directly.
        return  values ==null ? new ArrayList<String>():values;
    }
}
