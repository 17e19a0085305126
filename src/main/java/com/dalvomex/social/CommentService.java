/*
 * Builds and sends the REST requests behind comments. Each method checks its required ids, formats
 * a URL under baseUrl's /maxsocial/comment path, attaches a JSON body where needed and adds
 * SessionHeaders.buildHeaders(). It then returns the response from the single PoetRestClient
 * directly, so each call occupies the calling thread until that value is available. Failures reach
 * callers as HermsException rather than as return values.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.thirdparty.internal.JSONBuilder;
import com.dalvomex.social.thirdparty.internal.PoetRequest;
import com.dalvomex.social.thirdparty.internal.PoetRestClient;
import com.dalvomex.social.thirdparty.internal.PoetUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentService extends Service {
    private String baseUrl;
    private PoetRestClient restClient;

    public CommentService(String baseUrl) {
        this.baseUrl = baseUrl;
        restClient = new PoetRestClient();
    }

    public JSONObject createComment(String userId, String shuoId, String content,
            boolean friendCircle, String toUserId, String hostUserId) throws HermsException {
        // Text-comment shortcut that forwards with isZan false, so the content is sent.
        return createComment(userId, shuoId, content, false, friendCircle, toUserId, hostUserId);
    }

    public JSONObject createComment(String userId, String shuoId, String content, boolean isZan,
            boolean friendCircle, String toUserId, String hostUserId) throws HermsException {
        // Only userId and shuoId are checked. toUserId and hostUserId may be null and are still
        // written with putAlways.
        PoetUtils.assertNotNull(userId, EntityFields.USER_ID);
        PoetUtils.assertNotNull(shuoId, EntityFields.SHUO_ID);

        String url = String.format("%s/maxsocial/comment", baseUrl);
        JSONBuilder builder = new JSONBuilder().putAlways(EntityFields.USER_ID, userId)
                .putAlways(EntityFields.SHUO_ID, shuoId).putAlways(EntityFields.TO_USER_ID, toUserId)
                .putIfNotNull(EntityFields.FRIEND_CYCLE, friendCircle)
                .putAlways(EntityFields.HOST_USER_ID, hostUserId);
        // A like carries zan true and no content key, whatever content holds. A text comment
        // carries content plus zan false. For example, createZanComment("u1","s1",false,null,"h1")
        // posts userId, shuoId, toUserId, friendCircle, hostUserId and zan true.
        if (isZan) {
            builder.putAlways(EntityFields.ZAN, true);
        } else {
            builder.putAlways(EntityFields.CONTENT, content).putAlways(EntityFields.ZAN,
                    false);
        }
        JSONObject body = builder.build();
        PoetRequest request = PoetRequest.newBuilder().url(url).post(body)
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject createZanComment(String userId, String shuoId, boolean friendCircle,
            String toUserId, String hostUserId) throws HermsException {
        return createComment(userId, shuoId, null, true, friendCircle, toUserId, hostUserId);
    }

    /**
     * 删除评论
     *
     * @param objectId 唯一标识评论的ID
     * @throws HermsException
     */
    public JSONObject deleteComment(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, EntityFields.OBJECT_ID);
        // Delete and get share this URL and differ only in the HTTP verb.
        String url = String.format("%s/maxsocial/comment/objectId/%s", baseUrl, objectId);
        PoetRequest request = PoetRequest.newBuilder().url(url).delete()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject getComment(String objectId) throws HermsException {
        PoetUtils.assertNotNull(objectId, EntityFields.OBJECT_ID);
        String url = String.format("%s/maxsocial/comment/objectId/%s", baseUrl, objectId);
        PoetRequest request = PoetRequest.newBuilder().url(url).get()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject getComments(String shuoId, Constraint constraint) throws HermsException {
        PoetUtils.assertNotNull(shuoId, EntityFields.SHUO_ID);

        // A null constraint falls back to the defaults, so page, sort and asc are always available
        // for the body below.
        constraint = constraint == null ? Constraint.defaultConstraint() : constraint;
        String url = String.format("%s/maxsocial/comment/list", baseUrl);
        JSONObject body = new JSONBuilder().putAlways(EntityFields.SHUO_ID, shuoId)
                .putAlways(EntityFields.PAGE_ID, constraint.getPage())
                .putAlways(EntityFields.SORT, constraint.getSort())
                .putAlways(EntityFields.ASC, constraint.isAsc()).build();
        PoetRequest request = PoetRequest.newBuilder().url(url).post(body)
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * 获取用户的未读评论列表
     *
     * @param userId     用户ID
     * @param toUserId   指定获取评论者ID
     * @param hostUserId 主人用户ID
     * @return {@link JSONObject}
     * @throws HermsException
     */
    public JSONObject getUnReadComments(String userId, String toUserId, String hostUserId)
            throws HermsException {
        // No null checks here. Each missing id becomes an empty query value, so passing only
        // userId "u1" yields ...unread?userId=u1&toUserId=&hostUserId=.
        String url = String
                .format("%s/maxsocial/comment/unread?" +
                                "userId=%s&toUserId=%s&hostUserId=%s",
                        baseUrl,
                        userId == null ? "" : userId,
                        toUserId == null ? "" : toUserId,
                        hostUserId == null ? "" : hostUserId);
        PoetRequest request = PoetRequest.newBuilder().url(url).get()
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * 更新评论的读取状态。
     *
     * @param objectId 唯一标识评论的ID
     * @param read     评论是否已读
     * @return JSONObject
     * @throws HermsException
     */
    public JSONObject updateComment(String objectId, boolean read) throws HermsException {
        PoetUtils.assertNotNull(objectId, EntityFields.OBJECT_ID);
        String url = String.format("%s/maxsocial/comment/update", baseUrl);
        JSONObject object = new JSONBuilder().putAlways(EntityFields.OBJECT_ID, objectId)
                .putAlways("read", read).build();
        PoetRequest request = PoetRequest.newBuilder().url(url).post(PoetRequest.Body.from(object))
                .headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * 批量更新评论的读取状态
     *
     * @param list 评论的列表
     * @throws HermsException
     */
    public String updateReadStatus(List<Comment> list) throws HermsException {
        String url = String.format("%s/maxsocial/comment/update/batch", baseUrl);
        JSONArray body = new JSONArray();
        // Each comment becomes one {objectId, read} object in the array, in list order. An empty
        // list posts an empty array, and the list itself must not be null.
        for (int i = 0; i < list.size(); i++) {
            Comment comment = list.get(i);
            body.put(new JSONBuilder().putAlways(EntityFields.OBJECT_ID, comment.getObjectId())
                    .putAlways(EntityFields.READ, comment.isRead())
                    .build());
        }

        PoetRequest request = PoetRequest.newBuilder().url(url).post(PoetRequest.Body.from(body))
                .headers(SessionHeaders.buildHeaders()).build();
        // The batch response is returned as raw text rather than parsed JSON.
        return restClient.requestString(request);
    }
}
