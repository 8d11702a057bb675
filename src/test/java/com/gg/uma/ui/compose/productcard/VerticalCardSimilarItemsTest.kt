/*
 * Checks how verticalConstraintSet places the similar-items link against the coupon by composing a
 * ConstraintLayout with that set and three plain boxes carrying the layout ids it refers to, so
 * the result rests on the constraints alone, not on real card content. After composition the view
 * is measured and laid out at 1080 by 1920 px. Test tags on the coupon and link boxes let their
 * bounds be read back from the semantics tree.
 */
package com.gg.uma.ui.compose.productcard

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.host.nodes
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The vertical product card's similar-items link: with a coupon shown, it sits below the coupon instead of over it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalCardSimilarItemsTest {

    @Test
    fun theLinkSitsBelowTheCoupon() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(host).apply {
            setContent {
                // Both flags true select the branch under test; the 300 by 400 dp size gives the
                // three boxes room.
                ConstraintLayout(
                    verticalConstraintSet(isCouponVisible = true, isToDisplaySimilarProducts = true),
                    Modifier.size(300.dp, 400.dp),
                ) {
                    // Only the coupon and link carry test tags; the product name box takes part in
                    // the layout but its bounds are not read.
                    Box(Modifier.layoutId(PRODUCT_NAME_LAYOUT_ID).size(200.dp, 20.dp))
                    Box(Modifier.layoutId(COUPON_VIEW_LAYOUT_ID).size(200.dp, 30.dp).testTag("coupon"))
                    Box(Modifier.layoutId(SIMILAR_ITEM_LAYOUT_ID).size(200.dp, 10.dp).testTag("similar"))
                }
            }
        }
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // EXACTLY specs and a layout at 0,0 fix the root at 1080 by 1920 px, so boundsInRoot are
        // measured in that frame.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)

        // Only tagged nodes are kept and mapped tag to bounds; getValue then throws, failing the
        // test, if either tag is missing.
        val bounds = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsProperties.TestTag in it.config }
            .associate { it.config[SemanticsProperties.TestTag] to it.boundsInRoot }
        val coupon = bounds.getValue("coupon")
        val similar = bounds.getValue("similar")
        // coupon.bottom > 0 rules out an empty layout where both rects are zero and top >= bottom
        // would hold anyway; e.g. coupon bottom 50 px with link top 50 px passes, link top 40 px
        // fails.
        assertTrue("coupon $coupon, similar items $similar", coupon.bottom > 0f && similar.top >= coupon.bottom)
    }
}
