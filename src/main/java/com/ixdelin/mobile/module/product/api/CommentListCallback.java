/*
 * Connects a Retrofit comment-list request to the manager. A thrown error goes to handleFailure
 * and any HTTP reply goes to handleResponse; both carry the same ResponseCallback, which receives
 * the outcome.
 */
package com.ixdelin.mobile.module.product.api;

import com.ixdelin.mobile.module.common.models.MaxResponse;
import com.ixdelin.mobile.module.product.models.Comment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CommentListCallback implements Callback<MaxResponse<Comment>>
{
    final ProductApiManager api;

    final ResponseCallback callback;

    CommentListCallback(ProductApiManager api, ResponseCallback callback)
    {
        this.api = api;

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<MaxResponse<Comment>> call, Throwable e)
    {
        api.handleFailure(e, callback);
    }
    @Override
    public void onResponse(Call<MaxResponse<Comment>> call, Response<MaxResponse<Comment>> response)
    {
        // Retrofit calls this for every status, including 404 or 500, and not only for 2xx codes.
        api.handleResponse(response, callback);
    }
}
