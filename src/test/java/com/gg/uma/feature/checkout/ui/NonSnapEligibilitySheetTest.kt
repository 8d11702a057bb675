/*
 * Opens the main activity, makes two sheets for different carts, recreates the first one through
 * the fragment manager, shows it, and reads the cart and store ids back from its arguments.
 */
package com.gg.uma.feature.checkout.ui

import android.os.Looper
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.recreated
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The non-SNAP items sheet keeps the cart it was opened for, also when another is opened and when the system recreates it. */
@RunWith(ProcessStartRunner::class)
class NonSnapEligibilitySheetTest {

    @Test
    fun recreatedSheetFetchesTheCartItWasOpenedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = NonSnapEligibilitySheet.getInstance("cart-1", "1001")
        // This second sheet is created but never shown. It makes cart-2 and 1002 the latest ids
        // passed to getInstance.
        NonSnapEligibilitySheet.getInstance("cart-2", "1002")

        val sheet = recreated(activity.supportFragmentManager, shown)
        sheet.show(activity.supportFragmentManager, NonSnapEligibilitySheet.TAG)
        // Idling the main looper runs the pending show transaction, so the sheet is attached
        // before its arguments are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Both keys are compared as one pair: the first sheet's cart-1 with 1001, not the later
        // cart-2 with 1002.
        assertEquals("cart-1" to "1001", sheet.requireArguments().let { it.getString("cartId") to it.getString("storeId") })
    }
}
