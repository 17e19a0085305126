/*
 * Declares a class with no members beyond Java's implicit public no-argument constructor.
 */
package com.ixdelin.mobile.module.account;

public final class AccountEmptyResources {
}
