/*
 * Holds one named phone number as a Room row and Gson target, filled once by Room through the
 * three-argument constructor or by Gson, then only read.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Room table row also parsed by Gson; the JSON key "mobile_no" maps to mobileNo.
 */
@Entity(tableName = "Important_Number")
public class ImportantNumber {

    /**
     * Not generated: the server's id must be present, and a repeated id names the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile_no")
    private String mobileNo;

    public ImportantNumber(String id, String name, String mobileNo) {
        this.id = id;
        this.name = name;
        this.mobileNo = mobileNo;
    }

    @Ignore
    public ImportantNumber() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
