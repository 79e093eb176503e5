package com.zallafen.card.holder.network

import android.content.Context

import androidx.core.content.ContextCompat

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Utils

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Both base URLs come from the prefs "base_url" and "ads_base_url", falling back to the string
 * settings of the same names. Callbacks run on the main thread, where the repositories set their
 * LiveData values.
 */
object APIClient {

    /**
     * The !! throws if getPref returns null. A new Retrofit is built on each call, so a changed
     * pref takes effect on the next one.
     */
    fun newRequestRetrofit(context: Context): Retrofit =
        build(context, Utils.getPref(context, "base_url", context.getString(R.string.base_url))!!)

    fun benzatineInfotech(context: Context): Retrofit =
        build(context, Utils.getPref(context, "ads_base_url", context.getString(R.string.ads_base_url))!!)

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so both settings must end with
     * one.
     */
    private fun build(context: Context, baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor(ContextCompat.getMainExecutor(context))
        .build()
}
