/*
 * Maps each element of a JSONArray through a caller callback and collects the results in order.
 * each() can be chained and keeps appending to the same list until toList() hands it back.
 */
package com.dalvomex.social.thirdparty.internal;

import com.dalvomex.social.HermsException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONIterator<T> {

    private JSONArray array;
    private List<T> list;

    public JSONIterator(JSONArray array) {
        this.array = array;
        list = new ArrayList<T>();
    }

    public JSONIterator<T> each(JSONIterator.EachIterator<T> iterator) throws HermsException {

        if (array == null) {
            return this;
        }

        // Every element must be a JSONObject. Any other element makes getJSONObject throw, which
        // surfaces as HermsException while the earlier results stay in the list.
        for (int i = 0, length = array.length(); i < length; i++) {
            try {
                list.add(iterator.next(array.getJSONObject(i)));
            } catch (JSONException e) {
                throw new HermsException(e);
            }
        }

        return this;
    }

    /**
     * Returns null instead of an empty list, so a null array and an empty array both yield null.
     */
    public List<T> toList() {
        return list.isEmpty() ? null : list;
    }

    /*
     * Per-element callback for JSONIterator that turns one JSONObject into one result.
     */
    public interface EachIterator<T> {
        T next(JSONObject json) throws HermsException;
    }

}
