/*
 * Holds the app's fixed strings and numbers in one singleton: user-facing messages and captions,
 * date patterns, key names, type tags, request codes and sync status codes. Every member is a
 * const val, so the compiler inlines the value at each use site. Other code refers to these
 * constants by name, so the same literal is never spelled two different ways.
 */
package com.zallafen.card.holder.sqlite

object CommonConstants {
    /*
    Messages
     */
    const val CapSyncYourData = "Sync & Restore \nwith your account."
    /**
     * These messages are plain Kotlin constants, not Android string resources, so the system does
     * not localise them.
     */
    const val MsgNoNetwork = "No network. Please check your internet connection."
    const val CapContinue = "Continue"
    const val CapBackground = "Background"
    const val MsgSyncSuccessfully = "Synced Successfully..."
    const val MsgUpdatedSuccessfully = "Updated Successfully..."
    const val MsgSyncInProgress = "Please wait sync in progress..."
    const val MsgCardDownloaded = "Card Downloaded Successfully..."
    const val MsgSyncAlreadyInProgress = "Sync already in progress..."
    const val MsgSyncStarted = "Sync Started..."
    const val MsgDoYouWantSync = "Are you sure do you want to sync your data?"
    const val MsgDoubleBackToExit = "Click back again to Exit..."
    const val MsgWantToExit = "Do you want to exit?"
    const val MsgSomethingWrong = "Something went wrong. Please try again!"
    const val MsgAllowPermission = "Please allow all required permission to continue..."
    const val MsgAddedSuccessfully = "Added Successfully..."
    const val MsgCategoryDeletedSuccessfully = "Category Deleted Successfully..."
    const val MsgCardDeletedSuccessfully = "Card Deleted Successfully..."
    const val MsgCardsDeletedSuccessfully = "Cards Deleted Successfully..."
    const val MsgSignInSuccessfully = "Signed in Successfully..."
    const val MsgEnterCategoryName = "Please enter category name..."
    const val MsgSelectCategoryName = "Please select category..."
    const val MsgAddCategoryExists = "Category Already Exist. Try another name"
    const val MsgDoYouWantToDeleteCard = "Are you sure do you want to delete this card?"
    const val MsgDoYouWantToDeleteCards = "Are you sure do you want to delete this cards?"
    const val MsgDoYouWantToDeleteCat = "Are you sure do you want to delete this category? All cards under this category will be deleted."
    const val MsgNoCards = "No cards found.."
    const val MsgEnterContactNo = "Contact Number is not added, please add Contact Number first to call?"
    const val MsgSelFrontCardImg = "Please select front card image..."
    const val MsgSelAtLeastOneCardImg = "Please select at least one card..."
    const val MsgEnterCardName = "Please enter card name..."

    //Constant
    const val CapDateFormatWithoutTime = "dd MMM yyyy"
    /**
     * The patterns use java.text letters: dd is the two-digit day, MMM the short month name, yyyy
     * the four-digit year, HH the 24-hour hour and mm the minutes.
     */
    const val CapDateFormatDayYear = "dd-yyyy"
    const val CapDateFormatYear = "yyyy"
    /**
     * This pattern holds only hours and minutes, with no date part.
     */
    const val CapDayTimeFormatYear = "HH:mm"
    const val CapMonthDayFormat = "dd MMM"
    /**
     * The fields run from year down to second at fixed widths, so strings in this pattern sort in
     * time order.
     */
    const val CapDateFormat = "yyyy-MM-dd HH:mm:ss"
    const val CapNoData = "No Data"
    const val CapPermission = "Permission"
    const val CapCancel = "Cancel"
    const val CapDelete = "Delete"
    const val CapYes = "Yes"
    const val CapUpdate = "Update"
    const val CapConfirm = "Confirm"
    const val CapAdd = "Add"
    /**
     * TabCategory and CapCategory hold the same text, so comparing a string against either one
     * matches both.
     */
    const val TabCategory = "Category"
    const val TabCards = "Cards"
    const val CapCategory = "Category"
    const val CapMessage = "Message"
    const val CapSignedInAs = "Signed in as.."
    const val CapUpdateCategoryName = "Update category name"
    const val CapAddCategoryName = "Add category name"
    /**
     * The file URI scheme prefix, to be followed by a path.
     */
    const val CapStorageFilePath = "file:///"

