/*
 * Checks number formatting under a foreign default locale, parsing with the server date format,
 * and the stored-location flag, all on the Robolectric application.
 */
package com.zallafen.card.holder.apputils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun numbersDatesAndTheStoredLocationReadBackAsWritten() {
        val locale = Locale.getDefault()
        try {
            // Under the German default locale, formatNo must still group with a comma and use a
            // dot for decimals; the finally block restores the default for other tests.
            Locale.setDefault(Locale.GERMANY)
            assertEquals("1,234.5", Utils.formatNo("1234.5"))
        } finally {
            Locale.setDefault(locale)
        }

        // Parsed in UTC with Locale.US, the result must equal Instant's own parse of the same
        // text, milliseconds included.
        val server = SimpleDateFormat(Constant.SERVER_DATE_TIME_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(Instant.parse("2026-01-02T03:04:05.678Z").toEpochMilli(), server.parse("2026-01-02T03:04:05.678Z")!!.time)

        // A provider is needed until setLatLong stores a location.
        assertTrue(Utils.isLocationProviderRequired(context))
        Utils.setLatLong(context, 72.8f, 19.1f)
        assertFalse(Utils.isLocationProviderRequired(context))
    }
}
