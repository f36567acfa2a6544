/*
 * Room entity for the table Study_Details, also the Gson form of one item, storing a name,
 * education, business, mobile number, c_id value and status string per row.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Study_Details")

public class StudyDetails {

    @SerializedName("status")
    private String status;

    /**
     * The primary key is the server id, never generated and non-null, so each id maps to exactly
     * one row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    /**
     * The JSON key c_id maps to cId, whose accessors are getCId and setCId.
     */
    @SerializedName("c_id")
    private String cId;

    @SerializedName("name")
    private String name;

    @SerializedName("education")
    private String education;

    @SerializedName("business")
    private String business;

    @SerializedName("mob_no")

    private String mobNo;

    /**
     * Room builds rows with this six-argument constructor because the empty one is ignored; status
     * is not passed in, so Room sets it through setStatus.
     */
    public StudyDetails(String id, String cId, String name, String education, String business, String mobNo) {
        this.id = id;
        this.cId = cId;
        this.name = name;
        this.education = education;
        this.business = business;
        this.mobNo = mobNo;
    }

    @Ignore
    public StudyDetails() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }
}
