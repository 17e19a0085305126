/*
 * Sorts Commu conversations by date, largest first; compare casts both arguments to Commu and
 * passes them to compareByDate.
 */
package com.ixdelin.mobile.module.im.fragments;

import com.ixdelin.mobile.module.im.models.Commu;

import java.util.Comparator;

/** Orders conversations newest first. */
class DateComparator implements Comparator {
    /**
     * The arguments are swapped, so dates 5 and 9 give Long.compare(9, 5) = 1 and the entry dated
     * 9 sorts ahead.
     */
    public int compareByDate(Commu first, Commu second) {
        return Long.compare(second.getDate(), first.getDate());
    }

    @Override
    public int compare(Object left, Object right) {
        // Any element that is not a Commu throws ClassCastException here, which aborts the whole
        // sort.
        Commu first = (Commu) left;
        Commu second = (Commu) right;
        return compareByDate(first, second);
    }
}
