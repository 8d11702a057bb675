package com.gg.uma.feature.dashboard.aembottomsheet.ui

import android.os.Looper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The see-all sheet closed by a back press or a tap outside, not by its close button. */
@RunWith(ProcessStartRunner::class)
class SeeAllAemFragmentTest {

    @Test
    fun sheetCancelledLeavesTheFragmentManager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sheet = SeeAllAemFragment()
        sheet.show(activity.supportFragmentManager, SeeAllAemFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        // What a back press or a tap outside the sheet does to its dialog.
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag(SeeAllAemFragment.TAG))
    }
}
