/*
 * Stand-in for Google AdMob (play-services-ads 20+), whose API the app calls but which is not
 * served at that version. Only the members the app calls. No ad ever fills: every banner load
 * reports a LoadAdError on the main thread, as a real SDK does when nothing is available.
 */
package com.google.android.gms.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    companion object {
        const val ERROR_CODE_NO_FILL = 3

        /** Reports "no fill" to [report] on the main thread. */
        fun postNoFill(report: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { report(LoadAdError(ERROR_CODE_NO_FILL, "No fill.")) }
        }
    }
}

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}

class AdRequest private constructor(val networkExtras: Map<Class<*>, Bundle>) {
    class Builder {
        private val extras = HashMap<Class<*>, Bundle>()

        fun addNetworkExtrasBundle(adapter: Class<*>, bundle: Bundle): Builder {
            extras[adapter] = bundle
            return this
        }

        fun build() = AdRequest(extras)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adListener: AdListener? = null
    private var size: AdSize? = null
    private var unitId: String? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun setAdUnitId(unitId: String?) {
        this.unitId = unitId
    }

    /** The listener is read when the result arrives, so one set after this call still hears it. */
    fun loadAd(request: AdRequest) {
        // Unset size or unit id is accepted here; the SDK throws IllegalStateException for either.
        LoadAdError.postNoFill { adListener?.onAdFailedToLoad(it) }
    }
}
