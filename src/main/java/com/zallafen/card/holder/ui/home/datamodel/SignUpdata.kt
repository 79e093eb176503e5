/*
 * Registration response: Gson fills ResponseCode, ResponseStatus and the nested UserId from JSON,
 * while statusCode starts from the constructor argument and maps to the key status_code, not
 * statusCode as in DeviceStatusData.
 */
package com.zallafen.card.holder.ui.home.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SignUpdata(statusCode: Int?) {
    @Expose
    @SerializedName("status_code")
    var statusCode: Int? = statusCode

    @Expose
    @SerializedName("ResponseCode")
    var responseCode: Int? = null

    @Expose
    @SerializedName("ResponseStatus")
    var responseStatus: String? = null

    @Expose
    @SerializedName("ResponseData")
    var responseData: ResponseData? = null

    class ResponseData {
        @Expose
        @SerializedName("UserId")
        var userId: Int? = null

    }
}
