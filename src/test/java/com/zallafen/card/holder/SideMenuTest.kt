/*
 * Exercises Home's navigation drawer, its header, and the handling of topic push messages.
 * openHome builds, sets up and idles a HomeActivity for each check. The drawer test opens the
 * menu, forces drawn frames until the drawer is fully open, then taps each row and reads the
 * intent Home started. The notification test follows one topic message from a broadcast shaped
 * like Google Play services' delivery, through Firebase, into NotificationService and the
 * notification it posts.
 */
package com.zallafen.card.holder

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.FirebaseApp
import com.zallafen.card.holder.TestApp.context
import com.zallafen.card.holder.notification.NotificationService
import com.zallafen.card.holder.ui.home.view.HomeActivity
import com.zallafen.card.holder.ui.login.view.LoginActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's side menu and its app actions, and the topic notifications. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    @Before
    fun setUp() {
        TestApp.startServer()
        TestApp.startSdks()
    }

    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        TestApp.idle()
        return home
    }

    /**
     * Climbs parents until it reaches a DrawerLayout; the cast fails if no ancestor is one.
     */
    private fun drawerOf(view: View): DrawerLayout = view as? DrawerLayout ?: drawerOf(view.parent as View)

    @Test
    fun sideMenuItemsSendTheirIntents() {
        val home = openHome()
        val rows = home.findViewById<RecyclerView>(R.id.mRecyclerView)
        home.findViewById<View>(R.id.imgMenu).performClick()
        // The drawer slides on each drawn frame, and Robolectric lays the window out but does not draw it.
        val screen = home.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        // Each draw advances the slide, so waitFor draws until isDrawerOpen reports the start
        // drawer fully open.
        TestApp.waitFor { screen.draw(frame); drawerOf(rows).isDrawerOpen(GravityCompat.START) }

        // Clicks a laid-out row, lets Home react, and returns the next started intent, or null if
        // nothing was started.
        fun tap(row: Int): Intent? {
            rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            TestApp.idle()
            return shadowOf(home).nextStartedActivity
        }
        // Row 0 starts no activity.
        assertNull(tap(0))
        assertEquals(LoginActivity::class.java.name, tap(1)!!.component!!.className)
        // Share goes through a chooser, so the real send intent sits in its EXTRA_INTENT.
        val share = tap(2)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zallafen.card.holder", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("market://details?id=com.zallafen.card.holder", tap(3)!!.dataString)
        val feedback = tap(4)!!
        assertEquals(Intent.ACTION_SEND, feedback.action)
        assertArrayEquals(arrayOf("feedback@cards.example"), feedback.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("https://policy.example/privacy", tap(5)!!.dataString)
    }

    @Test
    fun menuHeaderShowsTheProfileWhenLoggedInAndTheAppWhenNot() {
        var home = openHome()
        assertEquals("Card Holder", home.findViewById<TextView>(R.id.tvUserSortName).text.toString())
        // Logged out, the header shows the app name and the logout row takes no clicks.
        assertFalse(home.findViewById<View>(R.id.llLogout).isClickable)

        TestApp.logIn(0, "Carol White")
        // Home reads the profile when it is created, so a new Home is opened after logIn.
        home = openHome()
        assertEquals("Carol White", home.findViewById<TextView>(R.id.tvUserSortName).text.toString())
        assertTrue(home.findViewById<View>(R.id.llLogout).isClickable)
    }

    @Test
    fun homeSubscribesToTheTopicAndItsMessagesNotifyWithHome() {
        // Firebase queues each subscription in a prefs file of its app (the process's first) until its service answers.
        fun subscriptions() = FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.android.gms.appid", Context.MODE_MULTI_PROCESS)
            .getString("topic_operation_queue", "")!!.split(",").count { it == "S!visiting_cardholder" }
        // Earlier activity may already have queued subscriptions, so the test waits for exactly
        // one more entry for this topic.
        val before = subscriptions()
        openHome()
        TestApp.waitFor { subscriptions() == before + 1 }

        // A topic message as Google Play services hands it to the app (high priority, so Firebase starts the service).
        context.sendBroadcast(
            Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "/topics/visiting_cardholder")
        )
        var started: Intent? = null
        TestApp.waitFor {
            // Drains every started service and keeps the last NotificationService start.
            started = generateSequence { shadowOf(context).nextStartedService }.lastOrNull { it.component?.className == NotificationService::class.java.name }
            started != null
        }

        // Robolectric records a started service without running it, so the test builds it from
        // that intent and delivers the start command.
        Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1)
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        TestApp.waitFor { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Stay tuned with us and enjoy App!", notification.extras.getString("android.text"))
        // The tap target of the notification is an intent for HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }
}
