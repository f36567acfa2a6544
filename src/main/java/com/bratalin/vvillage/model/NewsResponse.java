package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a news list reply; flag, message and count arrive as strings,
 * and data may be null when the key is absent.
 */
public class NewsResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("count")
    private String count;

    @SerializedName("data")
    private List<NewsItem> data;

    /**
     * Flag is text, not a boolean, so a caller compares it as a string.
     */
    public String getFlag() {
        return flag;
    }

    /**
     * Null when the reply has no data key, so a caller has to check before iterating.
     */
    public List<NewsItem> getData() {
        return data;
    }
}
