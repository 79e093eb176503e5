/*
 * Holds one card as the app uses it in memory: its name, contact, note, front and back image
 * paths, dates and category, plus numeric ids for the card, its category and sync. The empty
 * constructor gives blank strings and zero ids. The full constructor takes its arguments in a
 * different order from the fields, so callers must match by position carefully.
 */
package com.zallafen.card.holder.ui.home.datamodel

class CardClass {
    /**
     * Selection flag that starts false for each new card and is not set by either constructor.
     */
    var isChecked: Boolean = false
    var cardName: String = ""
    var cardContactNo: String  = ""
    var cardNote: String = ""
    var cardFrontImgUrl: String = ""
    var cardBackImgUrl: String = ""
    var cardCreatedDate: String = ""
    /**
     * This is the only nullable field, so callers must handle a null update date.
     */
    var  cardUpdateDate: String? = ""
    var cardCategoryName: String = ""
    var cardId: Int = 0
    var cardCategoryId: Int = 0
    var cardCategorySyncId: Int = 0
    var cardSyncId: Int = 0
    var cardSyncCode: Int = 0

    constructor()

    /**
     * Parameters follow a different order from the fields: the category id comes after the created
     * date, and the update date is last.
     */
    constructor(
        cardId: Int,
        cardName: String,
        cardContactNo: String,
        cardNote: String,
        cardFrontImgUrl: String,
        cardBackImgUrl: String,
        cardCreatedDate: String,
        cardCategoryId: Int,
        cardCategoryName: String,
        cardCategorySyncId: Int,
        cardSyncId: Int,
        cardSyncCode: Int,
        cardUpdateDate: String?
    ) {
        this.cardId = cardId
        this.cardName = cardName
        this.cardContactNo = cardContactNo
        this.cardNote = cardNote
        this.cardFrontImgUrl = cardFrontImgUrl
        this.cardBackImgUrl = cardBackImgUrl
        this.cardCreatedDate = cardCreatedDate
        this.cardCategoryId = cardCategoryId
        this.cardCategoryName = cardCategoryName
        this.cardCategorySyncId = cardCategorySyncId
        this.cardSyncId = cardSyncId
        this.cardSyncCode = cardSyncCode
        this.cardUpdateDate = cardUpdateDate
    }
}
