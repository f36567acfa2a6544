/*
 * Holds static configuration strings read by the rest of the app: a base server address, relative
 * path strings for the lists it requests, and the names of request parameters. Only the base
 * address is non-final, so it can be reassigned at runtime while every other value stays fixed.
 */
package com.bratalin.vvillage;

public class AppConfig {
    public static String baseUrl = "http://village-directory.example/";   /// Main URL

    /**
     * None of these paths starts with a slash, while the base address ends with one.
     */
    public static final String androidDataPath = "Android/AndroidData";
    public static final String galleryListPath = "Gallary/gallary_List";
    public static final String categoryListPath = "Android/Category_List";
    public static final String contactListPath = "Android/Contact_List";
    public static final String studyCategoryListPath = "Study/study_cat_List";
    public static final String studyDetailListPath = "Android/study_Detail_List";
    public static final String advertiseListPath = "Android/Advertise_List";
    public static final String ourDetailsListPath = "Android/Ourdetai_List";
    public static final String bloodListPath = "Android/Blood_List";
    public static final String importantNumberListPath = "ImportantNumber/ImportantNumber_List";
    public static final String villageFamilyListPath = "VillageFamily/Villagefamily_List";
    public static final String notificationListPath = "Android/Notification_List";


    // request parameter names
    public static final String categoryIdParam = "category_id";
    public static final String cIdParam = "c_id";
    public static final String pageParam = "page";
    public static final String limitParam = "limit";

}
