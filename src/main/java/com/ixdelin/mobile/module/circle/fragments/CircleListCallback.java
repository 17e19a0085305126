package com.ixdelin.mobile.module.circle.fragments;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.parser.CircleJsonParser;
import com.ixdelin.mobile.module.common.util.ToastUtils;

/**
 * Loads the fragment's circle list from a JSON response. Page 0 replaces the list, and later pages
 * append to it.
 */
class CircleListCallback implements ResultListener<ResponseBody> {
    final BaseCircleFragment fragment;

    CircleListCallback(BaseCircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        // A null body is ignored, with no refresh and no finishLoading call.
        if (body != null) {
            try {
                // Parsing runs before the clear, so a parse failure on page 0 keeps the list
                // as it was. A failed parse gives null, and addAll then throws into the catch.
                ArrayList<Circle> circles = CircleJsonParser.parseCircles(new String(body.bytes()));
                if (fragment.page == 0 && circles != null) fragment.circles.clear();
                fragment.circles.addAll(circles);
                fragment.refreshList();
            } catch (Exception e) {
                ToastUtils.showToast(fragment.getActivity(), CircleStringResources.fragment_circle_failed);
                fragment.finishLoading();
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        ToastUtils.showToast(fragment.getActivity(), CircleStringResources.fragment_circle_failed);
        fragment.finishLoading();
    }
}
