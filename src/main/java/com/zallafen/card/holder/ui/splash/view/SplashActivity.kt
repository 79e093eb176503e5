/*
 * Splash screen that picks, per launch, whether to try an interstitial ad before opening
 * HomeActivity. onCreate checks connectivity, then successCall reads launch preferences and either
 * goes home after 1 s or calls checkAd to load and show a Google or Facebook ad. Ad failure, close
 * and next-screen callbacks all call startNextActivity(0), and a 10 s fallback does the same
 * unless onLoaded fired.
 */
package com.zallafen.card.holder.ui.splash.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log

import androidx.databinding.DataBindingUtil

import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.view.BaseActivity
import com.zallafen.card.holder.databinding.ActivitySplashBinding
import com.zallafen.card.holder.interfaces.AdsCallback
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.ui.home.view.HomeActivity

class SplashActivity : BaseActivity(), CallbackListener ,AdsCallback {
     /**
      * Set only by onLoaded; once true, the fallback runnable leaves navigation to the ad
      * callbacks.
      */
     private var isLoaded: Boolean = false
     internal lateinit var binding: ActivitySplashBinding
    internal var TAG = "SplashActivity"
    internal var handler: Handler = android.os.Handler()
    // Fallback: moves on to the next screen if no ad has loaded in time
    private val myRunnable = Runnable {
        // Offline at the 10 s mark means no navigation here, so only a later networkCheck can move
        // on.
        if (Utils.isInternetConnected(this)) {
          Log.e(TAG,"myRunnable:::::: ")
          if(!isLoaded){
              startNextActivity(0L)
          }
        }  }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        Utils.getHashKey()
        networkCheck()
        // Scheduled whichever branch networkCheck took, so any launch still reaches HomeActivity
        // by about 10 s unless an ad reported loading.
        handler.postDelayed(myRunnable, 10000)
    }
    fun networkCheck() {
        if (Utils.isInternetConnected(activity)) {
            successCall()
        } else {
            openInternetDialog(this, true)
        }
    }
    private fun successCall() {
          // Example: the first launch sets the flag and count 2 and skips ads; the next sees 2 and
          // calls checkAd, which resets the count to 1 after 3 s; the third sees 1, sets 2 and
          // skips again, so ads are tried every other launch.
          if(!Utils.getPref(this,"is_first_time",false)){
            Utils.setPref(this,"is_first_time",true)
            startNextActivity(1000)
              Utils.setPref(this, Constant.SPLASH_SCREEN_COUNT,2)

        }else if(Utils.getPref(this, Constant.SPLASH_SCREEN_COUNT,1)==1) {
              Utils.setPref(this, Constant.SPLASH_SCREEN_COUNT,2)
              startNextActivity(1000)

          }
        else{
                checkAd()
          }



    }

    private fun checkAd() {
        // Any status other than exactly Enable goes home and leaves the count at 2, so every later
        // launch returns here.
        if(Utils.getPref(this, Constant.STATUS_ENABLE_DISABLE,"")=="Enable"){
            Log.e("TAG", "checkAd:L::::IFF:: "+Utils.getPref(this, Constant.AD_TYPE_FB_GOOGLE,""))
            if (Utils.getPref(this, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_GOOGLE) {

                Utils.GooglebeforloadAd(this)
            }
            else if ( Utils.getPref(this, Constant.AD_TYPE_FB_GOOGLE, "") == Constant.AD_FACEBOOK){

                Utils.FacebookbeforeloadFullAd(this)
            }
            if(Utils.getPref(this, Constant.STATUS_ENABLE_DISABLE,"")=="Enable"){
                // Waits 3 s after the load call, then re-reads the type; an unrecognised type goes
                // home at once.
                Handler().postDelayed({
                    val type = Utils.getPref(this, Constant.AD_TYPE_FB_GOOGLE, "")
                    if (type == Constant.AD_GOOGLE) {
                          Utils.showInterstitialAdsGoogle(this,this)
                    }
                    else if (type == Constant.AD_FACEBOOK) {

                          Utils.showInterstitialAdsFacebook(this,this)
                    }
                    else {
                          startNextActivity(0L)
                    }
                              Utils.setPref(this, Constant.SPLASH_SCREEN_COUNT,1)

                },3000)
            }else{
                      startNextActivity(1000L)
            }

        }else{
                startNextActivity(1000)
        }
 }

     /**
      * Sleeps on a background thread, then starts HomeActivity and finishes this screen on the UI
      * thread. Several callers can each start one; only the first opens HomeActivity, as the
      * later ones find this screen finishing.
      */
     fun startNextActivity(time: Long) {
        try {
            val background = Thread {
                // Here this is the activity, so concurrent calls sleep in turn: a 1000 ms call
                // followed by a 0 ms call holds the second until the first has slept.
                synchronized(this) {
                    Thread.sleep(time)
                    runOnUiThread {
                        if (isFinishing) return@runOnUiThread
                        val intent = Intent(activity, HomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }
            background.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reruns the connectivity check and, when online, the whole launch-count logic.
     */
    override fun onRetry() {
        networkCheck()
    }

    override fun onCancel() {

    }

    override fun onSuccess() {
    }

    override fun adLoadingFailed() {
        startNextActivity(0L)
    }

    override fun adClose() {
        startNextActivity(0L)
    }

    override fun startNextScreen() {
        startNextActivity(0L)
    }

    override fun onLoaded() {
        Log.e(TAG, "onLoaded::::AD ")
        isLoaded = true

    }

    override fun onStop() {
        super.onStop()
        Log.e(TAG, "onStop:myRunnable:::::: ")
        // Removing the fallback stops it firing after HomeActivity has covered this screen.
        handler.removeCallbacks(myRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(TAG, "onDestroy:myRunnable::::  ")
        handler.removeCallbacks(myRunnable)
    }


    }
