package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.DSDInfo
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class CartRepository {

    companion object

    /**
     * Rebuilds each product's offers from its applied and clipped offers. Offers that pass are
     * mutated in place: their upc is overwritten with the product's upc before mapping.
     */
    fun processCouponsForUpToDateState(items: List<ProductModel>) {
        items.forEach { currentProduct ->

            val approvedCouponList = mutableListOf<OfferObject>()
            currentProduct.appliedOffers?.let {
                if (it.isNotEmpty()) {
                    for (appliedOffer in it) {
                        val checkIfPharmaCoupon = (appliedOffer.source == AppliedOffer.Source.CMS)
                        if (appliedOffer.display) {
                            // An applied CMS offer needs a non-null link PLU matching the
                            // product's, ignoring case, unless it has non-blank display text.
                            // Offers with display false are never kept.
                            if ((checkIfPharmaCoupon
                                            && appliedOffer.linkpluNumber != null
                                            && currentProduct.linkPluNumber != null
                                            && appliedOffer.linkpluNumber.equals(currentProduct.linkPluNumber, ignoreCase = true))
                                    || (!appliedOffer.displayOfferTxt.isNullOrBlank())) {
                                appliedOffer.upc = currentProduct.upc
                                approvedCouponList.add(appliedOffer.mapToOfferObject(checkIfPharmaCoupon, currentProduct.promoText, currentProduct.promoDescription))
                            }
                        }
                    }
                }
            }
            currentProduct.clippedOffers?.let {
                if (it.isNotEmpty()) {
                    for (clipCoupon in it) {
                        val checkIfPharmaCoupon = (clipCoupon.source == AppliedOffer.Source.CMS)
                        if (clipCoupon.display) {
                           // Clipped offers are looser than applied ones: any displayed CMS offer
                           // passes with no link PLU check.
                           if (!clipCoupon.displayOfferTxt.isNullOrBlank() || (checkIfPharmaCoupon)){
                               clipCoupon.upc = currentProduct.upc
                               approvedCouponList.add(clipCoupon.mapToOfferObject(checkIfPharmaCoupon, currentProduct.promoText, currentProduct.promoDescription))
                           }
                        }
                    }
                }
            }

            // Add a BOGO offer when the product has one and no CMS BOGO offer is in the list yet
            if (!approvedCouponList.any { bogo ->
                        bogo.isCMSBogo()
                    }){
                if (currentProduct.bogoAvailable){
                    // A product without a upc gets no BOGO offer even when bogoAvailable is true.
                    currentProduct.upc?.let {
                        approvedCouponList.add(OffersDBManager.createOfferForBogo(upc = it,
                                promoText = currentProduct.promoText,
                                promoDescription = currentProduct.promoDescription))
                    }
                }
            }

            // Assigned on every pass, so earlier offers are replaced. The list is empty when
            // nothing qualifies.
            currentProduct.offers = approvedCouponList
        }
    }

    /**
     * When orderItems is null, the cart is returned unchanged and Settings is not touched. Null
     * entries inside the list are dropped before parsing.
     */
    private fun handleSuccessEditOrderCart(cart: Cart,orderItems: List<OrderItems?>?): Cart {
        orderItems?.filterNotNull()?.let { orderItemsData ->
            val productToMSOMap: HashMap<String?, DSDInfo?> = HashMap()
            val productsQuantityMap: HashMap<String?, Double?> = HashMap()
            val productsTypeMap: HashMap<String?, String?> = HashMap()
            val addToListProductMap: HashMap<String?, ProductModel?> = HashMap()
            val notificationProductMap: HashMap<String?, ProductModel?> = HashMap()
            val productItemsProductPrice: HashMap<String?, Double?> = hashMapOf()

            // The callback fills the six maps while the products are parsed. They must be complete
            // before they are written to Settings below.
            cart.items = ProductModel.parseProducts(orderItemsData = orderItemsData,
                    isFlagShip = false, isDSDEnabled = false,
                    isMarketPlaceEnabled = false,
                    isOrderAmendsPhaseOneEnabled = true,
                    isMto = false, dsdList = null, isFromScanCart = false,
                    viewType = ProductModel.ViewType.CART_ITEM, null, null,
                    CartItemCallback(productToMSOMap,
                            productsQuantityMap,
                            productsTypeMap,
                            addToListProductMap,
                            notificationProductMap,
                            productItemsProductPrice))

            // Clearing first keeps ids from the previous cart out of the stored state, because
            // setCartProducts receives only the current order's items.
            Settings.clearCartArray()
            Settings.clearCartInProgressProductIds()
            Settings.setCartProducts(productToMSOMap,
                    productsQuantityMap, productsTypeMap, addToListProductMap,
                    notificationProductMap)
            // The price map is always filled, since parsing runs with order amends enabled. It is
            // stored only while the feature flag is on.
            if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
                Settings.addPriceByProductIds(productItemsProductPrice)
            }
        }
        return cart
    }

    fun canAddToCart(): Boolean {
        return loginPreferences().isLoggedIn
    }

    fun globalSubsEnabled(): Boolean {
        // Global substitutions count as off whenever an order is being modified, even if the
        // preference is checked.
        return cartPreferences().isGlobalSubChecked && !orderPreferences().isInModifyOrderMode
    }

    fun isStoreMFC(): Boolean {
        return cartPreferences().isMFC
    }

    fun getTotalItemsInCart(): Int {
        return cartPreferences().cartItemsCount
    }

    fun getTotalItemsInMarketplaceCart(): Int {
        return cartPreferences().marketplaceCartCount
    }

    fun getTotalItemsInWineCart(): Int {
        return cartPreferences().wineCartCount
    }

    fun getTotalItemsInMtoCart(): Int {
        return cartPreferences().mtoCartCount
    }

    suspend fun updateCartSubstitutionItem(
            itemId: String,
            request: CartSubstitutionSelectionRequest,
            baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): DataWrapper<Cart?> {
        // Each branch resumes the continuation once, from its network callback. Failures resume
        // with FAILED status rather than throwing.
        return suspendCancellableCoroutine { continuation ->
            if (isEditMode()) {
                handleEditCartEmission(item = itemId,
                        cartSubstitutionSelectionRequest = request,
                        modifyOrderNumber = orderPreferences().modifyOrderNumber,
                        modifyOrderStoreId = orderPreferences().modifyOrderStoreId,
                        cancellableContinuation = continuation,
                        baseFactory = baseFactory)
            } else {
                handleCartEmission(
                        item = itemId,
                        cartSubstitutionSelectionRequest = request,
                        cancellableContinuation = continuation,
                        baseFactory = baseFactory
                )
            }
        }
    }

    /**
     * Modify mode alone is not enough. The order number and store id must also be non-blank before
     * the edit-order endpoint is used.
     */
    fun isEditMode(): Boolean = orderPreferences().isInModifyOrderMode && !orderPreferences().modifyOrderNumber.isNullOrBlank() && !orderPreferences().modifyOrderStoreId.isNullOrBlank()


    private fun handleCartEmission(item: String,
                                   cartSubstitutionSelectionRequest: CartSubstitutionSelectionRequest,
                                   cancellableContinuation: CancellableContinuation<DataWrapper<Cart?>>,
                                   baseFactory: ErumsNetworkFactory) {
        val quantity = cartSubstitutionSelectionRequest.quantity
        val substitutionPreference = cartSubstitutionSelectionRequest.substitutionPreferenceV2
        val substituteItems = cartSubstitutionSelectionRequest.substituteItems
        val comments = cartSubstitutionSelectionRequest.comments
        // The substitution is sent as a single-item request built from the selection's quantity,
        // preference, substitutes and comments.
        val productRequestList = listOf(
                ProductRequest(
                        productId = item,
                        quantity = quantity,
                        substitutionPreference = substitutionPreference,
                        substituteItems = substituteItems,
                        comments = comments
                )
        )

        handleCartSubstitutionV2(productRequestList, baseFactory, CartEmissionDelegate(cancellableContinuation, item, this))
    }

    private fun handleEditCartEmission(item: String,
                                       cartSubstitutionSelectionRequest: CartSubstitutionSelectionRequest,
                                       modifyOrderNumber: String,
                                       modifyOrderStoreId: String,
                                       cancellableContinuation: CancellableContinuation<DataWrapper<Cart?>>,
                                       baseFactory: ErumsNetworkFactory) {
        baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder>() {
            override fun onSuccess(dataObj: EditOrder) {
                val cart = parseCartResponseFromEditOrder(dataObj)
                val editCartSubstitutionItemsResponse = handleSuccessEditOrderCart(
                        cart,
                        dataObj.orderItems
                )
                cancellableContinuation.resumeWith(Result.success(DataWrapper(editCartSubstitutionItemsResponse, DataWrapper.STATUS.SUCCESS)))
            }

            override fun onError(error: NetworkError) {
                LogAdapter.debug("CartRepository", "Error:$error")
                // The error is only logged at debug level, and the caller receives null data with
                // FAILED status.
                cancellableContinuation.resumeWith(Result.success(DataWrapper(null, DataWrapper.STATUS.FAILED)))
            }
        }).updateEditCartSubstitutionItem(item, cartSubstitutionSelectionRequest, modifyOrderNumber, modifyOrderStoreId).startNwConnection(false)
    }

    private fun parseCartResponseFromEditOrder(dataObj: EditOrder): Cart {
        val cartObject = Cart(dataObj)

        Settings.GetSingltone().cartTotal = cartObject.cartSummary?.totalBasePrice ?: 0.0
        // The count comes from the WYSIWYG summary and falls back to 0 when that summary is
        // missing.
        cartPreferences().cartItemsCount = dataObj.wysiwygOrderSummary?.totalItemQuantity ?: 0
        Settings.GetSingltone().cartTotal = dataObj.orderSummary?.totalBasePrice ?: 0.0

        // A null flag from the response is treated as false.
        cartObject.isWYSIWYGEnabled = dataObj.isWYSIWYGEnabled == true
        // Item availability is always enabled for carts built from an edit order.
        cartObject.isItemAvailabilityEnabled = true
        cartObject.isSubstitutions2Enabled = dataObj.isSubstitutions2Enabled
        cartObject.isSCPEnabled= dataObj.isSCPEnabled
        cartObject.alcDisclamer = dataObj.alcDisclaimer
        cartObject.storeStateCd = dataObj.storeStateCd
        cartObject.alcDisclaimerAmt = dataObj.alcDisclaimerAmt


        // Null items and null item ids are left out. An empty list is sent when the order has no
        // items.
        AbandonedCartAnalytics.setProductList(dataObj.orderItems?.mapNotNull { orderItem -> orderItem?.itemId }?.toMutableList() ?: mutableListOf())
        AbandonedCartAnalytics.setTotalCartValue(cartObject.cartSummary?.totalEstimatedPrice ?: 0.0)

        return cartObject
    }

}
