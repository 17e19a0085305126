/*
 * Client for the relation endpoints under the base URL's /maxsocial/relation path. Each public
 * method checks its required ids, builds a URL from a path segment or a query string, and for
 * POSTs a JSON body. It attaches headers from a fresh SessionHeaders.buildHeaders() call and sends
 * the request through the single PoetRestClient, returning the parsed reply directly. Fields are
 * set once in the constructor, so calls need no particular order.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.thirdparty.internal.JSONBuilder;
import com.dalvomex.social.thirdparty.internal.PoetRequest;
import com.dalvomex.social.thirdparty.internal.PoetRestClient;
import com.dalvomex.social.thirdparty.internal.PoetUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RelationService extends Service {
    /**
     * Prefix for every URL built below; each format appends '/maxsocial/relation...', so a base of
     * X yields X/maxsocial/relation.
     */
    private String baseUrl;
    private PoetRestClient restClient;

    public RelationService(String baseUrl) {
        this.baseUrl = baseUrl;
        this.restClient = new PoetRestClient();
    }

    /**
     * Posts userId, followerId and the reverse and black flags, all of them present in every body.
     * Unlike the other calls here, the reply is read as a JSON array.
     */
    public JSONArray createRelation(String userId, String followerId, boolean reverse, boolean black) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(followerId, "followerId");

        final String url = String.format("%s/maxsocial/relation", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("userId", userId)
                                                 .putAlways("followerId", followerId)
                                                 .putAlways("reverse", reverse)
                                                 .putAlways("black", black)
                                                 .build();

        final PoetRequest request = PoetRequest.newBuilder()
                                               .url(url)
                                               .post(body)
                                               .headers(SessionHeaders.buildHeaders())
                                               .build();

        return restClient.requestJSONArray(request);
    }

    /**
     * Uses the same URL as getRelation(String) but with DELETE, so the HTTP verb alone decides
     * between reading and removing the relation with this objectId.
     */
    public JSONObject deleteById(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, "objectId");

        final String url = String.format("%s/maxsocial/relation/objectId/%s", baseUrl, objectId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).delete().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Deletes by the user pair instead of by objectId, with the ids placed into the query string
     * as given: userId u1 and followerId f2 give .../relation/delete?userId=u1&followerId=f2.
     */
    public JSONObject deleteByUser(String userId, String followerId) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(followerId, "followerId");

        final String url = String.format("%s/maxsocial/relation/delete?userId=%s&followerId=%s", baseUrl, userId, followerId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).delete().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Lists followers of userId, sent under the userId key. A null constraint is replaced by
     * Constraint.defaultConstraint(), so pageId, sort and asc are sent on every call.
     */
    public JSONObject getFollowers(String userId, Constraint constraint) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        if (constraint == null)
            constraint = Constraint.defaultConstraint();

        final String url = String.format("%s/maxsocial/relation/followers", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("userId", userId)
                                                 .putAlways("pageId", constraint.getPage())
                                                 .putAlways("sort", constraint.getSort())
                                                 .putAlways("asc", constraint.isAsc())
                                                 .build();

        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Mirror of getFollowers keyed by followerId instead of userId, so the id is matched on the
     * follower side. The paging fields come from the constraint, or its default, in the same way.
     */
    public JSONObject getFollows(String followerId, Constraint constraint) throws HermsException {
        PoetUtils.assertNotNull(followerId, "followerId");
        if (constraint == null)
            constraint = Constraint.defaultConstraint();

        final String url = String.format("%s/maxsocial/relation/follows", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("followerId", followerId)
                                                 .putAlways("pageId", constraint.getPage())
                                                 .putAlways("sort", constraint.getSort())
                                                 .putAlways("asc", constraint.isAsc())
                                                 .build();

        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Fetches one relation by its objectId as a path segment, with GET on the URL that deleteById
     * uses.
     */
    public JSONObject getRelation(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, "objectId");

        final String url = String.format("%s/maxsocial/relation/objectId/%s", baseUrl, objectId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).get().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Looks up the relation for a user pair through two query parameters rather than by objectId.
     */
    public JSONObject getRelation(String userId, String followerId) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(followerId, "followerId");

        final String url = String.format("%s/maxsocial/relation/getRelation?userId=%s&followerId=%s", baseUrl, userId, followerId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).get().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject getStatus(String userId, String followerId) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(followerId, "followerId");

        // Puts followerId first in this query, the reverse of getRelation's order, while the
        // method's own arguments stay userId then followerId.
        final String url = String.format("%s/maxsocial/relation/status?followerId=%s&userId=%s", baseUrl, followerId, userId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).get().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }
}
