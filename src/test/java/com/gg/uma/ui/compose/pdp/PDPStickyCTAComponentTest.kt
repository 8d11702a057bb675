/*
 * Composes PDPStickyCTAComponent in a ComposeView attached to a Robolectric FragmentActivity, lets
 * the paused main looper run so composition happens, then walks the unmerged semantics tree and
 * gathers every content description. The check works on descriptions rather than on views: the
 * add-to-cart string must be among them, and none may begin with the stepper's increase-quantity
 * text. The Settings singleton gets the application context before anything is composed.
 */
package com.gg.uma.ui.compose.pdp

import android.app.Application
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.R as McommerceR
import com.dornerel.mcommerce.android.host.nodes
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product page's sticky add bar: an item not yet in the cart shows its add label alone, with no plus or minus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PDPStickyCTAComponentTest {

    @Test
    fun anItemNotInTheCartShowsTheAddLabelWithoutAPlusButton() {
        // Set before setContent, so any read of Settings while the component composes already
        // finds a context.
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(host).apply {
            setContent {
                // qty = 0 is the not-in-cart case being checked; maxQty and price only need to be
                // plausible.
                PDPStickyCTAComponent(
                    productModel = ProductModel(productDescription = "Bananas", qty = 0, maxQty = 5, price = 1.99),
                    isMarketPlaceOrWine = true,
                    onClick = {},
                )
            }
        }
        // Attaching the ComposeView to the activity starts composition; until then getChildAt(0)
        // has no Compose root to read.
        host.setContentView(view)
        // Robolectric's main looper is paused, so idling it for 500 ms runs the queued composition
        // frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // getChildAt(0) is the Compose root inside ComposeView; the unmerged tree keeps each
        // node's own descriptions instead of folding them into parents.
        val descriptions = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.toList()
        // The increase string takes two format arguments; filling both with empty strings and
        // trimming leaves its fixed text, used as a prefix to match any plus button's description.
        val increase = host.getString(R.string.coreui_stepper_view_increase_quantity, "", "").trim()
        // descriptions.toString() is the failure message, so a failing run prints every
        // description found.
        assertTrue(descriptions.toString(), host.getString(McommerceR.string.add_to_cart) in descriptions)
        assertTrue(descriptions.toString(), descriptions.none { it.startsWith(increase) })
    }
}
