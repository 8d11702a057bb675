/*
 * Holds compile-time string and integer constants used as Bundle keys, flag names, filter field
 * names and fixed text for the marketplace feature. AEMZonePushSection reads several of them to
 * compare CTA data and to key the category-tile bundle. Because each const val is inlined where it
 * is used, changing a value means recompiling its users, and the value must still match whatever
 * reads the same key.
 */
package com.gg.uma.feature.marketplace

object MarketplaceConstant {
    const val MARKETPLACE = "Marketplace"
    const val MKP_MASTER_PRODUCT_CAROUSEL = "master-product-carousel"
    const val MKP_WALLED_GARDEN_FLOW = "MKPWalledGardenFlow"
    /**
     * Compared with a zone's program type while ignoring case, so "MKP" also matches.
     */
    const val MKP_TEXT = "mkp"
    /**
     * Bundle keys are case-sensitive, so this lower-case "sellerid" is a different key from
     * SELLER_ID's "sellerId". The writer and the reader must use the same constant.
     */
    const val MKP_PDP_SELLER_ID = "sellerid"
    const val MKP_PDP_BPN = "bpn"
    const val MKP_PDP_PRODUCT_ID = "productid"
    const val MKP_PDP_STORE_ID = "storeid"
    /**
     * Keys here mix camelCase and snake_case (for example program_type), so copy a value exactly
     * rather than re-casing it, or the two sides will stop matching.
     */
    const val IS_MKP_PDP_FLOW_FROM_DEEPLINK = "isMkpPDPFlowFromDeepLink"
    const val IS_MKP_SELLER_LANDING_DEEPLINK = "isMkpSellerLandingFromDeepLink"
    const val PROGRAM_TYPE = "program_type"
    const val IS_MKP_AISLE_FLOW_FROM_DEEPLINK = "isMkpAisleFlowFromDeepLink"
    const val MKP_NAV_DATA = "nav_data"
    /**
     * Likewise distinct from CATEGORY_ID, which differs only in case.
     */
    const val MKP_CATEGORY_ID = "categoryid"
    /**
     * Matched against the CTA link type while ignoring case, to choose the aisles push section.
     */
    const val AISLES_TEXT = "aisles"
    const val MKP_WALLED_SEARCH = "mkpwalledsearch"
    const val IS_FROM_SELLER_LANDING = "isFromSellerLanding"
    const val IS_FROM_AEM_LANDING = "isFromLandingPage"
    const val IS_FROM_SELLER_LIST = "isFromSellerList"
    const val IS_FROM_SEARCH = "isFromSearch"
    const val IS_FRAGMENT_HANDLE_CHANGE_REQUIRE = "isFragmentHandleChangeRequire"
    const val IS_FROM_PRODUCT_CARD = "isFromProductCard"
    const val IS_FROM_CART = "isFromCart"

