/*
 * Binds the bag-preference row by hosting the Compose CheckoutBYOBLayout inside layoutBYOB. The
 * layout gets the model's checked state and bag fee, and each toggle is passed to the view model's
 * bag-fee preference update.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.BagPreferenceV2UiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.checkout.ui.CheckoutBYOBLayout
import com.dornerel.mcommerce.android.databinding.ViewholderCartBagPreferenceV2Binding

class CartBagPreferenceV2ViewHolder(val viewBinding: ViewholderCartBagPreferenceV2Binding,
                                    private val cartViewModelV2: CartViewModelV2) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        val model = data as BagPreferenceV2UiModel
        // Each bind calls setContent again, so a recycled holder composes with the current model.
        viewBinding.layoutBYOB.setContent {
            CheckoutBYOBLayout(
                model.updatedCheckedState,
                bagFee = model.bagFee,
                onClick = {
                    (cartViewModelV2 as? MarketplaceViewModel)?.updateBagFeePreferenceFlag(it)
                }
            )
        }
    }
}
