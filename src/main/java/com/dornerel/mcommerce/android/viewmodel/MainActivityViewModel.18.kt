package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {
    private lateinit var cartRepository: CartRepository
    private lateinit var orderRepository: OrderRepository
    private lateinit var expIds: MutableList<String>
    private lateinit var checkoutRepository: CheckoutRepository
    private lateinit var editOrder: MutableLiveData<DataWrapper<EditOrder>>
    private var showCustomerReviews: Boolean? = null

    fun updateAppliedOffers(
        items: List<BaseProduct?>,
        clearOffers: Boolean
    ) {
        val cartOfferList = mutableListOf<AppliedOffer>()
        val clippedOffers = mutableListOf<ClippedOffer>()

        // Clearing first rebuilds the display lists from these items only. Without it, entries
        // from earlier calls would remain.
        if (clearOffers) {
            Settings.clearOffersForDisplay()

            //cleared previously saved data
            Settings.clearCartBogoUpcsArray()
        }
        for (product in items) {
            if (product != null) {
                for (offer in product.appliedOffers().orEmpty()) {
                    //below check is to handle offers on CMS page based on LinkPlu number and displayedAOTxt
                    val isCMSOfferType = offer.source == AppliedOffer.Source.CMS
                    if (offer.display) {
                        // An applied offer is dropped only when it has no display text and is not
                        // a CMS offer whose link PLU matches the product's, compared ignoring
                        // case. For example, a CMS offer "ab12" on product "AB12" with blank text
                        // is kept.
                        val isInValidCMSOffer =
                            (!isCMSOfferType || offer.linkpluNumber == null || product.linkPluNumber() == null ||
                                    !offer.linkpluNumber.equals(product.linkPluNumber(), true)) &&
                                    offer.displayOfferTxt.isNullOrBlank()
                        if (!isInValidCMSOffer) {
                            // The product UPC is stamped on the offer so the stored display entry
                            // and the later update are keyed to this product.
                            offer.upc = product.upc()
                            cartOfferList.add(offer)
                            Settings.addOffersForDisplay(offer.upc, offer.offerId)
                            if (isCMSOfferType) {
                                // Only CMS offers record a bogo UPC, along with the offer's end
                                // date.
                                Settings.addCartBogoUpc(product.upc(), offer.endDate)
                            }
                        }
                    }
                }
            }
            if (product != null) {
                for (offer in product.clippedOffers().orEmpty()) {
                    // Clipped offers need the display flag plus either text or a CMS source.
                    // Unlike applied offers, no link PLU match is checked.
                    if (offer.display && (!offer.displayOfferTxt.isNullOrBlank() || offer.source == AppliedOffer.Source.CMS)) {
                        offer.upc = product.upc()
                        Settings.addOffersForDisplay(offer.upc, offer.offerId)
                        clippedOffers.add(offer)
                    }
                }
            }
        }
        // This runs in its own IO scope, not viewModelScope, so it is not cancelled with the view
        // model. The method returns before the update finishes.
        CoroutineScope(Dispatchers.IO).launch {
            cartOfferList.runUpdateAppliedOffers(this@MainActivityViewModel, clippedOffers)
        }
    }

    /**
     * when this method is called, the productModel will be updated to new values
     *
     * @param productModel
     */
    fun updateProductModel(productModel: ProductModel) {
        // The live and State fields get the same values, so both start in sync.
        productModel.qty = getCartQtyByProductId(productModel)
        productModel.maxQty = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeight =
            Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeight = Settings.getMaxWeightByProductId(productModel.id)
        productModel.qtyState = getCartQtyByProductId(productModel)
        productModel.maxQtyState = getCartMaxQtyByProductId(productModel)
        productModel.selectedWeightState =
            Settings.getCartWeightByProductId(productModel.id)
        productModel.maxWeightState = Settings.getMaxWeightByProductId(productModel.id)
    }

    fun getCartQtyByProductId(productModel: ProductModel): Int {
        // Marketplace lookups also key on the seller id. Checks run in order: marketplace, then
        // wine, then made-to-order, then regular.
        return if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getCartQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getCartQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else {
            if (productModel.isForWine) Settings.getCartQtyForWineByProductId(productModel.id)
            else {
                if (productModel.isMadeToOrderProduct) Settings.getCartQtyForMtoByProductId(
                    productModel.id
                )
                else Settings.getCartQtyByProductId(productModel.id)
            }
        }
    }

    fun getCartMaxQtyByProductId(productModel: ProductModel): Int {
        return if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getMaxQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else if (productModel.isForMarketPlace || productModel.isMkpItem) {
            Settings.getMaxQtyForMKPByProductId(
                productModel.id,
                productModel.seller?.sellerId
            )
        } else {
            if (productModel.isForWine) Settings.getMaxQtyForWineByProductId(productModel.id)
            else {
                // The made-to-order maximum is derived from the id and maxPurchaseQty instead of a
                // stored Settings value.
                if (productModel.isMadeToOrderProduct) maxQtyForMtoProduct(
                    productModel.id.toString(),
                    productModel.maxPurchaseQty
                ) else {
                    Settings.getMaxQtyByProductId(productModel.id)
                }
            }
        }
    }

    /**
     * This function is for Marketplace Cart
     * @return Int
     */
    fun getTotalItemInMarketplaceCart(): Int {
        return cartRepository.totalItemsInMarketplaceCart
    }

    /**
     * This function is for Wine Cart
     */
    fun getTotalItemInWineCart(): Int {
        return cartRepository.totalItemsInWineCart
    }

    /**
     * This function returns the total items in cart
     * @return Int
     */
    fun getTotalItemsInCart(): Int {
        return cartRepository.totalItemsInCart
    }

    fun getTotalMtoCartCount(): Int {
        return cartRepository.totalItemsInMtoCart
    }

    /**
     * @see Settings.getMaxQtyMTO
     * @return Boolean
     */
    fun isMtoCartCountExceedsLimit(): Boolean {
        // The limit is already reached at equality. With a limit of 5, a count of 5 returns true
        // here but false in the horizontal card check.
        return getTotalMtoCartCount() >= Settings.getMaxQtyMTO()
    }

    /**
     * @see Settings.getMaxQtyMTO
     * @return Boolean
     */
    fun isMtoCartCountExceedsLimitForHorizontalCard(): Boolean {
        return getTotalMtoCartCount() > Settings.getMaxQtyMTO()
    }

    /**
     * Extracts the cart summary from the given cart response.
     */
    fun getCartSummaryFromDataWrapper(data: Any?): NewCartSummary? {
        // EditOrder and PlaceOrderResponse are wrapped in Cart to derive a summary. Unknown types,
        // including null, give null.
        return when (data) {
            is EditOrder -> Cart(data).cartSummary
            is PlaceOrderResponse -> Cart(data).cartSummary
            is GetCartResponse -> data.summary
            is Cart -> data.cartSummary
            is MarketplaceCart -> data.marketPlaceCart?.firstOrNull()?.summary
            else -> null
        }
    }

    /**
     * This function is used to get the cart summary from the data wrapper
     * when the response is MarketplaceCart
     * @param productId
     *  @return [NewCartSummary]
     */
    fun getCartSummaryFromDataWrapper(data: Any?, productId: String = ""): NewCartSummary? =
        when (data) {
            is MarketplaceCart -> {
                // Picks the first seller cart that holds an item with this id. productId must
                // parse as an Int, because toInt() throws on any other string.
                data.marketPlaceCart?.firstOrNull { cartItem ->
                    cartItem.cartItemsList?.firstOrNull { it.itemId == productId.toInt() } != null
                }?.summary
            }
            else -> getCartSummaryFromDataWrapper(data)
        }

    /**
     * Description: function to sent Event Bus event to trigger UI changes
     */
    fun sendCartUpdateEvent(data: Any, productIds: List<String>?) {
        // The one-argument overload is chosen, so a marketplace response yields the first seller
        // cart's summary. No event is posted when no summary can be found.
        val summary = getCartSummaryFromDataWrapper(
            data,
        ) ?: return

        EventBus.getDefault().post(
            CartItemUpdateEvent(
                productId = null,
                productIdList = productIds.orEmpty(),
                isQtyIncrease = false,
                newCartSummary = summary
            )
        )
    }

    fun callAdobeTargetPrefetch(shouldClearCache: Boolean = false) {
        viewModelScope.launch {
            runAdobeTargetPrefetch(shouldClearCache, this@MainActivityViewModel)
        }
    }

    fun callAdobeTargetCache(
        prefetchLocation: ABTestingHelper.PrefetchLocation,
        shouldSendNotification: Boolean = false,
        adobeTargetRetrieveCallBack: ((Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            prefetchLocation.runAdobeTargetCache(
                shouldSendNotification,
                this@MainActivityViewModel,
                adobeTargetRetrieveCallBack
            )
        }
    }

    /**
     * Description: function to generate List of Flag for UnifyAnalytics analytics
     */
    fun generateExperimentIdFlagList(campaignId: String, abTestValue: String?) {
        // Only campaign ids containing "ACIP", ignoring case, are tracked. The key is the campaign
        // id, or "campaign_value" when a value is given: "ACIP12" with "B" gives "ACIP12_B".
        if (campaignId.contains("ACIP", true)) {
            val key = if (abTestValue.isNullOrEmpty()) {
                campaignId
            } else {
                "${campaignId}_$abTestValue"
            }
            // Duplicate keys are skipped, and the whole list is saved again each time a key is
            // added. expIds must be initialised before this runs.
            if (!expIds.contains(key)) {
                expIds.add(key)
                UAELocalStorage(Settings.GetSingltone().appContext).saveExperimentIdFlags(expIds)
            }
        }
    }

    fun isInEditModeWithUnattendedDelivery(): Boolean {
        // True only in modify-order mode with delivery type "Unattended", compared ignoring case.
        return MainActivity.isInModifyOrderMode() && orderRepository.orderPreferences().getOrderDeliveryType()
            .equals("Unattended", true)
    }

    fun fetchOrderLatestStatus(orderId: String, storeId: String): LiveData<com.dornerel.core.component.data.DataWrapper<OrderStatusDetails>> =
        liveData {
            val response = orderRepository.fetchOrderLatestEventStatus(orderId, storeId)
            emit(response)
        }


    fun postCartItemRemoved(productList: List<ProductModel>, position: Int, data: Any) {
        // An unavailable-items subheader stands for a group, so all of its product ids are sent.
        // Otherwise only the row's own id is sent, and a null id results in an empty list.
        if (isUnavailableItems(productList, position)) {
            sendCartUpdateEvent(
                data,
                productList[position].getProductIdList()
            )
        } else {
            sendCartUpdateEvent(
                data,
                productList[position].id?.let {
                    listOf(
                        it
                    )
                }
            )
        }

    }

    fun getRemovedItemsID(productList: List<ProductModel>, position: Int): List<ProductModel> {
        return productList.filterIsInstance<ProductModel>().let {
            // Keeps items that are not both priced above zero and available, except itemType 3.
            // For example, an available item priced 0.0 is kept.
            it.filter { productModel ->
                (!(productModel.price <= 0.0) && productModel.isAvailable).not() &&
                        productModel.itemType != 3
            }
        }
    }

    fun isUnavailableItems(productList: List<ProductModel>, position: Int): Boolean {
        return productList[position].itemAvailabilityEnabledForCart && productList[position].uiType == R.layout.viewholder_cart_item_subheader
    }

    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        // Preferences are cleared before the order is stored so nothing stale carries over. A cart
        // count that does not parse as an Int is saved as 0.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
        orderRepository.orderPreferences().setGlobalCartCount(getTotalCartCount().toIntOrNull() ?: 0)
    }

    fun fetchEditOrderDetails(storeId: String, orderId: String) {
        // The result is delivered into the editOrder LiveData rather than returned. editOrder must
        // be initialised first.
        checkoutRepository.getEditOrderCheckoutDetails(editOrder, storeId, orderId)
    }

    fun resetAppsFlyerMapNSection() {
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    fun isToShowRestrictedItemOverlay(product: ProductModel): Boolean {
        return isInEditModeWithUnattendedDelivery() && product.restricted
                && product.isItemOutOfStock.not()
    }

    /**
     * Description: function to check rating and customer review condition will display customer review icon
     */
    fun isToShowProductReviewRating(product: ProductModel): Boolean {
        // The rating must be present and parse above 0, and the review flag must be the string
        // "true". showCustomerReviews being null counts as false.
        val avgRating = isNotNullOrEmpty(product.productAvgRating) && product.productAvgRating?.toDouble()!! > 0
        val isReviewEnabled = product.productReviewDisplayEligible?.equals("true", ignoreCase = true) == true
        return avgRating && isReviewEnabled && showCustomerReviews == true
    }

    /**
     * @param product
     * @return Boolean
     * @see product.isMtoProduct
     */
    fun isMtoProduct(product: ProductModel): Boolean {
        // True only when the flag is "true" and the preparation time is present and not "0". A
        // null or empty time gives false.
        return (product.isMtoProduct?.equals("true", true) == true && isNotNullOrEmpty(product.preparationTime)
                && product.preparationTime?.equals("0", ignoreCase = true) == false)
    }

}
