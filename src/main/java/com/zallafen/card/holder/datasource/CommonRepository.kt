/*
 * Wraps the asynchronous calls of APIinterface so that each server request becomes a LiveData that
 * callers observe. Each method that sends a request builds the call arguments from a request
 * model, enqueues the call through Retrofit and returns a fresh MutableLiveData at once, before
 * any reply; the value arrives later from the callback. The callbacks share one shape. A
 * successful body is stamped with Constant.successCode. An error body is parsed with Gson into the
 * same response type and stamped with Constant.failureCode. A transport failure, or an exception
 * while handling the reply, yields an object built from the failure code alone. The status code,
 * not the mere presence of a value, therefore marks the outcome.
 */
package com.zallafen.card.holder.datasource

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.network.APIinterface
import com.zallafen.card.holder.ui.categories.datamodel.InsertCatData
import com.zallafen.card.holder.ui.categories.datamodel.InsertCatDataModel
import com.zallafen.card.holder.ui.editprofile.datamodel.UpdateDataModel
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingData
import com.zallafen.card.holder.ui.home.datamodel.AllVisitingDataModel
import com.zallafen.card.holder.ui.home.datamodel.CardClass
import com.zallafen.card.holder.ui.home.datamodel.DeviceStatusData
import com.zallafen.card.holder.ui.home.datamodel.DeviceStatusDataModel
import com.zallafen.card.holder.ui.home.datamodel.InsertCardDataModel
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.splash.datamodel.AdsIdDataResponse

import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state apart from the injected APIinterface, and every call creates its own LiveData, so
 * two calls to the same method never share a result.
 */
class  CommonRepository(private val apiInterface: APIinterface) {
    /**
     * Sends the category fields as separate string arguments. CategoryName and CategoryColor are
     * force-unwrapped, so a null in either throws in the caller before anything is enqueued. The
     * other three go through toString(), where a null value would be sent as the text "null".
     */
    fun insertCategory(insertCatDataModel: InsertCatDataModel): MutableLiveData<InsertCatData> {

        val insertCatMutableLiveData = MutableLiveData<InsertCatData>()

        Debug.e("New ClassS:::  " + Gson().toJson(insertCatDataModel))
        apiInterface.insertCategory(
            insertCatDataModel.UserId.toString(), insertCatDataModel.CategoryName!!, insertCatDataModel.CategorySyncCode.toString(),
            insertCatDataModel.CategoryId.toString(),insertCatDataModel.CategoryColor!!
        )
            .enqueue(object : Callback<InsertCatData> {
                // Retrofit routes transport problems here instead of to onResponse, such as no
                // connection, a timeout or a reply it could not convert, so there is no server
                // data to keep.
                override fun onFailure(call: Call<InsertCatData>, t: Throwable) {
                    Debug.e("Fail::::::: " + t)
                    // Assigning value rather than calling postValue is only allowed on the main
                    // thread, so this relies on Retrofit delivering its callbacks there.
                    insertCatMutableLiveData.value = InsertCatData(Constant.failureCode)
                }

                override fun onResponse(call: Call<InsertCatData>, response: Response<InsertCatData>) {
                    try {
                        // isSuccessful means an HTTP code from 200 to 299; any other code, such as
                        // 400 or 500, takes the error-body branch below.
                        if (response.isSuccessful) {
                            val insertCatData = response.body()!!
                            // statusCode is set after Gson has parsed the body, so whatever the
                            // parser put in that field is replaced.
                            insertCatData.statusCode = Constant.successCode
                            insertCatMutableLiveData.value = insertCatData
                            Debug.e("getUser Success insercatdata", "" + Gson().toJson(insertCatData))
                        } else {
                            try {
                                // An OkHttp response body can be consumed only once, so it is read
                                // fully into a string here and the reader is closed by use.
                                val errorString = response.errorBody()!!.source().inputStream().bufferedReader().use { it.readText() }
                                Debug.e("getUser Fail insercatdata", errorString)
                                // Passing the text through JSONObject first makes anything that is
                                // not a JSON object, such as an HTML error page or an empty body,
                                // throw before Gson sees it, which sends control to the fallback
                                // in the catch below.
                                val model = Gson().fromJson<InsertCatData>(
                                    JSONObject(errorString).toString(),
                                    object : TypeToken<InsertCatData>() {}.type
                                )
                                // The parsed error object keeps whatever fields the server sent;
                                // only statusCode is forced to the failure code.
                                model.statusCode = Constant.failureCode
                                insertCatMutableLiveData.value = model
                            } catch (e: Exception) {
                                e.printStackTrace()
                                insertCatMutableLiveData.value = InsertCatData(Constant.failureCode)
                            }
                        }
                    } catch (e: Exception) {
                        // This catch also covers an exception raised after value was already set,
                        // for example while logging, in which case observers receive a success
                        // value and then a failure value.
                        Debug.e("Error " + e)
                        e.printStackTrace()
                        insertCatMutableLiveData.value = InsertCatData(Constant.failureCode)
                    }
                }

            })
        // Returned before the request finishes, so value is still null here; callers must observe
        // it rather than read it right away.
        return insertCatMutableLiveData
    }

