/*
 * Gson type token for one Circle, read by parseCircle.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.circle.models.Circle;

final class CircleToken extends TypeToken<Circle>
{
}
