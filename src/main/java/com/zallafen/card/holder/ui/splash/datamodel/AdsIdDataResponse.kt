package com.zallafen.card.holder.ui.splash.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the ads API's list. statusCode is set by the repository, to the success or failure
 * code; status "Enable" turns ads on, and advertisementType picks "google" or "facebook".
 */
class AdsIdDataResponse(statusCode: Int?) {

    /**
     * The same JSON name as in ProfileData, set from the constructor, not read from the list body.
     */
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = statusCode

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("advertisementType")
    @Expose
    var advertisementType: String? = null

    /**
     * The facebook-prefixed ids go with advertisementType "facebook", the unprefixed keys with
     * "google".
     */
    @SerializedName("facebookBanner")
    @Expose
    var facebookBanner: String? = null

    @SerializedName("facebookInterstitial")
    @Expose
    var facebookInterstitial: String? = null

    @SerializedName("facebookRewardedVideo")
    @Expose
    var facebookRewardedVideo: String? = null

    @SerializedName("facebookMediumRectangle")
    @Expose
    var facebookMediumRectangle: String? = null

    @SerializedName("bannerKey")
    @Expose
    var bannerKey: String? = null

    @SerializedName("interstitialKey")
    @Expose
    var interstitialKey: String? = null

    @SerializedName("rewardedVideo")
    @Expose
    var rewardedVideo: String? = null

    @SerializedName("advertiseKey")
    @Expose
    var advertiseKey: String? = null

    /**
     * All the numbers are nullable: a body that leaves one out gives null, not 0.
     */
    @SerializedName("firstClickCount")
    @Expose
    var firstClickCount: Int? = null

    @SerializedName("versionCode")
    @Expose
    var versionCode: Int? = null

    /**
     * Nullable too: absent means null, not false.
     */
    @SerializedName("isForceFullyUpdate")
    @Expose
    var isForceFullyUpdate: Boolean? = null
}
