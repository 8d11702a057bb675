/*
 * Builds cart analytics payloads and sends them through AnalyticsReporter: screen loads go to
 * trackState, while taps and confirmations go to reportAction. The two landing methods fill a
 * fresh DataKeys map step by step: first coupon totals, then per-product strings built by
 * getProductIds and its event helpers, then events pulled back out of those strings by regex, then
 * savings, navigation and comma-joined impression tags, and finally they choose the screen from
 * the checkout and edit flags. Substitution methods encode choices as eVar194 product strings, and
 * removal and quantity methods share getTrackActionData for seller ids. The impression helpers
 * append to whatever IMPRESSIONS text the map already holds, so their call order sets the order of
 * the tags.
 */
package com.gg.uma.feature.cartv2.analytics

import com.gg.uma.feature.cartv2.viewmodel.CartItemUiModel
import com.gg.uma.feature.cartv2.usecase.CartItemActionResponse
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.gg.uma.feature.cartv2.model.GROffers
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartEditSearchV2UiModel
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSummaryV2UiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.gg.uma.util.Util
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getAppliedOffersAnalytics
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Holds no state of its own; its only property is the context getter, so each call builds and
 * reports its own map and calls can run in any order.
 */
class CartAnalyticsHelperV2 {

    /**
     * Reports the load of a single grocery cart. Checkout without edit mode reports
     * APP_CHECKOUT_CART, the enhanced edit flow reports ENHANCED_EDIT_ORDER_CART, other edit mode
     * reports EDIT_ORDER_CART, and everything else reports CART. The store number is added on
     * every screen except the plain cart. With a null analyticsNavData, NAV is set only by the
     * enhanced edit branch.
     */
    fun cartV2LandingTrackState(
        cartV2UiModel: CartV2UiModel,
        isCheckoutMode: Boolean,
        analyticsNavData: Bundle? = null,
        isEnhancedEditFlow: Boolean
    ) {
        // Read once up front, but only written into the map in the checkout and edit branches
        // below.
        val currentStoreId = UserPreferences(context).storeId
        val productList = cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
        val dataAnalyticsMap = HashMap<DataKeys, Any>()
        // Coupon counts and potential revenue go in first, and the later steps never write the
        // coupon keys again.
        dataAnalyticsMap.putAll(getTotalCouponsForAnalytics(productList, cartV2UiModel.cartEstSubTotal))

        // Only ProductModel entries of cartListData are passed, so summary and header rows never
        // reach the product string. The cart's WYSIWYG flag chooses between the two product string
        // builders.
        val productIdsStringBuilder: String =
            getProductIds(productList, isCheckoutMode, cartV2UiModel.enableWYSIWYG1B)
        dataAnalyticsMap[DataKeys.CART_PRODUCT_IDS] = productIdsStringBuilder
        dataAnalyticsMap[DataKeys.CART_ITEM_COUNT] = cartV2UiModel.cartCount
        // A null subtotal reports as 0.00, and 12.5 reports as 12.50.
        dataAnalyticsMap[DataKeys.CART_TOTAL] = String.format(
            "%.2f", (cartV2UiModel.cartEstSubTotal ?: 0.0)
        )

        // The events key carries each distinct eventNNN name found in the product string, so two
        // products that both hold event356=… give a single event356. The key is left out when no
        // product produced an event.
        val eventsProductsFormatted = getProductEvents(productIdsStringBuilder)
        if (eventsProductsFormatted.isNotEmpty()) {
            dataAnalyticsMap[DataKeys.EVENTS] = eventsProductsFormatted
        }
        // When addFeatureTags allows it, the fixed widget tag is appended after a comma and space
        // to any SF_FEATURE value already in the map, or set alone when none is there.
        if (addFeatureTags(analyticsNavData)) {
            var featureTag = ""
            if (dataAnalyticsMap[DataKeys.SF_FEATURE] != null) featureTag =
                dataAnalyticsMap[DataKeys.SF_FEATURE].toString() + ", "
            dataAnalyticsMap[DataKeys.SF_FEATURE] = featureTag +
                    "s&s-widget-hp|omni-channel|363726|311720"
        }

        // WYSIWYG1B savings
        if (!cartV2UiModel.isEditMode && cartV2UiModel.enableWYSIWYG1B) {
            // Get Cart Summary Ui Model
            val cartSummary = cartV2UiModel.cartListData.find { it is CartSummaryV2UiModel } as? CartSummaryV2UiModel
            // Savings are looked up by display name after getUpdatedName. A missing summary row, a
            // missing map or a missing name all report 0.0.
            val cartSavingsMap = cartSummary?.cartSavingsList
            dataAnalyticsMap[DataKeys.WYSIWYG_CLUBCARD_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Club Card Savings",
                    true
                )
            ) ?: 0.0
            // The J4U value tries the short key J4U Savings first and only falls back to the
            // updated long name when that key gives null.
            dataAnalyticsMap[DataKeys.WYSIWYG_J4U_SAVINGS] =
                cartSavingsMap?.get("J4U Savings") ?: cartSavingsMap?.get(
                    CardSavings.NewCardSavingsName.getUpdatedName(
                        "Just for U Savings",
                        true
                    )
                ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_REWARD_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Rewards and CashOff",
                    true
                )
            ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_EMPLOYEE_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Employee Savings",
                    true
                )
            ) ?: 0.0
            // Total and cart savings both take the summary's estimatedSavings, so the two keys
            // always match.
            dataAnalyticsMap[DataKeys.WYSIWYG_TOTAL_SAVINGS] = cartSummary?.estimatedSavings ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_CART_SAVINGS] = cartSummary?.estimatedSavings ?: 0.0
        }

        // NAV comes only from the bundle's NAV_DATA string; an absent key leaves NAV unset here.
        if (analyticsNavData != null) {
            analyticsNavData.getString("NAV_DATA")?.let { dataAnalyticsMap[DataKeys.NAV] = it }
        }

        if (!isCheckoutMode) {
            // The alcohol disclaimer impression is read only from the first list row and only
            // outside checkout mode. If that row is not a CartEditSearchV2UiModel, or alcDisclamer
            // is false or null, nothing is added.
            val cartEditSearchV2UiModel =
                cartV2UiModel.cartListData.firstOrNull() as? CartEditSearchV2UiModel
            cartEditSearchV2UiModel?.alcDisclamer?.takeIf { it }?.let {
                updateImpressionsForAlcoholDisclaimer(dataAnalyticsMap)
            }
        }

        // Branch order matters: checkout without edit mode wins even when isEnhancedEditFlow is
        // true, so the enhanced edit screen is reported only outside that case.
        if (isCheckoutMode && !cartV2UiModel.isEditMode) {
            dataAnalyticsMap[DataKeys.STORE_NUMBER] = currentStoreId
            AnalyticsReporter.trackState(AnalyticsScreen.APP_CHECKOUT_CART, dataAnalyticsMap)
        } else {
            if (isEnhancedEditFlow) {
                dataAnalyticsMap[DataKeys.STORE_NUMBER] = currentStoreId
                // The page name comes from the current page map under sf.pagename, or is empty
                // when absent. It is compared to appand: plus the lower-cased banner display name
                // plus :shop:home, so a banner named Store Name matches only appand:store
                // name:shop:home.
                val currentPageName =
                    AdobeAnalytics.getCurrentPageName().getOrDefault(PAGE_NAME, "")
                val basePageName =
                    context.getString(Banners.getCurrentBanner().displayName)
                        .toLowerCase(Locale.current)
                if (currentPageName == ("appand:" + basePageName + SHOP_HOME)) {
                    val navData = dataAnalyticsMap[DataKeys.NAV]
                    // From the shop home page, an existing NAV is replaced by the home edit-order
                    // link unless it is one of the two edit-cart values, which are kept. A missing
                    // NAV stays missing.
                    if (navData != null &&
                        navData != "cta:home|button|wismo-schedule-and-save-order-confirmed:edit-cart" &&
                        navData != "cta:shop:home|button|wismo-edit-cart"
                    ) {
                        dataAnalyticsMap[DataKeys.NAV] = "cta:home|edit-order|link"
                    }
                } else {
                    // From any other page, NAV is always overwritten with the order confirmation
                    // link, whatever the bundle held.
                    dataAnalyticsMap[DataKeys.NAV] = "cta:order-confirmation|edit-order|link"
                }
                AnalyticsReporter.trackState(
                    AnalyticsScreen.ENHANCED_EDIT_ORDER_CART,
                    dataAnalyticsMap
                )
            } else if (cartV2UiModel.isEditMode && !isEnhancedEditFlow) {
                // Reached for edit mode outside the enhanced flow, including checkout mode with
                // edit mode on.
                dataAnalyticsMap[DataKeys.STORE_NUMBER] = currentStoreId
                AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CART, dataAnalyticsMap)
            } else AnalyticsReporter.trackState(AnalyticsScreen.CART, dataAnalyticsMap)
        }
    }

    /**
     * Returns true only when the schedule-and-save WISMO flag is on and the bundle's NAV_DATA
     * equals the edit-cart value, ignoring case. A null bundle, a missing key or any other value
     * gives false.
     */
    fun addFeatureTags(analyticsNavData: Bundle? = null): Boolean {
        if (UtilFeatureFlagRetriever.isScheduleAndSaveForWismoEnabled()) {
            if (analyticsNavData != null) {
                val nav = analyticsNavData.getString("NAV_DATA")
                nav?.let {
                    if (nav.equals(
                            "cta:home|button|wismo-schedule-and-save-order-confirmed:edit-cart",
                            ignoreCase = true
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Populate seller info items for analytics
     * Format= cart_id|cart_type|items|total
     *
     * @param basketUiModel seller basketUiModel
     * @param isCheckoutMode: cart is checkout mode or normal cart
     */
    private fun getSellerCartInfo(
        basketUiModel: BasketUiModel,
        isCheckoutMode: Boolean
    ): String {
        // For cartId c1, checkout mode off, 3 items and a subtotal of 12.5, the result is
        // c1|app_cart|3|12.50.
        val itemCount = basketUiModel.itemCount
        val cartType =
            if (isCheckoutMode) APP_CHECKOUT_CART else APP_CART
        val cartTotal =
            String.format("%.2f", (basketUiModel.cartEstSubTotal ?: 0.0))
        return "${basketUiModel.cartId}|$cartType|$itemCount|$cartTotal"
    }

    /**
     * Populate WineShop info for analytics
     * Format= wineShopId#cart_id#cart_type#items#total
     *
     * @param basketUiModel wine basketUiModel
     * @param isCheckoutMode: cart is checkout mode or normal cart
     */
    private fun getWineShopCartInfo(
        basketUiModel: BasketUiModel,
        isCheckoutMode: Boolean
    ): String {
        // Same fields as getSellerCartInfo, but separated by # and led by the fixed id 22222222.
        // For cartId c1, checkout mode, 2 items and a null subtotal, the result is
        // 22222222#c1#app_checkout_cart#2#0.00.
        val itemCount = basketUiModel.itemCount
        val cartType =
            if (isCheckoutMode) APP_CHECKOUT_CART else APP_CART
        val cartTotal =
            String.format("%.2f", (basketUiModel.cartEstSubTotal ?: 0.0))
        return "22222222#" + basketUiModel.cartId + "#" + cartType + "#" + itemCount + "#" + cartTotal
    }

    /**
     * Reports the load of a cart screen that may hold a grocery basket, any number of marketplace
     * seller baskets, a wine basket and a made-to-order basket. Product strings from all of them
     * are concatenated into CART_PRODUCT_IDS, and events are extracted once from the whole string.
     * Impressions are appended in a fixed order: express checkout, GR reward, promo banner, search
     * icon, slot info, SNS checked count, then alcohol disclaimer. The screen is chosen from
     * checkout mode and the edit mode of the first basket.
     */
    fun marketplaceCartV2LandingTrackState(
        basketUiModel: List<BasketUiModel>,
        isCheckoutMode: Boolean,
        analyticsNavData: Bundle? = null,
        cartPreferences: CartPreferences? = null,
        promoBannerImpression: String = "",
        isGRRewardAvailable: Boolean = false,
        isSearchEnabled: Boolean = false,
        isBackNavFromSearch: Boolean = false,
        isExpressCheckoutEnabled: Boolean = false,
        isSlotSelectionVisible: Boolean = false,
        isMultiListEnabledBorC: Boolean = false,
        isFromShoppingList: Boolean = false,
        isFromShoppingListDetails: Boolean = false


    ) {
        val currentStoreId = UserPreferences(context).storeId
        // Grocery is the first basket that is neither marketplace nor wine shipping, sellers are
        // every marketplace basket in list order, and wine is the first wine shipping basket. Any
        // further grocery or wine baskets are not read here.
        val grocery = basketUiModel.find { !it.isMarketplaceBasket && !it.isWineShippingOrder() }
        val sellerList = basketUiModel.filter { it.isMarketplaceBasket }
        val wineList = basketUiModel.find { it.isWineShippingOrder() }

        // Seller ids of all carts, comma separated
        var sellerIds = StringBuilder()

        // Totals of all seller carts
        var sellerCartsTotal = StringBuilder()
        val dataAnalyticsMap = HashMap<DataKeys, Any>()
        // grocery
        var cartProductsFormatted = ""
        if (grocery != null) {
            val productList = grocery.itemList.filterIsInstance<ProductModel>()
            dataAnalyticsMap.putAll(
                getTotalCouponsForAnalytics(
                    productList,
                    grocery.cartEstSubTotal
                )
            )
            // Grocery products are built with isSellerCart and isWineCart false and no basket, so
            // no seller or wine eVars are added to them.
            cartProductsFormatted +=
                getProductIds(productList, isCheckoutMode, grocery.enableWYSIWYG1B, false, false, cartPreferences = cartPreferences)
        } // grocery

        // SNS products and unchecked SNS items in the grocery cart
        val snsProductList = grocery?.itemList?.filter { it is ProductModel && it.isSNSProduct == true }
        // Counted later for the sschkd impression: the products whose snsSub flag is on.
        val snsSubProducts = grocery?.itemList?.filter { it is ProductModel && it.snsSub?.isSnsSub == true }
        if (grocery != null && !snsProductList.isNullOrEmpty()) {
            // Ids of subscribed items come from the stored SnS subscription list; a missing list
            // means no item counts as checked.
            val checkedItems = UserPreferences(context).getSnSAllSubscriptionList()?.itemsSubscribed
                ?.map { it.productBpn }?: emptyList<String?>()
            // An SNS product counts as unchecked when its snsSub flag is not true, it has an id,
            // and that id is absent from the subscribed list. For example, three SNS products
            // where one has snsSub on and one has a subscribed id give ssunchecked: 1.
            val unCheckedItems = grocery.itemList.filter {  item ->  item is ProductModel &&
                    item.isSNSProduct == true &&
                    item.snsSub?.isSnsSub != true &&
                    item.id != null &&
                    !checkedItems.contains(item.id) }
            // Set only when the grocery basket holds at least one SNS product.
            dataAnalyticsMap[DataKeys.USER_MESSAGES] = "ssunchecked: " + unCheckedItems.size
        }

        // The status is first only when the stored list says isNewSnSUser is true; a missing list
        // or false gives returning.
        if (UserPreferences(context).getSnSAllSubscriptionList()?.isNewSnSUser == true) {
            dataAnalyticsMap[DataKeys.SSCUSTOMER_STATUS] = "first"
        } else dataAnalyticsMap[DataKeys.SSCUSTOMER_STATUS] = "returning"

        // seller List
        val sellerInfoMap = HashMap<String, String>()
        // For each seller basket, SELLER_INFO maps the seller id to its pipe-joined cart info and
        // the seller's subtotal is added to the running total text. The seller's products are then
        // appended to the shared product string.
        for (sellerModel in sellerList) {
            // seller info analytics
            // Format= cart_id|cart_type|items|total
            val sellerInfo = getSellerCartInfo(sellerModel, isCheckoutMode)
            // A missing seller id becomes the empty key, so two such sellers share one SELLER_INFO
            // entry and the later one wins.
            val sellerIdValue = sellerModel.seller?.sellerId ?: ""
            if (sellerInfo.isNotNullOrEmpty()) {
                sellerInfoMap[sellerIdValue] = sellerInfo
                // The same HashMap instance is stored on each pass, so the reported value holds
                // every seller added by the end of the loop.
                dataAnalyticsMap[DataKeys.SELLER_INFO] = sellerInfoMap

                // Seller cart totals as sellerId:total#
                val cartTotal =
                    String.format("%.2f", (sellerModel.cartEstSubTotal ?: 0.0))
                // Builds sellerId:total# segments; for seller s1 at 10 and seller s2 at 5.5 the
                // text becomes s1:10.00#s2:5.50#.
                sellerCartsTotal.append(
                    String.format(
                        "%s:%s#",
                        sellerIdValue,
                        cartTotal
                    )
                )
            }

            // seller product info analytics
            val productList = sellerModel.itemList.filterIsInstance<ProductModel>()
            // Seller products pass isSellerCart true and their own basket, which lets
            // getEventsWhenWysivygEnable add PFM and cart id eVars to each product.
            cartProductsFormatted +=
                getProductIds(
                    productList,
                    isCheckoutMode,
                    sellerModel.enableWYSIWYG1B,
                    true,
                    basketUiModel = sellerModel,
                    cartPreferences = cartPreferences
                )
        } // seller list

        // Total of all seller carts without the trailing separator
        if (UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
            // Drops the trailing #, so s1:10.00#s2:5.50# is reported as s1:10.00#s2:5.50. Nothing
            // is set when there are no sellers or the flag is off.
            if (sellerCartsTotal.isNotEmpty()) {
                dataAnalyticsMap[DataKeys.CART_TOTAL_MARKETPLACE] =
                    sellerCartsTotal.substring(0, sellerCartsTotal.length - 1)
            }
        }

        // SELLER_ID lists fixed and real ids separated by comma and space, in the order grocery,
        // sellers, wine, made-to-order. A grocery cart, sellers A and B, and a wine cart give
        // 11111111, A, B, 22222222.
        if (grocery != null) sellerIds.append("11111111")
        // seller List
        for (sellerModel in sellerList) {
            sellerIds.append(
                if (sellerIds.isNotEmpty()) {
                    ", " + sellerModel.seller?.sellerId
                } else sellerModel.seller?.sellerId
            )
        }

        // WineList
        if (wineList != null) {
            sellerIds.append(if (sellerIds.isNotEmpty()) ", 22222222" else "22222222")

            // Wine seller info analytics with wineShopId
            val wineInfo = getWineShopCartInfo(wineList, isCheckoutMode)
            // The wine cart info uses the #-separated format led by 22222222.
            dataAnalyticsMap[DataKeys.CART_ID_WITH_WINE_SHOP] = wineInfo

            // wine product info analytics
            val productList = wineList.itemList.filterIsInstance<ProductModel>()
            // Wine products pass isWineCart true and the wine basket, so each gets an evar44
            // segment with the wine cart info. They get no seller eVars, because isSellerCart is
            // false.
            cartProductsFormatted +=
                getProductIds(productList, isCheckoutMode, wineList.enableWYSIWYG1B, false, true, wineList, cartPreferences)
        }

        // Made to order cart
        val mtoOrderList = basketUiModel.find { it.isMTOOrder() }
        // The made-to-order cart is reported only when its flag is on. It then adds 33333333 to
        // SELLER_ID and sets its own #-joined cart info, for example 33333333#m1#app_cart#1#4.00.
        if (Utils.isMtoFFEnabled()) {
            mtoOrderList?.let { basketUiModelMto ->
                if (basketUiModelMto.isMTOOrder()) {
                    sellerIds.append(if (sellerIds.isNotEmpty()) ", 33333333" else "33333333")
                    dataAnalyticsMap[DataKeys.CART_ID_MADE_TO_ORDER] = String.format(
                        "%s#%s#%s#%s#%s",
                        "33333333",
                        basketUiModelMto.cartId, if (isCheckoutMode) APP_CHECKOUT_CART else APP_CART,
                        basketUiModelMto.itemCount,
                        String.format("%.2f", (basketUiModelMto.cartEstSubTotal ?: 0.0))
                    )
                }
            }
        }

        //seller id
        dataAnalyticsMap[DataKeys.SELLER_ID] = sellerIds.toString()

        // grocery cart
        if (grocery != null) {
            // Cart id, count and total describe only the grocery basket; with no grocery basket
            // these keys are left out.
            dataAnalyticsMap[DataKeys.CART_ID] = grocery.cartId ?: ""
            dataAnalyticsMap[DataKeys.CART_ITEM_COUNT] = grocery.itemCount ?: 0
            dataAnalyticsMap[DataKeys.CART_TOTAL] = String.format(
                "%.2f", (grocery.cartEstSubTotal ?: 0.0)
            )
        }

        //product ids for all type of carts
        dataAnalyticsMap[DataKeys.CART_PRODUCT_IDS] = cartProductsFormatted
        // Formatting events para
        val eventsProductsFormatted = getProductEvents(cartProductsFormatted)
        // Events come from the product text of all baskets together, so an event is deduplicated
        // across baskets too.
        if (eventsProductsFormatted.isNotEmpty()) {
            dataAnalyticsMap[DataKeys.EVENTS] = eventsProductsFormatted
        }

        // Express checkout impression
        if (grocery != null && isExpressCheckoutEnabled) {
            // Each impression step appends to existing non-empty IMPRESSIONS text after a comma,
            // or starts the text. With express checkout, GR reward and search all on, the value
            // reads uma-exp-fc-chk,uma-cart-reward-offer,uma-cart-search-icon.
            if (dataAnalyticsMap.containsKey(DataKeys.IMPRESSIONS) &&
                dataAnalyticsMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
            ) {
                dataAnalyticsMap[DataKeys.IMPRESSIONS] =
                    (dataAnalyticsMap[DataKeys.IMPRESSIONS]).toString() + ",uma-exp-fc-chk"
            } else dataAnalyticsMap[DataKeys.IMPRESSIONS] = "uma-exp-fc-chk"
        }

        // WYSIWYG1B savings
        if (grocery != null && !grocery.isEditMode && grocery.enableWYSIWYG1B) {
            // Get Cart Summary Ui Model
            val cartSummary = grocery.itemList.find { it is CartSummaryV2UiModel } as? CartSummaryV2UiModel
            // Same savings lookup as the single cart method, read from the grocery basket's
            // summary row and skipped in edit mode.
            val cartSavingsMap = cartSummary?.cartSavingsList
            dataAnalyticsMap[DataKeys.WYSIWYG_CLUBCARD_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Club Card Savings",
                    true
                )
            ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_J4U_SAVINGS] =
                cartSavingsMap?.get("J4U Savings") ?: cartSavingsMap?.get(
                    CardSavings.NewCardSavingsName.getUpdatedName(
                        "Just for U Savings",
                        true
                    )
                ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_REWARD_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Rewards and CashOff",
                    true
                )
            ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_EMPLOYEE_SAVINGS] = cartSavingsMap?.get(
                CardSavings.NewCardSavingsName.getUpdatedName(
                    "Employee Savings",
                    true
                )
            ) ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_TOTAL_SAVINGS] = cartSummary?.estimatedSavings ?: 0.0
            dataAnalyticsMap[DataKeys.WYSIWYG_CART_SAVINGS] = cartSummary?.estimatedSavings ?: 0.0
        }

        // NAV is set here from the bundle and may then be extended or replaced by the navigation
        // step below.
        if (analyticsNavData != null) {
            analyticsNavData.getString("NAV_DATA")?.let { dataAnalyticsMap[DataKeys.NAV] = it }
        }

        // GR reward impression
        if (isGRRewardAvailable) {
            updateImpressionsForGRReward(dataAnalyticsMap)
        }

        // Adding impression for promo banner in cart page
        updateImpressionsForPromoBanner(dataAnalyticsMap, promoBannerImpression)
        // Adding Search icon impression
        if (isSearchEnabled) {
            if (dataAnalyticsMap.containsKey(DataKeys.IMPRESSIONS) &&
                dataAnalyticsMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
            ) {
                dataAnalyticsMap[DataKeys.IMPRESSIONS] =
                    (dataAnalyticsMap[DataKeys.IMPRESSIONS]).toString() + ",uma-cart-search-icon"
            } else dataAnalyticsMap[DataKeys.IMPRESSIONS] = "uma-cart-search-icon"
        }
        // Slot info and SNS checked impressions
        if (grocery != null) {
            // Slot info and SNS checked impressions both need a grocery basket.
            if (isSlotSelectionVisible) {
                if (dataAnalyticsMap.containsKey(DataKeys.IMPRESSIONS) &&
                    dataAnalyticsMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
                ) {
                    dataAnalyticsMap[DataKeys.IMPRESSIONS] =
                        (dataAnalyticsMap[DataKeys.IMPRESSIONS]).toString() + ",uma-slot-info"
                } else dataAnalyticsMap[DataKeys.IMPRESSIONS] = "uma-slot-info"
            }
            //Impressions
            if (UtilFeatureFlagRetriever.isSnsCartV3Enabled()  && !isCheckoutMode) {
                // Appends sschkd with the count of snsSub products whenever IMPRESSIONS already
                // has a value, for example …,sschkd:2, and uses 0 when there are none. The step is
                // skipped in checkout mode or with the SNS cart flag off.
                if (dataAnalyticsMap[DataKeys.IMPRESSIONS] != null) {
                    dataAnalyticsMap[DataKeys.IMPRESSIONS] = (dataAnalyticsMap[DataKeys.IMPRESSIONS]).toString() + ",sschkd:" + (snsSubProducts?.size
                        ?: 0)
                } else {
                    dataAnalyticsMap[DataKeys.IMPRESSIONS] = "sschkd:" + (snsSubProducts?.size
                        ?: 0)
                }
            }
        }


        // Back from search appends the search back link to the bundle's NAV, so cta:a becomes
        // cta:a,cta:search-landing|icon|back, or sets the link alone. Otherwise, with multi-list
        // on and the cart opened from a shopping list or its details, NAV is replaced by the list
        // link; in every other case the bundle value is set again.
        if (isBackNavFromSearch) {
            if (dataAnalyticsMap.containsKey(DataKeys.NAV) &&
                dataAnalyticsMap[DataKeys.NAV].toString().isNotNullOrEmpty()
            ) {
                dataAnalyticsMap[DataKeys.NAV] =
                    (dataAnalyticsMap[DataKeys.NAV]).toString() + ",cta:search-landing|icon|back"
            } else dataAnalyticsMap[DataKeys.NAV] = "cta:search-landing|icon|back"
        }
        //NAVIGATION
        else if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && isMultiListEnabledBorC && (isFromShoppingList || isFromShoppingListDetails)) {
            // isFromShoppingList wins when both list flags are true.
            dataAnalyticsMap[DataKeys.NAV] =
                if (isFromShoppingList) "cta:lp-my-list|icon|cart" else "cta:lp-my-list:shopping-list-details|icon|cart"
        } else if (analyticsNavData != null) {
            analyticsNavData.getString("NAV_DATA")?.let { dataAnalyticsMap[DataKeys.NAV] = it }
        }

        if (!isCheckoutMode) {
            val basketModel = basketUiModel.firstOrNull()
            // The alcohol disclaimer impression comes from the first basket only, and only outside
            // checkout mode.
            if (basketModel?.showDugLegalAlert() == true) {
                updateImpressionsForAlcoholDisclaimer(dataAnalyticsMap)
            }
        }

        // Edit mode is read from the first basket; an empty list counts as not editing.
        var isEditMode = false
        if(basketUiModel.isNotEmpty()) {
            isEditMode = basketUiModel.first().isEditMode
        }
        // Edit mode reports the edit order screen whether or not checkout mode is on. Both
        // non-plain screens carry the store number.
        if (isCheckoutMode && !isEditMode) {
            dataAnalyticsMap[DataKeys.STORE_NUMBER] = currentStoreId
            AnalyticsReporter.trackState(AnalyticsScreen.APP_CHECKOUT_CART, dataAnalyticsMap)
        } else if (isEditMode) {
            dataAnalyticsMap[DataKeys.STORE_NUMBER] = currentStoreId
            AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_CART, dataAnalyticsMap)
        } else {
            AnalyticsReporter.trackState(AnalyticsScreen.CART, dataAnalyticsMap)
        }
    }

    /**
     * Appends the disclaimer tag after a comma when IMPRESSIONS holds non-empty text, and
     * otherwise sets it alone. The GR reward and promo banner helpers follow the same rule.
     */
    private fun updateImpressionsForAlcoholDisclaimer(argMap: HashMap<DataKeys, Any>) {
        if (argMap.containsKey(DataKeys.IMPRESSIONS) && argMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
        ) {
            argMap[DataKeys.IMPRESSIONS] =
                (argMap[DataKeys.IMPRESSIONS]).toString() + "," + IMPRESSION_CART_ALCOHOL_DISCLAIMER
        } else
            argMap[DataKeys.IMPRESSIONS] =
                IMPRESSION_CART_ALCOHOL_DISCLAIMER
    }

    private fun updateImpressionsForGRReward(argMap: HashMap<DataKeys, Any>) {
        if (argMap.containsKey(DataKeys.IMPRESSIONS) && argMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
        ) {
            argMap[DataKeys.IMPRESSIONS] =
                (argMap[DataKeys.IMPRESSIONS]).toString() + "," + IMPRESSIONS
        } else
            argMap[DataKeys.IMPRESSIONS] = IMPRESSIONS
    }

    /**
     * An empty promoBannerImpression adds nothing. Otherwise the tag is the banner prefix plus the
     * value, so abc gives uma-checkout-promo-banner-abc.
     */
    private fun updateImpressionsForPromoBanner(
        argMap: HashMap<DataKeys, Any>,
        promoBannerImpression: String = ""
    ) {
        if(promoBannerImpression.isNotEmpty()) {
            if (argMap.containsKey(DataKeys.IMPRESSIONS) && argMap[DataKeys.IMPRESSIONS].toString().isNotNullOrEmpty()
            ) {
                argMap[DataKeys.IMPRESSIONS] =
                    (argMap[DataKeys.IMPRESSIONS]).toString() + "," + PROMO_BANNER_IMPRESSIONS + promoBannerImpression
            } else
                argMap[DataKeys.IMPRESSIONS] =
                    PROMO_BANNER_IMPRESSIONS + promoBannerImpression
        }
    }

    /**
     * Reports an action after an order on one basket. It lists every active basket and, when a
     * response is given, adds the placed order's id, seller and cart figures.
     */
    fun checkoutAnotherBasketTrackAction(
        action: AnalyticsAction,
        basketUiModel: List<BasketUiModel>,
        placeOrderResponse: PlaceOrderResponse?
    ) {
        val dataAnalyticsMap = HashMap<DataKeys, Any>()
        // Each basket contributes its seller id, or 22222222 for a wine cart category, or 11111111
        // otherwise, joined by #. Grocery, seller S1 and wine give 11111111#S1#22222222.
        dataAnalyticsMap[DataKeys.ACTIVE_CARTS] = basketUiModel.map {
            (it.seller?.sellerId ?: if (CartCategory.isWineCartCategory(it.cartCategory)) "22222222" else "11111111")
        }.joinToString(separator = "#")

        // With a null response, only ACTIVE_CARTS is reported.
        placeOrderResponse?.let {
            val order = it.order
            dataAnalyticsMap[DataKeys.ORDER_ID] = order?.orderId ?: ""
            dataAnalyticsMap[DataKeys.SELLER_ID] = order?.seller?.sellerId
                ?: (if (CartCategory.isWineCartCategory(order?.cartCategory)) "22222222" else "11111111")
            val cartId = order?.cartId ?: ""
            val cartType = APP_CART
            // The item count comes from the WYSIWYG order summary's unique items, or 0 when
            // absent. The total is the order's raw totalAmount, not formatted to two places.
            val cartItems = it.wysiwygOrderSummary?.uniqueItemsCount ?: 0
            val cartTotal = order?.totalAmount ?: 0.0
            // Orders with a seller id report a one-entry SELLER_INFO map using app_cart, for
            // example c1|app_cart|3|12.5. Other orders report the cart id, count and total keys
            // instead.
            if (order?.seller?.sellerId.isNotNullOrEmpty()) {
                val sellerInfoMap = HashMap<String, String>()
                val sellerInfo = "${cartId}|${cartType}|${cartItems}|${cartTotal}"
                val sellerId = order?.seller?.sellerId ?: ""
                sellerInfoMap[sellerId] = sellerInfo
                dataAnalyticsMap[DataKeys.SELLER_INFO] = sellerInfoMap
            } else {
                dataAnalyticsMap[DataKeys.CART_ID] = cartId
                dataAnalyticsMap[DataKeys.CART_ITEM_COUNT] = cartItems
                dataAnalyticsMap[DataKeys.CART_TOTAL] = cartTotal
            }
        }
        AnalyticsReporter.reportAction(action, dataAnalyticsMap)
    }

    /**
     * Collects every event name that comes just before = in the product text, keeps the first
     * occurrence of each in order, and joins them by commas. For example,
     * ;p;1;2.0;event70=1|event356=0 plus a second entry holding event356=1 gives event70,event356.
     */
    private fun getProductEvents(productIds: String): String =
        EVENTS_EXTRACTION_REGEX.findAll(
            productIds
        ).map { it.value }
            .distinct().joinToString(",")

    /**
     * Sums the offers of all products for TOTAL_COUPONS and counts offers whose status is C, in
     * either case, for APPLIED_COUPONS. An empty list reports 0, 0 and $0.00.
     */
    internal fun getTotalCouponsForAnalytics(
        cartItemList: List<ProductModel>,
        estSubTotal: Double?
    ): HashMap<DataKeys, Any> {
        var totalCouponCount = 0
        var appliedCouponCount = 0
        for (productModel in cartItemList) {
            totalCouponCount += productModel.offers.size
            for (offerObject in productModel.offers) {
                if (offerObject.status.equals(
                        "C",
                        ignoreCase = true
                    )
                ) {
                    appliedCouponCount++
                }
            }
        }
        // The !! throws if mapWith returns null.
        val dataAnalyticsMap =
            AnalyticsReporter.mapWith(DataKeys.TOTAL_COUPONS, totalCouponCount)!!
        dataAnalyticsMap[DataKeys.APPLIED_COUPONS] = appliedCouponCount
        val estimatedSubTotal = String.format("%.2f", (estSubTotal ?: 0.0))
        // The first $ is literal, so a subtotal of 45.5 reports $45.50.
        dataAnalyticsMap[DataKeys.POTENTIAL_REVENUE] = "$$estimatedSubTotal"
        return dataAnalyticsMap
    }

    /**
     * Builds the comma separated product entries of a cart for analytics.
     */
    private fun getProductIds(
        cartItemList: List<ProductModel>,
        isCheckoutMode: Boolean,
        isWYSIWYG1BEnabled: Boolean,
        isSellerCart: Boolean = false,
        isWineCart: Boolean = false,
        basketUiModel: BasketUiModel? = null,
        cartPreferences: CartPreferences? = null
    ): String {

        // Only items of type 1 (products) are reported
        val productList = cartItemList.filter { productModel -> productModel.itemType == 1 }
        // Each kept product becomes one entry, and entries are joined by commas; an empty list
        // gives an empty string.
        return if (isWYSIWYG1BEnabled)
            productList
                .map {
                    getEventsWhenWysivygEnable(
                        it,
                        isCheckoutMode,
                        isSellerCart,
                        isWineCart,
                        basketUiModel,
                        cartPreferences
                    )
                }
                .joinToString(",")
        else productList
            .map { getEventsWhenWysivygNotEnable(it) }
            .joinToString(",")

    }

    private fun getEventsWhenWysivygEnable(
        productModel: ProductModel,
        isCheckoutMode: Boolean,
        isSellerCart: Boolean = false,
        isWineCart: Boolean = false,
        basketUiModel: BasketUiModel? = null,
        cartPreferences: CartPreferences?
    ) = buildString {

        // Every entry starts ;id;qty;price; with each value in its default text form, for example
        // ;p1;2;3.49;.
        append(";${productModel.id};${productModel.qty};${productModel.price};")

        // The suffix order depends on mode: checkout puts event70=1| before the offer events,
        // while cart mode puts |event70=1 after them. A product with price 0.0 or not available is
        // tagged not-available, and all others available. Only seller carts outside checkout get
        // the seller eVars.
        val suffix =
            if (isCheckoutMode) {
                // With 2 offers, one with status C and one applied, and the MHMD flag off, this
                // yields event70=1|event356=2|event357=1|event358=1;eVar70=not-available.
                if (productModel.price == 0.0 || !productModel.isAvailable) {
                    String.format(
                        eventSeventy,
                        "",
                        "|"
                    ) + getEventProductsFormatted(productModel) + String.format(
                        evar70,
                        NOT_AVAILABLE
                    )
                } else {
                    getEventProductsFormatted(productModel) + String.format(
                        evar70,
                        AVAILABLE
                    )
                }
            } else {
                val itemPrice = productModel.price ?: 0.0
                val sellerId = productModel.seller?.sellerId ?: ""
                // Outside checkout the same case yields
                // event356=2|event357=1|event358=1|event70=1;eVar70=not-available, plus the seller
                // eVars for a seller cart.
                if (itemPrice == 0.0 || !productModel.isAvailable) {
                    if (isSellerCart) {
                        getEventProductsFormatted(
                            productModel
                        ) + String.format(
                            eventSeventy,
                            "|",
                            ""
                        ) + String.format(
                            evar70,
                            NOT_AVAILABLE
                        ) + getEvarString(sellerId, productModel, basketUiModel, cartPreferences)
                    } else {
                        getEventProductsFormatted(
                            productModel
                        ) + String.format(
                            eventSeventy,
                            "|",
                            ""
                        ) + String.format(
                            evar70,
                            NOT_AVAILABLE
                        )
                    }
                } else {
                    if (isSellerCart) {
                        getEventProductsFormatted(productModel) + String.format(
                            evar70,
                            AVAILABLE
                        ) + getEvarString(sellerId, productModel, basketUiModel, cartPreferences)
                    } else {
                        getEventProductsFormatted(productModel) + String.format(
                            evar70,
                            AVAILABLE
                        )
                    }
                }
            }

        append(suffix)

        // Only wine carts that have a basket get |evar44= followed by the #-separated wine cart
        // info.
        basketUiModel?.let { uiModel ->
            if (isWineCart) {
                append(
                    String.format(
                        evar44,
                        getWineShopCartInfo(uiModel, isCheckoutMode)
                    )
                )
            }
        }

        // The applied offers text is appended last, before the optional eVar234 part.
        append(productModel.getAppliedOffersAnalytics(true))

        // With the MHMD flag on, the offer events above also gain an event234/235 part, and the
        // entry ends with |eVar234 taken from the tracking-disabled flag, treated as false when
        // null.
        if (UtilFeatureFlagRetriever.isCheckoutMHMDEnabled()) {
            append("|eVar234=${Util.getEvar234(productModel.productTrackingIsDisabled ?: false)}")
        }
    }

    /**
     * Adds per-seller eVars only when a basket is given. The first is a PFM eVar whose number
     * comes from getPFMeVars and whose value comes from the PFM SKU map. The second is a cart id
     * eVar holding the seller id, followed by # and the seller cart info in cart mode.
     */
    private fun getEvarString(
        sellerId: String,
        productModel: ProductModel,
        basketUiModel: BasketUiModel?,
        cartPreferences: CartPreferences?
    ) = buildString {
        basketUiModel?.let { uiModel ->
            val eVarsPFM = AnalyticsEVarUtils.getPFMeVars(productModel.seller?.sellerId ?: "")
            // The first character of the returned text is dropped before it fills the eVar number
            // slot; nothing is added when the text is empty.
            if (eVarsPFM.isNotEmpty()) {
                append(
                    String.format(
                        pfmEvar,
                        eVarsPFM.substring(1),
                        AnalyticsEVarUtils.getPfmProductSkuMap(
                            sellerId,
                            productModel.id.orEmpty(),
                            cartPreferences
                        )
                    )
                )
            }
            val evarCartInfo =
                AnalyticsEVarUtils.getCartIDeVars(productModel.seller?.sellerId ?: "")
            if (evarCartInfo.isNotEmpty()) {
                append(
                    String.format(
                        cartIdEvar,
                        evarCartInfo.substring(1),
                        productModel.seller?.sellerId ?: ""
                    )
                )
                // The seller cart info is built with checkout mode off here, so it always says
                // app_cart.
                append("#${getSellerCartInfo(uiModel, false)}")
            }
        }
    }

    /**
     * Produces three counts per product: all offers, offers whose status is exactly C, and applied
     * offers. Three offers with statuses C, c and X, one of them applied, give
     * event356=3|event357=1|event358=1.
     */
    private fun getEventProductsFormatted(productModel: ProductModel) =
        String.format(
            events,
            productModel.offers.size,
            productModel.offers.count { it.status == "C" },
            productModel.offers.count { it.isApplied }
        ) + if (UtilFeatureFlagRetriever.isCheckoutMHMDEnabled()) {
            "|${
                Util.getEvent234_235Value(
                    productModel.productTrackingIsDisabled ?: false
                )
            }"
        } else ""

    /**
     * Builds the product entry used when WYSIWYG is off. It carries no offer event counts, only
     * availability, plus the MHMD parts when that flag is on.
     */
    private fun getEventsWhenWysivygNotEnable(productModel: ProductModel) = buildString {
        append(";${productModel.id};${productModel.qty};${productModel.price};")
        val isCheckOutMHMDEnabled = UtilFeatureFlagRetriever.isCheckoutMHMDEnabled()

        val event234_235 =
            if (isCheckOutMHMDEnabled) Util.getEvent234_235Value(productModel.productTrackingIsDisabled ?: false) else ""

        val evar234 =
            if (isCheckOutMHMDEnabled) "|eVar234=${Util.getEvar234(productModel.productTrackingIsDisabled ?: false)}" else ""

        // An unavailable or zero-price product gives event70=1, then the |event234/235 part when
        // the flag is on, then ;eVar70=not-available. With the flag off this reads
        // ;p1;1;0.0;event70=1;eVar70=not-available.
        if (productModel.price == 0.0 || !productModel.isAvailable) {
            append(
                String.format(
                    eventSeventy,
                    "",
                    ""
                )
            )
            if (isCheckOutMHMDEnabled) append("|$event234_235")
            append(String.format(evar70, NOT_AVAILABLE))
        } else {
            // Available products put the event234/235 part straight after the price field, so with
            // the flag off ;p1;2;3.0; is followed directly by ;eVar70=available.
            append(event234_235)
            append(String.format(evar70, AVAILABLE))
        }
        append(evar234)
    }

    fun cartV2ItemSubstitutionTrackState() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_ITEM_SUBSTITUTION)
    }

    fun cartV2ShopperNotesTrackState() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SHOPPER_NOTES)
    }

    fun openSubstitutionTrackState() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_OPEN_SUBSTITUTION)
    }

    /**
     * The product text is ;id;;; followed by ;eVar194=dont-substitute, which gives four semicolons
     * before eVar194.
     */
    fun doNotSubstituteTrackAction(productId: String?) {
        var evars = String.format(evar194, DONT_SUBSTITUTE)
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = ";$productId;;;$evars"
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_DO_NOT_SUBSTITUTE, trackActionMap)
    }

    fun substitutionForAllTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTION_FOR_ALL)
    }

    /**
     * Chooses the auto-prompt action when opened from order confirmation, and the plain one
     * otherwise.
     */
    fun proActiveDoNotSubTrackAction(isAutoPromptFromOrderConfirmation: Boolean) {
        if (isAutoPromptFromOrderConfirmation) {
            AnalyticsReporter.reportAction(AnalyticsAction.PRO_SUBS_AUTO_DONT_SUB_ANY)
        } else {
            AnalyticsReporter.reportAction(AnalyticsAction.PRO_SUBS_DONT_SUB_ANY)
        }
    }

    fun findSubstitutionTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_FIND_SUBSTITUTION)
    }

    fun editSubstitutionClickTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_OPEN_SUBSTITUTION_EDIT)
    }

    fun backButtonClickedWithNoChangesSavedTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_ENHANCED_EDIT_CART_LEAVE_WITHOUT_SAVING)
    }

    fun leaveAnywayClickedWithNoChangesSavedTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_ENHANCED_EDIT_CART_LEAVE_ANYWAY_BUTTON_CLICKED)
    }

    fun continueEditingClickedWithNoChangesSavedTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_ENHANCED_EDIT_CART_CONTINUE_EDITING_BUTTON_CLICKED)
    }

    fun substitutionAllConfirmationViewTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW)
    }

    fun substitutionConfirmationYesClickTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW_YES)
    }

    fun substitutionConfirmationNoClickTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW_NO)
    }

    fun substitutionForAllViewTrackAction() {
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTION_FOR_ALL_VIEW)
    }

    fun substitutionConfirmTrackAction(
        productId: String?,
        substituteId: String?,
        row: Int,
        slot: Int
    ) {
        // Substitute id s9 in row 3, slot 1 gives ;eVar194=substitute:s9 and
        // substitution-substitute-r03#s01; the %02d format pads each number to two digits.
        val evar194Value = String.format(evar194, String.format(SUBSTITUTE_PRODUCT, substituteId))
        val userMessage = String.format(USER_MESSAGES_CONFIRM, row, slot)
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = ";$productId;;;$evar194Value"
        trackActionMap[DataKeys.USER_MESSAGES] = userMessage
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTE_CONFIRM, trackActionMap)
    }

    /**
     * Reports proactive substitution choices for every item with a productId. A selected option
     * gives ;pid;;;;eVar194=best available|sid, a do-not-substitute choice gives
     * ;pid;;;;;eVar194=dont-substitute, and items with neither are skipped. The entries are joined
     * by commas into PRODUCTS.
     */
    fun proActiveSubstitutionConfirmForAllTrackAction(
        substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>,
        isAutoPromptFromOrderConfirmation: Boolean
    ) {
        val replaceItems = mutableListOf<String>()
        for (item in substitutionV2UiModel) {
            var evar194Value: String? = null
            // The first selected option wins when several are marked.
            val selectedPref = item.substitutionDataList?.find { it.isItemSelected }
            val substitutionSelectedId = selectedPref?.id
            var product = item.productId

            product?.let { itemProductId ->
                evar194Value = if (substitutionSelectedId.isNotNullOrEmpty()) {
                    "eVar194=" + "Best Available".lowercase() + "|" + substitutionSelectedId
                } else if (item.isDontSubstituteSelected) {
                    String.format(
                        evar194,
                        DONT_SUBSTITUTE
                    )
                } else {
                    null
                }

                if (!evar194Value.isNull()) {
                    evar194Value = ";$itemProductId;;;;$evar194Value"
                }
            }
            evar194Value?.let { replaceItems.add(it) }
        }
        val clearSearchValues = replaceItems.joinToString(separator = ",")
        val tracker = if (isAutoPromptFromOrderConfirmation) {
            AnalyticsAction.PRO_SUBS_AUTO_CONFIRM_SUBS
        } else {
            AnalyticsAction.PRO_SUBS_CONFIRM_SUBS
        }

        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCTS] = clearSearchValues
        AnalyticsReporter.reportAction(tracker, trackActionMap)
    }

    /**
     * Unlike the proactive report, this puts one entry per item into PRODUCT, with the slot of the
     * chosen option in eVar96.
     */
    fun substitutionConfirmForAllTrackAction(
        dataModel: List<CartSubstitutionPreferenceUiModel>
    ) {
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = getProductDataString(dataModel)
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTE_FOR_ALL_CONFIRM, trackActionMap)
    }

    private fun getProductDataString(
        substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>
    ): String {
        val productDataArray = mutableListOf<String>()
        // mapIndexed is used only as a loop, and row numbers start at 1.
        substitutionV2UiModel.mapIndexed { index, substitutionItem ->
            val row = index + 1
            val substitutionSelectedId = getSubstitutionSelectedId(substitutionV2UiModel, index)
            // Items without a productId are skipped but still use up a row number, so later rows
            // keep their list position.
            substitutionItem.productId?.let { productId ->
                val evar194Value = if (substitutionSelectedId.isNotNullOrEmpty()) {
                    String.format(evar194, String.format(SUBSTITUTE_PRODUCT, substitutionSelectedId))
                } else {
                    String.format(evar194, DONT_SUBSTITUTE)
                }
                val proItem = ";$productId;;;$evar194Value"
                // The slot is the option's index plus one, so the chosen option in third place of
                // row 2 gives |eVar96=substitution-substitute-r02#s03. With no matching option,
                // eVar96 is empty.
                val selectionIndex = getSlotNumberForId(substitutionV2UiModel, index, substitutionSelectedId)
                val evar96Value = if(selectionIndex >= 0) {
                    val slotNumber = selectionIndex + 1
                    String.format(evar96, String.format(USER_MESSAGES_CONFIRM, row, slotNumber))
                }
                else {
                    String.format(evar96, "")
                }
                productDataArray.add(proItem + evar96Value)
            }
        }
        return productDataArray.joinToString(separator = ",")
    }


    /**
     * Returns the index of the first option whose id equals id. It returns -1 when index is out of
     * range, the option list is null, or no option matches.
     */
    private fun getSlotNumberForId(
        substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>,
        index: Int,
        id: String?
    ): Int {
        if (index >= 0 && index < substitutionV2UiModel.size) {
            val item = substitutionV2UiModel[index].substitutionDataList
            if(item != null) {
                return item.indexOfFirst { it.id == id }
            }
        }
        return -1
    }

    /**
     * Returns the id of the first selected option. It returns null when the option list is null or
     * nothing is selected, and an empty string for an out-of-range index.
     */
    private fun getSubstitutionSelectedId(substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel>, index: Int): String? {
        if(index >= 0 && index < substitutionV2UiModel.size) {
            val item = substitutionV2UiModel[index].substitutionDataList
            return item?.find { it.isItemSelected }?.id
        }
        return ""
    }

    /**
     * Both all-item reports share getDataStringForProducts, each with its own fixed preference
     * value.
     */
    fun substitutionCloseForAllTrackAction(productIdList: List<String>) {
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = getDataStringForProducts(productIdList, BEST_AVAILABLE)
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTE_FOR_ALL_CLOSE, trackActionMap)
    }

    fun substitutionDontSubstituteAllTrackAction(productIdList: List<String>) {
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = getDataStringForProducts(productIdList, DONT_SUBSTITUTE_FOR_ALL)
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_DO_NOT_SUBSTITUTE_FOR_ALL, trackActionMap)
    }

    /**
     * Reward id and description are joined by |, alongside the redeemed rewards count and a fixed
     * toast message.
     */
    fun cartGROfferRedeemTrackAction(grOffer: GROffers) {
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.GR_REWARD_ID] = "${grOffer.groceryRewardId}|${grOffer.description}"
        trackActionMap[DataKeys.GR_REWARDS_REDEEMED] = grOffer.rewardsRequired
        trackActionMap[DataKeys.GR_USER_MESSAGES] = GR_REWARD_USER_MESSAGES
        trackActionMap[DataKeys.ACTION] = "reward_redeemed"
        AnalyticsReporter.reportAction(
            AnalyticsAction.CARTV2_GR_OFFER_REDEEMED,
            trackActionMap
        )
    }
    /**
     * Produces one ;pid;;;;eVar194=preference entry per id, joined by commas. Ids a and b with
     * best-available give ;a;;;;eVar194=best-available,;b;;;;eVar194=best-available, and an empty
     * list gives an empty string.
     */
    private fun getDataStringForProducts(productIdList: List<String>, preference: String): String {
        val productDataArray = mutableListOf<String>()
        for (productId in productIdList) {
            val evar194Value = String.format(
                evar194,
                preference
            )
            val proItem =";$productId;;;$evar194Value"
            productDataArray.add(proItem)
        }
        return productDataArray.joinToString(separator = ",")
    }

    fun substitutionCloseTrackAction(productId: String?) {
        val evar194Value = String.format(evar194, BEST_AVAILABLE)
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = ";$productId;;;$evar194Value"
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTE_CLOSE, trackActionMap)
    }

    /**
     * Reports search as the eVar194 value and puts the term in the user message. The term milk
     * gives substitution-search-milk, or substitution-search-not-available-milk when nothing was
     * available.
     */
    fun substitutionSearchTrackAction(productId: String?, searchTerm: String, isAvailable: Boolean) {
        val evar194Value = String.format(evar194, "search")
        var userMessage: String
        userMessage = if(isAvailable) {
            String.format(USER_MESSAGES_SEARCH_AVAILABLE, searchTerm)
        } else {
            String.format(USER_MESSAGES_SEARCH_UNAVAILABLE, searchTerm)
        }
        val trackActionMap = HashMap<DataKeys, Any?>()
        trackActionMap[DataKeys.PRODUCT] = ";$productId;;;$evar194Value"
        trackActionMap[DataKeys.USER_MESSAGES] = userMessage
        AnalyticsReporter.reportAction(AnalyticsAction.CARTV2_SUBSTITUTE_SEARCH, trackActionMap)
    }

    /**
     * Reports a marketplace cart action. The given basket, if any, fills SELLER_INFO and
     * SELLER_ID, and banner category carts also fill cart id, count and total. The list only feeds
     * the seller totals text.
     */
    fun marketPlaceCartTrackActionState(
        analyticsAction: AnalyticsAction,
        basketUiModel: BasketUiModel? = null,
        isCheckoutMode: Boolean,
        basketUiModelList: List<BasketUiModel> = emptyList()
    ) {
        val dataAnalyticsMap = HashMap<DataKeys, Any>()
        val sellerInfo = HashMap<String, String>()
        var sellerCartsTotal = StringBuilder()
        basketUiModel?.let {
            // An empty or missing seller id falls back to 22222222 for wine shipping orders and to
            // 11111111 otherwise.
            var sellerId = it.seller?.sellerId ?: ""
            if (sellerId.isEmpty()) {
                sellerId = if (it.isWineShippingOrder()) "22222222" else "11111111"
            }
            sellerInfo[sellerId] = getSellerCartInfo(it, isCheckoutMode)
            dataAnalyticsMap[DataKeys.SELLER_INFO] = sellerInfo
            dataAnalyticsMap[DataKeys.SELLER_ID] = sellerId
            if (CartCategory.isBannerCartCategory(it.cartCategory)) {
                dataAnalyticsMap[DataKeys.CART_ID] = it.cartId ?: ""
                dataAnalyticsMap[DataKeys.CART_ITEM_COUNT] = it.itemCount ?: 0
                dataAnalyticsMap[DataKeys.CART_TOTAL] = String.format(
                    "%.2f", it.cartEstSubTotal ?: 0.0
                )
            }
        }

        // Only marketplace baskets add sellerId:total# segments; the trailing # is dropped below
        // when the flag is on.
        for (sellerModel in basketUiModelList) {
            // Seller cart totals as sellerId:total#
            if (sellerModel.isMarketplaceBasket) {
                val sellerIdValue = sellerModel.seller?.sellerId ?: ""
                val cartTotal =
                    String.format("%.2f", (sellerModel.cartEstSubTotal ?: 0.0))
                sellerCartsTotal.append(
                    String.format(
                        "%s:%s#",
                        sellerIdValue,
                        cartTotal
                    )
                )
            }
        }


        // Total of all seller carts without the trailing separator
        if (UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
            if (sellerCartsTotal.isNotEmpty()) {
                dataAnalyticsMap[DataKeys.CART_TOTAL_MARKETPLACE] =
                    sellerCartsTotal.substring(0, sellerCartsTotal.length - 1)
            }
        }

        AnalyticsReporter.reportAction(analyticsAction, dataAnalyticsMap)
    }

    /**
     * The four toast reports differ only in their action; the edit-order and plain cart variants
     * both take their seller keys from getTrackActionData.
     */
    fun deleteItemDismissEditOrderToastTrackAction(productModel: ProductModel) {
        val trackActionMap = getTrackActionData(productModel)
        AnalyticsReporter.reportAction(
            AnalyticsAction.EDIT_ORDER_CART_REMOVE_ITEM_CLOSE_TOAST,
            trackActionMap
        )
    }

    fun deleteItemDismissCartToastTrackAction(productModel: ProductModel) {
        val trackActionMap = getTrackActionData(productModel)
        AnalyticsReporter.reportAction(AnalyticsAction.CART_REMOVE_ITEM_CLOSE_TOAST, trackActionMap)
    }

    fun deleteItemUndoEditOrderToastTrackAction(productModel: ProductModel) {
        val trackActionMap = getTrackActionData(productModel)
        AnalyticsReporter.reportAction(
            AnalyticsAction.EDIT_ORDER_CART_REMOVE_ITEM_UNDO_TOAST,
            trackActionMap
        )
    }

    fun deleteItemUndoCartToastTrackAction(productModel: ProductModel) {
        val trackActionMap = getTrackActionData(productModel)
        AnalyticsReporter.reportAction(AnalyticsAction.CART_REMOVE_ITEM_UNDO_TOAST, trackActionMap)
    }


    /**
     * Marketplace products report their seller id when present, wine products report the fixed
     * 22222222, and other products report nothing. Callers add their own keys to the returned map.
     */
    private fun getTrackActionData(productModel: ProductModel): HashMap<DataKeys, Any?> {
        val trackActionMap = HashMap<DataKeys, Any?>()
        if (productModel.isForMarketPlace) {
            productModel.seller?.sellerId?.let { trackActionMap[DataKeys.SELLER_ID] = it }
        } else if (productModel.isForWine) {
            trackActionMap[DataKeys.SELLER_ID] = "22222222"
        }
        return trackActionMap
    }

    companion object {

        /**
         * The key read from the current page name map in the enhanced edit check.
         */
        private const val PAGE_NAME: String = "sf.pagename"
        private const val SHOP_HOME: String = ":shop:home"
        const val APP_CART = "app_cart"
        const val APP_CHECKOUT_CART = "app_checkout_cart"
        /**
         * Matches event, a digit and more word characters, stopping before =, so event356=2 yields
         * event356.
         */
        private val EVENTS_EXTRACTION_REGEX = Regex("event([0-9])\\w+(?==)")
        private const val DONT_SUBSTITUTE_FOR_ALL = "dont-substitute-for-all"
        const val DONT_SUBSTITUTE = "dont-substitute"
        private const val BEST_AVAILABLE = "best-available"
        private const val SUBSTITUTE_PRODUCT = "substitute:%s"

        const val IMPRESSIONS = "uma-cart-reward-offer"
        const val IMPRESSION_CART_ALCOHOL_DISCLAIMER = "uma-cart-alcohol-disclaimer"
        const val PROMO_BANNER_IMPRESSIONS = "uma-checkout-promo-banner-"
        const val WINE_SHOP = "WineShop"
        private const val AVAILABLE = "available"
        private const val NOT_AVAILABLE = "not-available"
        private const val USER_MESSAGES_SEARCH_AVAILABLE = "substitution-search-%s"
        private const val USER_MESSAGES_SEARCH_UNAVAILABLE = "substitution-search-not-available-%s"
        /**
         * Row and slot are padded to two digits, for example r02#s03.
         */
        private const val USER_MESSAGES_CONFIRM = "substitution-substitute-r%02d#s%02d"
        const val GR_REWARD_USER_MESSAGES = "toast-message|reward offer redeemed"

        const val ITEM_QUANTITY = "event15=%s|event14=%s"
        const val OFFERS_ENTRY = "eVar127=%s|eVar128=%s"
        /**
         * The cart id and PFM formats both take the eVar number first, then its value.
         */
        private const val cartIdEvar = "|eVar%s=%s"
        const val evar194 = ";eVar194=%s"
        const val evar96 = "|eVar96=%s"
        private const val evar70 = ";eVar70=%s"
        const val evar44 = "|evar44=%s"
        /**
         * The first slot goes before event70=1 and the second after it, so callers choose a
         * leading or trailing pipe.
         */
        private const val eventSeventy = "%sevent70=1%s"
        /**
         * Filled in order with total offers, offers with status C, and applied offers.
         */
        private const val events = "event356=%s|event357=%s|event358=%s"
        private const val pfmEvar = "|eVar%s=%s"

    }

    /**
     * Fetched from the Settings singleton on every access; the UserPreferences reads and the
     * banner name lookup both go through it.
     */
    val context: Context
        get() = Settings.GetSingltone().getAppContext()

    /**
     * Reports a quantity change of cart item [cartItem] to [quantity] units: an added unit when
     * [isIncrement], a removed one otherwise. [cartResponse] is the cart that the change answered
     * with.
     */
    fun trackAdobeUpdateQuantity(
        isIncrement: Boolean,
        cartResponse: CartItemActionResponse?,
        cartItem: CartItemUiModel?,
        quantity: Int
    ) {
        // Nothing is reported when there is no cart item or it has no product model.
        val product = cartItem?.productModel ?: return
        val trackActionMap = getTrackActionData(product)
        trackActionMap[DataKeys.PRODUCT_ID] = product.id
        // The product id and quantity are added on top of the seller keys from getTrackActionData,
        // and the action is then chosen only by isIncrement.
        trackActionMap[DataKeys.PRODUCT_QUANTITY] = quantity
        AnalyticsReporter.reportAction(
            if (isIncrement) AnalyticsAction.CART_ADD_QUANTITY else AnalyticsAction.CART_REMOVE_QUANTITY,
            trackActionMap
        )
    }
}
