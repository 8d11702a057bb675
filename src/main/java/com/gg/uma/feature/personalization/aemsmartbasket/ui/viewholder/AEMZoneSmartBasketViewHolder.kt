/*
 * Draws a smart basket banner in a Compose view for an AEM zone row. Before drawing, it replaces
 * the model's product list with the filtered list from QuickBasketLocalStore. onBindData keeps the
 * bound model so refreshSmartBasket can draw it again later, and a refresh does nothing until a
 * model has been bound.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.aemsmartbasket.ui.SmartBasketBanner
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneSmartBasketBinding
import com.dornerel.mcommerce.android.util.copy

internal class AEMZoneSmartBasketViewHolder(private val binding: ViewholderAemZoneSmartBasketBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<BaseUiModel>(binding.root) {

    /**
     * Set only while the content from onBindData composes, so it stays null until that first
     * composition runs.
     */
    var aemZoneUiModel: AEMZoneUiModel? = null
    override fun onBindData(data: BaseUiModel) {
        binding.smartBasketComposeView.setContent {
            (data as? AEMZoneUiModel)?.let {
                // Filtering runs on each composition, before the filtered list is read and
                // assigned to the model.
                QuickBasketLocalStore.filterQSConHP()
                it.productList = QuickBasketLocalStore.qscHpFilteredProductList
                aemZoneUiModel = it
                SmartBasketBanner(it, onClick)
            }
        }

        binding.executePendingBindings()
    }

    /**
     * Resets the Compose content using the model saved by onBindData and the store's current
     * lists.
     */
    fun refreshSmartBasket() {
        aemZoneUiModel?.let { uiModel ->
            binding.smartBasketComposeView.setContent {
                // If the store's unfiltered list is empty, the new content draws nothing, so an
                // earlier banner is cleared instead of being redrawn.
                if (QuickBasketLocalStore.qscHpProductList.isEmpty()) {
                    return@setContent
                } else {
                    QuickBasketLocalStore.filterQSConHP()
                    // Unlike onBindData, this assigns the result of copy() rather than the store's
                    // list itself.
                    uiModel.productList = QuickBasketLocalStore.qscHpFilteredProductList.copy()
                    SmartBasketBanner(uiModel, onClick)
                }
            }
        }
    }
}
