/*
 * Renders GridLPComponent in a ComposeView inside a Robolectric FragmentActivity, with one grid
 * component keyed "productList1" that draws a non-scrollable HorizontalProductCardComponent of two
 * products. It then measures the view at a fixed 1080x1920 size, lays it out and reads every text
 * in its semantics tree. The test passes when both product names appear among those texts, so
 * composition, measurement and layout all had to finish without throwing. The Settings singleton
 * gets the application context first, and the main looper is idled before measuring so that the
 * first composition has run.
 */
package com.gg.uma.feature.personalization.gridcomponent

import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.host.nodes
import com.gg.uma.feature.personalization.gridcomponent.compose.GridLPComponent
import com.gg.uma.ui.compose.productcard.HorizontalProductCardComponent
import com.gg.uma.ui.compose.productcard.LoadProductListResultsConfig
import com.gg.uma.ui.compose.productcard.ProductCardType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Settings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The grid landing page's content (GridLPComponent) with its product grid, as GridFragment joins them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GridLPComponentTest {

    @Test
    fun productsOfTheGridAreLaidOutInThePagesScrollingColumn() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A snapshot state list, so the same two items feed both the card component and its
        // LoadProductListResultsConfig; ids "1" and "2" keep the two items distinct.
        val products = mutableStateListOf(ProductModel(id = "1", name = "Bananas"), ProductModel(id = "2", name = "Fuji Apples"))
        val view = ComposeView(host).apply {
            setContent {
                // The component's own products state is null and its token is empty; the two
                // product names are supplied through the lambda in gridComponents.
                GridLPComponent(
                    products = mutableStateOf(null),
                    isLastIndexReachedForToken = mutableStateOf(""),
                    gridComponents = mapOf("productList1" to {
                        // rememberLazyGridState is called inside the lambda, so the grid state
                        // belongs to that component's part of the composition.
                        HorizontalProductCardComponent(
                            products, rememberLazyGridState(),
                            LoadProductListResultsConfig(products, productCardType = ProductCardType.NON_SCROLLABLE_GRID),
                        )
                    }),
                )
            }
        }
        // Attaching the view to the activity's window starts composition, and idling the main
        // looper then runs the pending work before the view is measured.
        host.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // The lazy grid threw "measured with an infinity maximum height constraints" in the page's column.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        // Layout at the measured bounds; the exact 1080x1920 specs give the page a finite height,
        // and the semantics tree read next reflects this pass.
        view.layout(0, 0, 1080, 1920)

        // The ComposeView's first child implements ViewRootForTest; nodes walks from the unmerged
        // root, so each node's texts are collected on their own rather than merged into a parent.
        val texts = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        // The list of texts is the failure message, so a miss prints everything that was found;
        // containsAll ignores order and any extra texts.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bananas", "Fuji Apples")))
    }
}
