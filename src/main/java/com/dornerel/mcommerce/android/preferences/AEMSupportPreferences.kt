package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * Singleton with a private constructor, so every caller shares the one instance from
 * getInstance(). All accessors read the companion's single settings store, so values written
 * through one caller are seen by all.
 */
class AEMSupportPreferences private constructor() {

    /**
     * These string values are the keys persisted on the device. Changing a value orphans data
     * already saved under the old key, and the getter then falls back to its default.
     */
    companion object {
        /**
         * Built eagerly when the companion object is first touched, so getInstance() never returns
         * a new or null instance.
         */
        private val aemSupportPreferences = AEMSupportPreferences()
        private var FILENAME = "AEM_SUPPORT_PREFERENCES"
        /**
         * Must be assigned before any getter or setter runs. Reading a lateinit property before
         * assignment throws UninitializedPropertyAccessException rather than returning defaults.
         */
        private lateinit var settings: SharedPreferences
        const val IMG_HOST_URL = "image_host_url"
        const val DEFAULT_IMG_HOST_URL = "https://s7d2.scene7.com/is/image/ABS"
        const val OFFER_IMG_HOST = "offer_image_host"
        const val CHAT_URL = "chat_url"
        const val OFFER_IMG_PATH = "offer_image_path"
        const val ASK_ASSOCIATE = "ask_associate"
        const val ENABLE_CHAT = "enable_chat"
        const val ENABLE_EDIT_ORDER = "enable_edit_order"
        const val MAX_QUANTITY = "max_quantity"
        const val MAX_QUANTITY_P13N_GRID = "max_quantity_p13n_grid"
        /**
         * Used in place of DEFAULT_MAX_QUANTITY (99) for the grid-specific limit. The two are
         * independent values.
         */
        private const val DEFAULT_MAX_QUANTITY_P13N_GRID = 45
        private const val DEFAULT_MAX_QUANTITY = 99
        private const val DEFAULT_MAX_WEIGHT = 100.0f
        private const val DEFAULT_MAX_SLOT_DAYS = 7
        const val MAX_QUANTITY_MTO = "max_quantity_mto"
        /**
         * Separate, much lower limit (5) than DEFAULT_MAX_QUANTITY (99).
         */
        private const val DEFAULT_MAX_QUANTITY_MTO = 5
        const val MAX_WEIGHT = "max_weight"
        const val MAX_SLOT_DAYS = "max_slot_days"
        const val AEM_SUPPORT_RESPONSE = "aem_support_response"
        const val DUG_SMS_INVITE_CODE = "dug_sms_invite_code"
        const val DUG_STORE_PHONE_NUMBER = "dug_store_phone_number"
        const val DUG_ARRIVAL_PREFERENCES = "dug_arrival_preferences"
        const val IS_SMS_OPENED_APP = "is_sms_opened_app"

        const val MKP_LANDING_DATA = "mkpLandingData"
        const val MKP_FAQ = "marketplaceFaq"
        const val MKP_PDP_BANNER = "marketplacePDPBanner"
        const val MKP_SELLER_SHIP_METHODS = "sellerShipMethods"

        const val ADOBE_TARGET_CAROUSEL = "adobeTargetCarousel"
        const val CROSS_SELLER_SEARCH_BANNER = "crossSellerSearchBanner"

        const val ADOBE_LAUNCH_ENABLED = "adobe_launch_enabled"
        const val IMPERVA_ENABLED = "imperva_enabled"
        const val LOCATION_PERMISSION = "location_permission"
        const val IN_STORE_EXIT_DURATION = "in_store_exit_duration"

        const val CROSS_SELLER_CAROUSEL = "crossSellerCarousel"

        private const val GEO_FENCE_NOTIFICATION_STORE = "geoFenceNotificationStore"

        const val ORDER_SUMMARY_API_DELAY = "orderSummaryAPIDelay"
        const val LOCATION_ONBOARDING = "locationOnboarding"

        const val AEM_HALO_NAV_LIST = "aemHaloNavList"
        const val AEM_EXPLORE_SECTION_LIST = "aemExploreSectionList"
        private const val AEM_LAUNCHPAD_RESPONSE = "aemLaunchPadResponse"
        private const val AEM_LAUNCHPAD_CACHE_TIMESTAMP = "aemLaunchPadCacheTimestamp"
        private const val AEM_SHOP_BY_AISLE_RESPONSE = "aemShopByAisleResponse"
        private const val AEM_SHOP_BY_AISLE_CACHE_TIMESTAMP = "aemShopByCacheTimestamp"
        private const val AEM_TRENDING_SEARCH_RESPONSE = "aemTrendingSearchResponse"
        private const val AEM_TRENDING_SEARCH_CACHE_TIMESTAMP = "aemTrendingSearchCacheTimestamp"
        const val AWARENESS_CAMPAIGN_DATA = "awarenessCampaignData"
        const val MFA_EMAIL_TRIGGER = "mfaEmailTrigger"
        const val ISM_ONBOARDING = "storeModeOnboarding"
        const val ISM_ONBOARDING_V2 = "ismOnboarding"
        const val ISM_PUSH_MARKETING_IN_DAYS = "ismPushMarketingInDays"
        private const val WELCOME_OFFER_AEM_DATA = "welcomeOfferData"
        private const val WELCOME_OFFER_REFERRAL_AEM_DATA = "welcomeOfferReferralData"
        const val SOFT_UPGRADE_FREQ_IN_SECONDS = "softUpgradeFreqInSeconds"
        /**
         * Seconds in 7 days: 7 × 24 × 3600 = 604800.
         */
        private const val DEFAULT_SOFT_UPGRADE_FREQ_IN_SECONDS = 604800L
        private const val PROGRAM_CODES_FROM_GAMES = "programCodesFromGames"
        const val ADD_TO_ORDER_PRODUCTS = "addToOrderProducts"
        private const val WINE_LOGO_URL = "wineLogoUrl"
        /**
         * The backslashes escape '$' so Kotlin keeps "$program-logo-app$" literally instead of
         * reading it as a string template.
         */
        private const val DEFAULT_WINE_LOGO_URL = "https://images.media.example/is/image/Stage/wineshop-logo?\$program-logo-app\$&defaultImage=Not_Available"
        const val BACKGROUND_LOCATION_LEARN_MORE = "backgroundLocationLearnMore"
        const val BACKGROUND_LOCATION_ONBOARDING = "backgroundLocationOnboarding"
        const val BACKGROUND_LOCATION_SKIP_MODAL = "backgroundLocationSkipModal"
        private const val LOCATION_POLLING_DURATION_KEY = "locationPollingDuration"
        /**
         * In minutes, so 20 means twenty minutes.
         */
        const val DEFAULT_POLLING_DURATION_IN_MINUTES = 20
        const val DEFAULT_WALK_TO_LOCK_THRESHOLD = 1.0f
        private const val WALK_TO_LOCK_THRESHOLD_KEY = "walkToLockThreshold"
        private const val EMPTY_CART_INFO = "emptyCartInfo"
        private const val LIST_DEALS_INFO = "listDealsInfo"
        private const val MTO_LEGAL_CONTENT = "mtoLegalContent"
        const val MADE_TO_ORDER_INFO = "madeToOrderInfo"
        const val NEXT_SNS_RECURRING_ORDER_TEXT = "nextSnSRecurringOrderDateText"

        const val SNAP_V2_USERS = "snap_v2_users"
        private const val LBC_ELIGIBLE_PRODUCTS = "lbcEligibleProducts"
        const val SCHEDULE_AND_SAVE_INFO = "scheduleAndSaveInfo"
        const val SHOW_ITEMS_YOU_BUY = "showItemsYouBuy"

        const val STORE_MAP_STICKY_BOTTOM_SHEET = "storeMapStickyBottomSheet"
        /**
         * The stored key is "ctaText", not the constant's name. Search by this value when tracing
         * persisted data.
         */
        const val SUBSCRIBE_AND_ADD_TO_CART = "ctaText"
        /**
         * Minutes. With the end default of 30 below, the start value (90) is the larger of the
         * pair.
         */
        const val DEFAULT_MTO_DELI_NOTIFICATION_START_TIME_MINUTES = 90
        private const val MTO_DELI_NOTIFICATION_START_TIME = "mtoDeliNotificationStartTime"
        const val DEFAULT_MTO_DELI_NOTIFICATION_END_TIME_MINUTES = 30
        private const val MTO_DELI_NOTIFICATION_END_TIME = "mtoDeliNotificationEndTime"
        const val FEATURED_BROWSE_LIST = "featuredBrowseList"
        const val IS_WINE_SHOP_ENABLED = "wineShopEnabled"
        const val MTO_ONBOARDING_UI_CONTENT = "mtoOnboardingUiContent"
        const val MTO_DEPARTMENT_ID = "mto_department_id"
        const val CUSTOM_CAKE = "customCake"
        const val POPULAR_PICKS_INFO = "popularPicksInfo"
        const val EPISODIC_GAMES_LIST = "episodicGamesList"
        const val PRIORITY_BANNER_CLOSED = "priorityBannerClosed"
        const val WELLNESS_TAG_INFO = "wellnessTagInfo"
        const val MINIMUM_DISPLAY_DAYS = "minDisplayDays"
        const val REWARDS_IN_APP_MESSAGING_VALID_DAYS = "rewardsInAppMessageValidDays"
        private const val HOME_TAB_ZONE_DATA_TIMEOUT_DURATION = "homeTabZoneDataTimeoutDuration"
        private const val FLASH_MAX_PREP_TIME = "flashMaxPrepTime"
        const val FRESH_NESS_GUARANTEE= "freshnessGuarantee"
        const val SSE_CLIENT_CALL_RETRY_COUNT ="sseClientCallRetryCount"
        const val MINIMUM_LIST_ITEM_COUNT = "minListItemCount"
        const val HALO_NEW_LABEL_KEY = "haloNewLabelKey"
        private const val LBD_STORE_MAPPING_DATA = "lbdStoreMapping"
        private const val MAGIC_MOMENTS_INFO = "magicMoment"
        const val DOOR_DASH_STORES = "doorDashStores"
        private const val MAX_NUMBER_OF_LISTS = "maxNumberOfLists"
        private const val DEFAULT_NUMBER_OF_LISTS = 5
        const val FIRST_TIME_LIST_SUGGESTIONS_SHOWN_DATE = "firstTimeListSuggestionShownDate"
        const val DWELL_BANNERS_DATA = "dwellBannersData"
        private const val LOCATION_BASED_DEALS_DATA = "locationBasedDealsData"
        const val DISMISSIBLE_PRIORITY_BANNER = "dismissiblePriorityBanner"
        const val DEALS_GROUP_PROMOTION = "dealsGroupPromotion"
        const val BUY_IT_AGAIN = "buyItAgain"
        /**
         * This key and the ones below it are short generic words such as "title" and "details".
         * Each must stay distinct from every other key in this file, since all share one store.
         */
        const val SNS_FREQUENCY_SUBTEXT = "subtext"
        const val SNS_FREQUENCY_TITLE = "title"
        private const val SNS_FREQUENCY_LEARN_MORE_DETAILS = "details"
        private const val SNS_FREQUENCY_WITHOUT_DETAILS = "detailsV2-NoDiscount"
        private const val SNS_FREQUENCY_WITH_DETAILS = "detailsV2-WithDiscount"
        private const val SNS_FREQUENCY_LEARN_MORE_DETAIL_DESCRIPTION = "detailDescription"
        private const val SNS_FREQUENCY_DETAILS_WITHOUT_DISCOUNT = "detailDescriptionV2-NoDiscount"
        private const val SNS_FREQUENCY_DETAILS_WITH_DISCOUNT = "detailDescriptionV2-WithDiscount"
        private const val SNS_FREQUENCY_LEARN_MORE_HEADER_TITLE = "headerTitle"
        private const val SNS_FREQUENCY_HEADER_TITLE_WITHOUT_DISCOUNT = "headerTitleV2-NoDiscount"
        private const val SNS_FREQUENCY_HEADER_TITLE_WITH_DISCOUNT = "headerTitleV2-WithDiscount"
        private const val SNS_FREQUENCY_LEARN_MORE_FAQ_URL = "faqTermsUrl"
        private const val SNS_FREQUENCY_LEARN_MORE_FAQ_TERMS_URL_V2 = "faqTermsUrlV2"
        private const val SNS_FREQUENCY_IN_CART_TERMS_URL_V2 = "faqTermsInCartV2"
        private const val SNS_FREQUENCY_LEARN_MORE_FAQ_DESCRIPTION = "faqTermsDescription"
        private const val SNS_FREQUENCY_LEARN_MORE_IMAGE_URL = "imageUrlV2"
        private const val DEFAULT_SNS_IMG_URL = "https://www-qa2.shop.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        private const val ISM_WELCOME_UI_DATA = "ismWelcomeUiData"
        const val ISM_DEFAULT_HERO_CAROUSEL_CONTENT = "ismDefaultHeroCarouselContent"
        const val ISM_FRESHPASS_USER_REWARDS_SUBTITLE = "ismFreshpassUserRewardsSubtitle"
        const val SCHEDULE_AND_SAVE_PRODUCT_CARD_INFO = "scheduleAndSaveProductCardInfo"
        const val SCHEDULE_AND_SAVE_RECURRING_ORDER_TITLE = "snsRecurringOrderSheetTitle"
        const val SCHEDULE_AND_SAVE_RECURRING_ORDER_SUBTITLE = "snsRecurringOrderSheetSubTitle"
        const val SCHEDULE_AND_SAVE_RECURRING_ORDER_FULFILLMENT_TEXT = "snsRecurringOrderSheetFulfillmentText"
        const val SCHEDULE_AND_SAVE_RECURRING_ORDER_SAVING_TEXT = "snsRecurringOrderSheetSavingText"
        const val SCHEDULE_AND_SAVE_RECURRING_ORDER_CTA_TEXT = "snsRecurringOrderSheetCtaText"
        const val SNS_SUBSCRIPTION_CONFIRMED_ARRIVE_TEXT = "snsSubscriptionConfirmedArriveText"
        const val SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT = "snsSubscriptionConfirmedMsiCTALinkText"
        const val SNS_SUBSCRIPTION_CONFIRMED_TITLE = "snsSubscriptionConfirmedTitle"
        const val SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE = "snsSubscriptionConfirmedSubTitle"
        const val SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT = "snsSubscriptionConfirmedFrequencyText"
        const val SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT = "snsSubscriptionConfirmedFrequencyUnit"
        const val SNS_SUBSCRIPTION_CONFIRMED_FULFILLMENT_TEXT = "snsSubscriptionConfirmedFulfillmentText"
        const val SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT = "snsSubscriptionConfirmedCtaText"
        const val SNS_SUBSCRIPTION_CONFIRMED_READY_TEXT = "snsSubscriptionConfirmedReadyText"
        const val SSNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT = "snsSubscriptionConfirmedHaveChangeText"
        const val SCHEDULE_AND_SAVE_PDP_INFO = "scheduleAndSavePDPInfo"
        const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT = "scheduleAndSavePDPDescriptionCTAText"
        const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_INFO = "scheduleAndSavePDPDescriptionDetailInfo"
        const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2_INFO = "scheduleAndSavePDPDescriptionDetailV2Info"

        const val FREQUENCY_TEXT = "frequencyText"
        const val GREETING_MESSAGE = "greetingMessage"
        const val BASE_VARIANT_DATA = "baseVariantData"

        private const val ISM_SERVICE_HUB_V2_DATA = "ismServiceHubDataV2"
        /**
         * Days, so 14 means two weeks between showings.
         */
        const val DEFAULT_WAYFINDER_DIRECTION_CTA_TOOLTIP_FREQUENCY_IN_DAYS = 14
        const val WAYFINDER_DIRECTION_CTA_TOOLTIP_FREQUENCY_IN_DAYS = "wayfinderDirectionCtaTooltipFrequencyInDays"

        private const val STORE_MAP_POSITIONING_NOTIFICATION_CONTENT = "storeMapPositioningNotificationContent"
        private const val STORE_MAP_CALIBRATION_DATA = "storeMapCalibrationData"
        private const val STORE_MAP_ERROR_DATA = "storeMapErrorData"
        const val IS_MARKETPLACE_ENABLED = "mkpEnabled"
        const val PET_INFO_DATA = "petInfoData"
        const val PRODUCT_DETAILS = "productDetails"
        const val REFERRAL_PROGRAM = "referralProgram"
        private const val ISM_WIFI_BOTTOM_SHEET = "ismWifiBottomSheetData"
        const val WINE_DATA = "wineData"
        private const val PROMO_OFFER = "PROMO_OFFER"

        fun getInstance(): AEMSupportPreferences {
            return aemSupportPreferences
        }
    }

