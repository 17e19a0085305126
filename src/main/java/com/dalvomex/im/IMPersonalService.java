/*
 * Wraps the per-user REST endpoints of the messaging server: friends, strangers, groups, rooms,
 * chat history, user attributes, system messages and attachment upload. Every method except
 * uploadFile follows the same path: it formats a URL under baseUrl, builds an IMRequest carrying
 * RequestSigner.headers(), and hands it to the shared RequestExecutor. It calls requestObject,
 * requestArray or requestVoid depending on the reply it expects, then maps the JSON onto entity
 * classes. List getters turn an empty result into a ParrotException rather than returning an empty
 * list.
 */
package com.dalvomex.im;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dalvomex.im.IMRequest.Body;
import com.dalvomex.im.entity.Friend;
import com.dalvomex.im.entity.FriendInfo;
import com.dalvomex.im.entity.Group;
import com.dalvomex.im.entity.Message;
import com.dalvomex.im.entity.MessageHistory;
import com.dalvomex.im.entity.Room;
import com.dalvomex.im.entity.Stranger;
import com.dalvomex.im.entity.StrangerInfo;
import com.dalvomex.im.entity.User;
import com.dalvomex.im.entity.UserInfo;
import com.dalvomex.im.internal.JSONBuilder;
import com.dalvomex.im.internal.URLBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMPersonalService {


    /**
     * Prefix for every endpoint; methods append their path with String.format, so a base of <base>
     * with ids u1 and u2 gives <base>/ctx/u1/friends/u2. Ids are inserted into the path exactly as
     * passed.
     */
    private String baseUrl;
    /**
     * Runs the signed IMRequest of every method except uploadFile; one instance is created per
     * service and reused for all calls.
     */
    private RequestExecutor executor;
    /**
     * Used only by uploadFile, which builds its multipart OkHttp request directly instead of going
     * through an IMRequest and the executor.
     */
    private OkHttpClient httpClient;

    public IMPersonalService(String baseUrl) {
        this.baseUrl = baseUrl;
        this.executor = new RequestExecutor();
        this.httpClient = new OkHttpClient();
    }

    /**
     * POSTs an empty JSON object ("{}") to the friend path; the reply object is discarded, so
     * returning true only means no ParrotException was thrown.
     */
    public boolean addFriend(String userContextId, String friendContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s", baseUrl, userContextId, friendContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .post()
                .body(Body.from(new JSONObject()))
                .headers(RequestSigner.headers())
                .build();
        executor.requestObject(request);
        return true;
    }


    /**
     * DELETE on the friend's chats path with neither body nor query; hiddenFriendChatRecord
     * targets the same path but adds a hide timestamp.
     */
    public void clearMessageHistory(String userContextId, String friendContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s/chats", baseUrl, userContextId, friendContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }


    public void deleteAttribute(String userContextId, String attributeName) throws ParrotException {
        String url = String.format("%s/ctx/%s/attributes/%s", baseUrl, userContextId, attributeName);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    public void deleteAttributes(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/attributes", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * Sends DELETE with a JSON body of the form {"installs": [...]} built from the id list, rather
     * than putting the ids in the URL.
     */
    public void deleteInstallIds(String userContextId, List<String> installIds) throws ParrotException {
        String url = String.format("%s/ctx/%s/installs", baseUrl, userContextId);
        JSONObject params = new JSONObject();
        try {
            params.put("installs", IMUtils.convertStringListToJSONArray(installIds));
        } catch (Exception e) {
            //ignore
        }
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .body(Body.from(params))
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * Returns the executor's JSON object unchanged, with no entity mapping.
     */
    public JSONObject getAttributes(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/attributes", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        return executor.requestObject(request);
    }

    /**
     * Same path addFriend POSTs to and removeFriend deletes, read with GET and mapped through
     * FriendInfo.formJSONObject.
     */
    public FriendInfo getFriendInfo(String userContextId, String friendContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s", baseUrl, userContextId, friendContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        return FriendInfo.formJSONObject(executor.requestObject(request));
    }

    /**
     * "?detail" is appended as a bare query flag. An empty array becomes ParrotException("Friends
     * not found."), so a normal return never holds an empty list and callers must catch the
     * exception to detect "no friends". getGroups, getRooms, getStrangers, both history methods
     * and searchUser keep the same rule.
     */
    public List<Friend> getFriends(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends?detail", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<Friend> friends = Friend.fromJSONArray(executor.requestArray(request));
        if (friends.size() == 0) {
            throw new ParrotException("Friends not found.");
        }
        return friends;
    }

    /**
     * Same empty-result rule as getFriends, with the message "Groups not found."
     */
    public List<Group> getGroups(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/groups?detail", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<Group> groups = Group.fromJSONArray(executor.requestArray(request));
        if (groups.isEmpty()) {
            throw new ParrotException("Groups not found.");
        }
        return groups;
    }

    /**
     * ts and limit go into the query through %d; for example, ts=0 and limit=20 give
     * .../friends/u2/chats?ts=0&limit=20. An empty page throws "Messages not found." instead of
     * returning an empty list, so a paging loop ends on that exception.
     */
    public List<MessageHistory> getRecentMessages(String userContextId, String friendContextId, long ts, int limit) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s/chats?ts=%d&limit=%d", baseUrl, userContextId, friendContextId, ts, limit);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<MessageHistory> msgs = MessageHistory.fromJSONArray(executor.requestArray(request));
        if (msgs.isEmpty()) {
            throw new ParrotException("Messages not found.");
        }
        return msgs;
    }

    /**
     * Same detail flag and empty-result exception as getFriends, under the rooms path.
     */
    public List<Room> getRooms(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/rooms?detail", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<Room> rooms = Room.fromJSONArray(executor.requestArray(request));
        if (rooms.isEmpty()) {
            throw new ParrotException("Rooms not found.");
        }
        return rooms;
    }

    /**
     * Mirrors getFriendInfo under the strangers path and maps the reply through
     * StrangerInfo.formJSONObject.
     */
    public StrangerInfo getStrangerInfo(String userContextId, String strangerContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/strangers/%s", baseUrl, userContextId, strangerContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        return StrangerInfo.formJSONObject(executor.requestObject(request));
    }

    /**
     * Stranger counterpart of getRecentMessages: same ts and limit query and the same exception on
     * an empty result.
     */
    public List<MessageHistory> getStrangerRecentMessages(String userContextId, String strangerContextId, long ts, int limit) throws ParrotException {
        String url = String.format("%s/ctx/%s/strangers/%s/chats?ts=%d&limit=%d", baseUrl, userContextId, strangerContextId, ts, limit);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<MessageHistory> msgs = MessageHistory.fromJSONArray(executor.requestArray(request));
        if (msgs.isEmpty()) {
            throw new ParrotException("Messages not found.");
        }
        return msgs;
    }

    /**
     * Checks emptiness with size() == 0, which behaves the same as isEmpty() in the other list
     * getters.
     */
    public List<Stranger> getStrangers(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/strangers?detail", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        List<Stranger> strangers = Stranger.fromJSONArray(executor.requestArray(request));
        if (strangers.size() == 0) {
            throw new ParrotException("Strangers not found.");
        }
        return strangers;
    }


    /**
     * GET on the bare context path; updateUser POSTs to this same path.
     */
    public UserInfo getUserInfo(String userContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s", baseUrl, userContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .get()
                .headers(RequestSigner.headers())
                .build();
        return UserInfo.fromJSONObject(executor.requestObject(request));
    }

    /**
     * DELETE on the friend chats path with hide=ts in the query; for example, ts=1500 gives
     * ...chats?hide=1500. Returns true once requestVoid completes without throwing.
     */
    public boolean hiddenFriendChatRecord(String userContextId, String friendContextId, long ts) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s/chats?hide=%d", baseUrl, userContextId, friendContextId, ts);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
        return true;
    }

    /**
     * Stranger counterpart of hiddenFriendChatRecord, with the same hide query and the same return
     * rule.
     */
    public boolean hiddenStrangerChatRecord(String userContextId, String strangerContextId, long ts) throws ParrotException {
        String url = String.format("%s/ctx/%s/strangers/%s/chats?hide=%d", baseUrl, userContextId, strangerContextId, ts);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
        return true;
    }

    /**
     * DELETE on the same path addFriend POSTs to; true again means only that no exception was
     * raised.
     */
    public boolean removeFriend(String userContextId, String friendContextId) throws ParrotException {
        String url = String.format("%s/ctx/%s/friends/%s", baseUrl, userContextId, friendContextId);
        IMRequest request = IMRequest.builder()
                .url(url)
                .delete()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
        return true;
    }


    /**
     * The parameter is reassigned to the result of JSONBuilder.wrap(...).build(), so the request
     * body is the builder's output, not the caller's object. Sent with PUT; setOrUpdateAttributes
     * is identical except that it uses POST.
     */
    public void saveAttributes(String userContextId, JSONObject attributes) throws ParrotException {
        String url = String.format("%s/ctx/%s/attributes", baseUrl, userContextId);
        attributes = JSONBuilder.wrap(attributes).build();
        IMRequest request = IMRequest.builder()
                .url(url)
                .body(Body.from(attributes))
                .put()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * Builds <base>/ctx with URLBuilder, passing skip, limit and sort under the parameter names
     * _skip, _limit and _sort before adding the query map. Matching users are mapped through
     * User.fromJSONArray, and no match throws "User not found."
     */
    public List<User> searchUser(int skip, int limit, Map<String, String> query, String sort) throws ParrotException {
        String url = URLBuilder.newBuilder(baseUrl)
                .path("ctx")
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
        List<User> list = User.fromJSONArray(executor.requestArray(request));
        if (list.isEmpty()) {
            throw new ParrotException("User not found.");
        }

        return list;
    }

    /**
     * Posts the message's JSON form to <base>/system/<id>, a path outside the /ctx tree that the
     * other methods use.
     */
    public void sendSystemMessage(String userContextId, Message message) throws ParrotException {
        String url = String.format("%s/system/%s", baseUrl, userContextId);
        JSONObject params = message.toJSONObject();
        IMRequest request = IMRequest.builder()
                .url(url)
                .body(Body.from(params))
                .post()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    public void setOrUpdateAttributes(String userContextId, JSONObject attributes) throws ParrotException {
        String url = String.format("%s/ctx/%s/attributes", baseUrl, userContextId);
        attributes = JSONBuilder.wrap(attributes).build();
        IMRequest request = IMRequest.builder()
                .url(url)
                .body(Body.from(attributes))
                .post()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * POSTs {"type": online} to the user's context path; the int is sent exactly as given.
     */
    public void updateUser(String userContextId, int online) throws ParrotException {
        String url = String.format("%s/ctx/%s", baseUrl, userContextId);
        JSONObject params = new JSONBuilder().putAlways("type", online).build();
        IMRequest request = IMRequest.builder()
                .url(url)
                .body(Body.from(params))
                .post()
                .headers(RequestSigner.headers())
                .build();
        executor.requestVoid(request);
    }

    /**
     * Uploads a file as multipart form data and returns the first string of the JSON array the
     * server replies with. Signing is done by hand with the X-ML-AppId and X-ML-Request-Sign
     * headers because this path bypasses the executor.
     */
    public String uploadFile(File file, String attachmentMime) throws ParrotException {
        ResponseBody responseBody = null;
        String filename = file.getName();
        // The text after the last dot becomes the extension only when a dot exists and is not the
        // final character: "photo.jpg" gives "jpg", while "archive." and "README" give null.
        String extension = filename.lastIndexOf(".") != -1 && filename.lastIndexOf(".") < filename.length() - 1 ?
                filename.substring(filename.lastIndexOf(".") + 1) : null;
        // A non-empty attachmentMime always wins; only a null or empty one falls back to the
        // platform lookup by extension.
        String mime = TextUtils.isEmpty(attachmentMime) ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) :
                attachmentMime;
        // The file travels as a single form part named "attachment", carrying the original file
        // name.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("attachment", filename, RequestBody.create(mime == null ? null : MediaType.parse(mime), file))
                .build();
        String url = String.format("%s/attachment", baseUrl);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("X-ML-AppId", RequestSigner.appId())
                .addHeader("X-ML-Request-Sign", RequestSigner.sign())
                .post(body)
                .build();
        try {
            // Runs synchronously on the calling thread through OkHttp's execute().
            Response response = httpClient.newCall(request).execute();
            responseBody = response.body();
            if (response.isSuccessful()) {
                // The body is stored before the status check so that every branch closes it. The
                // reply is parsed as a JSONArray, and element 0 is returned as a string.
                return new IMResponse(responseBody.bytes(), response.code(), null).parseResponse(JSONArray.class).getString(0);
            } else {
                throw new ParrotException("Upload attachment failed.");
            }
        } catch (IOException e) {
            // I/O and JSON parse failures are both rethrown wrapped in ParrotException, so callers
            // see a single checked type.
            throw new ParrotException(e);
        } catch (JSONException e) {
            throw new ParrotException(e);
        } finally {
            // Closes the body in every exit path after it has been taken, including when parsing
            // throws.
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }
}
