/*
 * Loads a user's friend-cycle feed and splits one response into three lists, posted together as a
 * Triple: the ShuoShuo entries from the results array, every comment found under "comments" and
 * every zan found under "zans". Both sections are objects whose values are arrays. Each array is
 * parsed with Comment.fromJSONArray and appended, so the grouping by key is flattened away. A
 * HermsException from the fetch or the parsing is posted with a null result.
 */
package com.dalvomex.social;

import com.dalvomex.social.entity.Comment;
import com.dalvomex.social.entity.Constraint;
import com.dalvomex.social.entity.ShuoShuo;
import com.dalvomex.social.thirdparty.internal.Triple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class GetFriendCycleTask implements Runnable{

  final ShuoShuoManager manager;
  final String userId;
  final Constraint constraint;
  final DataHandler handler;

  GetFriendCycleTask(ShuoShuoManager manager, String userId, Constraint constraint, DataHandler handler) {
    this.manager = manager;
    this.userId = userId;
    this.constraint = constraint;
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      JSONObject jsonObject = manager.service.getFriendCycleShuoShuo(userId, constraint);
      JSONArray results = manager.getResultsArray(jsonObject);
      List<ShuoShuo> shuoshuoList = ShuoShuo.fromJSONArray(results);
      // Both lists start empty, so a response without "comments" or "zans" yields empty lists
      // rather than null.
      List<Comment> commentList = new ArrayList<>();
      List<Comment> zanList = new ArrayList<>();
      JSONObject comments = jsonObject.optJSONObject("comments");
      if (comments != null) {
        Iterator<String> iterator = comments.keys();
        while (iterator.hasNext()) {
          String key = iterator.next();
          // Keys whose value is not an array are skipped. For example,
          // {"a":[c1,c2],"b":[c3],"n":5} adds three comments and ignores "n".
          JSONArray value = comments.optJSONArray(key);
          if (value != null) {
            List<Comment> shuoComments = Comment.fromJSONArray(value);
            if (shuoComments != null) {
              commentList.addAll(shuoComments);
            }
          }
        }
      }

      JSONObject zans = jsonObject.optJSONObject("zans");
      if (zans != null) {
        Iterator<String> iterator = zans.keys();
        while (iterator.hasNext()) {
          String key = iterator.next();
          JSONArray value = zans.optJSONArray(key);
          if (value != null) {
            List<Comment> shuoZans = Comment.fromJSONArray(value);
            if (shuoZans != null) {
              zanList.addAll(shuoZans);
            }
          }
        }
      }

      Triple<List<ShuoShuo>, List<Comment>, List<Comment>> result = new Triple<>(shuoshuoList, commentList, zanList);

      handler.postResponse(manager.handler, result, null);
    } catch (HermsException e) {
      handler.postResponse(manager.handler, null, e);
    }
  }
}
