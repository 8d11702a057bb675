/*
 * Composes DealItemCard with real list and main view models and a deal titled Orange Juice. It
 * lays the card out at 1080 by 1920 and draws it into a white bitmap. The title's bounds come from
 * the semantics node carrying that text, and the pixels inside them are compared with their most
 * common colour. More than five pixels differing by over 40 summed RGB units count as drawn
 * glyphs, so a title that is hidden, clipped away or painted in its background colour fails.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.host.nodes
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModelFactory
import kotlin.math.abs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** A deal card on the list with its eligible items button: the deal's title stays drawn in sight. */
@RunWith(ProcessStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShoppingListItemCardsTest {

    @Test
    fun dealTitleIsDrawnBesideTheEligibleItemsButton() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The list view model is built from the application through its factory; the main view
        // model comes from its own factory, so both are real instances.
        val lists = ShoppingListViewModelFactory(activity.application).create(ShoppingListViewModel::class.java)
        val main = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        // upcs lists one eligible item for the deal, paired below with showEligibleItems = true,
        // which asks for the eligible items button.
        val deal = MyListDealsWithEligibleItemsUiModel(id = "7001", dealPrice = "$2.00 OFF", dealTitle = "Orange Juice", dealDetails = "52 oz",
            dealImageUrl = null, offerId = "7001", addedDate = null, isSelected = 0, categoryName = null, sectionTitle = null, upcs = listOf("990004003"))
        val view = ComposeView(activity).apply {
            setContent {
                // isItemChecked returns a fresh false state, so the card draws unchecked; the
                // other callbacks do nothing.
                DealItemCard(Modifier, lists, main, deal, onItemClicked = {}, isItemChecked = { mutableStateOf(false) },
                    onItemChecked = {}, showEligibleItems = true, onSwipeToDelete = {})
            }
        }
        // Not idled: the card's image keeps its loading shimmer running.
        activity.setContentView(view)
        // Measuring and laying out by hand gives the card its size and positions without idling
        // the looper.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // White is painted first so transparent parts of the card count as white in the pixel
        // comparison.
        Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { view.draw(it) }

        val title = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Orange Juice" } }.boundsInRoot
        // Bounds are truncated to whole pixels: a title 200.6 by 40.3 px gives a 200 by 40 box of
        // 8000 ints, read row by row at the title's top-left.
        val box = IntArray(title.width.toInt() * title.height.toInt())
        bitmap.getPixels(box, 0, title.width.toInt(), title.left.toInt(), title.top.toInt(), title.width.toInt(), title.height.toInt())
        // The most frequent colour in the box is taken as the ground behind the text.
        val ground = box.groupBy { it }.maxByOrNull { it.value.size }!!.key
        // The distance is the sum of the three absolute channel differences: black on white gives
        // 765, so the cut at 40 ignores only near-identical shades.
        val glyphs = box.count { abs(Color.red(it) - Color.red(ground)) + abs(Color.green(it) - Color.green(ground)) + abs(Color.blue(it) - Color.blue(ground)) > 40 }
        assertTrue("$glyphs pixels of the title drawn at $title", glyphs > 5)
    }
}
