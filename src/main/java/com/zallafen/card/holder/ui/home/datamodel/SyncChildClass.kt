/*
 * One card's fields for syncing; cardIsUpdate and cardIsDelete are strings that start as "0".
 */
package com.zallafen.card.holder.ui.home.datamodel

class SyncChildClass {

    var cardId: Int = 0
    var cardName: String = ""
    var cardContactNo: String = ""
    var cardNote: String = ""
    var cardFrontImgUrl: String = ""
    var cardBackImgUrl: String = ""
    var cardCreatedDate: String = ""
    var cardCategoryId: Int = 0
    var cardCategoryName: String = ""
    var cardIsUpdate: String = "0"
    var cardIsDelete: String = "0"
}
