package com.ixdelin.mobile.module.account.models;

import com.google.a.a.c_2;

import java.util.ArrayList;

/**
 * Reserve order list info
 */
public class ReserveOrderList {

    /**
     * count is a separate field and is not derived from results.size(), so the two can differ.
     */
    @c_2(a = "count")
    private int count;
    @c_2(a = "results")
    private ArrayList<ReserveOrder> results;

    public int getCount() {
        return count;
    }

    public ArrayList<ReserveOrder> getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResults(ArrayList<ReserveOrder> results) {
        this.results = results;
    }
}
