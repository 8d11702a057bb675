package com.gg.uma.util

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** A store's open interval is read on the store's own date, whatever the hour. */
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
}
