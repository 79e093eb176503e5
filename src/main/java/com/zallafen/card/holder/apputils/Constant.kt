/*
 * Holds the app's shared string keys, numeric response codes, storage paths and date patterns in
 * one singleton, so that intents, preferences, ads and server calls use matching values. Most
 * members are compile-time constants that are copied into calling code, while the plain val
 * members are read through getters. The var members and the two click counters form process-wide
 * mutable state that any caller can change.
 */
package com.zallafen.card.holder.apputils

import android.os.Environment
import java.io.File

object Constant {
    const val SHARE_FACEBOOK = "Facebook"
    const val SHARE_TWITTER = "Twitter"
    const val SHARE_INSTAGRAM = "Instagram"
    const val SHARE_OTHER = "Others"
    const val USER_LATITUDE = "lat"
    const val USER_LONGITUDE = "longi"

    const val ACTIVE = "active"
    const val INACTIVE = "Inactive"
    const val REJECTED = "Rejected"
    const val CURRENCY_NGN = "NGN"

    const val RESPONSE_SUCCESS_CODE = 200
    const val RESPONSE_FAILURE_CODE = 901
    const val VALIDATION_FAILED_CODE = 903
    const val USER_NOT_FOUND = 333

    const val TEXT = "TEXT"
    const val INTEGER = "INTEGER"
    const val DATE = "DATE"


    /**
     * Each getter returns its matching const, so successCode is always 200, failureCode 901,
     * validationCode 903 and userNotFoundCode 333, and editing a const changes its getter too.
     */
    val successCode: Int
        get() = RESPONSE_SUCCESS_CODE

    val failureCode: Int
        get() = RESPONSE_FAILURE_CODE

    val validationCode: Int
        get() = VALIDATION_FAILED_CODE

    val userNotFoundCode: Int
        get() = USER_NOT_FOUND

    /**
     * Built once, when the object is first accessed, by joining the external storage root, the
     * platform separator and the folder name. For example, a root of /storage/emulated/0 gives
     * /storage/emulated/0/VisitingCard, and a later change of storage root is not picked up.
     */
    val FOLDER_RIDEINN_PATH =
        Environment.getExternalStorageDirectory().absolutePath + File.separator + "VisitingCard"

    /**
     * A relative path with no root, so a caller has to resolve it against some base directory
     * before it can be used as a file location.
     */
    val CACHE_DIR = ".visitingcard/Cache"

    //IntentsKey
    const val CATEGORY_CLASS = "Category_class"
    /**
     * Mutable counters in the singleton, shared by every caller in the process. They start at 0,
     * and nothing in this object saves them, so they return to 0 whenever the process restarts.
     */
    var FirstTimeClickCount = 0
    var SecondTimeClickCount = 0


    //IntentsKey
    const val LISTINGTYPE: String = "ListingType"
    const val CategoryId: String = "CategoryId"
    const val CategoryName: String = "CategoryName"
    const val CategorySyncCode: String = "CategorySyncCode"
    const val CategoryColor: String = "CategoryColor"
    const val CATEGORY = "Category"
    const val IsFrom = "IsFrom"


    //Shared Preference key
    val HomeCard: String = "HomeCard"
    val HomeRecent: String = "HomeRecent"
    const val USERDATA: String = "UserData"
    const val LOGIN: String = "Login"
    const val UserRegistration: String = "UserRegistration"
    const val GetDeviceStatus: String = "GetDeviceStatus"
    const val MANAGELIST: String = "ManageList"
    const val SEARCHEVENTMODEL: String = "SearchEventModel"
    const val SEARCHLIST: String = "SearchList"
    const val EVENTDETAIL: String = "EventDetail"
    const val DeviceToken: String = "DeviceToken"
    const val InsertCard: String = "InsertCard"
    const val GetAllVisitingCard: String = "GetAllVisiting"
    const val InsertCategory: String = "InsertCategory"
    const val ChangeCardFlagForUpdate: String = "ChangeCardFlagForUpdate"
    const val ChangeCategoryFlagForUpdate: String = "ChangeCategoryFlagForUpdate"


    //Login Profile Data Key
    val PROFILE_URL: String = "Profile_Url"
    const val IS_LOGIN: String = "isLogin"
    const val LOGIN_INFO: String = "login_info"
    const val UID: String = "userId"
    const val TOKEN_ID: String = "tokenID"
    val USERNAME: String = "Username"
    const val ISSOCIALLOGIN: String = "ISSOCIALLOGIN"
    const val FBId: String = "FBId"
    const val EmailId: String = "EmailId"
    const val UserId = "UserId"
    const val IS_FROM = "IS_FROM"
    const val IS_FROM_OTP = "IS_FROM_OTP"

    //Keys
    const val KeyIsFirstTime = "IsFirstTime"
    const val IS_FIRST_TIME = "is_first_time"

    //Shared Preferance KEYS
    val PROFILE_DATA: String = "Profile_data"
    const val user_name: String = "user_name"
    const val user_image: String = "user_image"
    const val user_mobile: String = "user_mobile"
    const val id: String = "id"
    const val FOLDER_NAME = ".VisitingCard"
    const val DEVICE_TOKEN = "Device_token"
    const val MOBILE_NUMBER = "Mobile_number"
    const val FROM = "from"
    const val image_url = "image_url"
    const val miles = "miles"

