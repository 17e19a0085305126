/*
 * Marks a batch of comments through manager.commentService.updateReadStatus and judges the outcome
 * from the response text itself. The call counts as a success only when the text parses as JSON
 * with "updateResult" true. In every other case the handler gets a HermsException.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
class UpdateReadStatusTask implements Runnable {

  final CommentManager manager;
  final List<Comment>  comments;
  final DataHandler    handler;

  UpdateReadStatusTask(CommentManager manager, List<Comment> comments, DataHandler handler) {
    this.manager = manager;
    this.comments = comments;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      String response = manager.commentService.updateReadStatus(comments);
      JSONObject result = new JSONObject(response);
      if (result.optBoolean("updateResult")) {
        handler.postResponse(manager.handler, null, null);
      } else {
        // This exception is caught by the catch just below. That way a false or missing
        // "updateResult" is posted as an error built from the raw response.
        throw new HermsException(response);
      }
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    } catch (JSONException e) {
      handler.postResponse(manager.handler, null, new HermsException(e));
    }
  }
}
