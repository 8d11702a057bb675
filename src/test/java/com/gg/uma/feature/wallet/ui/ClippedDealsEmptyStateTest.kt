/*
 * Adds a ClippedDealsFragment without its toolbar to a started MainActivity on a 411 by 891 dp
 * screen. It then checks that exactly one of the two explore buttons is shown, and that this
 * button has a height and ends inside the fragment's view.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Looper
import android.view.View
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The clipped deals page of a signed-out user on a phone: its empty state's one "Explore deals" button shows on the page. */
@RunWith(ProcessStartRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ClippedDealsEmptyStateTest {

    @Test
    fun signedOutPageShowsOneExploreButtonOnThePage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ClippedDealsFragment.newInstance(showToolbar = false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idling the main looper runs the work posted so far, so layout and any deferred
        // visibility changes settle before the views are measured.
        shadowOf(Looper.getMainLooper()).idle()

        val root = page.requireView()
        val shown = listOf(R.id.btn_clipped_deals_explore, R.id.btn_clipped_deals_explore_new)
            .map { root.findViewById<View>(it) }.filter { it.isShown }
        assertEquals("explore buttons shown", 1, shown.size)
        val button = shown[0]
        // Both tops are window coordinates, so subtracting gives the button's top within the page.
        // For example, a root at 80 and a button at 700 give 620, and with a 96 px button that sum
        // must not pass the root's height.
        val top = IntArray(2).also { root.getLocationInWindow(it) }[1]
        val buttonTop = IntArray(2).also { button.getLocationInWindow(it) }[1] - top
        assertTrue("explore button at y $buttonTop, ${button.height} high in a ${root.height} high page",
            button.height > 0 && buttonTop + button.height <= root.height)
    }
}
