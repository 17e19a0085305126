/*
 * Deserialized favorites response: a count plus a results object that holds one list per favorite
 * kind. getFavorProduct and getFavorReserve reach through that object and return null when results
 * is absent, so callers must check for null rather than expect an empty list.
 */
package com.ixdelin.mobile.module.common.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavorList {

    @SerializedName("count")
    private int count;

    @SerializedName("results")
    private ResultList resultList;

    public int getCount() {
        return count;
    }

    public List<FavorProduct> getFavorProduct() {
        return resultList != null ? resultList.getProduceResults() : null;
    }

    public List<FavorReserve> getFavorReserve() {
        return resultList != null ? resultList.getReserveResults() : null;
    }

    public ResultList getResultList() {
        return resultList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResultList(ResultList resultList) {
        this.resultList = resultList;
    }

    @Override
    public String toString() {
        // ResultList does not override toString, so this prints its default object identity rather
        // than the lists.
        return "FavorList{" +
                "count=" + count +
                ", resultList=" + resultList +
                "}";
    }

    /**
     * The JSON key "1" holds product favorites and the key "0" holds reserve favorites; a missing
     * key leaves its list null.
     */
    public class ResultList {

        @SerializedName("1")
        List<FavorProduct> produceResults;
        @SerializedName("0")
        List<FavorReserve> reserveResults;

        public List<FavorProduct> getProduceResults() {
            return produceResults;
        }

        public List<FavorReserve> getReserveResults() {
            return reserveResults;
        }

        public void setProduceResults(List<FavorProduct> produceResults) {
            this.produceResults = produceResults;
        }

        public void setReserveResults(List<FavorReserve> reserveResults) {
            this.reserveResults = reserveResults;
        }
    }
}
