/*
 * Handles the response to a cart amount change from a product stepper, as a callable taking a
 * DataWrapper. It first refreshes cart counts and badges, then splits on the result. A SUCCESS
 * response with data updates the view model, the visible fragment, the MTO add sheet, the talkback
 * text and the price toast. A failed or data-less response resets the price toast flag, shows an
 * error dialog chosen by error code and may call listener.onAmountUpdate again with a null
 * stepper. After either branch it resets the stepper's limits, ends its loading state and updates
 * marketplace, edit-cart, search and DFTA state using the request's quantity, weight and position.
 */
package com.gg.uma.base.ui

import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity

import androidx.fragment.app.Fragment

import com.gg.uma.api.util.Utils
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.ui.CartFragmentV2
import com.gg.uma.feature.cartv2.ui.CartMarketPlaceFragment
import com.gg.uma.feature.cartv2.ui.EditCartFragment
import com.gg.uma.feature.personalization.gridcomponent.ui.GridFragment
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.ui.QuickBasketFragment
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.coreui.customviews.UMAStepperView
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.canAddProductToMtoCart
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.SearchOldFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import com.dornerel.mcommerce.android.util.formatPrice

/**
 * quantity and weight are the values sent in this update, previousQty is the quantity before it,
 * and position indexes products; a previousQty of 0 is required for the MTO add sheet to open.
 */
