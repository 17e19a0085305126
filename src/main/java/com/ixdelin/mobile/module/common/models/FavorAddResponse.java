package com.ixdelin.mobile.module.common.models;

/**
 * The answer to adding a favourite: the new favourite's id.
 */
public class FavorAddResponse {
    private String id;

    public String getId() {
        return id;
    }
}
