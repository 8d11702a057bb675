package com.gg.uma.util

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Dates as DateConversionUtils reads them: a store's open interval on the store's own date, whatever the hour, and an age in whole years. */
@RunWith(RobolectricTestRunner::class)
class DateConversionUtilsTest {

    private val deviceZone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(deviceZone)

    @Test
    fun aCounterOpenAllDayIsOpenAtAnyHour() {
        // 14 hours ahead of UTC and 12 behind: at any hour one of the two is past a UTC date line.
        for (zone in listOf("Pacific/Kiritimati", "Etc/GMT+12")) {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            assertTrue(zone, DateConversionUtils.isTimeInBetweenInterval(zone, "00:00", "23:59"))
        }
    }

    @Test
    fun eighteenIsReachedOnTheBirthdayItself() {
        val birthday = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        val dayAfter = (birthday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        val monthAndDay = SimpleDateFormat("MM/dd", Locale.US)

        assertTrue(isValidAge(monthAndDay.format(birthday.time), birthday.get(Calendar.YEAR).toString()))
        assertFalse(isValidAge(monthAndDay.format(dayAfter.time), dayAfter.get(Calendar.YEAR).toString()))
    }
}
