/*
 * Binds the home-screen exclusive stores section. For a HomeExclusiveDealsUiModel it fills the
 * data-binding variables, renders the Compose header and fills the deals carousel through
 * createOrUpdateHomeDealsCarousel under a fixed id. Any other model collapses the card so the row
 * takes no space.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeExclusiveStoresSectionHeader
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding

class HomeExclusiveStoresViewHolder(
    private val binding: ViewholderExclusiveStoresCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    companion object {
        /**
         * The id stays fixed so that each rebind reuses the same carousel in cvExclusiveStoreDeals
         * and does not add a new one.
         */
        private const val EXCLUSIVE_DEALS_CAROUSEL_ID = "exclusive_deals_carousel"
    }

    override fun onBindData(data: BaseUiModel) {
        if (data is HomeExclusiveDealsUiModel) {
            binding.apply {
                listener = onClick
                model = data
                sectionHeaderComposeView.setContent {
                    HomeExclusiveStoresSectionHeader(
                        clickListener = onClick,
                        data = data
                    )
                }
                // No scroll-listener flag is passed, so the carousel is built with the default
                // null.
                cvExclusiveStoreDeals.createOrUpdateHomeDealsCarousel(
                    id = EXCLUSIVE_DEALS_CAROUSEL_ID,
                    dealUiModels = data.dealsList,
                    onClick = onClick
                )
                // Applies the binding variables set above at once, so the views show this model
                // before the row is drawn.
                executePendingBindings()
            }
        } else {
            // For other data, the card is hidden and its height and all four margins are set from
            // zero dimens, so no gap remains.
            binding.cvRoot.setVisible(false)
            binding.cvRoot.layoutParams.height = binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
            (binding.cvRoot.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                val margin = binding.root.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
                setMargins(margin, margin, margin, margin)
            }
        }
    }
}
