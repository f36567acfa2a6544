/*
 * Declares the app's HTTP endpoints for Retrofit. Each method posts a form-encoded body to a path
 * that Retrofit resolves against a base URL. It returns a Call that does nothing until it is
 * executed or enqueued, and the reply is converted to the named response type. Most endpoints are
 * paged by page and limit, sent as strings, while the contact list and the study detail list
 * instead filter by a category id.
 */
package com.bratalin.vvillage.Interface;

import com.bratalin.vvillage.AppConfig;
import com.bratalin.vvillage.model.AdvertisementResponse;
import com.bratalin.vvillage.model.FamilyResponse;
import com.bratalin.vvillage.model.GalleryResponse;
import com.bratalin.vvillage.model.ImportantNumberResponse;
import com.bratalin.vvillage.model.NewsResponse;
import com.bratalin.vvillage.model.ParivarMemberResponse;
import com.bratalin.vvillage.model.StudyCategoryResponse;
import com.bratalin.vvillage.model.StudyDetailsResponse;
import com.bratalin.vvillage.model.VillageDetailResponse;
import com.bratalin.vvillage.model.VillageFamilyResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Appservice {
    /**
     * Interface fields are implicitly static and final, so this exposes AppConfig.baseUrl as a
     * constant for setting up the client.
     */
    public String baseUrl= AppConfig.baseUrl;

    @FormUrlEncoded
    @POST("ImportantNumber/ImportantNumber_List")
    Call<ImportantNumberResponse> getImportantNumber_List(
            @Field("page") String page,
            @Field("limit") String limit
    );
    @FormUrlEncoded
    @POST("VillageFamily/Villagefamily_List")
    Call<VillageFamilyResponse> getVillageFamily_List(
            @Field("page") String page,
            @Field("limit") String limit
    );
    /**
     * Sends only category_id, so the contact list comes back for one category rather than as a
     * page.
     */
    @FormUrlEncoded
    @POST("Android/Contact_List")
    Call<ParivarMemberResponse> getContact_List(
            @Field("category_id") String categoryId
    );
    @FormUrlEncoded
    @POST("Android/Category_List")
    Call<FamilyResponse> getCategory_List(
            @Field("page") String page,
            @Field("limit") String limit
    );
    @FormUrlEncoded
    @POST("Android/Advertise_List")
    Call<AdvertisementResponse> getAdvertise_List(
            @Field("page") String page,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("Android/Notification_List")
    Call<NewsResponse> getNews_List(
            @Field("page") String page,
            @Field("limit") String limit
    );
    @FormUrlEncoded
    @POST("Gallary/gallary_List")
    Call<GalleryResponse> getGallry_Image(
            @Field("page") String page,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("Android/AndroidData")
    Call<VillageDetailResponse> getAndroidData(
            @Field("page") String page,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("Study/study_cat_List")
    Call<StudyCategoryResponse> getStudy_Cat_List(
            @Field("page") String page,
            @Field("limit") String limit
    );

    @FormUrlEncoded
    @POST("Android/study_Detail_List")
    Call<StudyDetailsResponse> getStudy_Detail_List(
            @Field("category_id") String category_id
    );

}
