/*
 * Holds one news message as a Room row and Gson target, set once through the four-argument
 * constructor by Room or the no-argument one by Gson, and only read afterwards.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One news message; datetime is the server's "/Date(millis)/" text.
 */
@Entity(tableName = "News")
public class NewsItem {

    /**
     * The server's id, used as given; must not be null.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("message")
    private String message;

    @SerializedName("image")
    private String image;

    /**
     * Kept as the raw string, not a date; nothing here parses it.
     */
    @SerializedName("datetime")
    private String datetime;

    public NewsItem(String id, String message, String image, String datetime) {
        this.id = id;
        this.message = message;
        this.image = image;
        this.datetime = datetime;
    }

    @Ignore
    public NewsItem() {
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getDatetime() {
        return datetime;
    }
}
