package com.gg.uma.feature.deals.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The refine sheet recreated by the system after a rotation: it opens, on the deals of the page that showed it. */
@RunWith(ProcessStartRunner::class)
class RefineCouponsBottomSheetFragmentTest {

    @Test
    fun recreatedSheetUsesTheDealsOfThePageThatShowedIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = Fragment()
        activity.supportFragmentManager.beginTransaction().add(page, "allDeals").commitNow()

        // As the fragment manager restores it: a new sheet through the no-argument constructor.
        val sheet = page.childFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, RefineCouponsBottomSheetFragment::class.java.name) as RefineCouponsBottomSheetFragment
        sheet.show(page.childFragmentManager, RefineCouponsBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        val deals = ViewModelProvider(page, DealsViewModelFactory(activity.applicationContext)).get(DealsAllViewModel::class.java)
        assertSame(deals, sheet.dealsViewModel)
    }
}
