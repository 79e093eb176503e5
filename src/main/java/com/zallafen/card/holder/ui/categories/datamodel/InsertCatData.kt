/*
 * Gson maps the insert-category response onto this class, matching the JSON keys named in
 * SerializedName. The nested ResponseData carries the id of the created category.
 */
package com.zallafen.card.holder.ui.categories.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only statusCode can be set through the constructor; the other fields start null until Gson fills
 * them.
 */
class InsertCatData(statusCode: Int?) {

    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = statusCode

    @SerializedName("ResponseStatus")
    @Expose
    var responseStatus: String? = null

    @SerializedName("ResponseData")
    @Expose
    var responseData: ResponseData? = null

    @SerializedName("ResponseCode")
    @Expose
    var responseCode: Int? = null

    class ResponseData {

        /**
         * The id comes back as a nullable String, not an Int, so callers must convert it
         * themselves.
         */
        @SerializedName("CategoryId")
        @Expose
        var categoryId: String? = null

    }
}
