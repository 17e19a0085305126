package com.dalvomex;

/**
 * Switches of the SDK's test setup: debug mode (payments in the channels' sandbox) and the CN
 * test (UAT) server.
 */
public final class TestUtils {

    private TestUtils() {
    }

    public static void debug() {
        DalvoMex.debug = true;
    }

    public static void useCnUatEnv() {
        DalvoMex.uat = true;
    }
}
