/*
 * Gathers shared fixed values in one object: carousel labels, location and permission request
 * settings, JSON asset file names, intent and analytics keys, integer view-type codes, and small
 * enums that pair each case with a string or number. Every const val is inlined into its callers
 * at compile time, so changing one means rebuilding the code that reads it. DAYS_OF_WEEK is an
 * ordinary val that is read at run time instead. Nothing here holds mutable state or needs calls
 * in any order.
 */
package com.gg.uma.constants

object Constants {
    /**
     * An IANA zone ID, so java.util.TimeZone or java.time.ZoneId can resolve it with daylight
     * saving applied. TimeZone.getTimeZone quietly returns GMT for a misspelled ID, while
     * ZoneId.of throws.
     */
    const val DEFAULT_PST_TIMEZONE = "America/Los_Angeles"
    /**
     * These labels are plain text, and == on strings is exact and case-sensitive, so "Weekly ad"
     * would not equal HALO_CAROUSAL_WEEKLYAD.
     */
    const val HALO_CAROUSAL_MEAL_PLANS = "Meal Plans"
    const val HALO_CAROUSAL_PHARMACY = "Pharmacy"
    const val HALO_CAROUSAL_DEALS = "Deals"
    const val HALO_CAROUSAL_REWARDS = "Rewards"
    const val HALO_CAROUSAL_MKP = "Asian Mart"
    const val HALO_CAROUSAL_FRESHPASS = "FreshPass"
    const val HALO_CAROUSAL_HEALTH = "Health"
    const val HALO_CAROUSAL_COMMUNITY = "Community"
    const val HALO_CAROUSAL_WEEKLYAD = "Weekly Ad"
    const val HALO_CAROUSAL_IN_STORE_MODE = "Store Mode"

    /**
     * Both are Long, so they pass straight to Long parameters without conversion. The fast value
     * is half the normal one (5000 versus 10000).
     */
    const val LOCATION_NORMAL_UPDATE_INTERVAL = 10000L
    const val LOCATION_FAST_UPDATE_INTERVAL = 5000L
    /**
     * Request codes 4, 5 and 102 are distinct, so a shared result callback can tell which request
     * answered. Any new code should be non-negative, fit in 16 bits as Android's fragment result
     * routing requires, and not reuse one of these.
     */
    const val LOCATION_PERMISSION_REQUEST_CODE = 4
    const val GMS_LOCATION_ENABLE_REQUEST_CODE = 5
    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 102 // Request code for notification permission
    /**
     * Long, like the location intervals, so it can go to delay or postDelayed without conversion.
     */
    const val TARGET_PREFETCH_INITIAL_DELAY_TIME = 1000L
    /**
     * A cap of 1 means a geocoder query returns at most one address, so readers get either the
     * first result or an empty list.
     */
    const val GEOCODER_MAX_RESULTS = 1
    /**
     * Section version tags are compared as strings. v4 is declared further down but belongs to the
     * same set.
     */
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V3 = "v3"    //home screen V3
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V5 = "v5"    //home screen V5
    const val DEFAULT_COOKBOOK_ID = "COOKBK01HD4EFKPSAZ753M72P22WHSDC"
    /**
     * The unrestricted value is the restricted one with a "not-" prefix, so a
     * contains("restricted") test matches both. Only an equality check tells them apart.
     */
    const val NOT_RESTRICTED = "not-restricted"
    const val RESTRICTED = "restricted"
    const val HOME_PAGE_HALO_CAROUSAL_SECTION_V4 = "v4"
    const val AVAILABILITY = "availability"
    /**
     * Declared as Long, and Kotlin will not compare it with == against an Int code, so the value
     * it is checked against must also be a Long.
     */
    const val REWARD_ERROR_CODE: Long = 0L

    const val CACHE = "cache"
    const val NO_LOG = "nolog"

    const val GENERIC_ERROR_ACTION = "Generic Error Action"

    const val REWARDS_AEM_LANDING_QUERY = "foru/rewards/grocery-rewards"
    const val REWARDS_AEM_LANDING_TITLE = "Rewards Program Details"

    const val PUSH_SECTION_MTO_LANDING = "mtoLanding"

