/*
 * Reads and writes preferences in a store chosen by the current stored id, taking keys either as
 * plain strings or as string-resource ids whose text becomes the key. Most writes go through
 * EditorApplier, which applies asynchronously when apply exists and commits otherwise; putObject
 * and getObject keep Serializable objects as Base64 text of their Java serialization.
 */
package com.lorriria.lib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Base64;

import com.lorriria.lib.app.MartianApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {
    /**
     * Each stored id gets its own file, "rock_data_" plus getLorririaId(). Changing the id switches
     * to a different store.
     */
    private static SharedPreferences getPrefs() {
        Context context = MartianApp.getInstance();
        return context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    private static String getPrefsName() {
        return "rock_data_" + MartianApp.getInstance().getLorririaId();
    }

    public static void putString3(String id, String val) {
        // Null or empty values are skipped, so an existing entry is left in place rather than
        // cleared.
        if (TextUtils.isEmpty(val)) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(id, val);

        EditorApplier.applyEditor(editor);
    }

    public static void putString2(@StringRes int id, String val) {
        if (TextUtils.isEmpty(val)) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        // The key is the resource's string text, so resource-id and plain-string calls with the
        // same text share an entry.
        editor.putString(ResourceUtils.getString2(id), val);
        EditorApplier.applyEditor(editor);
    }

    /**
     * The int and String overloads route to the resource-key and plain-key forms by argument type.
     */
    public static void putString(@StringRes int id, String val) {
        putString2(id, val);
    }

    public static void putString(String id, String val) {
        putString3(id, val);
    }

    public static void putLong(@StringRes int id, Long val) {
        if (val == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(ResourceUtils.getString2(id), val);
        EditorApplier.applyEditor(editor);
    }

    public static void putInt(@StringRes int id, Integer val) {
        if (val == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(ResourceUtils.getString2(id), val);
        EditorApplier.applyEditor(editor);
    }

    public static String getString3(@StringRes int id) {
        // Returns an empty string when the key is absent.
        return getPrefs().getString(ResourceUtils.getString2(id), "");
    }

    public static String getString4(String id) {
        return getPrefs().getString(id, "");
    }

    public static String getString(@StringRes int id) {
        return getString3(id);
    }

    public static String getString(String id) {
        return getString4(id);
    }

    public static long getLong2(@StringRes int id) {
        // Returns 0 when the key is absent.
        return getPrefs().getLong(ResourceUtils.getString2(id), 0L);
    }

    public static void putObject(String key, Object obj) {
        // A null obj also fails this check and throws.
        if (!(obj instanceof Serializable)) {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(baos);
            // A non-serializable field makes writeObject throw an IOException, which is only
            // printed, so nothing is stored.
            os.writeObject(obj);
            String objectStr = new String(android.util.Base64.encode(baos
                    .toByteArray(), android.util.Base64.DEFAULT));
            // Writes with apply directly instead of through EditorApplier.
            getPrefs().edit().putString(key, objectStr).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Object getObject(String key) {
        Object object = null;
        try {
            String prename = getPrefs().getString(key, "");
            // Missing or empty entries give null without decoding.
            if(TextUtils.isEmpty(prename))
                return null;
            byte[] bys = android.util.Base64.decode(prename.getBytes(), android
                    .util.Base64.NO_PADDING);
            ByteArrayInputStream bais = new ByteArrayInputStream(bys);
            ObjectInputStream is = new ObjectInputStream(bais);
            // Any failure in decoding or deserializing, including a class that cannot be found, is
            // printed and leaves null as the result.
            object = is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.remove(key);
        EditorApplier.applyEditor(editor);
    }

    /**
     * Empties only the store for the current stored id.
     */
    public static void clear(Context context) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        EditorApplier.applyEditor(editor);
    }

    /**
     * Looks up Editor.apply once, at class initialization, so each write avoids repeating the
     * reflection.
     */
    private static class EditorApplier {

        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<?> cls = SharedPreferences.Editor.class;
                Class<?>[] classes = new Class[0];
                return cls.getMethod("apply", classes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * apply queues the disk write and returns, while commit writes synchronously; a failed
         * reflective invoke falls back to commit so the edit is still written.
         */
        static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                } else {
                    editor.commit();
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
                editor.commit();
            }

        }
    }
}
