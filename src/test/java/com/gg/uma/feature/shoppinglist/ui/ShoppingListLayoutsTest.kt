/*
 * Runs three independent checks on a 411 by 891 dp screen. First, each of four list layouts is set
 * as content, and its RecyclerView must have a positive height and end inside the page. Second,
 * DataBindingAdapter's alpha setter must give a checked item a lower alpha than an unchecked one,
 * but no lower than 0.3. Third, getCouponVisibility must be true for an item carrying one offer.
 */
package com.gg.uma.feature.shoppinglist.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.model.OfferObject
import com.gg.uma.databinding.DataBindingAdapter
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.getCouponVisibility
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * My list's pages on a phone: each list that pulls to refresh fills the page below its header, a checked item stays in
 * sight, dimmed, and an item with an offer shows its coupon.
 */
@RunWith(ProcessStartRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShoppingListLayoutsTest {

    @Test
    fun eachListLiesInsideItsPage() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on before setup so the layouts' themed attributes resolve when inflated
        // from this activity.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = LayoutInflater.from(activity)
        val pages = listOf(
            R.layout.fragment_shopping_list_details to R.id.rv_shopping_list,
            R.layout.fragment_all_list_details to R.id.rv_shopping_list,
            R.layout.fragment_my_product_list to R.id.rv_my_product_list,
            R.layout.fragment_shopping_list_my_deals to R.id.rv_shopping_list_deals,
        ).map { (layout, id) -> inflater.inflate(layout, null).let { it to it.findViewById<View>(id) } }
        // Each page replaces the previous content, and idling runs its layout pass before window
        // positions are read.
        for ((page, list) in pages) {
            activity.setContentView(page)
            shadowOf(Looper.getMainLooper()).idle()
            val top = IntArray(2).also { page.getLocationInWindow(it) }[1]
            // listTop is measured from the page's top: in a page 1700 px high, a list starting at
            // 300 px passes only if it is at most 1400 px high.
            val listTop = IntArray(2).also { list.getLocationInWindow(it) }[1] - top
            assertTrue("${page.resources.getResourceEntryName(list.id)} at y $listTop, ${list.height} high in a ${page.height} high page",
                list.height > 0 && listTop + list.height <= page.height)
        }
    }

    @Test
    fun checkedItemIsDimmedNotHidden() {
        val name = AppCompatTextView(Robolectric.buildActivity(AppCompatActivity::class.java).get())
        // The same view is set to 0 and then to 1, so both alphas come from one view and differ
        // only by that argument.
        DataBindingAdapter.setMyListItemAlpha(name, 0)
        val unchecked = name.alpha
        DataBindingAdapter.setMyListItemAlpha(name, 1)
        // The 0.3 floor keeps a checked row readable, and the strict less-than keeps it visibly
        // dimmer than an unchecked one.
        assertTrue("checked alpha ${name.alpha}, unchecked $unchecked", name.alpha >= 0.3f && name.alpha < unchecked)
    }

    @Test
    fun itemWithAnOfferShowsItsCoupon() {
        // Only offerId is set on the offer, and the item's other optional fields are null, so its
        // one offer is the only extra detail it carries.
        val offer = OfferObject().apply { offerId = "7001" }
        val item = MyProductListUiModel(id = "990004003", upc = null, productTitle = "Orange Juice 52 oz", productImageUrl = null,
            productQuantity = 1, isSelected = 0, categoryName = null, displayType = null, sellByWeight = null, offers = listOf(offer))
        assertTrue(item.getCouponVisibility())
    }
}
