/*
 * Every switch is a mutable Boolean field of one process-wide object, and all of them start false.
 * All app code reads and writes the same fields, so a value set in one place is seen by every
 * later read. setFlagValue links stored names to fields by reflection: it looks a field up by its
 * exact name and writes it. The Kotlin field name is therefore the key that the stored settings
 * depend on. Nothing here saves a value; each one lasts until the process ends or the field is set
 * again.
 */
package com.dornerel.mcommerce.android.util

/**
 * The app's local feature switches. Each one is off until the app turns it on: the AEM settings
 * (BUY_IT_AGAIN), the developer settings screen (which stores them by name in LocalFlagsPreferences
 * and applies them through setFlagValue), or, where FeaturesFlagRetriever reads a remote flag, as
 * that flag's value when the service sends none.
 */
object Features {

    @JvmField
    var ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN: Boolean = false

    /**
     * This is a separate field from the in-store sign-in switch above; setting one by name leaves
     * the other as it is.
     */
    @JvmField
    var ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP: Boolean = false

    @JvmField
    var AUTHOR_SHOP_BY_CATEGORY: Boolean = false

    @JvmField
    var AVAILABILITY_LABEL_ENABLED: Boolean = false

    @JvmField
    var BASE_VARIANT_TEST: Boolean = false

    @JvmField
    var BEST_SELLER_BADGE_ENABLED: Boolean = false

    @JvmField
    var BUY_IT_AGAIN: Boolean = false

    /**
     * V1 and V2 are independent fields. Turning V2 on does not turn V1 off, so both can be true at
     * once.
     */
    @JvmField
    var CART_ABANDONED_ONE_TAG_V1: Boolean = false

    @JvmField
    var CART_ABANDONED_ONE_TAG_V2: Boolean = false

    @JvmField
    var CART_LOGO_NAME_NAVIGATION: Boolean = false

    @JvmField
    var CART_PRODUCT_SEARCH: Boolean = false

    /**
     * This is not the same field as ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST further down;
     * setFlagValue chooses between them only by the exact name it is given.
     */
    @JvmField
    var CATEGORY_AND_BRAND_IN_AUTO_SUGGEST: Boolean = false

    @JvmField
    var CHECKOUT_ALCOHOL_RESTRICTION: Boolean = false

    @JvmField
    var CHECKOUT_CART_COMPOSE_REDESIGN: Boolean = false

    @JvmField
    var CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN: Boolean = false

    @JvmField
    var CHECKOUT_GEO_2: Boolean = false

    @JvmField
    var CHECKOUT_PAYMENT_COMPOSE_REDESIGN: Boolean = false

    @JvmField
    var CHECKOUT_SECTION_HEADER: Boolean = false

    @JvmField
    var CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE: Boolean = false

    @JvmField
    var CHECKOUT_SUMMARY_COMPOSE: Boolean = false

    @JvmField
    var COLD_START_FIREBASE_BG: Boolean = false

    @JvmField
    var CUSTOM_LIST_V1: Boolean = false

    @JvmField
    var DEALS_HUB_GLOBAL_SEARCH: Boolean = false

    @JvmField
    var DEFAULT_PICKUP_FULFILLMENT: Boolean = false

    @JvmField
    var DELIVERY_AVAILABLE_HA: Boolean = false

    @JvmField
    var DIETARY_CLAIM_DEFINITIONS_LINK: Boolean = false

    @JvmField
    var DIGITAL_DELI: Boolean = false

    @JvmField
    var DISPLAY_WEIGHTED_INCREMENT: Boolean = false

    /**
     * PART_2 and PART_3 are separate fields, and nothing here ties one to the other.
     */
    @JvmField
    var DS_SECTION_HEADERS_PART_2: Boolean = false

    @JvmField
    var DS_SECTION_HEADERS_PART_3: Boolean = false

    @JvmField
    var DS_SHEET_HEADERS_DEALS: Boolean = false

    @JvmField
    var ECOMMUNITY_GUEST_MODE: Boolean = false

    @JvmField
    var EDIT_SEARCH_UPDATE: Boolean = false

