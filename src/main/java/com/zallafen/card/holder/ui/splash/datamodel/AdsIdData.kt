/*
 * Builds a CommonRepository over the APIinterface service created by APIClient.benzatineInfotech
 * and returns the LiveData its getAdsId call gives back.
 */
package com.zallafen.card.holder.ui.splash.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

class AdsIdData {

    public fun  getAdId(context: Context):MutableLiveData<AdsIdDataResponse>{
        val apiInterface = APIClient.benzatineInfotech(context).create(APIinterface::class.java)
        val commonRepository = CommonRepository(apiInterface)

        return commonRepository.getAdsId()
    }
}
