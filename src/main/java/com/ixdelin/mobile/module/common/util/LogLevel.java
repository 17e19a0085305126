package com.ixdelin.mobile.module.common.util;

/** Controls the level of logging. */
public enum LogLevel {
    /**
     * Declaration order fixes each level's ordinal, so keep it if levels are compared by order.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
