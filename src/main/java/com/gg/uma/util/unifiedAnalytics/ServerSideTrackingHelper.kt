/*
 * Builds UAEContextData analytics payloads for page loads, cart changes, product clicks,
 * impressions, searches, banners and coupons from the app's cart, product, search and AEM models.
 * Page names are built from prefixes computed once in init from the banner's display name.
 * Subsections are then added from PagePath, screen arrays or AdobeAnalytics' current state. Most
 * builders only return the payload, but trackProductViewClick and trackProductListExposure send
 * theirs through ServerSideTagAgent.trackState. Besides their arguments, builders read lastCartId,
 * UAELocalStorage's experiment flags and attribution token, and AdobeAnalytics' page state.
 * Settings.GetSingltone() must hold a banner when the object is first used, because init reads it.
 */
package com.gg.uma.util.unifiedAnalytics

import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.ui.BiaSimilarProductsBottomSheetFragment
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopSearchResponse
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.util.Util
import com.dornerel.coreui.util.roundToDecimals
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductModelForAnalytics
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.order.CardSavings
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.BatchCouponsClipped
import com.dornerel.unifiedanalytics.model.Carousel
import com.dornerel.unifiedanalytics.model.Cart
import com.dornerel.unifiedanalytics.model.CartInfo
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Impression
import com.dornerel.unifiedanalytics.model.Item
import com.dornerel.unifiedanalytics.model.Link
import com.dornerel.unifiedanalytics.model.MarketPlaceCartItem
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.PageFilter
import com.dornerel.unifiedanalytics.model.ProductInfo
import com.dornerel.unifiedanalytics.model.Savings
import com.dornerel.unifiedanalytics.model.Search
import com.dornerel.unifiedanalytics.model.Transaction
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.model.WineCartItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.SortedMap

object ServerSideTrackingHelper {
    const val OPT_IN = "true"
    const val OPT_OUT = "false"

    const val UAE_PAGE_ACTION = "pageAction"
    const val UAE_REMOVE_CART = "remove_cart"
    const val UAE_CART_ADD = "cart_add"
    const val UAE_CART_ADD_QUANTITY = "add_quantity"
    const val UAE_CART_REMOVE_QUANTITY ="remove_quantity"
    const val SUB_EVENT_CATEGORY_PAGE="category_page"
    const val SEARCH_EVENT_NAME="pageLoaded"
    const val PRODUCT_CLICK="product-click"
    const val PRODUCT_IMPRESSION_EVENT = "product-impressions"
    const val PRODUCT_EXPOSED = "product-exposed"
    /**
     * Seller ids used when a product or cart is not a marketplace one: regular items and carts get
     * DEFAULT_SELLER_ID and wine ones get DEFAULT_WINE_SELLER_ID. See getSellerId,
     * getSellerIdOnCart and getSellerIdForCart for the precedence.
     */
    const val DEFAULT_SELLER_ID = "11111111"
    const val DEFAULT_WINE_SELLER_ID = "22222222"
    const val PAGE_TYPE = "PDP"
    const val PAGE_TYPE_SEARCH_RESULTS = "search-results"
    const val PAGE_TYPE_CATEGORY_AISLES = "aisle"
    const val PAGE_TYPE_CATEGORY_AISLES_L2 = "aisle l2"
    const val PAGE_TYPE_CATEGORY_AISLES_L3 = "aisle l3"
    const val PAGE_TYPE_CATEGORY_AISLES_L4 = "aisle l4"
    const val SPA_BIA = "my-items:buy-it-again:view-all"
    const val SPA_BIA_DRAWER = "my-items:buy-it-again:view-all-drawer"
    /**
     * Same text as SEARCH_EVENT_NAME, so page-load events named through either constant carry the
     * same event name.
     */
    const val EVENT_LOAD = "pageLoaded"
    /**
     * Same value as SPA_BIA. BIA_PAGE and BIA_SPA_PAGE are built from equal strings, so both
     * constants resolve to the same page name in their builders.
     */
    const val BIA_LANDING = "my-items:buy-it-again:view-all"
    const val BIA_LANDING_NEW = "bia"
    const val EXPERIMENT_EXPOSURE = "experiment-exposure"
    const val CHECKOUT = "checkout"
    const val APPSFLYER_DEEPLINK = "deepLink"
    const val NOT_AVAILABLE = "not available"
    const val DEALS_IMPRESSION_EVENT = "deals_impressions"
    const val MERGE_BANNER_IMPRESSIONS = "merch-banner-impressions"
    const val HEADLINE_IMPRESSIONS = "headline-impressions"
    const val PRODUCT_GRID = "product-grid"
    const val BUY_AGAIN = "buy-again"
    const val BESTSELLER = "bestseller"
    const val MADE_TO_ORDER = "made-to-order"
    const val PRODUCT_DISPLAY_TYPE_CAROUSEL = "Carousel"
    const val PRODUCT_DISPLAY_TYPE_GRID = "Grid"
    const val THEMES_COLLECTIONS_IMPRESSIONS = "themes-collections-impressions"
    const val PDP_PAGE_EVENT = "pdp_page"
    const val SIGN_IN_SUB_EVENT = "sign-in"
    const val CREATE_ACCOUNT_ACTION = "create-account-success"
    const val BANNER_IMPRESSIONS = "banner-impressions"
    const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
    const val CHECKOUT_STEP1 = "checkout_step1"
    const val CHECKOUT_STEP2 = "checkout_step2"
    const val CHECKOUT_STEP3 = "checkout_step3"
    const val CHECKOUT_STEP4 = "checkout_step4"
    const val SUBSCRIPTION_CONFIRMATION = "delivery_subscription_confirmation"
    const val APPAND = "appand"
    const val THEMES_COLLECTIONS_COMPONENT = "themes-collections-component"
    const val VIEW_CART = "view_cart"
    const val DEALS_FILTER_PILLS = "deals|filter-pills"
    const val FILTER_PILLS = "filterpills"
    const val UMA_DYNAMIC_BANNER = "uma-dynamic-banner"
    const val PRODUCT_CAROUSEL = "product-carousel"
    const val RECOMMENDED = "recommended"
    const val BANNER_CLICKED = "banner-clicked"
    const val BOGO = "bogo"
    const val SEARCH_EVENT_SUBEVENT = "search_results_page"
    const val HOME = "home"
    const val HPP = "hpp"
    const val DFTA = "erums:cart:dnf"
    const val CART_LANDING = "full cart"
    const val DEALS = "deals"
    const val DEALS_LANDING = "deals:all-coupons:all"
    const val SEARCH_SHOP = "shop"
    const val WINE_SHOP = "wine-shop"
    const val MARKETPLACE_LANDING = "landing"
    const val MARKETPLACE = "marketplace"
    const val SEARCH_SUB_SECTION1 = "search-results"
    const val CART_SUBSTITUTION = "cart-substitutions"
    const val CART_SUBSTITUTION_IMPRESSIONS = "cart-substitution-impressions"
    const val SUBSTITUTIONS = "substitutions"
    const val SUBSECTION1_AISLE = "aisle"
    const val GRID = "grid"
    const val BATCH_COUPON_CLIPPED = "batch_coupon_clipped"
    const val ALL_PRODUCTS = "All Products"
    const val VIEW_ALL = "View All"
    const val NO = "N"
    const val YES = "Y"
    const val WINE_SEARCH_ANALYTICS_TYPE = "wineshopsearch:standard"
    const val MARKETPLACE_CATEGORY_IMPRESSION_CHANNEL = "marketplace"

    /**
     * Separator between page-name levels, and the character fromCalendar inserts into the
     * time-zone offset.
     */
    const val COLON = ":"

    const val PDP_SUB_SECTION1 = "product-details"

    /**
     * Cart id that getCartId returns when no cart response contains the product. It starts at 0
     * and is never assigned inside this object.
     */
    var lastCartId: Int = 0

    /**
     * Page-name prefixes shared by the builders. Each is fixed once in init, so the banner name
     * they embed is the one active when the object is first touched.
     */
    private val PAGE_TAG: String
    private val DFTA_PAGE: String
    private val HOME_PAGE: String
    private val BIA_SPA_PAGE: String
    private val BIA_SPA_PAGE_VIEW_ALL: String
    private val BIA_PAGE: String
    private val DEALS_PAGE: String
    private val CART_PAGE: String
    val SEARCH_PAGE: String
    val SEARCH_RESULTS_PRODUCTS_PAGE: String
    val WINE_SEARCH_RESULTS_PAGE: String
    val MKPL_SEARCH_RESULTS_PAGE_CROSS_SELLER: String
    val PDP_PAGE: String
    val BROWSE_PAGE_NAME: String
    val MARKETPLACE_CATEGORY_IMPRESSION_PAGE_NAME: String
    private val DEALS_PAGE_NAME: String
    private val MKPL_SEARCH_LANDING_PAGE_CROSS_SELLER: String
    private val WINE_SEARCH_LANDING_PAGE: String

