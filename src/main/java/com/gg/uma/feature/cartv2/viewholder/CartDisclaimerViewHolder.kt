/*
 * Binds the cart disclaimer row with the marketplace view model and the model's isMTOCart flag.
 * When the in-store e-commerce flag is on, it hides the disclaimer text.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.CartV2DisclaimerUiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.dornerel.mcommerce.android.databinding.ViewholderDisclaimerCartv2Binding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class CartDisclaimerViewHolder(private val viewBinding: ViewholderDisclaimerCartv2Binding,
                               private val cartViewModelV2: CartViewModelV2) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // A safe cast, so a non-marketplace view model binds as null instead of throwing.
        viewBinding.viewModel = cartViewModelV2 as? MarketplaceViewModel
        viewBinding.isMTOCart = (data as CartV2DisclaimerUiModel).isMTOCart
        viewBinding.executePendingBindings()
        // This runs after executePendingBindings, so GONE is set after the binding pass has
        // finished.
        if(UtilFeatureFlagRetriever.enableECommerceInStore()){
            viewBinding.tvCartDisclaimer.visibility = View.GONE
        }
    }
}
