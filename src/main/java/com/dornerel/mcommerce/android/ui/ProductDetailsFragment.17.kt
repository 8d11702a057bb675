package com.dornerel.mcommerce.android.ui

import android.view.View
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.customviews.walledgarden.ui.OnBottomSheetClickListener
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel
import com.dornerel.mcommerce.android.widget.CustomButton
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailsFragment : BaseFragment(), OnBottomSheetClickListener, DeeplinkProtocol, ProductListResultsListener {
    private var gridPosition: Int? = null
    lateinit var productModelFromObject: ProductModel
    lateinit var viewModel: ProductDetailsViewModel
    private var isFreshnessGuaranteeEnabled: Boolean? = null
    private var isFromDFTA: Boolean = false
    private var isFromAskAnything: Boolean = false
    private var isAddToCartButtonClick: Boolean = false
    private var isFromLastOrder = false

    /**
     * Applies the selected quantity to the product in cart and reports the change to analytics.
     */
    fun checkQuantityUpdate(isUpdateMode: Boolean) {
        val oldQuantity = viewModel.product.quantity.toInt()
        val selectedQuantity = currentQuantity
        // the cart limit only applies when the quantity grows beyond the current one
        val quantity = selectedQuantity.let {
            // The cap applies only when the new quantity is above the cart limit and also above
            // the current quantity. With a limit of 10 and a current 4, choosing 15 gives 10. With
            // a current 12, choosing 11 keeps 11, so a quantity already over the limit can still
            // be lowered.
            if (it > viewModel.maxItemInCart && it > oldQuantity) {
                viewModel.maxItemInCart
            } else it
        }
        val removeFromCart = quantity == 0
        // This compares against the product's quantity before any of the assignments below.
        val updateQuantity = quantity != viewModel.product.quantity.toInt()
        val product = viewModel.product
        if (removeFromCart) {
            // front end deletion scenario when qty=0
            AbandonedCartAnalytics.productList.remove(product.productId)
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList.remove(product.productId)
            }
            product.oldQuantity = 0f
            product.quantity = 0f
            product.actionName = "remove_cart"
        } else if (updateQuantity) {
            product.oldQuantity = product.quantity
            product.quantity = quantity.toFloat()
            viewModel.programmaticallyUpdateQty = true
        }
        // This is incremented on every call, even when the quantity did not change.
        AbandonedCartAnalytics.sequentialCounter++
        viewModel.topOrBottomStickyClicked = true
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        // For updates, actionName is not set in this method, so the branch follows whatever action
        // the product already carries. Any other name sends no event.
        val action: AnalyticsAction? =
            if (viewModel.product.actionName.equals("remove_cart", ignoreCase = true))
                AnalyticsAction.CART_REMOVE_ITEM_NEW
            else if (viewModel.product.actionName.equals("add_quantity", ignoreCase = true)) {
                AnalyticsAction.CART_ADD_QUANTITY
            } else if (viewModel.product.actionName.equals(
                    "remove_quantity",
                    ignoreCase = true
                ) == true
            ) {
                AnalyticsAction.CART_REMOVE_QUANTITY
            } else {
                LogAdapter.verbose(
                    "AdobeAnalytics",
                    "${viewModel.product.actionName} is not tracked or not required!"
                )
                null
            }
        action?.let {
            // The running total moves by the change in units times the unit price. For example,
            // going from 2 to 5 at 3.0 adds 9.0, and going from 5 to 2 subtracts 9.0. This uses
            // the selected quantity rather than the capped one.
            AbandonedCartAnalytics.totalCartValue =
                AbandonedCartAnalytics.totalCartValue + (selectedQuantity - oldQuantity) * viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
            gridPosition?.let { map[DataKeys.PRODUCT_POSITION] = gridPosition }
            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            addSubscriptionDetailsToAnalyticsMap(map)
            if (action == AnalyticsAction.CART_ADD_QUANTITY || action == AnalyticsAction.CART_REMOVE_QUANTITY ||
                action == AnalyticsAction.CART_REMOVE_ITEM_NEW || action == AnalyticsAction.ADD_TO_CART_NEW ||
                action == AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
            ) {
                map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            }
            if (isMkpSfCartTotalEnabled() && viewModel.isFromMarketplace) {
                map[DataKeys.CART_TOTAL_MARKETPLACE] = viewModel.calculateMkpCartValue(action)
            }

            // checking the auto correction price toast whether it is displayed or not
            if (shouldShowPriceDifferenceToast() && ((action == AnalyticsAction.CART_ADD_QUANTITY) || (action == AnalyticsAction.CART_REMOVE_QUANTITY))) {
                val map1 = mainActivityViewModel.getAnalyticsParamsForPriceChangeToast(
                    productModelFromObject.price,
                    viewModel.product.price
                )
                map.putAll(map1)
            }
            AnalyticsReporter.reportAction(action, map)
        } ?: LogAdapter.verbose("AdobeAnalytics", "No action found or required!")
        autoClipOffer()
    }

    fun addItemToCart(view: View?, updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        isAddToCartButtonClick = true
        val quantity = viewModel.getQuantityToAdd()
        mainActivityViewModel.addToCartHapticFeedback()
        val product = viewModel.product
        // When opened from the last order and the item is already in the cart, its current
        // quantity is kept. Otherwise the quantity to add is used.
        product.oldQuantity = if (isFromLastOrder) if (product.quantity == 0f) quantity else product.quantity else quantity
        product.quantity = product.oldQuantity
        product.actionName = "cart_add"
        updateQuantityUiBeforeApiCall(product.quantity.toDouble(), 0)
        val productId =
            if (viewModel.isPDPFromMkpDeeplink) viewModel.productIdFromMkpDeeplink else viewModel.product.productId
        productId?.let {
            // Inserting at index 0 keeps the most recently added product first.
            AbandonedCartAnalytics.productList.add(0, it)
            AbandonedCartAnalytics.totalCartValue =
                AbandonedCartAnalytics.totalCartValue + viewModel.product.price
            val map = AnalyticsReporter.mapWith(DataKeys.PRODUCT, viewModel.product)
            gridPosition?.let { map[DataKeys.PRODUCT_POSITION] = gridPosition }
            if (viewModel.isFromMarketplace) {
                getMarketPlaceKeys(map)
                if (isMkpSfCartTotalEnabled()) {
                    // The first marketplace add starts the running value as "sellerId:price".
                    // Later adds delegate to the view model.
                    if (AbandonedCartAnalytics.mkpCartTotalValue.isEmpty()) {
                        AbandonedCartAnalytics.mkpCartTotalValue
                            .append("${viewModel.sellerId}:${viewModel.product.price}")
                        map[DataKeys.CART_TOTAL_MARKETPLACE] =
                            AbandonedCartAnalytics.mkpCartTotalValue.toString()
                    } else {
                        map[DataKeys.CART_TOTAL_MARKETPLACE] =
                            viewModel.calculateMkpCartValue(AnalyticsAction.CART_ADD_QUANTITY)
                    }
                }
            }
            addSubscriptionDetailsToAnalyticsMap(map)
            AbandonedCartAnalytics.sequentialCounter++
            if (Features.PRODUCT_ANALYTICS) {
                AbandonedCartAnalytics.productDetailsList[it] =
                    AbandonedCartAnalytics.getSingleProductIdDetails(
                        it,
                        viewModel.product.name ?: "",
                        viewModel.productBasePrice.toString(),
                        viewModel.product.price.toString(),
                        viewModel.product.pricePer.toString(),
                        viewModel.product.unitOfMeasure?.uppercase(Locale.US) ?: ""
                    )
            }
            map[DataKeys.IS_FROM_WINE] = viewModel.wineWalledGardenProgram
            map[DataKeys.IS_FROM_DFTA] = isFromDFTA
            map[DataKeys.SNAP_ELIGIBLE] = viewModel.product.snapEligible
            if (arguments?.getString("ADOBE_METRICS_C")?.isNotNullOrEmpty() == true) {
                map[DataKeys.METRIC_C] = arguments?.getString("ADOBE_METRICS_C")
            }
            map[DataKeys.PRODUCT_DETAILS_PAGE_NAME] = PDPAdobeAnalytics.getAdobeAnalyticsPageName(viewModel.isFromMarketplace, viewModel.wineWalledGardenProgram)

            // A null flag counts as off. The events are set only when the flag is explicitly true.
            if(isFreshnessGuaranteeEnabled == true) {
                if(viewModel.product.departmentId == "1_23") {
                    map[DataKeys.EVENT_422] = "1"
                }
                if(viewModel.product.departmentId == "84") {
                    map[DataKeys.EVENT_421] = "1"
                }
            }

            if (isFromAskAnything) {
                mainActivityViewModel.setAnalyticsDataForAskAnything(map)
            }
            // This replaces the product entry built by mapWith. It must stay after every read of
            // mapWith's result, and evar14 is copied over first so it survives the swap.
            productModelFromObject.productModelForAnalytics.evar14 = viewModel.product.evar14
            map[DataKeys.PRODUCT] = productModelFromObject

            if (shouldShowPriceDifferenceToast()) {
                val map1: HashMap<DataKeys, String> =
                    mainActivityViewModel.getAnalyticsParamsForPriceChangeToast(
                        productModelFromObject.price,
                        viewModel.product.price
                    )
                map.putAll(map1)
            }
            AddToCartAdobeAnalytics.trackAction(AnalyticsAction.ADD_TO_CART_NEW.adobeAction, map)
        }


        // The cart request is sent after the analytics, so the reported values show the state
        // before the response.
        openAddToCartBottomSheet()
        Constants.ERROR_TRACKING_UPDATE_CART = "product-details"
        viewModel.marketplaceAddToCart(null)
        viewModel.updateProductSubstitution()
        autoClipOffer()
    }

    fun getMarketPlaceKeys(map: HashMap<DataKeys, Any>) {
        map[DataKeys.SELLER_ID] = viewModel.sellerId
        map[DataKeys.CART_ID_WITH_SELLER_NAME] =
            viewModel.sellerName.lowercase(Locale.getDefault())
        map[DataKeys.CHANNEL_KEY] = "marketplace"
        map[DataKeys.CART_ITEM_COUNT] = viewModel.marketPlaceCartItem
    }

    /*
        Adds the subscription details of the product to the analytics map
    */
    private fun addSubscriptionDetailsToAnalyticsMap(map: HashMap<DataKeys, Any>) {
        // A null or empty status map becomes an empty one, so the lookup below misses and the
        // screen name falls back to "pdp".
        val currentHashMap = userPreferences.scheduleAndSaveStatusHashMap.let {
            if (it.isNullOrEmpty()) {
                return@let hashMapOf()
            } else return@let it
        }
        val productStatus = currentHashMap?.get(viewModel.product.productId)
        productStatus?.let {
            map[DataKeys.SCREEN_NAME] = it.fromPage
        } ?: run {
            map[DataKeys.SCREEN_NAME] = "pdp"
        }
        if (checkedStateAsPerPDSFlag) {
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "subscribe"
        } else {
            map[DataKeys.FP_SUBSCRIPTION_STATUS] = "unsubscribe"
        }
        val snsFrequency = mainActivityViewModel._saveScheduleSelectedFrequencyValue.value
        val snsSelectedFrequencyText =
            snsFrequency?.let { mainActivityViewModel.getSelectedFrequencyValueText(it) }
        // For example, "Repeat every 2 weeks" becomes "-2-weeks". A null frequency is stored as
        // the text "null", because toString on a null value returns that string.
        map[DataKeys.PDP_FREQUENCY] = snsSelectedFrequencyText.toString().lowercase()
            .replace("repeat every", "").replace(" ", "-")
            .replace(mainActivityViewModel.snsFrequencyText.lowercase() + ":-", "")

    }

    private fun openMarketplaceAddToCartBottomSheet() {
        // When both quantities are equal, qtyIncDecValue keeps its previous value.
        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.qtyIncDecValue = 1
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.qtyIncDecValue = -1
        }
        if (viewModel.sellerId.isNotEmpty()) {
            viewModel.fetchCartCountBySellerId()
        }
    }

    private fun openWineShopAddToCartBottomSheet() {
        // The statements after this launch do not wait for the count check.
        CoroutineScope(Dispatchers.Main).launch {
            val count = viewModel.getWineShopProductCount()
            if (count == 0) {
                viewModel.deleteAllWineProduct()
            }
        }
        // Only an increase posts the wine shop cart count.
        if (viewModel.product.quantity > viewModel.quantityFromCart) {
            viewModel.qtyIncDecValue = 1
            viewModel.postWineShopCartCountValue()
        } else if (viewModel.product.quantity < viewModel.quantityFromCart) {
            viewModel.qtyIncDecValue = -1
        }
        viewModel.fetchCartCountByWineShopId()
    }
}
