/*
 * Registration request: the caller fills the email, name, mobile, FBId, image URL and device
 * fields, then userRegister builds an APIinterface from APIClient's Retrofit, wraps it in a
 * UserRepository and passes this object to it, returning LiveData of SignUpdata.
 */
package com.zallafen.card.holder.ui.home.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.UserRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

class SignUpDataModel
{
    var EmailId:String=""
    var user_name:String=""
    var user_mobile:String=""
    var FBId:String=""
    var image_url:String=""
    var DeviceToken:String=""
    var DeviceType:String=""

    fun userRegister(context: Context): MutableLiveData<SignUpdata> {
        val apiService: APIinterface = APIClient.newRequestRetrofit(context).create(
            APIinterface::class.java)
        val repository = UserRepository(apiService)
        return repository.userRegister(this)
    }

}
