/*
 * Holds one recent card's details, its category's id, name and sync id, and its own sync id, sync
 * code and cardId; the no-argument constructor keeps the defaults of 0 and empty strings.
 */
package com.zallafen.card.holder.ui.home.datamodel

class RecentCardClass
{
    var recentcardId: Int = 0
    var recentcardName: String = ""
    var recentcardContactNo: String = ""
    var recentcardNote: String = ""
    var recentcardFrontImgUrl: String = ""
    var recentcardBackImgUrl: String = ""
    var recentcardCreatedDate: String = ""
    var recentcardCategoryId: Int = 0
    var recentcardCategoryName: String = ""
    var recentcardCategorySyncId: Int = 0
    var recentcardSyncId: Int = 0
    var recentcardSyncCode: Int = 0
    var cardId: Int = 0

    constructor()

    // Copies each of the thirteen arguments onto the field of the same name; cardId comes last and
    // is kept apart from recentcardId.
    constructor(
        recentcardId: Int, recentcardName: String, recentcardContactNo: String,
        recentcardNote: String, recentcardFrontImgUrl: String, recentcardBackImgUrl: String, recentcardCreatedDate: String,
            recentcardCategoryId: Int, recentcardCategoryName: String, recentcardCategorySyncId: Int, recentcardSyncId: Int, recentcardSyncCode: Int,
                cardId:Int )
    {
        this.recentcardId = recentcardId
        this.recentcardName = recentcardName
        this.recentcardContactNo = recentcardContactNo
        this.recentcardNote = recentcardNote
        this.recentcardFrontImgUrl = recentcardFrontImgUrl
        this.recentcardBackImgUrl = recentcardBackImgUrl
        this.recentcardCreatedDate = recentcardCreatedDate
        this.recentcardCategoryId = recentcardCategoryId
        this.recentcardCategoryName = recentcardCategoryName
        this.recentcardCategorySyncId = recentcardCategorySyncId
        this.recentcardSyncId = recentcardSyncId
        this.recentcardSyncCode = recentcardSyncCode
        this.cardId=cardId
    }
}
