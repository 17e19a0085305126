/*
 * Gson type token for Collection<CustomCircleItem>, which Gson fills as an ArrayList for
 * CustomCircleLoader.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.circle.models.CustomCircleItem;

import java.util.Collection;

final class CustomCircleListToken extends TypeToken<Collection<CustomCircleItem>> {
}
