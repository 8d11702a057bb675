package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAppliedOffersText
import com.dornerel.mcommerce.android.model.getAppliedOffersType
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.model.isSpotlightItemCarousel
import com.dornerel.mcommerce.android.model.isSpotlightVideoAd
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.marketplace.isWineShippingEnabled
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsAction.ADD_TO_CART_NEW
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_ADD_QUANTITY
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_ITEM_NEW
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE
import com.dornerel.mcommerce.android.util.AnalyticsAction.CART_REMOVE_QUANTITY
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

/**
 * Hosts cart analytics reporting; the interfaces it implements supply helpers such as offer,
 * seller-cart and Ask Anything data used below.
 */
class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository, DftaUiDataManager, DftaAnalytics {

    companion object {
        // Grid coordinates used when the product's own position can't be resolved
        private const val DEFAULT_COORDINATES = "#r01#s01"
    }

    val cartRepository: CartRepository
    private val userPreferences: UserPreferences

    private var shouldShowPriceChangeToast: Boolean = false
    private var isFromMkpCrossSellerSearch: Boolean = false

    /**
     * Reports a cart quantity or weight change, working out whether the item was added,
     * increased, decreased or removed, and adds the seller and offer details.
     */
    fun updateCartAnalytics(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        swipeRemove: Boolean,
        response: DataWrapper<out Any>,
        productModel: ProductModel?,
        isSettingEVar12And14ForAnaylitics: Boolean?,
        setChannelToShop: Boolean?,
        isPersonalizedCarousalProduct: Boolean
    ) {
        var appliedOffers: ArrayList<AppliedOffer>? = null
        // Applied offers come only from a successful WYSIWYG cart or an edit-order response; in
        // every other case they stay null.
        if (response.status == DataWrapper.STATUS.SUCCESS && ((response.data as? GetCartResponse)?.isWYSIWYGEnabled == true || response.data is EditOrder)) {
            // GetCartResponse for WYSIWYG
            (response.data as? GetCartResponse)?.cartItemsList?.let {
                appliedOffers = getAppliedOffers(it)
            }
            (response.data as? EditOrder)?.orderItems?.let {
                appliedOffers = getAppliedOffers(it)
            }
        } else if (response.status == DataWrapper.STATUS.SUCCESS && response.data is GetCartResponse) {
        } else if (response.status == DataWrapper.STATUS.SUCCESS && response.data is EditOrder) {
        }

        // This cast throws ClassCastException if productList is not an ArrayList.
        val productList = AbandonedCartAnalytics.productList as ArrayList<String>
        // An explicit productModel wins; without one, position must be a valid index into
        // productModelList.
        val model = productModel ?: productModelList[position]
        // Display type 3 is sold by weight, so its weight is compared instead of the quantity
        val action = when {
            (model.displayType == 3 && model.selectedWeight == 0f && model.selectedWeight < newWeight) ||
                (model.qty == 0 && model.qty < newQuantity) -> {

                // With PRODUCT_ANALYTICS the newest id goes first and the list is written back;
                // otherwise the id is appended to the list as fetched.
                if (Features.PRODUCT_ANALYTICS) {
                    model.id?.let {
                        productList.add(0, it)
                    }
                    AbandonedCartAnalytics.productList = productList
                } else {
                    model.id?.let {
                        productList.add(it)
                    }
                }
                // A newly added item gets a default substitution choice that depends on whether
                // global substitutions are enabled.
                model.substitutionValue =
                    getString(if (cartRepository.globalSubsEnabled()) R.string.no_substitution else R.string.same_brand)
                ADD_TO_CART_NEW
            }
            (model.displayType == 3 && model.selectedWeight != 0f && model.selectedWeight < newWeight) ||
                (model.qty != 0 && model.qty < newQuantity) -> {
                CART_ADD_QUANTITY
            }
            (model.displayType == 3 && newWeight != 0f && model.selectedWeight > newWeight) ||
                (newQuantity != 0 && model.qty > newQuantity) -> {
                CART_REMOVE_QUANTITY
            }
            (model.displayType == 3 && newWeight == 0f && model.selectedWeight > newWeight) ||
                (newQuantity == 0 && model.qty > newQuantity) -> {
                AbandonedCartAnalytics.productList = productList.apply {
                    model.id?.let {
                        remove(it)
                    }
                }
                if (swipeRemove) CART_REMOVE_ITEM_NEW_SWIPE else CART_REMOVE_ITEM_NEW
            }
            else -> ADD_TO_CART_NEW
        }

        // Counted on every call, whatever the action.
        AbandonedCartAnalytics.sequentialCounter++
        val updatedModel = model.copy(qty = newQuantity)
        if (Features.PRODUCT_ANALYTICS) {
            if (action == ADD_TO_CART_NEW) {
                model.id?.let { id ->
                    AbandonedCartAnalytics.productDetailsList.put(
                        id,
                        AbandonedCartAnalytics.getSingleProductIdDetails(
                            id = id,
                            name = model.name ?: model.aisleName ?: "",
                            originalPrice = if (model.originalPrice != 0.0) {
                                model.originalPrice.toString()
                            } else {
                                model.price.toString()
                            },
                            finalPrice = model.price.toString(),
                            unitPrice = model.pricePer.toString(),
                            uom = model.unitQuantity ?: ""
                        )
                    )
                }
                appDynamicsLogs(model)
            }
            if (action == CART_REMOVE_ITEM_NEW_SWIPE || action == CART_REMOVE_ITEM_NEW) {
                model.id?.let {
                    AbandonedCartAnalytics.productDetailsList.remove(it)
                }
            }
        }

        if (!GeoExt.isNull(updatedModel) && isSettingEVar12And14ForAnaylitics == true) {
            setEVar12And14ForAnalytics(updatedModel, productModelList)
        }
        // mapWith is asserted non-null; a null result throws here.
        val hashMap = AnalyticsReporter.mapWith(DataKeys.PRODUCT, updatedModel)!!
        // These are all five actions the when above can produce, so SNAP_ELIGIBLE is always set.
        if (action == CART_ADD_QUANTITY || action == CART_REMOVE_QUANTITY || action == CART_REMOVE_ITEM_NEW || action == ADD_TO_CART_NEW || action == CART_REMOVE_ITEM_NEW_SWIPE) hashMap[DataKeys.SNAP_ELIGIBLE] =
            updatedModel.snapEligible
        if (action == CART_REMOVE_ITEM_NEW) hashMap[DataKeys.SF_FEATURE] = true
        // A blank page type is reported as null.
        hashMap[DataKeys.PAGE_TYPE] =
            productModel?.productModelForAnalytics?.pageType?.takeIf { isNotNullOrEmpty(it) }

        if (updatedModel.showSponsored) {
            hashMap[DataKeys.PRODUCT_POSITION] = position
            if (productModel != null && isSpotlightItemCarousel(productModel)) {
                if (action == ADD_TO_CART_NEW) {
                    // Position is 0-based and the literal "sp0" is followed by position + 1:
                    // position 0 gives "sp01", position 9 gives "sp010".
                    hashMap[DataKeys.MEDIAPLACEMENT] =
                        "spotlight-banner#sponsored#z01#sp0${position + 1}"
                } else if (action != ADD_TO_CART_NEW) {
                    hashMap[DataKeys.MEDIAPLACEMENT] =
                        productModel.productModelForAnalytics.mediaPlacementSource + "#sponsored#z01#sp0${position + 1}"
                }
            } else if (productModel != null && isSpotlightVideoAd(productModel) && action == ADD_TO_CART_NEW) {
                // Position 2 gives a suffix of "#r3#s01".
                hashMap[DataKeys.MEDIAPLACEMENT] =
                    productModel.productModelForAnalytics.mediaPlacementSource + "#" + getRecommendations(
                        productModel
                    ) + "#r" + (position + 1) + "#s01"
            } else {
                // Falls back to "product-grid" as the source, and to DEFAULT_COORDINATES when
                // there is no product or its coordinates can't be found.
                hashMap[DataKeys.MEDIAPLACEMENT] =
                    (productModel?.productModelForAnalytics?.mediaPlacementSource ?: "product-grid") +
                        "#sponsored" + (
                            if (productModel != null) getCoordinatesFrom(
                                productModel,
                                productModelList,
                                null
                            )
                                ?: DEFAULT_COORDINATES else DEFAULT_COORDINATES
                            )
            }
        } else {
            val mediapalcement =
                productModel?.productModelForAnalytics?.mediaPlacementSource + "#" +
                    (if (productModel != null) getRecommendations(productModel) else null) +
                    ((if (productModel != null) getCoordinatesFrom(productModel, productModelList, null) else null)
                        ?: DEFAULT_COORDINATES)
            hashMap[DataKeys.MEDIAPLACEMENT] = mediapalcement
        }

        if (action == CART_REMOVE_QUANTITY ||
            action == CART_ADD_QUANTITY || action == CART_REMOVE_ITEM_NEW
        ) {
            // Subscription details are added only for subscribed items whose quantity changed or
            // that were removed without a swipe.
            if (updatedModel.snsSub?.isSnsSub == true) {
                val appContext = Settings.GetSingltone().appContext
                // A missing or empty stored map is replaced so the lookup below needs no null
                // check.
                var scheduleAndSaveStatusHashMap = UserPreferences(appContext).getScheduleAndSaveStatusHashMap()
                if (scheduleAndSaveStatusHashMap.isNullOrEmpty()) {
                    scheduleAndSaveStatusHashMap = hashMapOf()
                }
                // The screen name is set only when a status entry is stored for this product id.
                scheduleAndSaveStatusHashMap[updatedModel.id ?: ""]?.run {
                    hashMap[DataKeys.SCREEN_NAME] = fromPage
                }
                hashMap[DataKeys.PRODUCT_ID] = updatedModel.id ?: ""
                hashMap[DataKeys.FP_SUBSCRIPTION_STATUS] =
                    if (updatedModel.snsSub?.isSnsSub == true) appContext.getString(R.string.subscribe_text)
                    else appContext.getString(R.string.unsubscribe_text)

                hashMap[DataKeys.PDP_FREQUENCY] = if (updatedModel.snsSub?.isSnsSub == true) {
                    // A missing count defaults to 1; 1 gives "-" plus the week text, 3 gives "-3-"
                    // plus the weeks text.
                    val frequency = updatedModel.snsSub?.snsFrequency?.count ?: 1
                    if (frequency <= 1) "-" + appContext.getString(R.string.week_txt) else
                        "-" + frequency + "-" + appContext.getString(R.string.weeks_txt)
                } else {
                    getAvailableFrequencyDataList()?.filter { it.isDefault == true } ?: emptyList()
                }
            }
        }
        hashMap[DataKeys.SSCUSTOMER_STATUS] = if (userPreferences.getSnSAllSubscriptionList()?.isNewSnSUser == true) "first" else "returning"
        hashMap[DataKeys.OFFER_TEXT] = getAppliedOffersText(updatedModel, appliedOffers)
        hashMap[DataKeys.OFFER_TYPE] = getAppliedOffersType(updatedModel, appliedOffers)
        var sellerId = model.seller?.sellerId ?: ""
        if (sellerId.isEmpty()) {
            // A product without a seller id gets one of two fixed ids, chosen by whether its cart
            // category has wine shipping enabled.
            sellerId = if (model.cartCategory.isWineShippingEnabled()) "22222222" else "11111111"
        }
        hashMap[DataKeys.SELLER_ID] = sellerId

        val responseData = response.data as? MarketplaceCart
        // When no seller cart matches, SELLER_INFO holds one entry keyed by "".
        val sellerCart: GetCartResponse? = responseData?.marketPlaceCart?.find { it.seller?.sellerId == sellerId }

        val sellerCartInfo = hashMapOf<String, String>().apply {
            put((sellerCart?.seller?.sellerId ?: ""), getSellerCartInfo(sellerCart))
        }

        hashMap[DataKeys.SELLER_INFO] = sellerCartInfo

        if (model.isForMarketPlace()) {

            val cartTotalString = StringBuilder()

            // Only an explicit false sets the channel; null leaves it unset.
            if (setChannelToShop == false) {
                hashMap[DataKeys.CHANNEL_KEY] = "marketplace"
            }

            hashMap[DataKeys.CART_ID_WITH_SELLER_NAME] = model.seller?.sellerName?.lowercase()

            hashMap[DataKeys.CART_ITEM_COUNT] = getTotalItemInMarketplaceCart()

            (response.data as? MarketplaceCart)?.let { marketPlaceCart ->
                marketPlaceCart.marketPlaceCart?.forEach { cart ->
                    if (cart.isMarketPlaceCart) {
                        val id = cart.seller?.sellerId ?: ""
                        val price: Double = cart.summary?.totalEstimatedPrice ?: 0.0
                        // Each marketplace seller cart adds "id:total#", for example seller A at
                        // 12.5 adds "A:12.50#".
                        cartTotalString.append(String.format("%s:%s#", id, String.format("%.2f", price)))
                    }
                }
            }
            if ((UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) && (cartTotalString.isNotEmpty())) {
                // The trailing "#" is cut: "A:12.50#B:3.00#" becomes "A:12.50#B:3.00". The
                // isNotEmpty check keeps the substring end from going negative.
                hashMap[DataKeys.CART_TOTAL_MARKETPLACE] = cartTotalString.toString().substring(
                    0,
                    cartTotalString.length - 1
                )
            }
        }

        // Made-to-order items that aren't customized override the seller id and channel set above.
        if (model.isMadeToOrderProduct && !model.isMtoCustomizeProduct) {
            val cartId = CartPreferences(Settings.GetSingltone().appContext).cartId
            val sellerId = "33333333"
            hashMap[DataKeys.SELLER_ID] = sellerId
            hashMap[DataKeys.CHANNEL_KEY] = "made-to-order"
            // Formatted as sellerId#cartId#totalCartValue.
            hashMap[DataKeys.CART_ID_MADE_TO_ORDER] = "$sellerId#$cartId#${AbandonedCartAnalytics.totalCartValue}"
        }
        if (action == ADD_TO_CART_NEW && model.productModelForAnalytics.isAskAnythingCarousel) {
            setAnalyticsDataForAskAnything(hashMap)
        }

        hashMap[DataKeys.IS_CROSS_SELLER_SEARCH] = isFromMkpCrossSellerSearch
        hashMap[DataKeys.IS_FROM_WINE] = updatedModel.isForWine

        if (shouldShowPriceChangeToast) {
            // The old price is looked up by productModel's id; with no productModel the new price
            // counts as 0.0.
            val oldPrice = Settings.getPriceByProductId(productModel?.id)
            val newPrice = productModel?.price ?: 0.0
            if (action in listOf(CART_ADD_QUANTITY, CART_REMOVE_QUANTITY, ADD_TO_CART_NEW)
                && isTherePriceChange(oldPrice, newPrice)) {
                hashMap.putAll(getAnalyticsParamsForPriceChangeToast(oldPrice, newPrice))
            }
        }

        // Sent only after every key above has been filled in.
        AnalyticsReporter.reportAction(action, hashMap)

        if (action == ADD_TO_CART_NEW) {
            // A separate map, so the AppsFlyer event carries only the content id, or "" when the
            // id is null.
            val hashMap = HashMap<String, String>()
            hashMap[AppsFlyerEvent.CONTENT_ID] = model.id ?: ""
            AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_ADD_TO_CART, hashMap)
        }

