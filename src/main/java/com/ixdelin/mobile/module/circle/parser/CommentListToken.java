/*
 * Gson type token for ArrayList<Comment>, read by parseCircles for each post's comments.
 */
package com.ixdelin.mobile.module.circle.parser;

import com.google.gson.reflect.TypeToken;
import com.ixdelin.mobile.module.circle.models.Comment;

import java.util.ArrayList;

final class CommentListToken extends TypeToken<ArrayList<Comment>>
{
}