    /**
     * Asset names already include the .json extension, so no suffix is appended. Names are
     * case-sensitive on Android's file system, so the mixed casing here is significant.
     */
    const val SNS_CTA_JSON_FILE_NAME = "SnsCTATextData.json"
    const val REFERRAL_PROGRAM_JSON_FILE_NAME = "ReferralProgram.json"
    const val MARKETPLACE_LANDING_JSON_FILE_NAME = "MKPLanding.json"
    const val MARKETPLACE_CROSS_SELLER_JSON_FILE_NAME = "MKPCrossSellerData.json"
    const val MARKETPLACE_FAQ_DATA = "MKPFaqData.json"
    const val MARKETPLACE_PDP_BANNER = "MKPPDPBannerData.json"
    const val AEM_SNS_LEARN_MORE_JSON_FILE_NAME = "sns_learn_more_data.json"
    const val AEM_SNS_FREQUENCY_JSON_FILE_NAME = "snsFrequency.json"
    const val ACTION_ADDRESS = "address"
    const val ACTION_TEL = "tel"
    const val ACTION_SMS_BODY = "sms_body"
    const val PHONE_NUMBER_PREFIX = "tel://"
    /**
     * This is a MIME type, not a URI scheme.
     */
    const val ACTION_SMS_TYPE = "vnd.android-dir/mms-sms"
    const val EXTERNAL_LINK_TYPE = "external"
    const val CRITEO_PARTNER_ID = "criteo-partner-id"
    const val IN_APP_REVIEW_LOVE_DIALOG = "inAppReviewLoveDialog"
    const val IN_APP_REVIEW_OS_DIALOG = "inAppReviewOSDialog"
    /**
     * Splitting "<p>A</p>\r\n<p>B</p>" on this delimiter gives "<p>A" and "B</p>", so the
     * outermost tags stay on the first and last pieces. The \r\n must match exactly, so text with
     * bare \n breaks is not split.
     */
    const val MKP_SELLER_LIST_DELIMITERS = "</p>\r\n<p>"
    /**
     * A pipe-separated value; split("|") on it yields four entries.
     */
    const val IN_APP_FEATURE_VALUE = "app-rating|shp-exp|308430|336246"

