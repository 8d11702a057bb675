/*
 * Adds ShoppingListBiaDetailsFragment to MainActivity and feeds two products into its view model's
 * purchase history. It then lays out the product RecyclerView at full screen width with an
 * unbounded height. The first two cards must both have width, sit left to right without overlap
 * inside the screen, and start at a margin smaller than a card's width. The left card's
 * description view must also have width.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My List's buy it again grid on a phone: its two columns of product cards show side by side, the left one offset by the screen's centring margin. */
@RunWith(ProcessStartRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShoppingListBiaDetailsGridTest {

    @Test
    fun bothColumnsShowTheirCardsSideBySideInsideTheScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = ShoppingListBiaDetailsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The view model's backing LiveData is set directly, so no request is made; idling then
        // lets the fragment's observers fill the grid.
        page.biaViewModel._purchaseHistoryItems.value = listOf(
            ProductModel(id = "990004001", name = "Ground Coffee Medium Roast 12 oz", price = 9.99),
            ProductModel(id = "960001001", name = "Whole Milk 1 gal", price = 4.29)
        )
        shadowOf(Looper.getMainLooper()).idle()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rvBiaProductlist)
        val width = activity.resources.displayMetrics.widthPixels
        // An UNSPECIFIED height lets the grid measure every row, so both holders exist after
        // layout for findViewHolderForAdapterPosition.
        grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, width, grid.measuredHeight)

        val left = grid.findViewHolderForAdapterPosition(0)!!.itemView
        val right = grid.findViewHolderForAdapterPosition(1)!!.itemView
        val name = left.findViewById<View>(R.id.description)
        assertTrue("left card ${left.left}..${left.right}, right card ${right.left}..${right.right} on $width",
            left.left in 0 until left.width && left.width > 0 && left.right <= right.left && right.width > 0 && right.right <= width)
        assertTrue("left card's name ${name.width} wide", name.width > 0)
    }
}
