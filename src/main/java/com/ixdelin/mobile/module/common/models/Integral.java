/*
 * Holds the integral balance exactly as the string under the JSON result key; it is not parsed as
 * a number here.
 */
package com.ixdelin.mobile.module.common.models;

import com.google.gson.annotations.SerializedName;

public class Integral {

    @SerializedName("result")
    private String integralBalance;

    public String getIntegralBalance() {
        return integralBalance;
    }

    @Override
    public String toString() {
        return "Integral{" +
                "integralBalance='" + integralBalance + '\'' +
                '}';
    }

}
