/*
 * Room entity for the table Village_Family, also the Gson form of one item, holding an id, a
 * parivar_id value, a name and a mobile number.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "Village_Family")
public class VillageFamily {

    /**
     * The id is the non-generated, non-null primary key, taken exactly as the server sends it.
     */
    @PrimaryKey(autoGenerate = false)
    @SerializedName("id")
    private @NonNull
    String id;

    @SerializedName("parivar_id")
    private String parivarId;

    @SerializedName("name")
    private String name;

    /**
     * Uses the JSON key mobile_no, unlike the mob_no key used by the other models here.
     */
    @SerializedName("mobile_no")
    private String mobileNo;

    /**
     * Room creates rows through this constructor, which covers every column, because the empty
     * constructor is marked Ignore.
     */
    public VillageFamily(@NonNull String id, String parivarId, String name, String mobileNo) {
        this.id = id;
        this.parivarId = parivarId;
        this.name = name;
        this.mobileNo = mobileNo;
    }

    @Ignore
    public VillageFamily() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getMobileNo() { return mobileNo; }

    public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }

    public String getParivarId() {
        return parivarId;
    }

    public void setParivarId(String parivarId) {
        this.parivarId = parivarId;
    }
}
