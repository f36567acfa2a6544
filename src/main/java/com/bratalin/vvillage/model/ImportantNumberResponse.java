package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for an important-number list reply; flag, message and count arrive as strings,
 * and data may be null when the key is absent.
 */
public class ImportantNumberResponse {

    /**
     * Gson fills message and count, but they have no getters, so only flag and data can be read
     * through this class.
     */
    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("count")
    private String count;

    @SerializedName("data")
    private List<ImportantNumber> data;

    public String getFlag() {
        return flag;
    }

    public List<ImportantNumber> getData() {
        return data;
    }
}
