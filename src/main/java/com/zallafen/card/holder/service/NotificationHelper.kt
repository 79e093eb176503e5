/*
 * Shows one ongoing progress notification for a long upload or sync and updates it in place.
 * createUploadNotification must run first: it gets the NotificationManager, creates the channel on
 * API 26 and later, and keeps the manager and the builder in fields. The progress methods then
 * change that stored builder and re-post it under the same id. cancelNotification removes the
 * notification.
 */
package com.zallafen.card.holder.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.zallafen.card.holder.R

class NotificationHelper(private val mContext: Context) {

    /**
     * Both fields stay null until createUploadNotification runs. The other methods check for null,
     * so calling them earlier does nothing.
     */
    private var mNotificationManager: NotificationManager? = null
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * This number is the notification id and, as the string "10015", the channel id, so every
     * notify call replaces the same notification.
     */
    private val CANCEL_NOTIFICATION_ID = 10015

    fun createUploadNotification(message: String) {
        mNotificationManager =  mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = CANCEL_NOTIFICATION_ID.toString()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = mContext.resources.getString(R.string.app_name)
            val description = mContext.resources.getString(R.string.app_name) + " Alert"
            val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = description
            notificationChannel.enableVibration(true)
            mNotificationManager!!.createNotificationChannel(notificationChannel)
        }
        if (mNotificationManager != null) {
            mNotificationBuilder = NotificationCompat.Builder(mContext, channelId)
            // Ongoing stops the user from swiping it away. Only-alert-once keeps each progress
            // re-post from sounding or vibrating again. The bar starts at 0 of 100.
            mNotificationBuilder!!.setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText("Please wait...")
                    .setTicker(message)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setProgress(100, 0, false)
            val notificationIntent = Intent()
            val pendingIntent = PendingIntent.getActivity(mContext, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
            mNotificationBuilder!!.setContentIntent(pendingIntent)
            mNotificationManager!!.notify(CANCEL_NOTIFICATION_ID, mNotificationBuilder!!.build())
        }
    }

    /**
     * Expects a value from 0 to 100 against the fixed maximum: for 42 the bar sits at 42 of 100
     * and the text reads "42 %".
     */
    fun progressUpdate(percentageComplete: Int) {
        if (mNotificationBuilder != null) {
            mNotificationBuilder!!.setProgress(100, percentageComplete, false)
            mNotificationBuilder!!.setContentText("$percentageComplete %")
            Log.e("<><>Progress:", "" + percentageComplete)
            mNotificationManager!!.notify(CANCEL_NOTIFICATION_ID, mNotificationBuilder!!.build())
        }
    }

    fun progressUpdateWithSize(message: String) {
        if (mNotificationBuilder != null) {
            mNotificationBuilder!!.setContentText(message)
            mNotificationManager!!.notify(CANCEL_NOTIFICATION_ID, mNotificationBuilder!!.build())
        }
    }

    fun cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager!!.cancel(CANCEL_NOTIFICATION_ID)
            // cancelAll also clears every other notification this app has posted. The builder
            // field stays set, so a later progress call posts the notification again.
            mNotificationManager!!.cancelAll()
        }
    }
}
