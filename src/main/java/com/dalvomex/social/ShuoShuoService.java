/*
 * Client for the ShuoShuo endpoints under the base URL's /maxsocial/shuo path. Most methods build
 * a JSON body or query string with SessionHeaders.buildHeaders() and send it through
 * PoetRestClient, returning parsed JSON. Posting a ShuoShuo with files and downloading a photo
 * instead use a raw OkHttp client with the configured timeouts. Those two requests carry only the
 * X-ML-AppId and X-ML-Request-Sign headers, and error bodies pass through Service.checkResponse
 * before a generic failure is thrown. Every call blocks the caller.
 */
package com.dalvomex.social;

import android.webkit.MimeTypeMap;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.ShuoShuo;
import com.dalvomex.social.entity.UploadedFile;
import com.dalvomex.social.thirdparty.internal.JSONBuilder;
import com.dalvomex.social.thirdparty.internal.PoetRequest;
import com.dalvomex.social.thirdparty.internal.PoetRequest.Body;
import com.dalvomex.social.thirdparty.internal.PoetResponse;
import com.dalvomex.social.thirdparty.internal.PoetRestClient;
import com.dalvomex.social.thirdparty.internal.PoetUtils;
import com.dalvomex.social.thirdparty.internal.ProgressCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShuoShuoService extends Service {

    private String baseUrl;
    private PoetRestClient restClient;
    /**
     * Used only by createShuoShuo and downloadPhoto; all other calls go through restClient.
     */
    private OkHttpClient httpClient;

    public ShuoShuoService(String baseUrl, long timeout) {
        this.baseUrl = baseUrl;
        this.restClient = new PoetRestClient();
        // Uses one timeout in milliseconds for both the connect and the read phase: 15000 gives 15
        // s to connect and 15 s per read, not 15 s for the whole request.
        this.httpClient = new OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS)
                                                    .readTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Sends a multipart form in which only userId and friendCircle are always present; the other
     * text fields are added only when set.
     */
    public JSONObject createShuoShuo(ShuoShuo shuoShuo) throws HermsException {
        PoetUtils.assertNotNull(shuoShuo, "ShuoShuo");
        PoetUtils.assertNotNull(shuoShuo.getUserId(), "userId");

        final String url = String.format("%s/maxsocial/shuo", baseUrl);
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", shuoShuo.getUserId());

        // Each file becomes a 'file' part named by its index plus the original extension, so two
        // uploads go as 0.jpg and 1.png whatever their real names.
        if (shuoShuo.getUploadedFiles() != null) {
            for (int i = 0; i < shuoShuo.getUploadedFiles().length; i++) {
                UploadedFile file = shuoShuo.getUploadedFiles()[i];
                String path = file.getFileName();
                String name, type;
                // A file with no name is sent as index.png; its type stays null here and falls
                // back to application/octet-stream below.
                if (path == null) {
                    name = i + ".png";
                    type = null;
                } else {
                    // Takes everything after the last dot. With no dot, lastIndexOf is -1, so the
                    // whole path becomes the extension: 'photo' at index 1 gives '1.photo', and
                    // the MIME lookup receives the whole path.
                    String extension = path.substring(path.lastIndexOf(".") + 1);
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    name = i + "." + extension;
                }
                type = type == null ? "application/octet-stream" : type;
                // In-memory bytes take precedence over the path; only when data is null is the
                // file name opened as a local file.
                if (file.getData() != null) {
                    builder.addFormDataPart("file", name, RequestBody.create(MediaType.parse(type), file.getData()));
                } else {
                    File f = new File(file.getFileName());
                    // A missing local file stops the whole upload with a wrapped
                    // FileNotFoundException before any request is sent.
                    if (!f.exists()) {
                        throw new HermsException(new FileNotFoundException());
                    }
                    builder.addFormDataPart("file", name, RequestBody.create(MediaType.parse(type), f));
                }
            }
        }

        if (shuoShuo.getContent() != null) {
            builder.addFormDataPart("content", shuoShuo.getContent());
        }
        if (shuoShuo.getLink() != null) {
            builder.addFormDataPart("link", shuoShuo.getLink());
        }
        // -1.0 means not set, so a latitude of exactly -1.0 is left out; any other value is sent
        // as its decimal text. Longitude follows the same rule below.
        if (shuoShuo.getLatitude() != -1.0) {
            builder.addFormDataPart("latitude", shuoShuo.getLatitude() + "");
        }
        if (shuoShuo.getLongitude() != -1.0) {
            builder.addFormDataPart("longitude", shuoShuo.getLongitude() + "");
        }
        if (shuoShuo.getTags() != null) {
            builder.addFormDataPart("tags", shuoShuo.getTags().toString());
        }
        if (shuoShuo.getShare() != null) {
            builder.addFormDataPart("share", shuoShuo.getShare().toString());
        }
        // Sent as the text 'true' or 'false' on every request.
        builder.addFormDataPart("friendCircle", shuoShuo.isFriendCircle() + "");

        ResponseBody responseBody = null;
        Request request = new Request.Builder().url(url).addHeader("X-ML-AppId", SessionHeaders.getAppId())
                                               .addHeader("X-ML-Request-Sign", SessionHeaders.generateSign())
                                               .post(builder.build()).build();
        // On a non-2xx reply, a body is parsed and checked for an error shape by checkResponse,
        // and only if that does not throw does 'Upload failed.' follow. Any exception raised in
        // this block is rewrapped in a new HermsException by the catch.
        try {
            Response response = httpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                if (response.body() != null) {
                    String body = response.body().string();
                    checkResponse(new JSONObject(body));
                }
                throw new HermsException("Upload failed.");
            }
            // Kept so the finally block closes the successful body after its bytes are parsed into
            // a JSONObject.
            responseBody = response.body();
            return new PoetResponse(responseBody.bytes(),
                                    response.code(), null).parseResponse(JSONObject.class);
        } catch (Exception e) {
            throw new HermsException(e);
        } finally {
            if (responseBody != null) {
                responseBody.close();
            }
        }
    }

    /**
     * Removes one photo by sending userId and objectId as a JSON body on a DELETE request, unlike
     * deleteShuoShuo, which puts its id in the path.
     */
    public JSONObject deletePhoto(String userId, String objectId) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(objectId, "objectId");

        final String url = String.format("%s/maxsocial/shuo/photosdelete", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("userId", userId)
                                                 .putAlways("objectId", objectId)
                                                 .build();

        final PoetRequest request = PoetRequest.newBuilder().url(url).delete().body(
                Body.from(body)).headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * The id is checked under the label 'objectId', matching the path segment it fills.
     */
    public JSONObject deleteShuoShuo(String shuoShuoId) throws HermsException {
        PoetUtils.assertNotNull(shuoShuoId, "objectId");

        final String url = String.format("%s/maxsocial/shuo/objectId/%s", baseUrl, shuoShuoId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).delete().headers(
                SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public void downloadPhoto(String userId, String objectId, String fileName, String localFile,
                              ProgressCallback callback) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(objectId, "objectId");
        PoetUtils.assertNotNull(fileName, "fileName");

        // Only the part after the last slash is sent: 'a/b/c.jpg' becomes 'c.jpg', and a name
        // without a slash goes as is.
        final String path = fileName.contains("/") ? fileName.substring(fileName.lastIndexOf("/") + 1) : fileName;
        final String url = String.format("%s/maxsocial/shuo/download", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("userId", userId)
                                                 .putAlways("objectId", objectId)
                                                 .putAlways("fileName", path)
                                                 .build();
        ResponseBody errorBody = null;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        Request request = new Request.Builder().url(url).addHeader("X-ML-AppId", SessionHeaders.getAppId())
                                               .addHeader("X-ML-Request-Sign", SessionHeaders.generateSign())
                                               .post(requestBody).build();
        try {
            Response response = httpClient.newCall(request).execute();
            // On success the body streams into localFile, with its content length passed on for
            // progress (OkHttp gives -1 when the length is unknown). errorBody is also set here,
            // so finally closes the body on both paths.
            if (response.isSuccessful()) {
                errorBody = response.body();
                PoetUtils.pipe(response.body().byteStream(), new FileOutputStream(localFile),
                               response.body().contentLength(), true, callback);
                return;
            }
            // A failed reply with a body is checked for an error shape first; otherwise 'Download
            // failed.' is thrown, and the catch rewraps either exception.
            if (response.body() != null) {
                errorBody = response.body();
                String responseBody = errorBody.string();
                checkResponse(new JSONObject(responseBody));
            }
            throw new HermsException("Download failed.");
        } catch (Exception e) {
            throw new HermsException(e);
        } finally {
            if (errorBody != null) {
                errorBody.close();
            }
        }
    }

    /**
     * Friend-circle feed for userId; pageId and sort go through putIfNotZero here, unlike
     * getShuoShuoList, which sends them through putAlways.
     */
    public JSONObject getFriendCycleShuoShuo(String userId, Constraint constraint) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");

        final String url = String.format("%s/maxsocial/shuo/friendCircle", baseUrl);
        if (constraint == null)
            constraint = Constraint.defaultConstraint();

        final JSONObject body = new JSONBuilder().putIfNotZero("pageId", constraint.getPage())
                                                 .putIfNotZero("sort", constraint.getSort())
                                                 .putAlways("asc", constraint.isAsc())
                                                 .putAlways("userId", userId)
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(
                SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Uses the same paging calls as the friend-circle feed, plus the constraint's tags through
     * putIfNotNull; no user id is sent.
     */
    public JSONObject getLatestShuoShuo(Constraint constraint) throws HermsException {
        final String url = String.format("%s/maxsocial/shuo/latest", baseUrl);
        if (constraint == null)
            constraint = Constraint.defaultConstraint();

        final JSONObject body = new JSONBuilder().putIfNotZero("pageId", constraint.getPage())
                                                 .putIfNotZero("sort", constraint.getSort())
                                                 .putAlways("asc", constraint.isAsc())
                                                 .putIfNotNull("tags", constraint.getTags())
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(
                SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    public JSONObject getNearByShuoshuos(double longitude, double latitude, long distance, JSONObject tags) throws
            HermsException {
        // Out-of-range coordinates raise IllegalArgumentException before any request is built; the
        // bounds are inclusive.
        checkLocation(longitude, latitude);

        final String url = String.format("%s/maxsocial/shuo/near", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("longitude", longitude)
                                                 .putAlways("latitude", latitude)
                                                 .putAlways("distance", distance)
                                                 .putIfNotNull("tags", tags)
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(
                SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * Both ids go into the query string, and the reply is read as a JSON array.
     */
    public JSONArray getPhotoList(String userId, String objectId) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        PoetUtils.assertNotNull(objectId, "objectId");

        final String url = String.format("%s/maxsocial/shuo/photoslist?userId=%s&objectId=%s", baseUrl, userId, objectId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).get().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONArray(request);
    }

    public JSONObject getShuoShuo(String shuoShuoId) throws HermsException {
        PoetUtils.assertNotNull(shuoShuoId, "objectId");

        final String url = String.format("%s/maxsocial/shuo/objectId/%s", baseUrl, shuoShuoId);
        final PoetRequest request = PoetRequest.newBuilder().url(url).get().headers(SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

    /**
     * All six body fields are sent on every call: the id, both flags, and the paging values from
     * the constraint or its default.
     */
    public JSONObject getShuoShuoList(String userId, Constraint constraint,
                                      boolean black, boolean zan) throws HermsException {
        PoetUtils.assertNotNull(userId, "userId");
        if (constraint == null)
            constraint = Constraint.defaultConstraint();

        final String url = String.format("%s/maxsocial/shuo/list", baseUrl);
        final JSONObject body = new JSONBuilder().putAlways("userId", userId)
                                                 .putAlways("black", black)
                                                 .putAlways("zan", zan)
                                                 .putAlways("pageId", constraint.getPage())
                                                 .putAlways("sort", constraint.getSort())
                                                 .putAlways("asc", constraint.isAsc())
                                                 .build();
        final PoetRequest request = PoetRequest.newBuilder().url(url).post(body).headers(
                SessionHeaders.buildHeaders()).build();
        return restClient.requestJSONObject(request);
    }

}
