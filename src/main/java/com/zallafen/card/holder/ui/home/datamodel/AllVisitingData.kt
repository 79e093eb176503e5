/*
 * Gson model for the server's list of saved cards: a response code and status, plus ResponseData
 * holding categories that each carry their own cards. Keys missing from the JSON leave the
 * matching nullable fields null, so readers must check each level before using it. @Expose only
 * matters when Gson is set to skip fields without that annotation. Flags and ids arrive as
 * strings, not numbers.
 */
package com.zallafen.card.holder.ui.home.datamodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllVisitingData {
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
     * Filled from a lower-case "statusCode" key, separate from ResponseCode, or set through the
     * constructor.
     */
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = null

    /**
     * Builds an instance that holds only a status code, with the response fields left null.
     */
    constructor(statusCode: Int?) {
        this.statusCode = statusCode
    }


    class ResponseData {
        @SerializedName("CategoryList")
        @Expose
        var categoryList: List<CategoryList>? = null
    }

    class CategoryList {
        @SerializedName("CardList")
        @Expose
        var cardList: List<CardList>? = null

        @SerializedName("CategoryId")
        @Expose
        var categoryId: String? = null

        @SerializedName("CategoryName")
        @Expose
        var categoryName: String? = null

        /**
         * Update and delete flags are kept as raw strings, so callers compare the text the server
         * sends.
         */
        @SerializedName("IsUpdate")
        @Expose
        var isUpdate: String? = null

        @SerializedName("IsDelete")
        @Expose
        var isDelete: String? = null

        @SerializedName("CategoryColor")
        @Expose
        var categoryColor: String? = null
    }

    /**
     * Card ids here are strings, while CardClass stores its ids as Int, so converting between them
     * needs parsing.
     */
    class CardList {
        @SerializedName("CardId")
        @Expose
        var cardId: String? = null

        @SerializedName("CardCategoryId")
        @Expose
        var cardCategoryId: String? = null

        @SerializedName("CardName")
        @Expose
        var cardName: String? = null

        @SerializedName("ContactNo")
        @Expose
        var contactNo: String? = null

        @SerializedName("CardFrontImgUrl")
        @Expose
        var cardFrontImgUrl: String? = null

        @SerializedName("CardBackImgUrl")
        @Expose
        var cardBackImgUrl: String? = null

        @SerializedName("Note")
        @Expose
        var note: String? = null

        @SerializedName("CardCreatedDate")
        @Expose
        var cardCreatedDate: String? = null

        @SerializedName("ModifiedDate")
        @Expose
        var modifiedDate: String? = null

        @SerializedName("IsUpdate")
        @Expose
        var isUpdate: String? = null

        @SerializedName("IsDelete")
        @Expose
        var isDelete: String? = null
    }
}