    const val TEXT_HYPHEN = "-"
    const val TEXT_TO = "to"
    const val SELLER_ID = "sellerId"
    const val SELLER_INFO_RESULT = "sellerInfoResult"
    const val SEARCH_QUERY = "searchQuery"
    const val DELIMITER_PIPE = "|"
    const val IS_FROM_WAY_FINDER = "isFromWayFinder"
    const val IS_ADD_ITEM_MODE = "isAddItemMode"
    const val IS_FROM_DEALS = "isFromDeals"
    const val IS_AEM_ZONE_CLICK = "isAEMZoneClick"
    const val IS_AEM_ZONE_BANNER_CLICK = "isAEMZoneBannerClick"
    const val IS_FROM_GLOBAL_SEARCH = "isFromGlobalSearch"
    const val IS_MKP_FAQ = "is_mkp_faq"
    const val SELLER_MORE_INFO_FRAGMENT_TAG = "SellerMoreInfoFragment"
    const val REPORT_ISSUE = "reportAnIssue"
    const val FAQ = "freqAskedQuestions"
    const val SELLER_MORE_INFO_FAQ_URL = "https://www.grocer.example/mobile/marketplace-faqs.html"
    const val SELLER_MORE_INFO_REPORT_URL =
        "https://www.grocer.example/inquiry/contact-us.html" + "?inquiry=delivery-pickup"
    const val MORE_INFO = "More info"
    const val GO_TO_SELLER_LIST_CLICK = "go_to_seller_list_click"
    const val GO_TO_SELLER_LIST_KEY = "go_to_seller_list_key"
    const val CART_RESULT_REQUEST_KEY = "cart_result_request_key"
    const val IS_GO_CART_CLICK = "is_go_cart"
    const val IS_FROM_EXPRESS_CHECKOUT = "isFromCartExpressCheckout"
    const val DNF_EXPRESS_CHECKOUT_ACTION = "DNFExpressCheckoutAction"
    /**
     * The first four are the lower-case keys under which the category-tile bundle carries the CTA
     * link's price, department, offer type and brand.
     */
    const val FILTER_FQ_PRICE = "price"
    const val FILTER_FQ_DEPT_NAME = "departmentname"
    const val FILTER_FQ_OFFER_TYPE = "offertype"
    const val FILTER_FQ_BRAND = "brand"
    const val FILTER_FQ_SELLER_NAME = "sellername"
    const val FILTER_FQ_WINE_REGION = "wineregion"
    const val FILTER_FQ_WINE_VARIETAL = "winevarietal"
    const val FILTER_FQ_OUT_OF_STOCK_TYPE = "outofstock"
    /**
     * Each ends in a colon, so appending a value gives text of the form brand:Name.
     */
    const val FILTER_FQ0 = "brand:"
    const val FILTER_FQ1 = "departmentName:"
    const val FILTER_FQ2 = "nutrition:"
    const val FILTER_FQ3 = "price:"
    const val FILTER_FQ4 = "offerType:"
    const val FILTER_FQ6 = "sellerName:"
    const val FILTER_FQ7 = "nutritionContent:"
    const val FILTER_FQ8 = "diet:"
    const val FILTER_FQ9 = "dietaryRestriction:"
    const val PARAM_FQ0 = "fq_0"
    const val PARAM_FQ1 = "fq_1"
    const val PARAM_FQ2 = "fq_2"
    const val PARAM_FQ3 = "fq_3"
    const val PARAM_FQ4 = "fq_4"
    const val PARAM_FQ5 = "fq_5"
    const val PARAM_FQ6 = "fq_6"
    const val PARAM_FQ7 = "fq_7"
    const val PARAM_FQ8 = "fq_8"
    const val PARAM_FQ9 = "fq_9"
    /**
     * Set to true in every category-tile bundle that AEMZonePushSection builds.
     */
    const val IS_MKP_LANDING_AISLE_CTA = "isMkpLandingAisleCta"
    const val IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS = "isFromCartToPDPOrOrderItemDetails"
    /**
     * In the category-tile bundle, this key holds the same category id as MKP_CATEGORY_ID.
     */
    const val SHELF_ID = "shelfId"
    const val CATEGORY_ID = "categoryId"
    const val SHELF_NAME = "shelfName"
    const val CATEGORY_NAME = "categoryName"
    const val IS_FILTER_FROM_DEEPLINK = "isFilterFromDeepLink"
    const val DEEP_LINK_PUSH_SECTION = "pushsection"
    const val AISLE_NAME = "aisleName"
    const val COUNT_ONE = 1
    const val FULL_STOP = "."
    const val EMPTY_STRING = ""
    const val SELLERS_ITEM = "marketplace-seller"
    const val IS_FROM_MKP_REDESIGN = "is_from_mkp_redesign"
    /**
     * Holds an AisleTaxonomy value string, or null when the category id's underscore count is not
     * 1 to 3.
     */
    const val AISLE_TAXONOMY = "aisleTaxonomy"
    const val AISLE_ID = "aisleId"
    const val L3_AISLE_POSITION = "l3_aisle_position"
    const val IS_FROM_HOME_TO_PDP = "isFromHomeToPdp"
    const val IS_FROM_HOME_TO_WINE_LANDING = "isFromHomeToWineLandingFlow"
    const val IS_FROM_GLOBAL_SEARCH_TO_SELLER_LANDING = "isFromGlobalSearchToSellerLanding"
    const val IS_FROM_ISM_HOME = "isFromIsmHome"
    const val IS_FROM_GLOBAL_CROSS_SELLER_SEARCH = "isFromGlobalCrossSellerSearch"
    const val IS_FROM_CROSS_SELLER_SEARCH = "isFromCrossSellerSearch"

    //PriceZeroLabelConstants
    const val PRICE_ZERO_TEXT = "$0.00"

    /**
     * Unlike the camelCase flag keys above, these identifiers are hyphenated lower-case text, so
     * any comparison must match them exactly, hyphens included.
     */
    const val SELLER_LISTING_HEADER_ITEM = "marketplace-seller-listing"
    const val SELLER_LISTING_FAQ_HEADER_ITEM = "marketplace-seller-listing-faq-heading"
    const val SELLER_LISTING_FAQ_ITEMS = "marketplace-seller-listing-faq-content"
    const val SELLER_LISTING_SEE_ALL_FAQ_BUTTON = "marketplace-seller-listing-see-all-faq"
    const val CONTENT_BLOCK_ITEM = "stacked-content-block"
    const val ORDERS = "orders"
    const val MKP_MOBILE_BANNER_UNIT = "mobile-banner-unit"
}
