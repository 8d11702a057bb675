package com.dornerel.coreui.pantry.components.pdscustom

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.coreui.R
import com.dornerel.mcommerce.android.host.nodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The spotlight carousel's card for a product sold by weight: its minus button steps the weight down. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotlightProductCardTest {

    @Test
    fun minusStepsTheWeightDownToZeroAndNeverBelow() {
        // 0.3 lb of a product sold in 0.25 lb steps: the weight is under two steps.
        val offGrid = weightsReportedByMinusTaps(weight = 0.3, increment = 0.25, taps = 2)
        assertTrue(offGrid.toString(), offGrid.all { it >= 0.0 })
        assertEquals(0.0, offGrid.last(), 0.0)
        // Three 0.1 lb steps up leave 0.30000000000000004; three steps down must reach zero.
        assertEquals(0.0, weightsReportedByMinusTaps(weight = 0.1 + 0.1 + 0.1, increment = 0.1, taps = 3).last(), 0.0)
    }

    /** Shows the card and taps its minus button [taps] times; returns the weights the card reported. */
    private fun weightsReportedByMinusTaps(weight: Double, increment: Double, taps: Int): List<Double> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val reported = mutableListOf<Double>()
        val view = ComposeView(host).apply {
            setContent {
                SpotlightProductCard(
                    price = "4.99",
                    description = "Bananas",
                    maxQuantity = 10,
                    maxWeight = 5.0,
                    quantity = 0,
                    weight = weight,
                    weightIncrement = increment,
                    priceUnit = "lb",
                    isToShowWeight = true,
                    onClick = {},
                    onQuantityUpdate = { reported += it as Double },
                )
            }
        }
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val decrease = host.getString(R.string.coreui_stepper_view_decrease_quantity, "", "").trim()
        val minus = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.startsWith(decrease) }
        }.config[SemanticsActions.OnClick].action!!
        repeat(taps) {
            minus()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return reported
    }
}
