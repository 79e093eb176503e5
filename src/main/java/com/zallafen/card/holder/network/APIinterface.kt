/*
 * Describes the app's HTTP endpoints for Retrofit, with each path relative to the base URL of the
 * Retrofit instance that builds this interface. Form methods send url-encoded fields, multipart
 * methods send a map of named text parts plus image file parts, and GET methods put their values
 * in the path. Every method returns an unexecuted Call, so no request is sent until the caller
 * runs execute or enqueue on it.
 */
package com.zallafen.card.holder.network

import com.zallafen.card.holder.ui.categories.datamodel.InsertCatData
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingData
import com.zallafen.card.holder.ui.home.datamodel.DeviceStatusData
import com.zallafen.card.holder.ui.home.datamodel.SignUpdata
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.splash.datamodel.AdsIdDataResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface APIinterface {

    @FormUrlEncoded
    @POST("UserRegistration")
    fun userRegister(
        @Field("EmailId") EmailId: String,
        @Field("FBId") FBId: String,
        @Field("DeviceToken") DeviceToken: String,
        @Field("DeviceType") DeviceType: String,
        @Field("user_name") user_name: String,
        @Field("user_mobile") user_mobile: String,
        @Field("image_url") image_url: String
    ): Call<SignUpdata>


    @FormUrlEncoded
    @POST("InsertCategory")
    fun insertCategory(
        @Field("UserId") userId: String,
        @Field("CategoryName") categoryName: String,
        @Field("CategorySyncCode") categorySyncCode: String,
        @Field("CategoryId") categoryId: String,
        @Field("CategoryColor") categoryColor: String
    ): Call<InsertCatData>

    /**
     * Both image parts are non-null here, so every card upload carries a front and a back image
     * part; the remaining fields travel as named RequestBody parts taken from params.
     */
    @Multipart
    @POST("InsertCard")
    fun insertCard(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part card_front_img: MultipartBody.Part,
        @Part card_back_image: MultipartBody.Part): Call<ProfileData?>

    /**
     * Retrofit skips a null user_image part, so the profile fields can be sent without a new
     * image.
     */
    @Multipart
    @POST("updateProfile")
    fun updateProfile(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part user_image: MultipartBody.Part?): Call<ProfileData>

    /**
     * The id replaces {id} in the path and is URL-encoded by Retrofit before the GET is sent.
     */
    @GET("getProfile/{id}")
    fun getProfileDetail(@Path("id") id: String?): Call<ProfileData>


    /**
     * Takes no arguments because the whole path is fixed, and the body is parsed as a list.
     */
    @GET("advertisement/6")
    fun getAdvertisementID(): Call<ArrayList<AdsIdDataResponse>>

    @FormUrlEncoded
    @POST("GetAllVisiting")
    fun getAllVisitingData(@Field("UserId") UserId: String): Call<AllVisitingData>

    /**
     * Retrofit leaves out a form field whose value is null, so a null UserId sends only
     * DeviceToken.
     */
    @FormUrlEncoded
    @POST("GetDeviceStatus")
    fun getDeviceStatus(
        @Field("DeviceToken") DeviceToken: String, @Field("UserId") UserId: String?
    ): Call<DeviceStatusData>
}