    init {
        // Every name starts with "appand:<banner display name in lower case>:<channel>". For
        // example, a banner shown as "My Store" gives PAGE_TAG "appand:my store:shop", and spaces
        // in the banner name are kept.
        PAGE_TAG = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}"
        DFTA_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${DFTA}"
        HOME_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${HOME}"
        BIA_SPA_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${SPA_BIA}"
        BIA_SPA_PAGE_VIEW_ALL = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${SPA_BIA_DRAWER}"
        BIA_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${BIA_LANDING}"
        DEALS_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${DEALS_LANDING}"
        CART_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${CART_LANDING}"
        SEARCH_PAGE = "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${SEARCH_SUB_SECTION1}"
        SEARCH_RESULTS_PRODUCTS_PAGE =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${SEARCH_SUB_SECTION1}:products"
        WINE_SEARCH_RESULTS_PAGE =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${WINE_SHOP}:${SEARCH_SUB_SECTION1}"
        MKPL_SEARCH_RESULTS_PAGE_CROSS_SELLER =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${MARKETPLACE}:${SEARCH_SUB_SECTION1}:cross-sellers"
        PDP_PAGE =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${PDP_SUB_SECTION1}"
        // Same text as PAGE_TAG; getPageData appends ":aisle" and the screen levels to it for
        // non-marketplace category pages.
        BROWSE_PAGE_NAME =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}"

        // Marketplace counterpart of BROWSE_PAGE_NAME, used by getPageData when isMarketPlace is
        // true.
        MARKETPLACE_CATEGORY_IMPRESSION_PAGE_NAME =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${MARKETPLACE_CATEGORY_IMPRESSION_CHANNEL}"

        DEALS_PAGE_NAME =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${SEARCH_SHOP}:${DEALS}"

        MKPL_SEARCH_LANDING_PAGE_CROSS_SELLER =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${MARKETPLACE}:search-landing:cross-sellers"
        WINE_SEARCH_LANDING_PAGE =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${WINE_SHOP}:search-landing"
    }

    /**
     * The SimpleDateFormat is created without a time zone, so it formats in the JVM default zone
     * rather than the calendar's own zone.
     */
    fun fromCalendar(calendar: Calendar): String {
        val date = calendar.time
        val formatted = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date)
        // The Z pattern yields an offset such as +0530 after the 19-character date-time. Cutting
        // at index 22, after the sign and the two hour digits, and inserting a colon turns it into
        // +05:30.
        return formatted.substring(0, 22) + COLON + formatted.substring(22)
    }

    /**
     * Current moment in fromCalendar's format; used as the cart's updateTime in the add/remove
     * event.
     */
    fun now(): String {
        val gCalendar = GregorianCalendar.getInstance()
        return fromCalendar(gCalendar)
    }

    /**
     * Returns the cartId of the first response whose item list holds an itemId equal to productId
     * converted to Int. Responses with a null item list never match. When nothing matches,
     * lastCartId is returned.
     */
    fun getCartId(cartResponse: List<GetCartResponse>, productId: String?): Int {
        val response =
            cartResponse.firstOrNull { response ->
                response.cartItemsList
                    ?.any { it.itemId == productId?.toInt() } == true
            }
        return response?.cartId ?: lastCartId
    }

    /**
     * Builds an aisle Page for category screens. The page name starts from the browse or
     * marketplace prefix plus ":aisle", and each non-empty screen entry is appended, normalised by
     * getSubSectionValueFromText unless it equals BIA_RELATED_PRODUCTS. For example, ["Meat &
     * Seafood", "Beef"] gives "<BROWSE_PAGE_NAME>:aisle:meat-&-seafood:beef", with subSection2
     * "meat-&-seafood" and subSection3 "beef".
     */
    fun getPageData(
        subSectionScreen: Array<String?>,
        isMarketPlace: Boolean = false,
        marketPlaceSellerId: String = DEFAULT_SELLER_ID,
    ): Page {
        val page = Page()
        page.subSection1 = SUBSECTION1_AISLE
        page.channel = if (isMarketPlace) MARKETPLACE else SEARCH_SHOP
        page.sellerId = if (isMarketPlace) marketPlaceSellerId else DEFAULT_SELLER_ID
        val strBuilder = if (isMarketPlace) {
            StringBuilder(MARKETPLACE_CATEGORY_IMPRESSION_PAGE_NAME).append(":$SUBSECTION1_AISLE")
        } else {
            StringBuilder(BROWSE_PAGE_NAME).append(":$SUBSECTION1_AISLE")
        }
        // subSection1 is always the aisle, so the screen entries fill subSection2 to subSection4
        var i = 0
        // i counts every array slot, null or empty ones included, so a gap shifts later entries
        // down a level. For example, [null, "Beef"] fills subSection3 and leaves subSection2
        // unset. Entries after the third only extend the page name.
        for (subSection in subSectionScreen) {
            if (!subSection.isNullOrEmpty()) {
                val finalStringValue: String =
                    if (subSection == BiaSimilarProductsBottomSheetFragment.BIA_RELATED_PRODUCTS) {
                        BiaSimilarProductsBottomSheetFragment.BIA_RELATED_PRODUCTS
                    } else {
                        getSubSectionValueFromText(subSection)
                    }
                strBuilder.append(":$finalStringValue")
                if (i == 0) {
                    page.subSection2 = finalStringValue
                } else if (i == 1) {
                    page.subSection3 = finalStringValue
                } else if (i == 2) {
                    // A third entry of "View All", in any case, still goes into the page name as
                    // "view-all" but leaves subSection4 null.
                    page.subSection4 = if (!subSection.equals(VIEW_ALL, true)) finalStringValue else null
                }
            }
            i++
        }
        // Any "hpp" in the built name triggers applyHppToSubsections before the name is stored.
        // This includes "hpp" inside a longer word or inside the banner text.
        if (strBuilder.contains("hpp"))
            applyHppToSubsections(page)

        page.pageName = strBuilder.toString()

        return page
    }

    /**
     * Add HPP to the next level of subsection
     */
    fun applyHppToSubsections(page: Page?) {
        // Walks subSection1 to subSection4 in order and stops at the first slot already equal to
        // "hpp". Otherwise it writes "hpp" into the first null slot, or appends ":hpp" to
        // subSection4 when all four are filled. For example, aisle, dairy, null, null becomes
        // aisle, dairy, hpp, null. An empty string counts as filled, and a null page changes
        // nothing.
        val subs = mutableListOf(
            page?.subSection1,
            page?.subSection2,
            page?.subSection3,
            page?.subSection4
        )

        for (i in 0 until subs.size) {
            if (subs[i] == "hpp") {
                break
            } else if (subs[i] == null) {
                subs[i] = "hpp"
                break
            } else if (i == subs.size - 1) {
                subs[i] = subs[i] + ":hpp"
            }
        }

        // All four fields are written back, including the ones the loop left unchanged.
        page?.subSection1 = subs[0]
        page?.subSection2 = subs[1]
        page?.subSection3 = subs[2]
        page?.subSection4 = subs[3]
    }

    /**
     * Collapses each run of whitespace and hyphens into one hyphen, lowercases with the default
     * locale and trims hyphens from both ends. For example, "  Fresh Fruit - Organic " becomes
     * "fresh-fruit-organic". Other punctuation, such as & or /, is kept.
     */
    fun getSubSectionValueFromText(subsection: String): String {
        return subsection.replace(Regex("[\\s-]+"), "-").lowercase(Locale.getDefault()).trim('-')
    }

    /**
     * Marketplace takes precedence over wine. A marketplace basket without a seller yields null,
     * which getSellerIdsForCart turns into an empty entry.
     */
    fun getSellerIdOnCartForPageLoad(basketUiModel: BasketUiModel): String? {
        return if (basketUiModel.isMarketplaceBasket) {
            basketUiModel.seller?.sellerId
        } else if (basketUiModel.isWineShippingOrder()) {
            DEFAULT_WINE_SELLER_ID
        } else {
            DEFAULT_SELLER_ID
        }
    }

    /**
     * Page-load event for the screen named by fromPage. DFTA, home, deals and the older BIA
     * landing map to fixed names. BIA_LANDING_NEW and GRID append the values of
     * pagePath.adobeContextMap, joined by colons, to PAGE_TAG. Any other value gives an empty page
     * name. For the cart, hasRestrictedProducts == true adds ":hpp", and a null flag counts as
     * false.
     */
    fun generateUAEContextDataForPageLoadEvent(
        fromPage: String,
        pagePath: PagePath?,
        hasRestrictedProducts: Boolean? = null,
        filterChipsABTestValue: String? = null
    ): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = Event(SEARCH_EVENT_NAME)

        val pageName = when (fromPage) {
            DFTA -> DFTA_PAGE
            CART_LANDING -> {
                if (hasRestrictedProducts == true) "$CART_PAGE:$HPP" else CART_PAGE
            }
            BIA_LANDING -> BIA_PAGE
            BIA_LANDING_NEW, GRID -> "$PAGE_TAG:${pagePath?.adobeContextMap?.values?.joinToString(separator = COLON)}"
            HOME -> HOME_PAGE
            DEALS_LANDING -> DEALS_PAGE
            else -> {
                ""
            }
        }
        val page = Page()
        page.channel = SEARCH_SHOP
        // Only set when an A/B value is given, as "filterpills#<value>".
        page.expVariant = filterChipsABTestValue?.let { "$FILTER_PILLS#$it" }
        page.pageName = pageName
        page.sellerId = DEFAULT_SELLER_ID
        // Extract subsection values from pagePath
        pagePath?.path?.forEachIndexed { index, element ->
            when(index) {
                // Index 0 of the path is skipped; indices 1 to 4 fill subSection1 to subSection4,
                // and deeper levels are dropped. For example, the path [root, deals, bogo] gives
                // subSection1 "deals" and subSection2 "bogo".
                1 -> page.subSection1 = element
                2 -> page.subSection2 = element
                3 -> page.subSection3 = element
                4 -> page.subSection4 = element
            }
        }
        // Runs after the path fill, so "hpp" lands in the first subsection the path left null, or
        // is appended to subSection4 when the path filled all four.
        if (hasRestrictedProducts == true) {
            applyHppToSubsections(page)
        }
        contextData.page = page
        return contextData
    }

    /**
     * Cart view event
     */
    fun generateUAEContextDataForViewCartEvent(
        basketUiModelList: List<BasketUiModel>? = null,
        pagePath: PagePath?,
        hasRestrictedProducts: Boolean? = null
    ): UAEContextData {
        // View-cart event. Cart parts come from the BasketUiModel list and page subsections from
        // pagePath, with index 0 skipped. With a null or empty list, transaction and items are
        // null and activeCarts and savings stay unset. cartInfo's seller list is null for a null
        // list and empty text for an empty one.
        val contextData = UAEContextData()
        contextData.event = Event(EVENT_LOAD, subEvent = VIEW_CART)

        contextData.cart = Cart(
            cartInfo = CartInfo(getSellerIdsForCart(basketUiModelList)),
            transaction = getUAETransactionDataForPageLoad(basketUiModelList),
            items = getUAEItemDataForPageLoad(basketUiModelList)
        )
        // CartInfo is created with only the seller list, and cartType is set afterwards on the
        // built cart.
        contextData.cart?.cartInfo?.cartType = VIEW_CART
        basketUiModelList?.let {
            if(it.isNotEmpty()){
                contextData.cart?.cartInfo?.activeCarts =  getActiveCartsForPageLoad(it)
                contextData.cart?.savings = getSavingsValuesCartLevel(it)
            }
        }
        val pageName = if (hasRestrictedProducts == true) {
            "$CART_PAGE:$HPP"
        } else {
            CART_PAGE
        }
        // The page sellerId is the comma list from getAllCartSellerIds. For example, one regular
        // and one wine basket give "11111111,22222222". A null or empty list gives an empty
        // string.
        contextData.page = Page(
            channel = SEARCH_SHOP,
            pageName = pageName,
            sellerId = getAllCartSellerIds(basketUiModelList)
        ).also { page ->
            // Extract subsection values from pagePath
            pagePath?.path?.forEachIndexed { index, element ->
                when(index) {
                    1 -> page.subSection1 = element
                    2 -> page.subSection2 = element
                    3 -> page.subSection3 = element
                    4 -> page.subSection4 = element
                }
            }
            if (hasRestrictedProducts == true) {
                applyHppToSubsections(page)
            }
        }
        return contextData
    }

    /**
     * Joins "cartId:sellerId" for every basket with commas. For example, basket 5 (regular) and
     * basket 7 (wine) give "5:11111111,7:22222222". A null list gives an empty string.
     */
    fun getActiveCartsForPageLoad(basketUiModelList: List<BasketUiModel>?): String {
        val activeCarts = arrayListOf<String>()
        basketUiModelList?.forEach {
            activeCarts.add("${it.cartId}:${getSellerIdForCart(it)}")
        }
        return activeCarts.joinToString(",")
    }

    /**
     * Same seller choice as getSellerIdOnCartForPageLoad, but a marketplace basket with no seller
     * contributes an empty entry instead of null.
     */
    private fun getAllCartSellerIds(basketUiModelList: List<BasketUiModel>?): String {
        val sellerIds = arrayListOf<String>()
        basketUiModelList?.forEach {
            val sellerId = if (it.isMarketplaceBasket){
                it.seller?.sellerId ?: ""
            } else if (it.isWineShippingOrder()){
                DEFAULT_WINE_SELLER_ID
            } else{
                DEFAULT_SELLER_ID
            }
            sellerIds.add(sellerId)
        }
        return sellerIds.joinToString(",")
    }

    /**
     * Same precedence as getSellerIdOnCartForPageLoad, written as a when;
     * getActiveCartsForPageLoad uses it for each basket.
     */
    fun getSellerIdForCart(basketUiModel: BasketUiModel): String? {
        return when {
            basketUiModel.isMarketplaceBasket -> basketUiModel.seller?.sellerId
            basketUiModel.isWineShippingOrder() -> DEFAULT_WINE_SELLER_ID
            else -> DEFAULT_SELLER_ID
        }
    }

    /**
     * One Item per ProductModel with a non-null id across all baskets; other item types in
     * itemList are skipped. Per-category savings come from getSavingValuesForPageLoad. Null or
     * empty input returns null, not an empty list.
     */
    fun getUAEItemDataForPageLoad(basketUiModelList: List<BasketUiModel>?): List<Item>? {
        if (basketUiModelList.isNullOrEmpty()) return null
        val listItemData =arrayListOf<Item>()
        basketUiModelList.forEach { basketUiModel ->
            basketUiModel.itemList.filterIsInstance<ProductModel>().filter { prod -> prod.id != null }.forEach { item ->
                val (clubCard, otherSavings) = getSavingValuesForPageLoad(item)
                val (instoreSavings, employeeSavings, absSavings) = otherSavings
                val cardSavings = clubCard.plus(instoreSavings).plus(employeeSavings).plus(absSavings)
                // basePrice and totalPrice both report item.price. couponClipped counts clipped
                // offers. couponID is the comma list of applied offers, or null when there are
                // none. couponApplied falls back to "0".
                listItemData.add(
                    Item(
                        cartId = basketUiModel.cartId.toString(),
                        sellerId = getSellerIdOnCartForPageLoad(basketUiModel),
                        productID = item.id.toString(),
                        isMHMD = item.productTrackingIsDisabled,
                        productName = item.name,
                        units = item.qty.toString(),
                        itemPrice = item.price.toString(),
                        pricePerUnit = item.pricePer.toString(),
                        unitType = item.unitOfMeasure,
                        basePrice = item.price.toString(),
                        totalPrice = item.price.toString(),
                        netPromotionAmount = item.netPromotionAmountPer.toString(),
                        inventory = if (item.isAvailable) "available" else "not-available",
                        couponClipped = item.offers.count { it.isClipped }.toString(),
                        couponID = item.appliedOffers?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() },
                        couponApplied = item.appliedOffers?.size?.toString() ?: "0",
                        clubcardSavings = clubCard.toString(),
                        j4uSavings = instoreSavings.toString(),
                        employeeSavings = employeeSavings.toString(),
                        rewardsSavings = absSavings.toString(),
                        totalSavings = cardSavings.toString(),
                        offerText =  item.promoText
                    )
                )
            }
        }
        return listItemData
    }

    /**
     * Adds each applied offer's discountAmount, with null counted as 0, to the first CardSavings
     * id group its categoryId belongs to. Groups are checked in the order club card, J4U,
     * employee, rewards. Offers in no group add nothing, and a null model or offer list returns
     * all zeros.
     */
    fun getSavingValuesForPageLoad(productModel: ProductModel?): Pair<Double, Triple<Double, Double, Double>> {
        var clubCardSavings = 0.00
        var instoreSavings = 0.00
        var employeeSavings = 0.00
        var absSavings = 0.00


        productModel?.appliedOffers?.forEach {
            val discountAmount = it.discountAmount ?: 0.00

            when(it.categoryId) {
                in CardSavings.CLUB_CARD_SAVINGS_ID -> {
                    clubCardSavings += discountAmount
                }
                in CardSavings.J4U_SAVINGS_ID -> {
                    instoreSavings += discountAmount
                }
                in CardSavings.EMPLOYEE_SAVINGS_ID -> {
                    employeeSavings += discountAmount
                }
                in CardSavings.REWARDS_SAVINGS_ID -> {
                    absSavings += discountAmount
                }
            }
        }

        return Pair(
            first = clubCardSavings,
            second = Triple(
                instoreSavings,
                employeeSavings,
                absSavings
            )
        )
    }

    /**
     * Comma list of per-basket seller ids in basket order, with "" for a missing marketplace
     * seller. It is null only when the list itself is null.
     */
    fun getSellerIdsForCart(basketUiModelList: List<BasketUiModel>?): String? {
        return basketUiModelList?. joinToString(",") {
            getSellerIdOnCartForPageLoad(it) ?: ""
        }
    }

    /**
     * Transaction totals for page load. The 1P subtotal is always set. The marketplace list is
     * null when no marketplace basket has a positive total, and the wine entry appears only when
     * the wine total is above 0. The wine entry carries the literal 22222222, equal to
     * DEFAULT_WINE_SELLER_ID. Null or empty input gives null.
     */
    fun getUAETransactionDataForPageLoad(basketUiModelList: List<BasketUiModel>?): Transaction? {
        if (basketUiModelList.isNullOrEmpty()) return null
        val productCartItems =  get1PProductCartTotalForPageLoad(basketUiModelList)
        val marketplaceCartItems = get3PProductCartItemsForPageLoad(basketUiModelList)
        val wineCartItems =  get1PWineCartTotalForPageLoad(basketUiModelList)

        return Transaction(
            subTotal = productCartItems,
            subTotalMarketPlaceCarts = marketplaceCartItems.ifEmpty { null },
            subTotalWineCarts = if(wineCartItems > 0.0) WineCartItem("22222222",wineCartItems) else null
        )
    }

    fun get3PProductCartItemsForPageLoad(basketUiModelList: List<BasketUiModel>?): List<MarketPlaceCartItem> {
        val cartItems = mutableListOf<MarketPlaceCartItem>()
        // Only 3P marketplace baskets count, and within them only ProductModels with a non-null id
        // and a positive qty.
        basketUiModelList?.filter { it.cartCategory == CartCategory.THREE_P_MARKETPLACE.label }?.forEach { model ->

            val total = model.itemList.filterIsInstance<ProductModel>().filter { it.id != null && it.qty>0 }
                .sumOf { prod ->
                    prod.price*prod.qty
                }
            // Baskets whose sum is 0 or less are left out. Each kept subtotal is rounded to two
            // decimals; for example, 2 × 1.99 plus 1 × 3.50 gives 7.48.
            if(total > 0.0){
                cartItems.add(
                    MarketPlaceCartItem(
                        sellerId = model.seller?.sellerId,
                        subTotal = total.roundToDecimals(2)
                    )
                )
            }
        }
        return cartItems
    }

    /**
     * Sums price × qty over ProductModels with a non-null id in 1P wine baskets, rounded to two
     * decimals. Unlike the marketplace sum, qty is not filtered. A null list gives 0.0.
     */
    fun get1PWineCartTotalForPageLoad(basketUiModelList: List<BasketUiModel>?): Double {
        return basketUiModelList?.filter { it.cartCategory == CartCategory.ONE_P_WINE.label }?.flatMap { model ->
            model.itemList.filterIsInstance<ProductModel>().filter { it.id != null }
        }?.sumOf { prod ->
            prod.price*prod.qty
        }?.roundToDecimals(2) ?: 0.0
    }

    /**
     * Same sum for regular 1P baskets. Filtering on id after flattening selects the same items as
     * filtering per basket.
     */
    fun get1PProductCartTotalForPageLoad(basketUiModelList: List<BasketUiModel>?): Double {
        return basketUiModelList?.filter { it.cartCategory == CartCategory.ONE_P.label }?.flatMap { model ->
            model.itemList.filterIsInstance<ProductModel>()
        }?.filter { it.id != null }?.sumOf { prod ->
            prod.price*prod.qty
        }?.roundToDecimals(2) ?: 0.0
    }

    /**
     * Cart-level savings, taken only from regular 1P baskets and grouped by the same CardSavings
     * categories as getSavingValuesForPageLoad. Each group keeps every discount in a list and is
     * summed at the end, so an empty group reports "0.0". totalSavings is the sum of the four
     * group sums.
     */
    fun getSavingsValuesCartLevel(basketUiModelList: List<BasketUiModel>): Savings {
        var clubCardSavings = arrayListOf<Double>()
        var instoreSavings = arrayListOf<Double>()
        var employeeSavings = arrayListOf<Double>()
        var absSavings = arrayListOf<Double>()
        if (basketUiModelList.isNotEmpty()){
            basketUiModelList.filter {it.cartCategory == CartCategory.ONE_P.label }.forEach {model->
                model.itemList.filterIsInstance<ProductModel>().filter { it.id != null }.forEach { item ->
                    item.appliedOffers?.forEach {
                        val discountAmount = it.discountAmount ?: 0.00
                        when(it.categoryId) {
                            in CardSavings.CLUB_CARD_SAVINGS_ID -> {
                                clubCardSavings.add(discountAmount)
                            }
                            in CardSavings.J4U_SAVINGS_ID -> {
                                instoreSavings.add(discountAmount)
                            }
                            in CardSavings.EMPLOYEE_SAVINGS_ID -> {
                                employeeSavings.add(discountAmount)
                            }
                            in CardSavings.REWARDS_SAVINGS_ID -> {
                                absSavings.add(discountAmount)
                            }
                        }
                    }
                }
            }

        }
        val cardSavings = clubCardSavings.sum().plus(instoreSavings.sum()).plus(employeeSavings.sum()).plus(absSavings.sum())
        return Savings(
            clubcardSavings = clubCardSavings.sum().toString(),
            j4uSavings = instoreSavings.sum().toString(),
            employeeSavings = employeeSavings.sum().toString(),
            rewardsSavings = absSavings.sum().toString(),
            totalSavings = cardSavings.toString()
        )
    }

    /**
     * Add to cart / remove from cart event
     */
    fun generateUAEContextDataForAddOrRemoveToCartEvent(
        productModel: ProductModel,
        cartResponse: List<GetCartResponse>,
        eventName: String,
        pageName: String,
        pdpFlow: Boolean? = false
    ): UAEContextData {
        // Cart event for add, remove and quantity changes. Product info comes from the
        // single-argument convertToUAEProductInfo plus offer counts including applied coupons. The
        // cart covers every cart response. The page's channel and subSection1 follow the product
        // type.
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION, subEvent = eventName)
        contextData.productInfo = appendOffersAnalytics(convertToUAEProductInfo(productModel), productModel, true)
        contextData.productInfo?.sellerId = getSellerId(productModel)
        // Experiment ids from UAELocalStorage are attached only for cart_add, and only when the
        // new UAEContextData already holds a Global. An empty value is sent as null.
        if (eventName == UAE_CART_ADD) {
            contextData.global?.let {
                val experimentIds = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags
                it.expIds = experimentIds.ifEmpty { null }
            }
        }
        // The cart id comes from the response that contains this product (see getCartId).
        // Transaction and items cover all carts in cartResponse, not only that one.
        val cart = Cart(
            cartInfo = CartInfo(getCartId(cartResponse, productModel.id).toString()),
            transaction = getUAETransactionData(cartResponse),
            items = getUAEItemData(cartResponse)
        )
        // Stamped with the current time in fromCalendar's format.
        cart.updateTime = now()
        cart.cartInfo?.sellerId = getSellerId(productModel)
        if (cartResponse.isNotEmpty()) {
            cart.cartInfo?.activeCarts = getActiveCarts(cartResponse)
        }
        contextData.cart = cart
        // Carousel fields come from the product's analytics model. carouselType is
        // "product-carousel" unless the carousel section is empty or "product-grid" (see
        // getMediaType).
        contextData.pageFilter = PageFilter(
            displayType = productModel.productModelForAnalytics.carouselType,
            dataValue = productModel.recommendations,
            placement = productModel.productModelForAnalytics.rowSlotPosition,
            carouselType = getMediaType(productModel.productModelForAnalytics)
        )
        // Wine products get no subSection1. For other products, getSubSection1 picks the
        // product-details, search, marketplace-landing or home value, in that order.
        contextData.page = Page(
            pageName = pageName,
            channel = getChannelName(productModel),
            subSection1 = if (!productModel.isForWine) getSubSection1(productModel, pdpFlow) else null,
            sellerId = getSellerId(productModel)
        )
        return contextData
    }

    /**
     * Same "cartId:sellerId" comma list as getActiveCartsForPageLoad, built from cart responses
     * with getSellerIdOnCart.
     */
    private fun getActiveCarts(cartResponse: List<GetCartResponse>): String {
        val activeCarts = arrayListOf<String>()
        cartResponse.forEach {
            activeCarts.add("${it.cartId}:${getSellerIdOnCart(it)}")
        }
        return activeCarts.joinToString(",")
    }

    /**
     * Product click event
     */
    fun generateUAEContextDataForProductClick(
            productPosition: Int,
            productModel: ProductModel,
            isCarouselClickEvent: Boolean,
            uaeContextData: UAEContextData,
            screenName: AdScreen?
    ): UAEContextData {

        // Starts from the default Event of the new UAEContextData and renames it. If that default
        // is null, the result carries no event.
        val contextData = UAEContextData()
        contextData.event = contextData.event?.apply {
            name = UAE_PAGE_ACTION
            subEvent = "productClick"
        }

        // Impressions are replaced by a single entry for the clicked product, with placement from
        // getPlacement and viewType "carousel" or "grid".
        contextData.search = uaeContextData.search
        contextData.search?.impressions = arrayListOf(
            Impression(
                productId = productModel.id,
                buyAgain = productModel.showBuyItAgain,
                outOfStock = productModel.isItemOutOfStock,
                isSponsoredResult = productModel.showSponsored,
                isMarketPlace = if (productModel.isForMarketPlace) YES else NO,
                viewType = if (isCarouselClickEvent) "carousel" else GRID,
                placement = getPlacement(
                        productPosition = productPosition,
                        isCarouselClickEvent = isCarouselClickEvent
                ),
                productName = productModel.name
            )
        )

        contextData.page = uaeContextData.page

        // On aisle screens the trailing ":view-all" is cut from the page name. For example,
        // "appand:x:shop:aisle:dairy:view-all" becomes "appand:x:shop:aisle:dairy". A name without
        // ":view-all" is kept whole. substringBeforeLast cuts at the last occurrence, so anything
        // after it is dropped as well.
        contextData.page?.pageName = if (screenName == AdScreen.AISLES) {
            uaeContextData.page?.pageName?.substringBeforeLast(":view-all")
        } else
            contextData.page?.pageName


        // The page type is derived after the name change: search results, PDP, an aisle level from
        // the deepest filled subsection, or PDP for any other screen.
        contextData.page?.pageType = getPageType(screenName, contextData.page)

        contextData.productInfo = uaeContextData.productInfo
        contextData.pageFilter = PageFilter(
            carouselType = getDisplayType(isCarouselClickEvent),
            placement = getPlacement(
                productPosition = productPosition,
                isCarouselClickEvent = isCarouselClickEvent
            )
        )
        // The link name is "<subSection1>-product-click", or just "product-click" when subSection1
        // is null or empty.
        contextData.link = Link(
            name = contextData.page?.subSection1?.takeIf { it.isNotEmpty() }
                ?.let { "$it-$PRODUCT_CLICK" }
                ?: PRODUCT_CLICK
        )
        return contextData
    }

    fun getDisplayType(isCarouselClickEvent: Boolean): String {
        return if (isCarouselClickEvent) {
            PRODUCT_CAROUSEL
        } else PRODUCT_GRID
    }

    /**
     * AEM Carousel event (Click)
     */
    fun getThemeCollectionClickImpression(
        aemZoneUiModel: AEMZoneUiModel,
        linkName: String
    ): UAEContextData {
        // Link click on an AEM theme or collection. The page name and first three subsections are
        // read from AdobeAnalytics' current state, and blank subsections become null. The link
        // name is "themes-collections-component|<linkName>|<title>".
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION,subEvent = "linkClick")
        contextData.page = Page(
            pageName = AdobeAnalytics.getCurrentPageName()
                .getOrDefault("sf.pagename", "") as String,
            channel = SEARCH_SHOP,
            subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() },
            subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() },
            subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() },
        )
        contextData.link = Link(
            name = THEMES_COLLECTIONS_COMPONENT + "|" +
                    linkName + "|" +
                    aemZoneUiModel.title
        )

        // copy keeps the default PageFilter's other fields and only sets bnrLoc. When there is no
        // default PageFilter, pageFilter stays null.
        contextData.pageFilter = contextData.pageFilter?.copy(
            bnrLoc = aemZoneUiModel.aemZoneAnalytics
        )

        return contextData
    }

    /**
     * AEM theme/collection loaded event
     */
    fun getThemeCollectionScreenLoadEvent(
        analyticsScreen: AnalyticsScreen,
        subSection1: String?,
        subSection2: String?,
        subSection3: String?,
        subSection4: String?
    ): UAEContextData {
        // The page name is "appand:<banner>:<adobe pageName>" followed by each resolved subsection
        // that is not null. A null level is skipped without a placeholder. For example,
        // subsections 1 and 3 alone give "...:a:c", while the Page still keeps them in slots 1 and
        // 3.
        var overriddenPageName =
            "$APPAND:${Settings.GetSingltone().appBanner.displayName.lowercase()}:${analyticsScreen.adobeName?.pageName}"

        // Explicit subsections win over the ones of the screen's adobe name
        val resolvedSubSection1 = subSection1 ?: analyticsScreen.adobeName?.subsection1
        resolvedSubSection1?.let { overriddenPageName += ":" + it }
        val resolvedSubSection2 = subSection2 ?: analyticsScreen.adobeName?.subsection2
        resolvedSubSection2?.let { overriddenPageName += ":" + it }
        val resolvedSubSection3 = subSection3 ?: analyticsScreen.adobeName?.subsection3
        resolvedSubSection3?.let { overriddenPageName += ":" + it }
        val resolvedSubSection4 = subSection4 ?: analyticsScreen.adobeName?.subsection4
        resolvedSubSection4?.let { overriddenPageName += ":" + it }

        val contextData = UAEContextData()
        contextData.event = Event(SEARCH_EVENT_NAME)
        contextData.page = Page(
            pageName = overriddenPageName,
            channel = SEARCH_SHOP,
            subSection1 = resolvedSubSection1,
            subSection2 = resolvedSubSection2,
            subSection3 = resolvedSubSection3,
            subSection4 = resolvedSubSection4,
        )

        return contextData
    }

    fun generateUAEContextDataForSearchAndPdpProduct(
        action: String,
        productsMap: SortedMap<String, ProductModel>?,
        carouselTitle: String?,
        pagePath: PagePath?,
        mType: String? = null,
        uaeContextData: UAEContextData? = null
    ): UAEContextData {
        // The event comes from a throwaway UAEContextData's default, renamed with the given action
        // as sub-event. Search, page type and product info are taken from uaeContextData when it
        // is given.
        val contextData = UAEContextData()
        contextData.event = UAEContextData().event?.apply {
            name = UAE_PAGE_ACTION
            subEvent = action
        }
        contextData.search = uaeContextData?.search
        // The page name is PAGE_TAG plus the values of pagePath.adobeContextMap joined by colons.
        // Subsections come from pagePath.path with index 0 skipped.
        contextData.page =  Page(
            pageName =  "$PAGE_TAG:${pagePath?.adobeContextMap?.values?.joinToString(separator = COLON)}",
            channel = SEARCH_SHOP,
            sellerId = DEFAULT_SELLER_ID,
            pageType = uaeContextData?.page?.pageType,
        ).also { page ->
            // Extract subsection values from pagePath
            pagePath?.path?.forEachIndexed { index, element ->
                when(index) {
                    1 -> page.subSection1 = element
                    2 -> page.subSection2 = element
                    3 -> page.subSection3 = element
                    4 -> page.subSection4 = element
                }
            }
        }
        contextData.productInfo = uaeContextData?.productInfo

        // One Carousel per product, in the sorted map's key order. evar215 and placement are read
        // from each product's analytics model, which trackProductListExposure fills before calling
        // here.
        val carouselList = mutableListOf<Carousel>()
        productsMap?.values?.forEach {
            carouselList.add(
                Carousel(
                    carouselTitle,
                    null,
                    it.price,
                    it.productModelForAnalytics.evar215,
                    it.id,
                    0,
                    qSpotInfo = it.productModelForAnalytics.placement,
                    isSponsoredResult = it.showSponsored,
                    productName = it.name
                )
            )
        }
        contextData.carousel = carouselList

        contextData.pageFilter = PageFilter(
            carouselType = mType ?: PRODUCT_CAROUSEL,
            )

        // The link name is prefixed with "<subSection1>-" only when subSection1 is non-empty.
        contextData.link = Link(
            name = contextData.page?.subSection1?.takeIf { it.isNotEmpty() }
                ?.let { "$it-$action" }
                ?: action
        )

        return contextData
    }

    /**
     * Builds the product-click payload and sends it immediately through
     * ServerSideTagAgent.trackState.
     */
    fun trackProductViewClick(
        productPosition: Int,
        productModel: ProductModel,
        uaeContextData: UAEContextData,
        isCarouselClickEvent: Boolean,
        screenName: AdScreen?,
    ) {
        val contextData = generateUAEContextDataForProductClick(
                productPosition = productPosition,
                productModel = productModel,
                isCarouselClickEvent = isCarouselClickEvent,
                uaeContextData = uaeContextData,
                screenName = screenName
        )

        ServerSideTagAgent.trackState(contextData)
    }

    /**
     * Sends a product-exposed event for a recommendation list. A pageName of "product-details"
     * selects the PDP labels (featured-items) and the PDP page type. Any other pageName selects
     * the search labels (customers-also-bought, search-results). An empty list sends nothing.
     */
    fun trackProductListExposure(
        productList: List<ProductModel>,
        pageName: String,
        pagePath: PagePath?,
        uaeContextData: UAEContextData? = null
    ) {
        val isPdp = pageName == PDP_SUB_SECTION1
        val pageTitle = if (isPdp) PDP_SUB_SECTION1 else SEARCH_SUB_SECTION1
        // Sets pageType on uaeContextData's page; generateUAEContextDataForSearchAndPdpProduct
        // then reads it into the new Page.
        uaeContextData?.page?.pageType = if(pageName == PDP_SUB_SECTION1) PAGE_TYPE else PAGE_TYPE_SEARCH_RESULTS
        val carouselTitle = if (isPdp) "featured-items" else "customers-also-bought"
        val products = sortedMapOf<String, ProductModel>()

        // Map product list to spot-based keys (s01, s02, ...)
        if (productList.isNotEmpty()) {
            // Spot keys are "s" plus the 1-based index padded to two digits, so the first three
            // products get s01, s02 and s03.
            productList.forEachIndexed { index, product ->
                products["s" + (index + 1).toString().padStart(2, '0')] = product
            }
            if (products.isNotEmpty()) {
                // Each product's analytics model is changed in place. For spot s02 on search
                // results with recommendations R, evar215 becomes
                // "search-results#customers-also-bought#non-search#R#r01#s02" and placement
                // becomes "r01#s02".
                products.forEach { (spot,product) ->
                    product.productModelForAnalytics.evar215 = getEvar215(carouselTitle, spot,"1",pageTitle,product)
                    product.productModelForAnalytics.placement = getProductPlacement(spot,"1")
                }
                val contextData = generateUAEContextDataForSearchAndPdpProduct(
                    PRODUCT_EXPOSED,products,carouselTitle,pagePath, uaeContextData = uaeContextData
                )
                ServerSideTagAgent.trackState(contextData)
            }
        }
    }

    /**
     * Prefixes the row with "r0", so row "1" gives "r01#<spot>"; only single-digit rows come out
     * two digits wide.
     */
    private fun getProductPlacement(
        spot: String,
        row: String
    ) = "r0$row#$spot"

    /**
     * Format is "<browseType>#<carouselTitle>#non-search#<recommendations>#r0<position>#<spot>".
     */
    private fun getEvar215(
        carouselTitle: String,
        spotNumber: String,
        position: String,
        browseType: String,
        smartProductModel: ProductModel
    ) = "$browseType#${carouselTitle}#non-search#${smartProductModel.recommendations}#r0$position#$spotNumber"

    /**
     * Search event
     */
    fun generateUAEContextDataForSearchEvent(
        dataResponse: Any?,
        autoSearch: Boolean = false,
        analyticsType: String,
        fromPage: String,
        disableTracking: Boolean? = null
    ): UAEContextData {
        // Fills the search fields from one of three response types. Any other type, including
        // null, returns the new UAEContextData with only its defaults and no event or page set.
        // The typed and internal search terms are both the response's query, and typedSearchCount
        // is its length as text.
        val contextData = UAEContextData()
        when (dataResponse) {
            is ProgramSearchResponse -> {
                contextData.search?.apply {
                    internalSearchTerm =
                        dataResponse.primaryProducts?.response?.miscInfo?.query
                    resCnt = dataResponse.primaryProducts?.response?.numFound.toString()
                    typedSearchCount =
                        dataResponse.primaryProducts?.response?.miscInfo?.query?.length.toString()
                    typedSearchTerm =
                        dataResponse.primaryProducts?.response?.miscInfo?.query
                }
            }

            is WineShopSearchResponse -> {
                contextData.search?.apply {
                    internalSearchTerm = dataResponse.response?.miscInfo?.query
                    resCnt = dataResponse.response?.numFound.toString()
                    typedSearchCount =
                        dataResponse.response?.miscInfo?.query?.length.toString()
                    typedSearchTerm = dataResponse.response?.miscInfo?.query
                }
            }

            is ProductsByBloomReachResponse -> {
                contextData.search?.apply {
                    internalSearchTerm = dataResponse.response?.miscInfo?.query
                    resCnt = dataResponse.response?.numFound.toString()
                    typedSearchCount =
                        dataResponse.response?.miscInfo?.query?.length.toString()
                    typedSearchTerm = dataResponse.response?.miscInfo?.query
                }
            }
            else -> return contextData
        }

        // Set for all three response types, before the event and page.
        contextData.search?.autoSearchFlag = autoSearch.toString()
        contextData.search?.type = analyticsType

        contextData.event = getEventForTrackSearchEvent()

        contextData.page = getPageForTrackSearchEvent(fromPage, disableTracking)

        return contextData
    }

    // Sub method
    fun getEventForTrackSearchEvent(): Event {
        return Event(name = EVENT_LOAD, subEvent = SEARCH_EVENT_SUBEVENT)
    }

    // Sub method
    fun getPageForTrackSearchEvent(fromPage: String, disableTracking: Boolean? = null): Page {
        // fromPage picks the marketplace or wine-shop search-landing name and channel; any other
        // value uses the shop search-results name.
        val page = Page()
        when (fromPage) {
            MARKETPLACE -> {
                page.pageName = MKPL_SEARCH_LANDING_PAGE_CROSS_SELLER
                page.channel = MARKETPLACE
            }

            WINE_SHOP -> {
                page.pageName = WINE_SEARCH_LANDING_PAGE
                page.channel = WINE_SHOP
            }

            else -> {
                // Only the shop branch adds ":hpp" to the name, but when disableTracking is true
                // subSection2 is set to "hpp" in every branch.
                page.pageName = if (disableTracking == true) "$SEARCH_PAGE:$HPP" else SEARCH_PAGE
                page.channel = SEARCH_SHOP
            }


        }
        page.sellerId = DEFAULT_SELLER_ID
        page.subSection1 = SEARCH_SUB_SECTION1
        page.subSection2 = if (disableTracking == true) {
            HPP
        } else {
            null
        }

        return page
    }

    /**
     * PDP page load event
     */
    fun generateUAEContextDataForPDPage(
            productModel: ProductModel,
            productObject: ProductObject,
            rowSlotPosition: String?
    ): UAEContextData {
        // PDP page-load event. Experiment ids are attached the same way as for cart_add. A product
        // with productTrackingIsDisabled == true gets ":hpp" on the page name and "hpp" as
        // subSection2.
        val contextData = UAEContextData()
        contextData.event = Event(EVENT_LOAD, subEvent = PDP_PAGE_EVENT)
        contextData.global?.let {
            val experimentIds = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags
            it.expIds = experimentIds.ifEmpty { null }
        }

        contextData.page = Page(
                pageName = if(productModel.productTrackingIsDisabled == true){
                    "$PDP_PAGE:$HPP"
                }else{
                    PDP_PAGE
                },
                channel = SEARCH_SHOP,
                subSection1 = PDP_SUB_SECTION1,
                subSection2 = if(productModel.productTrackingIsDisabled == true){
                    HPP
                }else{
                    null
                },
                sellerId = getSellerId(productModel),
                pageType = PAGE_TYPE
        )
        // carouselType is product-carousel when the product object names a carousel section,
        // otherwise product-grid. dataValue is the text of the first recommendation.
        contextData.pageFilter = PageFilter(
                displayType = productObject.carouselSection,
                dataValue = productObject.recommendations[0].toString(),
                carouselType = if (productObject.carouselSection.isNotNullOrEmpty()) {
                    PRODUCT_CAROUSEL
                } else {
                    PRODUCT_GRID
                },
                placement = rowSlotPosition
        )
        // Uses the three-argument convertToUAEProductInfo, passing the product object's evar14 as
        // carouselSec and its carousel section as pfmDtl. couponApplied is not added.
        contextData.productInfo = appendOffersAnalytics(
                convertToUAEProductInfo(productModel, productObject.evar14, productObject.carouselSection),
                productModel,
                false
        )

        return contextData
    }


    /**
     * Cart-response counterpart of getUAETransactionDataForPageLoad, with the same null rules for
     * the list, the marketplace entries and the wine entry.
     */
    fun getUAETransactionData(cartResponse: List<GetCartResponse>): Transaction? {
        if (cartResponse.isEmpty()) return null
        val productCartItems = get1PProductCartTotal(cartResponse)
        val marketplaceCartItems = get3PProductCartItems(cartResponse)
        val wineCartItems = get1PWineCartTotal(cartResponse)

        val transaction = Transaction(
            subTotal = productCartItems,
            subTotalMarketPlaceCarts = marketplaceCartItems.ifEmpty { null },
            subTotalWineCarts = if(wineCartItems > 0.0) WineCartItem("22222222",wineCartItems) else null
        )
        return transaction
    }

    /**
     * Unlike get3PProductCartItemsForPageLoad, every marketplace cart gets an entry, summing price
     * × qty over all its items. A cart with no item list reports 0.0.
     */
    private fun get3PProductCartItems(cartResponse: List<GetCartResponse>): List<MarketPlaceCartItem> {
        val cartItems = mutableListOf<MarketPlaceCartItem>()
        cartResponse.filter { it.cartCategory == CartCategory.THREE_P_MARKETPLACE.label }.forEach { model ->
            cartItems.add(
                MarketPlaceCartItem(
                    sellerId = model.seller?.sellerId,
                    subTotal = (model.cartItemsList?.sumOf { item ->
                        item.price * item.qty
                    } ?: 0.0).roundToDecimals(2)
                )
            )
        }
        return cartItems
    }

    /**
     * Sums price × qty over every item of the 1P wine carts, with no id or qty filter, rounded to
     * two decimals. No matching cart gives 0.0.
     */
    fun get1PWineCartTotal(cartResponse: List<GetCartResponse>): Double {
        return cartResponse.filter { it.cartCategory == CartCategory.ONE_P_WINE.label }.flatMap { model ->
            model.cartItemsList ?: emptyList()
        }.sumOf { item ->
            item.price * item.qty
        }.roundToDecimals(2)
    }

    /**
     * Same rule for regular 1P carts; this becomes subTotal in getUAETransactionData.
     */
    private fun get1PProductCartTotal(cartResponse: List<GetCartResponse>): Double {
        return cartResponse.filter { it.cartCategory == CartCategory.ONE_P.label }.flatMap { model ->
            model.cartItemsList ?: emptyList()
        }.sumOf { item ->
            item.price * item.qty
        }.roundToDecimals(2)
    }

    /**
     * Marketplace wins over wine, so a product flagged as both gets the marketplace seller, or
     * null when it has none.
     */
    fun getSellerId(productModel: ProductModel): String? {
        return when {
            productModel.isForMarketPlace -> productModel.seller?.sellerId
            productModel.isForWine -> DEFAULT_WINE_SELLER_ID
            else -> DEFAULT_SELLER_ID
        }
    }

    /**
     * Same precedence, using the cart's own marketplace and wine flags.
     */
    private fun getSellerIdOnCart(cart: GetCartResponse): String? {
        return when {
            cart.isMarketPlaceCart -> cart.seller?.sellerId
            cart.isWineCart -> DEFAULT_WINE_SELLER_ID
            else -> DEFAULT_SELLER_ID
        }
    }

    /**
     * One Item per cart item across all carts, without the id filter of the page-load version.
     * Prices come from the cart item's own unit, base and total price fields. couponClipped counts
     * clippedOffers, with "0" for a null list. Empty input returns null.
     */
    fun getUAEItemData(cartResponses: List<GetCartResponse>): List<Item>? {
        if (cartResponses.isEmpty()) return null
        val listItemData =arrayListOf<Item>()
        cartResponses.forEach { cart ->
            cart.cartItemsList?.forEach { item ->
                val (clubCard, otherSavings) = getSavingValues(item)
                val (instoreSavings, employeeSavings, absSavings) = otherSavings
                val cardSavings = clubCard.plus(instoreSavings).plus(employeeSavings).plus(absSavings)
                listItemData.add(
                    Item(
                        cartId = cart.cartId.toString(),
                        sellerId = getSellerIdOnCart(cart),
                        productID = item.itemId.toString(),
                        productName = item.name,
                        units = item.qty.toString(),
                        itemPrice = item.price.toString(),
                        pricePerUnit = item.unitPrice.toString(),
                        unitType = item.unitOfMeasure,
                        basePrice = item.basePrice.toString(),
                        totalPrice = item.totalPrice.toString(),
                        netPromotionAmount = item.netPromotionAmountPer().toString(),
                        inventory = if (item.available()) "available" else "not-available",
                        couponClipped = item.clippedOffers?.size?.toString() ?: "0",
                        couponID = item.appliedOffers?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.toString() },
                        couponApplied = item.appliedOffers?.size?.toString() ?: "0",
                        clubcardSavings = clubCard.toString(),
                        j4uSavings = instoreSavings.toString(),
                        employeeSavings = employeeSavings.toString(),
                        rewardsSavings = absSavings.toString(),
                        totalSavings = cardSavings.toString(),
                        offerText = item.promoText,
                        offerType = item.promoType
                    )
                )
            }
        }
        return listItemData
    }

    /**
     * Same category grouping and zero defaults as getSavingValuesForPageLoad, applied to a
     * CartItem's applied offers.
     */
    fun getSavingValues(cartItems: CartItem?): Pair<Double, Triple<Double, Double, Double>> {
        var clubCardSavings = 0.00
        var instoreSavings = 0.00
        var employeeSavings = 0.00
        var absSavings = 0.00

        cartItems?.appliedOffers?.forEach {
            val discountAmount = it.discountAmount ?: 0.00

            when(it.categoryId) {
                in CardSavings.CLUB_CARD_SAVINGS_ID -> {
                    clubCardSavings += discountAmount
                }
                in CardSavings.J4U_SAVINGS_ID -> {
                    instoreSavings += discountAmount
                }
                in CardSavings.EMPLOYEE_SAVINGS_ID -> {
                    employeeSavings += discountAmount
                }
                in CardSavings.REWARDS_SAVINGS_ID -> {
                    absSavings += discountAmount
                }
            }
        }

        return Pair(
                first = clubCardSavings,
                second = Triple(
                        instoreSavings,
                employeeSavings,
                absSavings
                )
        )
    }

    /**
     * Returns grid when the carousel section is null, empty or exactly "product-grid", compared
     * case-sensitively. Any other value counts as a carousel.
     */
    fun getMediaType(analytics: ProductModelForAnalytics): String {
        return if (!analytics.carouselSection.isNullOrEmpty() && !analytics.carouselSection.equals(
                PRODUCT_GRID
            )
        ) PRODUCT_CAROUSEL else PRODUCT_GRID
    }

    /**
     * Marketplace is checked before wine, and every other product is on the shop channel.
     */
    fun getChannelName(productModel: ProductModel): String {
        return when {
            productModel.isForMarketPlace -> MARKETPLACE
            productModel.isForWine -> WINE_SHOP
            productModel.productModelForAnalytics.search.isNotNullOrEmpty() -> SEARCH_SHOP
            else -> SEARCH_SHOP
        }
    }

    private fun getUAEContextDataEventForDynamicCarouselLoadEvent(): Event {
        return Event(UAE_PAGE_ACTION,subEvent = PRODUCT_IMPRESSION_EVENT)
    }

    /**
     * fromPage values DFTA, SPA_BIA, HOME and SPA_BIA_DRAWER select a fixed page name, and
     * anything else gives an empty one. Subsections 1 to 3 come from AdobeAnalytics' current
     * state, with blanks as null. sellerId falls back to DEFAULT_SELLER_ID for a null product or a
     * marketplace product without a seller.
     */
    private fun getUAEContextDataPageForDynamicCarouselLoadEvent(
        fromPage: String,
        productModel: ProductModel?
    ): Page? {
        return Page(
            pageName = when (fromPage) {
                DFTA -> {
                    DFTA_PAGE
                }

                SPA_BIA -> {
                    BIA_SPA_PAGE
                }

                HOME -> {
                    HOME_PAGE
                }

                SPA_BIA_DRAWER -> {
                    BIA_SPA_PAGE_VIEW_ALL
                }

                else -> {
                    ""
                }
            },
            channel = SEARCH_SHOP,
            subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() },
            subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() },
            subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() },
            sellerId = if (productModel != null) (getSellerId(productModel)
                ?: DEFAULT_SELLER_ID) else DEFAULT_SELLER_ID
        )
    }

    /**
     * Product info for the PDP load. listPrice is originalPrice unless that equals 0.0, in which
     * case price is used. carouselSec and pfmDtl come from the caller.
     */
    private fun convertToUAEProductInfo(
            productModel: ProductModel,
            carouselSec: String?,
            pfmDtl: String?
    ): ProductInfo {
        return ProductInfo(
                productID = productModel.id,
                productName = productModel.name,
                basePrice = productModel.price.toString(),
                carouselSec = carouselSec,
                listPrice = if (productModel.originalPrice != 0.0) productModel.originalPrice.toString() else productModel.price.toString(),
                pricingType = getPricingType(productModel),
                aisleId = productModel.aisleId,
                upc = productModel.upc,
                mto = productModel.isMtoProduct.toString(),
                departmentName = productModel.departmentName,
                aisle = productModel.aisleName,
                shelf = productModel.shelfName,
                itemValue = productModel.price.toString(),
                pfmDtl = pfmDtl,
        )

    }

    /**
     * Product info for cart events. Here listPrice is always price, and sellerId falls back to
     * DEFAULT_SELLER_ID even for wine products. itemQuantity is reported as qty + 1, so a model at
     * qty 2 sends "3".
     */
    private fun convertToUAEProductInfo(productModel: ProductModel): ProductInfo {
        return ProductInfo(
                productID = productModel.id,
                productName = productModel.name,
                fullName = productModel.name,
                units = productModel.unitQuantity,
                pricePerUnit = productModel.pricePer.toString(),
                itemValue = productModel.price.toString(),
                basePrice = productModel.price.toString(),
                carouselSec = productModel.productModelForAnalytics.carouselSection,
                listPrice = productModel.price.toString(),
                pricingType = getPricingType(productModel),
                aisleId = productModel.aisleId,
                upc = productModel.upc,
                pfmDtl = if (productModel.productModelForAnalytics.evar14.isNotNullOrEmpty()) {
                    // pfmDtl is filled only when evar14 is non-empty. It is AdobeAnalytics'
                    // current subsection when that is non-null, else the part of evar14 before the
                    // first "|"; for example, "aisle|dairy" gives "aisle".
                    AdobeAnalytics.getCurrentStateSubSection() ?: ("" + (productModel.productModelForAnalytics.evar14?.split("|")
                            ?.get(0)
                            ?: productModel.productModelForAnalytics.evar14))
                } else null,
                mto = productModel.isMtoProduct.toString(),
                departmentName = productModel.productModelForAnalytics.departmentName,
                aisle = productModel.aisleName,
                shelf = productModel.shelfName,
                itemQuantity = (productModel.qty + 1).toString(),
                sellerId = productModel.seller?.sellerId ?: DEFAULT_SELLER_ID,
                sellerName = productModel.seller?.sellerName
        )
    }

    /**
     * Sets the coupon fields: couponFlag is the number of offers, couponClipped the number
     * clipped, and couponID the clipped ids joined by ", " (or "not available" when none has an
     * id). couponApplied is written only when includeAppliedCoupons is true. For example, three
     * offers, two clipped with ids A and B and one applied, give "3", "2", "A, B" and "1".
     */
    private fun appendOffersAnalytics(
            info: ProductInfo,
            productModel: ProductModel?,
            includeAppliedCoupons: Boolean = false
    ): ProductInfo {
        val offers: List<OfferObject>? = productModel?.offers
        if (productModel != null && offers != null && offers.isNotEmpty()) {
            val clippedOffers = offers.filter { it.isClipped }
            val appliedOffers = offers.filter { it.isApplied }
            val couponId = buildList {
                clippedOffers.forEach { offer ->
                    offer.id?.let { add(it) }
                }
            }

            info.couponFlag = offers.size.toString()
            info.couponClipped = clippedOffers.size.toString()
            info.couponID = if (couponId.isNotEmpty()) couponId.joinToString() else NOT_AVAILABLE

            if(includeAppliedCoupons) {
                info.couponApplied = appliedOffers.size.toString()
            }
        } else {
            // With an empty offer list both counts are "0" and couponID is "not available".
            info.couponFlag = productModel?.offers?.size.toString()
            info.couponClipped = productModel?.offers?.size.toString()
            info.couponID = NOT_AVAILABLE
        }
        // isMHMD keeps its default when the tracking flag is null.
        productModel?.productTrackingIsDisabled?.let {
            info.isMHMD = it
        }
        return info
    }

    /**
     * A discount exists only when originalPrice is set, above 0 and above price. The label then
     * depends on the banner, checked in the order shown; otherwise the result is "not available".
     */
    private fun getPricingType(productModel: ProductModel): String {
        return if (productModel.originalPrice != null && productModel.originalPrice!! > 0 && productModel.price < productModel.originalPrice!!) {
            if (Utils.isBalduccisBanner()) {
                Settings.GetSingltone().appContext.getString(R.string.market_price)
            } else if (Utils.isHaggenBanner()) {
                Settings.GetSingltone().appContext.getString(R.string.sale_price)
            } else {
                Settings.GetSingltone().appContext.getString(R.string.member_price)
            }
        } else NOT_AVAILABLE
    }

    /**
     * A null or unlisted screen counts as PDP; aisle screens delegate to getPageTypeForCategory.
     */
    fun getPageType(screenName: AdScreen?, page: Page?=null): String {
        return when (screenName) {
            AdScreen.SEARCH -> PAGE_TYPE_SEARCH_RESULTS
            AdScreen.PDP -> PAGE_TYPE
            AdScreen.AISLES -> getPageTypeForCategory(page)
            else -> {
                PAGE_TYPE
            }
        }
    }
    /**
     * The deepest non-empty subsection sets the level: subSection4 gives "aisle l4", else
     * subSection3 gives l3, else subSection2 gives l2, else plain "aisle". A null page is plain
     * aisle.
     */
    fun getPageTypeForCategory(page: Page?): String{
        var pageTypeValue = PAGE_TYPE_CATEGORY_AISLES
        if (page?.subSection4.isNullOrEmpty().not()){
            pageTypeValue = PAGE_TYPE_CATEGORY_AISLES_L4
        }else if (page?.subSection3.isNullOrEmpty().not()){
            pageTypeValue = PAGE_TYPE_CATEGORY_AISLES_L3
        }else if (page?.subSection2.isNullOrEmpty().not()){
            pageTypeValue = PAGE_TYPE_CATEGORY_AISLES_L2
        }
        return pageTypeValue
    }
    /**
     * Carousel clicks vary the spot and keep row 1; grid clicks vary the row and keep spot 1. Both
     * use a 0-based position, so position 2 gives "r01#s03" in a carousel and "r03#s01" in a grid.
     * Positions of 99 and above produce three digits.
     */
    fun getPlacement(
            productPosition: Int,
            isCarouselClickEvent: Boolean
    ): String {
        return if (isCarouselClickEvent) {
            "r01#s" + (productPosition + 1).toString().padStart(2, '0')
        } else {
            "r" + (productPosition + 1).toString().padStart(2, '0') + "#s01"
        }
    }

    /**
     * Clears the stored attribution token only when clearToken is true; false does nothing.
     */
    fun clearAttributionToken(clearToken: Boolean) {
        if(clearToken){
            UAELocalStorage(Settings.GetSingltone().appContext)
                    .clearAttributionToken()
        }
    }

    /**
     * Deals impression event
     */
    fun generateUAEContextDataForDealImpression(
        pageName: String?,
        sellerId: String?,
        abTestDetails: String,
        dlsCpnIds: String,
    ): UAEContextData {
        // Deals impression using the caller's page name (empty when null), seller
        // (DEFAULT_SELLER_ID when null), A/B details and coupon ids.
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION,subEvent = "deals-impressions")
        contextData.link = Link("deals-impressions")
        contextData.page = Page(
            pageName = pageName ?: "",
            channel = SEARCH_SHOP,
            sellerId = sellerId ?: DEFAULT_SELLER_ID,
            abTestDetails = abTestDetails,
            dlsCpnIds = dlsCpnIds
        )
        return contextData
    }

    /*
    * Category page load event
     */
    fun generateUAEContextDataForCategoryPageLoadEvent(
        subSectionScreen: Array<String?>,
        isMarketPlace: Boolean = false,
        marketPlaceSellerId: String? = DEFAULT_SELLER_ID
    ): UAEContextData {
        // Category page load built by getPageData. A null marketplace seller id is replaced by
        // DEFAULT_SELLER_ID first, because getPageData takes a non-null value.
        val contextData = UAEContextData()
        contextData.event = Event(name = EVENT_LOAD,subEvent = SUB_EVENT_CATEGORY_PAGE)
        contextData.page = getPageData(subSectionScreen, isMarketPlace, marketPlaceSellerId ?: DEFAULT_SELLER_ID)
        return contextData
    }


    /*
     * Product impression event
     */
    fun generateUAEContextDataForProductImpression(
        action: String,
        productsMap: SortedMap<String,ProductModel>?,
        carouselTitle:String?,
        fromPage: Any?,
        sellerId: Any?,
        mType: String? = null,
        pageNumber: String? = null
    ): UAEContextData {
        // Product impression whose page name is fromPage's text (empty for null) and whose seller
        // is sellerId's text (DEFAULT_SELLER_ID for null). Event and page start from throwaway
        // UAEContextData defaults, so either stays null when its default is null.
        val contextData = UAEContextData()
        contextData.event = UAEContextData().event?.apply {
            name = UAE_PAGE_ACTION
            subEvent = action
        }
        contextData.page = UAEContextData().page?.also {
            it.pageName = fromPage?.toString() ?: ""
            it.channel = SEARCH_SHOP
            it.sellerId = sellerId?.toString() ?: DEFAULT_SELLER_ID
            it.subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() }
            it.subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() }
            it.subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() }
        }

        val carouselList = mutableListOf<Carousel>()
        // Each entry takes smartProductImpressions(true) from the product's smart model, or ""
        // when there is none. viewType is "Grid" only when mType equals "product-grid"; otherwise
        // it is "Carousel".
        productsMap?.values?.forEach {
            carouselList.add(
                Carousel(
                    carouselTitle,
                    it.smartProductModel?.smartProductImpressions(true) ?: "",
                    it.price,
                    it.productModelForAnalytics.evar215,
                    it.id,
                    0,
                    qSpotInfo = it.productModelForAnalytics.placement,
                    pageNumber = pageNumber,
                    viewType = if (mType == PRODUCT_GRID) PRODUCT_DISPLAY_TYPE_GRID else PRODUCT_DISPLAY_TYPE_CAROUSEL
                )
            )
        }

        contextData.carousel = carouselList

        contextData.pageFilter = PageFilter(
            dataValue = RECOMMENDED,
            carouselType = mType ?: PRODUCT_CAROUSEL,
        )

        contextData.link = Link(name = action)

        return contextData
    }

    /**
     * Deep link campaign id event
     */
    fun generateUAEContextDataForCmpIdDeepLink(cmpId: String?): UAEContextData {
        // Deep-link event that carries the campaign id in page.params, with the page name and
        // subsections taken from AdobeAnalytics' current state.
        val contextData = UAEContextData()
        contextData.event = UAEContextData().event?.apply {
            name = UAE_PAGE_ACTION
            subEvent = APPSFLYER_DEEPLINK
        }
        contextData.page = UAEContextData().page?.also {
            it.pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String
            it.channel = SEARCH_SHOP
            it.sellerId = DEFAULT_SELLER_ID
            it.subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() }
            it.subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() }
            it.subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() }
            it.params = cmpId
        }
        contextData.link = Link(APPSFLYER_DEEPLINK)
        return contextData
    }

    /**
     * Category impression event
     */
    fun generateUAEContextDataForSearchImpression(
        productsResponse: ProductsByBloomReachResponse,
        startIndex: Int,
        subSectionScreen : Array<String?>,
        isMarketPlace: Boolean = false,
        marketPlaceSellerId: String = DEFAULT_SELLER_ID
    ): UAEContextData {
        // Category impressions for one page of results. Any attribution token in the response is
        // persisted to UAELocalStorage before the payload is built. offset is the caller's
        // startIndex. impressions lists the product ids, or is empty when the response has none.
        val products = productsResponse.response?.bloomreachProducts
        val miscInfo = productsResponse.response?.miscInfo
        miscInfo?.attrToken?.let {
            UAELocalStorage(Settings.GetSingltone().appContext)
                    .persistAttributionToken(it)
        }
        val ctxData = UAEContextData()

        ctxData.search?.apply {
            impressions = products?.map { product ->
                Impression(productId = product.id)
            } ?: emptyList()
            offset = startIndex
            resCnt = productsResponse.response?.numFound.toString()
            filter = productsResponse.response?.miscInfo?.filter
            orderBy = productsResponse.response?.miscInfo?.sort?.ifEmpty { "" }
        }

        // Extract category from filter
        ctxData.search?.filter?.let { filter ->
            extractSearchCategoryFromFilter(filter)?.let { category ->
                ctxData.search?.pageCategories = listOf(category)
            }
        }

        // Update global data
        ctxData.global?.let {
            // Experiment ids are attached whenever the default Global exists, with an empty value
            // sent as null.
            it.expIds =
                UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags.ifEmpty { null }
        }

        ctxData.event = Event(UAE_PAGE_ACTION, subEvent = "category_impressions")
        // Uses the same aisle page that getPageData builds for the category page load.
        ctxData.page = getPageData(subSectionScreen, isMarketPlace, marketPlaceSellerId)
        return ctxData
    }

    /**
     * BOGO: Product listing loaded (All-products listing)
     */
    fun generateUAEContextDataForDealsBogoProductImpression(
            productsResponse: ProductsByBloomReachResponse?,
            isAllProducts: Boolean
    ): UAEContextData {
        // BOGO deals listing. pageCategories is ["All Products"] for the all-products listing,
        // else the category parsed from the filter, or null when none is found. An empty product
        // list yields null impressions, not an empty list.
        val products: List<Impression>?
        val offerCategory: List<String>? = if (isAllProducts) listOf(ALL_PRODUCTS) else {
            productsResponse?.response?.miscInfo?.filter
                ?.let { extractSearchCategoryFromFilter(it) }
                ?.let { listOf(it) }
        }
        val ctxData = UAEContextData()

        products = productsResponse?.response?.bloomreachProducts?.let { bloomreachProducts ->
            if (bloomreachProducts.isNotEmpty()) {
                bloomreachProducts.map {
                    Impression(
                        productId = it.id
                    )
                }
            } else null
        }

        val resCnt = productsResponse?.response?.numFound.toString()
        val filter = productsResponse?.response?.miscInfo?.filter


        // A null or empty sort becomes null.
        val orderBy = productsResponse?.response?.miscInfo?.sort.let {
            when {
                it.isNullOrEmpty() -> null
                else -> it
            }
        }
        ctxData.search = Search(
            impressions = products,
            filter = filter,
            resCnt = resCnt,
            orderBy = orderBy,
            offset = 0,
            pageCategories = offerCategory?.ifEmpty { null }
        )
        ctxData.event = Event(UAE_PAGE_ACTION, subEvent = DEALS_IMPRESSION_EVENT)
        // Replaces Global with a new one holding only the response's attribution token.
        ctxData.global = Global(productsResponse?.response?.miscInfo?.attrToken)
        // The page name is "<DEALS_PAGE_NAME>:bogo", that is "appand:<banner>:shop:deals:bogo".
        ctxData.page = Page(
            channel = SEARCH_SHOP,
            pageName = "$DEALS_PAGE_NAME:$BOGO",
            subSection1 = DEALS,
            subSection2 = BOGO,
            sellerId = DEFAULT_SELLER_ID
        )
        return ctxData
    }

    /**
     * Scrolled grid impressions. Each map entry becomes one Impression with placement "<key>#s01"
     * and a label from getProductBadge; a null map gives an empty list. The link name is prefixed
     * with subSection1 when it is non-empty.
     */
    fun generateUAEContextDataForScrolledImpressions(
        productsMap: SortedMap<String,ProductModel>?,
        uaeContextData: UAEContextData,
        screenName: AdScreen?,
        isBestSellerBadgeMBoxEnabled: Boolean
    ): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = contextData.event?.apply {
            name = UAE_PAGE_ACTION
            subEvent = "scrolled-impressions"
        }

        contextData.search = uaeContextData.search
        contextData.search?.impressions = productsMap?.map {
            Impression(
                    productId = it.value.id,
                    buyAgain = it.value.showBuyItAgain,
                    outOfStock = it.value.isItemOutOfStock,
                    isMarketPlace = if (it.value.isForMarketPlace) YES else NO,
                    isSponsoredResult =  it.value.showSponsored,
                    viewType = GRID,
                    placement = "${it.key}#s01",
                    productName = it.value.name,
                    productLabel = getProductBadge(
                        productModel = it.value,
                        isBestSellerBadgeMBoxEnabled = isBestSellerBadgeMBoxEnabled
                    )
            )
        } ?: arrayListOf()

        contextData.page = uaeContextData.page

        // The page type is derived from the page taken from uaeContextData, as for product clicks.
        contextData.page?.pageType = getPageType(screenName, contextData.page)

        contextData.link = Link(
            name = contextData.page?.subSection1?.takeIf { it.isNotEmpty() }
                ?.let { "$it-scrolled-impressions" }
                ?: "scrolled-impressions"
        )

        return contextData
    }

    /**
     * Badge precedence: buy-again for non-marketplace products; then bestseller for rank 1 or 2
     * when both the feature flag and the mbox switch are on; then made-to-order; then the
     * preparation-time text for MTO products whose time is set and not "0"; otherwise null. A
     * product with buy-again and rank 1 is labelled buy-again.
     */
    fun getProductBadge(
        productModel: ProductModel,
        isBestSellerBadgeMBoxEnabled: Boolean
    ): String? {
        return when {
            productModel.showBuyItAgain == true && productModel.isForMarketPlace.not() -> BUY_AGAIN
            listOf(1,2).contains(productModel.bestSellerRank)
            && ProductCardFeatureFlag.isBestSellerBadgeEnabled
            && isBestSellerBadgeMBoxEnabled -> BESTSELLER

            productModel.isMadeToOrderProduct -> MADE_TO_ORDER
            // isMtoProduct is compared with "true" ignoring case, and a preparation time of
            // exactly "0" yields no badge.
            productModel.isMtoProduct?.equals("true", true) == true && productModel.preparationTime.isNullOrEmpty().not() && productModel.preparationTime.equals("0").not() -> {
                return Util.getPreparationTime(productModel.preparationTime, false)
            }

            else -> null
        }
    }


    /**
     * Page load event for the given subsections
     */
    fun generateUAEContextDataForPageLoadEvent(
        subSectionScreen : Array<String?>
    ): UAEContextData {
        // Non-marketplace page load built by getPageData with DEFAULT_SELLER_ID.
        val contextData = UAEContextData()
        contextData.event = Event(name = SEARCH_EVENT_NAME)
        contextData.page = getPageData(subSectionScreen)
        return contextData
    }

    /**
     * Pulls the categories clause out of a filter string. It removes "ANY", parentheses and double
     * quotes, splits on " AND ", and returns the first part that mentions categories with
     * "categories: " removed. For example, ANY(categories: ("Dairy")) AND brand:("X") becomes
     * "Dairy". A null or empty filter returns null, as does a filter with no categories part.
     */
    fun extractSearchCategoryFromFilter(filter: String?): String? {
        return if (filter.isNotNullOrEmpty() || filter?.contains("categories:") == true) {
            filter?.replace("ANY", "")
                ?.replace("""[(")]""".toRegex(), "")
                ?.split(" AND ")
                ?.find { it.contains("categories") }
                ?.replace("categories: ", "")
        } else null
    }

    /**
     * Product impressions for an AEM dynamic carousel. products must not be empty, because the
     * seller lookup takes the entry at firstKey(), which throws on an empty SortedMap.
     */
    fun generateUAEContextDataForDynamicCarousel(
        products: SortedMap<String, ProductModel>,
        dataModel: AEMZoneUiModel?,
        fromPage: String
    ): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = getUAEContextDataEventForDynamicCarouselLoadEvent()
        contextData.page = getUAEContextDataPageForDynamicCarouselLoadEvent(fromPage, products[products.firstKey()])
        contextData.link = Link(PRODUCT_IMPRESSION_EVENT)
        contextData.carousel = getUAEContextDataCarouselForDynamicCarouselLoadEvent(products, dataModel)
        contextData.pageFilter = PageFilter(carouselType = PRODUCT_CAROUSEL, dataValue = RECOMMENDED)

        return contextData
    }

    private fun getUAEContextDataCarouselForDynamicCarouselLoadEvent(
        products: SortedMap<String, ProductModel>,
        dataModel: AEMZoneUiModel?
    ): MutableList<Carousel> {
        val carouselList = mutableListOf<Carousel>()
        // The carousel name is the trimmed title plus "-<subTitle>" when present, lowercased, with
        // spaces turned into hyphens. For example, title " Fresh Picks " and subtitle "For You"
        // give "fresh-picks-for-you".
        val carouselName = (dataModel?.title?.trim().toString() + (dataModel?.subTitle?.let { "-$it" } ?: ""))
            .lowercase().replace(" ", "-")
        products.values.forEach {
            carouselList.add(
                Carousel(
                    carouselName,
                    it.smartProductModel?.smartProductImpressions(true) ?: "",
                    it.price,
                    it.productModelForAnalytics.evar215,
                    it.id,
                    0
                )
            )
        }
        return carouselList
    }

    /**
     * Experiment exposure event; page fields are set only when the default Page exists. bannerName
     * is "uma-dynamic-banner|<segmentId>" when a segment is given, and mType is lowercased into
     * carouselType.
     */
    fun generateUAEContextDataForExperimentExposureLoaded(
        fromPage: String?,
        msgExperiment: String,
        action: String?,
        segmentId: String?,
        mType: String? = null,
    ): UAEContextData {

        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION,subEvent = EXPERIMENT_EXPOSURE)
        contextData.page = contextData.page?.also {
            it.pageName = fromPage
            it.channel = SEARCH_SHOP
            it.sellerId = DEFAULT_SELLER_ID
            it.subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() }
            it.subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() }
            it.subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() }
            it.abTestDetails = msgExperiment
            it.bannerName = segmentId?.let { "$UMA_DYNAMIC_BANNER|$segmentId" }
        }

        contextData.pageFilter = PageFilter(
            carouselType = mType?.lowercase(),
        )

        contextData.link = Link(name = action)

        return contextData
    }

    /**
     * Weekly ads page load event
     */
    fun generateUAEContextDataForWeeklyAdsPage(): UAEContextData {

        // Page load that copies the page name and all four subsections from AdobeAnalytics'
        // current state; page fields are set only when the default Page exists.
        val contextData = UAEContextData()
        contextData.event = Event(name = EVENT_LOAD)
        contextData.page = contextData.page?.also {
            it.pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String
            it.channel = SEARCH_SHOP
            it.sellerId = DEFAULT_SELLER_ID
            it.subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() }
            it.subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() }
            it.subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() }
            it.subSection4 = AdobeAnalytics.getCurrentStateSubSection(4).takeIf { it.isNotBlank() }
        }

        return contextData
    }

    /**
     * Recipe impressions. Each pair's String goes into the second Carousel argument and its Int,
     * as text, into the ninth; every other positional slot is null.
     */
    fun generateUAEContextDataForRecipeImpression(
        action: String,
        adobeMetricsList: List<Pair<Int, String>>?
    ): UAEContextData {

        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION,subEvent = action)

        val carouselList = mutableListOf<Carousel>()
        adobeMetricsList?.forEach {
            carouselList.add(
                Carousel(
                    null,
                    it.second,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    it.first.toString()
                )
            )
        }

        contextData.carousel = carouselList

        contextData.link = Link(name = action)

        contextData.page = Page(
            pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String,
            channel = SEARCH_SHOP,
            sellerId = DEFAULT_SELLER_ID
        )
        return contextData
    }
    /**
     * Headline impression on the current AdobeAnalytics page, with msgDetail passed through.
     */
    fun generateUAEContextDataForHeaderComponent(msgDetail: String?): UAEContextData {
        return UAEContextData(
            event = Event(UAE_PAGE_ACTION, subEvent = HEADLINE_IMPRESSIONS),
            link = Link(HEADLINE_IMPRESSIONS),
            page = Page(
                pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String,
                channel = SEARCH_SHOP,
                sellerId = DEFAULT_SELLER_ID,
                msgDetail = msgDetail
            )
        )
    }

    /**
     * Banner impression always reported on the home page name, whichever screen it came from.
     */
    fun generateUAEContextDataForMediumBanner(msgDetail: String?, bannerName: String?): UAEContextData {
        return UAEContextData(
            event = Event(UAE_PAGE_ACTION, subEvent = BANNER_IMPRESSIONS),
            link = Link(BANNER_IMPRESSIONS),
            page = Page(
                pageName = HOME_PAGE,
                channel = SEARCH_SHOP,
                sellerId = DEFAULT_SELLER_ID,
                msgDetail = msgDetail,
                bannerName = bannerName
            )
        )
    }

    /**
     * Theme impressions on the home page; sellerId's text is used when given, else
     * DEFAULT_SELLER_ID.
     */
    fun generateUAEContextDataForThemeCollectionLoaded(msgDetail: String?, sellerId: Any?): UAEContextData {
        return UAEContextData(
            event = Event(UAE_PAGE_ACTION, subEvent = "themes-impressions"),
            link = Link(THEMES_COLLECTIONS_IMPRESSIONS),
            page = Page(
                pageName = HOME_PAGE,
                channel = SEARCH_SHOP,
                sellerId = sellerId?.toString() ?: DEFAULT_SELLER_ID,
                msgDetail = msgDetail
            )
        )
    }

    fun generateUAEContextDataForBatchCoupon(
        batchCouponList: List<BatchCouponsClipped>,
        fromPage: String
    ): UAEContextData {
        // home and deals map to their built page names; any other fromPage is used unchanged as
        // the page name.
        val pageName = when (fromPage) {
            HOME -> {
                HOME_PAGE
            }

            DEALS -> {
                DEALS_PAGE_NAME
            }

            else -> {
                fromPage
            }
        }
        return UAEContextData(
            event = Event(UAE_PAGE_ACTION, subEvent = BATCH_COUPON_CLIPPED),
            page = Page(
                pageName = pageName,
                channel = SEARCH_SHOP,
                subSection1 = AdobeAnalytics.getCurrentStateSubSection(1).takeIf { it.isNotBlank() },
                subSection2 = AdobeAnalytics.getCurrentStateSubSection(2).takeIf { it.isNotBlank() },
                subSection3 = AdobeAnalytics.getCurrentStateSubSection(3).takeIf { it.isNotBlank() },
            ),
            batchCouponsClipped = batchCouponList
        )
    }

    /**
     * Filter-pill event; the page name and subsections follow the same pagePath rules as
     * generateUAEContextDataForSearchAndPdpProduct.
     */
    fun generateUAEContextDataForFilterPills(pagePath: PagePath?): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION, subEvent = DEALS_FILTER_PILLS)
        contextData.link = Link(DEALS_FILTER_PILLS)
        contextData.page = Page(
            channel = SEARCH_SHOP,
            pageName = "$PAGE_TAG:${pagePath?.adobeContextMap?.values?.joinToString(separator = COLON)}",
            sellerId = DEFAULT_SELLER_ID
        ).also { page ->
            // Extract subsection values from pagePath
            pagePath?.path?.forEachIndexed { index, element ->
                when(index) {
                    1 -> page.subSection1 = element
                    2 -> page.subSection2 = element
                    3 -> page.subSection3 = element
                    4 -> page.subSection4 = element
                }
            }
        }
        return contextData
    }

    /**
     * Builds and returns the payload without sending it. Here the subsection list starts at index
     * 0, unlike pagePath. For example, ["deals","bogo"] gives page name "<PAGE_TAG>:deals:bogo",
     * subSection1 "deals" and subSection2 "bogo".
     */
    fun trackProductImpression(
        productsMap: SortedMap<String, ProductModel>,
        mType: String? = null,
        subSectionList: List<String>? = null,
        uaeContextData: UAEContextData? = null
    ): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION, subEvent = PRODUCT_IMPRESSION_EVENT)
        contextData.page = Page(
            pageName = "$PAGE_TAG:${subSectionList?.joinToString(separator = COLON)}",
            channel = SEARCH_SHOP,
            sellerId = DEFAULT_SELLER_ID
        ).also { page ->
            subSectionList?.forEachIndexed { index, element ->
                when(index) {
                    0 -> page.subSection1 = element
                    1 -> page.subSection2 = element
                    2 -> page.subSection3 = element
                    3 -> page.subSection4 = element
                }
            }
        }
        contextData.productInfo = uaeContextData?.productInfo
        contextData.link = Link(
            name = subSectionList?.firstOrNull()?.takeIf { it.isNotEmpty() }
                ?.let { "$it-$PRODUCT_IMPRESSION_EVENT" }
                ?: PRODUCT_IMPRESSION_EVENT
        )
        // dataValue takes the recommendations of the first entry in key order. mType is lowercased
        // for both carouselType and viewType.
        contextData.pageFilter = PageFilter(
            dataValue = productsMap.entries.firstOrNull()?.value?.recommendations,
            carouselType = mType?.lowercase()
        )
        // Each spot key becomes qSpotInfo "r01#<spot>", and the carousel name is the product's
        // carousel section with spaces as hyphens, lowercased.
        contextData.carousel = productsMap.map { (spot, product) ->
            Carousel(
                product.productModelForAnalytics.carouselSection?.replace(" ", "-")?.lowercase(),
                null,
                product.price,
                product.productModelForAnalytics.evar215,
                product.id,
                0,
                qSpotInfo = "r01#$spot",
                viewType = mType?.lowercase(),
                isSponsoredResult = product.showSponsored,
                productName = product.name
            )
        }.toMutableList()
        return contextData
    }

    /**
     * Order matters: the PDP flow wins, then a non-empty search value, then marketplace, and home
     * otherwise.
     */
    fun getSubSection1(productModel: ProductModel, pdpFlow: Boolean?): String {
        return when {
            pdpFlow == true -> PDP_SUB_SECTION1
            (productModel.productModelForAnalytics.search.isNotNullOrEmpty()) -> SEARCH_SUB_SECTION1
            (productModel.isForMarketPlace) -> MARKETPLACE_LANDING
            else -> HOME
        }
    }

    /**
     * Cart substitution impression for one product. The page name comes from AdobeAnalytics and is
     * set only when the default Page exists.
     */
    fun generateUAEContextDataForSubstitutions(
        productModel: ProductModel,
        uiModel: CartSubstitutionPreferenceUiModel
    ): UAEContextData {
        val contextData = UAEContextData()
        contextData.event = Event(UAE_PAGE_ACTION,subEvent = PRODUCT_IMPRESSION_EVENT)
        contextData.link = Link(CART_SUBSTITUTION_IMPRESSIONS)
        contextData.page = contextData.page?.also {
            it.pageName = AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String
            it.channel = SEARCH_SHOP
            it.sellerId = DEFAULT_SELLER_ID
        }

        // The fourth argument, where other builders put evar215, is "<current subsection 1, or
        // full cart when blank>#cart-substitutions#non-search#recs#r00#s00". The last argument
        // joins Util.getPreference's text and the product id with a colon. It uses the UI model's
        // preference when the product's V2 preference is empty.
        val carouselList = mutableListOf<Carousel>().apply {
            add(
                Carousel(
                    SUBSTITUTIONS,
                    productModel.smartProductModel?.personalizationAdobeMetrics?.metricA ?: "",
                    productModel.price,
                    "${AdobeAnalytics.getCurrentStateSubSection(1).ifBlank { CART_LANDING }}#$CART_SUBSTITUTION#non-search#recs#r00#s00",
                    uiModel.productId,
                    0,
                    "true",
                    "${Util.getPreference(productModel.substitutionPreferenceV2?.ifEmpty { uiModel.substitutionPreference })}:${productModel.id}"
                )
            )
        }
        contextData.carousel = carouselList
        return contextData
    }

}
