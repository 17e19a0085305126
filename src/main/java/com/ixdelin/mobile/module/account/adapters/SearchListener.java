package com.ixdelin.mobile.module.account.adapters;

/**
 * Told by OrderAdapter's search row when the user searches for a new keyword.
 */
public interface SearchListener {
    void onSearchChanged(String keyword);
}
