/*
 * Feeds 0315 one digit at a time into a builder, inserting before each new digit whatever
 * editTextLoopToNextChar returns for the mask at that digit's position.
 */
package com.gg.uma.feature.deals.ui

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.TextUtils

/** The birthday sheet's watcher inserts the mask's characters due at the last typed digit: 0315 reads 03/15. */
@RunWith(ProcessStartRunner::class)
class BirthdayMaskTest {

    @Test
    fun monthDayMaskPutsTheSlashBeforeTheThirdDigit() {
        // The mask is read from resources, so the test follows whatever month-day pattern that
        // string holds.
        val mask = RuntimeEnvironment.getApplication().getString(R.string.deals_mask_date_without_year)
        // After "031" is typed, the position is 2, and the slash returned there gives "03/1". At
        // every other digit the call must return nothing for the result to read 03/15.
        val typed = StringBuilder()
        "0315".forEach { typed.append(it); typed.insert(typed.length - 1, TextUtils.editTextLoopToNextChar(mask, typed.length - 1)) }
        assertEquals("03/15", typed.toString())
    }
}
