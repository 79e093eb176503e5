package com.zallafen.card.holder.ui.profile.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of getProfile, updateProfile and InsertCard. The status code comes from the constructor;
 * Gson fills the rest from the body.
 */
class ProfileData(statusCode: Int?) {

    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = statusCode

    /**
     * The server's result code; UpdateProfileCallback treats 111 as success. statusCode is a
     * separate field.
     */
    @SerializedName("ResponseCode")
    @Expose
    var responseCode: Int? = null

    @SerializedName("ResponseStatus")
    @Expose
    var responseStatus: String? = null

    @SerializedName("ResponseData")
    @Expose
    var responseData: ResponseData? = null

    /**
     * data answers the profile calls, cardId the card upload (as a string, like CategoryId).
     */
    class ResponseData {

        @SerializedName("data")
        @Expose
        var data: Data? = null

        /**
         * A string, as the body sends it, not a number.
         */
        @SerializedName("CardId")
        @Expose
        var cardId: String? = null
    }

    /**
     * Kept as JSON in the pref Profile_data. userImage is either a bare file name on the server or
     * a full URL (Google/Facebook picture).
     */
    class Data {

        /**
         * An Int here, while UpdateProfileCallback sends UserId as a string.
         */
        @SerializedName("UserId")
        @Expose
        var userId: Int? = null

        @SerializedName("user_name")
        @Expose
        var name: String? = null

        @SerializedName("user_image")
        @Expose
        var userImage: String? = null

        @SerializedName("EmailId")
        @Expose
        var emailId: String? = null

        /**
         * Holds the number with its country code and "+", as sent at mobile login.
         */
        @SerializedName("user_mobile")
        @Expose
        var mobile: String? = null
    }
}