    const val ADDITIONAL_POINTS = "ADDITIONAL_POINTS"
    const val AEM_HALONAV_JSON_FILE_NAME = "aem_halonav_guest_list.json"
    const val AEM_PROMO_DEALS_BANNER_FILE_NAME = "promo_deals_banner_data.json"
    const val ALLERGIES_RESTRICTIONS_PREF = "ALLERGIES_RESTRICTIONS_PREF"
    const val ALL_REVIEW_MEDIA_TYPE_IMAGE = "image"
    const val ALL_REVIEW_MEDIA_TYPE_VIDEO = "video"
    const val ASSOCIATE_OFFERS = "ASSOCIATE_OFFERS"
    const val B4U_OFFER = "B4U_OFFER"
    const val BEHAVIORAL_STATUS_COMPLETED = "Completed"
    const val BONUS_PATH_UNIT_TYPE_DOLLARS = "Dollars"
    const val BONUS_PATH_UNIT_TYPE_ITEMS = "Items"
    const val BONUS_PATH_UNIT_TYPE_POUNDS = "Weight/Volume"
    const val CATEGORY = "category"
    const val CLIP_MESSAGE = "CLIP_MESSAGE"
    const val CLIP_REWARD_POPUP = "CLIP_REWARD_POPUP"
    const val CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY = "CLIP_YOUR_FAVORITES_ITEMS_YOU_BUY"
    const val CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE = "CLIP_YOUR_FAVORITES_ITEMS_YOU_LIKE"
    /**
     * Holds the same "v1" string as EPISODIC_GAMES_CAROUSEL_V1, but the two are independent
     * constants.
     */
    const val CURRENT_BROWSE_PAGE_FEATURED_SECTION = "v1"
    const val CUSTOM_CAKE_JSON_FILE_NAME = "CustomCake.json"
    const val DEALS_ALL_COUPONS = "uma_add_all_coupons"
    const val DEALS_FOR_YOU = "uma_add_for_you"
    const val DEALS_MODULE_CARD = "DEALS_MODULE_CARD"
    const val DEALS_TAB = "DEALS"
    const val DEALS_TAB_LOYALTY_HUB = "DEALS+"
    /**
     * Negative, so it never collides with a zero-based list index.
     */
    const val DEFAULT = -1
    const val DEFAULT_CAROUSEL_VIEW_HOLDER = "DEFAULT_CAROUSEL_VIEW_HOLDER"
    const val DEFAULT_FLASH_CTA_LANDING_PAGE_TITLE = "flashmode"
    /**
     * 0.0 is also a real coordinate, so a latitude or longitude equal to this default cannot by
     * itself show that no location was set.
     */
    const val DEFAULT_LATITUDE_LONGITUDE = 0.0
    const val DELIVERY = "delivery"
    const val DELI_LABEL = "deli"
    const val DIETARY_PREF_FOR_YOU = "DIETARY_PREF_FOR_YOU"
    const val DIGITAL_COUPON = "DIGITAL_COUPON"
    const val DISCLOSURE_CODE_SAMPLING = "sampling"
    const val DISCLOSURE_CODE_SWEEPSTAKES = "sweepstakes"
    const val EMPTY_STR = ""
    const val ENVIRONMENT = "environment"
    const val EPISODIC_GAMES_CAROUSEL_V1 = "v1"
    /**
     * Each holds a key=value pair with the value already attached, so it is used whole rather than
     * built from a number.
     */
    const val EVENT_234 = "event234=1"
    const val EVENT_235 = "event235=1"
    const val EVENT_TYPE = "event-type"
    const val EXCLUSIVE_BLURRED_IMAGE = "exclusive_blurred_image.png"
    const val EXCLUSIVE_DEALS = "EXCLUSIVE_DEALS"
    const val FIFTY = 50
    const val GAMES_DATA_ADDRESS_CALLBACK = "GAMES_DATA_ADDRESS_CALLBACK"
    const val GAME_PRIZE_DATA_MODEL = "gamePrizeDataModel"
    const val GET_YOUR_REWARD = "Get your reward"
    const val GUARANTEED_FRESH_TAG = "guaranteedfreshtag"
    const val HOW_IT_WORKS = "How it works"
    const val HOW_IT_WORKS_DETAILS = "howItWorksDetails"
    const val HUNDRED = 100
    const val IN_APP_FEATURE = "sf.feature"
    const val IS_BEHAVIORAL_ACCOUNT_SETTING_NAVIGATION = "IsBehavioralAccountSettingNavigation"
    const val IS_FROM_BROWSE_TAB = "isFromBrowseTab"
    const val IS_FROM_GAMES_DETAILS = "isFromGamesDetails"
    const val IS_FROM_HOW_IT_WORKS_GAMES = "isFromHowItWorksGames"
    const val IS_REDEEM_PERKS_POINTS = "isRedeemPerksPoints"
    const val ITEM = "item"
    const val ITEMS_YOU_BUY = "ITEMS_YOU_BUY"
    const val ITEMS_YOU_MAY_LIKE = "ITEMS_YOU_MAY_LIKE"
    const val LBD_LOGGING_FOLDER = "LBD_LOGS"
    const val LOCATION_PERMISSION_REQUESTED = "LOCATION_PERMISSION_REQUESTED_KEY"
    const val MAX_LINE = 2
    const val MULTIPLE_DIVISIONS_2023 = "MULTIPLE_DIVISIONS_2023"
    const val NINETY = 90
    const val NO = "No"
    const val OFFERS_PROMOTIONS_COMMUNICATION_FRAGMENT = "Offers & Promotions"
    const val OFFICIAL_RULES_URL = "officialRulesURL"
    const val ONBOARDING_AISLE_SCREEN_VISITED = "ONBOARDING_AISLE_SCREEN_VISITED"
    const val ONBOARDING_SHARE_LOCATION_VISITED = "ONBOARDING_SHARE_LOCATION_VISITED"
    const val ONE = 1
    const val PACKAGE = "package"
    const val PAGE_ID = "page-id"
    const val PAGE_UID = "page-uid"
    const val PERSONALIZED_DEALS = "PERSONALIZED_DEALS"
    /**
     * A format string: String.format(PHONE_DAILER_NUMBER, "123") gives "tel:123".
     */
    const val PHONE_DAILER_NUMBER = "tel:%s"
    const val PLUS_BUTTON_ADD_NEW_ADDRESS_FOR_GAMES = "plusButtonAddNewAddressForGames"
    const val POINTS_HISTORY = "Points history"
    const val PRICE = "price"
    const val PRODUCT_STATUS_INACTIVE = "inactive"
    const val PROGRAM_CODE = "programCode"
    const val PROMO_SMALL_CARD_IMG_VALUE = "https://www.dornerel.com"
    const val QUANTITY = "quantity"
    const val RECLAIM_MESSAGE = "RECLAIM_MESSAGE"
    const val RETAILER_VISITOR_ID = "retailer-visitor-id"
    const val REWARD = "REWARD"
    const val REWARDS_ACCUMULATION_OFFER_PROTO_TYPE = "REWARDS_ACCUMULATION"
    const val RISE_SHINE_SAVE_DEALS = "Rise.Shine.Save"
    const val SAVE_AT_PUMP = "Save at the pump"
    const val SAVINGS_EVENT = "SAVINGS_EVENT"
    const val SEARCH_CONTAINER_FRAGMENT = "searchContainerFragment"
    const val SHIMMER_ANIM_DURATION = 1000
    const val SHIMMER_WIDTH_PERCENT = 3.0f
    /**
     * Both end with a space, so a mode can be appended directly. This one plus
     * ShoppingMode.PICKUP.mode gives "Shopping preference switched to Pickup".
     */
    const val SHOPPING_PREFERENCE_SWITCHED = "Shopping preference switched to "
    const val SHOPPING_PREFERENCE_SWITCHED_ERROR = "Error: Shopping preference was not switched to "
    /**
     * A Float (200.0f), unlike the Long interval constants.
     */
    const val SMALLEST_DISPLACEMENT = 200.0f
    /**
     * Source codes 0, 1 and 2 are distinct, so a new source needs a value not already used.
     */
    const val STORE_SELECTED_FROM_LIST = 1
    const val STORE_SELECTED_FROM_MAP = 0
    const val STORE_SELECTED_FROM_STORE_CARD = 2
    const val SWEEPSTAKES = "SWEEPSTAKES"
    const val TRANSACTION_ID = "transaction-id"
    /**
     * View-type codes form two overlapping sets: 2, 3 and 6 each appear twice (TYPE_DELIVERY and
     * TYPE_ROW_HEADER, TYPE_HEADER and TYPE_IN_STORE, TYPE_PICKUP and TYPE_HEADER_OFFER_DETAILS).
     * A single when over these values must use names from one set only, or two branches would
     * match the same number.
     */
    const val TYPE_ADD_LAST_ORDER = 9
    const val TYPE_DELIVERY = 2
    const val TYPE_FOOTER = 4
    const val TYPE_HEADER = 3
    const val TYPE_HEADER_OFFER_DETAILS = 6
    const val TYPE_HEADER_PROMO_DETAILS = 5
    const val TYPE_IN_STORE = 3
    const val TYPE_ITEM = 1
    const val TYPE_LOADING = 7
    const val TYPE_NO_RESULTS = 8
    const val TYPE_PICKUP = 6
    const val TYPE_ROW_HEADER = 2
    const val UNCLIP_MESSAGE = "UNCLIP_MESSAGE"
    const val VENDOR = "VENDOR"
    const val WAITING_ROOM_FETCH_ERROR = "waitingRoomFetchError"
    const val WAITING_ROOM_MAINTENANCE_DISMISS = "waitingRoomMaintenanceDismiss"
    const val WAITING_ROOM_MAINTENANCE_SHOW = "waitingRoomMaintenanceShow"
    const val WAITING_ROOM_POLLING_START = "waitingRoomPollingStart"
    const val WAITING_ROOM_SCREEN_DISMISS = "waitingRoomScreenDismiss"
    const val WAITING_ROOM_SCREEN_SHOW = "waitingRoomScreenShow"
    const val WEEKLY_COUPON = "WEEKLY_COUPON"
    const val YES = "Yes"
    const val ZERO = 0

