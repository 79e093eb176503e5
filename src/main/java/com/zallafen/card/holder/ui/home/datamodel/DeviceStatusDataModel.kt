/*
 * The caller sets UserId and DeviceToken, then getDeviceStatus builds an APIinterface from
 * APIClient's Retrofit for the context, wraps it in a CommonRepository and passes this object to
 * it, returning that repository's LiveData of DeviceStatusData.
 */
package com.zallafen.card.holder.ui.home.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

class DeviceStatusDataModel
{
    var UserId: Int? = 0
    var DeviceToken: String = ""

    fun getDeviceStatus(context: Context): MutableLiveData<DeviceStatusData> {
        val apiService: APIinterface = APIClient.newRequestRetrofit(context).create(
            APIinterface::class.java)
        val repository = CommonRepository(apiService)
        return repository.getDeviceStatus(this)
    }

}
