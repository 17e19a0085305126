package com.ixdelin.mobile.module.circle.fragments;

import okhttp3.ResponseBody;

import com.ixdelin.mobile.module.circle.CircleStringResources;
import com.ixdelin.mobile.module.circle.api.ResultListener;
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
                // The clear runs before parsing, so a parse failure on page 0 leaves the list
                // empty.
                if (fragment.page == 0) fragment.circles.clear();
                fragment.circles.addAll(CircleJsonParser.parseCircles(new String(body.bytes())));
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
