/*
 * Gson type token for ArrayList<Zan>, read by parseCircle for one post's zans.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.circle.models.Zan;

import java.util.ArrayList;

final class ZanListToken extends TypeToken<ArrayList<Zan>>
{
}
