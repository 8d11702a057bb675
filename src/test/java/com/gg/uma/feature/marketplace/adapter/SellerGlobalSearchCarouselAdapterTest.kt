/*
 * Builds one seller row in a real activity's context, binds position 0, and checks that the
 * seller's name lands in the card title; the model's last two fields are null.
 */
package com.gg.uma.feature.marketplace.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The sellers carousel of the global search results, made without a click handler (its default). */
@RunWith(ProcessStartRunner::class)
class SellerGlobalSearchCarouselAdapterTest {

    @Test
    fun aRowIsMadeAndShowsItsSellerWithoutAClickHandler() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = SellerGlobalSearchCarouselAdapter(listOf(GlobalSellerUiModel("7", "Corner Bakery", null, null)))
        // The FrameLayout only gives the inflated row a parent and context, and the view type is
        // asked of the adapter so the holder matches position 0.
        val holder = adapter.onCreateViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Corner Bakery", holder.itemView.findViewById<TextView>(R.id.tv_mkp_card_title).text.toString())
    }
}
