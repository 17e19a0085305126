/*
 * Models a signed-in account and builds it from server JSON. Fields carry Gson SerializedName keys
 * for automatic mapping. The static jsonToUser reads an org.json JSONObject by hand: it requires
 * some keys, copies optional ones only when present, and flattens a nested level object into
 * discount and levelName. Any exception during that parse makes jsonToUser return null instead of
 * a half-filled User, so callers must treat null as a failed parse. Getters and setters are plain
 * field access with no validation.
 */
package com.ixdelin.mobile.module.account.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most fields carry a SerializedName key equal to their own name. discount, levelName and customAttr carry
 * none, and jsonToUser fills all fields by hand.
 */
public class User implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private int type;
    @SerializedName("username")
    private String username;
    @SerializedName("phone")
    private String phone;
    @SerializedName("thirdPartyId")
    private String thirdPartyId;
    @SerializedName("integral")
    private long integral;
    @SerializedName("updatedAt")
    private long updatedAt;
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("icon")
    private String icon;
    @SerializedName("signature")
    private String signature;
    @SerializedName("background")
    private String background;
    @SerializedName("balance")
    private long balance;
    @SerializedName("sessionToken")
    private String sessionToken;
    /**
     * Stays null when the JSON has no addressIds key; an empty JSON array yields an empty list
     * instead.
     */
    @SerializedName("addressIds")
    private List<Integer> addressIds;
    /**
     * jsonToUser never reads levelId, defaultAddressId or integralFactor, so a User built that way
     * keeps 0 in all three until a setter or another deserializer fills them.
     */
    @SerializedName("levelId")
    private int levelId;
    @SerializedName("defaultAddressId")
    private int defaultAddressId;
    @SerializedName("integralFactor")
    private int integralFactor;
    /**
     * Starts at 100, so a user whose JSON has no level object, or a level without discount, keeps
     * 100 rather than 0. jsonToUser overwrites it only from level.discount.
     */
    private int discount = 100;
    private String levelName;
    private String customAttr;

    public List<Integer> getAddressIds() {
        return addressIds;
    }

    public String getBackground() {
        return background;
    }

    public long getBalance() {
        return balance;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomAttr() {
        return customAttr;
    }

    public int getDefaultAddressId() {
        return defaultAddressId;
    }

    public int getDiscount() {
        return discount;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public long getIntegral() {
        return integral;
    }


    public int getIntegralFactor() {
        return integralFactor;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }


    public String getSessionToken() {
        return sessionToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public void setAddressIds(List<Integer> addressIds) {
        this.addressIds = addressIds;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomAttr(String customAttr) {
        this.customAttr = customAttr;
    }

    public void setDefaultAddressId(int defaultAddressId) {
        this.defaultAddressId = defaultAddressId;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public void setIntegralFactor(int integralFactor) {
        this.integralFactor = integralFactor;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Required keys are id, type, updatedAt, createdAt and sessionToken; their getters throw
     * JSONException when the key is missing, and the catch turns that into a null result. Example:
     * an object with only those five keys gives a User whose optional strings are null, integral
     * and balance are 0, and discount is 100. Dropping sessionToken returns null even though every
     * earlier field was already set.
     */
    public static User jsonToUser(JSONObject jsonObject) {
        User user = new User();
        try {
            user.setId(jsonObject.getString("id"));
            user.setType(jsonObject.getInt("type"));
            // Optional keys are guarded by has(), so an absent key leaves the field at its
            // default. A key that is present but holds an unconvertible value still throws, which
            // makes the whole result null.
            if (jsonObject.has("username")) {
                user.setUsername(jsonObject.getString("username"));
            }
            if (jsonObject.has("phone")) {
                user.setPhone(jsonObject.getString("phone"));
            }

            if (jsonObject.has("thirdPartyId")) {
                user.setThirdPartyId(jsonObject.getString("thirdPartyId"));
            }


            if (jsonObject.has("integral")) {
                user.setIntegral(jsonObject.getLong("integral"));
            }

            if (jsonObject.has("nickName")) {
                user.setNickname(jsonObject.getString("nickName"));
            }


            if (jsonObject.has("icon")) {
                user.setIcon(jsonObject.getString("icon"));
            }

            if (jsonObject.has("signature")) {
                user.setSignature(jsonObject.getString("signature"));
            }

            if (jsonObject.has("background")) {
                user.setBackground(jsonObject.getString("background"));
            }


            if (jsonObject.has("balance")) {
                user.setBalance(jsonObject.getLong("balance"));
            }

            // When present, level must be a JSON object; getJSONObject throws otherwise and the
            // parse fails. Its discount and name are copied into the flat discount and levelName
            // fields.
            if (jsonObject.has("level")) {
                JSONObject levelObject = jsonObject.getJSONObject("level");

                if (levelObject.has("discount")) {
                    user.setDiscount(levelObject.getInt("discount"));
                }


                if (levelObject.has("name")) {
                    user.setLevelName(levelObject.getString("name"));
                }
            }

            user.setUpdatedAt(jsonObject.getLong("updatedAt"));
            user.setCreatedAt(jsonObject.getLong("createdAt"));


            if (jsonObject.has("addressIds")) {
                // Each element is read with getInt, so one non-numeric entry aborts the whole
                // parse; element order is kept in the list.
                JSONArray addressIdsArr = jsonObject.getJSONArray("addressIds");
                if (addressIdsArr != null) {
                    List<Integer> addressIds = new ArrayList<>();
                    for (int i = 0; i < addressIdsArr.length(); i++) {
                        addressIds.add(addressIdsArr.getInt(i));
                    }
                    user.setAddressIds(addressIds);
                }
            }

            user.setSessionToken(jsonObject.getString("sessionToken"));

            if (jsonObject.has("customAttr")) {
                user.setCustomAttr(jsonObject.getString("customAttr"));
            }


        } catch (Exception e) {
            // Catching Exception rather than only JSONException also covers runtime failures such
            // as a null jsonObject. Discarding the partly built object means callers see either a
            // complete parse or null.
            user = null;
        }

        return user;
    }
}
