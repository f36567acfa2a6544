/*
 * Holds the developer contact details as a Room row and Gson target; Room reads it back through
 * the four-argument constructor, and nothing changes it afterwards.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * The developer's contact record, one Develop_By row; it is keyed on number, not on an id.
 */
@Entity(tableName = "Develop_By")
public class DeveloperInfo {

    @SerializedName("logo")
    private String logo;

    @SerializedName("website")
    private String website;

    /**
     * With number as the key, it must not be null, and two records with the same number refer to
     * the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("number")
    private String number;

    @SerializedName("email")
    private String email;

    public DeveloperInfo(String logo, String website, String number, String email) {
        this.logo = logo;
        this.website = website;
        this.number = number;
        this.email = email;
    }

    @Ignore
    public DeveloperInfo() {
    }

    public String getLogo() {
        return logo;
    }

    public String getWebsite() {
        return website;
    }

    public String getNumber() {
        return number;
    }

    public String getEmail() {
        return email;
    }
}
