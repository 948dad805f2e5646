/*
 * Holds one process-wide object that keeps strings, ints and longs in SharedPreferences and
 * booleans in a JsonFileStore. getInstance() creates it on first use with the default preferences,
 * through init() and initPrefs(). Every put commits synchronously. release() clears the shared
 * instance and all fields, so the next getInstance() builds a fresh object, while the released one
 * is left with null prefs and store.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class SpHelper {

    private Context context;
    
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private static SpHelper instance;
    private JsonFileStore store;

    private SpHelper(Context context) {
        init(context);
    }

    /**
     * Creation is lazy and not synchronized; once an instance exists, the context passed in later
     * is ignored.
     */
    public static SpHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SpHelper(context);
        }
        return instance;
    }

    /**
     * The editor is fetched anew for each write, and commit() blocks until the value is written.
     */
    public void putString2(String key, String value) {
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt2(String key, int value) {
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong2(String key, long value) {
        editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
    
    /**
     * defaultValue is unboxed, so passing null throws NullPointerException.
     */
    public long getLong(String key, Long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }
    

    public void release() {
        if (instance != null) {
            instance = null;
        }
        if (context != null) {
            context = null;
        }
        if (prefs != null) {
            prefs = null;
        }
        if (store != null) {
            store = null;
        }
        if (editor != null) {
            editor = null;
        }
    }

    /**
     * Booleans go to the JsonFileStore, not to prefs, so contains() does not see them.
     */
    public void putBoolean(String key, boolean value) {
        store.putValue(key, value);
    }
    
    public boolean contains(String key){
        return prefs.contains(key);
    }

    /**
     * Acts only while prefs is still null and context is non-null; a null or empty prefName
     * selects the default preferences file.
     */
    public synchronized void initPrefs(Context context, String prefName) {
        if (prefs == null && context != null) {
            if (TextUtils.isEmpty(prefName)) {
                this.context = context;
                this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
            } else {
                this.context = context;
                prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            }

            store = new JsonFileStore();
            store.initialize(context);
        }
    }

    public void init(Context ctx) {
        initPrefs(ctx, null);
    }
    
    public boolean getBoolean(String key, boolean defaultValue) {
        try{
        	// A missing value returns defaultValue, and a non-Boolean value throws
        	// ClassCastException, which the catch also turns into defaultValue.
        	if(store.getValue(key)==null){
        		return defaultValue;
        	}
            return (Boolean)store.getValue(key);
        }catch(Exception e){
            return defaultValue;
        }
        
    }

}
