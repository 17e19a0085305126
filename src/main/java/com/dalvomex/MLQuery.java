/*
 * Collects a class name, a where object and a limit, which the query runner reads through the
 * getters. Every condition goes into one JSONObject keyed by field, so a second condition on the
 * same key replaces the first. A query built from a Class creates its results of that class by
 * reflection, while one built from a name creates plain MLObjects carrying that name.
 */
package com.dalvomex;

import com.dalvomex.sdk.JsonEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Conditions for finding objects of one backend class (run through MLQueryManager).
 */
public class MLQuery<T extends MLObject> {

    private final String className;
    private final Class<T> type;
    private final JSONObject where = new JSONObject();
    private int limit = -1;

    private MLQuery(String className, Class<T> type) {
        this.className = className;
        this.type = type;
    }

    public static <T extends MLObject> MLQuery<T> getQuery(Class<T> type) {
        return new MLQuery<T>(type.getSimpleName(), type);
    }

    public static <T extends MLObject> MLQuery<T> getQuery(String className) {
        return new MLQuery<T>(className, null);
    }

    public String getClassName() {
        return className;
    }

    public JSONObject getWhere() {
        return where;
    }

    /**
     * -1 (the default) leaves the limit to the server.
     */
    public int getLimit() {
        return limit;
    }

    public MLQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public MLQuery<T> whereEqualTo(String key, Object value) {
        // Stores value as it is under key, e.g. whereEqualTo("name", "a") makes where
        // {"name":"a"}.
        return put(key, value);
    }

    /**
     * Objects that are in the relation under key of parent.
     */
    public MLQuery<T> whereRelatedTo(MLObject parent, String key) {
        try {
            // Gives where {"$relatedTo":{"object":<encoded parent>,"key":key}}; there is one
            // $relatedTo key, so a second call replaces the first relation.
            return put("$relatedTo", new JSONObject().put("object", new JsonEncoder().encode(parent)).put("key", key));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A new object of the queried class, for a result.
     */
    @SuppressWarnings("unchecked")
    public T newObject() {
        if (type == null) {
            // Name-built queries have no type, so each result is a plain MLObject with the queried
            // class name.
            return (T) new MLObject(className);
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure,
            // including an exception thrown by that constructor, becomes IllegalStateException.
            return type.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(type + " needs a public no-argument constructor", e);
        }
    }

    private MLQuery<T> put(String key, Object value) {
        try {
            where.put(key, value);
        } catch (JSONException e) {
            // JSONObject.put rejects a null key or a NaN or infinite number; rethrown unchecked so
            // the builder methods declare nothing.
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
