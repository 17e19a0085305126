/*
 * The group-chat REST endpoints of the messaging server, in the form of IMPersonalService: group
 * detail, members, attributes, delete, search, and each member's group history and hide mark.
 */
package com.dalvomex.im;

import com.dalvomex.im.IMRequest.Body;
import com.dalvomex.im.entity.Group;
import com.dalvomex.im.entity.MessageHistory;
import com.dalvomex.im.internal.URLBuilder;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class IMGroupService {
    private String baseUrl;
    private RequestExecutor executor;

    IMGroupService(String baseUrl) {
        this.baseUrl = baseUrl;
        this.executor = new RequestExecutor();
    }

    Group getGroup(String groupId) throws ParrotException {
        String url = String.format("%s/groups/%s", baseUrl, groupId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        // The single JSON object answered is parsed into a Group.
        return Group.fromJSONObject(executor.requestObject(request));
    }

    /**
     * Replaces the member list with the group's.
     */
    void updateGroup(Group group) throws ParrotException {
        String url = String.format("%s/groups/%s", baseUrl, group.getId());
        JSONObject params = new JSONObject();
        try {
            // Only the member list is sent; no other field of the group is part of this PUT body.
            params.put("members", IMUtils.convertStringListToJSONArray(group.getMembers()));
        } catch (JSONException e) {
            // Wrapped as ParrotException so callers handle a single checked exception type.
            throw new ParrotException(e);
        }
        IMRequest request = IMRequest.builder()
                .url(url)
                .put()
                .body(Body.from(params))
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    void saveAttributes(String groupId, JSONObject attributes) throws ParrotException {
        // The attributes object is sent unchanged as the PUT body of the group's attributes path.
        String url = String.format("%s/groups/%s/attributes", baseUrl, groupId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .put()
                .body(Body.from(attributes))
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    void deleteGroup(String groupId) throws ParrotException {
        String url = String.format("%s/groups/%s", baseUrl, groupId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * Same empty-result rule as IMPersonalService.getGroups.
     */
    List<Group> searchGroups(Map<String, String> query, String sort, int skip, int limit) throws ParrotException {
        // Paging and sort go in as _skip, _limit and _sort, and the search conditions come from
        // query.
        String url = URLBuilder.newBuilder(baseUrl)
                .path("groups")
                .paramIfExist("_skip", skip)
                .paramIfExist("_limit", limit)
                .paramIfExist("_sort", sort)
                .query(query)
                .build();
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<Group> groups = Group.fromJSONArray(executor.requestArray(request));
        // An empty array is reported as ParrotException "Groups not found." rather than as an
        // empty list, so callers must read that exception as no result.
        if (groups.isEmpty()) {
            throw new ParrotException("Groups not found.");
        }
        return groups;
    }

    /**
     * Group counterpart of IMPersonalService.getRecentMessages, as seen by one member.
     */
    List<MessageHistory> getRecentMessages(String userContextId, String groupId, long ts, int limit) throws ParrotException {
        // Scoped to one member's context; e.g. context u1, group g1, ts 0 and limit 20 give
        // .../ctx/u1/groups/g1/chats?ts=0&limit=20.
        String url = String.format("%s/ctx/%s/groups/%s/chats?ts=%d&limit=%d", baseUrl, userContextId, groupId, ts, limit);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<MessageHistory> msgs = MessageHistory.fromJSONArray(executor.requestArray(request));
        // Same rule as searchGroups: no messages becomes ParrotException "Messages not found.",
        // never an empty list.
        if (msgs.isEmpty()) {
            throw new ParrotException("Messages not found.");
        }
        return msgs;
    }

    void hiddenChatRecord(String userContextId, String groupId, long ts) throws ParrotException {
        // A DELETE on that member's chats path, carrying ts as the hide parameter; e.g. ts 500
        // gives chats?hide=500.
        String url = String.format("%s/ctx/%s/groups/%s/chats?hide=%d", baseUrl, userContextId, groupId, ts);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }
}
