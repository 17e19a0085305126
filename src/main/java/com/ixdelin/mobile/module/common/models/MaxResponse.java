package com.ixdelin.mobile.module.common.models;

import java.util.List;

/**
 * A page of a list query: {count, results}.
 */
public class MaxResponse<T> {
    private int count;
    private List<T> results;

    public int getCount() {
        return count;
    }

    public List<T> getResults() {
        return results;
    }
}
