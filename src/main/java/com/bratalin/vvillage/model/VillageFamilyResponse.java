/*
 * Gson wrapper for a family list response: a flag, a message, a count and a data list of
 * VillageFamily rows, each read from the JSON key named in SerializedName.
 */
package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageFamilyResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    /**
     * The count is kept as the raw JSON string; any numeric use has to parse it, and nothing here
     * checks it against the size of data.
     */
    @SerializedName("count")
    private String count;

    @SerializedName("data")
    private List<VillageFamily> data;

    public List<VillageFamily> getData() {
        return data;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setData(List<VillageFamily> data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
