package com.bratalin.vvillage.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for the android-data reply, which carries several tables at once: the developer
 * record, the families (con_cat), their members (contact), the members' household details
 * (contact_person), study categories and details, and our details. Any absent key gives null.
 */
public class VillageDetailResponse {

    @SerializedName("flag")
    private String flag;

    @SerializedName("message")
    private String message;

    /**
     * dev_by is a single object, not an array like the other keys. A reply with an array there
     * makes Gson throw.
     */
    @SerializedName("dev_by")
    private DeveloperInfo devBy;

    @SerializedName("con_cat")
    private List<FamilyName> conCat;

    /**
     * This is the same Room entity as the All_Parivar_Member table, so parsed members can be
     * stored without conversion.
     */
    @SerializedName("contact")
    private List<ParivarMember> contact;

    @SerializedName("contact_person")
    private List<MemberDetail> contactPerson;

    @SerializedName("study_cat")
    private List<StudyCategory> studyCat;

    @SerializedName("study_detail")
    private List<StudyDetails> studyDetail;

    @SerializedName("our_detail")
    private List<OurDetails> ourDetail;

    public String getFlag() {
        return flag;
    }

    public DeveloperInfo getDevBy() {
        return devBy;
    }

    public List<FamilyName> getConCat() {
        return conCat;
    }

    public List<ParivarMember> getContact() {
        return contact;
    }

    public List<MemberDetail> getContactPerson() {
        return contactPerson;
    }

    public List<StudyCategory> getStudyCat() {
        return studyCat;
    }

    public List<StudyDetails> getStudyDetail() {
        return studyDetail;
    }

    public List<OurDetails> getOurDetail() {
        return ourDetail;
    }
}
