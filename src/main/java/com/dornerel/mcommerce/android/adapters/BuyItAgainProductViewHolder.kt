/*
 * Binds one product card in a buy-it-again list and connects its coupon, quantity stepper, weight
 * stepper, select-weight button and add-to-list toggle to MainActivityViewModel and an optional
 * ProductListener. bind sets the data-binding variables and installs listeners that capture this
 * product, its position and the whole product list. It then schedules a delayed tooltip check and
 * flushes the bindings. Every clip request goes through bindClipOffer. Stepper events are passed
 * to the listener first, and the toggle may request a clip before addProductToList runs.
 */
package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.os.Handler
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.constants.TooltipConstants
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.BaseWeightStepperView
import com.dornerel.coreui.customviews.SelectWeightListener
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.UMACouponOnClickListener
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.databinding.BuyItAgainProductItemLayoutBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class BuyItAgainProductViewHolder(private val binding: BuyItAgainProductItemLayoutBinding) :
    BaseViewHolder<ProductModel>(binding.root) {

    override fun onBindData(data: ProductModel) {}



    companion object {
        /**
         * Stamps the offer with the product's id before clipOffer, so the view model gets an offer
         * tied to this product. isAutoClipping is false for coupon taps and true for clips
         * triggered by stepper or add-to-list actions.
         */
        private fun bindClipOffer(
            viewModel: MainActivityViewModel,
            product: ProductModel,
            position: Int,
            offer: OfferObject,
            isAutoClipping: Boolean = false
        ) {
            offer.setProductId(product.id)
            viewModel.clipOffer(offer, isAutoClipping, product, position)
        }
    }


    fun bind(
        viewModel: MainActivityViewModel,
        listener: ProductListener?,
        showDivider: Boolean,
        productModel: ProductModel,
        products: List<ProductModel>,
        position: Int,
        canScrollHorizontally: Boolean = false,
        isProductListSearch: Boolean = false,
        isFromBuyItAgainLanding: Boolean = false,

        ) {

        // In a horizontal list the card is expanded only when some product has offers.
        var expandProduct = true

        // For example, with three products where only the second has offers the flag ends true,
        // and with no offers anywhere it stays false. Outside a horizontal list the card is always
        // expanded.
        if (canScrollHorizontally) {

            expandProduct = false

            for (i in products) {
                if (i.offers.isNotEmpty()) {
                    expandProduct = true
                }
            }
        }

        // The divider flag is written onto the product model's productModelForView object itself,
        // not only onto this view.
        productModel.productModelForView.showDivider = (showDivider)

        binding.product = (productModel)

        binding.position = (position)
        binding.viewModel = (viewModel)
        binding.expandCard = (expandProduct)

        binding.isFromBuyItAgainLanding = (isFromBuyItAgainLanding)


        // Each bind replaces the coupon listener, so the callbacks act on the most recently bound
        // product and position.
        binding.offer.setOnClickListener(object : UMACouponOnClickListener {
            override fun onClipped(offer: OfferObject) {
                if (listener != null && listener.isSignInRequired()) {
                    viewModel.checkEmailPresent.call()

                    // A clip is requested only while the coupon view reports the UNCLIPPED state,
                    // so a tap on an already clipped coupon only triggers checkEmailPresent.
                    if (binding.offer.currentState.name == "UNCLIPPED")
                        bindClipOffer(viewModel, productModel, position, offer)
                }
            }

            override fun onMultipleClicked() {
                viewModel.offerDrawerAnalytics(productModel)
                viewModel.openMultiOffers(productModel)
            }

            override fun onClicked(offer: OfferObject) {
                viewModel.offerDrawerAnalytics()
                // The product's image, UPC and promo end date are copied onto the offer before the
                // details screen opens. For CMS BOGO offers the title and image are also replaced
                // by the product's.
                offer.setProductImageUrl(productModel.imageUrl)
                offer.setProductUpc(productModel.upc)
                offer.setCmsBogoEndDate(productModel.promoEndDate)
                if (offer.isCMSBogo) {
                    offer.title = productModel.description
                    offer.image = productModel.imageUrl
                }
                viewModel.openOfferDetails(offer)
            }
        })

        binding.offer.couponViewData = UMACouponViewData(
                productModel.offers,
                productModel.id
            )


        binding.selectWeightStepper.selectWeightListener = object : SelectWeightListener {
            override fun onClicked() {
                viewModel.openProductWeight(
                    productModel,
                    binding.selectWeightStepper as BaseWeightStepperView
                )
            }
        }
        // The cart total is read from the view model once at bind time and is not refreshed here
        // when the cart changes later.
        binding.stepperV2.total = viewModel.getTotalItemsInCart()


        binding.stepperV2.listener = object : BaseStepperView.StepperListener {
            override fun onAmountUpdate(
                stepper: BaseStepperView,
                quantity: Int,
                weight: Float
            ) {
                listener?.onAmountUpdate(
                    stepper,
                    products,
                    productModel,
                    quantity,
                    weight,
                    position
                )
                // Runs after the listener has handled the amount. Because && short-circuits,
                // offers.first() is read only after hasSingleCoupon returns true, and the clip is
                // flagged as automatic.
                if (listener != null && listener.isSignInRequired()) {
                    if (productModel.hasSingleCoupon() &&
                        !productModel.offers.first().isClipped
                    ) {
                        bindClipOffer(viewModel, productModel, position, productModel.offers.first(), true)
                    }
                }
            }

        }

        binding.selectWeightStepper.listener = object :
            BaseWeightStepperView.StepperListener {
            override fun onWeightUpdate(
                stepper: BaseWeightStepperView,
                quantity: Int,
                weight: Float
            ) {
                listener?.onWeightUpdate(
                    stepper,
                    products,
                    productModel,
                    quantity,
                    weight,
                    position
                )
                // Same automatic clip rule as the quantity stepper, applied after a weight change.
                if (listener != null && listener.isSignInRequired()) {
                    if (productModel.hasSingleCoupon() &&
                        !productModel.offers.first().isClipped
                    ) {
                        bindClipOffer(viewModel, productModel, position, productModel.offers.first(), true)
                    }
                }
            }
        }

        // Opens the same weight picker as the weight stepper's select-weight callback.
        binding.selectWeightButton.setOnClickListener({
            viewModel.openProductWeight(
                productModel,
                binding.selectWeightStepper as BaseWeightStepperView
            )
        })

        // Because isWeightAdded is cleared first, the !isWeightAdded term is true and the button's
        // visibility depends only on the two view model checks.
        binding.selectWeightStepper.onEmptyWeight = {
            // if the selected weight is zero, then reset max and current weight and display 'select weight' component.
            productModel.weightStepper = 0.0
            productModel.maxWeightStepper = 0.0
            productModel.isWeightAdded = false

            binding.selectWeightButton.setVisible(
                viewModel.isToShowSelectWeightView(productModel) &&
                        !productModel.isWeightAdded && viewModel.hideAddButtonShowSelectWeight(
                    productModel
                )
            )
        }

        binding.toggleAddProductToLists.setOnClickListener {
            if (listener != null && listener.isSignInRequired()) {
                // An automatic clip needs all of these: the deals auto-clip feature flag, a single
                // unclipped coupon, the A/B flag read from a new UserPreferences, the toggle
                // checked at click time, and a product not marked isFromBuyItAgain.
                if (UtilFeatureFlagRetriever.isDealsAutoClipListEnabled() && productModel.hasSingleCoupon() &&
                    !productModel.offers.first().isClipped && UserPreferences(
                        Settings.GetSingltone().getAppContext()
                    ).autoClipABTestFlag && binding.toggleAddProductToLists.isChecked &&
                    !productModel.isFromBuyItAgain
                ) {
                    bindClipOffer(viewModel, productModel, position, productModel.offers.first(), true)
                }
            }
            // The add-to-list call runs on every click, whether or not a clip was requested.
            addProductToList(
                viewModel,
                listener,
                productModel,
                isProductListSearch,
                binding.toggleAddProductToLists
            )
        }


        // Runs 1200 ms later on the looper of the thread that called bind. It uses the position
        // captured at bind time, so only the first card qualifies. It is skipped once the product
        // is in a list or when the tooltip constant is off.
        Handler().postDelayed({
            if (!isNull(itemView.context) && position == 0 &&
                !productModel.isAddedToProductList
                && TooltipConstants.PCP_SCREEN_PRODUCT_LIST_TOOLTIP_ACTIVE
            ) {
                createProductListIconToolTip(
                    itemView.context,
                    R.id.toggle_add_product_to_lists, binding.tooltipToggleButtonPcp
                )
            }
        }, 1200)

        // Applies the binding variables now instead of on the next frame, so the views show this
        // product before the holder is measured or drawn.
        binding.executePendingBindings()


    }


    /**
     * Passes the toggle id and its container straight to productListToolTip.
     */
    fun createProductListIconToolTip(
        context: Context,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout
    ) {
        productListToolTip(context, toggleButtonId, toggleButtonView)
    }


}
