/*
 * Declares a final class with no fields or methods.
 */
package com.ixdelin.mobile.module.circle;

public final class ResAttrIds {
}
