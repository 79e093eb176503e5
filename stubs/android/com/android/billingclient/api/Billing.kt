/*
 * Stand-in for Google Play Billing 3.x (com.android.billingclient:billing), whose API the app
 * calls but which is not served at that version. Only the members the app calls. Its store holds
 * the app's two subscriptions and no purchase: it answers unpaid, and a purchase flow cannot be
 * paid. Only a test's own call to StandInStore.recordPurchase makes it report a purchase.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap

/** The store behind the stand-in, one per application: its catalogue and what has been bought. */
object StandInStore {
    private val catalogue = linkedMapOf("monthly_sub" to "$1.99", "yearly_sub" to "$14.99")
    private val purchases = WeakHashMap<Context, MutableList<Purchase>>()

    /** A test's own call: records that this app's user has bought [sku]. */
    @JvmStatic
    fun recordPurchase(context: Context, sku: String) {
        purchasesOf(context).add(Purchase(sku, Purchase.PurchaseState.PURCHASED))
    }

    internal fun purchasesOf(context: Context) = purchases.getOrPut(context.applicationContext) { mutableListOf() }

    internal fun details(skus: List<String>) = skus.filter { it in catalogue }.map { SkuDetails(it, catalogue.getValue(it)) }
}

class BillingResult(val responseCode: Int)

class Purchase(val sku: String, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(val responseCode: Int, val purchasesList: List<Purchase>?)
}

class SkuDetails(val sku: String, val price: String) {
    val originalPrice: String get() = price
}

class SkuDetailsParams private constructor(val skus: List<String>, val type: String) {
    class Builder {
        private var skus: List<String> = emptyList()
        /**
         * Subscriptions unless set; Play Billing's build() throws IllegalArgumentException when no
         * type was set.
         */
        private var type = BillingClient.SkuType.SUBS

        fun setSkusList(skusList: List<String>): Builder {
            skus = ArrayList(skusList)
            return this
        }

        fun setType(type: String): Builder {
            this.type = type
            return this
        }

        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder {
            this.skuDetails = skuDetails
            return this
        }

        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val context: Context, private val listener: PurchasesUpdatedListener?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    object SkuType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun enablePendingPurchases() = this

        /**
         * This builds without a listener and without enablePendingPurchases; Play Billing's
         * build() throws IllegalArgumentException for either.
         */
        fun build() = BillingClient(context, listener)
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        mainHandler.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** The store holds subscriptions only. */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResponseCode.OK, if (skuType == SkuType.SUBS) ArrayList(StandInStore.purchasesOf(context)) else emptyList())

    fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        mainHandler.post {
            responseListener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), StandInStore.details(params.skus).toMutableList())
        }
    }

    /** Nothing can be paid here: an owned subscription is reported as owned, any other as unavailable. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val owned = StandInStore.purchasesOf(context).any { it.sku == params.skuDetails?.sku }
        val result = BillingResult(if (owned) BillingResponseCode.ITEM_ALREADY_OWNED else BillingResponseCode.BILLING_UNAVAILABLE)
        mainHandler.post { listener?.onPurchasesUpdated(result, null) }
        return result
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
