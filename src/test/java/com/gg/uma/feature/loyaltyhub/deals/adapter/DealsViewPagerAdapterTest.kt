package com.gg.uma.feature.loyaltyhub.deals.adapter

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.gg.uma.base.usecase.DealsBaseFragment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A deals page with nothing on it. */
class EmptyDealsPage : DealsBaseFragment(0)

/** The deals pager after a recreation: the page the fragment manager restored is the one callers reach. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsViewPagerAdapterTest {

    @Test
    fun restoredPageIsFound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        // As the fragment manager restores the first page: under the tag the pager gave it, with no createFragment call.
        val page = EmptyDealsPage()
        activity.supportFragmentManager.beginTransaction().add(page, "f0").commitNow()

        val adapter = DealsViewPagerAdapter(arrayListOf(DealsViewPagerAdapter.ALL_DEALS), activity.supportFragmentManager, activity.lifecycle)
        assertSame(page, adapter.getInstance(0))
    }
}
