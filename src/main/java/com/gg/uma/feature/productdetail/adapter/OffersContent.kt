/*
 * Renders the offers section header inside MaterialTheme, using the banner-specific "offer on this
 * item" title and showing See All only when the model's showViewAll is set.
 */
package com.gg.uma.feature.productdetail.adapter

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.ui.compose.pdp.PDPOfferInThisItemSectionHeaders
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils

@Composable
fun OffersContent(
    offersData: MTOOffersUiModel,
    adapter: ProductDetailsAdapter
) {
    MaterialTheme {
        PDPOfferInThisItemSectionHeaders(
            title = BannerUtils.getString(R.string.offer_on_this_item),
            showSeeAll = offersData.showViewAll,
            seeAllOnClick = {
                adapter.mainActivityViewModel.selectedProductModel?.let {
                    // See All opens the multi-offer view for the currently selected product; when
                    // no product is selected, the tap does nothing.
                    adapter.mainActivityViewModel.openMultiOffers(it)
                }
            }
        )
    }
}
