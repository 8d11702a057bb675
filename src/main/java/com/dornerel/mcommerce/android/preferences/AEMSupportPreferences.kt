/*
 * Caches configuration and content for the app (flags, limits, texts and JSON-shaped objects) in
 * one private SharedPreferences file and reads it back with fallbacks. The companion hands out a
 * single instance. getInstance(context) must run once before any accessor, because only it sets
 * the shared settings handle that every getter and setter reads. Scalars go straight into typed
 * preference entries. Objects and lists are turned into JSON by Gson on write and parsed again,
 * with a TypeToken or a class, on every read. Writes use apply, so the in-memory store changes at
 * once and the disk copy follows later. The file name carries the app version, so values stored
 * under another version are not read.
 */
package com.dornerel.mcommerce.android.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.ism.configuration.StoreModeOnboarding
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.model.DealsGroupPromotion
import com.dornerel.mcommerce.android.model.DwellBanner
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.util.Features
import com.gg.uma.feature.ism.configuration.AwarenessCampaignData
import com.gg.uma.feature.ism.configuration.BackgroundLocationLearnMore
import com.gg.uma.feature.ism.configuration.BackgroundLocationOnboarding
import com.gg.uma.feature.ism.configuration.BackgroundLocationSkipModal
import com.gg.uma.feature.ism.configuration.IsmDefaultHeroCarouselContent
import com.gg.uma.feature.ism.configuration.IsmOnboardingData
import com.gg.uma.feature.ism.configuration.LocationOnboarding
import com.gg.uma.feature.ism.configuration.StoreMapStickyBottomSheet
import com.dornerel.mcommerce.android.model.GreetingMessage
import com.dornerel.mcommerce.android.model.MTOOnboardingContent
import com.dornerel.mcommerce.android.model.PopularPicksInfo
import com.dornerel.mcommerce.android.model.ProductDetails
import com.dornerel.mcommerce.android.model.Wine
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens
import com.gg.uma.feature.aemwebmobile.response.WelcomeOffer
import com.gg.uma.feature.marketplace.model.ShipMethodsResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.BaseVariantData
import com.dornerel.mcommerce.android.model.CrossSellerCarousel
import com.dornerel.mcommerce.android.model.CrossSellerSearchBanner
import com.dornerel.mcommerce.android.model.FreshnessGuaranteeData
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.MarketplaceFaqData
import com.dornerel.mcommerce.android.model.MarketplacePDPBannerData
import com.dornerel.mcommerce.android.util.Settings
import java.util.HashMap
import com.gg.uma.feature.ism.configuration.IsmWelcomeUiData
import com.gg.uma.feature.ism.configuration.LocationBasedDealsData
import com.gg.uma.feature.ism.configuration.StoreMapCalibrationData
import com.gg.uma.feature.ism.configuration.StoreMapErrorData
import com.gg.uma.feature.ism.model.ServiceHubItem
import com.dornerel.mcommerce.android.model.ListDealsInfo
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreDetailsData
import com.dornerel.mcommerce.android.model.SnsFrequencyWithDiscount
import com.dornerel.mcommerce.android.model.SnsFrequencyWithoutDiscount
import android.content.Context
import android.content.pm.PackageInfo
import android.preference.PreferenceManager
import android.os.Build
import com.gg.uma.feature.ism.configuration.IsmWifiBottomSheetData
import com.gg.uma.feature.ism.configuration.LbdStoreMapping
import com.gg.uma.feature.ism.configuration.StoreMapPositioningNotificationContent
import com.gg.uma.feature.locationbasedcommunication.data.LbcEligibleProduct
import com.gg.uma.feature.search.uimodel.LaunchPadResponse
import com.gg.uma.feature.search.uimodel.TrendingSearchResponse
import com.dornerel.mcommerce.android.model.CustomCakeObj
import com.dornerel.mcommerce.android.model.EmptyCartData
import com.dornerel.mcommerce.android.model.MagicMoment
import com.dornerel.mcommerce.android.model.ReferralProgramObj
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * The constructor is private, so the only instance is the one built in the companion. All stored
 * state sits behind the companion's settings handle, not in instance fields, so every reference
 * returned by either getInstance sees the same values.
 */
class AEMSupportPreferences private constructor() {

    companion object {
        /**
         * This object is built eagerly when the class loads. Both getInstance overloads return it,
         * but only getInstance(context) opens the file it reads from.
         */
        private val aemSupportPreferences = AEMSupportPreferences()
        /**
         * This is the base name of the preferences file. It is a var because getInstance(context)
         * appends the version suffix once, inside the lock, before the file is opened. Changing it
         * after that point has no effect on the handle that is already open.
         */
        private var FILENAME = "AEM_SUPPORT_PREFERENCES"
        /**
         * This handle is assigned exactly once, by getInstance(context). Every accessor reads it
         * without an initialisation check, so using any accessor first throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var settings: SharedPreferences
        /**
         * These are the key names for the stored entries. Many accessors below spell their key as
         * a literal instead of using a constant. A constant and a literal with the same text
         * therefore address one and the same entry, and renaming only one side makes them point at
         * different entries.
         */
        const val IMG_HOST_URL = "image_host_url"
        /**
         * This is the fallback host for imageHostUrl. The getter repeats this exact text as a
         * literal rather than referring to the constant, so the two must be kept in step by hand.
         */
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
         * These are fallbacks returned while a key has never been written: getMaxQuantity gives
         * 99, getMaxWeight 100.0 and getMaxSlotDays 7. The grid limit of 45 and the made-to-order
         * limit of 5 appear again as literals inside their getters.
         */
        private const val DEFAULT_MAX_QUANTITY_P13N_GRID = 45
        private const val DEFAULT_MAX_QUANTITY = 99
        private const val DEFAULT_MAX_WEIGHT = 100.0f
        private const val DEFAULT_MAX_SLOT_DAYS = 7
        const val MAX_QUANTITY_MTO = "max_quantity_mto"
        private const val DEFAULT_MAX_QUANTITY_MTO = 5
        const val MAX_WEIGHT = "max_weight"
        const val MAX_SLOT_DAYS = "max_slot_days"
        /**
         * This key holds a raw response text, stored whole as a string. It is not parsed by this
         * class.
         */
        const val AEM_SUPPORT_RESPONSE = "aem_support_response"
        const val DUG_SMS_INVITE_CODE = "dug_sms_invite_code"
        const val DUG_STORE_PHONE_NUMBER = "dug_store_phone_number"
        const val DUG_ARRIVAL_PREFERENCES = "dug_arrival_preferences"
        const val IS_SMS_OPENED_APP = "is_sms_opened_app"

        /**
         * These are the marketplace keys. The accessors use the private TAG_ copies further down,
         * which carry the same texts, so both names reach the same entries.
         */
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

        /**
         * This key is read and written by geoFenceNotificationEnabledStore, which spells the same
         * text as a literal.
         */
        private const val GEO_FENCE_NOTIFICATION_STORE = "geoFenceNotificationStore"

        const val ORDER_SUMMARY_API_DELAY = "orderSummaryAPIDelay"
        const val LOCATION_ONBOARDING = "locationOnboarding"

        const val AEM_HALO_NAV_LIST = "aemHaloNavList"
        const val AEM_EXPLORE_SECTION_LIST = "aemExploreSectionList"
        /**
         * Each cached search-related response has a paired timestamp key. The shop-by-aisle
         * timestamp key text omits the word aisle; its accessor uses that same shortened text, so
         * the pair still matches.
         */
        private const val AEM_LAUNCHPAD_RESPONSE = "aemLaunchPadResponse"
        private const val AEM_LAUNCHPAD_CACHE_TIMESTAMP = "aemLaunchPadCacheTimestamp"
        private const val AEM_SHOP_BY_AISLE_RESPONSE = "aemShopByAisleResponse"
        private const val AEM_SHOP_BY_AISLE_CACHE_TIMESTAMP = "aemShopByCacheTimestamp"
        private const val AEM_TRENDING_SEARCH_RESPONSE = "aemTrendingSearchResponse"
        private const val AEM_TRENDING_SEARCH_CACHE_TIMESTAMP = "aemTrendingSearchCacheTimestamp"
        const val AWARENESS_CAMPAIGN_DATA = "awarenessCampaignData"
        const val MFA_EMAIL_TRIGGER = "mfaEmailTrigger"
        /**
         * These texts equal keyStoreModeOnboardingAemManagedObject and
         * keyIsmOnboardingV2AemManagedObject below. Writing through either name replaces the one
         * stored onboarding object.
         */
        const val ISM_ONBOARDING = "storeModeOnboarding"
        const val ISM_ONBOARDING_V2 = "ismOnboarding"
        const val ISM_PUSH_MARKETING_IN_DAYS = "ismPushMarketingInDays"
        private const val WELCOME_OFFER_AEM_DATA = "welcomeOfferData"
        private const val WELCOME_OFFER_REFERRAL_AEM_DATA = "welcomeOfferReferralData"
        const val SOFT_UPGRADE_FREQ_IN_SECONDS = "softUpgradeFreqInSeconds"
        /**
         * This is the fallback of getSoftUpgradeFreqIntervalInSeconds, a count of seconds stored
         * with putLong. The getter repeats 604800 as a literal.
         */
        private const val DEFAULT_SOFT_UPGRADE_FREQ_IN_SECONDS = 604800L
        private const val PROGRAM_CODES_FROM_GAMES = "programCodesFromGames"
        const val ADD_TO_ORDER_PRODUCTS = "addToOrderProducts"
        private const val WINE_LOGO_URL = "wineLogoUrl"
        private const val DEFAULT_WINE_LOGO_URL = "https://images.media.example/is/image/Stage/wineshop-logo?\$program-logo-app\$&defaultImage=Not_Available"
        const val BACKGROUND_LOCATION_LEARN_MORE = "backgroundLocationLearnMore"
        const val BACKGROUND_LOCATION_ONBOARDING = "backgroundLocationOnboarding"
        const val BACKGROUND_LOCATION_SKIP_MODAL = "backgroundLocationSkipModal"
        private const val LOCATION_POLLING_DURATION_KEY = "locationPollingDuration"
        /**
         * getPollingDurationIntervalInMinutes returns this same 20 as a literal when nothing is
         * stored.
         */
        const val DEFAULT_POLLING_DURATION_IN_MINUTES = 20
        /**
         * walkToLockThreshold falls back to the literal 1F, which has the same value as this
         * constant.
         */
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
         * The stored key text is "ctaText", which is what getSubscribeAndAddToCart and
         * setSubscribeAndAddToCart read and write. The constant's name and its text do not match.
         */
        const val SUBSCRIBE_AND_ADD_TO_CART = "ctaText"
        /**
         * These equal the literal fallbacks 90 and 30 that the two notification-window getters
         * return before any window is stored.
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
        /**
         * maxNumberOfLists returns 5 as a literal when unset, matching this constant.
         */
        private const val DEFAULT_NUMBER_OF_LISTS = 5
        const val FIRST_TIME_LIST_SUGGESTIONS_SHOWN_DATE = "firstTimeListSuggestionShownDate"
        const val DWELL_BANNERS_DATA = "dwellBannersData"
        private const val LOCATION_BASED_DEALS_DATA = "locationBasedDealsData"
        const val DISMISSIBLE_PRIORITY_BANNER = "dismissiblePriorityBanner"
        const val DEALS_GROUP_PROMOTION = "dealsGroupPromotion"
        const val BUY_IT_AGAIN = "buyItAgain"
        /**
         * The schedule-and-save frequency keys are short common words such as "title", "subtext",
         * "details" and "headerTitle". They share one file with every other entry, so any new key
         * spelled the same way would overwrite them.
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
         * The getter of wayfinderDirectionCtaTooltipFrequencyInDays repeats this 14 as its literal
         * fallback.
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
        /**
         * The text equals the literal key used by promoOfferData and setPromoOfferData.
         */
        private const val PROMO_OFFER = "PROMO_OFFER"

        /**
         * Returns the singleton without opening any file. It is usable only after
         * getInstance(context) has run once in the process; otherwise the first accessor call
         * throws.
         */
        fun getInstance(): AEMSupportPreferences {
            return aemSupportPreferences
        }

        /**
         * Some accessors reference the private keys from here on. Several of them repeat the text
         * of public constants declared above.
         */
        private const val keyStoreModeOnboardingAemManagedObject = "storeModeOnboarding"

        private const val keyIsmOnboardingV2AemManagedObject = "ismOnboarding"

        private const val keyIsmDefaultHeroCarouselContentAemDataObject = "ismDefaultHeroCarouselContent"

        private const val keyLocationOnboardingAemManagedObject = "locationOnboarding"

        private const val keyAwarenessCampaignDataManagedObject = "awarenessCampaignData"

        private const val keyGreetingMessage = "greetingMessage"

        /**
         * This has the same text as HALO_NEW_LABEL_KEY, which is the constant haloNewLabelMap
         * actually uses.
         */
        const val TAG_HALO_NEW_LABEL_KEY = "haloNewLabelKey"

        const val TAG_ISM_PUSH_MARKETING_IN_DAYS = "ismPushMarketingInDays"

        /**
         * getMaxQuantityMTO and setMaxQuantityMTO use this key; the madeToOrderInfo setter also
         * writes to it indirectly.
         */
        const val TAG_MTO_ITEMS_MAX_LIMIT = "max_quantity_mto"

        private const val TAG_MTO_DEPARTMENT_ID = "mto_department_id"

        const val TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES = "mtoDeliNotificationStartTime"

        const val TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES = "mtoDeliNotificationEndTime"

        const val TAG_MADE_TO_ORDER_INFO = "madeToOrderInfo"

        /**
         * These four keys back snsFrequencyTitle, snsFrequencySubText and the two V2 URL getters.
         * They have the same texts as the public SNS_FREQUENCY_ constants.
         */
        private const val TAG_SNSFREQUENCY_TITLE = "title"

        private const val TAG_SNSFREQUENCY_SUBTEXT = "subtext"

        private const val TAG_SNSFREQUENCY_IMAGEURL = "imageUrlV2"

        private const val TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2 = "faqTermsUrlV2"

        private const val TAG_SNSFREQUENCY_TERMS_CART_V2 = "faqTermsInCartV2"

        /**
         * This has the same text as FRESH_NESS_GUARANTEE, so freshnessGuarantee reads and writes
         * the entry that the public constant names.
         */
        private const val FRESHNESS_GURANTEE = "freshnessGuarantee"

        private const val TAG_BASE_VARIANT_DATA = "baseVariantData"

        private const val TAG_CROSS_SELLER_CAROUSEL = "crossSellerCarousel"

        private const val TAG_CROSS_SELLER_SEARCH_BANNER = "crossSellerSearchBanner"

        private const val TAG_MKP_LANDING_DATA = "mkpLandingData"

        private const val TAG_MKP_PDP_BANNER = "marketplacePDPBanner"

        private const val TAG_SELLER_SHIP_METHODS = "sellerShipMethods"

        private const val TAG_MKP_FAQ = "marketplaceFaq"

        @JvmStatic
        fun getInstance(context: Context): AEMSupportPreferences {
            // This is double-checked initialisation. The outer check skips the lock once settings
            // exists. The inner check stops a thread that was waiting on the lock from appending
            // the suffix a second time, which would make FILENAME carry the suffix twice and open
            // another file.
            if (!::settings.isInitialized) {
                synchronized(AEMSupportPreferences::class.java) {
                    if (!::settings.isInitialized) {
                        try {
                            // If packageManager is null, a fresh PackageInfo is used instead. Its
                            // versionName is null and its codes are 0, so the suffix becomes
                            // "_null_0".
                            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0) ?: PackageInfo()
                            // On API 28 and later, longVersionCode is read and narrowed to Int.
                            // Older releases read the versionCode field instead.
                            val versionCode = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toInt() else packageInfo.versionCode
                            // versionName may be null; the string template then prints it as the
                            // text null rather than failing.
                            val versionName = packageInfo.versionName
                            // Preferences file is scoped to the app version
                            FILENAME += "_${versionName}_${versionCode}"
                        } catch (e: Exception) {
                            // A failed lookup, such as PackageManager.NameNotFoundException, is
                            // only logged. The file is then opened under the unsuffixed base name,
                            // which does not change from version to version.
                            LogAdapter.debug(AEMSupportPreferences::class.simpleName ?: "AEMSupportPreferences", e.message)
                        }

                        // This assignment is what makes isInitialized true. It must stay the last
                        // step inside the lock, after FILENAME is final, or a second caller could
                        // skip the lock and use a half-set state.
                        settings = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

                    }
                }
            }
            // Later calls ignore their context. Only the first call that initialises the handle
            // decides which file is used.
            return aemSupportPreferences
        }

