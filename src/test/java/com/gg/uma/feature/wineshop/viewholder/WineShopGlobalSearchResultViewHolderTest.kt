/*
 * Binds one WineShopGlobalSearchResultViewHolder twice: first to a red result with one wine, then
 * to a white result with two. It then checks that the carousel's adapter holds the second result's
 * list, so a reused holder does not keep the wines of its first binding.
 */
package com.gg.uma.feature.wineshop.viewholder

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.wineshop.adapter.WineGlobalSearchCarouselAdapter
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchResultBinding
import com.dornerel.mcommerce.android.host.ProcessStartRunner
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The wine row of the global search results: a recycled row's carousel shows the wines of the result it is bound to. */
@RunWith(ProcessStartRunner::class)
class WineShopGlobalSearchResultViewHolderTest {

    @Test
    fun reboundRowShowsTheWinesOfItsNewResult() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = ViewholderWineGlobalSearchResultBinding.inflate(LayoutInflater.from(host))
        // The OnClick object overrides nothing, so any click goes to the interface's default
        // members.
        val holder = WineShopGlobalSearchResultViewHolder(binding, object : OnClick<BaseUiModel> {})
        // bind needs a MainActivityViewModel; its Factory creates one here without an activity
        // scope.
        val viewModel = MainActivityViewModel.Factory().create(MainActivityViewModel::class.java)
        holder.bind(WineShopGlobalSearchUiModel("red", listOf(WineShopProductUiModel(WcDocs(name = "Merlot"))), null), viewModel)

        val white = listOf(WineShopProductUiModel(WcDocs(name = "Riesling")), WineShopProductUiModel(WcDocs(name = "Chablis")))
        holder.bind(WineShopGlobalSearchUiModel("white", white, null), viewModel)

        // assertEquals compares by equals, so the adapter must hold items equal to the white list
        // in the same order. The cast fails if the RecyclerView carries another adapter type.
        assertEquals(white, (binding.rvGlobalSearchResults.adapter as WineGlobalSearchCarouselAdapter).itemList)
    }
}
