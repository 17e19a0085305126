/*
 * Passes the outcome of an address list request to ApiCallback, letting CommonApiManager choose
 * between onSuccess with the parsed AddressList and onFailure.
 */
package com.ixdelin.mobile.module.common.api;

import com.ixdelin.mobile.module.common.models.AddressList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddressListCallback implements Callback<AddressList> {

    final CommonApiManager client;

    final ApiCallback callback;

    AddressListCallback(CommonApiManager client, ApiCallback callback){
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AddressList> call, Response<AddressList> response) {
        client.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<AddressList> call, Throwable t) {
        // Network errors and body conversion failures arrive here and reach the caller as
        // onFailure with the same Throwable.
        client.handleFailure(t, callback);
    }
}
