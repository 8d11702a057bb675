package com.gg.uma.feature.reviews

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The reviews page's refine sheet: the rating and sort it reports to the page, on Clear all and once recreated by the system. */
@RunWith(ProcessStartRunner::class)
class RefineReviewsBottomSheetFragmentTest {

    /** Stands for the all reviews page, which shows the sheet from its child fragment manager. */
    class ReviewsPage : Fragment(), ProductReviewCTAListener {
        var reported: Pair<String, String>? = null

        override fun productRatingAndSortBtnOnClick(mSelectedRating: String, mSelectedSortOption: String) {
            reported = mSelectedRating to mSelectedSortOption
        }
    }

    @Test
    fun clearAllAfterASortReportsAllRatingsAndNewest() {
        val page = shownPage()
        val sheet = RefineReviewsBottomSheetFragment.instance.apply {
            arguments = bundleOf("sortOption" to page.getString(R.string.sort_by_most_helpful))
            setOnRatingAndSortListener(page)
        }
        sheet.show(page.childFragmentManager, RefineReviewsBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.clearAllReviewsAndSortOptions()

        assertEquals(page.getString(R.string.refine_reviews_all_ratings) to page.getString(R.string.sort_by_newest), page.reported)
    }

    @Test
    fun recreatedSheetReportsToItsPage() {
        val page = shownPage()
        // As the fragment manager restores it: a new sheet through the no-argument constructor, given no listener.
        val sheet = page.childFragmentManager.fragmentFactory
            .instantiate(javaClass.classLoader!!, RefineReviewsBottomSheetFragment::class.java.name) as RefineReviewsBottomSheetFragment
        sheet.show(page.childFragmentManager, RefineReviewsBottomSheetFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()

        sheet.binding.executePendingBindings()
        sheet.binding.btnRefineReviewsApply.performClick()

        assertNotNull("the page got no choice", page.reported)
    }

    private fun shownPage(): ReviewsPage {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return ReviewsPage().also { activity.supportFragmentManager.beginTransaction().add(it, "reviews").commitNow() }
    }
}
