/*
 * Wraps a Retrofit API interface and turns two asynchronous calls, a profile lookup and a user
 * registration, into LiveData that callers observe. Each method creates a fresh MutableLiveData,
 * enqueues its call and returns at once, so the result arrives later through the Retrofit
 * callback. In every outcome the callback handles (success, an HTTP error with a JSON body, an
 * unreadable error body or a transport failure), it stores a value whose statusCode is set to
 * Constant.successCode or Constant.failureCode. Observers should branch on that field rather than
 * on which path produced the object.
 */
package com.zallafen.card.holder.datasource

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.network.APIinterface
import com.zallafen.card.holder.ui.home.datamodel.SignUpDataModel
import com.zallafen.card.holder.ui.home.datamodel.SignUpdata
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository (apiInterface: APIinterface){

    /**
     * Nullable and reassignable even though the constructor requires a value; both methods
     * dereference it with !!, so setting it to null makes the next call throw.
     */
    var apiInterface: APIinterface? = apiInterface

    /**
     * Fetches the profile details for the given id
     */
    fun getProfileData(id: String): MutableLiveData<ProfileData> {
        // A new instance per call, so every caller observes only its own request; its value stays
        // null until a callback runs.
        val mutableLiveData = MutableLiveData<ProfileData>()
        apiInterface!!.getProfileDetail(id)
                .enqueue(object : Callback<ProfileData> {
                    override fun onResponse(call: Call<ProfileData>, response: Response<ProfileData>) {
                        try {
                            if (response.isSuccessful) {
                                // A successful response with no body, such as an HTTP 204, makes
                                // !! throw, and the outer catch then stores a failure object.
                                var res: ProfileData = response.body()!!
                                res.statusCode = Constant.successCode
                                mutableLiveData.value = res
                                Debug.e("getUser Success prodifle", Gson().toJson(res))

                            } else {

                                try {
                                    // Reads the whole error body as UTF-8 text; use closes the
                                    // reader even when reading fails, and a null errorBody throws
                                    // into the inner catch.
                                    val reader = BufferedReader(InputStreamReader(response.errorBody()!!.source().inputStream(), "UTF-8"))
                                    val errorString: String = reader.use { it.readText() }

                                    Debug.e("getUser Fail prodifle", errorString)
                                    // Parsing into JSONObject rejects text that is not a JSON
                                    // object; for example, an HTML error page throws here and
                                    // yields ProfileData(Constant.failureCode) from the catch
                                    // below.
                                    val jsonObjectAsString = JSONObject(errorString).toString()
                                    val gson = Gson()
                                    val type = object : TypeToken<ProfileData>() {}.type
                                    val errorResponse: ProfileData? = gson.fromJson<ProfileData>(jsonObjectAsString, type)


                                    // Keeps whatever fields the server sent in its error JSON but
                                    // forces statusCode to the failure code, whatever value the
                                    // body carried.
                                    errorResponse?.statusCode = Constant.failureCode
                                    mutableLiveData.value = errorResponse
                                } catch (e: Exception) {
                                    e.printStackTrace()

                                    mutableLiveData.value = ProfileData(Constant.failureCode)

                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()

                            mutableLiveData.value = ProfileData(Constant.failureCode)

                        }
                    }

                    // Called when no HTTP response was received, for example on a network error or
                    // cancellation; the requested id is included in the log.
                    override fun onFailure(call: Call<ProfileData>, t: Throwable) {
                        Debug.e("Fail:::::::::Profile:::  "+ id +"  "+t)

                        mutableLiveData.value = ProfileData(Constant.failureCode)
                    }

                })



        return mutableLiveData
    }


    /**
     * Registers a user by sending seven fields of the model as separate API parameters, with the
     * same response handling as getProfileData.
     */
    fun userRegister(signUpDataModel: SignUpDataModel): MutableLiveData<SignUpdata> {
        val mutableLiveData = MutableLiveData<SignUpdata>()
        Log.e("TAG", "userRegister::::::API INTERFACE :::  "+ signUpDataModel.EmailId +"  "+Gson().toJson(signUpDataModel))
        // Every field is forced non-null here, so a model with any null field throws
        // NullPointerException straight to the caller, before a request is sent or a LiveData is
        // returned.
        val email = signUpDataModel.EmailId!!
        val fbId  = signUpDataModel.FBId!!
        val deviceToken = signUpDataModel.DeviceToken!!
        val deviceType = signUpDataModel.DeviceType!!
        val userName = signUpDataModel.user_name!!
        val userMobile = signUpDataModel.user_mobile!!
        val imageUrl = signUpDataModel.image_url!!
        apiInterface!!.userRegister(email, fbId, deviceToken, deviceType, userName, userMobile, imageUrl)
            .enqueue(object : Callback<SignUpdata> {
                override fun onResponse(call: Call<SignUpdata>, response: Response<SignUpdata>) {
                    try {
                        if (response.isSuccessful) {
                            var res: SignUpdata = response.body()!!
                            res.statusCode = Constant.successCode
                            mutableLiveData.value = res
                            Debug.e("getUser Success", Gson().toJson(res))
                            Log.e("TAG", "onResponse::::Success User:::  "+Gson().toJson(res))


                        } else {

                            try {
                                val reader = BufferedReader(InputStreamReader(response.errorBody()!!.source().inputStream(), "UTF-8"))
                                val errorString: String = reader.use { it.readText() }

                                Debug.e("getUser Fail", errorString)
                                val jsonObjectAsString = JSONObject(errorString).toString()
                                val gson = Gson()
                                val type = object : TypeToken<SignUpdata>() {}.type
                                val errorResponse: SignUpdata? = gson.fromJson<SignUpdata>(jsonObjectAsString, type)


                                errorResponse?.statusCode = Constant.failureCode
                                mutableLiveData.value = errorResponse
                            } catch (e: Exception) {
                                e.printStackTrace()

                                mutableLiveData.value = SignUpdata(Constant.failureCode)

                            }
                        }

                    } catch (e: Exception) {
                        // Also reached when a successful response has a null body, which turns
                        // that case into a failure result.
                        Debug.e("Error " + e)
                        e.printStackTrace()

                        mutableLiveData.value = SignUpdata(Constant.failureCode)

                    }
                }

                override fun onFailure(call: Call<SignUpdata>, t: Throwable) {
                    Debug.e("Nullll:: $t")

                    mutableLiveData.value = SignUpdata(Constant.failureCode)
                }

            })



        // Returned before the request finishes; observers receive the SignUpdata later, when one
        // of the callbacks sets it.
        return mutableLiveData
    }
}