    @JvmField
    var EMAIL_CAPTURE: Boolean = false

    @JvmField
    var ENABLE_APP_RATINGS_LOVE_DIALOG: Boolean = false

    @JvmField
    var ENABLE_ASK_ANYTHING_AI: Boolean = false

    @JvmField
    var ENABLE_BACKWARD_COMPATIBILITY_FOR_CART: Boolean = false

    @JvmField
    var ENABLE_BANNER_CASH_CHECKOUT: Boolean = false

    @JvmField
    var ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST: Boolean = false

    @JvmField
    var ENABLE_CATEGORY_NAME: Boolean = false

    @JvmField
    var ENABLE_CHECKOUT_FSAHSA: Boolean = false

    @JvmField
    var ENABLE_CHECKOUT_LOAD_TIME_FIX: Boolean = false

    @JvmField
    var ENABLE_CHECKOUT_MHMD: Boolean = false

    @JvmField
    var ENABLE_CONTACT_US_FORM_NEW_URL: Boolean = false

    @JvmField
    var ENABLE_CUSTOMER_CART_BAG_PREFERENCE: Boolean = false

    @JvmField
    var ENABLE_DYNAMIC_FACETS: Boolean = false

    @JvmField
    var ENABLE_DYNAMIC_FILTER_TILE: Boolean = false

    @JvmField
    var ENABLE_IN_APP_RATINGS: Boolean = false

    @JvmField
    var ENABLE_IS_STORE_RECEIPTS: Boolean = false

    @JvmField
    var ENABLE_L2_AUTHORABLE_CATEGORY_TILES: Boolean = false

    @JvmField
    var ENABLE_L2_DEFAULT_CONTENT: Boolean = false

    @JvmField
    var ENABLE_LIGHT_ORDER_HISTORY_WISMO: Boolean = false

    @JvmField
    var ENABLE_MEALS_IMPRESSION_TRACKING: Boolean = false

    @JvmField
    var ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH: Boolean = false

    @JvmField
    var ENABLE_MERCH_BANNER_ON_SEARCH: Boolean = false

    @JvmField
    var ENABLE_MSG_CART_FILTER: Boolean = false

    @JvmField
    var ENABLE_NUTRITION_PANEL: Boolean = false

    @JvmField
    var ENABLE_SEARCH_ON_COMPOSE: Boolean = false

    /**
     * Each of the five ENABLE_TWO_WAY_ fields below is set on its own; nothing in this object
     * makes a later phase turn on an earlier one.
     */
    @JvmField
    var ENABLE_TWO_WAY_COMMUNICATION: Boolean = false

    @JvmField
    var ENABLE_TWO_WAY_COMMUNICATION_POST_BETA: Boolean = false

    @JvmField
    var ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2: Boolean = false

    @JvmField
    var ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP: Boolean = false

    @JvmField
    var ENABLE_TWO_WAY_INTERACTIVE_CHAT: Boolean = false

    @JvmField
    var ENABLE_V2_FOR_MTO: Boolean = false

    @JvmField
    var ENABLE_WAITING_ROOM: Boolean = false

    @JvmField
    var ENHANCED_CART_SNS: Boolean = false

    @JvmField
    var ENHANCED_DEALS_REFRESH_IN_QA: Boolean = false

    @JvmField
    var FILTER_PRODUCTS_API_MIGRATION_DEFAULT: Boolean = false

    @JvmField
    var FIRST_TIME_PROMO_BANNER_OFFER_V2: Boolean = false

    @JvmField
    var FIX_LOCAL_UCA_PREFS: Boolean = false

    @JvmField
    var FONT_SCALING_ENABLED: Boolean = false

    @JvmField
    var FRESHNESS_GUARANTEE_PDP: Boolean = false

    @JvmField
    var FRESHNESS_GUARANTEE_SHAWS: Boolean = false

    /**
     * GIFTING, GIFTING_MSG_NEW_LINE and GIFTING_PHASE_3 are three separate fields; turning on a
     * later one does not turn on GIFTING.
     */
    @JvmField
    var GIFTING: Boolean = false

    @JvmField
    var GIFTING_MSG_NEW_LINE: Boolean = false

