/*
 * Asynchronous front for location calls. Each method queues a task carrying this manager and its
 * arguments on the executor and returns immediately, with locationService doing the HTTP work and
 * handler receiving the results. Single lookups report through DataHandler, while user and nearby
 * lookups report through DataListHandler.
 */
package com.dalvomex.social;

import android.os.Handler;

import com.dalvomex.social.entity.Location;

import java.util.concurrent.ExecutorService;

public class LocationManager extends Manager {
    LocationService locationService;
    Handler handler;
    private ExecutorService executor;

    LocationManager(String baseUrl, Handler handler, ExecutorService executor) {
        locationService = new LocationService(baseUrl);
        this.handler = handler;
        this.executor = executor;
    }

    /**
     * Longitude comes before latitude here and in every call down to the request coordinates.
     */
    public void createOrUpdateLocation(final String userId, final double longitude,
            final double latitude, final DataHandler<String> handler) {
        executor.execute(new CreateLocationTask(this, userId, longitude, latitude, handler));
    }

    public void deleteLocation(final String objectId, final DataHandler<Void> handler) {
        executor.execute(new DeleteLocationTask(this, objectId, handler));
    }

    public void getLocation(final String objectId, final DataHandler<Location> dataHandler) {
        executor.execute(new GetLocationTask(this, objectId, dataHandler));
    }

    public void getLocationByUser(final String userId, final DataListHandler<Location> handler) {
        executor.execute(new GetLocationByUserIdTask(this, userId, handler));
    }

    /**
     * distance travels unchanged into the nearby request body, and no unit is applied here.
     */
    public void getNearbyLocation(final String userId, final double longitude, final double latitude,
            final double distance, final DataListHandler<Location> handler) {
        executor.execute(new GetNearByLocationsTask(this, userId, longitude, latitude, distance,
                handler));
    }

}
