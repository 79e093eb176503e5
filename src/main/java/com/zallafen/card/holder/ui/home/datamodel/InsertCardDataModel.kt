/*
 * Carries one card's fields for an insert: insertCard builds an APIinterface from APIClient's
 * Retrofit for the context, wraps it in a CommonRepository and passes this object to it, returning
 * its LiveData of CardClass.
 */
package com.zallafen.card.holder.ui.home.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

class InsertCardDataModel
{
    var CardId:Int?=0
    var CardName:String?=""
    var ContactNo:String?=""
    var Note:String=""
    var CardFrontImgUrl:String=""
    var CardBackImgUrl:String=""
    // The category id is held as a String here, while RecentCardClass and SyncChildClass hold it
    // as Int.
    var CardCategoryId:String=""
    var CardCreatedDate:String=""
    var CardSyncCode:Int?=0

    fun insertCard(context: Context): MutableLiveData<CardClass> {
        val apiService: APIinterface = APIClient.newRequestRetrofit(context).create(
            APIinterface::class.java)
        val repository = CommonRepository(apiService)
        return repository.insertCard(this)
    }

}