    fun insertCard(insertCardDataModel: InsertCardDataModel):  MutableLiveData<CardClass> {
        val insertCardMutableLiveData =  MutableLiveData<CardClass>()

        return insertCardMutableLiveData
    }

    /**
     * Sends the device token together with the user id as text. DeviceToken is force-unwrapped, so
     * a null token throws in the caller and nothing is enqueued. The reply handling follows
     * insertCategory step for step.
     */
    fun getDeviceStatus(deviceStatusDataModel: DeviceStatusDataModel): MutableLiveData<DeviceStatusData> {
        val deviceStatusMutableLiveData = MutableLiveData<DeviceStatusData>()
        apiInterface.getDeviceStatus(deviceStatusDataModel.DeviceToken!!,deviceStatusDataModel.UserId.toString()).enqueue(object : Callback<DeviceStatusData> {
            override fun onFailure(call: Call<DeviceStatusData>, t: Throwable) {
                Debug.e("GetDevice:::: Null:: " + t)
                deviceStatusMutableLiveData.value = DeviceStatusData(Constant.failureCode)
            }
            override fun onResponse(call: Call<DeviceStatusData>, response: Response<DeviceStatusData>) {
                try {
                    if (response.isSuccessful) {
                        val deviceStatusData = response.body()!!
                        deviceStatusData.statusCode = Constant.successCode
                        deviceStatusMutableLiveData.value = deviceStatusData
                        Debug.e("getUser Success devicedata", "" + Gson().toJson(deviceStatusData))
                    } else {
                        try {
                            val errorString = response.errorBody()!!.source().inputStream().bufferedReader().use { it.readText() }
                            Debug.e("getUser Fail devicedata", errorString)
                            val model = Gson().fromJson<DeviceStatusData>(
                                JSONObject(errorString).toString(),
                                object : TypeToken<DeviceStatusData>() {}.type
                            )
                            // Same rule as the other calls: a parsed error body is delivered, but
                            // always with the failure code.
                            model.statusCode = Constant.failureCode
                            deviceStatusMutableLiveData.value = model
                        } catch (e: Exception) {
                            e.printStackTrace()
                            deviceStatusMutableLiveData.value = DeviceStatusData(Constant.failureCode)
                        }
                    }
                } catch (e: Exception) {
                    Debug.e("Error " + e)
                    e.printStackTrace()
                    deviceStatusMutableLiveData.value = DeviceStatusData(Constant.failureCode)
                }
            }

        })
        return deviceStatusMutableLiveData
    }

    /**
     * Sends only the user id, converted to text. The handling matches the other calls, except that
     * onFailure logs nothing before reporting failure.
     */
    fun getAllVisitingData(allVisitingDataModel: AllVisitingDataModel): MutableLiveData<AllVisitingData> {
        val allVisitingMutableLiveData = MutableLiveData<AllVisitingData>()
        apiInterface.getAllVisitingData(allVisitingDataModel.UserId.toString()).enqueue(object : Callback<AllVisitingData> {
            override fun onFailure(call: Call<AllVisitingData>, t: Throwable) {
                allVisitingMutableLiveData.value = AllVisitingData(Constant.failureCode)
            }

            override fun onResponse(call: Call<AllVisitingData>, response: Response<AllVisitingData>) {
                try {
                    if (response.isSuccessful) {
                        val allVisitingData = response.body()!!
                        allVisitingData.statusCode = Constant.successCode
                        allVisitingMutableLiveData.value = allVisitingData
                        Debug.e("getUser Success insercatdata", "" + Gson().toJson(allVisitingData))
                    } else {
                        try {
                            val errorString = response.errorBody()!!.source().inputStream().bufferedReader().use { it.readText() }
                            Debug.e("getUser Fail insercatdata", errorString)

                            val model = Gson().fromJson<AllVisitingData>(
                                JSONObject(errorString).toString(),
                                object : TypeToken<AllVisitingData>() {}.type
                            )
                            model.statusCode = Constant.failureCode
                            allVisitingMutableLiveData.value = model
                        } catch (e: Exception) {
                            e.printStackTrace()
                            allVisitingMutableLiveData.value = AllVisitingData(Constant.failureCode)
                        }
                    }
                } catch (e: Exception) {
                    Debug.e("Error " + e)
                    e.printStackTrace()
                    allVisitingMutableLiveData.value = AllVisitingData(Constant.failureCode)
                }
            }

        })
        return allVisitingMutableLiveData
    }

