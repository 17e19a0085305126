/*
 * Exposes asynchronous comment operations. Each public method wraps its arguments in a task
 * object, queues it on the executor given to the constructor and returns at once instead of
 * blocking on the network. Each task receives this manager, whose commentService sends the HTTP
 * requests and whose handler is the Android Handler it was built with. Creating and liking a
 * comment share one submission path that differs only in the zan flag and the content passed.
 */
package com.dalvomex.social;

import android.os.Handler;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Constraint;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class CommentManager extends Manager {
    CommentService commentService;
    Handler handler;
    private ExecutorService executor;

    CommentManager(String baseUrl, Handler handler, ExecutorService executor) {
        commentService = new CommentService(baseUrl);
        this.handler = handler;
        this.executor = executor;
    }

    /**
     * Single path for both comment kinds. With isZan false it is a text comment that carries
     * content. With isZan true it is a like, and CommentService.createComment leaves the content
     * out of the request.
     */
    private void submitComment(final String userId, final String shuoId, final String content,
            final boolean isZan, final boolean friendCircle, final String toUserId,
            final String hostUserId, final DataHandler<String> handler) {
        executor.execute(new CreateCommentTask(this, userId, shuoId, content, isZan, friendCircle,
                toUserId, hostUserId, handler));
    }

    public void createComment(final String userId, final String shuoId, final String content,
            final boolean friendCircle, final String toUserId, final String hostUserId,
            final DataHandler<String> handler) {

        submitComment(userId, shuoId, content, false, friendCircle, toUserId, hostUserId, handler);
    }

    public void deleteComment(final String commentId, final DataHandler<Void> handler) {
        executor.execute(new DeleteCommentTask(this, commentId, handler));
    }

    public void favoriteComment(final String userId, final String shuoId,
            final boolean friendCircle, final String toUserId, final String hostUserId,
            final DataHandler<String> handler) {

        submitComment(userId, shuoId, null, true, friendCircle, toUserId, hostUserId, handler);
    }

    public void getComment(final String commentId, final DataHandler<Comment> handler) {
        executor.execute(new GetCommentTask(this, commentId, handler));
    }

    public void getComments(final String shuoId, final DataListHandler<Comment> handler) {
        // The null constraint is passed through, and CommentService.getComments swaps it for
        // Constraint.defaultConstraint().
        getComments(shuoId, null, handler);
    }

    public void getComments(final String shuoId, final Constraint constraint,
            final DataListHandler<Comment> handler) {
        executor.execute(new GetCommentsTask(this, shuoId, constraint, handler));
    }

    public void getUnreadComments(final String userId, final String toUserId,
            final String hostUserId, final DataListHandler<Comment> handler) {
        executor.execute(new GetUnReadCommentsTask(this, userId, toUserId, hostUserId, handler));
    }

    public void updateComment(final String commentId, final boolean read,
            final DataHandler<Void> handler) {
        executor.execute(new UpdateCommentTask(this, commentId, read, handler));
    }

    /**
     * Sets the read flags of many comments in one batch request, while updateComment sets one
     * comment by id.
     */
    public void updateUnreadStatus(final List<Comment> comments, final DataHandler<Void> handler) {
        executor.execute(new UpdateReadStatusTask(this, comments, handler));
    }

}
