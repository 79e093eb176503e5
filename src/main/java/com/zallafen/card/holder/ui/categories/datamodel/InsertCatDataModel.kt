/*
 * Collects the fields of a category to insert and sends them through CommonRepository. Callers set
 * the fields first and then call insertCategory, which gives back LiveData that later carries the
 * parsed InsertCatData.
 */
package com.zallafen.card.holder.ui.categories.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

import java.io.IOException

class InsertCatDataModel {

    var CategoryName: String? = ""

    var CategoryColor: String? = ""

    var UserId: Int? = 0

    var CategorySyncCode: Int? = 0

    var CategoryId: Int? = 0

    var CategoryUpdatedDate: String? = ""

    @Throws(IOException::class)
    fun insertCategory(context: Context): MutableLiveData<InsertCatData> {
        // A new Retrofit service and repository are built on every call; nothing here is kept
        // between calls.
        val apiService = APIClient.newRequestRetrofit(context).create(APIinterface::class.java)
        val commonRepository = CommonRepository(apiService)

        // The model passes itself, so the repository sees whatever the fields hold at this moment.
        return commonRepository.insertCategory(this)
    }
}