    /**
     * Returns 0 when the key has never been written. SharedPreferences throws ClassCastException
     * if the key holds a non-Int value.
     */
    fun getInStoreExitDuration(): Int {
        return settings.getInt(IN_STORE_EXIT_DURATION, 0)
    }

    fun setInStoreExitDuration(inStoreExitDuration: Int) {
        // apply() updates the in-memory map at once and writes to disk asynchronously, so a getter
        // called right after sees the new value even before the write finishes.
        val editor = settings!!.edit()
        editor?.putInt(IN_STORE_EXIT_DURATION, inStoreExitDuration)
        editor?.apply()
    }

    /**
     * A Gson parse fails if the stored text is not a JSON array of strings. An absent key yields
     * "[]", which parses to an empty list.
     */
    fun getAskAssociate(): ArrayList<String> {
        val gson = Gson()
        // Stored as a JSON array of strings
        return gson.fromJson(
            settings.getString(ASK_ASSOCIATE, "[]"),
            object : TypeToken<ArrayList<String>>() {}.type
        )
    }

    /**
     * Stored in the JSON form that getAskAssociate parses, so both must keep using Gson on the
     * same key. An empty list is saved as "[]".
     */
    fun setAskAssociate(askAssociate: ArrayList<String>) {
        val editor = settings!!.edit()
        editor?.putString(ASK_ASSOCIATE, Gson().toJson(askAssociate))
        editor?.apply()
    }


