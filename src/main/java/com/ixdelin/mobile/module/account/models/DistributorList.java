package com.ixdelin.mobile.module.account.models;

import java.util.ArrayList;

/**
 * Distributor list info: one page of distributors.
 */
public class DistributorList {
    private int count;
    private ArrayList<Distributor> results;

    public int getCount() {
        return count;
    }

    public ArrayList<Distributor> getResults() {
        return results;
    }
}
