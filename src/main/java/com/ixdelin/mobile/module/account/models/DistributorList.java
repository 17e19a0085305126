package com.ixdelin.mobile.module.account.models;

import java.util.ArrayList;

/**
 * Distributor list info: one page of distributors.
 */
public class DistributorList {
    private ArrayList<Distributor> results;

    public ArrayList<Distributor> getResults() {
        return results;
    }
}
