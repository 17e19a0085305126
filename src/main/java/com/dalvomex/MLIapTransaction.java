package com.dalvomex;

/**
 * A payment as the backend records it.
 */
public class MLIapTransaction {

    /**
     * The channel a payment came through, as the backend names it (MLPayParam.Channel uses the
     * same names).
     */
    public enum PaySource {
        ALIPAY("ALI"), ALIPAY_APP("ALI_APP"), ALIPAY_WEB("ALI_WEB"),
        WECHAT("WX"), WECHAT_APP("WX_APP"), WECHAT_WEB("WX_WEB"),
        UNIPAY("UN"), UNIPAY_APP("UN_APP"), UNIPAY_WEB("UN_WEB");

        private final String name;

        PaySource(String name) {
            this.name = name;
        }

        public String get() {
            return name;
        }
    }
}
