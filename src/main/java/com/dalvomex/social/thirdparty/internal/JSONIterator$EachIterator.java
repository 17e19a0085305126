/*
 * Per-element callback for JSONIterator that turns one JSONObject into one result.
 */
package com.dalvomex.social.thirdparty.internal;

import com.dalvomex.social.HermsException;

import org.json.JSONObject;

public interface JSONIterator$EachIterator<T> {
    T next(JSONObject json) throws HermsException;
}