    @JvmField
    var GIFTING_PHASE_3: Boolean = false

    @JvmField
    var HAPTIC_FEEDBACK: Boolean = false

    @JvmField
    var IMPERVA_SDK: Boolean = false

    @JvmField
    var INSTABUG_TRACKING_ENABLED: Boolean = false

    @JvmField
    var INSTORE_RECEIPT_CAMPAIGN: Boolean = false

    @JvmField
    var IS_AUTO_ALLOCATE_EDIT_ORDER: Boolean = false

    @JvmField
    var IS_CART_TO_LIST_ENABLED: Boolean = false

    @JvmField
    var IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED: Boolean = false

    @JvmField
    var IS_ZTP_DEVELOPING: Boolean = false

    @JvmField
    var LIST_AND_CART_INTEGRATION: Boolean = false

    @JvmField
    var LIST_ENHANCED_SEARCH_V2: Boolean = false

    @JvmField
    var LIST_ENTRY_TO_DEALS: Boolean = false

    @JvmField
    var LIST_PC_REDESIGN: Boolean = false

    @JvmField
    var LIST_PDS_COMPONENTS: Boolean = false

    @JvmField
    var LIST_SYNC_API_DB: Boolean = false

    @JvmField
    var MANAGE_HOUSEHOLD_MEMBERS: Boolean = false

    @JvmField
    var MARCOMM_QR_CODE: Boolean = false

    @JvmField
    var MARKET_PLACE_PHASE_2: Boolean = false

    @JvmField
    var MKP_CAROUSEL_CARD: Boolean = false

    @JvmField
    var MKP_EASY_RETURNS: Boolean = false

    @JvmField
    var MKP_SF_CART_TOTAL: Boolean = false

    @JvmField
    var MOCKINATOR_DEV: Boolean = false

    @JvmField
    var MTO_DUG_AND_DELIVERY: Boolean = false

    @JvmField
    var MTO_PC_REDESIGN: Boolean = false

    @JvmField
    var MTO_PREFERENCES_SECTION: Boolean = false

    @JvmField
    var MULTI_LIST_FOUNDATION_WORK: Boolean = false

    @JvmField
    var NEW_PC_VINE_CELLAR: Boolean = false

    @JvmField
    var NO_ORDER_MINIMUM: Boolean = false

    @JvmField
    var NUTRITION_FACET: Boolean = false

    @JvmField
    var OFFER_DETAILS_CONVERSION: Boolean = false

    @JvmField
    var OMNI_CART_QUICK_START: Boolean = false

    @JvmField
    var ORDER_AMENDS_PHASE_ZERO: Boolean = false

    /**
     * ORDER_CONFIRMATION_ROKT_PLACEMENT and ORDER_CONFIRM_ROKT_OFFERS are spelled differently, and
     * a stored name must match one of them letter for letter, case included.
     */
    @JvmField
    var ORDER_CONFIRMATION_ROKT_PLACEMENT: Boolean = false

    @JvmField
    var ORDER_CONFIRM_ROKT_OFFERS: Boolean = false

    @JvmField
    var P13N_SMARTBASKET_ENABLED: Boolean = false

    @JvmField
    var PDP_REDESIGN: Boolean = false

    @JvmField
    var PDP_XAPI_DATA_MIGRATION: Boolean = false

    @JvmField
    var PICKUP_FREE_MESSAGE: Boolean = false

    @JvmField
    var POINTS_FOR_SERVICE: Boolean = false

    @JvmField
    var PRECISE_DATE_FOR_VINE_AND_CELLAR: Boolean = false

    @JvmField
    var PRODUCT_ANALYTICS: Boolean = false

    @JvmField
    var REMOVE_AUTO_SUBSTITUTION_API: Boolean = false

    @JvmField
    var REMOVE_MY_LIST_ON_CLIP: Boolean = false

    @JvmField
    var REVIEW_CARD_COMPOSE: Boolean = false

    @JvmField
    var REVIEW_RATING_BY_BPN: Boolean = false

    @JvmField
    var REWARDS_BANNER_ON_DEALS: Boolean = false

