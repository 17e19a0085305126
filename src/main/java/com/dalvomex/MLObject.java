package com.dalvomex;

import com.dalvomex.sdk.JsonDecoder;
import com.dalvomex.sdk.RelationOperation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * One object of a backend class: its class name, objectId and fields. Subclasses made by
 * MLQuery.getQuery(Class) need a public no-argument constructor; their class name is their simple
 * name.
 */
public class MLObject {

    private final String className;
    private String objectId;
    private final Map<String, Object> data = new HashMap<String, Object>();
    /**
     * Relation changes waiting to be sent, by key.
     */
    private final Map<String, RelationOperation> operations = new HashMap<String, RelationOperation>();

    public MLObject(String className) {
        this.className = className;
    }

    protected MLObject() {
        this.className = getClass().getSimpleName();
    }

    public String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void performOperation(String key, RelationOperation operation) {
        operations.put(key, operation);
    }

    /**
     * Takes objectId and the fields of an object the server sent.
     */
    public void mergeFromServer(JSONObject json) {
        JsonDecoder decoder = new JsonDecoder();
        objectId = json.optString("objectId", objectId);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            data.put(key, decoder.decode(json.opt(key)));
        }
    }
}
