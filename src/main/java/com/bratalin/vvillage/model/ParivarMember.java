/*
 * Holds one family member as a Room row and Gson target. Room fills thirteen fields through the
 * constructor and then surname and status through their setters; those two are the only fields
 * that can change once built. Every value, phone numbers included, is a string as received.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A family member, one All_Parivar_Member row; category_id is the id of the family
 * (Parivar_Name). The JSON keys are the column names, including "business_Address".
 */
@Entity(tableName = "All_Parivar_Member")
public class ParivarMember {

    /**
     * The server's id is the key, not a generated one; a missing id cannot be stored and a
     * repeated one refers to the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    /**
     * Not a constructor parameter, so it is null until setSurname runs or Gson fills it.
     */
    @SerializedName("surname")
    private String surname;

    @SerializedName("category_id")
    private String categoryId;

    /**
     * Stored as sent; nothing here derives it from name.
     */
    @SerializedName("first_char")
    private String firstChar;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("vadil_name")
    private String vadilName;

    @SerializedName("business")
    private String business;

    @SerializedName("vadil_mob_no")
    private String vadilMobNo;

    /**
     * Matches the mixed-case JSON key exactly; a business_address key would not be read.
     */
    @SerializedName("business_Address")
    private String businessAddress;

    @SerializedName("office_mob_no")
    private String officeMobNo;

    @SerializedName("home_mob_no")
    private String homeMobNo;

    @SerializedName("whatsapp_no1")
    private String whatsappNo1;

    @SerializedName("whatsapp_no2")
    private String whatsappNo2;

    /**
     * Like surname, set only through its setter or by Gson.
     */
    @SerializedName("status")
    private String status;

    /**
     * Room builds rows through this constructor; vadilMobNo comes before business here, and
     * surname and status are set through their setters afterwards.
     */
    public ParivarMember(String id, String categoryId, String firstChar, String name, String address, String vadilName, String vadilMobNo, String business, String businessAddress, String officeMobNo, String homeMobNo, String whatsappNo1, String whatsappNo2) {
        // Room matches parameters by name, so the order only matters to code that calls this
        // directly.
        this.id = id;
        this.categoryId = categoryId;
        this.firstChar = firstChar;
        this.name = name;
        this.address = address;
        this.vadilName = vadilName;
        this.vadilMobNo = vadilMobNo;
        this.business = business;
        this.businessAddress = businessAddress;
        this.officeMobNo = officeMobNo;
        this.homeMobNo = homeMobNo;
        this.whatsappNo1 = whatsappNo1;
        this.whatsappNo2 = whatsappNo2;
    }

    @Ignore
    public ParivarMember() {
    }

    public String getId() {
        return id;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getVadilName() {
        return vadilName;
    }

    public String getBusiness() {
        return business;
    }

    public String getVadilMobNo() {
        return vadilMobNo;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getOfficeMobNo() {
        return officeMobNo;
    }

    public String getHomeMobNo() {
        return homeMobNo;
    }

    public String getWhatsappNo1() {
        return whatsappNo1;
    }

    public String getWhatsappNo2() {
        return whatsappNo2;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
