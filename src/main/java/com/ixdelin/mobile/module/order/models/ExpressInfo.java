/*
 * The tracking service's answer for one shipment: the courier code, the delivery state (0 in transit,
 * 1 picked up, 2 problem, 3 signed for, 4 returned) and the trace lines, newest first.
 */
package com.ixdelin.mobile.module.order.models;

import java.util.List;

public class ExpressInfo {

    private String com;
    private int state;
    private List<Trace> data;

    public String getCom() {
        return com;
    }

    public int getState() {
        return state;
    }

    public List<Trace> getData() {
        return data;
    }

    /** One step of the shipment: when and what happened. */
    public static class Trace {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
