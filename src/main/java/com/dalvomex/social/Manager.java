package com.dalvomex.social;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared checks that turn empty server responses into OBJECT_NOT_FOUND errors.
 */
public abstract class Manager {

    protected void checkNotEmpty(JSONArray array) throws HermsException {
        if (array == null || array.length() == 0) {
            throw new HermsException(HermsException.OBJECT_NOT_FOUND, "Object not found.");
        }
    }

    /**
     * Throws only when results is present and empty or not an array. An object without a results key passes.
     */
    protected void checkResults(JSONObject result) throws HermsException {
        if (result.has("results")) {
            JSONArray array = result.optJSONArray("results");
            if (array == null || array.length() == 0) {
                throw new HermsException(HermsException.OBJECT_NOT_FOUND, "Object not found.");
            }

        }
    }

    /**
     * A null result and {} both count as not found.
     */
    protected void checkNotEmptyObject(JSONObject result) throws HermsException {
        if (result == null || result.length() == 0) {
            throw new HermsException(HermsException.OBJECT_NOT_FOUND, "Object not found.");
        }

    }

    /**
     * checkResults handles the empty and non-array cases. A missing results key then fails in
     * getJSONArray and maps to the same code.
     */
    protected JSONArray getResultsArray(JSONObject result) throws HermsException {
        checkResults(result);
        try {
            return result.getJSONArray("results");
        } catch (JSONException e) {
            throw new HermsException(HermsException.OBJECT_NOT_FOUND, "Object not found.");
        }
    }

}
