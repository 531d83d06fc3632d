/*
 * Level entry with an icon, a level number and a second icon, parsed from JSON strings by two
 * static helpers that each build a fresh Gson. The fields are private and reached only through the
 * getters and setters.
 */
package com.talvovo.live.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级实体
 */
public class UserLevelResponse implements Serializable {

    @SerializedName(value = "bwidgvIycvogn")
    private String levelIcon;

    @SerializedName(value = "lyenvjehl")
    private int levelNumber;

    @SerializedName(value = "sfmoaelwlgIhcjorn")
    private String sLevelIcon;

    /**
     * A TypeToken subclass captures the generic type ArrayList<UserLevelResponse>, which a plain
     * class literal cannot express; null input returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<UserLevelResponse> toJSONArrayEntityFromData(String data) {
        Type usersListType = new TypeToken<ArrayList<UserLevelResponse>>() {
        }.getType();
        Gson gsonObj = new Gson();
        return gsonObj.fromJson(data, usersListType);
    }

    /**
     * Parses a single JSON object; passing a JSON array here throws JsonSyntaxException, so list
     * data must go through the method above.
     */
    public static UserLevelResponse toJSONObjectFromData(String data) {
        Gson gsonObj = new Gson();
        return gsonObj.fromJson(data, UserLevelResponse.class);
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public String getsLevelIcon() {
        return sLevelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setLevelNumber(int levelNumber) {
        this.levelNumber = levelNumber;
    }

    public void setsLevelIcon(String sLevelIcon) {
        this.sLevelIcon = sLevelIcon;
    }
}
