/*
 * A final class that declares no members at all.
 */
package com.ixdelin.mobile.module.product;

public final class  ResourceAttrs {
}
