/*
 * A circle tab that loads posts limited to a list of filter strings, which it receives through its
 * arguments bundle when created.
 */
package com.ixdelin.mobile.module.circle.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixdelin.mobile.module.circle.api.CircleApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CircleFilterFragment extends BaseCircleFragment {

    private ArrayList<String> circleFilter;


    public static CircleFilterFragment newInstance(ArrayList<String> circleFilter) {
        Bundle args = new Bundle();
        CircleFilterFragment circleFilterFragment = new CircleFilterFragment();
        args.putSerializable("intent_key_circle_filter", circleFilter);
        circleFilterFragment.setArguments(args);
        return circleFilterFragment;
    }

    @Override
    public void prepareLoad() {
        // The filter is read from the arguments only the first time, then kept in the field for
        // later loads.
        if (circleFilter == null) {
            circleFilter = (ArrayList<String>) getArguments().getSerializable("intent_key_circle_filter");
        }
        // With no filters the query stays empty. For example, ["a","b"] becomes
        // {"circleFilter":["a","b"]}.
        String queryFilter = "";
        try {
            if (circleFilter != null && circleFilter.size() > 0) {
                JSONArray filterJsonArray = new JSONArray(circleFilter);
                JSONObject filterJsonObj = new JSONObject();
                filterJsonObj.put("circleFilter", filterJsonArray);
                queryFilter = filterJsonObj.toString();
            }
        } catch (Exception e) {
        }

        // The base preparation runs before the request, which reads the inherited page field.
        super.prepareLoad();
        // Only a non-empty query is URL-encoded, and ':' is left unescaped; an empty query is
        // passed as is.
        CircleApiClient.getInstance().getCustomCircle(page, 1, false, TextUtils.isEmpty
                (queryFilter) ? queryFilter : Uri.encode(queryFilter, ":"), new CircleListCallback(this));
    }


}
