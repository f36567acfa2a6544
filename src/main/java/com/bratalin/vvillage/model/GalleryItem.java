/*
 * Holds one gallery photo as a Room row and a Gson target; fields are set once, by Room through
 * the four-argument constructor or by Gson through the no-argument one, and only read afterwards.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One gallery photo; image is a path relative to the server's base URL.
 */
@Entity(tableName = "Gallery")
public class GalleryItem {

    /**
     * The server's id, used as given; two photos with the same id map to one row.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("status")
    private String status;

    public GalleryItem(String id, String name, String image, String status) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.status = status;
    }

    @Ignore
    public GalleryItem() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
