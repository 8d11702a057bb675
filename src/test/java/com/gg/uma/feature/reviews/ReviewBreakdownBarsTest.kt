/*
 * Builds a UMAReviewProgressBarGraph in a plain Activity and asks it for five rating bars with the
 * given percentages. After idling the main looper, it collects every ProgressBar in the graph's
 * view tree. Each bar must be determinate and hold its row's value in the order given: 70, 30, 0,
 * 0, 0.
 */
package com.gg.uma.feature.reviews

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.ProgressBar
import androidx.core.view.allViews
import com.dornerel.coreui.customviews.horizontalProgressBarGraph.UMAReviewProgressBarGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The all reviews page's breakdown: each star row's bar is filled to that row's share of the ratings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewBreakdownBarsTest {

    @Test
    fun eachRowsBarIsFilledToItsPercentage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val graph = UMAReviewProgressBarGraph(activity)
        activity.setContentView(graph)

        // The array's order is the order the bars are expected to appear in; the zero rows must
        // still produce bars, since five are expected.
        graph.createRatingBars(5, UMAReviewProgressBarGraph.STYPE1, arrayOf(70, 30, 0, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        // allViews walks the graph's tree depth-first, the graph itself included, and
        // filterIsInstance keeps only the progress bars.
        val bars = graph.allViews.filterIsInstance<ProgressBar>().toList()
        // An indeterminate bar would not display its progress, so determinacy is checked before
        // the values.
        assertEquals(listOf(false, false, false, false, false), bars.map { it.isIndeterminate })
        assertEquals(listOf(70, 30, 0, 0, 0), bars.map { it.progress })
    }
}
