/*
 * Posts one app notification each time the service receives an intent, running on the
 * IntentService worker thread rather than the main thread. Each run makes sure the high-importance
 * channel exists on Android O and later, builds the notification on that same channel id, and
 * attaches a PendingIntent that opens HomeActivity. Because the notification id is constant, a new
 * post replaces any earlier one still showing.
 */
package com.zallafen.card.holder.notification

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.zallafen.card.holder.R
import com.zallafen.card.holder.ui.home.view.HomeActivity

class NotificationService : IntentService("NotificationService") {

    companion object {
        private const val NOTIFICATION_ID = 1
    }

    /**
     * The incoming intent is never read, so every start produces the same notification content.
     */
    override fun onHandleIntent(intent: Intent?) {

        val context: Context = this@NotificationService.applicationContext
        val mNotificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val resultIntent = Intent(context, HomeActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // FLAG_CANCEL_CURRENT drops any existing matching PendingIntent and creates a new one;
        // with FLAG_ACTIVITY_CLEAR_TOP, activities above an existing HomeActivity are finished
        // when the notification is tapped.
        val pendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        try {
            val name = context.getResources().getString(R.string.app_name)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channel creation sits inside try, so a failure is only logged and the
                // notification is still built; creating an existing channel id again does not add
                // a duplicate.
                val mChannel = NotificationChannel("11111", name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.setDescription("Application_name Alert")
                mChannel.enableVibration(true)
                mNotificationManager.createNotificationChannel(mChannel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        // This channel id must match the one created above on Android O and later; older versions
        // ignore it.
        val mBuilder = NotificationCompat.Builder(this, "11111")

        if (Build.VERSION.SDK_INT >= 21) {
            // setSmallIcon returns the builder, so this assignment sets its accent color, only on
            // API 21 and later.
            mBuilder.setSmallIcon(R.mipmap.ic_launcher).color = context.getResources().getColor(R.color.primary)
        } else {
            mBuilder.setSmallIcon(R.mipmap.ic_launcher)
        }
        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name))
        mBuilder.setContentText("Stay tuned with us and enjoy App!")
        mBuilder.setLargeIcon(icon)
        // A tap both fires the PendingIntent and dismisses the notification.
        mBuilder.setAutoCancel(true)
        mBuilder.setContentIntent(pendingIntent)
        try {
            if (mNotificationManager != null) {
                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

}
