/*
 * Turns circle API JSON into model objects with Gson, attaches comments and zans to their posts,
 * and sorts them by creation time. Each method catches every exception and returns null, including
 * a missing key read with getString or getJSONObject, so null means a failed parse. The three
 * comparators are built once in the static block and shared by all calls.
 */
package com.ixdelin.mobile.module.circle.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixdelin.mobile.module.circle.models.Circle;
import com.ixdelin.mobile.module.circle.models.Comment;
import com.ixdelin.mobile.module.circle.models.Zan;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

public class CircleJsonParser
{

    private static Comparator commentAscComparator;
    private static Comparator commentDescComparator;
    private static Comparator zanAscComparator;

    static
    {
        commentDescComparator = new CommentDescComparator();
        commentAscComparator = new CommentAscComparator();
        zanAscComparator = new ZanAscComparator();
    }

    /**
     * Expects results as an array of posts, plus comments and zans objects keyed by each post's
     * objectId. For example, {results:[{objectId:"p1"}],comments:{p1:[...]},zans:{}} gives p1 its
     * comments sorted oldest first and leaves its zans unset. An empty results array returns an
     * empty list without reading either map; otherwise both maps must exist.
     */
    public static ArrayList<Circle> parseCircles(String json)
    {
        Gson gson = new GsonBuilder().create();
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            Type type = new CircleListToken().getType();
            ArrayList<Circle> circles = gson.fromJson(jsonObject.getString("results"), type);
            Type commentType = new CommentListToken().getType();
            Type zanType = new ZanListTypeToken().getType();
            for (int i = 0; i < circles.size(); i++)
            {
                if (jsonObject.getJSONObject("comments").has(circles.get(i).getObjectId()))
                {
                    circles.get(i).setComments((ArrayList<Comment>) gson.fromJson(
                            jsonObject.getJSONObject("comments").getString(circles.get(i).getObjectId()), commentType));
                    Collections.sort(circles.get(i)
                            .getComments(), commentAscComparator);
                }
                if (jsonObject.getJSONObject("zans").has(circles.get(i).getObjectId()))
                {
                    circles.get(i).setZans((ArrayList<Zan>) gson.fromJson(
                            jsonObject.getJSONObject("zans").getString(circles.get(i).getObjectId()), zanType));
                    Collections.sort(circles.get(i)
                            .getZans(), zanAscComparator);
                }
            }
            return circles;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Reads results as comments and labels each one from shuoMap, keyed by getShuoId: the post's
     * content if non-empty, else one fixed placeholder when share is non-empty, else another.
     * Comments whose post is absent get no label. The list is returned newest first.
     */
    public static ArrayList<Comment> parseComments(String json)
    {
        Gson gson = new GsonBuilder().create();
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            Type type = new ShuoCommentsToken().getType();
            ArrayList<Comment> comments = gson.fromJson(jsonObject.getString("results"), type);
            for (int i = 0; i < comments.size(); i++)
            {
                if (jsonObject.getJSONObject("shuoMap").has(comments.get(i).getShuoId()))
                {
                    JSONObject detailObj = jsonObject.getJSONObject("shuoMap").getJSONObject(comments.get(i).getShuoId());
                    if (!TextUtils.isEmpty(detailObj.optString("content")))
                    {
                        comments.get(i).setCircleContent(detailObj.getString("content"));
                    }
                    else if (!TextUtils.isEmpty(detailObj.optString("share")))
                    {
                        comments.get(i).setCircleContent("［分享链接］");
                    }
                    else
                    {
                        comments.get(i).setCircleContent("［图片］");
                    }
                }
            }
            Collections.sort(comments, commentDescComparator);
            return comments;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Expects results to hold shuo, comments and zans. Unlike parseCircles, all three are
     * required, so a missing comments or zans key yields null rather than a post without them.
     */
    public static Circle parseCircle(String json)
    {
        Gson gson = new GsonBuilder().create();
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            Type type = new CircleToken().getType();
            Circle circle = gson.fromJson(jsonObject.getJSONObject("results").getString("shuo"), type);
            Type commentType = new CircleCommentListToken().getType();
            Type zanType = new ZanListToken().getType();
            circle.setComments((ArrayList<Comment>) gson.fromJson(
                    jsonObject.getJSONObject("results").getString("comments"), commentType));
            Collections.sort(circle.getComments(), commentAscComparator);
            circle.setZans((ArrayList<Zan>) gson.fromJson(jsonObject.getJSONObject("results").getString("zans"), zanType));
            Collections.sort(circle.getZans(), zanAscComparator);
            return circle;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
