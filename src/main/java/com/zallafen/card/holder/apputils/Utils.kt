/*
 * Collects app-wide helpers in one singleton object: preference storage under string keys, text
 * and number formatting, date conversion between patterns and time zones, image file creation,
 * compression and sharing, a list dialog, view animations and ad loading. Session helpers such as
 * getUid, getUserData and clearLoginCredentials read or delete entries in the default
 * SharedPreferences written by the setPref overloads, so key names must match between writers and
 * readers. The two AsyncTask classes do file and network work on a worker thread and report on the
 * main thread in onPostExecute. Interstitial ads use process-wide fields, so a load call must fill
 * mInterstitialAd or interstitialAdFb before the matching show call, which otherwise goes straight
 * to the next screen.
 */
package com.zallafen.card.holder.apputils

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import android.location.LocationManager
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RetryPolicy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallafen.card.holder.R
import com.zallafen.card.holder.base.datamodel.UserData
import com.zallafen.card.holder.exceptions.networks.NoInternetException
import com.zallafen.card.holder.interfaces.AdsCallback
import com.zallafen.card.holder.ui.home.datamodel.CardClass

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.math.BigDecimal
import java.net.URL
import java.nio.channels.FileChannel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.regex.Pattern

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Because this is an object, its var fields (retryPolicy and the interstitial fields) are shared
 * by every caller in the process.
 */
object Utils {

    /**
     * Returns true only when external storage reports MEDIA_MOUNTED, so read-only or absent media
     * send the file helpers to their fallback folder.
     */
    private fun isSDcardMounted(): Boolean {
        val state = Environment.getExternalStorageState() // Environment is android class
        return if (state == Environment.MEDIA_MOUNTED && state != Environment.MEDIA_MOUNTED_READ_ONLY
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Wraps a string as an OkHttp request body with the text/plain media type.
     */
    fun toRequestBody(value: String): RequestBody {
        return RequestBody.create(MediaType.parse("text/plain"), value)
    }

    /**
     * Turns a colon-separated hex fingerprint into Base64: each two-digit hex pair becomes one
     * byte, and the byte array is encoded without line wrapping and passed to Debug.e. Nothing is
     * returned.
     */
    fun getHashKey() {
        var keyhash: String? = null

        keyhash = "0f:04:66:e6:ee:a8:27:cb:3a:c9:42:6f:03:1c:14:e0:fd:fe:ec:45"
        // dropLastWhile removes empty trailing pieces, so a trailing colon does not hand an empty
        // piece to Integer.decode.
        val keyhashArray = keyhash
            .split(":".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val keyhashArrayBytes = ByteArray(keyhashArray.size)
        for (i in keyhashArray.indices) {
            // Integer.decode reads the 0x prefix as hexadecimal, and values above 127 wrap when
            // narrowed to a byte: ff gives 255 and then the byte -1.
            keyhashArrayBytes[i] = Integer.decode("0x" + keyhashArray[i]).toByte()
        }

        val base64 = Base64.encodeToString(keyhashArrayBytes, Base64.NO_WRAP)
        Debug.e("KeyHash 2 : ", base64)
    }

    /**
     * Returns true when the string is not null and not empty.
     */
    fun isNotEmptyString(str: String?): Boolean {
        return if (str != null && str != "") {
            true
        } else {
            false
        }
    }

    /**
     * Creates an empty .jpg named by the current time, in Constant.FOLDER_RIDEINN_PATH when
     * external storage is mounted and in a hidden .VisitingCard folder under the system root
     * directory otherwise. Returns null when the folder cannot be made or when any step throws.
     */
    fun getOutputMediaFile(): File? {
        var mediaStorageDir: File? = null
        try {
            if (isSDcardMounted()) {
                mediaStorageDir = File(Constant.FOLDER_RIDEINN_PATH)
            } else {
                mediaStorageDir =
                    File(Environment.getRootDirectory(), ".VisitingCard")
            }

            // mkdirs returning false means the folder could not be made, so no file path is
            // returned.
            if (!mediaStorageDir!!.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null
                }
            }
            // The name is the epoch time in milliseconds, so two calls in the same millisecond get
            // the same path; createNewFile then leaves the existing file in place and that File is
            // still returned.
            val mediaFile = File(
                mediaStorageDir.path + File.separator + Date().time.toString() + ".jpg"
            )

            mediaFile.createNewFile()
            return mediaFile
        } catch (e: Exception) {
            Debug.e("Exception::::: New:::  $e")
        }

        return null
    }


    /**
     * Follows the same steps as getOutputMediaFile, but the mounted case uses a Visitingcard
     * folder under the app's external files directory, and exceptions are printed rather than
     * passed to Debug.e.
     */
    fun getOutPutMediaFile(context: Context): File? {
        var mediaStorageDir: File? = null
        try {
            if (isSDcardMounted()) {
                mediaStorageDir =
                    File(
                        context.getExternalFilesDir(
                            Environment.getStorageDirectory().absolutePath
                        )
                            ?.absolutePath + File.separator + "Visitingcard"
                    )
            } else {
                mediaStorageDir =
                    File(Environment.getRootDirectory(), ".VisitingCard")
            }

            if (!mediaStorageDir!!.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null
                }
            }
            val mediaFile = File(
                mediaStorageDir.path + File.separator + Date().time + ".jpg"
            )

            mediaFile.createNewFile()
            return mediaFile
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Builds a Uri that another app can open. From API 24 (N) this is a content Uri from
     * FileProvider, whose authority must match a provider declared in the manifest; below that it
     * is a plain file Uri. Only ParseException is caught here, so FileProvider's
     * IllegalArgumentException for a file outside its configured paths reaches the caller.
     */
    fun getUriForShare(context: Context, file: File): Uri? {
        var uri: Uri? = null
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    context,
                    "com.zallafen.card.holder.imageprovider",
                    file
                )
            } else {
                uri = Uri.fromFile(file)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return uri
    }


    /**
     * Every setPref overload saves with commit(), which writes to disk synchronously on the
     * calling thread; its boolean result is not checked. The overload is chosen by the type of
     * value, and the key must be read back with the getPref of the same type, since
     * SharedPreferences throws ClassCastException when a key is read as another type.
     */
    fun setPref(c: Context, pref: String, value: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putString(pref, value)
        editor.commit()
    }

    /**
     * In every getPref overload the value argument is the default returned when the key is absent;
     * it is not stored.
     */
    fun getPref(c: Context, pref: String, value: String): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs.getString(pref, value)
    }

    fun setPref(c: Context, pref: String, value: Float) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putFloat(pref, value)
        editor.commit()
    }

