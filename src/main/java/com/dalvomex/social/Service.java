/*
 * Shared base for the service clients, holding protected helpers that subclasses call: one checks
 * coordinates before a request, the other turns an error-shaped JSON reply into a HermsException.
 */
package com.dalvomex.social;

import org.json.JSONObject;

/**
 * Abstract client for MaxSocial Services
 */
public abstract class Service {

    private void checkLongitude(double longitude) {
        if (longitude > 180. || longitude < -180.) {
            throw new IllegalArgumentException("Longitude must be within the range (-180.0, 180.0).");
        }
    }

    private void checkLatitude(double latitude) {
        if (latitude > 90. || latitude < -90.) {
            throw new IllegalArgumentException("Latitude must be within the range (-90.0, 90.0).");
        }
    }

    /**
     * Longitude is checked first, so input bad on both axes reports only the longitude error. Both
     * bounds are inclusive: 180.0 and -90.0 pass.
     */
    protected void checkLocation(double longitude, double latitude) {
        checkLongitude(longitude);
        checkLatitude(latitude);
    }

    /**
     * The number check runs first, so {"number":0} throws OBJECT_NOT_FOUND even when errorCode is
     * also present. A nonzero number with no errorCode returns normally; optString yields an empty
     * message if errorMessage is absent.
     */
    protected void checkResponse(JSONObject responseJSON) throws HermsException {
        if (responseJSON.has("number") && responseJSON.optInt("number") == 0) {
            throw new HermsException(HermsException.OBJECT_NOT_FOUND, "Object not found for delete or update.");
        } else if (responseJSON.has("errorCode")) {
            throw new HermsException(responseJSON.optInt("errorCode"), responseJSON.optString("errorMessage"));
        }
    }

}
