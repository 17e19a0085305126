/*
 * Lists the comments of one ShuoShuo, filtered by constraint, through manager.commentService.
 * manager.getResultsArray reduces the response object to its results array, which
 * Comment.fromJSONArray converts before it is posted to the list handler. A HermsException from
 * any of these steps is posted as the error instead.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Constraint;

import org.json.JSONArray;
import org.json.JSONObject;

class GetCommentsTask implements Runnable {

  final CommentManager  manager;
  final String          shuoShuoId;
  final Constraint      constraint;
  final DataListHandler handler;

  GetCommentsTask(CommentManager manager, String shuoShuoId, Constraint constraint, DataListHandler handler) {
    this.manager = manager;
    this.shuoShuoId = shuoShuoId;
    this.constraint = constraint;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.commentService.getComments(shuoShuoId, constraint);
      JSONArray results = manager.getResultsArray(jsonObject);
      handler.postResponse(manager.handler, Comment.fromJSONArray(results), null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
