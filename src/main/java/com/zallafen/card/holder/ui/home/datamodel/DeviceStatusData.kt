/*
 * Response shape for a device-status request: Gson maps the JSON keys ResponseCode, ResponseStatus
 * and ResponseData onto the fields, and the nested ResponseData carries the DeviceChange flag,
 * while statusCode is seeded from the constructor argument.
 */
package com.zallafen.card.holder.ui.home.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceStatusData(statusCode: Int?) {
    @Expose
    @SerializedName("ResponseCode")
    var responseCode: Int? = null

    @Expose
    @SerializedName("ResponseStatus")
    var responseStatus: String? = null

    @Expose
    @SerializedName("ResponseData")
    var responseData: ResponseData? = null

    @Expose
    @SerializedName("statusCode")
    var statusCode: Int? = statusCode

    class ResponseData {
        @Expose
        @SerializedName("DeviceChange")
        var deviceChange: Boolean? = null
    }

}
