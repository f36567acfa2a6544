/*
 * Holds one household person as a Room row and Gson target. Room reads rows back through the
 * eleven-argument constructor and then sets status through its setter, the only field that can
 * change after construction; every value, age and dates included, stays a string as it arrives.
 */
package com.bratalin.vvillage.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * One person of a family member's household, a Member_Detail row; contact_id is the id of that
 * family member. birth_date is the server's "/Date(millis)/" text.
 */
@Entity(tableName = "Member_Detail")
public class MemberDetail {

    /**
     * The server's id is the key, not a generated one, so it must be present.
     */
    @PrimaryKey(autoGenerate = false)
    @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("contact_id")
    private String contactId;

    @SerializedName("name")
    private String name;

    /**
     * Stored as sent; nothing here derives it from name.
     */
    @SerializedName("first_char")
    private String firstChar;

    @SerializedName("relation")
    private String relation;

    @SerializedName("business")
    private String business;

    /**
     * Stored and returned unparsed.
     */
    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("mob_no")
    private String mobNo;

    /**
     * Stored as text; nothing here keeps it in step with birthDate.
     */
    @SerializedName("age")
    private String age;

    @SerializedName("education")
    private String education;

    @SerializedName("blood_group")
    private String bloodGroup;

    @SerializedName("status")
    private String status;

    /**
     * Takes every field but status, which stays null until setStatus runs.
     */
    public MemberDetail(String id, String contactId, String name, String firstChar, String relation, String business, String birthDate, String mobNo, String age, String education, String bloodGroup) {
        this.id = id;
        this.contactId = contactId;
        this.name = name;
        this.firstChar = firstChar;
        this.relation = relation;
        this.business = business;
        this.birthDate = birthDate;
        this.mobNo = mobNo;
        this.age = age;
        this.education = education;
        this.bloodGroup = bloodGroup;
    }

    @Ignore
    public MemberDetail() {
    }

    public String getId() {
        return id;
    }

    public String getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public String getFirstChar() {
        return firstChar;
    }

    public String getRelation() {
        return relation;
    }

    public String getBusiness() {
        return business;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getAge() {
        return age;
    }

    public String getEducation() {
        return education;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
