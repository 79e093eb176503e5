/*
 * Stand-in for an SMS sign-in service (a one-time code sent to a phone number, then checked),
 * which cannot be had here. Sending posts the code as a notification, the way the SMS would arrive
 * on the phone; a check passes only for the last code sent to that number.
 */
package stubs.sms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import java.security.SecureRandom

object SmsSignIn {
    private val codes = HashMap<String, String>()

    fun sendCode(context: Context, phoneNumber: String) {
        val code = (100000 + SecureRandom().nextInt(900000)).toString()
        codes[phoneNumber] = code
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel("sms", "SMS", NotificationManager.IMPORTANCE_HIGH))
        }
        manager.notify(
            phoneNumber.hashCode(),
            NotificationCompat.Builder(context, "sms")
                .setSmallIcon(android.R.drawable.sym_action_email)
                .setContentTitle(phoneNumber)
                .setContentText("Your verification code is $code")
                .build()
        )
    }

    fun verify(phoneNumber: String, code: String): Boolean = codes[phoneNumber] == code
}
