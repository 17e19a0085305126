/*
 * Wraps a ReserveOrder list together with a separate count read from the key count. Nothing here
 * makes count equal results.size(), and results stays null when the JSON lacks that key.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reserve order list info
 */
public class ReserveOrderList {

    @SerializedName("count")
    private int count;
    @SerializedName("results")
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
