/*
 * Fetches the saved cards by building a Retrofit service through APIClient and wrapping it in
 * CommonRepository. It passes this model to the repository and returns the LiveData that the
 * repository gives back.
 */
package com.zallafen.card.holder.ui.home.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

import java.io.IOException

class AllVisitingDataModel {

    /**
     * Starts at 0 and should be set before the call, because the whole model is handed to the
     * repository.
     */
    var UserId: Int = 0

    @Throws(IOException::class)
    fun getAllVisitingData(context: Context): MutableLiveData<AllVisitingData> {
        val mService: APIinterface =
            APIClient.newRequestRetrofit(context).create(APIinterface::class.java)
        val commonRepository = CommonRepository(mService)
        return commonRepository.getAllVisitingData(this)
    }
}
