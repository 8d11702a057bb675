/*
 * Binds the footer row of a cart basket. It puts the marketplace view model, the basket model and
 * this holder into the data binding, so layout expressions can call getCartToListVisibility. When
 * the basket has no not-available message and dynamic shipping is on, it builds a
 * shipping-threshold message with a tappable span and stores it on the model before the pending
 * bindings run. Tapping the span opens the seller landing page for marketplace baskets, or the
 * home page otherwise.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.text.method.LinkMovementMethod
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderCartItemBasketFooterBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class BasketFooterViewHolder(val viewBinding: ViewholderCartItemBasketFooterBinding,
                             private val cartViewModelV2: CartViewModelV2,
                             private val mainActivityViewModel: MainActivityViewModel) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        // The unchecked cast requires the supplied CartViewModelV2 to be a MarketplaceViewModel on
        // every bind.
        viewBinding.viewModel = cartViewModelV2 as MarketplaceViewModel
        val model = data as BasketUiModel
        viewBinding.basketUiModel=model
        viewBinding.basketFooterViewHolder = this
        if (!model.showNotAvailableMessage() && model.isDynamicShippingEnabled()) {
            // LinkMovementMethod is what lets the clickable span in this TextView receive taps.
            viewBinding.tvNoOrderMinFeeAlert.movementMethod = LinkMovementMethod.getInstance()
            // The threshold is formatted to two decimals with the default locale, so 35.5 becomes
            // "35.50".
            val dynamicShippingMessage = Settings.GetSingltone().getAppContext().getString(
                R.string.dynamic_shipping_threshold_msg,
                String.format("%.2f", model.qualifyingShippingDollarValue)
            )

            // The text of marketplace_add_items_alert_span inside the message becomes a black,
            // bold clickable span, and the result is stored on the model.
            model.dynamicShippingAlert = dynamicShippingMessage.asClickableSpan(
                    Settings.GetSingltone().getAppContext().getString(R.string.marketplace_add_items_alert_span),
                    textColor = com.fenrolor.sfml.R.color.black,
                    isBold = true
                ) {
                    if (model.isMarketplaceBasket) {
                        val seller = model.seller
                        // The seller's id and name are stored before both launch events fire. A
                        // null seller stores null for both.
                        SellerDataHelper.setSelectedSellerItemUiModel(
                            SellerListItemUiModel(
                                seller?.sellerId,
                                seller?.sellerName
                            )
                        )
                        (cartViewModelV2 as MarketplaceViewModel).sellerLandingLaunched.call()
                        mainActivityViewModel.triggerLaunchSellerLanding.call()
                    } else {
                        mainActivityViewModel.triggerLaunchHomePage.call()
                    }
                }
        }

        // Runs the binding now, so a recycled row shows this model's values at once.
        viewBinding.executePendingBindings()
    }

    /**
     * The safe cast returns false when the view model is not a MarketplaceViewModel or the flag is
     * not true.
     */
    fun getCartToListVisibility(basketUiModel: BasketUiModel): Boolean {
        return basketUiModel.isBannerCart() && (cartViewModelV2 as? MarketplaceViewModel)?.isCartToListVisible == true
    }
}
