/*
 * Integer codes for HTTP verbs that PoetRequest stores and getMethodAsString maps back to names.
 */
package com.dalvomex.social.thirdparty.internal;

public interface PoetRequest$Method {
    /**
     * HTTP Method
     */
    int GET = 0;

    int POST = 1;

    int PUT = 2;

    int DELETE = 3;

}