    /**
     * Absent key reads as false, so edit order is off until a value is stored.
     */
    fun isEditOrderEnabled(): Boolean {
        return settings!!.getBoolean(ENABLE_EDIT_ORDER, false)
    }

    fun setEditOrderEnabled(enabled: Boolean) {
        val editor = settings!!.edit()
        editor?.putBoolean(ENABLE_EDIT_ORDER, enabled)
        editor?.apply()
    }

    /**
     * Falls back to 99 when unset. The key must only ever be written with putInt, or getInt throws
     * ClassCastException.
     */
    fun getMaxQuantity(): Int {
        return settings!!.getInt(MAX_QUANTITY, DEFAULT_MAX_QUANTITY)
    }

    fun setMaxQuantity(quantity: Int) {
        val editor = settings!!.edit()
        editor?.putInt(MAX_QUANTITY, quantity)
        editor?.apply()
    }

    /**
     * Falls back to 100.0f when unset. The key must be written with putFloat, never putInt or
     * putString, to stay readable here.
     */
    fun getMaxWeight(): Float {
        return settings!!.getFloat(MAX_WEIGHT, DEFAULT_MAX_WEIGHT)

    }

    fun setMaxWeight(weight: Float) {
        val editor = settings!!.edit()
        editor?.putFloat(MAX_WEIGHT, weight)
        editor?.apply()
    }

    /**
     * Falls back to 7 when unset.
     */
    fun getMaxSlotDays(): Int {
        return settings.getInt(MAX_SLOT_DAYS, DEFAULT_MAX_SLOT_DAYS)
    }

    fun setMaxSlotDays(max: Int) {
        val editor = settings!!.edit()
        editor?.putInt(MAX_SLOT_DAYS, max)
        editor?.apply()
    }

    /**
     * orEmpty() turns a null result into "", so callers always get a non-null String. An unset key
     * also yields "".
     */
    fun getAemSupportResponse(): String {
        return settings.getString(AEM_SUPPORT_RESPONSE, "").orEmpty()
    }

    /**
     * Overwrites any earlier response under the same key. Nothing here checks the text, so an
     * empty string is stored as is.
     */
    fun setAemSupportResponse(exists: String) {
        val editor = settings!!.edit()
        editor?.putString(AEM_SUPPORT_RESPONSE, exists)
        editor?.apply()
    }

}
