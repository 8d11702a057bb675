package com.gg.uma.feature.checkout.ui

import android.os.Looper
import android.os.Parcel
import com.dornerel.mcommerce.android.host.ProcessStartRunner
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
        NonSnapEligibilitySheet.getInstance("cart-2", "1002")

        // As the fragment manager restores it: a new sheet through the no-argument constructor, given
        // the arguments that went through a parcel with the saved state.
        val parcel = Parcel.obtain().apply { writeBundle(shown.arguments); setDataPosition(0) }
        val sheet = activity.supportFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, NonSnapEligibilitySheet::class.java.name) as NonSnapEligibilitySheet
        sheet.arguments = parcel.readBundle(javaClass.classLoader).also { parcel.recycle() }
        sheet.show(activity.supportFragmentManager, NonSnapEligibilitySheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("cart-1" to "1001", sheet.requireArguments().let { it.getString("cartId") to it.getString("storeId") })
    }
}
