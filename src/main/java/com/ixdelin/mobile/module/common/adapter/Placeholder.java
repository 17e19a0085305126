/*
 * Declares an empty package-private class with no members.
 */
package com.ixdelin.mobile.module.common.adapter;

class Placeholder {
}