        //for clipped coupons(single) and non-clipped coupons
        if (action == ADD_TO_CART_NEW) {
            // The first offer of an added product is marked as clipped
            updatedModel.offers?.firstOrNull()?.apply {
                status = "C"
            }
            // Only products with a single coupon can produce an autoclip event.
            val offerObject: OfferObject? =
                if (updatedModel.hasSingleCoupon()) updatedModel.offers?.first() else null

            if (offerObject != null && offerObject.isClipped) {
                val hashMapProd = AnalyticsReporter.mapWith(DataKeys.PRODUCT, updatedModel)!!
                hashMapProd[DataKeys.OFFER_ID] = offerObject.id
                hashMapProd[DataKeys.CLIPPED_METHOD] = "autoclip"
                hashMapProd[DataKeys.PRODUCT_ID] = updatedModel.id
                hashMapProd[DataKeys.PRODUCT_POSITION] = position
                hashMapProd[DataKeys.PAGE_TYPE] = productModel?.productModelForAnalytics?.pageType?.takeIf { isNotNullOrEmpty(it) }
                if (model.isForMarketPlace()) {
                    hashMapProd[DataKeys.CHANNEL_KEY] = "marketplace"
                }
                PersonalizationAnalytics.trackActionPersonalization(
                    "coupon_clipped",
                    hashMapProd
                )
            }
            else if (isPersonalizedCarousalProduct) {
                updatedModel.fromPersonalizedCarousel = true
            }
            appDynamicsLogs(model)
        } else if ((action == CART_ADD_QUANTITY ||
                action == CART_REMOVE_QUANTITY ||
                action == CART_REMOVE_ITEM_NEW) &&
            isPersonalizedCarousalProduct) {
            // A swipe removal does not set the personalized carousel flag.
            updatedModel.fromPersonalizedCarousel = true
        }
        viewModelScope.launch {
            // A swiped-away item no longer needs its stored product details
            if (swipeRemove && action == CART_REMOVE_ITEM_NEW_SWIPE && response.status == DataWrapper.STATUS.SUCCESS) {
                model.id?.let { AbandonedCartAnalytics.productDetailsList.remove(it) }
            }
        }
    }

}
