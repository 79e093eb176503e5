package com.zallafen.card.holder.ui.profile.datamodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.zallafen.card.holder.datasource.UserRepository
import com.zallafen.card.holder.network.APIClient
import com.zallafen.card.holder.network.APIinterface

/**
 * Fetches one user's profile by id; the answer arrives through the returned LiveData.
 */
class ProfileDataModel {

    var id: String = ""

    // Set id first; a new service and repository are built on every call.
    fun getProfileData(context: Context): MutableLiveData<ProfileData> {
        val apiService: APIinterface = APIClient.newRequestRetrofit(context).create(
            APIinterface::class.java)
        val repository = UserRepository(apiService)
        return repository.getProfileData(id)
    }
}