        private const val SNS_RECURRING_ORDER_SHEET_CTA = "snsRecurringOrderSheetCtaText"

        private const val SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT = "snsSubscriptionConfirmedFulfillmentText"

        private const val SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT = "snsSubscriptionConfirmedArriveText"

        private const val SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT =
            "snsSubscriptionConfirmedReadyText"

        private const val SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT = "snsSubscriptionConfirmedHaveChangeText"

        private const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL = "scheduleAndSavePDPDescriptionDetailInfo"

        private const val SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2 = "scheduleAndSavePDPDescriptionDetailV2Info"

        private const val WINE_DATA_KEY = "wineData"
    }

    var inStoreExitDuration: Int
        get() {
            // Returns 0 when nothing is stored. The unit of the value is not fixed by this class.
            return settings.getInt(IN_STORE_EXIT_DURATION, 0)
        }
        set(inStoreExitDuration) {
            // Each setter in this class opens a new editor and ends with apply. The in-memory
            // value changes immediately, and the disk write happens asynchronously.
            val editor = settings!!.edit()
            editor?.putInt(IN_STORE_EXIT_DURATION, inStoreExitDuration)
            editor?.apply()
        }

    /**
     * The value is stored as a JSON array of strings. Each read parses a new list, so changing the
     * returned list does not change storage until it is assigned back through the setter.
     */
    var askAssociate: ArrayList<String>
        get() {
            // When the key is absent, the fallback "[]" parses to an empty list rather than null.
            val gson = Gson()
            // Stored as a JSON array of strings
            return gson.fromJson(
                settings.getString(ASK_ASSOCIATE, "[]"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        set(askAssociate) {
            val editor = settings!!.edit()
            editor?.putString(ASK_ASSOCIATE, Gson().toJson(askAssociate))
            editor?.apply()
        }

    fun isEditOrderEnabled(): Boolean {
        // This stays false until a stored value says otherwise.
        return settings!!.getBoolean(ENABLE_EDIT_ORDER, false)
    }

    fun setEditOrderEnabled(enabled: Boolean) {
        val editor = settings!!.edit()
        editor?.putBoolean(ENABLE_EDIT_ORDER, enabled)
        editor?.apply()
    }

    fun getMaxQuantity(): Int {
        // The stored value is returned without any clamping. 99 applies only while the key is
        // absent.
        return settings!!.getInt(MAX_QUANTITY, DEFAULT_MAX_QUANTITY)
    }

    fun setMaxQuantity(quantity: Int) {
        // There is no range check: zero or a negative number is stored and later returned as is.
        val editor = settings!!.edit()
        editor?.putInt(MAX_QUANTITY, quantity)
        editor?.apply()
    }

    fun getMaxWeight(): Float {
        // The fallback is 100.0f. The value is a Float entry, so it must always be written with
        // putFloat; reading a key stored as another type throws ClassCastException.
        return settings!!.getFloat(MAX_WEIGHT, DEFAULT_MAX_WEIGHT)

    }

    fun setMaxWeight(weight: Float) {
        val editor = settings!!.edit()
        editor?.putFloat(MAX_WEIGHT, weight)
        editor?.apply()
    }

    fun getMaxSlotDays(): Int {
        // The fallback is 7 when nothing is stored.
        return settings.getInt(MAX_SLOT_DAYS, DEFAULT_MAX_SLOT_DAYS)
    }

    fun setMaxSlotDays(max: Int) {
        val editor = settings!!.edit()
        editor?.putInt(MAX_SLOT_DAYS, max)
        editor?.apply()
    }

    fun getAemSupportResponse(): String {
        // orEmpty turns a null from getString into "", so callers always get a non-null text.
        return settings.getString(AEM_SUPPORT_RESPONSE, "").orEmpty()
    }

    /**
     * The parameter named exists carries the response text that is stored.
     */
    fun setAemSupportResponse(exists: String) {
        val editor = settings!!.edit()
        editor?.putString(AEM_SUPPORT_RESPONSE, exists)
        editor?.apply()
    }

        // To check if the permission to enable location
    var isFirstTimeLocationEnablePermission: Boolean
        get() = settings.getBoolean("location_permission", true)
        set(newValue) {
            // The key literal equals LOCATION_PERMISSION. The getter returns true until the first
            // write.
            val editor = settings?.edit()
            editor?.putBoolean("location_permission", newValue)
            editor?.apply()
        }

    var dugStorePhoneNumber: String
        // extract the dugStorePhoneNumber
        get() = settings.getString("dug_store_phone_number", "") ?: ""
        set(newValue) {
            // The key literal equals DUG_STORE_PHONE_NUMBER. The getter's elvis gives "" when
            // nothing is stored.
            val editor = settings?.edit()
            editor?.putString("dug_store_phone_number", newValue)
            editor?.apply()
        }

    var isDugArrivalSMSOpenedApp: Boolean
        // extract the isSMSOpenedApp
        get() = settings.getBoolean("is_sms_opened_app", false)
        set(newValue) {
            // The key literal equals IS_SMS_OPENED_APP. The getter returns false until something
            // sets it.
            val editor = settings?.edit()
            editor?.putBoolean("is_sms_opened_app", newValue)
            editor?.apply()
        }

    var dugSMSInviteCode: String
        // extract the dugSMSInviteCode
        get() = settings.getString("dug_sms_invite_code", "") ?: ""
        set(newValue) {
            // The key literal equals DUG_SMS_INVITE_CODE. The getter returns "" while nothing is
            // stored.
            val editor = settings?.edit()
            editor?.putString("dug_sms_invite_code", newValue)
            editor?.apply()
        }

    //AEM
    var isSHowChat: Boolean
        get() = settings.getBoolean("enable_chat", false)
        set(newValue) {
            // The key literal equals ENABLE_CHAT, and the getter defaults to false.
            val editor = settings?.edit()
            editor?.putBoolean("enable_chat", newValue)
            editor?.apply()
        }

    var chatUrl: String?
        get() = settings.getString("chat_url", "") ?: ""
        set(newValue) {
            // The property is typed nullable, but the getter never returns null. Editor.putString
            // with null removes the entry, so after setting null the getter returns "" again.
            val editor = settings?.edit()
            editor?.putString("chat_url", newValue)
            editor?.apply()
        }

    var imageHostUrl: String?
        get() = settings.getString("image_host_url", "https://s7d2.scene7.com/is/image/ABS") ?: "https://s7d2.scene7.com/is/image/ABS"
        set(newValue) {
            // Setting null removes the entry, so the next read falls back to the default host
            // literal, which is the same text as DEFAULT_IMG_HOST_URL.
            val editor = settings?.edit()
            editor?.putString("image_host_url", newValue)
            editor?.apply()
        }

    var offerImageHost: String?
        get() = settings.getString("offer_image_host", "") ?: ""
        set(newValue) {
            // Returns "" until a value is stored. Storing null removes the entry.
            val editor = settings?.edit()
            editor?.putString("offer_image_host", newValue)
            editor?.apply()
        }

    var offerImagePath: String?
        get() = settings.getString("offer_image_path", "") ?: ""
        set(newValue) {
            // Returns "" until a value is stored. Storing null removes the entry.
            val editor = settings?.edit()
            editor?.putString("offer_image_path", newValue)
            editor?.apply()
        }

    var impervaEnabled: Boolean
        get() = settings.getBoolean("imperva_enabled", Features.IMPERVA_SDK)
        set(newValue) {
            // Until a value is stored, the getter returns the build-time Features.IMPERVA_SDK
            // flag. Once a value is stored, that value wins.
            val editor = settings?.edit()
            editor?.putBoolean("imperva_enabled", newValue)
            editor?.apply()
        }

    var dugArrivalPreferences: String
        get() = settings.getString("dug_arrival_preferences", "") ?: ""
        set(newValue) {
            // The value is stored as an opaque string under the literal that equals
            // DUG_ARRIVAL_PREFERENCES.
            val editor = settings?.edit()
            editor?.putString("dug_arrival_preferences", newValue)
            editor?.apply()
        }

    var snapV2UsersList: ArrayList<String>
        //store list of SNAP v2 users
        get() {
            val gsonUtil = Gson()
            // This is parsed from a JSON string array, with "[]" when absent. Each read builds a
            // new list.
            return gsonUtil.fromJson(settings?.getString("snap_v2_users", "[]"), object : TypeToken<ArrayList<String>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("snap_v2_users", Gson().toJson(list))
            editor?.apply()
        }

    var buyItAgain: Boolean
        get() = settings.getBoolean("buyItAgain", true)
        set(buyItAgain) {
            // Defaults to true, unlike most flags here, which default to false.
            val editor = settings?.edit()
            editor?.putBoolean("buyItAgain", buyItAgain)
            editor?.apply()
        }

    var rewardsInAppMessageValidDays: Int
        get() = settings.getInt("rewardsInAppMessageValidDays", -1)
        set(value) {
            // Returns -1 until a value is stored, so a stored 0 stays distinguishable from unset.
            val editor = settings?.edit()
            editor?.putInt("rewardsInAppMessageValidDays", value)
            editor?.apply()
        }

    //  featured browse config
    var featuredBrowseList: ArrayList<AppConfigItem>
        // extract the featuredBrowseList
        get() {
            val gsonUtil = Gson()
            // This is a JSON array of AppConfigItem, read with a TypeToken so the element type
            // survives erasure. It is empty when the key is absent.
            return gsonUtil.fromJson(settings?.getString("featuredBrowseList", "[]"), object : TypeToken<ArrayList<AppConfigItem>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("featuredBrowseList", Gson().toJson(list))
            editor?.apply()
        }

    var dealsGroupPromotion : DealsGroupPromotion
        // extract the dealsGroupPromotion
        get() {
            val gsonUtil = Gson()
            // When absent, the "{}" fallback gives an object built from an empty JSON object
            // rather than null. None of its fields then come from stored data.
            return gsonUtil.fromJson(settings.getString("dealsGroupPromotion", "{}"), object : TypeToken<DealsGroupPromotion>() {}.type)
        }
        set(dealsGroupPromotion) {
            val editor = settings?.edit()
            editor?.putString("dealsGroupPromotion", Gson().toJson(dealsGroupPromotion))
            editor?.apply()
        }

    var aemHaloNavList : List<NavOptions>
        // extract the NavList
        get() {
            val gsonUtil = Gson()
            // This is a JSON array of NavOptions with a "[]" fallback. aemExploreSectionList below
            // has the same shape under its own key.
            return gsonUtil.fromJson(settings.getString("aemHaloNavList", "[]"), object : TypeToken<List<NavOptions>>() {}.type)
        }
        set(navList) {
            val editor = settings?.edit()
            editor?.putString("aemHaloNavList", Gson().toJson(navList))
            editor?.apply()
        }

    var aemExploreSectionList : List<NavOptions>
        // extract the NavList
        get() {
            val gsonUtil = Gson()
            // This is read the same way as aemHaloNavList, but from a separate key, so the two
            // lists never overwrite each other.
            return gsonUtil.fromJson(settings.getString("aemExploreSectionList", "[]"), object : TypeToken<List<NavOptions>>() {}.type)
        }
        set(navList) {
            val editor = settings?.edit()
            editor?.putString("aemExploreSectionList", Gson().toJson(navList))
            editor?.apply()
        }

    var isAemMarketplaceEnabled: Boolean
        get() = settings.getBoolean("mkpEnabled", false)
        set(value) {
            // The key literal equals IS_MARKETPLACE_ENABLED, and the getter defaults to false.
            val editor = settings?.edit()
            editor?.putBoolean("mkpEnabled", value)
            editor?.apply()
        }

    var isAemWineShopEnabled: Boolean
        get() = settings.getBoolean("wineShopEnabled", false)
        set(value) {
            // The key literal equals IS_WINE_SHOP_ENABLED, and the getter defaults to false.
            val editor = settings?.edit()
            editor?.putBoolean("wineShopEnabled", value)
            editor?.apply()
        }

    var petInfo: ArrayList<PetInfoData>
        //store petInfo data from aem config
        get() {
            val gsonUtil = Gson()
            // The key literal equals PET_INFO_DATA. When absent, the getter gives an empty list.
            return gsonUtil.fromJson(settings?.getString("petInfoData", "[]"), object : TypeToken<ArrayList<PetInfoData>>() {}.type)
        }
        set(list) {
            val editor = settings?.edit()
            editor?.putString("petInfoData", Gson().toJson(list))
            editor?.apply()
        }

    //Order summary Api Delay Time
    var orderSummaryAPIDelay: Int
        get() = settings.getInt("orderSummaryAPIDelay", 0)
        set(value) {
            // Returns 0 until a value is stored. The unit of the delay is not set by this class.
            val editor = settings?.edit()
            editor?.putInt("orderSummaryAPIDelay", value)
            editor?.apply()
        }

    // Dismissable Banner aem data
    var dismissiblePriorityBanner: AEMZoneUiModel?
        // extract the Dismissable Banner
        get() {
            val gsonUtil = Gson()
            // A "{}" fallback yields an empty model. Storing null writes the JSON text null, which
            // then reads back as null.
            return gsonUtil.fromJson(settings.getString("dismissiblePriorityBanner", "{}"), object : TypeToken<AEMZoneUiModel>() {}.type)
        }
        set(dismissiblePriorityBanner) {
            val editor = settings?.edit()
            editor?.putString("dismissiblePriorityBanner", Gson().toJson(dismissiblePriorityBanner))
            editor?.apply()
        }

    var priorityBannerClosed: Boolean
        get() = settings.getBoolean("priorityBannerClosed", false)
        set(navList) {
            // The setter parameter is named navList but holds the Boolean flag.
            val editor = settings?.edit()
            editor?.putBoolean("priorityBannerClosed", navList)
            editor?.apply()
        }

    var dwellBannersData: DwellBanner?
        // extract the dwell banners
        get() {
            val gsonUtil = Gson()
            // This key is read and written together with the constant DWELL_BANNERS_DATA's text.
            // The getter gives an empty DwellBanner while the key is unset.
            return gsonUtil.fromJson(settings.getString("dwellBannersData", "{}"), object : TypeToken<DwellBanner>() {}.type)
        }
        set(dwellBannersData) {
            val editor = settings?.edit()
            editor?.putString("dwellBannersData", Gson().toJson(dwellBannersData))
            editor?.apply()
        }

    /**
     * This getter is read-only. Its writer is setIsmOnBoardingAemData, whose key constant has the
     * same text as the literal used here.
     */
    val ismOnBoardingAemData: StoreModeOnboarding?
        get() {
            val gsonUtil = Gson()
            return gsonUtil.fromJson(settings.getString("storeModeOnboarding", "{}"), object : TypeToken<StoreModeOnboarding>() {}.type)
        }

    // AEM Managed objects Getters and Setters

    /**
     * Sets the AEM Managed store mode onboarding object.
     */
    fun setIsmOnBoardingAemData(exists: StoreModeOnboarding?) {
        // Passing null stores the JSON text null, so ismOnBoardingAemData then returns null
        // instead of an empty object.
        val editor = settings.edit()
        editor?.putString(keyStoreModeOnboardingAemManagedObject, Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed store mode onboarding object.
     */
    var ismOnBoardingAemDataV2: IsmOnboardingData?
        get() {
            val gson = Gson()
            // The key text equals ISM_ONBOARDING_V2. The "{}" fallback yields an empty
            // IsmOnboardingData until data is stored.
            return gson.fromJson(settings.getString(keyIsmOnboardingV2AemManagedObject, "{}"), object : TypeToken<IsmOnboardingData>() {}.type)
        }
        /**
         * Sets the AEM Managed store mode onboarding object.
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString(keyIsmOnboardingV2AemManagedObject, Gson().toJson(exists))
            editor?.apply()
        }

    var ismDefaultHeroCarouselContent: IsmDefaultHeroCarouselContent?
        get() {
            val gson = Gson()
            // The key text equals ISM_DEFAULT_HERO_CAROUSEL_CONTENT. Storing null writes null, and
            // reading then returns null.
            return gson.fromJson(settings.getString(keyIsmDefaultHeroCarouselContentAemDataObject, "{}"), object : TypeToken<IsmDefaultHeroCarouselContent>() {}.type)
        }
        set(exists) {
            val editor = settings.edit()
            editor?.putString(keyIsmDefaultHeroCarouselContentAemDataObject, Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * Gets AEM Managed Location onboarding object.
     */
    fun getLocationOnboardingAemData(): LocationOnboarding? {
        val gson = Gson()
        // The key text equals LOCATION_ONBOARDING. With nothing stored, the getter returns an
        // empty object, not null.
        return gson.fromJson(settings.getString(keyLocationOnboardingAemManagedObject, "{}"), object : TypeToken<LocationOnboarding>() {}.type)
    }

    /**
     * Sets the AEM Managed Location onboarding object.
     */
    fun setLocationOnboardingAemData(exists: LocationOnboarding?) {
        val editor = settings.edit()
        editor?.putString(keyLocationOnboardingAemManagedObject, Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed Background Location onboarding object.
     */
    fun getBackgroundLocationOnboardingAemData(): BackgroundLocationOnboarding? {
        val gson = Gson()
        // The key literal equals BACKGROUND_LOCATION_ONBOARDING. The "{}" fallback gives an empty
        // object.
        return gson.fromJson(settings.getString("backgroundLocationOnboarding", "{}"), object : TypeToken<BackgroundLocationOnboarding>() {}.type)
    }

    /**
     * Sets the AEM Managed Background Location onboarding object.
     */
    fun setBackgroundLocationOnboardingAemData(exists: BackgroundLocationOnboarding?) {
        val editor = settings.edit()
        editor?.putString("backgroundLocationOnboarding", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Gets AEM Managed Awareness Campaign Data object.
     */
    var awarenessCampaignDataAemData: List<AwarenessCampaignData>
        get() {
            val gson = Gson()
            // The elvis turns a null parse result, as from stored JSON null, into an empty list.
            // It is the only list getter here with that guard.
            return gson.fromJson<List<AwarenessCampaignData>>(settings.getString(keyAwarenessCampaignDataManagedObject, "[]"), object : TypeToken<List<AwarenessCampaignData>>() {}.type) ?: emptyList()
        }
        /**
         * Sets the AEM Managed Awareness Campaign Data object.
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString(keyAwarenessCampaignDataManagedObject, Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * Getter for Background Location Skip Modal AEM Data.
     */
    var backgroundLocationSkipModalAemData: BackgroundLocationSkipModal?
        get() {
            val gson = Gson()
            // The key literal equals BACKGROUND_LOCATION_SKIP_MODAL. The getter gives an empty
            // object until data is stored.
            return gson.fromJson(settings.getString("backgroundLocationSkipModal", "{}"), object : TypeToken<BackgroundLocationSkipModal>() {}.type)
        }
        /**
         * Setter for Background Location Skip Modal AEM Data.
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("backgroundLocationSkipModal", Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * Getter for Learn More AEM Data.
     */
    fun getBackgroundLocationLearnMoreAemData(): List<BackgroundLocationLearnMore> {
        val gson = Gson()
        // The key literal equals BACKGROUND_LOCATION_LEARN_MORE. The getter returns an empty list
        // when nothing is stored.
        return gson.fromJson(settings.getString("backgroundLocationLearnMore", "[]"), object : TypeToken<List<BackgroundLocationLearnMore>>() {}.type)
    }

    /**
     * Setter for Learn More AEM Data.
     */
    fun setBackgroundLocationLearnMoreAemData(exists: List<BackgroundLocationLearnMore>) {
        val editor = settings.edit()
        editor?.putString("backgroundLocationLearnMore", Gson().toJson(exists))
        editor?.apply()
    }

    /**
     * Getter for Store Map Sticky BottomSheet Data.
     */
    var storeMapStickyBottomSheetAemData: StoreMapStickyBottomSheet?
        get() {
            val gson = Gson()
            // The key literal equals STORE_MAP_STICKY_BOTTOM_SHEET. The "{}" fallback yields an
            // empty object.
            return gson.fromJson(settings.getString("storeMapStickyBottomSheet", "{}"), object : TypeToken<StoreMapStickyBottomSheet>() {}.type)
        }
        /**
         * Setter for Store Map Sticky BottomSheet Data.
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("storeMapStickyBottomSheet", Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * Gets AEM Managed Greeting Message.
     *
     * @return ArrayList<GreetingMessage> containing greeting messages
     */
    var greetingMessage: ArrayList<GreetingMessage>
        get() {
            val gson = Gson()
            // The key constant equals GREETING_MESSAGE. Each read parses a new ArrayList from
            // JSON.
            return gson.fromJson(settings.getString(keyGreetingMessage, "[]"), object : TypeToken<ArrayList<GreetingMessage>>() {}.type)
        }
        /**
         * Sets AEM Managed Greeting Message.
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString(keyGreetingMessage, Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * Used to get minimum list item count
     */
    var minListItemCount: Int
        get() {
            // The key literal equals MINIMUM_LIST_ITEM_COUNT. The getter falls back to 0.
            return settings.getInt("minListItemCount", 0)
        }
        /**
         * Used to set minimum list item count
         */
        set(minListItemCount) {
            val editor = settings.edit()
            editor?.putInt("minListItemCount", minListItemCount)
            editor?.apply()
        }

    /**
     * Used to get Minimum Display Days
     */
    var minDisplayDays: Int
        get() {
            // The key literal equals MINIMUM_DISPLAY_DAYS. The getter falls back to 0.
            return settings.getInt("minDisplayDays", 0)
        }
        /**
         * Used to set Minimum Display Days
         */
        set(minDisplayDays) {
            val editor = settings.edit()
            editor?.putInt("minDisplayDays", minDisplayDays)
            editor?.apply()
        }

    /**
     * Used to get date when list suggestions were shown for the first time
     */
    var firstTimeListSuggestionShownDate: String
        get() {
            // The date is kept as plain text. This class neither parses nor validates its format.
            return settings.getString("firstTimeListSuggestionShownDate", "")?:""
        }
        /**
         * Used to set date when list suggestions were shown for the first time
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("firstTimeListSuggestionShownDate", exists)
            editor?.apply()
        }

    /**
     * Used to get Modal info for Schedule and Save
     */
    var saveAndScheduleInfo: String
        get() {
            // The key literal equals SCHEDULE_AND_SAVE_INFO. The getter returns "" until something
            // is stored.
            return settings.getString("scheduleAndSaveInfo", "")?:""
        }
        /**
         * Used to set Modal info for Schedule and Save
         */
        set(saveAndScheduleInfo) {
            val editor = settings.edit()
            editor?.putString("scheduleAndSaveInfo", saveAndScheduleInfo)
            editor?.apply()
        }

    /**
     * Used to get text for Schedule and Save in ProductCard
     */
    fun getSaveAndScheduleProductCardInfo(): String {
        // The key literal equals SCHEDULE_AND_SAVE_PRODUCT_CARD_INFO.
        return settings.getString("scheduleAndSaveProductCardInfo", "")?:""
    }

    /**
     * Used to set text for Schedule and Save in ProductCard
     */
    fun setSaveAndScheduleProductCardInfo(saveAndScheduleProductCardInfo: String) {
        val editor = settings.edit()
        editor?.putString("scheduleAndSaveProductCardInfo", saveAndScheduleProductCardInfo)
        editor?.apply()
    }

    /**
     * Used to get text for Schedule and Save in PDP
     */
    fun getSaveAndSchedulePDPInfo(): String {
        // The key literal equals SCHEDULE_AND_SAVE_PDP_INFO.
        return settings.getString("scheduleAndSavePDPInfo", "")?:""
    }

    /**
     * Used to set text for Schedule and Save in PDP
     */
    fun setSaveAndSchedulePDPInfo(saveAndSchedulePDPInfo: String) {
        val editor = settings.edit()
        editor?.putString("scheduleAndSavePDPInfo", saveAndSchedulePDPInfo)
        editor?.apply()
    }

    /**
     * Used to get text for Subscribe and addToCart Button
     */
    fun getSubscribeAndAddToCart(): String {
        // This reads the entry named "ctaText", the same entry the constant
        // SUBSCRIBE_AND_ADD_TO_CART names.
        return settings.getString("ctaText", "")?:""
    }

    /**
     * Used to set text for Subscribe and addToCart Button
     */
    fun setSubscribeAndAddToCart(ctaText: String) {
        val editor = settings.edit()
        editor?.putString("ctaText", ctaText)
        editor?.apply()
    }

    /**
     * Used to get frequency text
     */
    fun getFrequencyText(): String {
        // The key literal equals FREQUENCY_TEXT. The getter gives "" when unset.
        return settings.getString("frequencyText", "")?:""
    }

    /**
     * Used to set frequency text
     */
    fun setFrequencyText(freText: String) {
        val editor = settings.edit()
        editor?.putString("frequencyText", freText)
        editor?.apply()
    }

    /**
     * Used to get next recurring order date
     */
    var nextSnSRecurringOrderDate: String
        get() {
            // The key literal equals NEXT_SNS_RECURRING_ORDER_TEXT. The getter gives "" when
            // unset.
            return settings.getString("nextSnSRecurringOrderDateText", "")?:""
        }
        /**
         * Used to set next recurring order date
         */
        set(freText) {
            val editor = settings.edit()
            editor?.putString("nextSnSRecurringOrderDateText", freText)
            editor?.apply()
        }

    /**
     * Used to get SNS recurring orders screen title
     */
    var snsRecurringOrderSheetTitle: String
        get() {
            // The recurring-order sheet texts all fall back to "". Callers therefore cannot tell
            // an empty stored text from an unset one.
            return settings.getString("snsRecurringOrderSheetTitle", "")?:""
        }
        /**
         * Used to set SNS recurring orders screen title
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("snsRecurringOrderSheetTitle", exists)
            editor?.apply()
        }

    /**
     * Used to get SNS recurring orders screen subtitle
     */
    var snsRecurringOrderSheetSubTitle: String
        get() {
            return settings.getString("snsRecurringOrderSheetSubTitle", "")?:""
        }
        /**
         * Used to set SNS recurring orders screen subtitle
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("snsRecurringOrderSheetSubTitle", exists)
            editor?.apply()
        }

    /**
     * Used to get SNS recurring orders AEM Save Mesg
     */
    var snsRecurringOrderSheetSavingText: String
        get() {
            return settings.getString("snsRecurringOrderSheetSavingText", "")?:""
        }
        /**
         * Used to set SNS recurring orders AEM Save Mesg
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("snsRecurringOrderSheetSavingText", exists)
            editor?.apply()
        }

    /**
     * Used to get SNS recurring orders AEM fulfillment text
     */
    var snsRecurringOrderSheetFulfillmentText: String
        get() {
            return settings.getString("snsRecurringOrderSheetFulfillmentText", "")?:""
        }
        /**
         * Used to set SNS recurring orders AEM fulfillment text
         */
        set(exists) {
            val editor = settings.edit()
            editor?.putString("snsRecurringOrderSheetFulfillmentText", exists)
            editor?.apply()
        }

    /**
     * SNS_RECURRING_ORDER_SHEET_CTA has the same text as
     * SCHEDULE_AND_SAVE_RECURRING_ORDER_CTA_TEXT, so both names address this one entry.
     */
    var snsRecurringOrderSheetCtaText: String
        get() = settings.getString(SNS_RECURRING_ORDER_SHEET_CTA, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_RECURRING_ORDER_SHEET_CTA, value)
            editor?.apply()
        }

    // SNS_SUBSCRIPTION_ON_BOARDING
    var snsSubscriptionConfirmedTitlePref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_TITLE, "") ?: ""
        set(value) {
            // The confirmation-screen texts below use the public SNS_SUBSCRIPTION_CONFIRMED_ keys
            // or private copies with equal text. Each falls back to "".
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_TITLE, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedSubTitlePref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_SUBTITLE, value)
            editor?.apply()
        }

    /**
     * SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT is a private key with the same text as the public
     * FULFILLMENT constant.
     */
    var snsSubscriptionConfirmedFulfillmentTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FULFILMENT_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedArriveTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_ARRIVING_TEXT, value)
            editor?.apply()
        }

    /**
     * The private PICKING key's text is the "ReadyText" entry, the same as
     * SNS_SUBSCRIPTION_CONFIRMED_READY_TEXT.
     */
    var snsSubscriptionConfirmedReadyTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_PICKING_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedFrequencyTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedFrequencyUnitPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_FREQUENCY_UNIT, value)
            editor?.apply()
        }

    /**
     * This uses the private HAVE_CHANGE key, whose text equals the public SSNS_ constant.
     */
    var snsSubscriptionConfirmedHaveChangeTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_HAVE_CHANGE_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedMsiCTALinkTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_MSI_CTA_LINK_TEXT, value)
            editor?.apply()
        }

    var snsSubscriptionConfirmedCtaTextPref: String
        get() = settings.getString(SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SNS_SUBSCRIPTION_CONFIRMED_CTA_TEXT, value)
            editor?.apply()
        }

    /**
     * The private SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL key has the same text as the public
     * ..._DETAIL_INFO constant.
     */
    var saveAndSchedulePDPDescriptionDetailInfo: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL, value)
            editor?.apply()
        }

    /**
     * The private V2 key has the same text as SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2_INFO.
     */
    var saveAndSchedulePDPDescriptionDetailV2Info: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_DETAIL_V2, value)
            editor?.apply()
        }

    var saveAndSchedulePDPDescriptionCTAText: String
        get() = settings.getString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT, "") ?: ""
        set(value) {
            val editor = settings.edit()
            editor?.putString(SCHEDULE_AND_SAVE_PDP_DESCRIPTION_CTA_TEXT, value)
            editor?.apply()
        }

    var wellnessTagInfo: List<HealthClaimsAndAllergens>
        get() {
            val gson = Gson()
            // This is parsed as a JSON array of HealthClaimsAndAllergens, with "[]" when absent.
            return gson.fromJson(
                settings.getString(WELLNESS_TAG_INFO, "[]"),
                object : TypeToken<List<HealthClaimsAndAllergens>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(WELLNESS_TAG_INFO, Gson().toJson(value))
            editor?.apply()
        }

    var popularPicksInfo: PopularPicksInfo?
        get() {
            val gson = Gson()
            // The "{}" fallback yields an empty PopularPicksInfo. A stored JSON null yields null.
            return gson.fromJson(
                settings.getString(POPULAR_PICKS_INFO, "{}"),
                object : TypeToken<PopularPicksInfo>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(POPULAR_PICKS_INFO, Gson().toJson(value))
            editor?.apply()
        }

    var addToOrderProductsList: ArrayList<String>
        get() {
            val gson = Gson()
            // This is a JSON string array under ADD_TO_ORDER_PRODUCTS. Each read builds a new
            // list.
            return gson.fromJson(
                settings.getString(ADD_TO_ORDER_PRODUCTS, "[]"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(ADD_TO_ORDER_PRODUCTS, Gson().toJson(value))
            editor?.apply()
        }

    var productDetails: ProductDetails?
        get() {
            val gson = Gson()
            // The key literal equals PRODUCT_DETAILS. The "{}" fallback gives an empty object.
            return gson.fromJson(
                settings.getString("productDetails", "{}"),
                object : TypeToken<ProductDetails>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString("productDetails", Gson().toJson(value))
            editor?.apply()
        }

    var doorDashStoresList: ArrayList<String>
        get() {
            val gson = Gson()
            // This is a JSON string array under DOOR_DASH_STORES, empty until it is stored.
            return gson.fromJson(
                settings.getString(DOOR_DASH_STORES, "[]"),
                object : TypeToken<ArrayList<String>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(DOOR_DASH_STORES, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Before any value is stored the fallback gives an empty v1, so readers of v1's texts get null
     * rather than a crash.
     */
    var mtoOnboardingContent: MTOOnboardingContent
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString(MTO_ONBOARDING_UI_CONTENT, "{\"v1\":{}}"),
                object : TypeToken<MTOOnboardingContent>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(MTO_ONBOARDING_UI_CONTENT, Gson().toJson(value))
            editor?.apply()
        }

    /**
     * Falls back to 3 retries when no value is stored.
     */
    var sseClientCallRetryCount: Int
        get() = settings.getInt(SSE_CLIENT_CALL_RETRY_COUNT, 3)
        set(value) {
            val editor = settings.edit()
            editor?.apply {
                putInt(SSE_CLIENT_CALL_RETRY_COUNT, value)
                // Inside the scope-function apply block, apply() resolves to
                // SharedPreferences.Editor.apply, because member functions take precedence over
                // the extension. So this call commits the edit.
                apply()
            }
        }

    var wine: Wine?
        get() {
            val gson = Gson()
            // WINE_DATA_KEY has the same text as WINE_DATA. The "{}" fallback gives an empty Wine.
            return gson.fromJson(settings.getString(WINE_DATA_KEY, "{}"), object : TypeToken<Wine>() {}.type)
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(WINE_DATA_KEY, Gson().toJson(value))
            editor?.apply()
        }

    var haloNewLabelMap: HashMap<String, HashMap<String, Boolean>>
        get() {
            val gson = Gson()
            // The JSON is a two-level map from outer key to inner key to flag, for example
            // {"a":{"b":true}}. The "{}" fallback yields an empty outer map.
            return gson.fromJson(
                settings.getString(HALO_NEW_LABEL_KEY, "{}"),
                object : TypeToken<HashMap<String, HashMap<String, Boolean>>>() {}.type
            )
        }
        set(value) {
            val editor = settings.edit()
            editor?.putString(HALO_NEW_LABEL_KEY, Gson().toJson(value))
            editor?.apply()
        }

    fun getIsmPushMarketingInDays(): Int {
        // The key text is TAG_ISM_PUSH_MARKETING_IN_DAYS. The getter falls back to 14.
        return settings.getInt(TAG_ISM_PUSH_MARKETING_IN_DAYS, 14)
    }

    fun setIsmPushMarketingInDays(ismPushMarketingInDays: Int) {
        val editor = settings?.edit()
        editor?.putInt(TAG_ISM_PUSH_MARKETING_IN_DAYS, ismPushMarketingInDays)
        editor?.apply()
    }

    var aemWelcomeOfferPref: WelcomeOffer?
        get() {
            val gson = Gson()
            val welcomeOffer = settings.getString("welcomeOfferData", "{}")
            // The "{}" fallback gives an empty WelcomeOffer. Storing null writes the JSON null,
            // and the getter then returns null.
            return gson.fromJson(welcomeOffer, object : TypeToken<WelcomeOffer?>() {} .type)
        }
        set(exists) {
            // The edit is committed only inside let. edit() is never null here, so the block
            // always runs.
            settings.edit()?.let { editor ->
                editor.putString("welcomeOfferData", Gson().toJson(exists))
                editor.apply()
            }
        }

    var aemWelcomeOfferReferralPref: WelcomeOffer?
        get() {
            val gson = Gson()
            val welcomeOffer = settings.getString("welcomeOfferReferralData", "{}")
            // The same shape as aemWelcomeOfferPref, but under a separate key, so the two offers
            // are stored independently.
            return gson.fromJson(welcomeOffer, object : TypeToken<WelcomeOffer?>() {} .type)
        }
        set(exists) {
            settings.edit()?.let { editor ->
                editor.putString("welcomeOfferReferralData", Gson().toJson(exists))
                editor.apply()
            }
        }

    /**
     * Falls back to 5, the same number the madeToOrderInfo setter uses when the info has no limit.
     */
    fun getMaxQuantityMTO(): Int = settings.getInt(TAG_MTO_ITEMS_MAX_LIMIT, 5)

    fun setMaxQuantityMTO(quantity: Int) {
        val editor = settings?.edit()
        editor?.putInt(TAG_MTO_ITEMS_MAX_LIMIT, quantity)
        editor?.apply()
    }

    /**
     * The setter parameter is named quantity but holds the department id text.
     */
    var mtoDepartmentId: String
        get() = settings.getString(TAG_MTO_DEPARTMENT_ID, "") ?: ""
        set(quantity) {
            val editor = settings?.edit()
            editor?.putString(TAG_MTO_DEPARTMENT_ID, quantity)
            editor?.apply()
        }

    /**
     * The program codes are kept as one opaque string. This class does not split or parse them.
     */
    fun getProgramCodes(): String = settings.getString(PROGRAM_CODES_FROM_GAMES, "") ?: ""

    fun setProgramCodes(programCodes: String) {
        settings?.edit()?.let { editor ->
            editor.putString(PROGRAM_CODES_FROM_GAMES, programCodes)
            editor.apply()
        }
    }

    /**
     * Falls back to 90 minutes when unset. This is the window start paired with the end time
     * below.
     */
    var mtoDeliNotificationWindowStartTimeInMinutes: Int
        get() =
            settings.getInt(TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES, 90)
        set(time) {
            val editor = settings?.edit()
            editor?.putInt(
                TAG_MTO_NOTIFICATION_START_TIME_LIMIT_IN_MINUTES,
                time
            )
            editor?.apply()
        }

    /**
     * Falls back to 30 minutes when unset.
     */
    var mtoDeliNotificationWindowEndTimeInMinutes: Int
        get() =
            settings.getInt(TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES, 30)
        set(time) {
            val editor = settings?.edit()
            editor?.putInt(
                TAG_MTO_NOTIFICATION_END_TIME_LIMIT_IN_MINUTES,
                time
            )
            editor?.apply()
        }

    var madeToOrderInfo: MadeToOrderInfo?
        get() {
            val gson = Gson()
            // The "" fallback parses to null, so this returns null until an info object is stored.
            return gson.fromJson(
                settings.getString(TAG_MADE_TO_ORDER_INFO, "") ?: "",
                MadeToOrderInfo::class.java
            )
        }
        set(madeToOrderInfo) {
            // The info JSON is put on this editor first. Three derived keys are then written
            // through their own setters, each applied on its own, and this editor is applied last.
            val editor = settings.edit()
            editor.putString(TAG_MADE_TO_ORDER_INFO, Gson().toJson(madeToOrderInfo))
            // When the info lacks maxItemLimit, 5 is stored, so getMaxQuantityMTO keeps returning
            // 5.
            setMaxQuantityMTO(
                madeToOrderInfo?.maxItemLimit
                    ?: 5
            )
            // A missing departmentId stores "", which overwrites any earlier id.
            mtoDepartmentId = madeToOrderInfo?.departmentId ?: ""
            // A missing legal text stores the bundled resource string. After any store, the
            // mtoLegalContent getter's own fallback is never reached.
            mtoLegalContent = madeToOrderInfo?.mtoLegalContent ?: Settings.GetSingltone().appContext.getString(R.string.mto_cannot_cancel_or_edit)
            editor.apply()
        }

    var ismFreshpassUserRewardsSubtitle: String?
        get() {
            return settings.getString("ismFreshpassUserRewardsSubtitle", null)
        }
        set(ismFreshpassUserRewardsSubtitle) {
            // A null assignment is ignored, and the previously stored subtitle stays. The getter
            // returns null only until the first non-null store.
            if (ismFreshpassUserRewardsSubtitle == null) {
                return
            }
            settings.edit()?.let { editor ->
                editor.putString("ismFreshpassUserRewardsSubtitle", ismFreshpassUserRewardsSubtitle)
                editor.apply()
            }
        }

    /**
     * method will return the Freshness Guarantee data
     */
    var freshnessGuarantee: FreshnessGuaranteeData?
        get() {
            val gson = Gson()
            // The "" fallback parses to null, so this is null until data is stored.
            return gson.fromJson(
                settings.getString(FRESHNESS_GURANTEE, "") ?: "",
                FreshnessGuaranteeData::class.java
            )
        }
        /**
         * method will save the Freshness Guarantee data
         */
        set(freshnessGuarantee) {
            val editor = settings.edit()
            editor.putString(FRESHNESS_GURANTEE, Gson().toJson(freshnessGuarantee))
            editor.apply()
        }

    /**
     * method will return the BaseVariant Data
     */
    var baseVariantData: BaseVariantData?
        get() {
            val gson = Gson()
            // Returns null until stored. Parsing goes by class, since BaseVariantData is not
            // generic.
            return gson.fromJson(
                settings.getString(TAG_BASE_VARIANT_DATA, "") ?: "",
                BaseVariantData::class.java
            )
        }
        /**
         * method will save the BaseVariant Data
         */
        set(baseVariantData) {
            val editor = settings.edit()
            editor.putString(TAG_BASE_VARIANT_DATA, Gson().toJson(baseVariantData))
            editor.apply()
        }

    /**
     * method will return the Cross Seller Carousel Data
     */
    var crossSellerCarousel: CrossSellerCarousel?
        get() {
            val gson = Gson()
            // Returns null until a carousel object has been stored.
            return gson.fromJson(
                settings.getString(TAG_CROSS_SELLER_CAROUSEL, "") ?: "",
                CrossSellerCarousel::class.java
            )
        }
        /**
         * method will save the Cross Seller Carousel Data
         */
        set(crossSellerCarousel) {
            val editor = settings.edit()
            editor.putString(TAG_CROSS_SELLER_CAROUSEL, Gson().toJson(crossSellerCarousel))
            editor.apply()
        }

    /**
     * method will return the Cross Seller Search Banner Data
     */
    var crossSellerSearchBanner: CrossSellerSearchBanner?
        get() {
            val gson = Gson()
            // Returns null until a banner object has been stored.
            return gson.fromJson(
                settings.getString(TAG_CROSS_SELLER_SEARCH_BANNER, "") ?: "",
                CrossSellerSearchBanner::class.java
            )
        }
        /**
         * method will save the Cross Seller Search Banner Data
         */
        set(crossSellerSearchBanner) {
            val editor = settings.edit()
            editor.putString(TAG_CROSS_SELLER_SEARCH_BANNER, Gson().toJson(crossSellerSearchBanner))
            editor.apply()
        }

    /**
     * method will return the MKP Landing data
     */
    var mkpLandingData: MKPLandingData?
        get() {
            val gson = Gson()
            // Returns null until landing data has been stored.
            return gson.fromJson(
                settings.getString(TAG_MKP_LANDING_DATA, "") ?: "",
                MKPLandingData::class.java
            )
        }
        /**
         * method will save the MKP Landing data
         */
        set(mkpLandingData) {
            val editor = settings.edit()
            editor.putString(TAG_MKP_LANDING_DATA, Gson().toJson(mkpLandingData))
            editor.apply()
        }

    /**
     * method will return the MKP PDP banner data
     */
    var mkpPDPBanner: MarketplacePDPBannerData?
        get() {
            val gson = Gson()
            // Returns null until banner data has been stored.
            return gson.fromJson(
                settings.getString(TAG_MKP_PDP_BANNER, "") ?: "",
                MarketplacePDPBannerData::class.java
            )
        }
        /**
         * method will save the MKP PDP banner data
         */
        set(mkpPDPBanner) {
            val editor = settings.edit()
            editor.putString(TAG_MKP_PDP_BANNER, Gson().toJson(mkpPDPBanner))
            editor.apply()
        }

    fun getSellerShipMethods(): ShipMethodsResponse? {
        val gson = Gson()
        // The "" fallback parses to null. The setter stores the JSON null when given null, which
        // reads back as null too.
        return gson.fromJson(
            settings.getString(TAG_SELLER_SHIP_METHODS, "") ?: "",
            ShipMethodsResponse::class.java
        )
    }

    fun setSellerShipMethods(sellerShipData: ShipMethodsResponse?) {
        val editor = settings.edit()
        editor.putString(TAG_SELLER_SHIP_METHODS, Gson().toJson(sellerShipData))
        editor.apply()
    }

    var mkpFaq: MarketplaceFaqData?
        get() {
            // Returns null until FAQ data is stored under TAG_MKP_FAQ.
            val gson = Gson()
            return gson.fromJson(
                settings.getString(TAG_MKP_FAQ, "") ?: "",
                MarketplaceFaqData::class.java
            )
        }
        set(mkpFaqData) {
            val editor = settings.edit()
            editor.putString(TAG_MKP_FAQ, Gson().toJson(mkpFaqData))
            editor.apply()
        }

    var snsFrequencyTitle: String
        get() = settings.getString(TAG_SNSFREQUENCY_TITLE, "") ?: ""
        set(saveAndSchedulePDPInfo) {
            // The key is the bare word "title". The parameter name comes from another property,
            // but the value stored is the frequency title.
            settings?.edit()?.let { editor ->
                editor.putString(TAG_SNSFREQUENCY_TITLE, saveAndSchedulePDPInfo)
                editor.apply()
            }
        }

    var snsFrequencySubText: String
        get() = settings.getString(TAG_SNSFREQUENCY_SUBTEXT, "") ?: ""
        set(saveAndSchedulePDPInfo) {
            // The key is the bare word "subtext", which SNS_FREQUENCY_SUBTEXT shares.
            settings?.edit()?.let { editor ->
                editor.putString(TAG_SNSFREQUENCY_SUBTEXT, saveAndSchedulePDPInfo)
                editor.apply()
            }
        }

    fun getSnsFrequencyLearnMoreImageUrl(): String? {
        // Falls back to a fixed image address while unset. Storing null removes the entry, so the
        // fallback comes back.
        return settings.getString(
            TAG_SNSFREQUENCY_IMAGEURL,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyLearnMoreImageUrl(snsFrequencyLearnMoreImageUrl: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_IMAGEURL, snsFrequencyLearnMoreImageUrl)
        editor?.apply()
    }

    fun getSnsFrequencyLearnMoreFaqTermsUrlV2(): String? {
        // The fallback literal is the same text the two neighbouring getters use.
        return settings.getString(
            TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyLearnMoreFaqTermsUrlV2(snsFrequencyLearnMoreImageUrl: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_FAQ_TERMS_URL_V2, snsFrequencyLearnMoreImageUrl)
        editor?.apply()
    }

    fun getSnsFrequencyTermsInCartV2(): String? {
        // This falls back to the same literal as the two getters above until a value is stored.
        return settings.getString(
            TAG_SNSFREQUENCY_TERMS_CART_V2,
            "https://www-qa2.store.example/content/dam/data/mobile/images/schedulensave/learnMore.png"
        )
    }

    fun setSnsFrequencyTermsInCartV2(snsFrequencyTermsInCartV2: String?) {
        val editor = settings?.edit()
        editor?.putString(TAG_SNSFREQUENCY_TERMS_CART_V2, snsFrequencyTermsInCartV2)
        editor?.apply()
    }

    /** SNS frequency learn-more header title value cached from AEM. */
    var snsFrequencyLearnMoreHeaderTitle: String?
        get() {
            // The key "headerTitle" equals SNS_FREQUENCY_LEARN_MORE_HEADER_TITLE. The getter gives
            // "" when unset.
            return settings.getString("headerTitle", "")
        }
        set(snsFrequencyLearnMoreHeaderTitle) {
            val editor = settings.edit()
            editor?.putString("headerTitle", snsFrequencyLearnMoreHeaderTitle)
            editor?.apply()
        }

    /** SNS frequency learn-more detail description value cached from AEM. */
    var snsFrequencyLearnMoreDetailDescription: String?
        get() {
            // The key equals SNS_FREQUENCY_LEARN_MORE_DETAIL_DESCRIPTION. Storing null removes it,
            // so the getter returns "".
            return settings.getString("detailDescription", "")
        }
        set(snsFrequencyLearnMoreDetailDescription) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescription",
                snsFrequencyLearnMoreDetailDescription
            )
            editor?.apply()
        }

    /** SNS frequency header title (no discount variant) cached from AEM. */
    var snsFrequencyHeaderTitleWithoutDiscount: String?
        get() {
            // The key equals SNS_FREQUENCY_HEADER_TITLE_WITHOUT_DISCOUNT.
            return settings.getString("headerTitleV2-NoDiscount", "")
        }
        set(snsFrequencyHeaderTitleWithoutDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "headerTitleV2-NoDiscount",
                snsFrequencyHeaderTitleWithoutDiscount
            )
            editor?.apply()
        }

    /** SNS frequency header title (with discount variant) cached from AEM. */
    var snsFrequencyHeaderTitleWithDiscount: String?
        get() {
            // The key equals SNS_FREQUENCY_HEADER_TITLE_WITH_DISCOUNT.
            return settings.getString("headerTitleV2-WithDiscount", "")
        }
        set(snsFrequencyHeaderTitleWithDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "headerTitleV2-WithDiscount",
                snsFrequencyHeaderTitleWithDiscount
            )
            editor?.apply()
        }

    /** SNS frequency details (no discount variant) cached from AEM. */
    var snsFrequencyDetailsWithoutDiscount: String?
        get() {
            // The key equals SNS_FREQUENCY_DETAILS_WITHOUT_DISCOUNT.
            return settings.getString("detailDescriptionV2-NoDiscount", "")
        }
        set(snsFrequencyDetailsWithoutDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescriptionV2-NoDiscount",
                snsFrequencyDetailsWithoutDiscount
            )
            editor?.apply()
        }

    /** SNS frequency details (with discount variant) cached from AEM. */
    var snsFrequencyDetailsWithDiscount: String?
        get() {
            // The key equals SNS_FREQUENCY_DETAILS_WITH_DISCOUNT.
            return settings.getString("detailDescriptionV2-WithDiscount", "")
        }
        set(snsFrequencyDetailsWithDiscount) {
            val editor = settings.edit()
            editor?.putString(
                "detailDescriptionV2-WithDiscount",
                snsFrequencyDetailsWithDiscount
            )
            editor?.apply()
        }

    /** FAQ terms description for the SNS frequency learn-more screen. */
    var snsFrequencyLearnMoreHeaderFaqDescription: String?
        get() {
            // The key equals SNS_FREQUENCY_LEARN_MORE_FAQ_DESCRIPTION.
            return settings.getString("faqTermsDescription", "")
        }
        set(snsFrequencyLearnMoreHeaderFaqDescription) {
            val editor = settings.edit()
            editor?.putString(
                "faqTermsDescription",
                snsFrequencyLearnMoreHeaderFaqDescription
            )
            editor?.apply()
        }

    /** FAQ/terms URL for the SNS frequency learn-more screen. */
    var snsFrequencyLearnMoreHeaderFaqUrl: String?
        get() {
            // The key equals SNS_FREQUENCY_LEARN_MORE_FAQ_URL. It is separate from the V2 terms
            // address above.
            return settings.getString("faqTermsUrl", "")
        }
        set(snsFrequencyLearnMoreHeaderFaqUrl) {
            val editor = settings.edit()
            editor?.putString("faqTermsUrl", snsFrequencyLearnMoreHeaderFaqUrl)
            editor?.apply()
        }

    /** List of SNS frequency learn-more detail entries deserialized from stored JSON. */
    val snsFrequencyLearnMoreDetails: ArrayList<SnsFrequencyLearnMoreDetailsData?>
        get() {
            // The element type is nullable, so JSON null entries inside the array survive parsing
            // as null elements.
            val gson = Gson()
            return gson.fromJson(
                settings.getString("details", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyLearnMoreDetailsData?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency learn-more details list. */
    fun setSnsFrequencyLearnMoreDetails(exists: ArrayList<SnsFrequencyLearnMoreDetailsData?>) {
        val editor = settings.edit()
        editor?.putString("details", Gson().toJson(exists))
        editor?.apply()
    }

    /** List of SNS frequency (no discount variant) entries deserialized from stored JSON. */
    val snsFrequencyWithoutDiscount: ArrayList<SnsFrequencyWithoutDiscount?>
        get() {
            // The key equals SNS_FREQUENCY_WITHOUT_DETAILS. Each read parses a new list.
            val gson = Gson()
            return gson.fromJson(
                settings.getString("detailsV2-NoDiscount", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyWithoutDiscount?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency (no discount variant) list. */
    fun setSnsFrequencyWithoutDiscount(exists: ArrayList<SnsFrequencyWithoutDiscount?>) {
        val editor = settings.edit()
        editor?.putString(
            "detailsV2-NoDiscount",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** List of SNS frequency (with discount variant) entries deserialized from stored JSON. */
    val snsFrequencyWithDiscount: ArrayList<SnsFrequencyWithDiscount?>
        get() {
            // The key equals SNS_FREQUENCY_WITH_DETAILS. Each read parses a new list.
            val gson = Gson()
            return gson.fromJson(
                settings.getString("detailsV2-WithDiscount", "[]"),
                object : TypeToken<ArrayList<SnsFrequencyWithDiscount?>>() {}.type
            )
        }

    /** Serializes and stores the SNS frequency (with discount variant) list. */
    fun setSnsFrequencyWithDiscount(exists: ArrayList<SnsFrequencyWithDiscount?>) {
        val editor = settings.edit()
        editor?.putString(
            "detailsV2-WithDiscount",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Store map error config deserialized from stored JSON. */
    val storeMapErrorData: StoreMapErrorData?
        get() {
            val gson = Gson()
            // The "{}" fallback gives an empty object. Only a stored JSON null returns null.
            return gson.fromJson(
                settings.getString("storeMapErrorData", "{}"),
                object : TypeToken<StoreMapErrorData?>() {}.type
            )
        }

    /** Serializes and stores the store map error configuration. */
    fun setStoreMapErrorData(exists: StoreMapErrorData?) {
        val editor = settings.edit()
        editor?.putString(
            "storeMapErrorData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Store map calibration config deserialized from stored JSON. */
    val storeMapCalibrationData: StoreMapCalibrationData?
        get() {
            val gson = Gson()
            // The "{}" fallback gives an empty calibration object until data is stored.
            return gson.fromJson(
                settings.getString("storeMapCalibrationData", "{}"),
                object : TypeToken<StoreMapCalibrationData?>() {}.type
            )
        }

    /** Serializes and stores the store map calibration configuration. */
    fun setStoreMapCalibrationData(exists: StoreMapCalibrationData?) {
        val editor = settings.edit()
        editor?.putString(
            "storeMapCalibrationData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Location-based deals config deserialized from stored JSON. */
    val locationBasedDealsData: LocationBasedDealsData?
        get() {
            val gson = Gson()
            // The key equals LOCATION_BASED_DEALS_DATA. The getter gives an empty object while
            // unset.
            return gson.fromJson(
                settings.getString("locationBasedDealsData", "{}"),
                object : TypeToken<LocationBasedDealsData?>() {}.type
            )
        }

    /** Serializes and stores the location-based deals configuration. */
    fun setLocationBasedDealsData(exists: LocationBasedDealsData?) {
        val editor = settings.edit()
        editor?.putString(
            "locationBasedDealsData", Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** ISM welcome screen content deserialized from stored JSON. */
    val ismWelcomeUiData: MutableList<IsmWelcomeUiData?>?
        get() {
            val gson = Gson()
            // With nothing stored this is an empty list. Storing null writes JSON null, and the
            // getter then returns null.
            return gson.fromJson(
                settings.getString("ismWelcomeUiData", "[]"),
                object : TypeToken<MutableList<IsmWelcomeUiData?>?>() {}.type
            )
        }

    /** Serializes and stores the ISM welcome screen content. */
    fun setIsmWelcomeUiData(exists: MutableList<IsmWelcomeUiData?>?) {
        val editor = settings.edit()
        editor?.putString("ismWelcomeUiData", Gson().toJson(exists))
        editor?.apply()
    }

    /** ISM service hub v2 content deserialized from stored JSON. */
    val ismServiceHubV2Data: MutableList<ServiceHubItem?>?
        get() {
            val gson = Gson()
            // The key equals ISM_SERVICE_HUB_V2_DATA. Its null handling matches ismWelcomeUiData.
            return gson.fromJson(
                settings.getString("ismServiceHubDataV2", "[]"),
                object : TypeToken<MutableList<ServiceHubItem?>?>() {}.type
            )
        }

    /** Serializes and stores the ISM service hub v2 content. */
    fun setIsmServiceHubV2Data(exists: MutableList<ServiceHubItem?>?) {
        val editor = settings.edit()
        editor?.putString(
            "ismServiceHubDataV2",
            Gson().toJson(exists)
        )
        editor?.apply()
    }

    /** Maximum flash prep time cached from AEM. */
    var flashMaxPrepTime: Int
        get() {
            // Returns 0 until a value is stored. The unit is not fixed by this class.
            return settings.getInt("flashMaxPrepTime", 0)
        }
        set(exists) {
            val editor = settings.edit()
            editor?.putInt("flashMaxPrepTime", exists)
            editor?.apply()
        }

    /** List deals info deserialized from stored JSON. */
    var listDealsInfo: ListDealsInfo?
        get() {
            val gson = Gson()
            // The key equals LIST_DEALS_INFO. The "{}" fallback yields an empty object.
            return gson.fromJson(
                settings.getString("listDealsInfo", "{}"),
                object : TypeToken<ListDealsInfo?>() {}.type
            )
        }
        set(exists) {
            val editor = settings.edit()
            editor?.putString("listDealsInfo", Gson().toJson(exists))
            editor?.apply()
        }

    /**
     * The fallback is a bundled string resource read through the app context held by Settings.
     * That context must be set before this getter runs with the key still unset.
     */
    var mtoLegalContent: String
        get() = settings.getString(
            "mtoLegalContent",
            Settings.GetSingltone().appContext.getString(R.string.mto_cannot_cancel_or_edit)
        ) ?: ""
        set(message) {
            val editor = settings.edit()
            editor?.putString("mtoLegalContent", message)
            editor?.apply()
        }

    /**
     * The backslash-dollar sequences keep the dollar signs as literal text instead of starting
     * Kotlin string templates.
     */
    var wineLogoUrl: String
        get() = settings.getString(
            "wineLogoUrl",
            "https://images.example/is/image/Stage/wineshop-logo?\$program-logo-app$&defaultImage=Not_Available"
        ) ?: ""
        set(url) {
            val editor = settings.edit()
            editor?.putString("wineLogoUrl", url)
            editor?.apply()
        }

    var geoFenceNotificationEnabledStore: ArrayList<String?>
        get() {
            val gson = Gson()
            // Elements are nullable strings, so null entries in the stored array are kept.
            return gson.fromJson(
                settings.getString("geoFenceNotificationStore", "[]"),
                object : TypeToken<ArrayList<String?>>() {}.type
            )
        }
        set(storeList) {
            val editor = settings.edit()
            editor?.putString("geoFenceNotificationStore", Gson().toJson(storeList))
            editor?.apply()
        }

    /**
     * Falls back to 1F. The value is a Float entry, so it must keep being written with putFloat.
     */
    var walkToLockThreshold: Float
        get() = settings.getFloat("walkToLockThreshold", 1F)
        set(value) {
            // with binds the editor as this; the safe calls keep the same null handling as the
            // other setters.
            with(settings.edit()) {
                this?.putFloat("walkToLockThreshold", value)
                this?.apply()
            }
        }

    val promoOfferData: PromoDealsBannerData?
        get() {
            // Any parse failure, such as malformed stored JSON, returns null. The other JSON
            // getters here let such exceptions reach the caller.
            return try {
                val gson = Gson()
                gson.fromJson(
                    settings.getString("PROMO_OFFER", "{}"),
                    PromoDealsBannerData::class.java
                )
            } catch (_: Exception) {
                null
            }
        }

    fun setPromoOfferData(value: PromoDealsBannerData?) {
        // The key is "PROMO_OFFER", the text of the private PROMO_OFFER constant.
        settings.edit()?.let {
            it.putString("PROMO_OFFER",Gson().toJson(value))
            it.apply()
        }
    }

    fun getEmptyCartInfo(): EmptyCartData {
        val gson = Gson()
        // The "{}" fallback yields an empty EmptyCartData. A stored JSON null returns null despite
        // the non-null return type.
        return gson.fromJson(settings.getString("emptyCartInfo" , "{}"),object : TypeToken<EmptyCartData>() {}.type)
    }

    fun setEmptyCartInfo(exists: EmptyCartData?) {
        // putString returns the same Editor, so the chained apply commits this edit.
        settings.edit()?.putString("emptyCartInfo", Gson().toJson(exists))?.apply()
    }

    /**
     * Falls back to 45. The key text equals MAX_QUANTITY_P13N_GRID.
     */
    fun getGridMaxProductCount() = settings.getInt("max_quantity_p13n_grid", 45)

    fun setGridMaxProductCount(quantity: Int){
        // The inner apply() is the Editor's member, so it commits; the outer apply is only the
        // scope function.
        settings.edit()?.apply {
            putInt("max_quantity_p13n_grid", quantity)
            apply()
        }
    }

    /**
     * Falls back to 20 minutes, the same as DEFAULT_POLLING_DURATION_IN_MINUTES.
     */
    fun getPollingDurationIntervalInMinutes() = settings.getInt("locationPollingDuration",20)

    fun setPollingDurationIntervalInMinutes(durationInMinutes: Int) {
        settings.edit()?.run {
            putInt("locationPollingDuration",durationInMinutes)
            apply()
        }
    }

    fun setStoreMapPositioningNotificationContent(exists: StoreMapPositioningNotificationContent?) {
        // Passing null stores JSON null, and the getter below then returns null.
        settings.edit()?.putString("storeMapPositioningNotificationContent", Gson().toJson(exists))?.apply()
    }

    fun getStoreMapPositioningNotificationContent():StoreMapPositioningNotificationContent {
        val gson = Gson()
        // The "{}" fallback gives an empty content object while unset.
        return gson.fromJson(settings.getString("storeMapPositioningNotificationContent" , "{}"), object : TypeToken<StoreMapPositioningNotificationContent>() {}.type)
    }

    fun setSoftUpgradeFreqIntervalInSeconds(freqInSeconds:Long){
        // The value is written with putLong, so it must be read with getLong; reading it with
        // getInt would throw ClassCastException.
        settings.edit()?.run {
            putLong("softUpgradeFreqInSeconds", freqInSeconds)
            apply()
        }
    }

    /**
     * Falls back to 604800 seconds when nothing is stored.
     */
    fun getSoftUpgradeFreqIntervalInSeconds() = settings.getLong("softUpgradeFreqInSeconds",604800L)

    /*START - LAUNCH PAD AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    var aemLaunchPadCacheTime: Long
        get() {
            // Returns 0 until a response is cached. The timestamp and the response are separate
            // keys with separate setters, so callers write both.
            return settings.getLong("aemLaunchPadCacheTimestamp", 0)
        }
        set(timestamp) {
            settings.edit()?.run {
                putLong("aemLaunchPadCacheTimestamp", timestamp)
                apply()
            }
        }

    //Caching Response
    var aemLaunchPadResponse: LaunchPadResponse?
        get() {
            val gson = Gson()
            // The "{}" fallback yields an empty LaunchPadResponse rather than null while nothing
            // is cached.
            return gson.fromJson(settings.getString("aemLaunchPadResponse", "{}"), object : TypeToken<LaunchPadResponse>() {}.type)
        }
        set(response) {
            settings.edit()?.run {
                putString("aemLaunchPadResponse", Gson().toJson(response))
                apply()
            }
        }

    /*END - LAUNCH PAD AEM RESPONSE RELATED CODE */

    /*START - TRENDING SEARCH AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    var aemTrendingSearchCacheTime: Long
        get() {
            // Returns 0 until the trending-search response has been cached.
            return settings.getLong("aemTrendingSearchCacheTimestamp", 0)
        }
        set(timestamp) {
            settings.edit()?.run {
                putLong("aemTrendingSearchCacheTimestamp", timestamp)
                apply()
            }
        }

    //Caching Response
    var aemTrendingSearchResponse: TrendingSearchResponse?
        get() {
            val gson = Gson()
            // The "{}" fallback yields an empty object rather than null.
            return gson.fromJson(settings.getString("aemTrendingSearchResponse", "{}"), object : TypeToken<TrendingSearchResponse>() {}.type)
        }
        set(response) {
            settings.edit()?.run {
                putString("aemTrendingSearchResponse", Gson().toJson(response))
                apply()
            }
        }

    /*END - TRENDING SEARCH AEM RESPONSE RELATED CODE */

    /*START - SHOP BY AISLE AEM RESPONSE RELATED CODE */
    //Caching Timestamp
    var aemShopByAisleCacheTime: Long
        get() {
            // Returns 0 until the shop-by-aisle response has been cached.
            return settings.getLong("aemShopByCacheTimestamp",0)
        }
        set(timestamp) {
            settings.edit()?.run {
                putLong("aemShopByCacheTimestamp", timestamp)
                apply()
            }
        }

    //Caching Response
    var aemShopByAisleResponse: ShopByAisleResponse?
        get() {
            val gson = Gson()
            // Unlike the two caches above, the fallback is null. Gson returns null for it, so this
            // getter is null until a response is stored.
            return gson.fromJson(settings.getString("aemShopByAisleResponse",null), object : TypeToken<ShopByAisleResponse>() {}.type)
        }
        set(response) {
            settings.edit()?.run {
                putString("aemShopByAisleResponse", Gson().toJson(response))
                apply()
            }
        }

    /*END - SHOP BY AISLE AEM RESPONSE RELATED CODE */

    fun getMagicMomentStrings():MagicMoment {
        val gson = Gson()
        // The "{}" fallback gives an empty MagicMoment. A stored JSON null returns null.
        return gson.fromJson(settings.getString("magicMoment", "{}"), object : TypeToken<MagicMoment>() {}.type)
    }

    fun setMagicMomentStrings(exists: MagicMoment?) {
        settings.edit()?.putString("magicMoment", Gson().toJson(exists))?.apply()
    }

    /**
     * Falls back to 5 lists when unset.
     */
    var maxNumberOfLists: Int
        get() = settings.getInt("maxNumberOfLists", 5)
        set(num) {
            settings.edit()?.run {
                putInt("maxNumberOfLists", num)
                apply()

            }
        }

    var lbcEligibleProducts: List<LbcEligibleProduct>
        get() {
            val gson = Gson()
            // The key equals LBC_ELIGIBLE_PRODUCTS. The getter gives an empty list until data is
            // stored.
            return gson.fromJson(settings.getString("lbcEligibleProducts" , "[]"), object : TypeToken<List<LbcEligibleProduct>>() {}.type)
        }
        set(exists) {
            settings.edit()?.putString("lbcEligibleProducts", Gson().toJson(exists))?.apply()
        }

    fun getLbdStoreMapping():List<LbdStoreMapping> {
        val gson = Gson()
        // Returns an empty list until a mapping is stored. A stored JSON null returns null.
        return gson.fromJson(settings.getString("lbdStoreMapping" , "[]"), object : TypeToken<List<LbdStoreMapping>>() {}.type)
    }

    fun setLbdStoreMapping(exists: List<LbdStoreMapping>?) {
        settings.edit()?.putString("lbdStoreMapping", Gson().toJson(exists))?.apply()
    }

    /**
     * Returns 0 until a timeout is stored. The unit is not fixed here.
     */
    fun getHomeTabZoneDataTimeoutDuration():Int = settings.getInt("homeTabZoneDataTimeoutDuration", 0)

    fun setHomeTabZoneDataTimeoutDuration(value : Int) {
         settings.edit()?.putInt("homeTabZoneDataTimeoutDuration", value)?.apply()
    }

    /**
     * Falls back to 14 days, the same as
     * DEFAULT_WAYFINDER_DIRECTION_CTA_TOOLTIP_FREQUENCY_IN_DAYS.
     */
    var wayfinderDirectionCtaTooltipFrequencyInDays: Int
        get() =
            settings.getInt("wayfinderDirectionCtaTooltipFrequencyInDays", 14)
        set(wayfinderDirectionCtaTooltipFrequencyInDays) {
            settings.edit()?.run {
                putInt("wayfinderDirectionCtaTooltipFrequencyInDays", wayfinderDirectionCtaTooltipFrequencyInDays)
                apply()
            }
        }

    fun setIsmWifiBottomSheetData(exists: IsmWifiBottomSheetData?) {
        settings.edit()
            ?.putString("ismWifiBottomSheetData", Gson().toJson(exists))
            ?.apply()
    }

    /**
     * The "{}" fallback gives an empty object while unset.
     */
    val ismWifiBottomSheetData: IsmWifiBottomSheetData
        get() {
            val gson = Gson()
            return gson.fromJson(
                settings.getString("ismWifiBottomSheetData", "{}"),
                object : TypeToken<IsmWifiBottomSheetData>() {}.type
            )
        }

    fun setGAMLimitedAds(isEnabled: Boolean = false) {
        // This writes to the app's default preferences file, not the versioned file above, so the
        // entry outlives app updates.
        PreferenceManager.getDefaultSharedPreferences(Settings.GetSingltone().appContext).run {
            // When enabled, the key is stored as 0; when disabled, it is removed entirely rather
            // than set to another value.
            if (isEnabled) {
                edit().putInt("gad_has_consent_for_cookies", 0).apply()
            }else{
                edit().remove("gad_has_consent_for_cookies").apply()
            }
        }
    }

    var customCake: CustomCakeObj?
        get() {
            val gson = Gson()
            // The null fallback makes this return null until a cake object is stored.
            return gson.fromJson(settings.getString("customCake", null), object : TypeToken<CustomCakeObj>() {}.type)
        }
        set(response) {
            settings.edit()?.run {
                putString("customCake", Gson().toJson(response))
                apply()
            }
        }

    var referralProgram: ReferralProgramObj?
        get() {
            val gson = Gson()
            // Returns null until referral data has been stored.
            return gson.fromJson(settings.getString("referralProgram", null), object : TypeToken<ReferralProgramObj>() {}.type)
        }
        set(response) {
            settings.edit()?.run {
                putString("referralProgram", Gson().toJson(response))
                apply()
            }
        }

    /**
     * The merger pop-up texts (in-store modal, home page pop-ups, button labels), stored as JSON
     * under "mergerModalTextContent"; null while nothing is stored.
     */
    private fun getMergerModalTextContent(): com.dornerel.mcommerce.android.model.MergerModalTextContent? {
        val gson = Gson()
        // Every public getter below calls this, so each call reads and parses the whole stored
        // JSON again.
        return gson.fromJson(settings.getString("mergerModalTextContent", null), object : TypeToken<com.dornerel.mcommerce.android.model.MergerModalTextContent>() {}.type)
    }

    /**
     * This is null when nothing is stored or when the stored content has no in-store modal.
     */
    fun getInStoreModal(): com.dornerel.mcommerce.android.model.InStoreModal? = getMergerModalTextContent()?.instoreModal

    /**
     * The result is null if the content or this part is missing.
     */
    fun getHomePagePopup(): com.dornerel.mcommerce.android.model.HomePagePopUp? = getMergerModalTextContent()?.homePagePopup

    /**
     * This reads its own field from the same stored content.
     */
    fun getHomePagePopup1PNonRedirect(): com.dornerel.mcommerce.android.model.HomePagePopup1PNonRedirect? =
        getMergerModalTextContent()?.homePagePopup1PNonRedirect

    /**
     * The result is null when the content or the CTA part is missing.
     */
    fun getCtaUpdates(): com.dornerel.mcommerce.android.model.CtaUpdates? = getMergerModalTextContent()?.ctaUpdates

    /**
     * The AEM settings of the experimentation prefetch (its cache limit); null until stored, and
     * nothing stores it yet, so the prefetch cache limit stays at its 0-minute fallback.
     */
    var abTestExperimentationXer: AbTestExperimentationXer?
        get() = Gson().fromJson(settings.getString("abTestExperimentationXer", null), AbTestExperimentationXer::class.java)
        set(value) {
            // Storing null writes the JSON null, and the getter then returns null.
            settings.edit().putString("abTestExperimentationXer", Gson().toJson(value)).apply()
        }
}
