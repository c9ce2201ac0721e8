/*
 * Wraps one private SharedPreferences file behind a lazily created process-wide instance, so every
 * caller reads and writes the same store. Each put, remove or clear opens an editor and finishes
 * with apply, which changes the in-memory values at once and writes to disk in the background.
 * Reads without a default fall back to 0 for ints, false for booleans and a new empty set for
 * string sets.
 */
package com.fenravio.indoor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenravio.indoor.config.base.MyApplication;
import com.fenravio.indoor.config.constant.Constant;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton over the app's one SharedPreferences file (Constant.SHARE_PREFERENCE_NAME). getString
 * without a default answers "" for an unset key, never null.
 */
public class SharePreferences {
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built object to other
     * threads.
     */
    private static volatile SharePreferences instance;

    private final SharedPreferences sp;

    private SharePreferences(Context context) {
        sp = context.getSharedPreferences(Constant.SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static SharePreferences getInstance() {
        if (instance == null) {
            synchronized (SharePreferences.class) {
                if (instance == null) {
                    // Uses the application context held by MyApplication, so that context must be
                    // set before the first call.
                    instance = new SharePreferences(MyApplication.Companion.getContext());
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    /**
     * value is a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
     */
    public void putBoolean(String key, Boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public Boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putStringSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public Set<String> getStringSet(String key) {
        return sp.getStringSet(key, new HashSet<String>());
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
