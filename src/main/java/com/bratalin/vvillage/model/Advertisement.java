/*
 * Holds one advertisement as both a Room entity and a Gson target: Gson fills fields by their JSON
 * keys, while Room writes each field as a column and reads rows back through the 18-argument
 * constructor plus the deleteStatus setter. There are no other setters, so after construction only
 * deleteStatus can change.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * Room table row also parsed by Gson; the JSON keys are the column names of Adverties.
 */
@Entity(tableName = "Adverties")
public class Advertisement {

    /**
     * The server id is the key as given, not generated; it must not be null for the row to be
     * stored.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("business_name")
    private String businessName;

    @SerializedName("logo")
    private String logo;

    /**
     * JSON keys are case-sensitive, so only the capitalised Address key fills this.
     */
    @SerializedName("Address")
    private String address;

    @SerializedName("image")
    private String image;

    @SerializedName("image2")
    private String image2;

    @SerializedName("image3")
    private String image3;

    @SerializedName("image4")
    private String image4;

    @SerializedName("image5")
    private String image5;

    @SerializedName("information_text")
    private String informationText;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("owner_name1")
    private String ownerName1;

    @SerializedName("mob_no")
    private String mobNo;

    @SerializedName("mob_no1")
    private String mobNo1;

    /**
     * Kept as the raw string from the server; nothing here parses it as a colour.
     */
    @SerializedName("text_color")
    private String textColor;

    @SerializedName("website_link")
    private String websiteLink;

    @SerializedName("status")
    private String status;

    /**
     * Stored in the statusDel column.
     */
    @SerializedName("statusDel")
    private String deleteStatus;

    @SerializedName("map_address")
    private String mapAddress;

    /**
     * Room builds rows through this constructor; deleteStatus is not a parameter and is filled
     * through its setter.
     */
    public Advertisement(String id, String businessName, String logo, String address, String image, String ownerName, String ownerName1, String mobNo, String mobNo1, String textColor, String websiteLink, String status, String image2, String image3, String image4, String image5, String informationText, String mapAddress) {
        // Room matches these parameters to fields by name, so their order, with status before
        // image2 to image5 and informationText, need not follow the field order; code calling this
        // directly must follow it.
        this.id = id;
        this.businessName = businessName;
        this.logo = logo;
        this.address = address;
        this.image = image;
        this.ownerName = ownerName;
        this.ownerName1 = ownerName1;
        this.mobNo = mobNo;
        this.mobNo1 = mobNo1;
        this.textColor = textColor;
        this.websiteLink = websiteLink;
        this.status = status;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.informationText = informationText;
        this.mapAddress = mapAddress;
    }

    /**
     * Ignored by Room so it builds rows through the full constructor; Gson can use this one and
     * then set every field, deleteStatus included.
     */
    @Ignore
    public Advertisement() {
    }

    public String getId() {
        return id;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getImage5() {
        return image5;
    }

    public String getInformationText() {
        return informationText;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerName1() {
        return ownerName1;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getMobNo1() {
        return mobNo1;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getWebsiteLink() {
        return websiteLink;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null unless set through the setter or by Gson, since no constructor takes it.
     */
    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getMapAddress() {
        return mapAddress;
    }
}
