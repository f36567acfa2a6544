package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for an advertisement list reply; flag, message and count arrive as strings,
 * and data may be null when the key is absent.
 */
public class AdvertisementResponse {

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
    private List<Advertisement> data;

    public String getFlag() {
        return flag;
    }

    public List<Advertisement> getData() {
        return data;
    }
}
