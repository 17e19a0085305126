/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.ixdelin.mobile.module.support;

public final class ReservedIds {
}