    //Date
    const val CapDateFormat2= "yyyyMMddHHmmss"

    //Key
    const val ResponseCode = "ResponseCode"
    const val ResponseData = "ResponseData"
    const val ResponseStatus = "ResponseStatus"

    /**
     * For each Key constant, the quoted string is the actual key, not the constant's name.
     * Changing a value stops data written under the old string from being found. Some values
     * differ from their names; for example, KeyPurchaseStatus holds "SyncPurchase".
     */
    const val KeyUploadOnly = "UploadOnly"
    const val KeySyncFinish="SyncFinish"
    const val KeyUserId="KeyUserId"
    const val KeyFirebaseToken="FirebaseToken"
    const val KeyLoginType="LoginType"
    const val KeyGoogleSignIn="GoogleSignIn"
    const val KeyFBSignIn="FBSignIn"
    const val KeyPurchaseStatus="SyncPurchase"
    const val KeyFBId="FBId"
    const val KeyEmailId="EmailId"
    const val KeyIsFirstTime="IsFirstTime"
    const val KeyIsFrom = "IsFrom"
    const val KeyIsFromAddCard = "IsFromAddCard"
    const val KeyIsFromMain = "IsFromMain"
    const val KeyIsFromShowCard = "IsFromShowCard"
    const val KeyIsFromCategoryFg = "IsFromCategoryFg"
    const val KeyIsFromCatWiseCard = "IsFromCatWiseCard"
    const val KeyIsFromCategoryAct= "IsFromCategoryAct"
    const val KeyIsCardCatUpdated= "IsCardCatUpdated"

    const val KeyIsDataSynced="IsDataSynced"
    const val KeyCategoryId = "CategoryId"
    const val KeyCategoryName = "CategoryName"
    const val KeyCategorySyncCode = "CategorySyncCode"
    const val KeyCategorySyncId = "CategorySyncId"
    const val KeyCardName="CardName"
    const val KeyCardNote="CardNote"
    const val KeyCardContactNo="CardContactNo"
    const val KeyCardId="CardId"
    const val KeyCardSyncId="CardSyncId"

    const val KeyCardSyncCode="CardSyncCode"
    const val KeyCardCreatedDate="CardCreatedDate"
    const val KeyCardFrontImgUrl="CardFrontImgUrl"
    const val KeyCardBackImgUrl="CardBackImgUrl"

    //Types
    const val TypeText = "Text"
    const val TypeCardTable = "CardTable"
    /**
     * TypeCardNote and TypeCardContactNo have the same values as KeyCardNote and KeyCardContactNo,
     * so a string comparison cannot tell a type from a key.
     */
    const val TypeCardNote = "CardNote"
    const val TypeCardContactNo = "CardContactNo"
    /**
     * ReqCodeCardCatUpdated and the five request codes below are six different integers, so a
     * result handler can switch on them without any overlap.
     */
    const val ReqCodeCardCatUpdated=222

    //Request Code
    const val RequestDataSync=111
    const val RequestCodeCamera = 333
    const val RequestCodeGallery = 444
    const val RequestCodePermission=666
    const val RequestCodeSelCategory=777

    //Sync Code
    const val SyncCodeRemaining=0
    /**
     * The sync codes run 0 remaining, 1 done, 2 edited and 3 deleted. They are plain ints, so a
     * number saved under one scheme would be read with a different meaning if these values
     * changed.
     */
    const val SyncCodeDone=1
    const val SyncCodeEdited=2
    const val SyncCodeDeleted=3
}
