package com.dornerel.mcommerce.android.viewmodel

import com.obdaria.core.analytics.audit.addSession
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class MainActivityViewModel(
    private val offerRepository: OfferRepository
) : BaseObservableViewModel(), SSOViewModel, MultiClipRepository, AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {



    private var selectedProductModel: ProductModel?=null
    private var uaeCartItemList: List<GetCartResponse>? = null

    fun getAnalyticsParamsForPriceChangeToast(cartItemPrice: Double, price: Double): HashMap<DataKeys, Any?>{
        val analyticsParams:HashMap<DataKeys, Any?> = HashMap()
        analyticsParams[DataKeys.SF_FEATURE_PRICE_DIFFERENCE] =
            "toast-message-for-price-difference|shp-exp|361601|361980"
        // Both prices are inserted with %s. For example, 3.49 and 2.99 give "...-[3.49]:[2.99]".
        if (isItemPriceIncrease(cartItemPrice,price)){
            analyticsParams[DataKeys.USER_MESSAGES] =
                String.format("toast-message|great-news-price-discrepancy-during-order-edit-[%s]:[%s]", cartItemPrice, price)
        } else {
        analyticsParams[DataKeys.USER_MESSAGES] =
            String.format("toast-message|price-discrepancy-during-order-edit-[%s]:[%s]", cartItemPrice, price)
        }
        return analyticsParams
    }

    internal fun serverSideTrackAnalytics(
        response: DataWrapper<*>,
        productAtPosition: ProductModel?,
        eventName: String
    ) {
        // The cart list is only replaced by a successful MarketplaceCart with a non-null cart. Any
        // other response leaves the list from the previous call, and that list is what gets
        // tracked.
        if (response.status == DataWrapper.STATUS.SUCCESS) {
            (response.data as? MarketplaceCart)?.let {
                it.marketPlaceCart?.let { cart ->
                    uaeCartItemList = cart
                }
            }
        }
        // The attribution flag passed before tracking is the reverse of the one passed after it.
        // "cart_add" sends false before and true after, and every other event sends true before
        // and false after. Keep both calls paired if either one changes.
        if ("cart_add" != eventName) {
            ServerSideTrackingHelper.clearAttributionToken(true)
        } else {
            ServerSideTrackingHelper.clearAttributionToken(false)
        }
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForAddOrRemoveToCartEvent(
                productAtPosition ?: null,
                uaeCartItemList,
                eventName, AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
            )
        )
        if ("cart_add" == eventName) {
            ServerSideTrackingHelper.clearAttributionToken(true)
        } else {
            ServerSideTrackingHelper.clearAttributionToken(false)
        }
    }

    fun setAnalyticsDataForAskAnything(
        hashMap: HashMap<DataKeys, Any?>
    ) {
        val conversionId =
            AskAnythingAIPreference(Settings.GetSingltone().appContext).fetchConversationID()
        // An empty or null conversation id is stored as null.
        hashMap[DataKeys.CONVERSION_ID] =
            conversionId.takeIf { conversionId.isNotNullOrEmpty() } as? Any
        val turnId =
            AskAnythingAIPreference(Settings.GetSingltone().appContext).fetchTurnIndex()
        // A turn index of 0 is stored as null, so the key is always present even when it has no
        // value.
        hashMap[DataKeys.TURN_ID] =
            turnId.takeIf { it.toInt() != 0 } as? Int
        hashMap[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-339555|ACIP-212933"
    }

    private fun appDynamicsLogs(productModel: ProductModel?) {
        // A null model or an empty evar14 is logged as an add-to-cart error session.
        if (productModel != null && productModel.productModelForAnalytics?.evar14.isNotNullOrEmpty()) {
            addSession("After Add To Cart Success",
                productModel.productModelForAnalytics?.evar14!!)
        } else {
            addSession("After Add To Cart Error",
                "Add to cart API failed")
        }
    }

    private fun getSellerCartInfo(cart: GetCartResponse?): String {
        // A null cart yields a single space. Otherwise the result looks like
        // "c1|app_cart|3|12.50", and a missing estimated total prints as 0.00.
        var cartInfo = " "
        cart?.let {
            cartInfo = String.format(
                "%s|%s|%s|%.2f",
                it.cartId,
                "app_cart",
                it.itemTotalCount,
                if (it.summary?.totalEstimatedPrice == null) 0.0 else it.summary!!.totalEstimatedPrice
            )
        }
        return cartInfo
    }


    private fun getProductRequestList(
        productModelList: List<ProductModel>,
        position: Int,
        newQuantity: Int,
        newWeight: Float = -1.0F,
        productModel: ProductModel? = null
    ): List<ProductRequest> {
        val productRequestList: List<ProductRequest>
        // When the position holds an unavailable item, the request covers every unavailable item
        // in the list, not just the one at that position.
        if (isUnavailableItems(productModelList, position)) {
            productRequestList =
                getProductRequestListForUnavailableItems(
                    productModelList,
                    newQuantity,
                    newWeight
                )
        } else {
            // This is true when either isForMarketPlace or isMkpItem is set. It decides whether
            // sellerId is sent.
            val isValidForMarketPlace =
                productModelList[position].isForMarketPlace || productModelList[position].isMkpItem
                        || !productModelList[position].isForMarketPlace && productModelList[position].isMkpItem

            var productRequest =
                convertProductModelToProductRequest(
                    productModel ?: productModelList[position],
                    isValidForMarketPlace
                )
            // Weight items (displayType 3) compare the stored selected weight with newWeight. For
            // example, 1.5 to 2.0 gives "add_quantity" and 0 to 0.5 gives "cart_add". If
            // selectedProductModel is null, no action name is set and only the weight is sent.
            if (productModelList[position].displayType == 3) {
                selectedProductModel?.let {
                    //check the difference between quantity and weight selected in order to identify if user dec or inc from cart page
                    //use case - if user in cart page and dec or inc qty/weight
                    if (it.selectedWeightState != 0f && it.selectedWeightState < newWeight) {
                        productRequest.setActionName("add_quantity")
                    } else if (it.selectedWeightState != 0f && it.selectedWeightState > newWeight) {
                        productRequest.setActionName("remove_quantity")
                    } else if (it.selectedWeightState == 0f && it.selectedWeightState < newWeight) {
                        productRequest.setActionName("cart_add")
                    } else {
                        if (newWeight == 0f) {
                            productRequest.setActionName("remove_cart")
                        }
                    }
                }
                productRequest.selectedWeight = newWeight
            } else {
                //use case - if user in PDP page and dec or inc qty
                if (ProductCardItemWrapper.isFromPDP()) {
                    val currentQty = productModelList[position].qty

                    if (currentQty != 0 && currentQty < newQuantity) {
                        productRequest.setActionName("add_quantity")
                    } else if (currentQty != 0 && currentQty > newQuantity) {
                        productRequest.setActionName("remove_quantity")
                    } else if (currentQty == 0 && currentQty < newQuantity) {
                        productRequest.setActionName("cart_add")
                    } else {
                        if (newQuantity == 0) {
                            productRequest.setActionName("remove_cart")
                        }
                    }
                }
                productRequest.quantity = newQuantity
            }
            productRequestList = listOf(productRequest)
        }
        return productRequestList
    }

    fun convertProductModelToProductRequest(
        productModel: ProductModel,
        isValidForMarketPlace: Boolean,
        addQty: Boolean = false
    ): ProductRequest {
        val prodRequest =  ProductRequest(
            id = productModel.id,
            displayType = productModel.displayType,
            description = productModel.description,
            price =  productModel.price,
            substitutionValue = productModel.substitutionValue,
            substitutionItemList = productModel.substitutionItemList?.map { ItemId(id = it.itemId.toString(), type = it.algoType.toString()) },
            substitutionPreferenceV2 = productModel.substitutionItemList?.let { if (it.size > 0) "Substitute With" else null  } ?: productModel.substitutionPreferenceV2?.let { if (it.isNotBlank()) productModel.substitutionPreferenceV2 !! else null   },
            comment =  productModel.comment,
            upc = productModel.upc,
            sellerId = if (isValidForMarketPlace) productModel.seller?.sellerId else null,
            isForMarketPlace = isValidForMarketPlace,
            cartCategory = productModel.cartCategory,
            modifierOptionItems = if (Utils.isMtoFFEnabled()){
                getModifierOptionUpcList(productModel.optionsItem )
            } else {
                null
            },
            entryId = if (productModel.isMadeToOrderProduct && Utils.isMtoFFEnabled()) {
                // -1 marks an unset entryId, so one is derived from the product instead.
                if (productModel.entryId != -1) {
                    productModel.entryId
                } else productModel.getEntryIdForMtoProduct()
            } else null,
            isMadeToOrderProduct = productModel.isMadeToOrderProduct,
            forWine = productModel.isForWine
        )
        // Exactly one of quantity or selectedWeight is filled from the model, never both.
        return if (addQty) {
            prodRequest.quantity = productModel.qty
            prodRequest
        } else {
            prodRequest.selectedWeight = productModel.getSelectedWeight()
            prodRequest
        }
    }

    private fun getProductRequestListForUnavailableItems(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float): List<ProductRequest> = productModelList.filterIsInstance<ProductModel>()
        .filter { (it.price <= 0 || !it.isAvailable) && it.itemType != 3 }
        .map {
            ProductRequest(
            id = it.id,
            displayType = it.displayType,
            description = it.description,
            price =  it.price,
            substitutionValue = it.substitutionValue,
            comment = it.comment,
            upc = it.upc,
            cartCategory = it.cartCategory,
            isForMarketPlace = it.isForMarketPlace,
                forWine = it.isForWine
        ).apply {
            if (it.displayType == 3) selectedWeight = newWeight else quantity = newQuantity
        }
    }

    fun getProductRequestListForSNS(productId:String, isFirstTimeSnsSub: Boolean? = null, isSnsSub: Boolean? = null, unit: String? = null, count: Int? = null, quantity: Int? = null, substitutionPreference: String? = null, comments: String? = null): List<ProductRequest> {
        // This always returns a single-element list built only from the given fields.
        val productRequestList =  ArrayList<ProductRequest>()
        val productRequest =  ProductRequest(
            id = productId,
            quantity = quantity,
            substitutionValue = substitutionPreference,
            comment =  comments,
            isFirstTimeSnsSubscriber = isFirstTimeSnsSub,
            isSubForSns = isSnsSub,
            subFrequencyUnit = unit,
            subFrequencyCount = count
        )
        productRequestList.add(productRequest)
        return productRequestList
    }

    internal fun processCartAndEditOrderCoupons(response: DataWrapper<*>) {
        // Because && binds tighter than ||, a MarketplaceCart payload enters this branch whatever
        // its status. A GetCartResponse needs success and WYSIWYG, and an EditOrder needs success.
        if (response.status == DataWrapper.STATUS.SUCCESS
            && ((response.data is GetCartResponse && (response.data as GetCartResponse).isWYSIWYGEnabled()) || response.data is EditOrder)
            || response.data is MarketplaceCart
        ) {
            if (response.data is GetCartResponse) {
                (response.data as? GetCartResponse)?.cartItemsList?.let {
                    updateAppliedOffers(
                        it,
                        CartCategory.isBannerCartCategory((response.data as? GetCartResponse)?.cartCategory)
                    )
                }
            } else if (response.data is MarketplaceCart) {
                (response.data as? MarketplaceCart)?.marketPlaceCart?.let { cartList ->
                    cartList.firstOrNull { CartCategory.isBannerCartCategory(it.cartCategory) }?.let { cart ->
                        cart.cartItemsList?.let {
                            updateAppliedOffers(
                                cart.cartItemsList ?: emptyList(), true
                            )
                        }
                    }
                }
            }

            (response.data as? EditOrder)?.orderItems?.let {
                updateAppliedOffers(it, true)
            }
        } else if (response.status == DataWrapper.STATUS.SUCCESS && (response.data is GetCartResponse || response.data is EditOrder)) {
            Settings.clearCartBogoUpcsArray()
            offerRepository.revertStatusOfAppliedOffersInUpc(emptyList())
        }
    }

    /**
     * Method to fetch all applied offers/coupons marked for display from the given items,
     * each tagged with the upc of its item
     */
    fun getAppliedOffers(items: List<BaseProduct?>): ArrayList<AppliedOffer> {
        val appliedOffers = ArrayList<AppliedOffer>()
        items.forEach { item ->
            item?.appliedOffers()?.forEach {
                if (it.display) {
                    // The offer objects are changed in place: each displayed offer's upc is
                    // overwritten with its item's upc. Null items and offers with display false
                    // are skipped.
                    it.upc = item.upc()
                    appliedOffers.add(it)
                }
            }
        }
        return appliedOffers
    }

}
