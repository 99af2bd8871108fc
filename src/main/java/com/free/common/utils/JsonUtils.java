/*
 * Converts between Java objects, JSON strings and org.json trees. Gson serializes and parses typed
 * objects, while the map, collection and array converters walk a value recursively through
 * wrapValue. That helper leaves JSON nodes, boxed primitives and strings as they are and recurses
 * into containers. Other objects become their toString only when their package name starts with a
 * decoded prefix, and become null otherwise. Most parse and put helpers catch the exception, print
 * its stack trace and return null or an empty value instead of throwing, so callers must check
 * results; the opt helpers read child nodes, with variants that return a fresh empty node instead
 * of null.
 */
package com.free.common.utils;

import android.text.TextUtils;

import com.free.common.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Json字符串处理工具类
 */
public class JsonUtils {

    public static String toJsonString(Object object) {
        // Null gives "" rather than Gson's "null" text, so toJsonObject(null) fails to parse ""
        // and returns null through its catch.
        if (object == null) return "";
        return new Gson().toJson(object);
    }
    
    public static JSONObject toJsonObject(Object object) {
        try {
            // Gson output that is not a JSON object, such as the array from a List or the number
            // from an Integer, makes JSONObject throw, and null is returned.
            return new JSONObject(toJsonString(object));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJson(String s, Class<T> clazz) {
        try {
            // Every exception is caught, so malformed text and a type mismatch both give null, the
            // same result Gson returns for empty input.
            return new Gson().fromJson(s, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T fromJsonSafe(String s, Class<T> clazz) {
        try {
            // Empty or null input returns null without parsing; only JsonSyntaxException is
            // caught, so other Gson failures still propagate.
            if (TextUtils.isEmpty(s)) return null;
            Gson gson = new Gson();
            return gson.fromJson(s, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 原生的解析方案，注意类型
     */
    public static JSONObject mapToJsonObject(Map<?, ?> map) {
        JSONObject rebuild = new JSONObject();
        for (Map.Entry<?, ?> et : map.entrySet()) {
            // Keys must be Strings: another key type throws ClassCastException here, and a null
            // key throws NullPointerException below, so no partial object is returned.
            String key = (String) et.getKey();
            if (key != null) {
                try {
                    // A value that put rejects, such as a NaN Double, is printed and skipped; a
                    // value wrapValue turns into null makes put drop the key, so unsupported
                    // values are omitted.
                    rebuild.put(key, wrapValue(et.getValue()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {

                throw new NullPointerException(StringDecoder.decodeText(""));
            }
        }
        return rebuild;
    }

    public static JSONArray collectionToJsonArray(Collection<?> in) {
        JSONArray arr = new JSONArray();
        // A null collection yields an empty array, and unsupported elements are appended as null
        // entries.
        if (in != null) {
            Iterator et = in.iterator();
            while (et.hasNext()) {
                arr.put(wrapValue(et.next()));
            }
        }
        return arr;
    }

    public static JSONArray arrayToJsonArray(Object array) throws JSONException {
        Class<?> clazz = array.getClass();
        if (clazz.isArray()) {
            // Array.get boxes primitive elements, so an int array {1, 2} becomes [1,2]; non-array
            // input throws JSONException naming the class.
            final int count = Array.getLength(array);
            JSONArray jsonArr = new JSONArray();
            for (int i = 0; i < count; i++) {
                jsonArr.put(wrapValue(Array.get(array, i)));
            }
            return jsonArr;
        } else {
            throw new JSONException(StringDecoder.decodeText("") + clazz);
        }
    }

    private static Object wrapValue(Object o) {
        if (o == null) {
            return null;
        }

        // Existing JSON nodes are returned as they are, so the result shares them with the input.
        if (o instanceof JSONArray || o instanceof JSONObject) {
            return o;
        }

        // Any exception raised here, including a JSONException from a nested array, a bad key in a
        // nested map, or a null package, is swallowed, and the value becomes null.
        try {
            if (o instanceof Collection) {
                return collectionToJsonArray((Collection<?>) o);
            } else if (o.getClass().isArray()) {
                return arrayToJsonArray(o);
            } else if (o instanceof Map) {
                return mapToJsonObject((Map<?, ?>) o);
            } else if (o instanceof Boolean || o instanceof Byte || o instanceof Character
                        || o instanceof Double || o instanceof Float || o instanceof Integer
                        || o instanceof Long || o instanceof Short || o instanceof String) {
                return o;
            } else {
                Package objectPackage = o.getClass().getPackage();
                String packageName = objectPackage.getName();
                // Only objects whose package name starts with the decoded prefix become strings;
                // everything else falls through to null.
                if (packageName.startsWith(StringDecoder.decodeText(""))) {
                    return o.toString();
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    public static JSONObject parseJsonObject(String content) {
        JSONObject json = null;
        try {
            // nextValue can return a JSONArray or a scalar; the cast then fails and, like a syntax
            // error, is caught, leaving null.
            json = (JSONObject) new JSONTokener(content).nextValue();
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    public static String toJsonPair(String key, String value) {
        String ret = "";
        try {
            JSONObject object = new JSONObject();
            // An empty or null value leaves the object empty, so the result is "{}" rather than a
            // pair with an empty value.
            if (!TextUtils.isEmpty(value)) {
                object.put(key, value);
            }
            ret = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static JSONObject createJsonObject(String content) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static void putQuietly(JSONObject obj, String key, Object value){
        try {
            // A rejected value, such as a non-finite number, is printed and ignored, leaving obj
            // unchanged for that key.
            obj.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * json array类型获取
     */
    public static JSONArray optJsonArrayOrEmpty(JSONObject object, String key){
        // optJSONArray gives null when the key is missing or holds a non-array; the fresh array is
        // not stored back into object.
        JSONArray array = object.optJSONArray(key);
        if(array == null){
            array = new JSONArray();
        }
        return array;
    }

    public static JSONArray optJsonArray(JSONObject object, String key){
        return object.optJSONArray(key);
    }

    /**
     * json object类型获取
     */
    public static JSONObject optJsonObjectOrEmpty(JSONObject object, String key){
        // Same fallback as for arrays: a missing or non-object value yields a new, unattached
        // JSONObject.
        JSONObject obj = object.optJSONObject(key);
        if(obj == null){
            obj = new JSONObject();
        }
        return obj;
    }

    /**
     * json object类型获取
     */
    public static JSONObject optJsonObject(JSONObject object, String key){
        return object.optJSONObject(key);
    }
}
