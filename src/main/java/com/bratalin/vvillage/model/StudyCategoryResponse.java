/*
 * Gson wrapper for a category response: a flag, a message and a data list of StudyCategory rows,
 * each read from the JSON key named in SerializedName.
 */
package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudyCategoryResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    /**
     * Stays null when the JSON has no data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    private List<StudyCategory> data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setData(List<StudyCategory> data) {
        this.data = data;
    }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public List<StudyCategory> getData() {
        return data;
    }

}
