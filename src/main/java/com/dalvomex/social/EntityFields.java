/*
 * JSON key strings that the services write into request bodies and query strings.
 */
package com.dalvomex.social;

public interface EntityFields {

    String OBJECT_ID = "objectId";
    String SHUO_ID = "shuoId";
    String USER_ID = "userId";
    String TO_USER_ID = "toUserId";
    /**
     * The constant is named FRIEND_CYCLE, but the key it sends is friendCircle.
     */
    String FRIEND_CYCLE = "friendCircle";
    String HOST_USER_ID = "hostUserId";
    String CONTENT = "content";
    String ZAN = "zan";
    String READ = "read";

    String CREATED_AT = "createdAt";
    String UPDATED_AT = "updatedAt";

    String LINK = "link";
    String SHARE = "share";
    String PHOTO_PATH = "photopath";
    String LOCATION = "location";
    String COORDINATES = "coordinates";
    String LONGITUDE = "longitude";
    String LATITUDE = "latitude";
    String FILE_NAME = "fileName";
    String TAGS = "tags";

    String FOLLOWER_ID = "followerId";
    String BLACK = "black";

    String DISTANCE = "distance";

    /**
     * Paging keys. CommentService.getComments sends PAGE_ID, SORT and ASC, filled from a
     * Constraint.
     */
    String PAGE_ID = "pageId";
    String SORT = "sort";
    String REVERSE = "reverse";
    String ASC = "asc";

    String USERNAME = "username";
    String MOBILE_PHONE = "mobilePhone";
    String PASSWORD = "password";
    String SMS_CODE = "smsCode";

}
