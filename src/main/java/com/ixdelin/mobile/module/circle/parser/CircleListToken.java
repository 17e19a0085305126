/*
 * Gson type token for ArrayList<Circle>, read by parseCircles for the results array.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.circle.models.Circle;

import java.util.ArrayList;

final class CircleListToken extends TypeToken<ArrayList<Circle>>
{
}
