/*
 * Holds the app's shared string keys, numeric limits, delays and process-wide flags in the
 * companion object of Constants, with a few enums nested beside it. Const values are copied into
 * each call site at compile time. The var fields form one in-memory state that every screen
 * reading or writing them shares until the process ends, and nothing here saves them. The only
 * members that call other code are the banner host name and the URL values. They read the Settings
 * singleton once, when the companion is first initialized, so Settings must be ready before any
 * non-const member is touched.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.R

/**
 * Everything is reached through the class name, as Constants.X or Constants.SubstitutionStatus; no
 * member here needs an instance.
 */
class Constants {

    /**
     * Kotlin stores the backing fields of these properties as static fields of Constants and runs
     * all their initializers top to bottom in one static initializer. Reading any non-const member
     * therefore runs that initializer, including the Settings calls further down. Reading a const
     * member does not, because its value is inlined at the call site.
     */
    companion object {

        /**
         * Whether the divestiture store pop-up is the one shown on the home screen (true) or the
         * in-store modal (false); the pop-up clears it when it closes.
         */
        @JvmField
        var isToDisplayDivestitureStorePopUpInHome = false

        @JvmField
        var DEFAULT_LOGIN_SESSION_TIME_IN_MILLISEC: Long = 1800000

        var isClickOfStoreModeFromBrowseTab = false

        /**
         * Shared page name that starts empty; each writer overwrites the last value, so a reader
         * gets whatever screen set it most recently.
         */
        var PAGE_NAME= ""

        /**
         * These Boolean flags start false at process start and keep whatever value code last
         * assigned; only a new process resets them to these initializers.
         */
        @JvmField
        var isPersistentSoldByBannerSelected = false

        @JvmField
        var isPersistentInStockSelected = false

        @JvmField
        var isStoreNotFoundVisible  = false

        @JvmField
        var isDealsOfferDetailsOrSponsoredAdIsVisible = false

        /**
         * Unlike most flags in this object, this one and the two MTO toast flags start true, so
         * the toasts they gate are on until some caller sets them false.
         */
        @JvmField
        var isShowFlashToast = true

        @JvmField
        var isShowMTOToast = true

        @JvmField
        var isShowMTOToastOnProductCard = true

        /**
         * Starts as an empty string, so a reader cannot tell "never set" from "set to empty"
         * unless the writer avoids storing an empty id.
         */
        var xAPIShoppingListId = ""

        /**
         * The three FP delays share one unit: the pre-book value of 10000 is twice
         * FP_CONFIRMATION_DELAY_TIME (5000) and five times CURRENT_FP_CONFIRMATION_DELAY_TIME
         * (2000). All three are vars, so they can be tuned at run time.
         */
        @JvmField
        var FP_CONFIRMATION_DELAY_TIME = 5000L

        @JvmField
        var CURRENT_FP_CONFIRMATION_DELAY_TIME = 2000L

        @JvmField
        var FP_PREBOOK_CONFIRMATION_DELAY_TIME = 10000L

        /**
         * Shared carousel index that starts at 0, the first position, and holds the last value
         * written until the process ends.
         */
        @JvmField
        var MEAL_CAROUSEL_POSITION = 0

        /**
         * Query and title below are a pair of empty-string vars; a writer that sets one without
         * the other leaves a reader with a mismatched pair.
         */
        var AEM_LANDING_PAGE_QUERY = ""

        var AEM_LANDING_PAGE_TITLE =""

        @JvmField
        var navigateToInAppSettingsFromForegroundNotification = false

        @JvmField
        var MODULE_CONFIG = "module_config"

        /**
         * 30000 is 30 × 1000, which matches the inline 30-second note when read as milliseconds.
         */
        @JvmField
        var ORDER_COUNT_API_CALL_DELAY_TIME = 30000L //30Sec

        /**
         * 500 is half of DELAY_TIME_1S below; the value is a var, so it can change at run time.
         */
        @JvmField
        var FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME = 500L


        /**
         * A const key placed among the vars; its text is inlined into callers, so changing it
         * needs every user recompiled.
         */
        const val APP_LAUNCH_TIME = "AppLaunchTime"

        @JvmField
        var OPEN_KEYBOARD_DELAY_TIME = 100L

        @JvmField
        var isFromReferralDeeplink = false

        /**
         * Holds the analytics zone text for that banner; it starts empty and keeps the last value
         * written.
         */
        @JvmField
        var MtoCtaBannerAemZoneAnalytics = ""

        //Cloud for WI constants
        @JvmField
        var isFromDeepLinkMapISMDeals = false
        /**
         * Each of these deep-link flags is independent, so more than one can be true at once
         * unless callers clear the others.
         */
        @JvmField
        var isFromMarComEnterIsmHomeDeepLink = false
        @JvmField
        var isFromCloudForWiEnterIsmDeepLink = false
        var CLOUD_FOR_WI_ISM_DEEPLINK_STORE_ID = ""
        @JvmField
        var isFromISMDeals = false
        /**
         * Same text as BUNDLE_EMAIL and REGISTRATION_METHOD_EMAIL ("email"), but this one is a var
         * and could drift from them if reassigned.
         */
        var EMAIL_FACTOR_TYPE = "email"

        /**
         * IS_FROM and ISM_HOME are vars holding "is_from" and "ism_home"; since they are not
         * const, reading them runs the companion initializer.
         */
        var IS_FROM = "is_from"
        var ISM_HOME = "ism_home"

        /**
         * Starts true, unlike the neighbouring flags, so code that reads it before anything writes
         * it sees true.
         */
        @JvmField
        var isBackFromMtoScreen = true

        /**
         * Nullable Boolean, so readers have three states to handle (true, false, null) and cannot
         * use it directly in an if without a null check or comparison.
         */
        var isStorePhoneNoUpdated: Boolean? = false

        /**
         * Starts empty and holds the last error text assigned for cart-update tracking.
         */
        @JvmField
        var ERROR_TRACKING_UPDATE_CART = ""


        const val NUTRIENTS = "Ingredients"
        const val INGREDIENTS = "Ingredients"
        const val API_KEY = "YOUR_API_KEY"
        /**
         * The starting quantity is an Int 1, while the starting weight is the String "1.0", so the
         * two cannot be compared or combined without conversion.
         */
        const val INITIAL_PRODUCT_QTY = 1
        const val INITIAL_PRODUCT_WEIGHT = "1.0"
        /**
         * These four are plain val, not const: each is a static field read at run time and not
         * inlined. Reading one therefore triggers the whole companion initializer, including the
         * Settings lookups.
         */
        val PREFERENCE_TYPE = "GLOBAL"
        val MARKETING_CONSENT = "marketCommunicationConsent"
        val MARKETING_CONSENT_ACCEPT = "A"
        val MARKETING_CONSENT_DECLINE = "D"
        const val HEALTH_NUTRITION_INSIGHTS = "healthNutritionInsights"
        const val PRODUCT_DETAILS_PAGE_DETAIL_LINK = "productdetailspagedetaillink"
        /**
         * Start index 0 and limit 15 are Ints; the total count also starts at 0.
         */
        const val WINE_SEARCH_START_INDEX = 0
        const val WINE_SEARCH_LIMIT = 15
        const val WINE_SEARCH_TOTAL_COUNT = 0
        const val BOTTOM_SHEET_HEIGHT_95 = 95
        /**
         * Set to show that navigation came from that fragment; it stays true until reset.
         */
        @JvmField
        var isFromWayFinderFragment = false
        /**
         * NUTIRENT_UNAVAILABLE begins with a space, so appending it straight after a value leaves
         * one space before the dash.
         */
        const val NUTIRENT_UNAVAILABLE_SIGN = "(-)"
        const val NUTIRENT_UNAVAILABLE = " - Nutirent Value unavailable"
        /**
         * Three unit spellings: "g" and "grm" under OLD_ names and "gram" under
         * NEW_NURIRENT_VALUE. Any match against them is exact and case-sensitive.
         */
        const val OLD_NURIRENT_VALUE = "g"
        const val OLD_NURIRENT_VALUE1 = "grm"
        const val NEW_NURIRENT_VALUE = "gram"
        /**
         * A regex character class that matches any one of four dash characters: hyphen, en dash,
         * em dash and ASCII hyphen-minus. The ASCII "-" comes last inside the brackets, so it is
         * read as a literal, not a range.
         */
        const val REGEX_DASH = "[‐–—-]"
        const val I_BOTTA = "IBOTTA"
        const val KEYWORD_REDIRECT_PROTECTED = "keywordRedirectProtected"

        /**
         * Integer -0 is just 0, so this var starts at 0 and holds the last value written.
         */
        @JvmField
        var GET_CURRENT_QTY = -0
        /**
         * 14 is the item count for one screen and 50 is the fetch count; both are Int consts.
         */
        const val QUICK_LIST_ITEM_SCREEN_ITEM_COUNT = 14
        const val QUICK_LIST_SCREEN_FETCH_COUNT = 50

        var IS_FROM_SHOPPING_LIST = false
        var IS_FROM_SHOPPING_LIST_DETAIL = false
        /**
         * These ISM key constants are Strings; the first two declare the type explicitly, which
         * changes nothing about their value.
         */
        const val IS_ISM_ENABLE: String = "isISMEnable"
        const val IS_ISM_ENABLE_FROM_STORE_PICKER: String = "isISMEnableFromStorePicker"
        const val IS_ISM_FLOW_EXIT = "ismFlowExit"
        const val IS_INITIAL_ISM_EXPERIENCE = "isInitialISMExperience"
        /**
         * Shared Boolean for the B or C variant that starts false; it is a var, so the value is
         * whatever code last set.
         */
        @JvmField
        var IS_MULTI_LIST_EXP_B_OR_C_ENABLED = false
        /**
         * SNS_DELIVERY has the same text as APP_D_FULFILLMENT_TYPE_DELIVERY ("Delivery"), and
         * SNS_AUTO_REPLENISHMENT equals PAYMENT_AUTO_REPLENISHMENT.
         */
        const val SNS_DELIVERY = "Delivery"
        const val SNS_PREFERRED = "Preferred"
        const val SNS_AUTO_REPLENISHMENT = "AUTO_REPLENISHMENT"
        const val ITEM_RETAIL_SECT = "itemRetailSect"
        @JvmField
        var needToShowIsmBottomSheet = false
        /**
         * Bundle or argument keys for the subscription plan screens; the writer and the reader
         * must use the same constant for a value to be found.
         */
        const val BENEFITS_DATA = "benefits_data"
        const val CANCEL_CONFIRMATION_OBJECT = "cancel_confirmation_object"
        const val PLAN_TYPE = "plan_type"
        const val PLAN_SUB_TEXT = "plan_sub_text"
        const val REGULAR_PLAN_PRICE = "regular_plan_price"
        const val PLAN_DURATION = "plan_duration"
        const val PLAN_PRICE_DETAIL = "planPriceDetail"
        const val POINTS_FOR_SERVICES = "Points for Services"
        const val PLAN_PRICE = "plan_price"
        const val SUB_PLAN_PRICE = "sub_plan_price"
        const val PRICING_DETAIL_LINE1 = "pricing_detail_line1"
        const val TRIAL_DURATION = "trialDuration"
        const val SUBSCRIPTION_PLAN_ID = "subscriptionPlanId"
        const val SUBSCRIPTION_EXPIRY_DATE = "subscription_expiry_date"
        const val SUBSCRIPTION_RENEWEL_DATE = "subscription_renewel_date"
        /**
         * A display string; MAX_DISPLAY_CART_COUNT below is the Int 99 that pairs numerically with
         * it.
         */
        const val PLUS_99 = "99+"
        /**
         * Slot labels in lowercase hyphenated form. Note the two one-hour forms: "1-hours" and
         * "1-hour" are different strings. The upper-case SLOT_TYPE_ values further down use a
         * different format.
         */
        const val SLOT_BEST_VALUE = "best-value"
        const val SLOT_FASTEST = "fastest"
        const val SLOT_ZERO_HR = "0-hours"
        const val SLOT_ONE_HR = "1-hours"
        const val SLOT_ONE_HR_NO_S = "1-hour"
        const val SLOT_TWO_HR = "2-hours"
        const val SLOT_FOUR_HR = "4-hours"
        const val SLOT_THIRTY_MINS = "30-minutes"
        const val SLOT_FLASH = "flash"
        const val PRODUCT_DETAILS = "Product Details"
        /**
         * Cart quick-add is 1 and product-list quick-add is 2; the weight display type is 3, so
         * all three values are distinct.
         */
        const val PRODUCT_LIST_QUICK_ADD_MODULE_TYPE = 2
        const val CART_QUICK_ADD_MODULE_TYPE = 1
        const val PRODUCT_DISPLAY_TYPE_WEIGHT = 3
        const val IS_FROM_MARKET_PLACE = "isFromMarketPlace"
        /**
         * Tracking labels: "non-sponsored" and "sponsored" differ only by the prefix, so a
         * contains-check for "sponsored" would match both.
         */
        const val NON_SPONSORED_TEXT = "non-sponsored"
        const val SPONSORED_TEXT = "sponsored"
        const val RECS_TEXT = "recs"
        const val RECIPE_RECOMMENDATION_TEXT = "meals"
        const val PAST_PURCHASE_TEXT = "past-purchase"
        const val NOT_RECOMMENDATION_TEXT = "not-recommended"
        const val RELATED_ITEMS_TEXT = "related items"
        const val FEATURED_ITEMS_TEXT = "featured-items"
        const val NON_SEARCH_TEXT = "non-search"

        //Constants related to Product Ratings And Reviews
        const val MTO_ITEM_LIMIT = 5
        /**
         * Sort keys sent as exact text, for example "HighestRating" or "Newest"; case matters.
         */
        const val LOWEST_RATED = "LowestRating"
        const val HIGHEST_RATED = "HighestRating"
        const val MOST_HELPFUL = "MostHelpful"
        const val NEWEST = "Newest"
        const val OLDEST = "Oldest"
        const val HELPFUL_VOTE_TYPE = "helpful"
        /**
         * Each refine value is "rating:" followed by a star count, so a four-star filter is
         * "rating:4" and a one-star filter is "rating:1".
         */
        const val REFINE_REVIEW_ONE_STAR_RATING = "rating:1"
        const val REFINE_REVIEW_TWO_STAR_RATING = "rating:2"
        const val REFINE_REVIEW_THREE_STAR_RATING = "rating:3"
        const val REFINE_REVIEW_FOUR_STAR_RATING = "rating:4"
        const val REFINE_REVIEW_FIVE_STAR_RATING = "rating:5"
        /**
         * Fragment tags; two carry the spelling PRDUCTS in their names, but the values are
         * lowercase words without separators.
         */
        const val ALL_REVIEWS_FRAGMENT = "allreviewsfragment"
        const val RELATED_PRDUCTS_FRAGMENT = "relatedproductfragment"
        const val SIMILAR_PRDUCTS_FRAGMENT = "similarproductfragment"
        const val PROJECT_MENU_FRAGMENT = "projectMenuFragment"
        const val STOREFRONT_FRAGMENT = "storefrontfragment"

        //End of Product Ratings And Reviews Constants

        const val MCMID =  "|MCMID|"

        /**
         * FULFILMENT_TYPE_DELIVERY and FULFILMENT_UNAVAILABLE_ITEM_CHANNEL_DELIVERY are both
         * "delivery", and the two PICKUP constants are both "pickup", so either member of a pair
         * matches the same text.
         */
        const val FULFILMENT_TYPE_DUG = "dug"
        const val FULFILMENT_TYPE_PICKUP = "pickup"
        const val FULFILMENT_TYPE_INSTORE = "instore"
        const val FULFILMENT_TYPE_WUG = "wug"
        const val FULFILMENT_TYPE_DELIVERY = "delivery"
        const val FULFILMENT_UNAVAILABLE_ITEM_CHANNEL_DELIVERY = "delivery"
        const val FULFILMENT_UNAVAILABLE_ITEM_CHANNEL_PICKUP = "pickup"


        /**
         * Order-related keys; ORDER_ITEM_ID_KEY is "itemId", and the two fulfillment keys differ
         * ("fulfillmentOrderNumber" vs "fulfillmentOrNo").
         */
        const val ORDER_ITEM_ID_KEY = "itemId"

        const val FULFILLMENT_ORDER_NO = "fulfillmentOrderNumber"

        const val FULFILLMENT_OR_NO = "fulfillmentOrNo"

        const val CONFIRM_SUBSTITUTION = "Substitute With"

        const val UUID = "uuid"

        /**
         * NONE, SINGLE and MULTIPLE carry 0, 1 and 2, which equal their ordinals as declared. The
         * value is a var, so assigning it changes it for every user of that constant in the
         * process.
         */
        enum class OFFERS_STATUS(var value: Int) {
            NONE(0), SINGLE(1), MULTIPLE(2);

        }

        /**
         * The status text is capitalized ("Open", "Closed"), so an equality test against lowercase
         * input fails.
         */
        enum class DugPickupHours(val status: String) {
            OPEN("Open"),
            CLOSED("Closed")
        }


        /**
         * An Int position; the keys below are plain Strings used in maps or bundles.
         */
        const val ORDER_STATUS_SECTION_POSITION = 2
        const val FULFILLED_QUANTITY_KEY = "fulfilledQuantity"

        const val ORDER_UPDATES = "ORDER_UPDATES"
        const val ORDERS_CHANNEL_DESCRIPTION = "Push, Email, Text Message"
        const val PAPERLESS = "PAPERLESS"
        const val EDIT_CART_TO_SEARCH = "editCartToSearch"
        const val ADD_BDAY = "ADD_BDAY"
        const val AR_DELIVERY = "AR_DELIVERY"

        /**
         * OPT_IN_STATUS_ACTIVE has the same text as ACTIVE further down ("ACTIVE").
         */
        const val OPT_IN_STATUS_ACTIVE = "ACTIVE"
        const val OPT_IN_STATUS_INACTIVE = "INACTIVE"

        /**
         * "LB" and "WEIGHTED" are upper case; comparisons are case-sensitive.
         */
        const val PRODUCT_QUANTITY_TYPE_LB = "LB"
        const val PRODUCT_QUANTITY_TYPE_WEIGHTED = "WEIGHTED"


        /**
         * The quick-add cap of 20 is a fifth of PRODUCT_LIST_MAX_LIMIT (100).
         */
        const val PRODUCT_LIST_QUICK_ADD_MAX_QUANTITY_FOR_BPN = 20

        const val PRODUCT_LIST_MAX_LIMIT = 100


        /**
         * Despite the INT_ names, each value is converted with toShort(), so these are Short
         * consts; using one where an Int is expected needs toInt().
         */
        const val INT_THREE = 3.toShort()
        const val INT_FOUR = 4.toShort()
        const val INT_TEN = 10.toShort()


        /**
         * These keys contain spaces ("Store ID", "Fulfillment Type"), and APP_D_USER_ID shares the
         * text "UserId" with USER_ID_INSTABUG and USER_ID_EMBRACE.
         */
        const val APP_D_STORE_ID = "Store ID"
        const val APP_D_USER_ID = "UserId"
        const val APP_D_FULFILLMENT_TYPE = "Fulfillment Type"
        const val APP_D_FULFILLMENT_TYPE_DELIVERY = "Delivery"
        const val APP_D_FULFILLMENT_TYPE_PICKUP = "Pickup"
        const val APP_D_FULFILLMENT_TYPE_INSTORE = "In-Store"
        /**
         * Read once from the Settings singleton when the companion initializes. It must stay above
         * the URL values that use it: initializers run in declaration order, so moving it below
         * them would leave it unset when they read it.
         */
        private val BANNER_HOSTNAME = Settings.GetSingltone().appBanner.hostName

        /**
         * Built once from the faq_url string resource by String.format with the banner host as its
         * only argument. If the resource pattern has no format specifier, the host is ignored. A
         * later change of appBanner does not rebuild it.
         */
        @JvmField
        val URL_FAQ = String.format(
            Settings.GetSingltone().appContext.getString(R.string.faq_url),
            BANNER_HOSTNAME
        )

        /**
         * Same pattern as URL_FAQ, using the delivery subscription FAQ resource and the banner
         * host, formatted once at companion initialization.
         */
        @JvmField
        val URL_FAQ_DELIVERY_SUBSCRIPTION = String.format(
            Settings.GetSingltone().appContext.getString(R.string.delivery_subscription_faq),
            BANNER_HOSTNAME
        )


        @JvmField
        val URL_CONTACT_US = String.format(
            Settings.GetSingltone().appContext.getString(R.string.contact_us),
            BANNER_HOSTNAME
        )

        val URL_CONTACT_US_FORM = String.format(
            Settings.GetSingltone().appContext.getString(R.string.contact_us_form),
            BANNER_HOSTNAME
        )

        /**
         * Taken from the resource as-is, with no host substitution, unlike the formatted URLs
         * above.
         */
        @JvmField
        val FULL_URL_PRODUCT_RECALL =
            Settings.GetSingltone().appContext.getString(R.string.product_recalls_url)

        /**
         * Also read from a resource without String.format, so the banner host is not inserted.
         */
        @JvmField
        val URL_TERMS_AND_CONDITIONS =
            Settings.GetSingltone().appContext.getString(R.string.terms_of_use_url)

        /**
         * Formatted with the banner host like URL_FAQ, from the delivery subscription terms
         * resource.
         */
        @JvmField
        val URL_TERMS_CONDITIONS_DELIVERY_SUBSCRIPTION = String.format(
            Settings.GetSingltone().appContext.getString(R.string.delivery_subscription_terms_conditions),
            BANNER_HOSTNAME
        )

        /**
         * Raw resource string with no host substitution.
         */
        @JvmField
        val URL_THIRD_PARTY_POLICY =
            Settings.GetSingltone().appContext.getString(R.string.third_party_policy_url)

        val URL_ACCOUNT_DELETION_ONE_TRUST_FORM =
            Settings.GetSingltone().appContext.getString(R.string.account_deletion_one_trust_form_url)

        /**
         * One asterisk; DOUBLE_STAR further down is two.
         */
        const val SINGLE_STAR = "*"

        /**
         * The environment ids run 0 through 5 with no gaps, 0 being PROD; each id maps to one
         * environment.
         */
        const val URL_FIELD_APP_VERSION = "appversion"
        const val MCOMM_ENV_PROD = 0
        const val MCOMM_ENV_QA1 = 1
        const val MCOMM_ENV_QA2 = 2
        const val MCOMM_ENV_QA3 = 3
        const val MCOMM_ENV_STAGING = 4
        const val MCOMM_ENV_PREVIEW = 5

        /**
         * Tracking and game keys held as exact text; a lookup must match case and digits exactly.
         */
        const val BR_PATH_WAY_TEXT = "br"

        const val EPISODIC_GAMEPLAY = "EPISODIC_GAMEPLAY"

        const val NORCAL_GIANTS_2023 = "NORCAL_GIANTS_2023"

        const val EPISODIC_GAMEPLAY_2023_01 = "EPISODIC_GAMEPLAY_2023_01"

        const val GAME_ON = "2023NORCAL02"

        const val MIDATLANTIC = "2023MIDATLANTIC01"

        const val YEAR_END_REVIEW_ID = "yearEndReviewId_1"

        const val GAME_DETAIL_PUSH_SECTION = "GAMEDETAIL"


        /**
         * Key for navigation data put in or read from a bundle.
         */
        const val NAV_DATA ="NAV_DATA"

        /**
         * Single-character separators: comma here, and space, newline, dot, hyphen, underscore and
         * "#" further down.
         */
        const val COMMA = ","

        const val USER_ID_INSTABUG = "UserId"

        const val STORE_ID_INSTABUG = "StoreId"

        /**
         * 10 × 1024 × 1024 = 10,485,760, computed as an Int and then widened to Long; it fits in
         * an Int, so nothing overflows before the conversion.
         */
        const val HTTP_CACHE_SIZE = (10 * 1024 * 1024).toLong() // 10 MB

        /**
         * Completion tag and order-id key; the order-id key contains a dot ("sf.orderId").
         */
        const val APP_D_TRANSACTION_COMPLETE = "transaction_complete"
        const val APP_D_ORDER_ID = "sf.orderId"

        const val X_QA_TEST_MOBL_HEADER = "X-QA-TEST-MOBL"
        const val X_QA_TEST_MOBL_HEADER_VALUE = "YOUR_QA_TEST_HEADER_VALUE"


        /**
         * The keys below are built from short prefixes: KEY_Row_ZERO "r00" is PREFIX_ROW plus
         * "00", and KEY_SPOT_ONE "sp01" is KEY_SPOT plus "01".
         */
        const val PREFIX_ROW = "r"

        const val KEY_SPOT = "sp"

        const val KEY_SPOT_ONE = "sp01"

        const val KEY_ZONE_ONE = "z01"

        const val KEY_Row_ZERO = "r00"

        const val KEY_SPOT_ZERO = "sp00"

        /**
         * A const 100L, inlined into callers, unlike the mutable OPEN_KEYBOARD_DELAY_TIME with the
         * same value.
         */
        const val ACCESSIBILITY_DELAY = 100L

        const val SPECIALS_PROMO_LIST_DETAILS = "promolistdetails"

        /**
         * An Int const with the value 6, kept with the specials keys.
         */
        const val SIX = 6

        const val SPECIALS_CLUB_CARD_DETAILS = "clubcarddetails"

        const val DEPARTMENT_ID = "departmentId"

        const val SPECIALS_BOGO_DETAILS = "bogodetails"

        const val BOGO = "bogo"


        /**
         * Endpoint fragments: ".com" and the path "/order-account/orders", which begins with a
         * slash, so joining it to a host needs no extra separator.
         */
        const val RESPONSE_SUCCESS = "success"

        const val URL_END_POINT_BANNER_COM  = ".com"

        const val URL_END_POINT_ORDERS = "/order-account/orders"

        /**
         * MTO_LANDING ("mtolanding") equals SECTION_MTO_LANDING, while MTO_LANDING_CAMEL_CASE is
         * "mtoLanding"; comparisons are case-sensitive, so the two forms never match each other.
         */
        const val MTO_LANDING = "mtolanding"

        const val MTO_DEEPLINK_STORE_ID = "mtoDeepLinkStoreId"
        const val IS_FROM_OMNI_ISM_LANDING_CTA =  "isFromOmniIsmLandingCta"

        const val IS_FROM_HOME_SHOP_BY_AISLE = "isFromHomeShopByAisle"
        const val IS_FROM_MTO = "isFromMTO"

        const val IS_ENTER_MTO_FROM_EXTERNAL_DEEPLINK = "isEnterMtoFromExternalDeepLink"

        /**
         * Deep-link path texts compared exactly; "instoremodelink" and "ismhomepage" are
         * lowercase.
         */
        const val ENTER_ISM_FROM_CLOUD_FOR_WI_DEEPLINK = "instoremodelink"

        const val ENTER_ISM_HOME_FROM_MARCOM_DEEPLINK = "ismhomepage"

        const val MTO_LANDING_CAMEL_CASE = "mtoLanding"

        const val IS_FROM_CART = "isfromcart"

        const val RESERVATION_REMINDER_TAG = "RESERVATION_REMINDER_TAG"

        /**
         * ONE, TWO and THREE are Int consts equal to their names.
         */
        const val ONE = 1

        const val TWO = 2

        const val THREE = 3

        /**
         * The four UI variant letters are "a" (NO_CHANG_OLD_UI), "b" (CHANG_NEW_UI), "c" (OLD_UI)
         * and "d" (SHOW_NEW_UI). Declaration order differs from letter order, so check the value,
         * not the position.
         */
        const val NO_CHANG_OLD_UI = "a"

        const val OLD_UI = "c"

        const val CHANG_NEW_UI= "b"

        const val SHOW_NEW_UI= "d"

        /**
         * Delay values are Longs unless noted: ZERO_DELAY is 0, and DELAY_TIME_1S is 1000, twice
         * HALF_SEC_DELAY.
         */
        const val ZERO_DELAY = 0L

        const val PUSH_PLATFORM = "pushPlatform"

        const val DELAY_TIME_1S = 1000L

        /**
         * An Int minimum of 8, so a length of 7 is below it and 8 meets it.
         */
        const val MIN_PKEY_LENGTH = 8

        const val DOUBLE_STAR = "**"

        const val DELAY = 400L

        /**
         * 15000 is fifteen times DELAY_TIME_1S; BOTTOM_SHEET_VIEW_DELAY (2000) is twice it.
         */
        const val BATCH_COUPON_DELAY = 15000L

        const val BOTTOM_SHEET_VIEW_DELAY = 2000L

        /**
         * Note the SECONDS suffix: 15 here is not on the same scale as the millisecond-style
         * values around it.
         */
        const val DUG_POLL_TIME_SECONDS = 15L

        const val FREQUENCY_OF_STORE_FENCE_NOTIFICATION = 2L

        const val UPDATE_PAYMENT_STATUS = "update_payment_status"

        const val HALF_SEC_DELAY = 500L

        /**
         * ANIMATION_DURATION_3S is a Long 3000, while ANIMATION_DURATION_HALFS is an Int 500, so
         * the two are passed to different parameter types.
         */
        const val ANIMATION_DURATION_3S = 3000L

        const val ANIMATION_DURATION_HALFS = 500

        const val RETURNING_CUSTOMER = "returning_customer"

        /**
         * An Int 8000, not a Long like most delays here.
         */
        const val TOAST_DURATION = 8000

        const val SHIP_METHOD_PREMIUM = "PREMIUM"

        const val SERVICE_LEVEL_IN_HOUSE = "INHOUSE"

        /**
         * The survey keys are exact field names; MEDALLIA_STORE_ID has the same text as STORE_ID
         * and STORE_ID_KEY ("storeId").
         */
        const val MEDALLIA_TRIGGER = "medalliaTrigger"

        const val MEDALLIA_SHIP_METHOD = "shipMethod"

        const val MEDALLIA_SERVICE_LEVEL = "serviceLevel"

        const val MEDALLIA_STORE_ID = "storeId"

        const val MEDALLIA_IS_SUB = "isSub"

        const val MEDALLIA_IS_RTC = "isRTC"

        const val MEDALLIA_DELIORDER = "deliOrder"

        const val MEDALLIA_IS_SUBSCRIPTION = "isSubscription"

        const val MEDALLIA_SURVEY_BANNER = "banner"

        /**
         * An Int threshold of 4 category tiles.
         */
        const val MINIMUM_AEM_CATEGORY_TILES = 4

        /**
         * An Int 60.
         */
        const val SIXTY = 60

        const val SPOTLIGHT_BANNER_ANALYTICS_TAG = "spotlight-banner"

        const val SPOTLIGHT_HEADER_PRODUCT_ID = "SPOTLIGHT_HEADER_PRODUCT_ID"

        const val MERCH_BANNER_PRODUCT_ID = "MERCH_BANNER_PRODUCT_ID"

        const val TWO_WAY_COMM_BREADCRUMBS_TAG = "two_way_comm_breadcrumbs"

        const val TWO_WAY_CHAT_CLIENT_CREATION = "two_way_client_creation"

        const val TWO_WAY_COMM_CHAT_TIME = "two_way_comm_chat_time"

        const val IS_EXTENDED_TRIAL_DURATION = "is_extended_trial_duration"

        const val FREE_TRIAL_TEXT = "free_trial_text"

        /**
         * Keys for push routing and navigation flows; NAV_FLOW_SIGN_UP is upper case ("SIGN_UP"),
         * while several neighbours are camelCase.
         */
        const val PUSH_SECTION = "pushsection"

        const val NAV_FLOW_INFO_WEBVIEW = "NAV_FLOW_INFO_WEBVIEW"

        const val NAV_FLOW_SIGN_UP = "SIGN_UP"

        const val NAV_FLOW_SIGN_AGAIN = "signAgain"

        const val NAV_FLOW_EDIT_ORDER_CONTACT = "editOrderContact"

        const val NAV_FLOW_NEW_TO_SAFEWAY_FROM_SIGN = "NEW_TO_SAFEWAY"

        const val URL_PARAMS_KEY = "urlParamsKey"

        const val SESSION_ID = "sessionId"

        const val EMPTY = ""

        const val RX_PHARMACY_DUG = "pharmacyDug"

        const val FROM_OUR_EXPERT = "From our Expert :"

        const val NAV_FLOW_LOCATION_DISABLE_FLOW = "LocationDisableFlow"

        /**
         * Request codes 3, 4 and 5 are distinct, so a result handler can tell camera, location and
         * phone-call requests apart by code.
         */
        const val ACCESS_CAMERA_PERMISSION_CODE = 3

        const val ACCESS_LOCATION_PERMISSION_CODE = 4

        const val ACCESS_PHONE_CALL_PERMISSION_CODE = 5

        const val IS_UMA = "uma"

        const val SHOW_WALLET_RESPONSE = "showWalletResponse"

        /**
         * Lowercase tags with no separators; the TITLE_ constants below are the matching display
         * texts in title case.
         */
        const val TERMS_POLICES = "termsandpolices"

        const val THIRD_PARTY = "thirdpartyandopensources"

        const val DUMMY = "dummy"

        const val TITLE_FEEDBACK = "Feedback"

        const val TITLE_CONATCT_US_MESSAGE = "Message"

        const val TITLE_PRODUCT_RECALLS = "Product Recalls"

        const val NAV_FLOW_SCAN  = "scan"

        const val TITLE_TERMS_AND_POLICIES = "Terms & Policies"

        const val TITLE_THIRD_PARTY = "Third Party & Open Source"

        const val TITLE_HELP_FAQ = "Help/FAQs"

        /**
         * The selection types use 0, 2, 3 and 6, and SELECTION_TYPE_NONE further down is -1,
         * outside that set; 1, 4 and 5 are not used by this group.
         */
        const val SELECTION_TYPE_ATTENDED = 2

        const val SELECTION_TYPE_IN_STORE = 3

        const val SELECTION_TYPE_UNATTENDED = 0

        const val SELECTION_TYPE_DRIVE_UP_AND_GO = 6

        /**
         * DELIVERY is 1 and DUG is 0; these overlap numerically with SELECTION_TYPE_UNATTENDED
         * (0), so the group in use must be known before comparing.
         */
        const val DELIVERY = 1

        const val DUG = 0

        const val PROP65 = "PROP65"

        const val NAV_FLOW_SIGN_IN_ROOT = "SIGN_IN_ROOT"

        const val NAV_FLOW_SIGN_UP_COMPLETE  = "SIGN_UP_COMPLETE"

        const val PRODUCT_COUNT = "productCount"

        /**
         * Header name sent as exact text; header names are case-insensitive in HTTP, but the text
         * here is what is written.
         */
        const val TOKEN_HEADER_J4U  = "X-swyConsumerDirectoryPro"

        const val KEY_GLOBAL_SUBSTITUTION_CHECKED_STATUS = "KEY_SUBSTITUTION_CHECKED_STATUS"

        const val SPOTLIGHT_EXPAND_COLLAPSE_DELAY_DURATION = 100L


        /**
         * Single-character strings, not Chars, so they join with + without conversion.
         */
        const val CHAR_DOT = "."

        const val CHAR_HYPHEN = "-"

        const val CHAR_UNDERSCORE = "_"

        /**
         * SNACK_BAR_DURATION is a Long 10, while SNACKBAR_ADA_FOCUS_DELAY is an Int 6000; the two
         * differ in both type and scale.
         */
        const val SNACK_BAR_DURATION = 10L

        const val SNACKBAR_ADA_FOCUS_DELAY = 6000

        /**
         * PDP section tags; PDP_INGREDIENTS has the text "Ingredients", the same as INGREDIENTS
         * above.
         */
        const val PDP_SEE_ALL = "See-All"

        const val PDP_DETAILS = "Details"

        const val PDP_INGREDIENTS = "Ingredients"

        const val PDP_PROP_65_WARNING = "Prop-65-Warning"

        const val PDP_CHEMICAL_DISCLOSURE_WARNING = "Chemical-disclosure-Warning"

        /**
         * Bundle keys; BUNDLE_TEMP_PKEY is "temppwd".
         */
        const val BUNDLE_EMAIL = "email"

        const val BUNDLE_HHID = "hhid"

        const val AEM_ZONE_ANALYTICS = "aemZoneAnalytics"

        const val BUNDLE_TEMP_PKEY = "temppwd"


        /**
         * Address type codes as Strings: business "2" and residential "1". ADDRESS_TYPE_BUSINESS
         * and ADDRESS_TYPE_RESIDENTIAL further down are the word forms.
         */
        const val BUNDLE_BUSSINESS = "2"

        const val BUNDLE_RESIDENTIAL = "1"

        /**
         * X_API_VERSION_V2 and SUBSCRIPTION_API_VERSION_V2 are both "v2" but go with different
         * header names; subscription also has "v4".
         */
        const val X_API_VERSION = "x-api-version"

        const val X_API_VERSION_V2 = "v2"

        const val SUBSCRIPTION_API_VERSION = "subscription-api-version"

        const val SUBSCRIPTION_API_VERSION_V2 = "v2"

        const val SUBSCRIPTION_API_VERSION_V4 = "v4"

        /**
         * Same text as NAV_FLOW_CHECKOUT ("checkout").
         */
        const val CHECKOUT = "checkout"


        const val PDP_MORE = "More"

        const val PDP_VIEW_ALL = "View-All"

        const val NAV_FLOW_DRIVE_UP_AND_GO = "driveUpAndGo"

        const val SECTION_ALT_PICKUP = "altPickup"

        const val NAV_FLOW_MANUAL_ETA_SHARING = "NavFlowLManualETASharingFlow"

        const val SATURDAY = "Saturday"

        const val SUNDAY = "Sunday"

        const val TITLE = "TITLE"

        const val ARG_COME_FROM = "ARG_COME_FROM"

        const val RECEIPTS_CHANNEL_TYPE = "STORE_RECEIPT"

        const val RECEIPTS_CATEGORY = "RECEIPT"

        const val RECEIPTS_SUB_CATEGORY = "DIGITAL"

        const val FROM_ACCOUNT = "FROM_ACCOUNT"

        const val NAV_FLOW_MORE_CUSTOMIZE_AISE = "customize_aisle"

        const val FROM_DEALS = "FROM_DEALS"

        const val CUSTOMER_GUID = "customerguid"

        const val GUID = "guid"

        const val URL = "URL"

        const val MODULE = "module"

        const val MODULE_EDIT_CART = "EDITCART"

        const val MODULE_EDIT_CHECKOUT = "EDITCHECKOUT"


        /**
         * Request types "UPC" and "BPN"; CATALOG_UPC_REQUEST_TYPE has the same text as UPC further
         * down.
         */
        const val CATALOG_UPC_REQUEST_TYPE = "UPC"

        const val CATALOG_BPN_REQUEST_TYPE = "BPN"

        /**
         * Product ids kept as Strings, so they are passed as text with no numeric conversion.
         */
        const val QA_PRODUCT_ID = "102010546"

        const val PROD_PRODUCT_ID = "101011676"

        const val NAV_FLOW_CUSTOMDIALOG = "customdialog"

        /**
         * View types 0, 1, 2 and 4 are distinct; 3 is not used by this group.
         */
        const val TYPE_HEADER = 0

        const val TYPE_SUB_HEADER = 1

        const val TYPE_ITEM = 2
        const val TYPE_EMPTY_SPACE = 4

        const val NAV_FLOW_PRODUCT_DETAIL = "productdetail"

        const val PRODUCT_LIST_KEY = "productList"

        /**
         * Upper-case location name "DRIVEUP", compared exactly.
         */
        const val DEFAULT_LOCATION_NAME = "DRIVEUP"

        const val NAV_FLOW_CHAT_BOT = "chatBot"

        const val NAV_FLOW_FLYER_LISTING = "flyerlisting"

        const val SPACE = " "

        const val NAV_FLOW_SEARCH_FLOW = "searchflow"

        const val SELECTED_POSITION = "selectedPosition"

        const val NAV_FLOW_SEARCH_FLOW_NARROW_RESULTS = "searchflownarrow"


        /**
         * A single line-feed character, not the platform line separator.
         */
        const val NEWLINE = "\n"

        const val OTHER = "other"

        const val NAV_FLOW_OFFER_DETAIL = "offerdetail"

        /**
         * ZERO and HALO_NAV_POSITION are both 0 but are separate names.
         */
        const val ZERO = 0

        const val HALO_NAV_POSITION = 0

        const val MINIMUM_BASKETS_TO_SHOW = 2

        /**
         * SECTION_REFUND_ORDER and NAV_FLOW_REFUND_ORDER share the text "refundorder".
         */
        const val SECTION_REFUND_ORDER = "refundorder"

        const val NAV_FLOW_RESCHEDULE_EXPIRE_LINK  = "rescheduleExpireLink"

        const val NAV_FLOW_RESCHEDULE_ORDER_INFO  = "rescheduleOrderInfoUpdate"

        const val NAV_FLOW_CHECKOUT_ORDER_INFO = "checkoutOrderInfoUpdate"

        const val ORDER_INFO_RESCHEDULE = "orderdetailsinforeschedule"

        const val NAV_FLOW_EDIT_DELIVERY_ADDRESS_FORM  = "editDeliveryAddressForm"

        const val NAV_FLOW_ADD_DELIVERY_ADDRESS_FORM  = "addDeliveryAddressForm"

        const val NAV_FLOW_ADDRESS_BOOK = "addressBook"

        const val NAV_FLOW_DELIVERY_STORE_SEARCH_ADDRESS_FORM = "deliveryStoreSearchAddressForm"

        const val NAV_FLOW_WINE_SEARCH = "winesearch"

        const val NAV_FLOW_WINE_LANDING = "wineLanding"


        const val NAV_FLOW_STARTUP = "startup"

        const val NAV_FLOW_TESTING = "testing"

        const val NAV_FLOW_HOME = "home"

        /**
         * The text is "delivary", so it never equals FULFILMENT_TYPE_DELIVERY's "delivery"; a
         * comparison must use this exact constant.
         */
        const val NAV_FLOW_DELIVERY = "delivary"


        const val NAV_FLOW_HOME_SHOP_BY_AISLE = "shopByAisle"

        const val NAV_FLOW_HOME_PICK_UP_DELIVERY = "pickupDelivery"


        /**
         * Int status 1 for a deleted list sync record.
         */
        const val MY_LIST_SYNC_IS_DELETED_STATUS = 1

        const val NAV_FLOW_CANCEL_REASON = "cancel_reasons_screen"

        const val NAV_FLOW_SAVINGS = "savings"

        const val NAV_FLOW_INFO = "NAV_FLOW_INFO"

        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_ADD_ADDRESS_FORM  = "accountAddCheckoutDeliveryAddressForm"

        const val NAV_FLOW_MEMBER_FP = "memberFreshPass"

        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_EDIT_ADDRESS_FORM  = "accountEditCheckoutDeliveryAddressForm"

        const val NAV_FLOW_ACCOUNT_CHECKOUT_DELIVERY_ADDRESS_FORM  = "accountCheckoutDeliveryAddressForm"

        const val NAV_FLOW_HOME_SHOP_BY_HISTORY = "shopbyhistory"

        /**
         * NAV_FLOW_ACCOUNT equals SECTION_ACCOUNT ("account"), and NAV_FLOW_HOME above equals
         * SECTION_HOME ("home").
         */
        const val NAV_FLOW_ACCOUNT = "account"

        const val NAV_FLOW_ORDER = "order"

        /**
         * Double underscore in the name; the value is "OrderHistory".
         */
        const val NAV_FLOW__ORDER_HISTORY = "OrderHistory"

        const val NAV_FLOW_MORE = "more"

        const val NAV_FLOW_MORE_NOTIFICATIONS = "notifications"

        const val NAV_FLOW_MY_ORDERS = "myorder"

        const val NAV_FLOW_ORDER_UPDATE_TIME = "orderupdatetime"

        const val NAV_FLOW_BONUS_PATH_DETAIL = "bonuspathdetail"

        const val NAV_FLOW_MULTI_OFFERS = "multioffers_fragment"

        const val NAV_FLOW_PKEY_CHANGE = "ChangePassword"

        const val NAV_FLOW_SECURITY_QA = "SecurityQA"

        const val NAV_FLOW_SIGNIN_TO_CONTINUE = "signInToContinue"

        const val NAV_FLOW_FORGOT_PKEY = "FORGOT_PASSWORD"

        const val NAV_FLOW_NATIVE_FORGOT_PW = "nativeForgotPassword"

        const val NAV_FLOW_UPDATE_PKEY = "updatePassword"

        const val NAV_FLOW_PW_RESET_SENT_EMAIL = "passwordResetSentEmail"

        const val NAV_FLOW_SCAN_RESULTS = "scan_results"

        const val NAV_FLOW_EDIT_ORDER_PROMO = "editorderPromo"

        const val NAV_FLOW_SELECT_SERVICE_TYPE = "SelectServiceType"


        /**
         * Same text as CHECKOUT ("checkout"), so either constant matches.
         */
        const val NAV_FLOW_CHECKOUT = "checkout"

        const val NAV_FLOW_CHECKOUT_MARKETPLACE = "checkoutMarketPlace"

        const val NAV_FLOW_CHECKOUT_WINE = "checkoutWine"

        const val NAV_FLOW_CHECKOUT_CREDIT_ON_ACCOUNT = "checkoutCreditOnAccount"

        const val NAV_FLOW_CHECKOUT_MTO = "checkoutMTO"

        const val NAV_FLOW_CHECKOUT_CONTACT_EDIT = "checkoutContactEdit"

        const val NAV_FLOW_ACCOUNT_CONTACT_EDIT = "accountContactEdit"

        const val NAV_FLOW_CHECKOUT_SHOPPING_CART = "checkoutshoppingcart"

        const val NAV_FLOW_CHECKOUT_STORE_SELECTOR = "checkoutStoreSelector"

        const val NAV_FLOW_ORDER_CONFIRMATION = "orderconfirmation"

        const val NAV_FLOW_CHECKOUT_EXPIRING_OFFERS = "checkoutExpiringOffers"

        const val CHECKOUT_PLACE_ORDER = "checkout_place_order"

        const val NAV_FLOW_CHECKOUT_ORDER_CONFIRMATION = "checkoutOrderConfirmation"

        const val CHECKOUT_TOTAL_COUPONS_TAG = "checkout_total_coupons_tag"


        const val SHOPPING_COMPLETE_GOT_IT = "SHOPPING_COMPLETE_GOT_IT"

        const val NAV_FLOW_CONTACT_US = "contactus"

        const val NAV_FLOW_REFUND_ORDER = "refundorder"

        const val NAV_FLOW_REFUND_ORDER_DETAILS = "refundorderdetails"

        const val NAV_FLOW_PDP_CART_MTO = "mtoCartFromPDP"

        const val NAV_FLOW_MY_ORDERS_EDIT_DATE_TIME = "myorderEditDateTime"

        const val NAV_FLOW_REFUND_ORDER_CONFIRMATION = "refundorderconfirmation"

        const val NAV_FLOW_PRODUCT_RECALLS  = "productrecalls"

        const val NAV_FLOW_SHOPPING_CART  = "shoppingcart"

        /**
         * NAV_FLOW_FULFILMENT is "fulfilment" and NAV_FLOW_FULFILLMENT is "fulfillment"; they
         * differ by one letter and never match each other. SECTION_FULFILLMENT shares the double-l
         * form.
         */
        const val NAV_FLOW_FULFILMENT = "fulfilment"

        const val NAV_LETS_CONFIRM_PHARMACY = "letsConfirm"

        const val NAV_FLOW_FULFILLMENT = "fulfillment"

        const val  NAV_FLOW_CART_REDIRECT = "cartRedirect"

        const val NAV_FLOW_MARKET_PLACE_LANDING  = "marketPlaceLanding"

        const val NAV_FLOW_EDIT_CHECKOUT_EBT  = "editCheckoutEBT"

        const val NAV_FLOW_EDIT_CART  = "editCart"

        const val NAV_FLOW_ARRIVED_LANDING_FLOW = "ArrivedLandingFlow"

        const val NAV_FLOW_DETAIL_TO_SCHEDULE_AND_SAVE = "productDetailsToScheduleAndSave"

        const val ANDROID_SURVEY_ID = "androidSurveyId"

        /**
         * Section texts for routing. Some pairs differ only by case: SECTION_FRESH_PASS
         * "freshpass" vs SECTION_FRESH_PASS_FOR_HALO "freshPass", and SECTION_WEEKLY_ADS
         * "weeklyad" vs SECTION_WEEKLY_ADS_FOR_HALO "weeklyAd".
         */
        const val SECTION_ORDERS = "orders"

        const val SECTION_FRESH_PASS = "freshpass"

        const val SECTION_FRESH_PASS_FOR_HALO = "freshPass"

        const val SECTION_FRESH_PASS_MANAGE = "fpmanage"

        const val SECTION_FRESH_PASS_WALLET = "fpwallet"

        const val SECTION_LAST_ORDER = "lastorder"

        const val SECTION_PROFILE_PREF = "profilepref"

        const val SECTION_CART = "cart"

        const val SECTION_REFERRAL_CREATE_ACCOUNT = "createaccount"

        /**
         * SECTION_CLUB_CARD has the same text as CLUB_CARD further down ("clubcard").
         */
        const val SECTION_CLUB_CARD = "clubcard"

        const val SECTION_CC_UDC = "ccunlimiteddeliveryaccount"

        const val SECTION_UDC = "unlimiteddeliveryaccount"

        const val SECTION_MY_LIST = "prodlist"

        const val SECTION_COMM_PREF = "commpref"

        const val SECTION_RESET_PW = "resetpwd"

        const val SECTION_MEMBER = "member"

        const val SECTION_ACCOUNT = "account"

        const val SECTION_HELP_AND_SUPPORT = "help-and-support"

        const val SECTION_CLIP_DEALS = "clipDeals"

        const val SECTION_REDEEMED_REWARDS = "rdrewards"

        const val SECTION_AISLES = "aisles"

        const val SECTION_SCHEDULE_AND_SAVE_MSI_PAGE = "scheduleandsavemsipage"

        const val SECTION_SEARCH = "search"

        const val SECTION_HOME = "home"

        const val SECTION_LEGAL = "legal-and-about"

        const val SECTION_WEEKLY_ADS = "weeklyad"

        const val SECTION_WEEKLY_ADS_FOR_HALO = "weeklyAd"

        const val SECTION_WEEKLY_AD_SAVINGS = "seweeklyad"

        const val SECTION_REWARDS = "rewards"

        const val SECTION_PRODUCT_DETAILS = "productdetails"

        const val SECTION_AEM_LANDING_PAGE = "aemlandingpage"

        const val NAV_FLOW_SELLER_LANDING = "sellerLanding"

        const val NAV_FLOW_SELLER_SEARCH = "sellerSearch"

        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_PLAN = "deliverySubscriptionPlan"

        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_FAQ = "deliverySubscriptionFaq"

        const val NAV_FLOW_DELIVERY_SUBSCRIPTION_TERMS_AND_CONDITIONS = "deliverySubscriptionTermsAndConditions"

        const val NAV_FLOW_DELIVERY_SUB_LANDING = "deliverySubscriptionLanding"

        const val NAV_FLOW_DEVELOPER_SELECTION_SETTINGS = "developerSettingsSelection"

        const val NAV_FLOW_DEVELOPER_SETTINGS = "developerSettings"

        const val NAV_FLOW_DEVELOPER_SETTINGS_EOT = "developerSettingsEot"

        const val NAV_FLOW_PREBOOK = "prebook"

        const val NAV_FLOW_NO_SCAN_RESULT  = "scanNoResult"

        const val NAV_FLOW_NON_SNAP_CART  = "nonSnapCart"

        const val NAV_FLOW_FROM_SEARCH_CONTAINER_TO_CART = "fromSearchToCart"

        const val PROGRESSIVE_FLOW_EXITED = "ProgressiveFlowExited"

        const val FULFILLMENT_FLOW_EXITED = "FulfillmentFlowExited"

        /**
         * Breadcrumb texts: before, after success and after error; the error message is a separate
         * text.
         */
        const val AFTER_ADD_CART_API_CALL = "After Add To Cart Success"
        const val BEFORE_ADD_CART_API_CALL = "Before Add To Cart"

        const val AFTER_ADD_CART_API_CALL_ERROR = "After Add To Cart Error"

        const val AFTER_ADD_CART_API_CALL_ERROR_MSG = "Add to cart API failed"

        /**
         * FULFILLMENT_TYPE_INSTABUG and FULFILLMENT_TYPE_EMBRACE share "FulfillmentType", and the
         * two StoreId and UserId keys match in the same way.
         */
        const val FULFILLMENT_TYPE_INSTABUG = "FulfillmentType"

        const val FULFILLMENT_TYPE_EMBRACE = "FulfillmentType"

        const val STORE_ID_EMBRACE = "StoreId"

        const val USER_ID_EMBRACE = "UserId"

        const val BY_DIET = "by-diet"

        /**
         * CTA link types. CTA_LINK_TYPE_SEARCH equals SECTION_SEARCH ("search"),
         * CTA_LINK_TYPE_AISLES equals SECTION_AISLES, and CTA_LINK_PROJECT_MENU equals
         * SECTION_PROJECT_MENU.
         */
        const val CTA_LINK_TYPE_SEARCH = "search"

        const val CTA_LINK_TYPE_PRODUCT_DETAILS = "productDetails"

        const val CTA_LINK_TYPE_AISLES = "aisles"

        const val CTA_LINK_TYPE_NONE = "none"

        const val CTA_LINK_PROJECT_MENU = "projectMenu"
        const val CTA_LINK_LANDING_PAGE_TYPE = "landing-page"
        const val CTA_LINK_SHEET_TYPE = "sheet"

        const val CTA_LINK_FOOD_TRUCKS = "foodTrucks"

        /**
         * Review report reason codes, sent as exact lowercase text.
         */
        const val COPYRIGHT_VIOLATION = "copyright"

        const val PROFANITY = "profane"

        const val NOT_A_PRODUCT_REVIEW = "not_review"

        /**
         * A Long 300 used for that navigation delay.
         */
        const val NAV_FLOW_GLOBAL_TO_UMA_DELAY = 300L

        const val IS_CONFIRM_SCREEN_FIRST_LAUNCH  = "confirm_screen_first_launch"

        const val IS_AUTO_ALLOCATE = "isAutoAllocate"

        /**
         * ORDER_TYPE_VALUE is a value that goes with ORDER_TYPE_KEY, not a key itself.
         */
        const val ORDER_ID_KEY = "orderId"

        const val ORDER_TYPE_KEY = "orderType"

        const val ORDER_TYPE_VALUE = "grocerydug"

        const val ORDER_OBJECT = "order_object"

        const val ORDER_DETAILS_FROM_PUSH = "ORDER_DETAILS_FROM_PUSH"

        /**
         * Client id texts; "OMS-RESCHEDULED" contains a hyphen.
         */
        const val CLIENT_ID_AR = "AR"

        const val CLIENT_ID_CC = "CC"

        const val CLIENT_ID_OMS_RESCHEDULED = "OMS-RESCHEDULED"

        /**
         * One shared-preferences file name and two keys inside it; renaming any of them makes
         * earlier stored values unreachable under the new name.
         */
        const val CAS_SHARED_PREF_FILE_NAME  = "casSharedPrefFileName"

        const val CAS_ALREADY_FINISHED_ORDERS  = "casAlreadyFinishedOrders"

        const val SUBBED_USER_OPT_IN_CHOICE  = "subbedUserOptInChoice"

        /**
         * A const false, inlined into callers; changing it needs every user recompiled.
         */
        const val IS_DEVELOPING = false

        const val DEBUG_BUILD_TYPE = "debug"

        const val DISCLAIMER = "Disclaimer"

        const val PUSH = "PUSH"

        const val SUPPORT_CONTACT = "+15555550100"

        /**
         * This run of flags starts false and stays set until code clears it; several can be true
         * together.
         */
        @JvmField
        var isReviewMediaGridClick = false

        @JvmField
        var isFromStoreDetailsPage = false

        @JvmField
        var isFromMtoLandingFragment = false

        @JvmField
        var isFromMtoDeepLink = false

        @JvmField
        var isFromMealPlanSDK = false

        @JvmField
        var isFromMtoBannerCTA = false

        @JvmField
        var isFromMtoHomeOnboarding = false

        /**
         * A const with a lowercase name; its value is the same word.
         */
        const val personalized = "personalized"

        var show200PointsInProfileCompletionFlow = false

        const val SELECTION_SCREEN_TITLE = "screentitle"

        const val IS_FROM_L2_AISLES = "isFromL2Aisles"

        const val IS_FROM_CATEGORIES_V2_BOTTOM_SHEET = "isFromCategoriesV2BottomSheet"

        const val IS_FROM_HALO_NAV_CAROUSEL = "isFromHaloNavCarousel"

        const val IS_FEATURED_CATEGORY_TILE = "isFeaturedCategoryTile"


        const val IS_FROM_TWO_WAY_PUSH = "IS_FROM_TWO_WAY_PUSH"


        const val SEARCH_TO_EDIT_CART_REQUEST_KEY = "searchToEditCartRequestKey"
        const val SEARCH_TO_EDIT_CART_BUNDLE_KEY = "searchToEditCartBundleKey"

        const val X_SID = "X-SID"

        /**
         * An Int request code of 102, distinct from the permission codes 3 to 5.
         */
        const val UPDATE_PAYMENT_REQUEST_CODE = 102

        @JvmField
        var updateNewStoreAddress = false

        /**
         * Two separate flags, one for asked and one for denied; each starts false and the two are
         * updated independently.
         */
        @JvmField
        var SCAN_PERMISSION_ASKED = false

        @JvmField
        var SCAN_PERMISSION_DENIED = false

        /**
         * Selection argument keys; SELECTION_ARGUMENT_SEARCH_TERM and SECTION_WINE_SERARCH_TERM
         * both hold "searchterm".
         */
        const val SELECTION_ARGUMENT_SEARCH_FILTER_DATA = "search_filter_data"

        const val SELECTION_ARGUMENT_SEARCH_TERM = "searchterm"

        const val SELECTION_ARGUMENT_SUBSECTIONS = "subsections"

        const val NAV_FLOW_DUG_PICKUP_LANDING = "DugPickupLanding"


        const val SELECTION_ARGUMENT = "selectionarg"

        const val SELECTION_ARGUMENT_1 = "selectionarg1"

        const val SELECTION_DEPARTMENT = "department"

        const val SELECTION_BRAND = "brand"

        const val SELECTION_CATEGORY_ID = "categoryid"

        const val SELECTION_DEALS = "deals"

        const val SELECTION_NUTRITION = "nutrition"

        const val PHARMACY_HEALTH_DEEP_BUNDLE = "pharmacyHealthBundle"

        const val PHARMACY_HEALTH_DEEP_PARAM_LINK_TYPE = "linkType"

        const val ABS_VISITOR_ID = "visitorId"

        const val ABS_VARIANT = "variant"

        /**
         * Remind limit of 3, the same as MAX_FLASH_MARKETING_REMIND_COUNT further down.
         */
        const val MAX_EMAIL_SIGNUP_REMIND_COUNT = 3

        const val POSTAL_CODE_STORE_MISMATCH_BUNDLE = "postalCodeStoreMisMatchBundle"

        const val IS_POSTAL_CODE_STORE_BANNER_MISMATCH = "isPostalCodeStoreBannerMatch"

        const val IS_FROM_INSTORE_PURCHASE_DETAILS = "isFromInStorePurchaseDetails"

        const val DELIVERY_SUB_DETAILS_RES = "delivery_sub_details_res"

        const val CREATE_SUBSCRIPTION_RES = "create_subscription_res"

        const val MORE_WEB_VIEWS = "morewebviews"

        const val MESSAGE_EXP_WEB_VIEW = "msgexpwebview"

        const val IS_FROM_DELI_PICKUP_SHOP_TO_MTO_LANDING = "isFromshopDeliPickToMtoLanding"

        const val IS_FROM_DELI_PICKUP_EASY_ACCESS_TO_MTO_LANDING = "isFromEasyAccessToMtoLanding"

        const val IS_SHEER_VERIFIED = "isSheerVerified"

        const val IS_FROM_SHOP_YOUR_OWN_WAY_TO_MTO_LANDING = "isFromShopYourOwnWayToMtoLanding"

        const val ADDRESS_TYPE_RESIDENTIAL = "Residential"

        const val ADDRESS_TYPE_BUSINESS = "Business"

        const val BRAND_MISMATCH_TITLE_TEXT = "brandMismatchTitleText"

        const val BRAND_MISMATCH_TEXT = "bodytext"

        const val BRAND_MISMATCH_BUTTON_TEXT = "buttontext"

        const val BRAND_MISMATCH_NEW_BANNER = "newBanner"

        /**
         * Channels are upper case ("SMS", "EMAIL"), while the REGISTRATION_METHOD_ values are
         * lowercase ("email", "phone").
         */
        const val CHANNEL_SMS = "SMS"

        const val CHANNEL_EMAIL = "EMAIL"

        const val CHANNEL_ID = "YOUR_CHANNEL_ID"

        const val REGISTRATION_METHOD_EMAIL = "email"

        const val REGISTRATION_METHOD_PHONE = "phone"

        const val HASH_SEPARATOR = "#"

        /**
         * Slot type codes in upper case without separators; the half-hour one is "FLASH_MLP", not
         * built like the others.
         */
        const val SLOT_TYPE_ZERO_HR = "ZEROHR"

        const val SLOT_TYPE_ONE_HR = "ONEHR"

        const val SLOT_TYPE_TWO_HR = "TWOHR"

        const val SLOT_TYPE_FOUR_HR = "FOURHR"

        const val SLOT_TYPE_HALF_AN_HR = "FLASH_MLP"

        const val AWARDS = "Awards"

        const val AUTO_REWARD = "Auto Reward"

        const val SECTION_ALL_REWARDS  = "allrewards"

        /**
         * SECTION_DEALS has the same text as SELECTION_DEALS ("deals").
         */
        const val SECTION_DEALS  = "deals"

        const val SECTION_REWARDS_SAVINGS = "rewardsevent"

        const val SIGN_UP_DATA = "sign_up_data"

        const val IS_FROM_SIGNUP = "isFromSignUp"

        const val VERIFIED = "Verified"

        const val UNVERIFIED = "Unverified"

        const val MEMBER = "Member"

        const val MTO_ISM = "mto-ism"

        const val DELI_PICKUP = "Deli pickup"

        const val MEAL_PLANS = "Meal Plans"

        const val FROM_FOR_U_SCREEN = "FROM_FOR_U_SCREEN"

        const val CUSTOMER_IMAGE = "customer_image"

        const val SECTION_PHARMACY_LANDING = "pharmacyLanding"

        const val SECTION_PHARMACY = "pharmacy"

        const val SECTION_PRE_BOOK = "prebook"

        const val SECTION_WINE_SHOP = "wineshop"

        const val SECTION_AISLE_CATEGORIES = "aisle"

        const val SECTION_WINE_PDP = "winepdp"

        const val NAV_FLOW_GAMES_REDEEM_PERKS_POINTS = "gamesRedeemPerksPoints"

        const val SECTION_WINE_PDP_PRODUCTID = "productid"

        const val SECTION_WINE_SERARCH_TERM = "searchterm"

        /**
         * A path that starts with a slash, ready to append to a host.
         */
        const val URL_BOXTOP_PATH  = "/ShopStores/Box-Tops-Education.page"

        const val GCM = "gcm"

        /**
         * Delivery kinds "1PL" and "3PL", compared as text.
         */
        const val DELIVERY_1PL = "1PL"

        const val DELIVERY_3PL = "3PL"

        var IS_SELECTED_STORE_CHANGED = false

        const val DRIVER_TIP_ROUNDING = "driverTipRounding"

        /**
         * An Int 40 for a percentage.
         */
        const val VIEW_PERCENTAGE = 40

        const val KEY_LOGIN_FROM_INSIDE_APP = "KEY_INSIDE_APP"

        const val KEY_LOGIN_AFTER_SIGNOUT = "KEY_SIGNOUT_FROM"

        const val ZIPCODE_PARTIAL = "PARTIAL"

        const val SECTION_STATION_FINDER = "stationfinder"

        const val CART_FLOW_ARG = "cart_flow_arg"

        /**
         * A Long 1000, the same as DELAY_TIME_1S.
         */
        const val VISITOR_ID_CALL_TIME = 1000L

        /**
         * Plain var starting false and shared process-wide.
         */
        var elevatedUserMboxExperience = false

        const val LIST_SCREEN_NAVIGATION_DELAY = 150L

        const val IS_FREE_TRIAL_ELIGIBLE = "is_free_trial_eligible"

        const val IS_USER_ON_TRIAL = "is_user_on_trial"

        const val IS_NO_FREE_TRIAL = "is_no_free_trial"

        const val IS_ONE_CAMPAIGN_AVAILABLE = "is_one_campaign_available"

        const val FP_MANAGE_PLAN_FLOW = "fpManagePlanFlow"

        const val FP_FLOW_TYPE = "fpFlowType"

        const val FP_SUBSCRIPTION_TYPE = "fp_subscription_type"

        const val CHANGE_PLAN = "CHANGE_PLAN"

        const val FP_SUBSCRIPTION_STATUS = "fp_subscription_status"

        /**
         * A mutable flag placed among the const FP keys; it starts false.
         */
        @JvmField
        var FP_CANCEL_SUBSCRIPTION = false

        const val FP_USER_ON_TRIAL = "fpUserOnTrial"

        const val FP_PRE_BOOK_FLOW = "fp_pre_book_flow"

        const val FP_CANCEL_PLAN_ELIGIBLE_FOR_REFUND = "fpCancelPlanEligibleForRefund"

        const val FP_CAMPAIGN_TYPE_RETENTION = "fpCampaignTypeRetention"

        const val FP_DISCOUNT_TYPE_RETENTION = "fpDiscountTypeRetention"

        const val FP_PLAN_ID = "fpPlanId"

        const val FP_CANCEL_PLAN_RENEWAL_DATE = "fpCancelPlanRenewalDate"

        const val FP_ONE_CAMPAIGN_ERROR_MSG = "fp_one_campaign_error_msg"

        const val FP_CREATE_ISSUE_BREADCRUMB = "create_api_issue_appd"

        const val FP_REINSTATE_ISSUE_BREADCRUMB = "reinstate_api_issue_appd"

        const val PRODUCT_RECALL_WEB_VIEW  = "productrecallwebview"

        const val FP_CANCEL_PLAN_REASON_ITEM = "fpCancelPlanReasonItem"

        /**
         * Substitution codes are two-letter texts ("NS", "TS", "MC"), while BEST_AVAILABLE and
         * DONOT_SUBSTITUTE are display words and DONT_SUBSTITUTE is a hyphenated tag.
         */
        const val NO_SUBSTITUTION = "NS"

        const val SAME_BRAND = "TS"

        const val SAME_SIZE = "MC"

        const val BEST_AVAILABLE = "Best Available"

        const val DONOT_SUBSTITUTE = "Do Not Substitute"

        const val DONT_SUBSTITUTE = "dont-substitute"

        const val MENU = "menu"

        const val PAGE_ACTION = "page_action"

        /**
         * Page-source texts each end with "-UMA".
         */
        const val PAGE_SOURCE_ACCOUNT = "Account-UMA"

        const val PAGE_SOURCE_CHECKOUT = "Checkout-UMA"

        const val PAGE_SOURCE_FULFILLMENT = "Fulfillmentmodal-UMA"

        const val PAGE_SOURCE_PREEBOOK = "Prebook-UMA"

        const val ORDERS = "ORDERS"

        /**
         * VAL_TRUE and TRUE below both hold "true"; they are strings, not Booleans.
         */
        const val VAL_TRUE = "true"

        const val VAL_FALSE = "false"

        const val IS_PROMO_EXPIRED = "isPromoExpired"

        const val MORE_DELIVERY_TIMES = "more-delivery-times"

        const val DELIVERY_INSTRUCTIONS = "DELIVERY_INSTRUCTIONS"

        const val IS_NOT_APPLICABLE = "NA"

        const val DIETARY_PREFERENCE = "DIETARY_PREFERENCE"

        const val DIETARY_RESTRICTION = "DIETARY_RESTRICTION"

        /**
         * An Int cap of 5 rows.
         */
        const val MAX_ROW_COUNT = 5

        const val PERSONALIZED_SHOP_BY_CATEGORY = "Personalized Shop By Category"

        const val CHEMICAL_WARN = "AB1200"

        const val PROP_WARNING = "Prop 65 WARNING"

        /**
         * -1 lies outside the other selection types (0, 2, 3, 6), so it cannot collide with them.
         */
        const val SELECTION_TYPE_NONE = -1

        const val MAX_FLASH_MARKETING_REMIND_COUNT = 3

        const val WRONG_PRODUCT = "wrong_product"


        const val SCORES = "Scores"

        /**
         * The sponsored-product values are Strings: a count "14", a width pair "1440,768" in one
         * comma-separated string, and a category id "1".
         */
        const val SPONSORED_PRODUCTS_MAX_RESULTS = "14"
        const val SPONSORED_PRODUCTS_DEFAULT_SCREEN_WIDTH = "1440,768"
        const val SPONSORED_PRODUCTS_DEFAULT_CATEGORY_ID = "1"

        const val CHANGE_SHOPPING_LIST = "changeShoppingList"

        const val NO_FP_SUBSCRIPTION_ERROR_CODE = "OSMS-SUBSCRIPTION-00015"

        const val MAX_LIMIT_ERROR_CODE = "OSMS-CART-0019"

        const val IS_TO_PERSIST_BACK_STACK = "is_to_persist_back_stack"

        const val HIDE_MENU = "HIDE_MENU"

        /**
         * FRESHPASS "Freshpass" and FRESH_PASS "FRESHPASS" differ only by case, so equals() treats
         * them as different.
         */
        const val FRESHPASS = "Freshpass"

        const val FRESH_PASS = "FRESHPASS"

        /**
         * Same text as SNS_AUTO_REPLENISHMENT ("AUTO_REPLENISHMENT").
         */
        const val PAYMENT_AUTO_REPLENISHMENT = "AUTO_REPLENISHMENT"

        const val PAYMENT_MOD_DEL_SUB = "DELIVERY_SUBSCRIPTION"

        const val PAYMENT_MOD_SHOP = "SHOP"

        /**
         * Two card names: "american-express" and "amex".
         */
        const val AMERICAN_EXPRESS = "american-express"

        const val AMEX = "amex"

        const val OPEN_MENU = "openmenu"

        /**
         * REPLACE_DAYS is HYPHEN_DAY with the token "%@" in front. Passing it to String.format
         * would throw UnknownFormatConversionException, since "@" is not a Java conversion.
         */
        const val REPLACE_DAYS = "%@-day"

        const val HYPHEN_DAY = "-day"

        /**
         * Same text as MTO_LANDING above ("mtolanding"). The section values in this block are
         * lowercase except the camelCase ones such as "vaccineScheduler" and "projectMenu".
         */
        const val SECTION_MTO_LANDING = "mtolanding"
        const val SECTION_RESCHEDULE_ORDER = "rescheduleorder"
        const val SECTION_EDIT_ORDER_CART = "editordercart"
        const val SECTION_EDIT_ORDER_RESCHEDULE_TIME = "editorderreservetime"
        const val SECTION_ORDER_DETAILS = "orderdetails"
        const val SECTION_MY_PURCHASE = "mypurchases"
        const val SECTION_PTS_HISTORY = "ptshistory"
        const val SECTION_MARKETPLACE = "marketplace"
        const val SECTION_VACCINE_SCHEDULER = "vaccineScheduler"
        const val SECTION_IN_STORE_MODE = "instoremode"
        const val SECTION_DUG_ARRIVAL = "dugarrival"
        const val SECTION_J4U = "j4u"
        const val SECTION_FULFILLMENT = "fulfillment"
        const val SECTION_COMMUNITY = "community"
        const val SECTION_REAL_TIME_SUBS_MESSAGE = "realtimesubschat"
        const val SECTION_WALLET = "wallet"
        const val SECTION_OFFERS = "offer"
        const val SECTION_ZTP_ADD_PAYMENT = "ztpaddpayment"
        const val SECTION_PROJECT_MENU = "projectMenu"

        /**
         * A 24-hour span written as text, from "00:00" to "23:59".
         */
        const val START_TIME = "00:00"
        const val END_TIME = "23:59"

        const val SECTION_ISM_DEALS = "ismdeals"

        const val MONTHLY_SAVINGS_PERCENT = "monthly_savings_percent"

        const val MONTHLY_COST = "monthly_cost"

        const val IS_FROM_BIA = "is_from_bia"

        const val IS_FROM_BIA_MODIFICATION = "isFromBIAModification"

        const val  DISCOUNTED_END_DATE  = "discounted_end_date"


        const val  IS_DISCOUNTED_PRICE_USER = "is_discounted_price_user"


        const val IS_ANNUAL_DISCOUNTED_USER = "is_annual_discounted_user"

        const val IS_ANNUAL_OR_MONTHLY_DISCOUNTED  = "is_annual_or_monthly_discounted"

        const val DISCOUNT_CODE  = "discount_code"

        const val PAGE_CROSS_SELL_AISLES_V2 = "cross-sell-aisles-v2"
        /**
         * A mutable var starting false, next to the const key IS_FROM_WINE; the var holds state,
         * the const is only a key name.
         */
        var IS_FROM_WINE_SCREEN: Boolean = false
        const val IS_FROM_WINE = "isFromWine"

        const val IS_SALES_AISLE = "isSalesAisle"
        const val MANUFACTURER_OR_DISTRIBUTOR = "Manufacturer/Distributor"
        const val MARKET_COPY = "Market Copy"
        const val WINE_ELIGIBLE_ACROSS_STORES = "ALL"
        const val WINE_ELIGIBLE_EXCLUSIVE = "WE"
        /**
         * A default seller id kept as a String of eight digits.
         */
        const val WINE_SHOP_SELLER_ID_DEFAULT = "22222222"
        /**
         * A String.format pattern with one %s, so formatting it with "Store" gives "Added to Store
         * order".
         */
        const val WINE_SHOP_BOTTOM_SHEET_TITLE = "Added to %s order"
        /**
         * The subtitle contains <b> tags, which show as literal text unless the string is rendered
         * as HTML.
         */
        const val WINE_SHOP_BOTTOM_SHEET_SUB_TITLE = "Shipping fee <b>calculated at checkout</b>"
        const val WINE_SHOP_BOTTOM_SHEET_CONTINUE_BUTTON_TEXT = "Continue shopping"
        const val WINE_SHOP_BOTTOM_SHEET_GO_TO_CART_BUTTON_TEXT = "Go to cart"

        const val SCHEDULE_AND_SAVE_FIRST_VIEW = "ScheduleAndSaveSignUp"
        const val SCHEDULE_AND_SAVE_FIRST_LEARN_MORE_CLICK  = "ScheduleAndSaveLearnMoreClick"
        const val SCHEDULE_AND_SAVE_FIRST_CONTINUE_CLICK  = "ScheduleAndSaveContinueClick"
        const val CART_SNS_FREQ_VIEW = "CartScheduleAndSaveFrequencyView"
        const val SCHEDULE_AND_SAVE_FREQ_VIEW  = "ScheduleAndSaveFrequencyView"
        const val SCHEDULE_AND_SAVE_FREQ_CONTINUE_CLICK  = "ScheduleAndSaveFrequencyContinueClick"
        const val SCHEDULE_AND_SAVE_FROM_DEEP_LINK  = "ScheduleAndSaveFromDeepLink"
        const val SCHEDULE_AND_SAVE_FROM_ORDER_CONF  = "ScheduleAndSaveFromOrderConf"

        /**
         * Keys for display start and end timestamps and two related flags.
         */
        const val DISPLAY_START_TS_KEY = "displayStartTS"
        const val DISPLAY_END_TS_KEY = "displayEndTS"
        const val DISPLAY_L3_PRODUCT_CATEGORIES = "displayL3ProductCategories"
        const val IS_PACKAGE_EXIST = "isPackageExist"

        const val OFFER_TYPE = "offerType"
        /**
         * Offer clip states "U" and "C", compared as single upper-case letters.
         */
        const val OFFER_UN_CLIPPED = "U"
        const val OFFER_CLIPPED = "C"
        const val OFFER_SNS_SUBSCRIPTION =  "offerSnsSubscription"

        const val PURCHASE_DATE_BY = "purchase_date_by"

        const val SORT_BY = "sort_by"

        const val FILTER_BY = "filter_by"

        const val PURCHASE_TYPE_PARAM = "purchaseType"

        @JvmField
        var isFromHomeClippedDealsToBuyItAgain = false

        const val SHOP_BY_AISLE_POD_TAG = "shopbyaislepod"

        const val SEARCH_CROSS_SELL_CAROUSEL_SECTION_TAG = "cross-sell-carousel"

        const val CURR_APP_VERSION = "cusAppVer"

        /**
         * TWENTY_PERCENT is a Double 0.2 and WEIGHT_HALF is a Float 0.5F; mixing them needs a
         * conversion.
         */
        const val TWENTY_PERCENT = 0.2

        const val WEIGHT_HALF = 0.5F

        const val TRUE = "true"

        const val HAS_ALCOHOL = "hasAlcohol"

        /**
         * Tracking texts; CUSTOMERS_ALSO_BOUGHT is the title-case phrase and
         * CUSTOMERS_ALSO_BOUGHT_TEXT its hyphenated form.
         */
        const val GAMES_PILL_NAV = "gamesPillNav"
        const val CUSTOMERS_ALSO_BOUGHT = "Customers also bought"
        const val FEATURED_ITEMS = "featured items"
        const val CATEGORY_ID = "category-id"
        const val CATEGORY_NAME = "category-name"
        const val CUSTOMERS_ALSO_BOUGHT_TEXT = "customers-also-bought"
        const val PRODUCT_GRID_TEXT = "product-grid"
        const val VIDEO_GRID = "video-grid"
        const val OFFER_DETAILS_TEXT = "offer-details"
        const val BANNER = "banner"

        const val CAROUSEL = "carousel"
        const val GRID = "grid"

        const val VIEW_SIMILAR_ITEM = "viewsimilaritem"

        /**
         * STORE_ID and STORE_ID_KEY are both "storeId", so a value stored under one is found under
         * the other.
         */
        const val STORE_ID = "storeId"
        const val STORE_ID_KEY = "storeId"
        /**
         * A negative Int (-4).
         */
        const val FLASH_RESERVATION_SLOT_REMINDER_TIME_REMAINING  = -4

        const val ORDER_DATE_PARAM = "order date"

        const val IS_FROM_FULFILLMENT_BAR  = "isFromFulfillmentBar"
        /**
         * The placement count of 6 is one more than CART_PREVIEW_COUNT (5); CART_PREVIEW_COUNT_ONE
         * is 1.
         */
        const val  CART_PREVIEW_COUNT_ROKT_PLACEMENT  = 6
        const val  CART_PREVIEW_COUNT   = 5
        const val  CART_PREVIEW_COUNT_ONE   = 1
        const val MAX_ADDRESS_ERROR   = "IAUC0090"

        /**
         * The Int 99, declared with an explicit type; PLUS_99 above is the text "99+".
         */
        const val MAX_DISPLAY_CART_COUNT : Int = 99

        /**
         * A mutable Int starting at 0.
         */
        @JvmField
        var BUILD_TYPE = 0

        const val  API_HEADER_IN_STORE_PROMO  = "inStorePromo"
        const val  API_HEADER_DRIVER_TIP_ENABLED  = "driver-tip-enabled"

        const val BACK_PRESS_FROM_CHAT_ORDER_DETAILS  = "BACK_PRESS_FROM_CHAT_ORDER_DETAILS"
        const val BACK_PRESS_FROM_CHAT_ITEM_DETAILS  = "BACK_PRESS_FROM_CHAT_ITEM_DETAILS"

        /**
         * An action string that starts with the first two segments of this package name.
         */
        const val  ACTION_UPDATE_CART_COUNT   = "com.dornerel.UPDATE_CART_COUNT"

        const val  NAVIGATE_FROM_FOREGROUND_SERVICE   = "navigateFromForegroundService"

        const val ANDROID_JS_INTERFACE_FOR_CHAT = "ABSShopApp"
        const val ANDROID_JS_INJECT_METHOD = "Inq.fireCustomEvent"
        const val ANDROID_JS_KEY_GET_TOKEN = "getToken"

        const val IS_FROM_LIST_OOS_VIEW_SIMILAR = "isFromListOOSViewSimilar"

        @JvmField
        var IS_FROM_ALL_LIST_DETAIL = false
        const val CLUB_CARD = "clubcard"
        const val IS_FROM_AISLES = "isfromaisles"
        const val IS_FROM_WELCOME = "isFromWelcome"
        const val TEXT_RETURNING_CUSTOMER = "returning"
        const val TEXT_FIRST_TIME_CUSTOMER = "first"
        const val TEXT_SS_UNCHECKED = "ssunchecked"
        const val ACTIVE = "ACTIVE"
        const val RECALL = "productrecall"

        const val DUPLICATE = "duplicate"

        /**
         * Argument keys of the product details page opened for a cart item
         * (ProductDetailsFragment.newInstance); the cart and deep-link flags share the keys the
         * page reads.
         */
        const val FROM_CART = "IS_FROM_CART"
        const val FROM_DEEPLINK = "FROM_DEEPLINK"
        const val FULFILLABLE = "FULFILLABLE"
        const val IS_FROM_HOME_INT = "IS_FROM_HOME"
        const val TO_LOAD_FOR_MULTI_SAVINGS = "TO_LOAD_FOR_MULTI_SAVINGS"
        const val KEY_IS_INSTOCK_PRODUCT = "IS_INSTOCK_PRODUCT"
        const val IS_FROM_RECENTLY_PURCHASED = "IS_FROM_RECENTLY_PURCHASED"
        const val KEY_FROM_LOYALTY_PROGRAM = "FROM_LOYALTY_PROGRAM"
        const val IS_FROM_BARCODE_SCANNER = "IS_FROM_BARCODE_SCANNER"
        const val IS_FROM_SIMILAR_PRODUCTS = "IS_FROM_SIMILAR_PRODUCTS"
        const val KEY_ZIP_CODE = "ZIP_CODE"
        const val REFERENCE_NAME = "REFERENCE_NAME"
        const val KEY_SPONSORED_PRODUCT_WIDGET = "SPONSORED_PRODUCT_WIDGET"
        const val KEY_IS_BUNDLE = "IS_BUNDLE"
        const val KEY_IS_GIFT = "IS_GIFT"
        const val KEY_IS_MARKETPLACE = "IS_MARKETPLACE"
        const val IS_SERVICE_ADDRESS_DELIVERABLE = "IS_SERVICE_ADDRESS_DELIVERABLE"

        /** The offer type a product details page opens with when none is given. */
        const val OFFER_TYPE_W = "W"

        /**
         * The most units of one product a cart line takes when the product names no limit of its
         * own (the 20 that the list and quick-add flows use).
         */
        const val MAX_QTY = 20

        /**
         * The navigation value of the communication preferences page view: acknowledgment when the
         * stored email is verified, verify when it still needs verifying.
         */
        const val ANALYTICS_CTA_ACKNOWLEDGMENT_STRING = "acknowledgment"
        const val ANALYTICS_CTA_VERIFY_STRING = "verify"

        /** Product types of a quick-add item: found by its UPC, or by its product id (PID). */
        const val UPC = "UPC"
        const val PID = "PID"

        /** Browse type of a marketplace cart whose cart call sends the driving location and zip code. */
        const val BROWSE_MKT_TYPE_GS1 = "mkt_gs1"
    }

