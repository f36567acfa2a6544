/*
 * Room entity for the table Our_Details, also parsed by Gson through its SerializedName keys,
 * holding a heading, a name, a mobile number and two status strings per row.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Our_Details")
public class OurDetails {


    /**
     * statusDel is not a constructor parameter, so when Room reads rows it sets this field through
     * setStatusDel.
     */
    @SerializedName("statusDel")
    private String statusDel;

    /**
     * The id sent by the server is the key and nothing is generated, so it must be non-null and
     * rows with the same id collide on insert.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("heading")
    private String heading;

    @SerializedName("name")
    private String name;


    @SerializedName("mob_no")

    private String mobNo;

    @SerializedName("status")
    private String status;

    public OurDetails(String id, String heading, String name, String mobNo, String status) {
        this.id = id;
        this.heading = heading;
        this.name = name;
        this.mobNo = mobNo;
        this.status = status;
    }

    /**
     * Marked Ignore so Room builds rows with the five-argument constructor; the empty one remains
     * for other callers.
     */
    @Ignore
    public OurDetails() {
    }

    public String getStatusDel() {
        return statusDel;
    }

    public void setStatusDel(String statusDel) {
        this.statusDel = statusDel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobNo() {
        return mobNo;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