    /**
     * Builds a multipart form: the text fields become RequestBody parts keyed by their form names
     * in the map. All three values are force-unwrapped, so a null in any of them throws here,
     * synchronously, and no request is made.
     */
    fun updateProfile(updateDataModel: UpdateDataModel): MutableLiveData<ProfileData> {
        val updateMutableLiveData = MutableLiveData<ProfileData>()

        val map: MutableMap<String, RequestBody> = HashMap()
        map["UserId"] = Utils.toRequestBody(updateDataModel.UserId!!)
        map["user_name"] = Utils.toRequestBody(updateDataModel.user_name!!)
        map["user_mobile"] = Utils.toRequestBody(updateDataModel.user_mobile!!)

        // Stays null unless an existing image file is given, and in that case it is passed on as
        // null to the API call.
        var fileToUpload: MultipartBody.Part? = null

        if (updateDataModel.user_image != null) {
            val file = updateDataModel.user_image

            // The property is read into a local, and that local needs its own null check before
            // the compiler treats it as non-null.
            if (file != null) {
                // A file path that does not exist on disk is skipped without error, so the profile
                // is sent without an image rather than failing.
                if (file.exists()){
                    val imagepath: String = file.absolutePath
                    val mimeType = Utils.getMimeType(imagepath)

                    // If getMimeType returns null, the concatenation yields the text "null".
                    // MediaType.parse rejects that because it has no slash, so the part is built
                    // without a content type.
                    val requestBody: RequestBody = RequestBody.create(MediaType.parse("" + mimeType), file)
                    // The part is named user_image and carries the file's own name as its
                    // filename.
                    fileToUpload = MultipartBody.Part.createFormData("user_image", file.name, requestBody)
                }
            }

        }

        apiInterface.updateProfile(map, fileToUpload).enqueue(object : Callback<ProfileData> {
            override fun onFailure(call: Call<ProfileData>, t: Throwable) {
                updateMutableLiveData.value = ProfileData(Constant.failureCode)
            }

            override fun onResponse(
                call: Call<ProfileData>, response: Response<ProfileData>
            ) {
                try {
                    // As for the other calls, an empty successful body makes this throw, and the
                    // outer catch reports it as a failure.
                    if (response.isSuccessful) {
                        val responseBody = response.body()!!
                        Debug.e("saveProfile Res", "" + Gson().toJson(responseBody))
                        responseBody.statusCode = Constant.successCode
                        updateMutableLiveData.value = responseBody

                    } else {
                        try {
                            val errorString = response.errorBody()!!.source().inputStream().bufferedReader().use { it.readText() }
                            Debug.e("saveProfile Res", errorString)
                            val model = Gson().fromJson<ProfileData>(
                                JSONObject(errorString).toString(),
                                object : TypeToken<ProfileData>() {}.type
                            )
                            model.statusCode = Constant.failureCode
                            updateMutableLiveData.value = model
                        } catch (e: Exception) {
                            e.printStackTrace()
                            updateMutableLiveData.value = ProfileData(Constant.failureCode)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    updateMutableLiveData.value = ProfileData(Constant.failureCode)
                }

            }
        })
        return updateMutableLiveData
    }

    /**
     * Takes no input. The endpoint answers with a list, but only its first element is published,
     * so any further elements are dropped.
     */
    fun getAdsId(): MutableLiveData<AdsIdDataResponse> {
        val getAdsIdMutableLiveData = MutableLiveData<AdsIdDataResponse>()
        apiInterface.getAdvertisementID().enqueue(object : Callback<ArrayList<AdsIdDataResponse>> {
            override fun onFailure(call: Call<ArrayList<AdsIdDataResponse>>, t: Throwable) {
                Debug.e("Faile For Visiting::::::   " + t)
                // A transport failure publishes an object built from the failure code alone, the
                // same as the other calls.
                getAdsIdMutableLiveData.value = AdsIdDataResponse(Constant.failureCode)
            }

            override fun onResponse(call: Call<ArrayList<AdsIdDataResponse>>, response: Response<ArrayList<AdsIdDataResponse>>) {
                try {
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        // An empty list makes get(0) throw, and the outer catch reports that as a
                        // failure.
                        data.get(0).statusCode = Constant.successCode
                        getAdsIdMutableLiveData.value = data.get(0)
                    } else {
                        try {
                            val errorString = response.errorBody()!!.source().inputStream().bufferedReader().use { it.readText() }
                            // The error body is parsed as a single object, not as a list. An error
                            // body shaped like a JSON array therefore makes JSONObject throw, and
                            // the bare failure object below is used instead.
                            val model = Gson().fromJson<AdsIdDataResponse>(
                                JSONObject(errorString).toString(),
                                object : TypeToken<AdsIdDataResponse>() {}.type
                            )
                            model.statusCode = Constant.failureCode
                            getAdsIdMutableLiveData.value = model
                        } catch (e: Exception) {
                            e.printStackTrace()
                            getAdsIdMutableLiveData.value = AdsIdDataResponse(Constant.failureCode)
                        }
                    }
                } catch (e: Exception) {

                    // Unlike the outer catch blocks of the other methods, this one prints no stack
                    // trace; it only logs the exception and reports failure.
                    Debug.e("ElsE::::Eror:: " + e)
                    getAdsIdMutableLiveData.value = AdsIdDataResponse(Constant.failureCode)
                }

            }
        })
        // Like the other methods, this returns before the reply arrives, so observers see either
        // the first list element or a failure object later.
        return getAdsIdMutableLiveData
    }
}
