/*
 * Asynchronous front for follow and block relations. Each public method queues a task holding this
 * manager and its arguments on the executor and returns at once, with relationService doing the
 * HTTP work and handler receiving the results. A relation can be addressed by objectId or by a
 * userId and targetUserId pair, and the follower and follow lists take an optional Constraint.
 */
package com.dalvomex.social;

import android.os.Handler;

import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.Relation;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;

public class RelationManager extends Manager {
    RelationService relationService;
    Handler handler;
    private ExecutorService executor;

    RelationManager(String baseUrl, Handler handler, ExecutorService executor) {
        relationService = new RelationService(baseUrl);
        this.handler = handler;
        this.executor = executor;
    }

    public void createOrUpdateRelation(final String userId, final String targetUserId,
            final boolean follow, final boolean black, final DataHandler<JSONArray> handler) {
        // CreateRelationTask takes the handler before the user ids, unlike the other tasks here.
        // Its result type is the raw JSONArray rather than a Relation.
        executor.execute(new CreateRelationTask(this, handler, userId, targetUserId, follow, black));
    }

    public void delete(final String objectId, final DataHandler<Void> handler) {
        executor.execute(new DeleteRelationByIdTask(this, objectId, handler));
    }

    public void deleteByUser(final String userId, final String targetUserId,
            final DataHandler<Void> handler) {
        executor.execute(new DeleteRelationByUserTask(this, userId, targetUserId, handler));
    }

    public void getFollowers(String userId, DataListHandler<Relation> handler) {
        // Passes a null constraint on to the task, and getFollows does the same.
        getFollowers(userId, null, handler);
    }

    public void getFollowers(String userId, Constraint constraint,
            DataListHandler<Relation> handler) {
        executor.execute(new FetchFollowersTask(this, userId, constraint, handler));
    }

    public void getFollows(String userId, DataListHandler<Relation> handler) {
        getFollows(userId, null, handler);
    }

    public void getFollows(String userId, Constraint constraint, DataListHandler<Relation> handler) {
        executor.execute(new FetchFollowsTask(this, userId, constraint, handler));
    }

    /**
     * One overload looks a relation up by objectId, and the next looks it up by the user pair.
     */
    public void getRelation(final String objectId, final DataHandler<Relation> handler) {
        executor.execute(new GetRelationTask(this, objectId, handler));
    }

    public void getRelation(final String userId, final String targetUserId,
            final DataHandler<Relation> handler) {
        executor.execute(new GetRelationByUsersTask(this, userId, targetUserId, handler));
    }

    /**
     * The result is an Integer status for the user pair, and its values are decided outside this
     * class.
     */
    public void getStatus(String userId, String followId, DataHandler<Integer> handler) {
        executor.execute(new FetchStatusTask(this, userId, followId, handler));
    }

}