    /**
     * This is a separate field from PDP_REDESIGN above; setting one leaves the other unchanged.
     */
    @JvmField
    var RE_DESIGNED_PDP: Boolean = false

    @JvmField
    var ROKT_TO_BG_AND_APP: Boolean = false

    @JvmField
    var ROOM_DB_MIGRATION_2: Boolean = false

    @JvmField
    var RX_DUG_MESSAGING: Boolean = false

    @JvmField
    var SELECT_WEIGHT_FOR_BULK_PRODUCT: Boolean = false

    @JvmField
    var SERVER_SIDE_TAG: Boolean = false

    @JvmField
    var SHEER_ID_UPDATE_URL_SNAP: Boolean = false

    @JvmField
    var SHIMMER_AND_PLACEHOLDER_IMAGE: Boolean = false

    @JvmField
    var SHOP_L2_REFACTOR: Boolean = false

    @JvmField
    var SHOP_TAB_ENHANCEMENT: Boolean = false

    @JvmField
    var SHOP_TAB_GUEST: Boolean = false

    @JvmField
    var SHOW_FLASH_MARKETPLACE: Boolean = false

    @JvmField
    var SHOW_PREBOOK_MARKETPLACE: Boolean = false

    @JvmField
    var SHOW_SLOT_SELECTION_INFO: Boolean = false

    @JvmField
    var SHOW_SUBSTITUTION_SCROLL_ANIM: Boolean = false

    @JvmField
    var SINCERELY_HEALTH_ORDER_CONFIRMATION: Boolean = false

    @JvmField
    var SIZE_TAGS_PC: Boolean = false

    @JvmField
    var SLOT_NOTIFICATION_ENABLED: Boolean = false

    @JvmField
    var SNAP_AND_PREP_TAG: Boolean = false

    @JvmField
    var SNS_CART_V3: Boolean = false

    @JvmField
    var SNS_PDS_INTEGRATION: Boolean = false

    @JvmField
    var TEST_REVIEWS: Boolean = false

    @JvmField
    var TEST_SELLER_LANDING_CACHED_ERROR: Boolean = false

    @JvmField
    var TEST_SELLER_LANDING_HEADER_ERROR: Boolean = false

    @JvmField
    var TIP_ROUNDED_AMOUNT: Boolean = false

    @JvmField
    var TRACK_APPD_CODE_ISSUES: Boolean = false

    @JvmField
    var TRANSPARENT_ISM_ICON: Boolean = false

    @JvmField
    var TWO_INTERVAL_DUG_GEOFENCE_LOGIC: Boolean = false

    @JvmField
    var TYPE_AHEAD_ADDRESS: Boolean = false

    @JvmField
    var UMA_REDIRECT_TO_B2B_WEB: Boolean = false

    @JvmField
    var UPDATED_PAYMENT_INFO: Boolean = false

    @JvmField
    var VIEW_ALL_SCREEN_UPDATES: Boolean = false

    @JvmField
    var WEBVIEW_DEBUG: Boolean = false

    @JvmField
    var WIFI_ENABLED_ISM: Boolean = false

    @JvmField
    var WINE_CLICKABLE_CATEGORY_PILLS: Boolean = false

    /**
     * Sets the switch called name (the name of its field, as the developer settings store it).
     * A name that is no switch is ignored.
     */
    @JvmStatic
    fun setFlagValue(name: String, value: Boolean) {
        try {
            // getField looks up public fields by exact, case-sensitive name, and the receiver is
            // null because the field is static. Example: setFlagValue("GIFTING", true) sets
            // Features.GIFTING to true, while "gifting" throws NoSuchFieldException and is
            // ignored.
            Features::class.java.getField(name).setBoolean(null, value)
        } catch (e: NoSuchFieldException) {
            // The exception is logged at debug level and not rethrown, so the call returns
            // normally and every switch keeps its value.
            LogAdapter.debug(TAG, "No feature switch named $name")
        }
    }

    /**
     * TAG is private, so getField cannot find it and setFlagValue("TAG", …) is ignored like any
     * unknown name.
     */
    private const val TAG = "Features"
}
