/*
 * Asynchronous front end for ShuoShuoService. Each public method wraps its arguments, together
 * with this manager, in a task and hands it to an executor, then returns at once; results reach
 * the DataHandler or DataListHandler given. Creates and photo downloads go to a private pool of
 * three threads, while deletes and queries use the executor passed in. Overloads without a
 * Constraint or ProgressCallback forward null in its place.
 */
package com.dalvomex.social;

import android.os.Handler;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.ShuoShuo;
import com.dalvomex.social.thirdparty.internal.ProgressCallback;
import com.dalvomex.social.thirdparty.internal.Triple;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class ShuoShuoManager extends Manager {

    /**
     * Package-visible, so the tasks, which live in this package and receive this manager, can
     * reach the service and the Android Handler.
     */
    ShuoShuoService service;
    Handler handler;

    private ExecutorService executor;
    /**
     * Created per manager rather than passed in. At most three creates or downloads run at once;
     * further tasks wait in the pool's queue.
     */
    private ExecutorService transferExecutor = Executors.newFixedThreadPool(3);

    /**
     * The timeout, in milliseconds, goes only to ShuoShuoService, which applies it to its OkHttp
     * connect and read timeouts.
     */
    ShuoShuoManager(String baseUrl, Handler handler, ExecutorService executor, long timeout) {
        this.service = new ShuoShuoService(baseUrl, timeout);
        this.handler = handler;
        this.executor = executor;
    }

    public void createOrUpdateShuoShuo(ShuoShuo shuoShuo, DataHandler<String> handler) {
        transferExecutor.execute(new CreateShuoShuoTask(this, shuoShuo, handler));
    }

    /**
     * Submits a DeletePhotoTask carrying userId and shuoShuoId. It runs on the shared executor,
     * not on the transfer pool.
     */
    public void deleteShuoShuo(String userId, String shuoShuoId, DataHandler<Void> handler) {
        executor.execute(new DeletePhotoTask(this, userId, shuoShuoId, handler));
    }

    public void downloadPhoto(String userId, String objectId, String fileName, String localFile,
                              DataHandler<Void> handler) {
        downloadPhoto(userId, objectId, fileName, localFile, handler, null);
    }

    public void downloadPhoto(String userId, String objectId, String fileName, String localFile,
                              DataHandler<Void> handler, ProgressCallback callback) {
        transferExecutor.execute(new DownloadPhotoTask(this, userId, objectId, fileName, localFile, callback, handler));
    }

    public void getFriendCircleShuoShuos(String userId,
                                         DataHandler<Triple<List<ShuoShuo>, List<Comment>, List<Comment>>> handler) {
        // Forwards a null constraint; ShuoShuoService.getFriendCycleShuoShuo replaces null with
        // Constraint.defaultConstraint().
        getFriendCircleShuoShuos(userId, null, handler);
    }

    public void getFriendCircleShuoShuos(String userId, Constraint constraint,
                                         DataHandler<Triple<List<ShuoShuo>, List<Comment>, List<Comment>>> handler) {
        executor.execute(new GetFriendCycleTask(this, userId, constraint, handler));
    }

    public void getLatestShuoShuos(DataListHandler<ShuoShuo> handler) {
        getLatestShuoShuos(null, handler);
    }

    public void getLatestShuoShuos(Constraint constraint, DataListHandler<ShuoShuo> handler) {
        executor.execute(new GetLatestShuoShuoTask(this, constraint, handler));
    }

    public void getNearbyShuoShuos(double longitude, double latitude, long distance,
                                   JSONObject tags, DataListHandler<ShuoShuo> handler) {
        // Coordinates are submitted unchecked; no range check happens before the task is queued.
        executor.execute(new GetNearByShuoShuoTask(this, longitude, latitude, distance, tags, handler));
    }

    public void getPhotoList(String ownerId, String shuoShuoId, DataListHandler<String> handler) {
        executor.execute(new GetPhotoListTask(this, ownerId, shuoShuoId, handler));
    }

    public void getShuoShuo(String shuoShuoId, DataHandler<ShuoShuo> handler) {
        executor.execute(new GetShuoShuoTask(this, shuoShuoId, handler));
    }

    public void getShuoShuoList(String userId, Constraint constraint, boolean black, boolean zan,
                                DataListHandler<ShuoShuo> handler) {
        executor.execute(new GetShuoShuoListTask(this, userId, constraint, black, zan, handler));
    }

    public void getShuoShuoList(String userId, boolean black, boolean zan,
                                DataListHandler<ShuoShuo> handler) {
        // Forwards a null constraint, leaving paging to the defaults that
        // ShuoShuoService.getShuoShuoList substitutes.
        getShuoShuoList(userId, null, black, zan, handler);
    }

}
