package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a family (category) list reply; flag, message and count arrive as strings,
 * and data may be null when the key is absent.
 */
public class FamilyResponse {

    /**
     * No getters are declared, so Gson fills these fields but they cannot be read through this
     * class.
     */
    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    @SerializedName("count")
    private String count;

    @SerializedName("data")
    private List<FamilyName> data;
}