internal class AmountUpdateResponseHandler(
    private val stepper: BaseStepperView?,
    private val activity: BaseActivity,
    private val productModel: ProductModel,
    private val listener: BaseActivityProductListener,
    private val products: List<ProductModel>,
    private val weight: Float,
    private val position: Int,
    private val setChannelToShop: Boolean,
    private val quantity: Int,
    private val isNonCustomiseMtoProduct: Boolean,
    private val isWeightType: Boolean,
    private val previousQty: Int,
    private val isAddingProductDftaCarousel: Boolean,
    private val currentDisplayingUMAFragment: Fragment?
) : (DataWrapper<out Any>) -> Unit {
    override fun invoke(wrapper: DataWrapper<out Any>) {
        // The stepper total and cart badges are refreshed before the status is read, so they
        // update on failures too.
        stepper?.total = activity.viewModel.getTotalItemsInCart()
        activity.updateCartQuantityForUMA()
        if (Utils.getCurrentFragment(activity) is BaseFragment) {
            (Utils.getCurrentFragment(activity) as BaseFragment).updateCartBadge()
        }
        // A FAILED status or null data goes to the error branch; a non-failed status with data
        // that is not SUCCESS skips both branches, and only the shared steps below run.
        if (wrapper.status != DataWrapper.STATUS.FAILED && wrapper.data != null) {
            if (wrapper.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null) {
                // The updated product is published both to the view model and to
                // selectedProductLiveData observers.
                activity.viewModel.updateProductModel(productModel)
                activity.viewModel.selectedProductLiveData.value = productModel
                QuickBasketLocalStore.markItemAddedToCartFromPDP(productModel)

                // A full Cart response marks the product for refresh; any other payload is sent as
                // a cart update event for this product's id alone, and only when that id is
                // non-null.
                if (wrapper.data is Cart) {
                    activity.viewModel.updateProductIdsToBeRefreshed(productModel, true)
                } else {
                    // Response is not a full cart: publish the update for this product to observers.
                    productModel.id?.let { productId ->
                        wrapper.data?.let { data -> activity.viewModel.sendCartUpdateEvent(data, listOf(productId)) }
                    }
                }
                // The EditCartFragment check comes first, so it wins over the general BaseFragment
                // case, and only it receives the response data.
                if (Utils.getCurrentFragment(activity) is EditCartFragment) {
                    (Utils.getCurrentFragment(activity) as EditCartFragment).refreshProductList(
                        wrapper.data
                    )
                } else if (Utils.getCurrentFragment(activity) is BaseFragment) {
                    (Utils.getCurrentFragment(activity) as BaseFragment).refreshAdapter()
                }
                // A first add means a non-customisable MTO product reaching quantity 1 while the
                // add-button flag on ProductCardItemWrapper is set.
                val isAddedToCartFirstTime =
                    isNonCustomiseMtoProduct && quantity == 1 && ProductCardItemWrapper.addButtonClick
                val isReachedLimit =
                    isNonCustomiseMtoProduct && activity.viewModel.isMtoCartCountExceedsLimit()
                var toggleSheetDismissDelay = 0

                // If the sheet is already open when a first add hits the limit, it is dismissed,
                // and the reopen below is posted with a 1 ms delay instead of 0.
                if (isAddedToCartFirstTime && isReachedLimit && activity.mtoAddCTABottomSheetFragment != null) {
                    toggleSheetDismissDelay = 1
                    activity.mtoAddCTABottomSheetFragment?.dismiss()
                }
                // Once the MTO cart is at its limit, the sheet shows Settings.getMaxQtyMTO() instead of
                // the product's own qty.
                val qtyToUpdate = if (isReachedLimit) {
                    Settings.getMaxQtyMTO()
                } else {
                    productModel.qty
                }

                // This covers MTO products sold by count that are not customise-type, at any
                // quantity reached.
                val isShowMTOCTAForCustomizeProduct = productModel.isMadeToOrderProduct &&
                    !isWeightType &&
                    !productModel.isMtoCustomizeProduct
                val currentFragment = Utils.getCurrentFragment(activity)
                val isCartFragment = currentFragment is CartFragmentV2

                // The sheet opens only on an add from zero and never on CartFragmentV2; e.g.
                // previousQty 0 and quantity 1 on another page open it with qtyToUpdate.
                if ((isAddedToCartFirstTime || isReachedLimit || isShowMTOCTAForCustomizeProduct) && !isCartFragment && previousQty == 0) {
                    // The no-argument Handler binds to the calling thread's Looper, so this
                    // handler must run on a thread that has one, such as the main thread.
                    val mainHandler = Handler()
                    mainHandler.postDelayed({
                        activity.openMtoAddCtaBottomSheetFragment(qtyToUpdate)
                    }, toggleSheetDismissDelay.toLong())
                }

                // The global product-card toast flag is cleared, and the view model's toast is
                // shown only when preparationTime is non-null.
                if (activity.viewModel.showToastForMTOProduct(productModel)) {
                    Constants.isShowMTOToastOnProductCard = false
                    productModel.preparationTime?.let {
                        activity.viewModel.handleToastMessageForMTOProduct(
                            it,
                            activity.appMainBinding.root
                        )
                    }
                }
                // Talkback text needs both a product id and a cart summary for that id; e.g.
                // quantity 2 and a total of 5.5 yield the quantity string carrying the formatted
                // dollar amount.
                productModel.id?.let { productId ->
                    val cartSummary =
                        activity.viewModel.getCartSummaryFromDataWrapper(wrapper.data, productId)

                    cartSummary?.let {
                        val talkBackAmount = activity.getString(
                            R.string.cartv2_dollar,
                            it.totalEstimatedPrice.formatPrice()
                        )
                        val talkBackString = activity.getString(
                            com.dornerel.andztp.R.string.coreui_stepper_view_quantity_in_cart_with_amount,
                            quantity,
                            talkBackAmount
                        )

                        if (stepper != null) {
                            stepper?.onApiFinishedTalkBack(talkBackString)
                        }
                    }
                }
                (Utils.getCurrentDisplayingUMAFragment(activity) as? QuickBasketFragment)
                    ?.refreshQuickBasketItemsSelectedList()
                // The flag is reset right after the toast, so one flag setting produces at most
                // one price change toast.
                if (activity.viewModel.shouldShowPriceChangeToast) {
                    activity.handlePriceChangeToast(productId = productModel.id ?: "", price = productModel.price)
                    activity.viewModel.resetShouldShowPriceChangeToast()
                }

            }
        } else {
            // A failure clears any pending price change toast so it is not shown for this update.
            activity.viewModel.resetShouldShowPriceChangeToast()
            // The error feature is set only for updates from the cart page, becoming
            // PN:cart#F:cart#A:cart#M:alert; a null error code is stored as an empty string.
            if (CartAnalyticsConstants.isFromCartPage) {
                AnalyticsErrorTracking.currentErrorFeature = String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "cart",
                    "cart",
                    "alert"
                )
                AnalyticsErrorTracking.currentErrorCode = wrapper.errorCode.orEmpty()
            }

            // This code gets analytics tracking, a centred close dialog with the server message,
            // and an immediate onAmountUpdate call with a null stepper.
            if (wrapper.errorCode == "OSMS-CART-0019") {
                AdobeAnalytics.trackError(wrapper.errorCode + ":" + wrapper.message)

                val errorButton = DialogButton(
                    activity.getString(R.string.push_error_close)
                ) { dialog, _ ->
                    dialog.dismiss()
                }

                val errorDialog = com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
                    activity.getString(com.dornerel.andztp.R.string.service_error_title),
                    wrapper.message,
                    errorButton,
                    null,
                    null,
                    Gravity.CENTER
                )
                errorDialog?.show()

                // Display type 3 repeats with quantity 1 and the original weight; other types send
                // the requested quantity with -1f as weight.
                if (productModel.displayType == 3) {
                    listener.onAmountUpdate(null, products, productModel, 1, weight, position, setChannelToShop)
                } else {
                    listener.onAmountUpdate(
                        null,
                        products,
                        productModel,
                        quantity,
                        -1f,
                        position,
                        setChannelToShop
                    )
                }

            } else if (wrapper.errorCode == "OSMS-CART-0000" || wrapper.errorCode == "OSMS-CART-0001") {

                // For these two codes, OK pops the back stack down to the BaseCartFragment entry;
                // flag 0 keeps that entry itself.
                val title: String = activity.getString(R.string.service_problem)
                val message: String =
                    activity.getString(R.string.please_refresh_the_cart_to_continue)

                val okButton = DialogButton(
                    activity.getString(R.string.new_checkout_okay)
                ) { _, _ ->
                    activity.supportFragmentManager.popBackStack(
                        "BaseCartFragment",
                        0
                    )
                }

                com.dornerel.mcommerce.android.util.Utils.showMessageDialog(title, message, okButton, null, null, Gravity.CENTER)
            } else {
                // Other errors are shown through the current BaseFragment, and onAmountUpdate runs
                // only when the user dismisses; if the fragment is not a BaseFragment, nothing is
                // shown.
                if (Utils.getCurrentFragment(activity) is BaseFragment) {
                    (Utils.getCurrentFragment(activity) as BaseFragment).displayError(
                        wrapper.errorCode,
                        wrapper.message,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            if (productModel.displayType == 3) {
                                listener.onAmountUpdate(
                                    null,
                                    products,
                                    productModel,
                                    1,
                                    weight,
                                    position,
                                    setChannelToShop
                                )
                            } else {
                                listener.onAmountUpdate(
                                    null,
                                    products,
                                    productModel,
                                    quantity,
                                    -1f,
                                    position,
                                    setChannelToShop
                                )
                            }
                        },
                        null,
                        Gravity.CENTER
                    )
                }
            }
            // Each failure path marks the product as not needing refresh.
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, false)
        }
        // This recomputes whether the MTO cart can take more; the is-check smart-casts stepper to
        // UMAStepperView.
        if (stepper is UMAStepperView && isNonCustomiseMtoProduct) {
            stepper.canAddItemToMtoCart = productModel.canAddProductToMtoCart()
        }
        // Limits are reset from the model, and loading ends for success and failure alike.
        stepper?.let {
            it.maxQuantity= productModel.maxQty
            it.maxWeight= productModel.maxWeight
            it.onApiFinished()
        }
        activity.showToastForFlashBigCartAndMTO()

        // The marketplace cart reacts only to a successful update while its page is visible, and
        // the data is cast to MarketplaceCart.
        if (wrapper.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null && Utils.getCurrentFragment(activity) is CartMarketPlaceFragment &&
            activity.isCurrentGlobalFragmentVisible()
        ) {
            // Removal means weight 0 for display type 3, or quantity 0 otherwise; only then is the
            // product passed, else null. E.g. display type 1 with quantity 0 passes the product.
            if (productModel.displayType == 3 && weight == 0f || productModel.displayType != 3 && quantity == 0) {
                if (weight == 0f) {
                    // The item's added flag is copied only when position lies within products, so
                    // -1 or an out-of-range index is skipped.
                    if (position >= 0 && position < products.size) {
                        activity.isMTOItemAdded = products[position].isItemAdded
                    }
                }
                (Utils.getCurrentFragment(activity) as CartMarketPlaceFragment).onMarketPlaceItemRemoveOrUpdate(
                    wrapper.data as MarketplaceCart,
                    productModel
                )
            } else {
                (Utils.getCurrentFragment(activity) as CartMarketPlaceFragment).onMarketPlaceItemRemoveOrUpdate(
                    wrapper.data as MarketplaceCart,
                    null
                )
            }

        } else if (Utils.getCurrentFragment(activity) is EditCartFragment &&
            activity.isCurrentGlobalFragmentVisible()
        ) {
            // This path runs for any status, and the disclaimer stays null unless the data is an
            // EditOrder.
            val editOrder = wrapper.data as? EditOrder
            val disclaimer = editOrder?.let { order ->
                WAAlcDisclaimer(
                    alcDisclaimer = order.alcDisclaimer,
                    storeStateCd = order.storeStateCd,
                    alcDisclaimerAmt = order.alcDisclaimerAmt
                )
            }
            // Removal here reads the model's own selectedWeight and qty, not the constructor's;
            // infix and binds tighter than ||, giving (A and B) || (C and D).
            if ((productModel.displayType == 3) and (productModel.selectedWeight == 0f) || (productModel.displayType != 3) and (productModel.qty == 0)) {
                (Utils.getCurrentFragment(activity) as BaseFragment).announceItemRemoved()
                (Utils.getCurrentFragment(activity) as EditCartFragment).onItemRemoveOrUpdate(
                    listOf(productModel),
                    activity.viewModel.getCartSummaryFromDataWrapper(wrapper.data),
                    disclaimer
                )
            } else {
                (Utils.getCurrentFragment(activity) as CartFragmentV2).onItemRemoveOrUpdate(
                    emptyList(),
                    activity.viewModel.getCartSummaryFromDataWrapper(wrapper.data),
                    disclaimer
                )
            }
        }
        // The search page is told that an item changed on every response, failures included.
        if (Utils.getCurrentFragment(activity) is SearchOldFragment) {
            (Utils.getCurrentFragment(activity) as SearchOldFragment).setIsItemRemovedOrUpdated(true)
        }

        // With DFTA active, a successful response calls addProduct or removeProduct depending on
        // isAddingProductDftaCarousel; failures leave it untouched.
        if (activity.viewModel.isDftaActive) {
            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                if (isAddingProductDftaCarousel) {
                    activity.viewModel.addProduct(productModel)
                } else {
                    activity.viewModel.removeProduct(productModel)
                }
            }
        }

        (currentDisplayingUMAFragment as? GridFragment)?.updateCartCount()
        // Mark the product for refresh after every successful update.
        if (wrapper.status == DataWrapper.STATUS.SUCCESS && wrapper.data != null) {
            // This comes after every fragment update above, so a successful response ends marked
            // true even when the non-Cart branch skipped marking.
            activity.viewModel.updateProductIdsToBeRefreshed(productModel, true)
        }

    }
}
