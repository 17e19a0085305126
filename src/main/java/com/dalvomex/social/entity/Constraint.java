package com.dalvomex.social.entity;

import org.json.JSONObject;

/**
 * Paging and order of a list call: page index (from 0), sort field code (0 = time), ascending or
 * not, and optional tags to filter by.
 */
public class Constraint {

    private int page;
    private int sort;
    private boolean asc;
    private JSONObject tags;

    public Constraint(int page, int sort, boolean asc, JSONObject tags) {
        this.page = page;
        this.sort = sort;
        this.asc = asc;
        this.tags = tags;
    }

    /**
     * The first page, newest first, no tags.
     */
    public static Constraint defaultConstraint() {
        return new Constraint(0, 0, false, null);
    }

    public int getPage() {
        return page;
    }

    public int getSort() {
        return sort;
    }

    public boolean isAsc() {
        return asc;
    }

    public JSONObject getTags() {
        return tags;
    }
}
