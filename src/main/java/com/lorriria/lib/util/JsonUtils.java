/*
 * Wraps one shared Gson instance. fromJson boxes primitive classes through Primitives.wrap so that
 * int.class can cast the parsed Integer, and returns null for malformed JSON.
 */
package com.lorriria.lib.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String val, Class<T> clz) {
        try {
            Object obj = gson.fromJson(val, (Type) clz);
            return Primitives.wrap(clz).cast(obj);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object val) {
        return gson.toJson(val);
    }

}
