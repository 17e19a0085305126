/*
 * Plain holder of one bill that MLPayManager.doPayInBackground reads field by field into its
 * charge request. Channel maps each supported pay channel onto the matching
 * MLIapTransaction.PaySource, so both send the same backend name.
 */
package com.dalvomex;

import java.util.HashMap;

/**
 * A bill to pay: its number, subject, total in cents, channel and extras for the backend (e.g.
 * orderType).
 */
public class MLPayParam {

    public enum Channel {
        /**
         * get() yields the PaySource's backend name, e.g. WECHAT_APP gives "WX_APP".
         */
        WECHAT_APP(MLIapTransaction.PaySource.WECHAT_APP),
        ALIPAY_APP(MLIapTransaction.PaySource.ALIPAY_APP),
        UNION_APP(MLIapTransaction.PaySource.UNIPAY_APP);

        private final MLIapTransaction.PaySource source;

        Channel(MLIapTransaction.PaySource source) {
            this.source = source;
        }

        public String get() {
            return source.get();
        }
    }

    private String billNum;
    private String subject;
    /**
     * Whole cents, e.g. a total of 12.50 is 1250.
     */
    private int totalFee;
    private Channel channel;
    /**
     * May stay null; MLPayManager then sends an empty extras object.
     */
    private HashMap<String, Object> extras;

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }
}
