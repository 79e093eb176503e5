/*
 * Carries the user id, name, mobile number and optional image file for a profile update.
 * updateProfile sends the model through CommonRepository and returns LiveData that is later given
 * the resulting ProfileData.
 */
package com.zallafen.card.holder.ui.editprofile.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.CommonRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData

import java.io.File
import java.io.IOException

class UpdateDataModel {

    var UserId: String? = ""

    var user_name: String? = ""

    var user_mobile: String? = ""

    /**
     * Null means no new image is attached; the other fields default to empty strings.
     */
    var user_image: File? = null;


    @Throws(IOException::class)
    fun updateProfile(context: Context): MutableLiveData<ProfileData> {
        val apiService = APIClient.newRequestRetrofit(context).create(APIinterface::class.java)
        val commonRepository = CommonRepository(apiService)
        // A fresh Retrofit service and repository are created for each update. The model passes
        // itself, so set the fields before calling.
        return commonRepository.updateProfile(this)
    }

}