    /**
     * The nullable return type never receives null here: getFloat yields the stored float or the
     * given default. getLatitude and getLongitude read through this overload with 0.0f as the
     * default.
     */
    fun getPref(c: Context, pref: String, value: Float): Float? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs.getFloat(pref, value)
    }

    fun setPref(c: Context, pref: String, value: Boolean) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putBoolean(pref, value)
        editor.commit()
    }

    fun getPref(c: Context, pref: String, value: Boolean): Boolean {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs.getBoolean(pref, value)
    }

    /**
     * Removes one key of any type, after which each getter returns its caller's default for it.
     */
    fun delPref(c: Context, pref: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.remove(pref)
        editor.commit()
    }

    fun setPref(c: Context, pref: String, value: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putInt(pref, value)
        editor.commit()
    }

    fun getPref(c: Context, pref: String, value: Int): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs.getInt(pref, value)
    }

    fun setPref(c: Context, pref: String, value: Long) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        val editor = prefs.edit()
        editor.putLong(pref, value)
        editor.commit()
    }

    fun getPref(c: Context, pref: String, value: Long): Long {
        val prefs = PreferenceManager.getDefaultSharedPreferences(c)
        return prefs.getLong(pref, value)
    }

    /**
     * This overload and its getPref twin use a named private preferences file in place of the
     * default one, so their keys are separate from default-file keys with the same name.
     */
    fun setPref(c: Context, file: String, pref: String, value: String) {
        val prefs = c.getSharedPreferences(file, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(pref, value)
        editor.commit()
    }

    fun getPref(c: Context, file: String, pref: String, value: String): String? {
        val prefs = c.getSharedPreferences(file, Context.MODE_PRIVATE)
        return prefs.getString(pref, value)
    }


    /**
     * An empty target returns false before the platform EMAIL_ADDRESS pattern is matched against
     * the whole string.
     */
    fun validateEmail(target: CharSequence): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * The pattern is compiled on each call and matches() requires the whole target to match, so
     * "abc" against "b" is false. An empty target is false whatever the pattern.
     */
    fun validate(target: String, pattern: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            val p = Pattern.compile(pattern)
            val m = p.matcher(target)
            m.matches()
        }
    }

    /**
     * The empty check runs first, so although this regex matches an empty string, an empty target
     * gives false; "ab12" is true and "ab 12" is false.
     */
    fun isAlphaNumeric(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            val p = Pattern.compile("^[a-zA-Z0-9]*\$")
            val m = p.matcher(target)
            m.matches()
        }
    }

    /**
     * Only ASCII digits 0 to 9 pass, so "-5" and "1.5" give false, as does an empty string.
     */
    fun isNumeric(target: String): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            val p = Pattern.compile("^[0-9]*\$")
            val m = p.matcher(target)
            m.matches()
        }
    }

    /**
     * Reads the current display width in pixels from the context's resources; if that throws, the
     * exception goes to sendExceptionReport and 480 is returned.
     */
    fun getDeviceWidth(context: Context): Int {
        try {
            val displayMetrics = context.resources.displayMetrics
            return displayMetrics.widthPixels
        } catch (e: Exception) {
            sendExceptionReport(e)
            return 480
        }

    }

    /**
     * Works like getDeviceWidth for the height, with 800 as the fallback.
     */
    fun getDeviceHeight(context: Context): Int {
        try {

            val displayMetrics = context.resources.displayMetrics
            return displayMetrics.heightPixels
        } catch (e: Exception) {
            sendExceptionReport(e)
            return 800
        }

    }

    /**
     * Volley policy shared by all callers: 5 * 10000 gives a 50000 ms (50 s) initial timeout, with
     * 0 retries and a backoff multiplier of 1, which changes nothing when no retry happens.
     */
    var retryPolicy: RetryPolicy = DefaultRetryPolicy(5 * 10000, 0, 1f)

    /**
     * The pending com.facebook.ads interstitial, set by FacebookbeforeloadFullAd and set back to
     * null once showInterstitialAdsFacebook shows it.
     */
    var interstitialAdFb: InterstitialAd? = null
    /**
     * Read by the dismissal listener built in FacebookbeforeloadFullAd. It is only set in
     * showInterstitialAdsFacebook, so a dismissal reaches whichever caller showed the ad last.
     */
    private var adsCallbackFb: AdsCallback? = null
    /**
     * The loaded Google interstitial. GooglebeforloadAd's callback fills it, and it is set to null
     * when loading fails and after the ad is dismissed or fails to show.
     */
    var mInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * Returns true as soon as any network from allNetworkInfo reports isConnected. A null context,
     * no networks, or no connected network all give false.
     */
    @Throws(NoInternetException::class)
    fun isInternetConnected(mContext: Context?): Boolean {
        if (mContext != null) {
            try {
                val connectivity = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                if (connectivity != null) {
                    val info = connectivity.allNetworkInfo
                    if (info != null) {
                        for (i in info.indices) {
                            if (info[i].isConnected) {
                                return true
                            }
                        }
                    }
                }
            } catch (e: NoInternetException) {
                e.printStackTrace()
                return false
            }

        }
        return false
    }

    /**
     * Reads Settings.Secure.ANDROID_ID. A null or empty value, or a thrown exception, leaves the
     * placeholder "No DeviceId", so callers never receive null.
     */
    fun getDeviceId(c: Context): String {
        var androidID = "No DeviceId"
        try {
            androidID =
                Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)

            if (androidID == null || androidID.length == 0) {
                androidID = "No DeviceId"
            }
        } catch (e: Exception) {
            sendExceptionReport(e)
        }

        return androidID
    }

    /**
     * Gives a uniform float in [min, max), because Math.random() is at least 0 and below 1:
     * random(2f, 4f) gives values from 2 up to but not including 4.
     */
    fun random(min: Float, max: Float): Float {
        return (min + Math.random() * (max - min)).toFloat()
    }

    /**
     * Each whole number from min to max, both included, is equally likely.
     */
    fun random(min: Int, max: Int): Int {
        // n counts the whole numbers in the range. For min 3 and max 5, n is 3 and i falls in [3,
        // 6), which floors to 3, 4 or 5.
        val n = max - min + 1
        val i = min + Math.random() * n
        return Math.floor(i).toInt()
    }

    /**
     * Asks the package manager whether the device declares a camera flash; hasCameraFeature below
     * asks the same for a camera.
     */
    fun hasFlashFeature(context: Context): Boolean {
        return context
            .packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun hasCameraFeature(context: Context): Boolean {
        return context
            .packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA)
    }


    /**
     * Hides the soft keyboard for the window that holds v. Flags 0 hide it whether it was opened
     * explicitly or implicitly.
     */
    fun hideKeyBoard(c: Context, v: View) {
        val mgr = c.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Each typeface getter loads its font file from assets on every call. When the file cannot be
     * loaded, it prints the error and returns null.
     */
    fun getBold(c: Context): Typeface? {
        var tf: Typeface? = null
        try {
            tf = Typeface.createFromAsset(c.assets, "Roboto-Bold.ttf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tf
    }

    fun getRegular(c: Context): Typeface? {
        var tf: Typeface? = null
        try {
            tf = Typeface.createFromAsset(c.assets, "Roboto-Regular.ttf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tf
    }

    fun getLights(c: Context): Typeface? {
        var tf: Typeface? = null
        try {
            tf = Typeface.createFromAsset(c.assets, "Roboto-Light.ttf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tf
    }

    fun getMedium(c: Context): Typeface? {
        var tf: Typeface? = null
        try {
            tf = Typeface.createFromAsset(c.assets, "Roboto-Medium.ttf")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return tf
    }

    /**
     * Normalises a number string for display. nullSafe turns null or "null" into "", removeComma
     * strips grouping commas, and a non-empty result goes through formatToComma to gain US-style
     * grouping.
     */
    fun formatNo(str: String): String {
        var temp = nullSafe(str)
        temp = removeComma(temp)
        if (!TextUtils.isEmpty(temp)) {
            temp = formatToComma(temp)
        }
        return temp
    }

    /**
     * Works like formatNo, then prefixes "$" unless the text already starts with it. An empty
     * input stays "" with no symbol.
     */
    fun formatNoDollar(str: String): String {
        var temp = nullSafe(str)
        temp = removeComma(temp)
        if (!TextUtils.isEmpty(temp)) {
            temp = formatToComma(temp)
            if (!temp.startsWith("$")) {
                temp = "$$temp"
            }
        }
        return temp
    }

    private fun formatToComma(str: String): String {
        var temp = nullSafe(str)
        temp = removeComma(temp)
        if (!TextUtils.isEmpty(temp)) {
            if (temp.contains(".")) {
                // first make it 2 digits after decimal
                temp = truncateUptoTwoDecimal(temp)
                val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                temp = df.format(BigDecimal(temp))
            }
            // The US number instance groups thousands with commas and prints at most three
            // fraction digits by default; the earlier truncation has already limited the value to
            // two.
            val nf = NumberFormat.getNumberInstance(Locale.US)
            val k = temp.toDouble()
            temp = nf.format(k)
        }
        return temp
    }

    /**
     * Cuts rather than rounds to two digits after the first ".": "3.14159" becomes "3.14" and
     * "2.999" becomes "2.99". Text with no dot, or with two decimals or fewer, comes back
     * unchanged.
     */
    private fun truncateUptoTwoDecimal(doubleValue: String): String {
        var doubleValueToRet = doubleValue
        val pos = doubleValueToRet.indexOf(".")
        if (pos != -1) {
            val afterDecimal = doubleValueToRet.substring(pos + 1)
            if (afterDecimal.length > 2) {
                doubleValueToRet = doubleValueToRet.substring(0, pos + 3)
            }
        }
        return doubleValueToRet
    }

    /**
     * @param str
     * @return str without comma
     */
    fun removeComma(str: String): String {

        var temp = str
        try {
            if (!TextUtils.isEmpty(temp)) {
                val pattern = ","
                // Every comma is removed wherever it appears, so "1,2,3" becomes "123".
                temp = temp.replace(pattern.toRegex(), "")
                try {
                    // Parses with the device locale's currency format. On success the parsed
                    // Number's toString() is returned; a ParseException falls through to return
                    // the comma-free text. An empty input skips both steps.
                    val nf = NumberFormat.getCurrencyInstance()
                    return nf.parse(temp).toString()

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Debug.e("removeComma", "" + temp)
        return temp
    }


    /**
     * The 0.3f delay starts each row's fade 30% of the animation's duration after the previous
     * row.
     */
    fun getRowFadeSpeedAnimation(c: Context): LayoutAnimationController {

        val listviewAnimFade =
            AnimationUtils.loadAnimation(c, R.anim.raw_fade)
        return LayoutAnimationController(listviewAnimFade, 0.3f)
    }

    /**
     * Only prints the stack trace, so each caller still returns its own fallback value afterwards.
     */
    fun sendExceptionReport(e: Exception) {
        e.printStackTrace()
    }

    /**
     * Uses the same lookup and "No DeviceId" fallback as getDeviceId, but also passes the id to
     * Debug.e and prints exceptions directly.
     */
    fun getAndroidId(c: Context): String {

        var androidID = "No DeviceId"
        try {
            androidID =
                Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID)
            if (androidID == null || androidID.length <= 0) {
                androidID = "No DeviceId"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Debug.e("", "aid : $androidID")
        return androidID
    }

    /**
     * Returns the integer versionCode of this app's own package, or 0 when the lookup throws.
     */
    fun getAppVersionCode(c: Context): Int {
        try {
            val pInfo = c.packageManager.getPackageInfo(c.packageName, 0)
            return pInfo.versionCode
        } catch (e: Exception) {
            sendExceptionReport(e)
            return 0
        }

    }

    /**
     * This getter and the three below read static Build fields. The try blocks fall back to "" or
     * 0 only if reading a field throws.
     */
    fun getPhoneModel(): String {

        try {
            return Build.MODEL
        } catch (e: Exception) {
            sendExceptionReport(e)
            return ""
        }

    }

    fun getPhoneBrand(): String {

        try {
            return Build.BRAND
        } catch (e: Exception) {
            sendExceptionReport(e)
            return ""
        }

    }

    fun getOsVersion(): String {
        try {
            return Build.VERSION.RELEASE
        } catch (e: Exception) {
            sendExceptionReport(e)
            return ""
        }

    }

    fun getOsAPILevel(): Int {
        try {
            return Build.VERSION.SDK_INT
        } catch (e: Exception) {
            sendExceptionReport(e)
            return 0
        }

    }

    /**
     * Formats with the default locale and, because no zone is set on the formatter, the device's
     * default time zone.
     */
    fun parseCalendarFormat(c: Calendar, pattern: String): String {
        val dateFormat =
            SimpleDateFormat(pattern, Locale.getDefault())
        return dateFormat.format(c.time)
    }

    fun parseTime(time: Long, pattern: String): String {
        val formatter =
            SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(Date(time))
    }

    /**
     * Parses time with pattern in the device zone. If parsing fails the current moment is
     * returned, so callers cannot tell bad input from a string that names the present moment.
     */
    fun parseTime(time: String, pattern: String): Date {
        val formatter =
            SimpleDateFormat(pattern, Locale.getDefault())
        var date: Date? = null
        try {
            date = formatter.parse(time)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (date == null) {
            date = Date()
        }

        return date
    }

    /**
     * Converts between two patterns by parsing with fromPattern and reformatting through
     * parseTime(Long, String). Any failure, including a null parse result, is logged and yields
     * "".
     */
    fun parseTime(time: String, fromPattern: String, toPattern: String): String {
        val formatter =
            SimpleDateFormat(fromPattern, Locale.getDefault())
        var t = ""
        try {
            val d = formatter.parse(time)
            t = parseTime(d!!.time, toPattern)
        } catch (e: Exception) {
            Log.i("parseTime", e.message + "")
        }

        return t
    }

    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss and prints the month abbreviation and day with a leading space
     * and a trailing " - ", so getEndDate's text can follow it. Unparsable input gives "  - ".
     */
    fun getStartDate(time: String): String {
        return " " + parseTime(time, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd") + " - "
    }

    fun getEndDate(time: String): String {
        return " " + parseTime(time, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd")
    }

    /**
     * Prints the full month name, day, year and 12-hour time with an AM/PM marker in the default
     * locale; unparsable input gives "".
     */
    fun getShareDateTime(time: String): String {
        return parseTime(time, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy hh:mm a")
    }

    /**
     * Reads time as UTC with pattern, formats that instant with the same pattern in the device
     * zone, then parses that local text back with the same local formatter. The returned Date
     * keeps only fields the pattern holds, and any failure returns the current moment.
     */
    fun parseTimeUTCtoDefault(time: String, pattern: String): Date {
        val formatter =
            SimpleDateFormat(pattern, Locale.getDefault())

        var date: Date? = null
        try {

            // The zone must be set before parse, so a wall-clock value such as 10:00 is read as
            // 10:00 UTC and not as 10:00 local time.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            date = formatter.parse(time)
            // Create a new SimpleDateFormat
            val sdf = SimpleDateFormat(pattern, Locale.getDefault())
            // Set default timezone, calendar object only used here
            val cal = Calendar.getInstance()  // creates calendar
            sdf.timeZone = cal.timeZone
            // set date on the sdf obj
            val localTime = sdf.format(date) // putting UTC into sdf
            date = sdf.parse(localTime) // parsing it
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (date == null) {
            date = Date()
        }

        return date
    }

    /**
     * Sets a UTC calendar to the epoch milliseconds, then round-trips that instant through a
     * SimpleDateFormat that uses the default locale's default pattern in the device zone. The
     * result holds only what that pattern prints, and a failure returns the current moment.
     */
    fun parseTimeUTCtoDefault(time: Long): Date {

        var date: Date? = null
        try {
            // Setup UTC calendar object
            val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utcCalendar.timeInMillis = time
            val utcDate = utcCalendar.time

            // Create a new SimpleDateFormat
            val sdf = SimpleDateFormat()
            // Set default timezone, calendar object only used here
            val cal = Calendar.getInstance()
            sdf.timeZone = cal.timeZone
            // set date on the sdf obj
            val localTime = sdf.format(utcDate) // putting UTC into sdf
            date = sdf.parse(localTime) // parsing it
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return date ?: Date()
    }

    /**
     * Unlike the Date overloads, this one returns text: the input is parsed as UTC with
     * fromPattern and printed in the device zone with toPattern. On a device at UTC+2, 10:00 in
     * the input becomes 12:00 in the output; any failure returns "".
     */
    fun parseTimeUTCtoDefault(time: String, fromPattern: String, toPattern: String): String {
        val formatter =
            SimpleDateFormat(fromPattern, Locale.getDefault())
        var t = ""
        try {
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val d = formatter.parse(time)
            // Create a new SimpleDateFormat
            val sdf = SimpleDateFormat(toPattern, Locale.getDefault())
            // Set default timezone, calendar object only used here
            val cal = Calendar.getInstance()
            sdf.timeZone = cal.timeZone
            // set date on the sdf obj
            val localTime = sdf.format(d) // putting UTC into sdf
            t = localTime
        } catch (e: Exception) {

            e.printStackTrace()
        }

        return t
    }

    /**
     * Resets both dates to midnight in the device zone, then moves the start forward one day at a
     * time until it is no longer before the end. From 23:00 one day to 01:00 two days later gives
     * 2, and an end on or before the start gives 0. The loop runs once per day, so long spans take
     * proportionally longer.
     */
    fun daysBetween(startDate: Date, endDate: Date): Long {
        val sCal = getDatePart(startDate)
        val eCal = getDatePart(endDate)
        var daysBetween: Long = 0
        while (sCal.before(eCal)) {
            sCal.add(Calendar.DAY_OF_MONTH, 1)
            daysBetween++
        }
        return daysBetween
    }

    /**
     * Returns a new Calendar in the device zone set to 00:00:00.000 of date's day; the Date passed
     * in is not changed.
     */
    fun getDatePart(date: Date): Calendar {
        val cal = Calendar.getInstance()       // get calendar instance
        cal.time = date                            // set cal to date
        cal.set(Calendar.HOUR_OF_DAY, 0)            // set hour to midnight
        cal.set(Calendar.MINUTE, 0)                 // set minute in hour
        cal.set(Calendar.SECOND, 0)                 // set second in minute
        cal.set(Calendar.MILLISECOND, 0)            // set millisecond in second

        return cal                                  // return the date part
    }

    /**
     * Treats null and the literal text "null" in any letter case as empty, so null and "NULL" both
     * give "". Any other string, whitespace included, is returned unchanged.
     */
    fun nullSafe(content: String?): String {
        if (content == null) {
            return ""
        }
        return if (content.equals("null", ignoreCase = true)) "" else content
    }

    /**
     * Returns defaultStr for an empty string or the word "null" in any case. Unlike the
     * single-argument form, this one does not accept null.
     */
    fun nullSafe(content: String, defaultStr: String): String {
        if (TextUtils.isEmpty(content)) {
            return defaultStr
        }
        return if (content.equals("null", ignoreCase = true)) defaultStr else content
    }

    /**
     * Applies the same rule with "-" as the replacement value.
     */
    fun nullSafeDash(content: String): String {
        return if (TextUtils.isEmpty(content)) {
            "-"
        } else if (content.equals("null", ignoreCase = true)) "-" else content
    }

    /**
     * Zero maps to defaultStr, and any other number, negatives included, to its decimal text: 7
     * gives "7".
     */
    fun nullSafe(content: Int, defaultStr: String): String {
        return if (content == 0) defaultStr else "" + content
    }

    /**
     * Asks LocationManager whether the GPS provider is enabled in settings;
     * isNetworkProviderEnabled below asks the same for the network provider.
     */
    fun isGPSProviderEnabled(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager
            .isProviderEnabled(LocationManager.GPS_PROVIDER)

    }

    fun isNetworkProviderEnabled(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager

        return locationManager
            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    }

    /**
     * True if GPS or network location is enabled. The network check runs only when GPS is off,
     * because || stops at the first true.
     */
    fun isLocationProviderEnabled(context: Context): Boolean {
        var status = false
        if (isGPSProviderEnabled(context) || isNetworkProviderEnabled(context)) {
            status = true
        } else {
            status = false
        }
        return status
    }

    /**
     * Location is required until setLatLong has stored both "lat" and "longi" (as floats).
     */
    fun isLocationProviderRequired(context: Context): Boolean {
        // prefs.contains is checked first because the getters return 0.0f for missing keys, which
        // would otherwise look like a stored coordinate. A stored 0.0 still counts as present.
        var status = false
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val longiString = if (prefs.contains("longi")) getLongitude(context).toString() else ""
        val latiString = if (prefs.contains("lat")) getLatitude(context).toString() else ""

        if (latiString!!.isNotEmpty() && longiString!!.isNotEmpty()) {
            status = false
        } else {
            status = true
        }
        return status
    }

    /**
     * Logged in means the "userId" preference is non-empty. clearLoginCredentials deletes that
     * key, which turns this false.
     */
    fun isUserLoggedIn(c: Context): Boolean {
        val uid = getUid(c)
        return uid!!.isNotEmpty()
    }

    /**
     * Stays true until some caller stores false under "is_first_time"; clearLoginCredentials does
     * not remove this key.
     */
    fun isFirsTime(c: Context): Boolean {
        return getPref(c, "is_first_time", true)
    }

    fun getUid(c: Context): String? {
        return getPref(c, "userId", "")
    }

    /**
     * Deletes every listed session key, the stored coordinates included, and cancels all
     * notifications this app has posted. Keys not listed, such as "is_first_time" and
     * "SyncPurchase", are kept.
     */
    fun clearLoginCredentials(c: Context) {
        delPref(c, "user_id")
        delPref(c, "session_id")
        delPref(c, "Token")
        delPref(c, "user_first_name")
        delPref(c, "user_last_name")
        delPref(c, "authenticationToken")
        delPref(c, "login_info")
        delPref(c, "UserData")
        delPref(c, "userId")
        delPref(c, "lat")
        delPref(c, "longi")
        val manager = c.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
    }

    /**
     * Splits on commas and trims spaces around each comma, so "a , b,c" gives [a, b, c]. Empty
     * trailing pieces are dropped: "a,b," gives [a, b] and "" gives an empty list, while leading
     * and middle empty pieces remain.
     */
    fun asList(str: String): ArrayList<String> {
        return ArrayList(str.split("\\s*,\\s*".toRegex()).dropLastWhile { it.isEmpty() })
    }

    /**
     * Joins the items by prefixing each with a comma and then removing the first comma: [a, b]
     * gives "a,b" and an empty list gives "". Items that contain commas are not escaped, so asList
     * splits them apart again.
     */
    fun implode(data: ArrayList<String>): String {
        try {
            var s = ""
            for (item in data) {
                s += ",$item"
            }
            if (s.isNotEmpty() && s.startsWith(",")) {
                s = s.substring(1)
            }
            return s
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return ""
    }

    /**
     * Sends both media notifications for one path: the mounted broadcast, which is skipped on
     * emulated storage, and a MediaScannerConnection scan.
     */
    fun scanMediaForFile(context: Context, filePath: String) {
        resetExternalStorageMedia(context, filePath)
        notifyMediaScannerService(context, filePath)
    }

    /**
     * Returns false without broadcasting when external storage is emulated. Otherwise it
     * broadcasts ACTION_MEDIA_MOUNTED with a file Uri for filePath and returns true; an exception
     * from the broadcast is printed and gives false.
     */
    fun resetExternalStorageMedia(context: Context, filePath: String): Boolean {
        try {
            if (Environment.isExternalStorageEmulated()) {
                return false
            }

            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_MOUNTED)
            val contentUri = Uri.parse("file://" + File(filePath).toString())
            mediaScanIntent.data = contentUri
            context.sendBroadcast(mediaScanIntent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Asks the media scanner to index filePath. The null MIME array lets the scanner infer the
     * type, and the empty callback ignores completion.
     */
    fun notifyMediaScannerService(context: Context, filePath: String) {
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { _, _ -> }

    }

    /**
     * Removes all notifications this app has posted, the same call that ends
     * clearLoginCredentials.
     */
    fun cancellAllNotication(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    /**
     * Upper-cases only the first character and leaves the rest as it is, so "hello world" gives
     * "Hello world". Null or empty input returns "".
     */
    fun toInitCap(param: String?): String? {
        var result = ""
        try {
            if (param != null && param.isNotEmpty()) {
                val c = param.toCharArray()
                c[0] = Character.toUpperCase(c[0])
                return String(c)
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return param
        }

    }


    /**
     * Returns the first character as a string, or "" for null or empty input.
     */
    fun toGetInitChar(param: String?): String? {
        var result = ""
        try {
            if (param != null && param.isNotEmpty()) {
                return param[0].toString()
            }
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return param
        }

    }


    /**
     * Compresses the bitmap as JPEG at quality 100 and Base64-encodes it with DEFAULT flags, which
     * insert line breaks in long output. The full string is also passed to Debug.e.
     */
    fun encodeTobase64(image: Bitmap): String {
        var imageEncoded = ""
        val baos = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val b = baos.toByteArray()
        imageEncoded = Base64.encodeToString(b, Base64.DEFAULT)

        Debug.e("LOOK", imageEncoded)
        return imageEncoded
    }

    /**
     * Reverses encodeTobase64. Base64.decode throws IllegalArgumentException on malformed Base64,
     * and bytes that are not an image decode to no bitmap.
     */
    fun decodeBase64(input: String): Bitmap {
        val decodedBytes = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }


    /**
     * Returns everything after the last "." in the whole path, not just in the file name:
     * "/a/pic.jpg" gives "jpg", "/v1.2/readme" gives "2/readme", and a path with no dot gives "".
     */
    fun getExtenstion(urlPath: String): String {
        var extenstion = ""
        if (urlPath.contains(".")) {
            extenstion = urlPath.substring(urlPath.lastIndexOf(".") + 1)
        }
        return extenstion
    }

    /**
     * Returns the text after the last "/", but only when the path contains a dot somewhere:
     * "/a/b/pic.png" gives "pic.png" and "/a/b/pic" gives "".
     */
    fun getFileName(urlPath: String): String {
        var fileName = ""
        if (urlPath.contains(".")) {
            fileName = urlPath.substring(urlPath.lastIndexOf("/") + 1)
        }
        return fileName
    }

    /**
     * Converts density-independent pixels with the current display metrics, so 16 dp at density
     * 2.0 gives 32.0 px.
     */
    fun dpToPx(context: Context, value: Int): Float {
        val mDisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
            mDisplayMetrics
        )
    }

    /**
     * Works like dpToPx but also applies the font scale, so 16 sp at density 2.0 and font scale
     * 1.3 gives about 41.6 px.
     */
    fun spToPx(context: Context, value: Int): Float {
        val mDisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, value.toFloat(),
            mDisplayMetrics
        )
    }

    /**
     * Writes a smaller, upright JPEG copy of file into the cache path from getFilename. It reads
     * the image bounds, fits them inside 1500 by 844 while keeping the aspect ratio, decodes a
     * subsampled bitmap, scales it onto a canvas of the fitted size, rotates it by the EXIF
     * orientation and saves it at quality 50. Images already within the limits keep their size but
     * are still re-encoded, and the input file is left as it is.
     */
    fun compressImage(file: File, context: Context): File {
        val filePath = file.path

        var scaledBitmap: Bitmap? = null

        val options = BitmapFactory.Options()

        //by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true
        var bmp = BitmapFactory.decodeFile(filePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth

        //max height and width values of the compressed image are 844 and 1500

        val maxHeight = 844.0f
        val maxWidth = 1500.0f
        val imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = maxWidth / maxHeight

        //width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // A ratio below maxRatio (about 1.777) is fitted by height. Example: 2000x1000 has a
            // ratio of 2.0, so it is fitted by width, giving 1500x750.
            if (imgRatio < maxRatio) {
                // Fitting by height: a 4000x3000 photo (ratio 1.33) becomes 844 high and 844 /
                // 3000 * 4000 = 1125 wide.
                actualWidth = (maxHeight / actualHeight.toFloat() * actualWidth).toInt()
                actualHeight = maxHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (maxWidth / actualWidth.toFloat() * actualHeight.toFloat()).toInt()
                actualWidth = maxWidth.toInt()
            } else {
                // An oversized image with exactly the 1500:844 ratio is set straight to the
                // limits.
                actualHeight = maxHeight.toInt()
                actualWidth = maxWidth.toInt()

            }
        }

        //setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight)

        //inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false

        //this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true
        options.inInputShareable = true
        // Gives the decoder a 16 KB scratch buffer.
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()

        }

        try {
            // The target canvas is allocated at the fitted size in ARGB_8888, four bytes per
            // pixel, so 1125x844 takes about 3.8 MB.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        // After the full decode, outWidth and outHeight hold the subsampled size, so these ratios
        // stretch the decoded bitmap to the fitted size. In the 4000x3000 example, sampling by 4
        // gives 1000x750, and both ratios come out near 1.125.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        // Scaling about the canvas centre while drawing the bitmap centred there makes it fill the
        // canvas: the 1000x750 bitmap drawn at (62.5, 47) grows by 1.125 about (562.5, 422) and
        // reaches the edges.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.matrix = scaleMatrix
        canvas.drawBitmap(
            bmp, middleX - bmp.width / 2, middleY
                    - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG)
        )

        //check the rotation of the image and display it properly
        val exif: ExifInterface
        try {
            // Orientation is read from the original file because the scaled bitmap carries no EXIF
            // data. Tag values other than the 90, 180 and 270 rotations, mirrored ones included,
            // leave the matrix as the identity.
            exif = ExifInterface(filePath)

            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            Debug.d("EXIF", "Exif: $orientation")
            val matrix = Matrix()
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90f)
                Debug.d("EXIF", "Exif: $orientation")
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180f)
                Debug.d("EXIF", "Exif: $orientation")
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270f)
                Debug.d("EXIF", "Exif: $orientation")
            }
            // createBitmap with the rotation matrix returns a rotated copy, so a 90 or 270 degree
            // turn swaps width and height; filter true smooths the result.
            scaledBitmap = Bitmap.createBitmap(
                scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height,
                matrix, true
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }


        val out: FileOutputStream?
        val filename = getFilename(context)
        try {
            // Quality 50 trades image detail for a smaller file.
            out = FileOutputStream(filename)

            //write the compressed bitmap at the destination specified by filename.
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, out)
            out.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // The File is built from the same timestamped path that was written above.
        return File(filename)

    }

    /**
     * Picks the decode subsampling factor. It starts from the smaller of the rounded height and
     * width ratios, then raises it until the decoded pixel count is at most twice the requested
     * area. For a 4000x3000 image and an 1125x844 request, both ratios round to 4, and 12,000,000
     * / 16 = 750,000 is under 1,899,000, so 4 is returned.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

        // Each step divides the pixel count by inSampleSize squared. An image within the request
        // keeps 1 unless its area alone exceeds twice the requested pixels.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * Makes sure the Constant.CACHE_DIR folder exists under the app cache and returns a path in it
     * named by the current milliseconds with .jpg; the file itself is not created here. Files
     * under the cache directory may be deleted by the system when storage runs low.
     */
    fun getFilename(context: Context): String {
        val file = File(context.cacheDir.path, Constant.CACHE_DIR)
        if (!file.exists()) {
            file.mkdirs()
        }
        Debug.e("New File Name Path::::   " + context.cacheDir.path)
        Debug.e("Old File Name Path::::   " + Environment.getExternalStorageDirectory().path)

        return file.absolutePath + "/" + System.currentTimeMillis() + ".jpg"

    }

    /**
     * Looks up the MIME type from the URL's extension through MimeTypeMap. When the extension is
     * unknown the type is null and type!! throws NullPointerException.
     */
    fun getMimeType(url: String): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        Debug.e("type", "" + type!!)
        return type

    }

    /**
     * Takes the subtype after "/" in the MIME type and accepts jpeg, jpg or png in any case. If
     * getMimeType throws, the initial true is kept and returned.
     */
    fun isJPEGorPNG(url: String): Boolean {
        var isValid = true
        try {
            val mimeType = getMimeType(url)
            val type = mimeType.substring(mimeType.lastIndexOf("/") + 1)

            isValid = type.equals("jpeg", ignoreCase = true) || type.equals("jpg", ignoreCase = true) || type.equals("png", ignoreCase = true)
        } catch (e: Exception) {

            e.printStackTrace()
        }

        return isValid
    }

    /**
     * Gives the size in megabytes as bytes / 1024 / 1024, so 1,572,864 bytes gives 1.5.
     * File.length is 0 for a missing file, so that case gives 0.0.
     */
    fun getFileSize(url: String): Double {
        val file = File(url)
        val fileInKB = file.length() / 1024.toDouble()
        val fileInMB = fileInKB / 1024.toDouble()
        Debug.e("fileSizeInMB", "" + fileInMB)
        return fileInMB
    }

    /**
     * Keeps the first four characters and replaces each remaining one with "*", so "Abcdefgh"
     * gives "Abcd****". Names of four characters or fewer come back unmasked, and the text "null"
     * becomes "".
     */
    fun getAsteriskName(str: String): String {
        var name = nullSafe(str)
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(name)) {
            val length = name.length
            if (length > 4) {
                val prefix = name.substring(0, 4)
                builder.append(prefix)
                for (i in 0 until name.length - 4)
                    builder.append("*")
                name = builder.toString()
            } else {
                builder.append(name.substring(0, name.length - 1))
            }
        }

        return name
    }

    /**
     * "Token", "authenticationToken" and "userId" are separate keys: clearLoginCredentials removes
     * all three, while deleteUserAuthToken removes only "authenticationToken".
     */
    fun getUserToken(c: Context): String? {
        return getPref(c, "Token", "")
    }


    /**
     * Reads the JSON saved under "UserData" and maps it to UserData with Gson; an empty or missing
     * entry gives null. The JSONObject step parses the text first, so malformed JSON throws
     * JSONException to the caller.
     */
    @Throws(JSONException::class)
    fun getUserData(c: Context): UserData? {
        var usersData: UserData? = null
        val json = getPref(c, "UserData", "")
        if (!json.isNullOrEmpty()) {
            val jsonObject = JSONObject(json)
            val g = Gson()
            usersData = g.fromJson(jsonObject.toString(), object : TypeToken<UserData>() {}.type)
        }
        return usersData
    }

    fun getUserAuthToken(c: Context): String? {
        return getPref(c, "authenticationToken", "")
    }

    fun deleteUserAuthToken(c: Context) {
        delPref(c, "authenticationToken")
    }

    /**
     * The parameter order is longi then lat, so callers must pass the longitude first.
     */
    fun setLatLong(context: Context, longi: Float, lat: Float) {
        setPref(context, "longi", longi)
        setPref(context, "lat", lat)
    }

    /**
     * Returns 0.0f when "lat" was never stored; isLocationProviderRequired checks whether the key
     * exists before reading it.
     */
    fun getLatitude(context: Context): Float? {
        return getPref(context, "lat", 0.0f)
    }


    fun getLongitude(context: Context): Float? {
        return getPref(context, "longi", 0.0f)
    }

    fun delLatLong(context: Context) {
        delPref(context, "longi")
        delPref(context, "lat")
    }

    /**
     * Shows a short toast at bottom centre, raised 100 px from the bottom edge.
     */
    fun showToast(context: Context, msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER, 0, 100)
        toast.show()
    }

    /**
     * Puts currency and a space before the two-decimal form, so 1500 gives "$ 1,500.00" in a
     * locale that groups with commas.
     */
    fun getAmount(amount: Int): String {
        return currency + " " + formatToFloat(amount.toDouble())
    }

    /**
     * A DecimalFormat built without a locale uses the device's symbols, so grouping and decimal
     * marks follow the locale; 1234.5 gives 1,234.50 in an English locale. A null flt makes format
     * throw IllegalArgumentException.
     */
    fun formatToFloat(flt: Double?): String {
        val formatter = DecimalFormat("0.00")
        formatter.isGroupingUsed = true
        formatter.groupingSize = 3 // comma like '1,000'
        return formatter.format(flt)
    }

    /**
     * Dispatches on exact, case-sensitive mode names; any other value, or a different letter case,
     * does nothing.
     */
    fun shareOn(shareText: String, shareMode: String, context: Context) {
        if (shareMode == "Facebook") {
            shareOnFb(shareText, context)
        } else if (shareMode == "Twitter") {
            shareOnTwitter(shareText, context)
        } else if (shareMode == "Instagram") {
            shareOnInstagram(shareText, context)
        } else if (shareMode == "Others") {
            shareImageOther(shareText, context)
        }
    }

    /**
     * Sends plain text through the system chooser so the user picks the target app; a failure to
     * start is printed and ignored.
     */
    private fun shareImageOther(shareText: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.type = "text/plain"
            context.startActivity(Intent.createChooser(intent, "Share"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each app-specific share sets the target package on the intent and starts it only when
     * isPackageInstalled finds that package; otherwise it shows an install prompt toast. The next
     * two methods repeat these steps with other package names.
     */
    private fun shareOnInstagram(shareText: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            if (isPackageInstalled("com.instagram.android", context)) {
                intent.setPackage("com.instagram.android")
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Please Install Instagram Application", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareOnFb(shareText: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            if (isPackageInstalled("com.facebook.katana", context)) {
                intent.setPackage("com.facebook.katana")
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Please Install Facebook Application", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareOnTwitter(shareText: String, context: Context) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            if (isPackageInstalled("com.twitter.android", context)) {
                intent.setPackage("com.twitter.android")
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Please Install Twitter Application", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts a package as installed when getPackageInfo succeeds; NameNotFoundException means it
     * is absent. From API 30 a package not declared in the manifest's queries is also reported as
     * absent.
     */
    private fun isPackageInstalled(packagename: String, context: Context): Boolean {
        val packageManager = context.packageManager
        return try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Resolves a front and a back image path to shareable Uris on a worker thread, then sends one
     * share intent that holds whichever images were resolved plus a store link for this app. As
     * AsyncTask requires, execute must be called on the main thread, and the context must stay
     * valid until onPostExecute runs.
     */
    class StoreBitmapAndShare(private var context: Context?, private var frontImgFilePath: String?, private var backImgFilePath: String?) : AsyncTask<Void, Void, Void>() {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders these two steps,
         * so no extra locking is used.
         */
        private var uriFrontImg: Uri? = null
        private var uriBackImg: Uri? = null

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            val shareMessage: String = "https://play.google.com/store/apps/details?id=" + context!!.packageName

            // When both Uris are resolved, ACTION_SEND_MULTIPLE carries both of them in
            // EXTRA_STREAM.
            if (uriFrontImg != null && uriBackImg != null) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND_MULTIPLE
                    intent.putExtra(Intent.EXTRA_TITLE, context!!.resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_SUBJECT, context!!.resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    intent.type = "image/*"

                    val uris = ArrayList<Uri>()
                    uris.add(uriFrontImg!!)
                    uris.add(uriBackImg!!)

                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    // The intent goes straight to startActivity without a chooser; if no activity
                    // handles it, the ActivityNotFoundException is caught and the error toast
                    // shown.
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            } else if (uriFrontImg == null && uriBackImg == null) {
                Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            } else {
                // When exactly one Uri is resolved, a single ACTION_SEND carries that Uri.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_TITLE, context!!.resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_SUBJECT, context!!.resources.getString(R.string.app_name))
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)

                    if (uriFrontImg != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uriFrontImg)
                    } else if (uriBackImg != null) {
                        intent.putExtra(Intent.EXTRA_STREAM, uriBackImg)
                    }
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Both lookups share one try block, so an exception on the front path, such as a null path
         * failing !!, leaves the back Uri unresolved as well.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                uriFrontImg = getUriFromFilePath(context!!, frontImgFilePath!!)
                uriBackImg = getUriFromFilePath(context!!, backImgFilePath!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * An existing local file becomes a FileProvider content Uri from API 23 (M), or a file Uri
         * below that. Any other string is opened as a URL, downloaded, decoded and saved through
         * convertBitmapToUri. Failures in either branch are printed and give null.
         */
        private fun getUriFromFilePath(context: Context, filePath: String): Uri? {

            var bitmap: Bitmap?
            var uri: Uri? = null


            val file = File(filePath)
            if (file.exists()) {

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The authority is the package name plus ".imageprovider", which must
                        // match a provider declared in the manifest.
                        uri = FileProvider.getUriForFile(context, context.packageName + ".imageprovider", file)
                    } else {
                        uri = Uri.fromFile(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                try {

                    val url = URL(filePath)
                    // Network input is allowed here because doInBackground runs on a worker
                    // thread. A stream that is not an image gives a null bitmap, and bitmap!! then
                    // throws into the catch below.
                    val inputStream = url.openConnection().getInputStream()
                    bitmap = BitmapFactory.decodeStream(inputStream)
                    inputStream.close()
                    uri = convertBitmapToUri(context, bitmap!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            return uri
        }

        /**
         * Saves the bitmap as JPEG at quality 100 under filesDir, in the app name's folder, in
         * "Share Server", with a random name from Image-0 to Image-9999, and returns a Uri for it.
         * A repeated name overwrites the earlier file. The Uri is built before the file is written
         * and is returned even if the write fails.
         */
        private fun convertBitmapToUri(context: Context, finalBitmap: Bitmap): Uri? {
            var uri: Uri? = null
            // mkdirs returns false when the folder already exists, so the log line only marks the
            // first creation.
            val myDir = File(context.filesDir, context.resources.getString(R.string.app_name) + File.separator + "Share Server") // create a File object for the parent directory
            if (myDir.mkdirs()) Log.e("<><>", "Dir Created")

            val rand = Random()
            val fname = "/Image-" + rand.nextInt(10000) + ".jpg"
            val imageFile = File(myDir, fname)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(context, context.packageName + ".imageprovider", imageFile)
            } else {
                uri = Uri.fromFile(imageFile)
            }
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(imageFile)
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return uri
        }
    }

    /**
     * Makes the view visible and slides it up from one view height below its place over 100 ms;
     * fillAfter keeps the end position. A view not yet laid out has height 0 and does not move.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,                 // fromXDelta
            0f,                 // toXDelta
            view.height.toFloat(),  // fromYDelta
            0f
        )                // toYDelta
        animate.duration = 100
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Slides the view down by its own height over 100 ms and sets it GONE when the animation ends,
     * so its layout space is released only after the motion.
     */
    fun slideDown(view: View) {
        val animate = TranslateAnimation(
            0f,                 // fromXDelta
            0f,                 // toXDelta
            0f,                 // fromYDelta
            view.height.toFloat()
        )  // toYDelta
        animate.duration = 100
        animate.fillAfter = true
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(animate)
    }

    /**
     * Shows a dialog list built from data, with the title and an optional search box. Tapping a
     * row writes its title to tv, passes the item and its position to callback, and closes the
     * dialog. mContext must not be null, since Dialog(mContext!!) throws first.
     */
    fun showSpinner(mContext: Context?, title: String, tv: TextView?, data: ArrayList<Spinner>, isFilterable: Boolean, callback: SpinnerCallback?) {
        val dialog = Dialog(mContext!!)
        val window = dialog.window

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.spinner)

        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val tvTitle = window.findViewById<TextView>(R.id.dialogtitle)

        // trim the title after removing asterisks
        val titleWithoutAsterisks = title.replace("*", "")
        var startIndex = 0
        var endIndex = titleWithoutAsterisks.length - 1
        var start = true

        // Hand-written trim: it skips characters at or below a space from both ends. An all-blank
        // title leaves startIndex greater than endIndex, which gives an empty subSequence.
        while (startIndex <= endIndex) {
            val isBlank: Boolean
            if (start == true) {
                isBlank = titleWithoutAsterisks[startIndex] <= ' '
            } else {
                isBlank = titleWithoutAsterisks[endIndex] <= ' '
            }

            if (start == true) {
                if (!isBlank) {
                    start = false
                } else {
                    startIndex++
                }
            } else {
                if (!isBlank) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        // For "  *Country* ", removing asterisks gives "  Country ", and the loop leaves
        // startIndex at 2 and endIndex at 8, so "Country" is shown.
        tvTitle.text = titleWithoutAsterisks.subSequence(startIndex, endIndex + 1).toString()

        val etSearch = window.findViewById<EditText>(R.id.editSearch)

        if (isFilterable) {
            etSearch.visibility = View.VISIBLE
        } else {
            etSearch.visibility = View.GONE
        }

        // The filter flag goes to the adapter before the items are added. The search box is hidden
        // when isFilterable is false, so the adapter filter is then never run.
        val adapter = SpinnerAdapter(mContext)
        adapter.setFilterable(isFilterable)
        val listView = window.findViewById<ListView>(R.id.lvSpinner)
        listView.adapter = adapter
        adapter.addAll(data)


        // position is the row's position in the adapter, and it is passed to callback as it is.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val str = adapter.getItem(position).title
            tv?.text = str
            callback?.callBack(adapter.getItem(position), position)
            dialog.dismiss()
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change reruns the adapter's filter with the full current text.
                adapter.getFilter().filter(s)
            }

        })
        dialog.show()
    }

    /**
     * Loads url into img, showing resId while loading and on error; DiskCacheStrategy.AUTOMATIC
     * lets Glide choose what to keep in its disk cache.
     */
    fun loadImage(img: ImageView, url: String, context: Context, resId: Int) {

        val options = RequestOptions()
            .placeholder(resId)
            .error(resId)

        Glide.with(context)
            .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .load(url)
            .apply(options)
            .into(img)
    }

    /**
     * Free means a known rate of zero or below. A null rate counts as not free, which matches the
     * empty text getEventAmount gives for null.
     */
    fun isEventFree(rate: Int?): Boolean {
        if (rate != null) {
            if (rate <= 0) {
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * null gives "", zero or a negative rate gives "Free", and 25 gives "$ 25.00" through
     * getAmount.
     */
    fun getEventAmount(rate: Int?): String {
        if (rate != null) {
            if (rate <= 0) {
                return "Free"
            } else {
                return Utils.getAmount(rate)
            }
        } else {
            return ""
        }
    }

    /**
     * 18 gives " 18+" and null gives "".
     */
    fun getAgeRequirement(age: Int?): String {
        if (age != null) {
            return " " + age + "+"
        } else {
            return ""
        }
    }

    /**
     * 2.5 and "Hall" give "2.5 mi - Hall"; null values are printed as the word null.
     */
    fun getDistanceVenueName(distance: Double?, venueName: String?): String {
        return distance.toString() + " mi" + " - " + venueName
    }

    /**
     * Each null count is printed as "null", so (3, 1, null) gives " Yes(3) No(1) May be(null)".
     */
    fun getAttending(attendingCount: Int?, notAttendingCount: Int?, maybeCount: Int?): String {
        return " Yes(" + attendingCount.toString() + ") No(" + notAttendingCount.toString() + ") May be(" + maybeCount.toString() + ")"
    }

    /**
     * 0 maps to Public and 1 to Private. Any other value, null included, is shown as a space plus
     * its text, such as " 2" or " null".
     */
    fun getEventModes(eventMode: Int?): String {
        if (eventMode != null && eventMode == 0) {
            return "Public"
        } else if (eventMode != null && eventMode == 1) {
            return "Private"
        } else {
            return " " + eventMode.toString()
        }
    }

    /**
     * 0, 1 and 2 map to Inactive, active and Rejected; other values fall back to a space plus the
     * number, or " null".
     */
    fun getEventStatuses(eventStatus: Int?): String {
        if (eventStatus != null && eventStatus == 0) {
            return "Inactive"
        } else if (eventStatus != null && eventStatus == 1) {
            return "active"
        } else if (eventStatus != null && eventStatus == 2) {
            return "Rejected"
        } else {
            return " " + eventStatus.toString()
        }
    }

    /**
     * Returns a space and the count, or " null" when tickets is null.
     */
    fun getTotalAvailableTickets(tickets: Int?): String {
        return " " + tickets.toString()
    }


    /**
     * Inserts a space before every fourth character after the first: "1234567812345678" gives
     * "1234 5678 1234 5678" and "12345" gives "1234 5". Spaces already in s are kept and counted.
     */
    fun formatStringCreditCard(s: String): String {
        val sb = StringBuilder()
        for (i in s.indices) {
            if (i % 4 == 0 && i != 0) {
                sb.append(" ")
            }
            sb.append(s[i])
        }
        return sb.toString()
    }

    /**
     * Currency symbol used by getAmount: a getter that returns "$" on every read.
     */
    val currency: String
        get() = "$"

    /**
     * Returns status unchanged.
     */
    fun getTransactionStatus(status: String): String {
        return status
    }

    /**
     * Converts an input with millisecond precision to MM/dd/yyyy hh:mm, where hh is the 12-hour
     * hour; unparsable input gives "".
     */
    fun getTransactionDate(time: String): String {
        return parseTime(time, "yyyy-MM-dd'T'HH:mm:ss.SSS", "MM/dd/yyyy hh:mm")
    }

    /**
     * Current device time as yyyy-MM-dd HH:mm:ss, on a 24-hour clock in the device zone.
     */
    fun getCurrentDate(): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * The same moment as getCurrentDate, written as fourteen digits with no separators.
     */
    fun getCurrentDateDummy(): String {
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * Both single-argument forms read yyyy-MM-dd HH:mm:ss: this one prints "MMM, dd yyyy" and
     * parseTime_ prints "dd MMM yyyy", and each gives "" on bad input.
     */
    fun parseTime(time: String): String {
        return parseTime(time, "yyyy-MM-dd HH:mm:ss", "MMM, dd yyyy")
    }

    fun parseTime_(time: String): String {
        return parseTime(time, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy")
    }

    /**
     * Matches the exact colour name, case-sensitive; any unknown name keeps the blue folder set
     * before the when.
     */
    fun getCateFolder(catColor: String): Int {
        var folderMipmap = R.drawable.ic_folder_blue
        when (catColor) {
            "Sky Blue" -> {
                folderMipmap = R.drawable.ic_folder_skyblue
            }
            "Red" -> {
                folderMipmap = R.drawable.ic_folder_red
            }
            "Blue" -> {
                folderMipmap = R.drawable.ic_folder_blue
            }
            "Yellow" -> {
                folderMipmap = R.drawable.ic_folder_yellow
            }
            "Green" -> {
                folderMipmap = R.drawable.ic_green_folder_new
            }
        }
        return folderMipmap
    }

    /**
     * Uses the same names and the same blue fallback as getCateFolder, but returns a colour
     * resource for the folder background.
     */
    fun getCateFolderBGColor(catColor: String): Int {
        var bgColorRes = R.color.cat_blue_bg
        when (catColor) {
            "Sky Blue" -> {
                bgColorRes = R.color.cat_sky_blue_bg
            }
            "Red" -> {
                bgColorRes = R.color.cat_red_bg
            }
            "Blue" -> {
                bgColorRes = R.color.cat_blue_bg
            }
            "Yellow" -> {
                bgColorRes = R.color.cat_yellow_bg
            }
            "Green" -> {
                bgColorRes = R.color.cat_green_bg
            }
        }
        return bgColorRes
    }

    /**
     * Shares this app's store page link as plain text through a chooser titled with the app name;
     * mContext must not be null.
     */
    fun shareAppLink(mContext: Context?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + mContext!!.packageName)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.resources.getString(R.string.app_name))
        shareIntent.type = "text/plain"
        mContext.startActivity(Intent.createChooser(shareIntent, mContext.resources.getString(R.string.app_name)))
    }

    /**
     * Tries the market: scheme first so a store app opens; if no activity handles it, the
     * ActivityNotFoundException falls back to the web page for the same package.
     */
    fun RateThisApp(mContext: Context?) {
        val appPackageName = mContext!!.packageName
        try {
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }

    /**
     * Opens the policy page in whichever app handles ACTION_VIEW for it.
     */
    fun privacyPolicy(mContext: Context?) {
        try {
            mContext!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")))
        } catch (anfe: ActivityNotFoundException) {
            mContext!!.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://policy.example/privacy")
                )
            )
        }
    }

    /**
     * Copies the front and back images of cardClass into a public folder on a worker thread, then
     * reports through toasts on the main thread. The Uris it sets only record success:
     * onPostExecute checks them for null and never opens them.
     */
    class DownloadCards(var context: Context?, var frontImgFilePath: String?, var backImgFilePath: String?, cardClass: CardClass) : AsyncTask<Void, Void, Void>() {
        var uriFrontImg: Uri? = null
        var uriBackImg: Uri? = null
        var cardClass: CardClass? = cardClass

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            if (uriFrontImg != null && uriBackImg != null) {
                try {
                    Toast.makeText(context!!, context!!.getString(R.string.card_download), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Debug.e("Some:::::::111 " + e.toString())
                    Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            } else if (uriFrontImg == null && uriBackImg == null) {
                Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                Debug.e("Some:::::::22222")
            } else {
                try {
                    if (uriFrontImg != null) {
                        Toast.makeText(context!!, context!!.getString(R.string.card_download), Toast.LENGTH_SHORT).show()
                    } else if (uriBackImg != null) {
                        Toast.makeText(context!!, context!!.getString(R.string.card_download), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Debug.e("Some:::::::3333 " + e.toString())
                    Toast.makeText(context!!, context!!.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            Debug.e("result:::::::::  " + result)
        }

        override fun doInBackground(vararg params: Void?): Void? {

            // Builds a "Visiting Card Holder" folder under the external storage root. mkdir
            // creates only that last level, and a failure does not stop the copies, since each has
            // its own try.
            val root = Environment.getExternalStorageDirectory()

            val myDir = File(root, "Visiting Card Holder") // create a File object for the parent directory
            Debug.e("File Root :::::::::   " + myDir)
            if (myDir.exists() == false) {
                if (myDir.mkdir()) Debug.e("Create File Root:::: ", "Dir Created")
            } else {
                Debug.e("Not Exists:::: ")
            }

            try {
                val filenameFront = frontImgFilePath!!.substring(frontImgFilePath!!.lastIndexOf('/') + 1)
                Debug.e("TAG", "FILENAME::::::  $filenameFront   $frontImgFilePath")
                // Destination names are the card id followed by 1 for the front and 2 for the
                // back, so card 42 gives 421.jpg and 422.jpg. If that file already exists, nothing
                // is copied and the front still counts as saved.
                val imageFile = File(myDir, "${cardClass!!.cardId}1.jpg") // create a File object for the image
                if (imageFile.exists() == false) {
                    val str = frontImgFilePath!!.replace("file://", "")
                    val imageFileFrom = File(str)
                    // Only a true result from the copy sets the Uri and asks the media scanner to
                    // index the new file.
                    if (copyFileFromFileSrcToDest(imageFileFrom, imageFile, context!!) == true) {
                        uriFrontImg = Uri.fromFile(imageFile)
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(imageFile.absolutePath),
                            null
                        ) { _, _ -> }
                    }
                } else {
                    uriFrontImg = Uri.fromFile(imageFile)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                val filenameBack = backImgFilePath!!.substring(backImgFilePath!!.lastIndexOf('/') + 1)
                // Same steps for the back image with suffix 2; they run even when the front copy
                // failed, because each side has its own try.
                val imageFile = File(myDir, "${cardClass!!.cardId}2.jpg") // create a File object for the image
                if (imageFile.exists() == false) {
                    val str = backImgFilePath!!.replace("file://", "")
                    val imageFileFrom = File(str)
                    if (copyFileFromFileSrcToDest(imageFileFrom, imageFile, context!!) == true) {
                        uriBackImg = Uri.fromFile(imageFile)
                        MediaScannerConnection.scanFile(
                            context,
                            arrayOf(imageFile.absolutePath),
                            null
                        ) { _, _ -> }
                    }
                } else {
                    uriBackImg = Uri.fromFile(imageFile)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        @Throws(IOException::class, IllegalAccessException::class, InvocationTargetException::class)
        private fun copyFileFromFileSrcToDest(filefrom: File, fileto: File, context: Context): Boolean {
            var input: FileInputStream? = null
            var output: FileOutputStream? = null
            var inputChannel: FileChannel? = null
            var outputChannel: FileChannel? = null

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var collection: Uri
                var cv: ContentValues
                var file: File
                var uri: Uri?
                var contentResolver: ContentResolver

                val fDate = System.currentTimeMillis()
                collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                // This File serves only for its path text, which gives the relative path
                // Pictures/Visiting Card Holder; a trailing separator is added below.
                file = File(Environment.DIRECTORY_PICTURES, "Visiting Card Holder")


                var sourceBitmap = BitmapFactory.decodeFile(filefrom.path, BitmapFactory.Options())
                cv = ContentValues()
                cv.put(MediaStore.Images.Media.DISPLAY_NAME, "$fDate.jpeg")
                cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                cv.put(MediaStore.Images.Media.DATE_ADDED, fDate)
                cv.put(MediaStore.Images.Media.DATE_MODIFIED, fDate)
                cv.put(MediaStore.Images.Media.SIZE, sourceBitmap.byteCount)
                cv.put(MediaStore.Images.Media.WIDTH, sourceBitmap.width)
                cv.put(MediaStore.Images.Media.HEIGHT, sourceBitmap.height)
                cv.put(MediaStore.Images.Media.RELATIVE_PATH, "$file${File.separator}")
                // IS_PENDING 1 hides the new entry from other apps while it is written; it is set
                // back to 0 after the stream closes, so the finished image becomes visible.
                cv.put(MediaStore.Images.Media.IS_PENDING, 1)

                uri = context.contentResolver.insert(collection, cv)
                Debug.e("New Uri::::::::: " + uri)
                contentResolver = context.contentResolver
                val outputStream = contentResolver.openOutputStream(uri!!, "w")
                // use closes the output stream even if compress throws.
                outputStream.use {
                    sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                cv.clear()
                cv.put(MediaStore.Images.Media.IS_PENDING, 0)
                context.contentResolver.update(uri, cv, null, null)
                return true

            } else {
                try {
                    input = FileInputStream(filefrom)
                    output = FileOutputStream(fileto)
                    inputChannel = input.channel
                    outputChannel = output.channel
                    // transferTo copies from position 0 for the full source size, so the
                    // destination receives the source bytes unchanged.
                    inputChannel.transferTo(0, inputChannel.size(), outputChannel)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Each stream is closed in its own try inside finally, so a failure closing
                    // input still lets output close.
                    if (input != null) {
                        try {
                            input.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    if (output != null) {
                        try {
                            output.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
                // Reached only when the copy threw, after both streams are closed.
                return false
            }
        }
    }

    /**
     * A plain request with no extras, used for interstitial loads; the banner builds its own
     * request with extras.
     */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * When the "SyncPurchase" preference is true, hides the container and loads no ad. Otherwise
     * it creates a banner with the unit id stored under Constant.GOOGLE_BANNER, adds it to
     * llAdView and requests an ad. The container is shown when an ad loads and hidden when loading
     * fails, and every call adds another AdView to the container.
     */
    fun loadGoogleBannerAd(llAdView: RelativeLayout, mContext: Context?) {
        try {
            Log.e("TAG", "loadGoogleBannerAd:::::KeyPurchaseStatus " + getPref(mContext!!, "SyncPurchase", false))
            if (getPref(mContext, "SyncPurchase", false)) {
                llAdView.visibility = View.GONE
            } else {
                val adView = AdView(mContext)
                adView.setAdSize(AdSize.BANNER)
                val unitId = getPref(mContext, Constant.GOOGLE_BANNER, "")
                adView.setAdUnitId(unitId)
                llAdView.addView(adView)

                val extras = Bundle()
                // The tag_for_under_age_of_consent extra reaches the AdMob adapter through the
                // network extras bundle on the load request.
                extras.putBoolean("tag_for_under_age_of_consent", true)

                adView.loadAd(
                    AdRequest.Builder().addNetworkExtrasBundle(
                        AdMobAdapter::class.java,
                        extras
                    ).build()
                )

                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        llAdView.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        llAdView.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same purchase check as the Google banner; otherwise a 50-high banner with the unit
     * id stored under Constant.FB_BANNER is added and loaded. Only onError changes visibility, so
     * a loaded ad leaves the container as it was.
     */
    fun loadFacebookBannerAd(context: Context, banner_container: LinearLayout) {
        try {
            Log.e("TAG", "loadFacebookBannerAd:::::KeyPurchaseStatus " + getPref(context, "SyncPurchase", false))
            if (getPref(context, "SyncPurchase", false)) {
                banner_container.visibility = View.GONE
            } else {
                Log.e("TAG", "loadFbAdFacebook::::::::::: ")

                val adView = com.facebook.ads.AdView(
                    context,
                    getPref(context, Constant.FB_BANNER, ""),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50
                )

                // Add the ad view to your activity layout
                banner_container.addView(adView)

                val adListener = object : com.facebook.ads.AdListener {
                    override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {
                        banner_container.visibility = View.GONE
                    }

                    override fun onAdLoaded(ad: Ad?) {
                    }

                    override fun onAdClicked(ad: Ad?) {
                    }

                    override fun onLoggingImpression(ad: Ad?) {
                    }
                }

                // Request an ad
                val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()

                adView.loadAd(loadAdConfig)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts an interstitial load and stores the ad in mInterstitialAd when it arrives, or null on
     * failure. The load is asynchronous, so mInterstitialAd is still empty right after this
     * returns; "SyncPurchase" is not checked here.
     */
    fun GooglebeforloadAd(context: Context?) {
        try {
            com.google.android.gms.ads.interstitial.InterstitialAd.load(
                context!!,
                getPref(context, Constant.GOOGLE_INTERSTITIAL, "")!!,
                getAdRequest(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        mInterstitialAd = null
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the stored interstitial if one has loaded, then calls adsCallback.startNextScreen when
     * the ad is dismissed or fails to show; with no loaded ad it calls startNextScreen at once.
     * activity must be an Activity, otherwise the cast throws, the catch prints it and
     * startNextScreen is never called. Each shown ad is cleared, so GooglebeforloadAd must run
     * again before the next show.
     */
    fun showInterstitialAdsGoogle(activity: Context?, adsCallback: AdsCallback) {
        try {
            if (mInterstitialAd != null) {
                // The callback is attached before show so the dismissal and failure events are not
                // missed.
                mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        mInterstitialAd = null
                        adsCallback.startNextScreen()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        mInterstitialAd = null
                        adsCallback.startNextScreen()
                    }
                }
                mInterstitialAd!!.show(activity as Activity)
            } else {
                adsCallback.startNextScreen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces interstitialAdFb with a new ad for the unit id stored under
     * Constant.FB_INTERSTITIAL and starts loading it. The listener acts only on dismissal, by
     * calling adsCallbackFb. Load errors are ignored, which leaves isAdLoaded false, so the show
     * call takes its skip path.
     */
    fun FacebookbeforeloadFullAd(context: Context) {
        interstitialAdFb = InterstitialAd(context, getPref(context, Constant.FB_INTERSTITIAL, ""))
        try {
            val interstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad?) {
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    adsCallbackFb?.startNextScreen()
                }

                override fun onError(ad: Ad?, adError: com.facebook.ads.AdError?) {
                }

                override fun onAdLoaded(ad: Ad?) {
                }

                override fun onAdClicked(ad: Ad?) {
                }

                override fun onLoggingImpression(ad: Ad?) {
                }
            }
            interstitialAdFb!!.loadAd(interstitialAdFb!!.buildLoadAdConfig().withAdListener(interstitialAdListener).build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When not purchased, stores adsCallbackFb for the dismissal listener, then shows a loaded ad,
     * clears the field and calls onLoaded at once, leaving startNextScreen to the dismissal.
     * Without a loaded ad, startNextScreen is called directly. A purchased user gets
     * startNextScreen at once. A null adsCallbackFb throws at !!, and the catch prints the
     * exception.
     */
    fun showInterstitialAdsFacebook(context: Context, adsCallbackFb: AdsCallback?) {
        try {
            if (!getPref(context, "SyncPurchase", false)) {
                // Must be stored before show, because onInterstitialDismissed reads this field and
                // not the parameter.
                this.adsCallbackFb = adsCallbackFb
                if (interstitialAdFb != null) {
                    if (interstitialAdFb!!.isAdLoaded) {
                        interstitialAdFb!!.show()
                        interstitialAdFb = null
                        adsCallbackFb!!.onLoaded()
                        Log.e("TAG", "showInterstitialAdsFacebook::::Loaded:::  ")
                    } else {
                        Log.e("TAG", "showInterstitialAdsFacebook::::Not Loaded:::  ")
                        adsCallbackFb!!.startNextScreen()
                    }
                } else {
                    Log.e("TAG", "showInterstitialAdsFacebook::::Not Loaded:::  ")
                    adsCallbackFb!!.startNextScreen()
                }
            } else {
                Log.e("TAG", "showInterstitialAdsFacebook:::::ELSE:::  ")
                adsCallbackFb!!.startNextScreen()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