    /**
     * Each value string equals its constant's name, so SubstitutionStatus.valueOf(x.value) returns
     * x. The trailing comma after the last constant is allowed and changes nothing.
     */
    enum class SubstitutionStatus(val value: String) {
        SUBSTITUTION_AVAILABLE("SUBSTITUTION_AVAILABLE"),
        CONFIRM_SUB("CONFIRM_SUB"),
        DONT_SUB_ALL("DONT_SUB_ALL"),
        SUBSTITUTION_CLOSE("SUBSTITUTION_CLOSE"),
    }

    /**
     * Value strings match the constant names ("APPROVED", "REJECTED", "REQUESTED").
     */
    enum class SubstitutionItemStatus(val value: String) {
        APPROVED("APPROVED"),
        REJECTED("REJECTED"),
        REQUESTED("REQUESTED")
    }

    /**
     * Each value repeats its constant name, so name and value are interchangeable for lookup.
     */
    enum class LandingStatus(val value: String) {
        NEW_LANDING("NEW_LANDING"),
        OLD_LANDING("OLD_LANDING")
    }

    /**
     * A single constant whose value is "FLASH", its own name.
     */
    enum class CartSlotInfoType(val value: String) {
        FLASH("FLASH")
    }

    /**
     * These experience enums carry no value of their own. Reordering constants changes ordinal(),
     * and renaming one changes name() and what valueOf() accepts.
     */
    enum class ExpressCheckoutExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }

    enum class CategoryAndBrandInAutoSuggest {
        EXP_A,
        EXP_B,
        EXP_C,
        EXP_D
    }

    enum class OmniQuickStartCartExperience {
        EXP_A,
        EXP_B,
        EXP_C
    }

    enum class GridComponentExperience {
        EXP_A,
        EXP_B
    }

    /**
     * Here the value strings differ from the names, so valueOf() with a value string throws
     * IllegalArgumentException; finding a constant by value means scanning entries and comparing
     * value.
     */
    enum class OwnedBoostBrandExperience(val value: String){
        EXP_A("ACIP226468_a"),
        EXP_B("ACIP226468_b")
    }
}
