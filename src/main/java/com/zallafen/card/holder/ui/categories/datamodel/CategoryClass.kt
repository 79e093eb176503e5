/*
 * Holds one category's id, name, colour, sync fields, per-category card count and update date as
 * mutable fields. The full constructor fills every field except the card count, which stays at
 * zero until assigned directly.
 */
package com.zallafen.card.holder.ui.categories.datamodel

class CategoryClass {

    var categoryId:Int=0
    var categoryName : String=""
    var categoryColor : String=""
    var categorySyncId:Int=0
    var categorySyncCode:Int=0
    var categoryWiseCardCount:Int=0
    var categoryUpdatedDate:String=""

    /**
     * Leaves every field at its default (zeros and empty strings) so callers can fill the fields
     * one at a time.
     */
    constructor()


    constructor(
        categoryId: Int,
        categoryName: String,
        categoryColor: String,
        categorySyncId: Int,
        categorySyncCode: Int,
        categoryUpdatedDate: String
    ) {
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.categoryColor = categoryColor
        this.categorySyncId = categorySyncId
        this.categorySyncCode = categorySyncCode
        this.categoryUpdatedDate = categoryUpdatedDate
    }
}