    const val IMAGE = "Image"

    const val DeviceType = "DeviceType"
    const val NO_DEVICE_ID = "No DeviceId"
    /**
     * Typed as Long (6L), so arithmetic that mixes it with Int values is widened to Long.
     */
    val PER_PAGE_DATA_LIMIT = 6L

    const val IMAGE_URL = "http://imagehost.example/99_app/card_image/profiles/"

    const val FRONT_SIDE = "FrontSide"
    const val BACK_SIDE = "BackSide"
    const val COUNTRY_CODE = "Country_code"
    const val FROM_PROFILE: String = "FROM_PROFILE"
    const val WELCOME_INTRO_DATA: String = "WelcomeScreenIntroScreen"
    const val PREF_USER_BANK_DETAIL: String = "user_bank_detail"

    //subscription SKU
    const val MONTHLY_SKU = "monthly_sub"
    const val YEARLY_SKU = "yearly_sub"

    const val FACEBOOK = "Facebook"
    const val GOOGLE = "Google"
    const val CAT_COLOR_SKY_BLUE = "Sky Blue"
    const val CAT_COLOR_YELLOW = "Yellow"
    const val CAT_COLOR_GREEN = "Green"
    const val CAT_COLOR_RED = "Red"
    const val CAT_COLOR_BLUE = "Blue"
    const val PRIVATE = "Private"
    const val PUBLIC = "Public"
    const val APP = "App"
    const val ROLE: String = "role"
    const val SUBSCRIBE: String = "Subscribe"
    const val ENABLE: String = "Enable"
    const val DISABLE: String = "Disable"
    const val MY_VEHICLE: String = "my_vehicle"
    const val PHONE_CHANGE: String = "phone_change"
    const val EMAIL_CHANGE: String = "email_change"
    const val FROM_LOAN_APPROVED = "FROM_LOAN_APPROVED"
    const val FROM_WELCOME_SCREEN = "FROM_WELCOME_SCREEN"


    const val CARD_DETAIL = "CardDetail"

    const val CARD_LIMIT_SIZE: Int = 10

    const val DEFAULT_TRANSACTION_AMT_ADD_CARD: Int = 10
    const val APP_JSON = "application/json"


    //push notification data keys
    const val FromNotification: String = "FromNotification"

    const val LATITUDE: String = "LATITUDE"
    const val LONGITUDE: String = "LONGITUDE"
    const val ANDROID: String = "Android"

    const val LOCATION_UPDATED: String = "location_updated"

    /**
     * MMM prints the month as a short name from the formatter's locale, and yyyy prints a
     * four-digit year, so day 5 of the third month shows as 05 Mar followed by the year in an
     * English locale.
     */
    const val DISPLAY_DATE_FORMAT: String = "dd MMM yyyy"
    const val FINISH_ACTIVITY: String = "finish_activity"
    const val CARD_LIST_SIZE: String = "Card_List_Size"

    //Server date format
    const val SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val SEARCH_EVENT_DATE_PATTERN = "MM/dd/yyyy"
    /**
     * hh counts hours 1–12 and there is no am/pm field, so 14:05 and 02:05 both format as 02:05,
     * while the HH pattern below keeps hours 0–23.
     */
    const val SEARCH_EVENT_12_TIME_PATTERN = "hh:mm"
    const val SEARCH_EVENT_TIME_PATTERN = "HH:mm"

    /**
     * These are var and not const, so any code can reassign these keys at run time, and every
     * later reader of the object sees the new value.
     */
    var FB_BANNER_TYPE_AD = "FB_BANNER_TYPE_AD"
    var FB_RECTANGLE_BANNER_TYPE_AD = "FB_RECTANGLE_BANNER_TYPE_AD"
    var GOOGLE_BANNER_TYPE_AD = "GOOGLE_BANNER_TYPE_AD"
    var GOOGLE_RECTANGLE_BANNER_TYPE_AD = "GOOGLE_RECTANGLE_BANNER_TYPE_AD"

    var AD_FACEBOOK = "facebook"
    var AD_GOOGLE = "google"

    var AD_TYPE_FB_GOOGLE = "AD_TYPE_FB_GOOGLE"
    var GOOGLE_BANNER = "GOOGLE_BANNER"
    var GOOGLE_INTERSTITIAL = "GOOGLE_INTERSTITIAL"
    var GOOGLE_REWARDED_VIDEO = "GOOGLE_REWARDED_VIDEO"
    var FB_BANNER = "FB_BANNER"
    var FB_BANNER_RECTANGLE_AD = "FB_BANNER_RECTANGLE_AD"
    var FB_INTERSTITIAL = "FB_INTERSTITIAL"
    var FB_REWARDED_VIDEO = "FB_REWARDED_VIDEO"

    var STATUS_ENABLE_DISABLE = "STATUS_ENABLE_DISABLE"
    var AD_TYPE = "AD_TYPE"
    var FIRST_CLICK_COUNT = "FIRST_CLICK_COUNT"
    var EXTRA_REMINDER_ID = "Reminder_ID"
    var SPLASH_SCREEN_COUNT = "splash_screen_count"
    var START_BTN_COUNT = "start_btn_count"
    var EXIT_BTN_COUNT = "exit_btn_count"


}
