package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A family (parivar) surname, one Parivar_Name row; its id is the category_id of the family's
 * members.
 */
@Entity(tableName = "Parivar_Name")
public class FamilyName {

    /**
     * The key is the server id as text, so "1" and "01" are different rows.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    /**
     * surname is the only data column besides the key.
     */
    @SerializedName("surname")
    private String surname;

    /**
     * Room builds rows through this full constructor.
     */
    public FamilyName(String id, String surname) {
        this.id = id;
        this.surname = surname;
    }

    /**
     * Ignored by Room so that it uses the full constructor; Gson can still use this one.
     */
    @Ignore
    public FamilyName() {
    }

    public String getId() {
        return id;
    }

    public String getSurname() {
        return surname;
    }
}