    /**
     * Monday comes first, so java.time DayOfWeek.value minus one gives the index (MONDAY is 1,
     * giving index 0). java.util.Calendar numbers SUNDAY as 1, so its values need a different
     * shift.
     */
    val DAYS_OF_WEEK = listOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")

    /**
     * Each case carries its string form in which. Lookups by that string must compare which,
     * because the upper-case case names differ from it.
     */
    enum class GreetingMessageType(val which: String) {
        MESSAGEONLY("messageOnly"),
        MESSAGEWITHNAME("messageWithName"),
        DEFAULT("default")
    }

    /**
     * which equals each case's ordinal (0, 1, 2), so reordering the cases would make ordinal and
     * which disagree.
     */
    enum class PartOfDay(val which: Int) {
        MORNING(0),
        AFTERNOON(1),
        EVENING(2)
    }

    /**
     * All six scope strings are distinct, so a reverse lookup by scope finds at most one case.
     */
    enum class Partner(val scope: String) {
        KHOROS("khoros"),
        EPISODIC("episodic"),
        SCHEDULE_SAVE("scheduleSave"),
        STUDENT_DISCOUNT("studentDiscount"),
        FP_SHEER("fpSheer"),
        PARTNER_OFFER("partnerOffer")
    }

    /**
     * Each value equals its case name, so valueOf(s) and a search on paymentMethodContextValue
     * return the same case. Renaming a case breaks that match.
     */
    enum class PaymentMethodContextValue(val paymentMethodContextValue: String) {
        MY_ACCOUNT("MY_ACCOUNT"),
        FRESH_PASS("FRESH_PASS"),
        SHOP("SHOP"),
        SHOP_FRESH_PASS("SHOP_FRESH_PASS")
    }

    /**
     * ShoppingModeAnalytics below uses the same case names in the same order. So
     * ShoppingModeAnalytics.valueOf(ShoppingMode.PICKUP.name).mode gives "dug-run", and the
     * ordinals line up too.
     */
    enum class ShoppingMode(val mode: String) {
        DELIVERY("Delivery"),
        PICKUP("Pickup"),
        IN_STORE("In-Store")
    }

    /**
     * If ShoppingMode gains a case with no counterpart here, a name-based valueOf throws
     * IllegalArgumentException.
     */
    enum class ShoppingModeAnalytics(val mode: String) {
        DELIVERY("delivery-run"),
        PICKUP("dug-run"),
        IN_STORE("instore-run")
    }
}
