/*
 * Declares an empty final class with no members of its own.
 */
package com.ixdelin.mobile.module.order;

public final class OrderResourcesStub {
}
