/*
 * Answers yes-or-no feature-flag questions by sending a string key, plus a second Boolean-position
 * argument, to a FeatureFlagsPreferences instance built from the constructor's Context. Each key
 * is a private constant in the companion object, or a string literal written directly in a getter.
 * The class keeps no flag values of its own, so every getter except one fixed-false function
 * performs its lookup again on each call. Many flags are exposed twice: once as a function and
 * once as a property whose JVM getter is renamed with @get:JvmName, so that both forms can exist
 * side by side on the JVM. The remaining members pass a store-staleness check through to the
 * preference object and give one flag a second name.
 */
package com.dornerel.mcommerce.android.util

import android.content.Context
import com.dornerel.core.component.featureFlags.preferences.FeatureFlagsPreferences

/**
 * This class returns a boolean value that indicates whether a feature flag is enabled.
 *
 */
class FeaturesFlagRetriever(context: Context) {
    /**
     * This is the single lookup object behind every getter below. It is created once per
     * FeaturesFlagRetriever, so two retrievers built from the same Context each hold their own
     * FeatureFlagsPreferences instance. It is internal rather than private, so other code in the
     * same module can reach it directly. Nothing else in the class holds state, so replacing or
     * mocking this field changes the answer of every flag at once.
     */
    internal val preference: FeatureFlagsPreferences = FeatureFlagsPreferences(context)

    /**
     * These are the key strings handed to featureEnabled. They are private const values, so
     * outside callers can reach a flag only through its getter. A getter's result depends on the
     * exact quoted text, not on the constant's name: editing a string moves that getter to a
     * different stored entry. Names and texts do not always match word for word. For example,
     * DIGITAL_WALLET holds "isDigitalWallet" and ENABLE_SHOW_PICKER_AWAY holds "noActivePicker".
     */
    companion object {
        // feature flags (feature names)
        private const val FIRST_TIME_PROMO_BANNER_OFFER_V2: String = "firstTimePromoBannerOfferV2"
        private const val DEFAULT_PICKUP_FULFILLMENT: String = "defaultPickupFulfillment"
        private const val STANDARD_INTRO_UI_UPDATE: String = "standardIntroUIUpdate"
        private const val TIP_ROUNDED_AMOUNT: String = "tipRoundedAmount"
        private const val UPDATED_PAYMENT_INFO: String = "updatedPaymentInfo"
        // This text matches the literal "mtoDugAndDelivery" that isMtoDugAndDeliveryEnabled
        // passes, but that getter does not reference the constant. Editing only this line would
        // leave the getter reading the old key.
        private const val MTO_DUG_AND_DELIVERY: String = "mtoDugAndDelivery"
        private const val UCA_API_BANNER_NAME_ISSUE_FIX: String = "ucaApiBannerNameIssueFix"
        private const val EMAIL_CAPTURE: String = "emailCapture"
        private const val ENABLE_WAITING_ROOM: String = "enableWaitingRoom"
        // The type is inferred as String because no type is written. The key is read only by
        // enableInStoreReceipts, which pairs it with Features.ENABLE_IS_STORE_RECEIPTS, a name
        // that does not mirror this constant's name.
        private const val ENABLE_IN_STORE_RECEIPTS = "inStoreReciepts"
        private const val REVIEW_RATING_BY_BPN: String = "reviewRatingByBPN"
        private const val NUTRITION_FACET: String = "nutritionFacet"
        // The constant's name carries IS_ and _ENABLED, but the key text is just
        // "dietRestSingleChoiceFilter". isDietRestSingleChoiceFilterEnabled sends this text
        // together with the Features constant of the same name.
        private const val IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED: String = "dietRestSingleChoiceFilter"
        private const val TEST_REVIEWS = "testReviews"
        private const val FIX_LOCAL_UCA_PREFS: String = "fixLocalUCAPrefs"
        private const val GIFTING: String = "gifting"
        private const val POINTS_FOR_SERVICE: String = "pointsForService"
        private const val ENABLE_CHECKOUT_LOAD_TIME_FIX = "enableCheckoutPageLoadTimeFix"
        private const val ENABLE_BANNER_CASH_CHECKOUT = "bannerCashCheckout"
        // The key text itself begins with "is". It is read by both the isDigitalWallet function
        // and the isDigitalWalletValue JVM getter, which pass false as the second argument.
        private const val DIGITAL_WALLET = "isDigitalWallet"
        private const val DIGITAL_DELI = "digitalDeli"
        private const val ORDER_CONFIRM_ROKT_OFFERS = "orderConfirmRoktOffers"
        private const val EDIT_SEARCH_UPDATE: String = "editSearchUpdate"

        private const val MIGRATE_FULFILLMENT_API: String = "migrateFulfillmentAPI"
        private const val PROFILE_COMPLETION_BAR: String = "profileCompletionBar"
        private const val PROFILE_ONE_EIGHTY_DAYS: String = "profile180days"
        private const val EMAIL_FACTOR: String = "emailFactor"
        private const val DS_SECTION_HEADERS_PART_1: String = "dsSectionHeadersPart1"
        private const val DS_SECTION_HEADERS_PART_2: String = "dsSectionHeadersPart2"
        private const val DS_SECTION_HEADERS_PART_3: String = "dsSectionHeadersPart3"
        private const val DS_SHEET_HEADERS_DEALS: String = "dsSheetHeadersDeals"
        private const val TRANSPARENT_ISM_ICON: String = "transparentIsmIcon"
        private const val REDESIGN_PROMO_CODE: String = "redesignPromoCode"
        private const val OFFER_DETAILS_CONVERSION: String = "offerDetailsConversion"
        private const val ENABLE_ALL_DEALS_GAM_MEDIUM_BANNERS: String = "enableAllDealsGAMMediumBanners"
        private const val ECOMMUNITY_GUEST_MODE: String = "ecommunityGuestMode"
        private const val CART_LOGO_NAME_NAVIGATION: String = "cartLogoNameNavigation"
        private const val VIEW_ORDER_RECEIPT: String = "viewOrderReceipt"
        private const val FLASH_SLOT_REDESIGN: String = "flashSlotRedesign"
        private const val CHECKOUT_SECTION_HEADER: String = "checkoutSectionHeader"
        private const val PDP_XAPI_DATA_MIGRATION: String = "pdpxAPIDataMigration"
        private const val CUSTOM_LIST_V1: String = "customListV1"
        private const val CHECKOUT_CART_COMPOSE_REDESIGN: String = "checkoutCartComposeRedesignEnabled"
        private const val OMNI_LP_REENTRY_CTA: String = "omniLpReentryCta"
        private const val ORDER_AMENDS_PHASE_ZERO: String = "orderAmendsPhaseZero"

        private const val IS_AUTO_ALLOCATE_EDIT_ORDER: String = "isAutoAllocateEditOrder"
        private const val CHECKOUT_PAYMENT_COMPOSE_REDESIGN: String = "checkoutPaymentComposeRedesign"
        private const val CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN: String = "checkoutContactInfoComposeRedesign"
        private const val CUSTOMER_APPROVED_SUBSTITUTION: String = "customerApprovedSubstitution"
        private const val CUSTOMER_APPROVED_PREFERRED_SUBSTITUTION: String = "customerApprovedPreferredSub"
        private const val CUSTOMER_PRO_ACTIVE_SUBSTITUTION: String = "customerProactiveSubstitution"
        private const val FP_DUG_5 = "fpDug5"
        private const val APPLE_PAY = "enableApplePay"
        private const val UCA_PROFILE_PATCH_V3: String = "ucaProfilePatchV3"
        private const val REMOVE_UCA_REWARDS_API: String = "removeUcaRewardsApi"
        private const val FP_SNAP_V1: String = "fpSnapV1"
        private const val ENABLE_LIVE_MAP_UPDATE: String = "enableLiveMapUpdate"
        private const val FONT_SCALING_ENABLED = "fontScaling"
        // This text matches the literal used by isMarketplacePhase2Enabled, which does not
        // reference the constant. Changing the string here alone would not move that property to a
        // new key.
        private const val MARKET_PLACE_PHASE_2 = "marketplacePhase2"
        private const val MKP_GUEST_USER_ENABLED: String = "mkpGuestUserEnabled"
        private const val MKP_SF_CART_TOTAL = "mkpSFCartTotal"
        private const val MKP_TOAST_DISABLED = "disableTostOutsideMKP"
        private const val INSTABUG_TRACKING_ENABLED = "instabugPOC"
        private const val EMBRACE_TRACKING_ENABLED = "embracePOC"
        private const val ENABLE_CATEGORY_NAME: String = "enableCategoryName"
        private const val SCAN_OCR_TO_LIST: String = "scanOcrToList"
        private const val APP_D_LOG_VERBOSE: String = "appDLogVerbose"
        private const val OTP_ADA_ERROR_MSG_FIX: String = "otpAdaErrorMessageFix"
        private const val AGGREGATE_TABS = "aggregateTabs"
        private const val SERVER_SIDE_TAG = "serverSideTag"
        private const val MARCOMM_QR_CODE = "marcommQrCode"
        private const val IS_WEEKLYAD_PZN = "weeklyAdPzn"
        private const val MKP_EASY_RETURNS: String = "mkpEasyReturns"
        private const val DEALS_AUTO_CLIP_LIST = "dealsAutoClipList"
        private const val SNS_PDS_INTEGRATION = "snsPDSIntegration"
        private const val SHOP_L2_ZONE: String = "shopL2Zone"
        private const val ONE_HOUR_DUG: String = "oneHourDug"
        private const val UNIVERSAL_BEACONS: String = "universalBeacons"
        private const val OMNI_IN_STORE_WIFI_AWARENESS: String = "omniInStoreWifiAwareness"
        private const val STORE_LOCATOR_ERROR_ANALYTICS: String = "storeLocatorErrorAnalytics"
        private const val P13N_SMART_BASKET_OOS_ENABLED: String = "p13nSmartBasketOOSEnabled"
        private const val CHECKOUT_GEO_2: String = "checkoutGeo2"
        private const val NEW_PC_VINE_CELLAR: String = "newPCVineCellar"
        private const val OMNI_LOCATION_BASED_DEALS: String = "omniLocationBasedDeals"
        private const val ENABLE_SPOTLIGHT_BANNER_REDESIGN: String = "enableSpotlightBannerRedesign"
        private const val OMNI_ISM_FOR_PREMIUM_BANNER: String = "omniIsmForPremiumBanner"
        private const val OMNI_POLYGONAL_REGION_SUPPORT: String = "omniPolygonalRegionSupport"
        // The constant's name spells out more words than its key text "dclvSplashEnabled".
        // isDeclineCLVSplashEnabled sends exactly this text with false.
        private const val DECLINE_CLV_SPLASH_ENABLED: String = "dclvSplashEnabled"
        private const val UMA_REDIRECT_TO_B2B_WEB: String = "UMARedirectToB2BWeb"
        private const val OMNI_ISM_LP_VACCINE_SCHEDULER: String = "omniIsmLpVaccineScheduler"
        private const val AUTHOR_SHOP_BY_CATEGORY: String = "authorShopByCategory"
        private const val ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN: String = "accountOptimizationInstoreSignin"
        // The literal "roomDBMigration2" in isRoomDbMigration2Enabled duplicates this text instead
        // of referencing the constant. Keep the two in step if either is edited.
        private const val ROOM_DB_MIGRATION_2: String = "roomDBMigration2"
        // isEnhancedCartSnsEnabled passes the same text as a literal rather than using this
        // constant, so the two must be changed together to keep that getter on the intended key.
        private const val ENHANCED_CART_SNS: String = "enhancedCartSns"
        private const val SPONSORED_FEATURED_CAROUSEL: String = "sponsoredFeaturedCarousel"
        private const val TRACK_APPD_CODE_ISSUES: String = "trackAppDCodeIssues"
        private const val ECOM_DB_CHUNK: String = "isEcomDbChunkEnabled"
        private const val ECOM_1P_ENABLED: String = "isEcom1PEnabled"
        private const val MTO_DEAL_SUPPORT: String = "mtoDealSupport"
        private const val MEMBER_DIETARY_PREFERENCES: String = "memberDietaryPreferences"
        private const val ENABLE_REFERRAL_PROGRAM: String = "enableReferralProgram"
        private const val ENABLE_CRITEO_ADD_TO_WISHLIST: String = "criteoAddToWishList"
        private const val SIZE_TAGS_PC: String = "sizeTagsPC"
        private const val REVIEW_CARD_COMPOSE: String = "reviewCardComposeEnabled"
        private const val VIEW_ALL_SCREEN_UPDATES: String = "viewAllScreenUpdates"
        private const val MKP_CAROUSEL_CARD: String = "mkpCarouselCard"
        private const val FORCE_ADD_BACK_NAV: String = "forceAddBackNavigation"
        private const val SNAP_AND_PREP_TAG: String = "snapAndPrepTag"
        private const val RELEVANCY_CRITEO_PDP_PAGE_LOAD: String = "relevancyCriteoPDPPageLoad"
        private const val RELEVANCY_CRITEO_SEARCH_ITEM: String = "relevancyCriteoSearchItem"
        private const val ACCEPTED_PAYMENTS: String = "acceptedPayments"
        private const val ENABLE_MERCH_BANNER_ON_SEARCH: String = "enableMerchBannerOnSearch"
        private const val ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH: String = "enableMerchBannerLookUpOnSearch"
        private const val FLEXIBLE_DISCOUNT: String = "enableFlexibleDiscount"
        private const val FILTER_PRODUCTS_API_MIGRATION: String = "filterProductsApiMigration"
        private const val ENABLE_SEARCH_ON_COMPOSE: String = "enableSearchOnCompose"
        private const val EXXON_EXIT: String = "exxonExit"
        private const val CELEBRATION_MOMENTS: String = "celebrationMoments"
        private const val BIRTHDAY_CELEBRATION: String = "birthdayCelebration"
        private const val WORK_CELEBRATION: String = "workCelebration"
        private const val SHOW_SLOT_SELECTION_INFO: String = "showSlotSelectionInfo"
        private const val ENABLE_IN_APP_RATINGS: String = "inAppRatings"
        // The key text starts with a capital letter, unlike most keys here. It is sent unchanged
        // by isAppRatingsLoveDialogEnabled, which is read separately from the inAppRatings key.
        private const val ENABLE_APP_RATINGS_LOVE_DIALOG: String = "AppRatingsLoveDialogue"
        private const val SHOULD_SHOW_QUICK_START_SELECTALL: String = "shouldShowQuickStartSelectAll"
        private const val ENABLE_TWO_WAY_COMMUNICATION: String = "enableTwoWayCommunication"
        private const val ENABLE_TWO_WAY_COMMUNICATION_POST_BETA: String = "enableTwoWayCommunicationPostBeta"
        private const val ENABLE_TWO_WAY_INTERACTIVE_CHAT: String = "enableTwoWayInteractiveChat"
        private const val ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP: String = "accountOptimizationSigninSignup"
        private const val OMNI_LBC = "omniLbc"
        private const val ENABLE_PARTNER_OFFERS = "enablePartnersOffers"
        private const val DEALS_SORT_UPDATES = "dealsSortUpdates"
        private const val SEARCH_SPOTLIGHT_VIDEO_BANNER: String = "enableSearchVideoAd"
        private const val SCHEDULE_AND_SAVE_FOR_WISMO = "scheduleAndSaveForWismo"
        private const val SHEER_ID_UPDATE_URL_SNAP = "sheerIdUpdateURLSNAP"
        private const val LIST_PC_REDESIGN: String = "listPCRedesign"
        private const val FP_DUG5_V2 = "fpDug5V2"
        private const val POINTS_ALLOCATION_PHASE_2: String = "pointsAllocationPhase2"
        private const val REMOVE_AUTO_SUBSTITUTION_API: String = "removeAutoSubstitutionApi"
        private const val SLOT_NOTIFICATION_ENABLED = "isSlotNotificationEnabled"
        private const val ENABLE_GAM_HERO_CARD_IMPROVEMENTS = "enableGAMHeroCardImprovements"
        private const val CART_TO_LIST: String = "cartToList"
        private const val CART_PRODUCT_SEARCH: String = "productSearchOnCart"
        private const val PRECISE_DATE_FOR_VINE_AND_CELLAR: String = "preciseDateForVineAndCellar"
        private const val P13N_SMARTBASKET_ENABLED: String = "p13nSmartBasketEnabled"
        private const val AUTO_CLIP_SUBSTITUTION: String = "enableAutoClipSubstitution"
        private const val OMNI_PICK_PATH_ENABLED: String = "omniPickPath"
        private const val ENABLE_ASK_ANYTHING_AI: String = "enableAskAnythingAI"
        private const val ENABLE_DYNAMIC_FILTER_TILE: String = "enableDynamicFilterTiles"

        private const val ENABLE_L2_AUTHORABLE_CATEGORY_TILES: String = "enableL2AuthorableCategoryTiles"
        private const val ENABLE_L2_DEFAULT_CONTENT: String = "enableL2DefaultContent"
        private const val HANDLE_MY_LIST_API_CALL: String = "handleMyListAPICall"
        private const val P13N_GRID_LANDING_PHASE_2 = "p13nGridLandingPhase2"
        private const val ENABLE_LIGHT_ORDER_HISTORY_WISMO: String = "enableWismoOrderHistoryLight"
        private const val LIST_ENHANCED_SEARCH_V2: String = "listEnhancedSearchV2"
        private const val MKP_SHIPPING_RETURN_UPDATE: String = "mkpShippingReturnUpdate"
        private const val ENABLE_CHECKOUT_MHMD = "checkoutMHMD"
        private const val SELECTED_STORE_INFO_OPTIMIZATION: String = "selectedStoreInfoOptimization"
        private const val BASE_VARIANT_TEST: String = "baseVariantTest"
        private const val CART_ABANDONED_ONE_TAG_V2: String = "cartAbandonedOneTagV2"
        private const val ADD_TO_ORDER_FROM_EMAIL: String = "enableAddToOrderFromEmail"
        private const val FLASH_REDESIGN_ON_HOME_PAGE: String = "flashRedesignOnHomePage"
        private const val ENABLE_DYNAMIC_FACETS: String = "enableDynamicFacets"
        private const val NEW_CLIPPED_UI: String = "newClippedUi"


        private const val DUG_ARRIVAL_THANKS_GIVING_BANNER_V2 = "dugArrivalThanksgivingBannerV2"
        private const val CHECKOUT_SUMMARY_COMPOSE: String = "checkoutSummaryCompose"
        private const val CART_OPTION_WITHOUT_ELLIPSES: String = "showCartOptionWithoutEllipses"
        private const val MEMBER_TAB_V2_CODE_CLEANUP: String = "memberTabV2CodeCleanup"
        // The constant's name and its key text "noActivePicker" share no words. Searching the code
        // for the text finds only this line, and the reader is isShowPickerAwayEnabled.
        private const val ENABLE_SHOW_PICKER_AWAY: String = "noActivePicker"
        private const val FRESHNESS_GUARANTEE_PDP: String = "freshnessGuaranteePdp"
        private const val FRESHNESS_GUARANTEE_SHAWS: String = "freshnessGuaranteeShaws"
        private const val PAPERLESS_RECEIPTS: String = "paperlessReceipts"
        private const val AISLES_FEATURED_CAROUSEL: String = "aislesFeaturedCarousel"
        private const val INSTORE_RECEIPT_CAMPAIGN: String = "instoreReceiptCampaign"
        private const val ORDER_SAVINGS_HIGHLIGHT: String = "orderSavingsHighlight"
        private const val MULTI_LIST_FOUNDATION_WORK = "multiListFoundationWork"
        private const val CHECKOUT_ALCOHOL_RESTRICTION: String = "checkoutAlcoholRestriction"
        private const val IN_STORE_FULFILLMENT_PREFERENCE_SIGN_IN_RESET: String =
            "inStoreFulfillmentPreferenceSignInReset"
        private const val ELEVATED_FIRST_TIME_USER: String = "elevatedFirstTimeUser"
        private const val ELEVATED_GEO_PHASE_2: String = "elevatedGeoPhase2"
        // This text duplicates the literal "typeAheadAddress" in isTypeAheadAddressEnabled, which
        // does not use the constant. An edit here alone would not reach that property.
        private const val TYPE_AHEAD_ADDRESS: String = "typeAheadAddress"
        private const val RX_DUG_MESSAGING: String = "rxDugMessaging"
        private const val ENABLE_MSG_CART_FILTER: String = "enableMSGcartFilter"
        private const val HH_ENHANCEMENT: String = "hhEnhancement"
        private const val HH_REFERRAL_PROGRAM: String = "hhReferralProgram"
        private const val NATIVE_SHEER_ID: String = "nativeSheerId"
        private const val NAV_SURVEY: String = "navSurvey"
        private const val SCAN_QR_CODE: String = "scanQRCode"
        private const val OMNI_STORE_DETAILS_COMPOSE: String = "omniStoreDetailsCompose"
        private const val UNIFIED_SCANNER: String = "unifiedScanner"
        private const val DISABLE_REFUND_FOR_SNS: String = "disableRefundForSNS"

        // The key text "enableSellByWeightP" differs from the constant name.
        // isSelectWeightForBulkProductEnabled sends it with
        // Features.SELECT_WEIGHT_FOR_BULK_PRODUCT.
        private const val SELECT_WEIGHT_FOR_BULK_PRODUCT: String = "enableSellByWeightP"

        private const val TOP_BOTTOM_SPA_SPLIT: String = "topBottomSpaSplit"
        private const val DELETE_ACCOUNT_PHASE_2: String = "deleteAccountPhase2"
        private const val SCAN_FOUNDATIONAL_FIX: String = "scanFoundationalFix"

        private const val ENABLE_REFUND_MARKET_PLACE_USER_TEXT: String = "enableRefundMarketplaceUserText"
        private const val SINCERELY_HEALTH_ORDER_CONFIRMATION: String = "sincerelyHealthOrderConfirmation"
        private const val P13N_DYNAMIC_BUY_IT_AGAIN_ENABLED: String = "p13nDynamicBuyItAgainEnabled"
        private const val DEALS_FEATURED_CAROUSEL: String = "dealsFeaturedCarousel"
        private const val ORDER_AMENDS_PHASE_ONE: String = "orderAmendsPhaseOne"

        private const val BEST_SELLER_BADGE_ENABLED: String = "bestsellerBadge"
        private const val FP_EXCLUSIVE_OFFERS: String = "fpExclusiveOffers"
        private const val PARTNER_OFFERS_V2: String = "enablePartnersOffersV2"
        private const val ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2: String = "enableTwoWayCommunicationPostBeta2"
        private const val DUG_ARRIVAL_ERROR_HANDLING: String = "dugArrivalErrorHandling"
        private const val DUG_ARRIVAL_IN_STORE_PICKUP_TITLE_CHANGE: String = "dugArrivalInstorePickupTitleChange"
        private const val MTO_PC_REDESIGN: String = "mtoPCRedesign"
        private const val ENHANCED_DEALS_REFRESH_IN_QA: String = "enhancedDealsRefreshInQA"
        private const val DUG_LIVE_ACTIVITY = "dugLiveActivity"
        private const val DUG_LIVE_ACTIVITY_FOR_ORDER_SUMMARY: String = "dugLiveActivityForOrderSummary"
        // The key text is "isWifienabledism", with different capitalisation from the getter
        // isWifiEnabledIsm. Only this quoted text is sent to featureEnabled.
        private const val WIFI_ENABLED_ISM: String = "isWifienabledism"
        private const val ENABLE_CAS_FOR_ALL_DELIVERY_EVENTS: String = "enableCasForAllDeliveryEvents"
        private const val ENABLE_REALTIME_LIVE_ORDER_UPDATE: String = "enableRealTimeLiveOrderUpdate"
        private const val ENABLE_REALTIME_LIVE_ORDER_UPDATE_PHASE2: String = "enableRealTimeLiveOrderUpdatePhase2"
        private const val ENABLE_WISMO_COMPOSE_UI: String = "enableWismoComposeUI"
        // The constant's name refers to two-way communication, but its text is
        // "isChatTooltipEnabled". isTwoWayCommunicationTooltipEnabled is the getter that reads it.
        private const val ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP: String = "isChatTooltipEnabled"
        // isMockinatorDev passes "mockinatorDev" as a literal instead of this constant, so the two
        // copies of the text are independent.
        private const val MOCKINATOR_DEV = "mockinatorDev"
        private const val OMNI_CART_QUICK_START: String = "omniCartQuickStart"
        private const val RE_DESIGNED_PDP: String = "redesignedPDP"

        private const val UMA_SPECIAL_OCCASIONS = "umaSpecialOccasions"
        private const val DEALS_HUB_GLOBAL_SEARCH = "dealsHubGlobalSearch"
        private const val WEEKLY_CAROUSEL_ENHANCEMENTS = "weeklyCarouselEnhancements"

        private const val DEALS_MODULE_CARD: String = "dealsModuleCard"
        private const val CONTEXTUAL_TOUCHPOINTS: String = "contextualTouchpoints"
        private const val CONTEXTUAL_PUSH_NOTIFICATIONS: String = "contextualPushNotification"
        private const val GLOBAL_BEACON_TRACKER: String = "globalBeaconTracker"
        private const val YOUR_USUALS_INTERSTITIAL: String = "yourUsualsInterstitial"
        private const val PICKUP_FREE_MESSAGE: String = "pickupFreeMessage"
        private const val OMNI_AWARENESS_CAMPAIGN: String = "omniAwarenessCampaign"
        private const val OOS_IN_BIA_NEW_EXPERIENCE = "oosInBIANewExperience"
        private const val FP_SNAP_LTA = "fpSnapLTA"
        private const val FP_MSG_DELIVERY: String = "fpMsgDelivery"
        private const val FP_CHECKOUT_FLOW_2 = "fpCheckoutFlow2"
        private const val SUBSTITUTION_IN_BIA = "substitutionInBIA"
        private const val ZONE_COMPONENT_COMPOSE_MIGRATION = "zoneComponentComposeMigration"
        private const val HERO_CAROUSEL_COMPONENT_COMPOSE_MIGRATION = "heroCarouselComponentComposeMigration"
        private const val HOME_COMPONENT_COMPOSE_MIGRATION = "homeComponentComposeMigration"
        private const val HOME_COMPOSE_MIGRATION = "homeComposeMigration"
        private const val FP_PRE_CHURN = "fpPreChurn"
        private const val FP_PRE_CHURN_V2 = "fpPreChurnV2"
        private const val DUG_ARRIVAL_NAVIGATE_TO_PARKING_SPOT = "dugArrivalNavigateToParkingSpot"
        private const val DUG_ARRIVAL_LOGIN_LESS_CHECK_IN = "dugArrivalLoginLessCheckIn"
        private const val DUG_ARRIVAL_PIT_STOP = "dugArrivalPitStop"
        private const val DUG_CHECK_IN_COMPOSE_REDESIGN = "dugCheckInComposeRedesign"
        private const val DEALS_FILTER = "dealsFilter"
        private const val ENABLE_CHECKOUT_FSAHSA: String = "checkoutFSAHSA"
        private const val CART_ABANDONED_ONE_TAG_V1 = "cartAbandonedOneTagV1"
        private const val ENABLE_MEALS_IMPRESSION_TRACKING = "enableMealsImpressionTracking"
        private const val ENABLE_CUSTOMER_CART_BAG_PREFERENCE = "isCustomerCartBagPreference"
        // The key text "enableDecouplingGAMCalls" shares little wording with the constant name.
        // isDecoupledGoogleAdsEnabled reads it with false.
        private const val ENABLE_DECOUPLED_GOOGLE_ADS: String = "enableDecouplingGAMCalls"
        private const val HH_OKTA_REFRESH: String = "hhOktaRefresh"
        private const val GIFTING_PHASE_3: String = "giftingPhase3"
        private const val GIFTING_MSG_NEW_LINE: String = "giftMessageNewLine"
        // The key text drops the GAMES_ prefix used in the constant name.
        // isGamesPrizeDetailEnabled reads "prizeDetailEnabled".
        private const val GAMES_PRIZE_DETAIL_ENABLED: String = "prizeDetailEnabled"
        private const val CHAT_V2 = "chatV2"

        // The constant's name carries a WINE_ prefix that the text "clickableCategoryPills" lacks.
        // It is read by isWineClickableCategoryPillsEnabled with a Features constant.
        private const val WINE_CLICKABLE_CATEGORY_PILLS = "clickableCategoryPills"
        private const val CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE = "checkoutSlotAndAddressCardCompose"
        private const val ECOMMERCE_IN_STORE_CART = "enableECommerceInStore"
        private const val ENABLE_BACKWARD_COMPATIBILITY_FOR_CART = "enableBackCompatForCart"

        private const val AVAILABILITY_LABEL_ENABLED = "availabilityLabel"
        private const val SCAN_BREADCRUMBS = "scanBreadcrumbs"
        private const val ENABLE_PRICE_BUG = "enablePriceBug"

        private const val FLASH_ORDER_DETAILS_REDESIGN: String = "flashOrderDetailsRedesign"
        private const val FLASH_LANDING_ANALYTICS = "flashLandingAnalytics"
        private const val FLASH_UNAVAILABLE_SLOT_V2 = "flashUnavailableSlotV2"
        private const val ORDER_AMENDS_PHASE_TWO = "orderAmendsPhase2"
        private const val MTO_PREFERENCES_SECTION: String = "mtoPreferenceSection"

        private const val ACCOUNT_PASSKEY: String = "accountPasskey"
        // isAuthCorrelationIdEnabled passes the literal "authCorrelationId" and does not reference
        // this constant.
        private const val AUTH_CORRELATION_ID: String = "authCorrelationId"
        private const val CART_ADAPTER_GET_ITEM_POSITION_FIX_ACIP_142773: String = "enableIsCartAdapterGetItemPositionFix"
        private const val CI_SECONDARY_USER_LOGOUT_FIX: String = "secondaryUserLogoutFix"
        private const val CLEAR_CHAT_BOT_COOKIE: String = "clearChatBotCookie"
        // The constant's name mentions GAM, but the key text is "disableTrackingOnSearch". The
        // related key on the next line is separate and is read by its own getter.
        private const val DISABLE_GAM_TRACKING_ON_SEARCH: String = "disableTrackingOnSearch"
        private const val DISABLE_TRACKING_ON_SEARCH_BANNER_SPOTLIGHT: String = "disableTrackingOnSearchBannerSpotlight"
        private const val DISPLAY_WEIGHTED_INCREMENT: String = "displayWeightedIncrement"
        // isCategoryAndBrandInAutoSuggestEnabled writes this text out as a literal, so editing the
        // constant alone would not change that getter's key.
        private const val ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST: String = "enableCategoryAndBrandInAutoSuggest"
        private const val ENABLE_PDP_VIDEO_AD: String = "enablePDPVideoAd"
        private const val ENABLE_SHOP_SPONSORED_ICON: String = "shopSponsoredIcon"
        private const val ENABLE_V2_FOR_MTO: String = "enableV2forMTO"
        private const val EXPRESS_CHECKOUT: String = "expressCheckout"
        private const val FIRST_SLOT_ENHANCEMENT: String = "firstSlotEnhancement"
        private const val FP_AEM_REFACTOR: String = "fpAEMRefactor"
        // This text equals the literal in isHomeHeroCardsEnabled, which does not use the constant.
        // The two copies must be kept equal by hand.
        private const val HOME_HERO_CARDS: String = "homeHeroCards"
        // This text equals the literal in isHomeHeroUnitUpdatesEnabled, which does not use the
        // constant. The two copies must be kept equal by hand.
        private const val HOME_HERO_UNIT_UPDATES: String = "homeHeroUnitUpdates"
        private const val LIST_AND_CART_INTEGRATION: String = "listAndCartIntegration"
        private const val LIST_ENTRY_TO_DEALS: String = "listEntryForDeals"
        private const val LIST_PDS_COMPONENTS: String = "listPdsComponents"
        private const val LIST_SYNC_API_DB: String = "listSyncApiDb"
        private const val MANAGE_HOUSEHOLD_MEMBERS: String = "manageHouseholdMembers"
        // isMarketingPushNotificationEnabled passes this same text as a literal rather than
        // through the constant.
        private const val MARKETING_PUSH_NOTIFICATION: String = "marketingPushNotification"
        private const val MKP_UNIFIED_SEARCH_PHASE_2: String = "mkpUnifiedSearchPhase2"
        private const val NETWORK_ERROR_TRACKING_AI: String = "networkErrorTrackingAI"
        private const val OFFER_DETAILS_DISP_BANNER: String = "offerDetailsDispBanner"
        private const val OMNI_AUTO_PICK_PATH_ENABLED: String = "omniAutoPickPath"
        private const val OMNI_ISM_PRODUCT_CARDS: String = "omniIsmProductCards"
        private const val ORDER_CONFIRMATION_ROKT_PLACEMENT: String = "orderConfirmationRoktPlacement"
        // enablePastChoiceSubstitution sends the literal "enablePastChoiceSubstitution" instead of
        // this constant, so the two are independent copies.
        private const val PAST_CHOICE_SUBSTITUTION: String = "enablePastChoiceSubstitution"
        // isRemoveRecipeCardFieldsEnabled sends the literal "removeRecipeCardFields" and does not
        // reference this constant.
        private const val REMOVE_RECIPE_CARD_FIELD: String = "removeRecipeCardFields"
        private const val REWARDS_POINTS_OF_SERVICE: String = "rsPointsOfServices"
        // The key text "mergeAccount" differs from the constant name. isSelfMergeAccountEnabled
        // passes the same text as a literal rather than through this constant.
        private const val SELF_MERGE_ACCOUNT: String = "mergeAccount"
        private const val SINCERELY_HEALTH: String = "sincerelyHealthUma"
        private const val SNS_CART_V3: String = "ssCartVthree"
        private const val VERACODE_HASHING_INCREASED_ITERATION: String = "veracodeHashingIncreasedIteration"
    }

    /**
     * This property has no function twin, so there is no JVM name clash and Java sees its getter
     * as isWaitingRoomEnabled(). Each read calls featureEnabled again with "enableWaitingRoom" and
     * Features.ENABLE_WAITING_ROOM. Nothing is cached here, so the answer is whatever
     * featureEnabled returns at the moment of the read.
     */
    val isWaitingRoomEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_WAITING_ROOM, Features.ENABLE_WAITING_ROOM)

    /**
     * This function form only reads the property below, so both forms go through one lookup, and
     * any change to the key or second argument belongs in the property getter. A property named
     * isX compiles to a JVM getter named isX(), which would clash with this no-argument function
     * without the annotation that follows.
     */
    fun isAllDealsGAMMediumBanners(): Boolean = isAllDealsGAMMediumBanners

    /**
     * The annotation renames the property's JVM getter to isAllDealsGAMMediumBannersValue. From
     * Java, isAllDealsGAMMediumBanners() and isAllDealsGAMMediumBannersValue() both end in
     * featureEnabled(ENABLE_ALL_DEALS_GAM_MEDIUM_BANNERS, false). Kotlin callers may use either
     * the property or the function.
     */
    @get:JvmName("isAllDealsGAMMediumBannersValue")
    val isAllDealsGAMMediumBanners: Boolean
        get() = preference.featureEnabled(ENABLE_ALL_DEALS_GAM_MEDIUM_BANNERS, false)

    /**
     * This follows the same function-and-renamed-property pairing. The in-app ratings key is
     * looked up independently of the love-dialog key below, and nothing here makes one depend on
     * the other.
     */
    fun isAppRatingsEnabled(): Boolean = isAppRatingsEnabled

    @get:JvmName("isAppRatingsEnabledValue")
    val isAppRatingsEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_IN_APP_RATINGS, Features.ENABLE_IN_APP_RATINGS)

    /**
     * This reads "AppRatingsLoveDialogue" with its own Features constant. Callers that need both
     * this flag and the in-app ratings flag must check both, because neither getter consults the
     * other.
     */
    fun isAppRatingsLoveDialogEnabled(): Boolean = isAppRatingsLoveDialogEnabled

    @get:JvmName("isAppRatingsLoveDialogEnabledValue")
    val isAppRatingsLoveDialogEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_APP_RATINGS_LOVE_DIALOG, Features.ENABLE_APP_RATINGS_LOVE_DIALOG)

    /**
     * This property reads the "navSurvey" key with false. Its name and the key text share little
     * wording, so a text search for one will not find the other.
     */
    val isMedalliaNavigationSurveyEnabled: Boolean
        get() = preference.featureEnabled(NAV_SURVEY, false)

    fun isHomeHeroUnitUpdatesEnabled(): Boolean = isHomeHeroUnitUpdatesEnabled

    /**
     * The getter uses the literal "homeHeroUnitUpdates" instead of HOME_HERO_UNIT_UPDATES. The
     * texts are equal now, but editing the constant would leave this getter on the old key.
     */
    @get:JvmName("isHomeHeroUnitUpdatesEnabledValue")
    val isHomeHeroUnitUpdatesEnabled: Boolean
        get() = preference.featureEnabled("homeHeroUnitUpdates", false)

    fun isHomeHeroCardsEnabled(): Boolean = isHomeHeroCardsEnabled

    /**
     * The getter uses the literal "homeHeroCards" rather than HOME_HERO_CARDS, so this getter and
     * the constant must be updated together.
     */
    @get:JvmName("isHomeHeroCardsEnabledValue")
    val isHomeHeroCardsEnabled: Boolean
        get() = preference.featureEnabled("homeHeroCards", false)

    fun isRemoveRecipeCardFieldsEnabled(): Boolean = isRemoveRecipeCardFieldsEnabled

    /**
     * The getter passes the literal "removeRecipeCardFields"; the REMOVE_RECIPE_CARD_FIELD
     * constant holds the same text but is not used here.
     */
    @get:JvmName("isRemoveRecipeCardFieldsEnabledValue")
    val isRemoveRecipeCardFieldsEnabled: Boolean
        get() = preference.featureEnabled("removeRecipeCardFields", false)

    fun isWeeklyAdPznEnabled(): Boolean = isWeeklyAdPznEnabled

    /**
     * The getter reads IS_WEEKLYAD_PZN, whose text is "weeklyAdPzn", with false. The constant's
     * name carries an IS_ prefix that the key text does not.
     */
    @get:JvmName("isWeeklyAdPznEnabledValue")
    val isWeeklyAdPznEnabled: Boolean
        get() = preference.featureEnabled(IS_WEEKLYAD_PZN, false)

    fun isDealsAutoClipListEnabled(): Boolean = isDealsAutoClipListEnabled

    @get:JvmName("isDealsAutoClipListEnabledValue")
    val isDealsAutoClipListEnabled: Boolean
        get() = preference.featureEnabled(DEALS_AUTO_CLIP_LIST, false)

    fun isRoomDbMigration2Enabled(): Boolean = isRoomDbMigration2Enabled

    /**
     * The getter passes the literal "roomDBMigration2" with Features.ROOM_DB_MIGRATION_2,
     * bypassing the ROOM_DB_MIGRATION_2 key constant.
     */
    @get:JvmName("isRoomDbMigration2EnabledValue")
    val isRoomDbMigration2Enabled: Boolean
        get() = preference.featureEnabled("roomDBMigration2", Features.ROOM_DB_MIGRATION_2)

    /**
     * This property has no function twin, so no renamed getter is needed. Java reaches it as
     * isTypeAheadAddressEnabled(). The key is written as a literal rather than through
     * TYPE_AHEAD_ADDRESS.
     */
    val isTypeAheadAddressEnabled: Boolean
        get() = preference.featureEnabled("typeAheadAddress", Features.TYPE_AHEAD_ADDRESS)

    fun isEnhancedCartSnsEnabled(): Boolean = isEnhancedCartSnsEnabled

    /**
     * The getter passes "enhancedCartSns" as a literal with Features.ENHANCED_CART_SNS; the
     * ENHANCED_CART_SNS key constant is not used here.
     */
    @get:JvmName("isEnhancedCartSnsEnabledValue")
    val isEnhancedCartSnsEnabled: Boolean
        get() = preference.featureEnabled("enhancedCartSns", Features.ENHANCED_CART_SNS)

    /**
     * Order amends phases zero, one and two are three separate keys read by separate getters.
     * Nothing here combines them, so code that needs a phase and its predecessor must check each
     * flag itself.
     */
    fun isOrderAmendsPhaseZeroEnabled(): Boolean = isOrderAmendsPhaseZeroEnabled

    @get:JvmName("isOrderAmendsPhaseZeroEnabledValue")
    val isOrderAmendsPhaseZeroEnabled: Boolean
        get() = preference.featureEnabled(ORDER_AMENDS_PHASE_ZERO, Features.ORDER_AMENDS_PHASE_ZERO)

    /**
     * This is a function with no property twin, so Kotlin callers must use call syntax. It reads
     * "snsPDSIntegration" with its Features constant on every call.
     */
    fun snsPDSIntegration(): Boolean =
        preference.featureEnabled(SNS_PDS_INTEGRATION, Features.SNS_PDS_INTEGRATION)

    /**
     * This property reads the literal "marketplacePhase2" rather than MARKET_PLACE_PHASE_2, paired
     * with Features.MARKET_PLACE_PHASE_2.
     */
    val isMarketplacePhase2Enabled: Boolean
        get() = preference.featureEnabled("marketplacePhase2", Features.MARKET_PLACE_PHASE_2)

    fun isMarketingPushNotificationEnabled(): Boolean = isMarketingPushNotificationEnabled

    /**
     * The getter sends "marketingPushNotification" as a literal with false, and the
     * MARKETING_PUSH_NOTIFICATION constant is not involved.
     */
    @get:JvmName("isMarketingPushNotificationEnabledValue")
    val isMarketingPushNotificationEnabled: Boolean
        get() = preference.featureEnabled("marketingPushNotification", false)

    fun isSelfMergeAccountEnabled(): Boolean = isSelfMergeAccountEnabled

    /**
     * The getter looks up the literal "mergeAccount" with false. The getter's name says
     * self-merge, but only the key text matters to the lookup.
     */
    @get:JvmName("isSelfMergeAccountEnabledValue")
    val isSelfMergeAccountEnabled: Boolean
        get() = preference.featureEnabled("mergeAccount", false)

    /**
     * This reads "hhReferralProgram". That key is separate from "enableReferralProgram", which is
     * read by isEnableReferralProgram, so the two referral flags can differ.
     */
    fun isHHReferralProgram(): Boolean = isHHReferralProgram

    @get:JvmName("isHHReferralProgramValue")
    val isHHReferralProgram: Boolean
        get() = preference.featureEnabled(HH_REFERRAL_PROGRAM, false)

    fun isPointsAllocationPhase2Enabled(): Boolean = isPointsAllocationPhase2Enabled

    @get:JvmName("isPointsAllocationPhase2EnabledValue")
    val isPointsAllocationPhase2Enabled: Boolean
        get() = preference.featureEnabled(POINTS_ALLOCATION_PHASE_2, false)

    /**
     * This property passes the literal "authCorrelationId" with false; it has no function twin, so
     * Java sees isAuthCorrelationIdEnabled().
     */
    val isAuthCorrelationIdEnabled: Boolean
        get() = preference.featureEnabled("authCorrelationId", false)

    /**
     * This property has no function twin. It reads "mkpGuestUserEnabled" with false on each
     * access.
     */
    val isMkpGuestUserEnabled: Boolean
        get() = preference.featureEnabled(MKP_GUEST_USER_ENABLED, false)

    /**
     * This property sends the literal "mtoDugAndDelivery" with Features.MTO_DUG_AND_DELIVERY
     * instead of the MTO_DUG_AND_DELIVERY key constant.
     */
    val isMtoDugAndDeliveryEnabled: Boolean
        get() = preference.featureEnabled("mtoDugAndDelivery", Features.MTO_DUG_AND_DELIVERY)

    fun isMkpSfCartTotalEnabled(): Boolean = isMkpSfCartTotalEnabled

    @get:JvmName("isMkpSfCartTotalEnabledValue")
    val isMkpSfCartTotalEnabled: Boolean
        get() = preference.featureEnabled(MKP_SF_CART_TOTAL, Features.MKP_SF_CART_TOTAL)

    /**
     * The lookup result is returned unchanged, not negated, so true here means the disabling flag
     * is on. Callers wanting "toast allowed" must invert it themselves.
     */
    fun isMKPToastOutsideDisabled(): Boolean = isMKPToastOutsideDisabled

    @get:JvmName("isMKPToastOutsideDisabledValue")
    val isMKPToastOutsideDisabled: Boolean
        get() = preference.featureEnabled(MKP_TOAST_DISABLED, false)

    fun isInstabugTrackingEnabled(): Boolean = isInstabugTrackingEnabled

    @get:JvmName("isInstabugTrackingEnabledValue")
    val isInstabugTrackingEnabled: Boolean
        get() = preference.featureEnabled(INSTABUG_TRACKING_ENABLED, Features.INSTABUG_TRACKING_ENABLED)

    val isEmbraceTrackingEnabled: Boolean
        get() = preference.featureEnabled(EMBRACE_TRACKING_ENABLED, false)

    fun isCategoryNameEnabled(): Boolean = isCategoryNameEnabled

    @get:JvmName("isCategoryNameEnabledValue")
    val isCategoryNameEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_CATEGORY_NAME, Features.ENABLE_CATEGORY_NAME)

    fun isServerSideTagEnabled(): Boolean = isServerSideTagEnabled

    @get:JvmName("isServerSideTagEnabledValue")
    val isServerSideTagEnabled: Boolean
        get() = preference.featureEnabled(SERVER_SIDE_TAG, Features.SERVER_SIDE_TAG)

    /**
     * The V2 key is independent of "cartAbandonedOneTagV1", which is exposed only as the property
     * isCartAbandonedOneTagV1Enabled. Both can be on at once.
     */
    fun isCartAbandonedOneTagV2Enabled(): Boolean = isCartAbandonedOneTagV2Enabled

    @get:JvmName("isCartAbandonedOneTagV2EnabledValue")
    val isCartAbandonedOneTagV2Enabled: Boolean
        get() = preference.featureEnabled(CART_ABANDONED_ONE_TAG_V2, Features.CART_ABANDONED_ONE_TAG_V2)

    /**
     * This is a function without a property twin; its name lacks the usual "is" prefix. Each call
     * re-reads "listEnhancedSearchV2" with its Features constant.
     */
    fun listEnhancedSearchV2Enabled(): Boolean =
        preference.featureEnabled(LIST_ENHANCED_SEARCH_V2, Features.LIST_ENHANCED_SEARCH_V2)

    fun isEmailCaptureEnabled(): Boolean = isEmailCaptureEnabled

    @get:JvmName("isEmailCaptureEnabledValue")
    val isEmailCaptureEnabled: Boolean
        get() = preference.featureEnabled(EMAIL_CAPTURE, Features.EMAIL_CAPTURE)


    /**
     * This function-only getter reads "marcommQrCode". It is a different key from "scanQRCode",
     * which is read by isScanQrCodeEnabled.
     */
    fun marcommQrCode(): Boolean =
        preference.featureEnabled(MARCOMM_QR_CODE, Features.MARCOMM_QR_CODE)

    /**
     * The key text is "isWifienabledism", so the getter name and the stored key differ in
     * capitalisation. Only the constant's text reaches featureEnabled.
     */
    fun isWifiEnabledIsm(): Boolean = isWifiEnabledIsm

    @get:JvmName("isWifiEnabledIsmValue")
    val isWifiEnabledIsm: Boolean
        get() = preference.featureEnabled(WIFI_ENABLED_ISM, Features.WIFI_ENABLED_ISM)

    /**
     * This function-only getter has no "is" prefix. It reads "fontScaling" with
     * Features.FONT_SCALING_ENABLED.
     */
    fun fontScalingEnabled(): Boolean =
        preference.featureEnabled(FONT_SCALING_ENABLED, Features.FONT_SCALING_ENABLED)

    /**
     * This is a plain function, so no JvmName is needed. It reads "viewOrderReceipt" with false on
     * every call.
     */
    fun isViewOrderReceiptEnabled(): Boolean =
        preference.featureEnabled(VIEW_ORDER_RECEIPT, false)

    /**
     * The flash getters (slot redesign, unavailable slot V2, home page, order details, landing
     * analytics) each read their own key. None of them implies another.
     */
    fun isFlashSlotRedesignEnabled(): Boolean =
        preference.featureEnabled(FLASH_SLOT_REDESIGN, false)

    /**
     * This reads "flashUnavailableSlotV2" independently of "flashSlotRedesign", so a caller that
     * needs both must call both functions.
     */
    fun isFlashUnavailableSlotV2Enabled(): Boolean =
        preference.featureEnabled(FLASH_UNAVAILABLE_SLOT_V2, false)

    fun isFlashRedesignOnHomePageEnabled(): Boolean = isFlashRedesignOnHomePageEnabled

    @get:JvmName("isFlashRedesignOnHomePageEnabledValue")
    val isFlashRedesignOnHomePageEnabled: Boolean
        get() = preference.featureEnabled(FLASH_REDESIGN_ON_HOME_PAGE, false)

    /**
     * @return Boolean boolean flag for point for service.
     */

    fun isPointsForServiceEnabled(): Boolean = isPointsForServiceEnabled

    /**
     * This reads "pointsForService" with a Features constant. That key is separate from
     * "rsPointsOfServices", which is read with false by isRewardsPointsOfServicesEnabled.
     */
    @get:JvmName("isPointsForServiceEnabledValue")
    val isPointsForServiceEnabled: Boolean
        get() = preference.featureEnabled(POINTS_FOR_SERVICE, Features.POINTS_FOR_SERVICE)

     fun isOmniIsmProductCardsEnabled(): Boolean = isOmniIsmProductCardsEnabled

     @get:JvmName("isOmniIsmProductCardsEnabledValue")
     val isOmniIsmProductCardsEnabled: Boolean
         get() = preference.featureEnabled(OMNI_ISM_PRODUCT_CARDS, false)

     /**
      * This follows the same pairing. The property passes Features.PICKUP_FREE_MESSAGE, not a
      * literal, as the second argument to featureEnabled.
      */
     fun isPickupFreeMessageEnabled(): Boolean = isPickupFreeMessageEnabled

     @get:JvmName("isPickupFreeMessageEnabledValue")
     val isPickupFreeMessageEnabled: Boolean
         get() = preference.featureEnabled(PICKUP_FREE_MESSAGE, Features.PICKUP_FREE_MESSAGE)

     fun isReviewRatingByBPNEnabled(): Boolean = isReviewRatingByBPNEnabled

     @get:JvmName("isReviewRatingByBPNEnabledValue")
     val isReviewRatingByBPNEnabled: Boolean
         get() = preference.featureEnabled(REVIEW_RATING_BY_BPN, Features.REVIEW_RATING_BY_BPN)

     /**
      * The key text is "enableV2forMTO", with a lowercase f, while the function name is
      * enableV2ForMTO. Only the text in the constant is sent.
      */
     fun enableV2ForMTO(): Boolean =
         preference.featureEnabled(ENABLE_V2_FOR_MTO, Features.ENABLE_V2_FOR_MTO)

     fun isNutritionFacetEnabled(): Boolean = isNutritionFacetEnabled

     @get:JvmName("isNutritionFacetEnabledValue")
     val isNutritionFacetEnabled: Boolean
         get() = preference.featureEnabled(NUTRITION_FACET, Features.NUTRITION_FACET)

     /**
      * This reads "fixLocalUCAPrefs" with its Features constant. The getter name has no "Enabled"
      * suffix, but it is still a plain flag lookup.
      */
     fun isFixLocalUCAPrefs(): Boolean = isFixLocalUCAPrefs

     @get:JvmName("isFixLocalUCAPrefsValue")
     val isFixLocalUCAPrefs: Boolean
         get() = preference.featureEnabled(FIX_LOCAL_UCA_PREFS, Features.FIX_LOCAL_UCA_PREFS)

     fun isDietRestSingleChoiceFilterEnabled(): Boolean = isDietRestSingleChoiceFilterEnabled

     /**
      * This is the renamed getter of the pair. The featureEnabled call is split over several lines
      * only for length; it still passes one key and one Features constant.
      */
     @get:JvmName("isDietRestSingleChoiceFilterEnabledValue")
     val isDietRestSingleChoiceFilterEnabled: Boolean
         get() = preference.featureEnabled(
             IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED,
             Features.IS_DIET_REST_SINGLE_CHOICE_FILTER_ENABLED
         )

     fun isMockinatorDev(): Boolean = isMockinatorDev

     /**
      * The getter passes "mockinatorDev" as a literal alongside Features.MOCKINATOR_DEV, without
      * using the MOCKINATOR_DEV key constant.
      */
     @get:JvmName("isMockinatorDevValue")
     val isMockinatorDev: Boolean
         get() = preference.featureEnabled("mockinatorDev", Features.MOCKINATOR_DEV)

     fun isAccountOptimizationSigninSignupEnabled(): Boolean = isAccountOptimizationSigninSignupEnabled

     @get:JvmName("isAccountOptimizationSigninSignupEnabledValue")
     val isAccountOptimizationSigninSignupEnabled: Boolean
         get() = preference.featureEnabled(ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP, Features.ACCOUNT_OPTIMIZATION_SIGNIN_SIGNUP)

     /**
      * The two-way communication family has five keys: base, post beta, post beta 2, tooltip and
      * interactive chat. Each is read by its own getter, and none checks another, so callers must
      * combine them as needed.
      */
     fun isTwoWayCommunicationEnabled(): Boolean = isTwoWayCommunicationEnabled

     @get:JvmName("isTwoWayCommunicationEnabledValue")
     val isTwoWayCommunicationEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_TWO_WAY_COMMUNICATION, Features.ENABLE_TWO_WAY_COMMUNICATION)

     fun isTwoWayCommunicationPostBetaEnabled(): Boolean = isTwoWayCommunicationPostBetaEnabled

     /**
      * The renamed getter passes the post-beta key and its Features constant. It does not consult
      * the base two-way flag read above.
      */
     @get:JvmName("isTwoWayCommunicationPostBetaEnabledValue")
     val isTwoWayCommunicationPostBetaEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_TWO_WAY_COMMUNICATION_POST_BETA,
             Features.ENABLE_TWO_WAY_COMMUNICATION_POST_BETA
         )

     fun isTwoWayCommunicationPostBeta2Enabled(): Boolean = isTwoWayCommunicationPostBeta2Enabled

     /**
      * The post-beta-2 key is separate from the post-beta key, so both can be on together or
      * either alone.
      */
     @get:JvmName("isTwoWayCommunicationPostBeta2EnabledValue")
     val isTwoWayCommunicationPostBeta2Enabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2,
             Features.ENABLE_TWO_WAY_COMMUNICATION_POST_BETA2
         )

     fun isTwoWayCommunicationTooltipEnabled(): Boolean = isTwoWayCommunicationTooltipEnabled

     /**
      * The key read here is "isChatTooltipEnabled", even though the getter's name speaks of
      * two-way communication.
      */
     @get:JvmName("isTwoWayCommunicationTooltipEnabledValue")
     val isTwoWayCommunicationTooltipEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP,
             Features.ENABLE_TWO_WAY_COMMUNICATION_TOOLTIP
         )

     fun isTwoWayInteractiveChatEnabled(): Boolean = isTwoWayInteractiveChatEnabled

     /**
      * The interactive-chat key is read on its own with its Features constant; it does not depend
      * on the base two-way key.
      */
     @get:JvmName("isTwoWayInteractiveChatEnabledValue")
     val isTwoWayInteractiveChatEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_TWO_WAY_INTERACTIVE_CHAT, Features.ENABLE_TWO_WAY_INTERACTIVE_CHAT)

     /**
      * This reads "enableWismoOrderHistoryLight" with its Features constant. The key is separate
      * from "enableWismoComposeUI" below.
      */
     fun isLightOrderHistoryWismoEnabled(): Boolean = isLightOrderHistoryWismoEnabled

     @get:JvmName("isLightOrderHistoryWismoEnabledValue")
     val isLightOrderHistoryWismoEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_LIGHT_ORDER_HISTORY_WISMO, Features.ENABLE_LIGHT_ORDER_HISTORY_WISMO)

     fun isWismoComposeUIEnabled(): Boolean = isWismoComposeUIEnabled

     @get:JvmName("isWismoComposeUIEnabledValue")
     val isWismoComposeUIEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_WISMO_COMPOSE_UI, false)

     /**
      * The real-time live order update and its phase 2 are two independent keys, both read with
      * false.
      */
     fun isRealTimeLiveOrderUpdateEnabled(): Boolean = isRealTimeLiveOrderUpdateEnabled

     @get:JvmName("isRealTimeLiveOrderUpdateEnabledValue")
     val isRealTimeLiveOrderUpdateEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_REALTIME_LIVE_ORDER_UPDATE, false)

     /**
      * Phase 2 is read without checking phase 1, so callers that need both conditions must test
      * both.
      */
     fun isRealTimeLiveOrderUpdatePhase2Enabled(): Boolean = isRealTimeLiveOrderUpdatePhase2Enabled

     @get:JvmName("isRealTimeLiveOrderUpdatePhase2EnabledValue")
     val isRealTimeLiveOrderUpdatePhase2Enabled: Boolean
         get() = preference.featureEnabled(ENABLE_REALTIME_LIVE_ORDER_UPDATE_PHASE2, false)

     /**
      * This is a function only. It reads "flashOrderDetailsRedesign" with false, separately from
      * the other flash keys.
      */
     fun isFlashOrderDetailsRedesignEnabled(): Boolean =
         preference.featureEnabled(FLASH_ORDER_DETAILS_REDESIGN, false)

     /**
      * This property has no function twin, so Java sees isCheckoutCartComposeRedesignEnabled(). It
      * reads "checkoutCartComposeRedesignEnabled", a key whose text itself ends in "Enabled".
      */
     val isCheckoutCartComposeRedesignEnabled: Boolean
         get() = preference.featureEnabled(
             CHECKOUT_CART_COMPOSE_REDESIGN,
             Features.CHECKOUT_CART_COMPOSE_REDESIGN
         )

     /**
      * The contact-info compose key is separate from the cart, payment, summary and
      * slot-and-address compose keys, and each is checked on its own.
      */
     val isCheckoutContactInfoComposeRedesignEnabled: Boolean
         get() = preference.featureEnabled(
             CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN,
             Features.CHECKOUT_CONTACT_INFO_COMPOSE_REDESIGN
         )

     /**
      * This reads "removeAutoSubstitutionApi" with its Features constant through the usual
      * function-and-renamed-property pair.
      */
     fun isRemoveAutoSubstitutionApi(): Boolean = isRemoveAutoSubstitutionApi

     @get:JvmName("isRemoveAutoSubstitutionApiValue")
     val isRemoveAutoSubstitutionApi: Boolean
         get() = preference.featureEnabled(REMOVE_AUTO_SUBSTITUTION_API, Features.REMOVE_AUTO_SUBSTITUTION_API)
     /**
      * The key text is "enableCasForAllDeliveryEvents", read with false. The function simply
      * forwards to the renamed property below.
      */
     fun isCasEnabledForAllDeliveryEvents(): Boolean = isCasEnabledForAllDeliveryEvents

     @get:JvmName("isCasEnabledForAllDeliveryEventsValue")
     val isCasEnabledForAllDeliveryEvents: Boolean
         get() = preference.featureEnabled(ENABLE_CAS_FOR_ALL_DELIVERY_EVENTS, false)

     /**
      * This is a function-only getter; the line breaks in the call are layout only. It reads
      * "isAutoAllocateEditOrder" with its Features constant.
      */
     fun isAutoAllocateEditOrderEnabled(): Boolean =
         preference.featureEnabled(
             IS_AUTO_ALLOCATE_EDIT_ORDER,
             Features.IS_AUTO_ALLOCATE_EDIT_ORDER
         )

     fun isLiveMapUpdateEnabled(): Boolean = isLiveMapUpdateEnabled

     @get:JvmName("isLiveMapUpdateEnabledValue")
     val isLiveMapUpdateEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_LIVE_MAP_UPDATE, false)

     /**
      * Despite the name, this only returns the "handleMyListAPICall" flag, read with false; it
      * makes no call of its own.
      */
     fun handleMyListAPICall(): Boolean =
         preference.featureEnabled(HANDLE_MY_LIST_API_CALL, false)
     /**
      * This reads "isSlotNotificationEnabled"; the key text carries the is-prefix and Enabled
      * suffix.
      */
     fun isSlotNotificationEnabled(): Boolean = isSlotNotificationEnabled

     @get:JvmName("isSlotNotificationEnabledValue")
     val isSlotNotificationEnabled: Boolean
         get() = preference.featureEnabled(SLOT_NOTIFICATION_ENABLED, Features.SLOT_NOTIFICATION_ENABLED)

     fun isCartToListEnabled(): Boolean = isCartToListEnabled

     /**
      * The second argument comes from Features.IS_CART_TO_LIST_ENABLED, whose name differs from
      * the key constant CART_TO_LIST.
      */
     @get:JvmName("isCartToListEnabledValue")
     val isCartToListEnabled: Boolean
         get() = preference.featureEnabled(CART_TO_LIST, Features.IS_CART_TO_LIST_ENABLED)

     /**
      * The key text is "productSearchOnCart", so the order of words in the key differs from the
      * getter name.
      */
     fun isCartProductSearchEnabled(): Boolean = isCartProductSearchEnabled

     @get:JvmName("isCartProductSearchEnabledValue")
     val isCartProductSearchEnabled: Boolean
         get() = preference.featureEnabled(CART_PRODUCT_SEARCH, Features.CART_PRODUCT_SEARCH)

     fun isPreciseDateForVineAndCellarEnabled(): Boolean = isPreciseDateForVineAndCellarEnabled

     @get:JvmName("isPreciseDateForVineAndCellarEnabledValue")
     val isPreciseDateForVineAndCellarEnabled: Boolean
         get() = preference.featureEnabled(
             PRECISE_DATE_FOR_VINE_AND_CELLAR,
             Features.PRECISE_DATE_FOR_VINE_AND_CELLAR
         )

     /**
      * This reads "defaultPickupFulfillment" with a Features constant. The result is a flag only;
      * this class chooses no fulfillment itself.
      */
     fun isDefaultPickupFulfillment(): Boolean = isDefaultPickupFulfillment

     @get:JvmName("isDefaultPickupFulfillmentValue")
     val isDefaultPickupFulfillment: Boolean
         get() = preference.featureEnabled(DEFAULT_PICKUP_FULFILLMENT, Features.DEFAULT_PICKUP_FULFILLMENT)

     /**
      * "omniAutoPickPath" is a separate key from "omniPickPath", which is read by
      * omniPickPathEnabled, so the two can disagree.
      */
     fun isOmniAutoPickPathEnabled(): Boolean = isOmniAutoPickPathEnabled

     @get:JvmName("isOmniAutoPickPathEnabledValue")
     val isOmniAutoPickPathEnabled: Boolean
         get() = preference.featureEnabled(OMNI_AUTO_PICK_PATH_ENABLED, false)

     /**
      * This function-only getter reads "omniLbc" with false.
      */
     fun isOmniLbcEnabled(): Boolean =
         preference.featureEnabled(OMNI_LBC, false)

     fun isAislesFeaturedCarouselEnabled(): Boolean = isAislesFeaturedCarouselEnabled

     @get:JvmName("isAislesFeaturedCarouselEnabledValue")
     val isAislesFeaturedCarouselEnabled: Boolean
         get() = preference.featureEnabled(AISLES_FEATURED_CAROUSEL, false)

     /**
      * This is a function without a property twin, reading "omniLocationBasedDeals" with false.
      */
     fun isOmniLocationBasedDeals(): Boolean =
         preference.featureEnabled(OMNI_LOCATION_BASED_DEALS, false)

     fun isShopL2ZoneEnabled(): Boolean =
         preference.featureEnabled(SHOP_L2_ZONE, false)

     /**
      * This property has no function twin. Its key text starts with capitals,
      * "UMARedirectToB2BWeb", and is sent as written.
      */
     val isUMARedirectToB2BWebEnabled: Boolean
         get() = preference.featureEnabled(UMA_REDIRECT_TO_B2B_WEB, Features.UMA_REDIRECT_TO_B2B_WEB)

     fun isOmniIsmLpVaccineSchedulerEnabled(): Boolean =
         preference.featureEnabled(OMNI_ISM_LP_VACCINE_SCHEDULER, false)

     /**
      * This function-only getter reads "authorShopByCategory" with a Features constant.
      */
     fun isAuthorShopByCategory(): Boolean =
         preference.featureEnabled(AUTHOR_SHOP_BY_CATEGORY, Features.AUTHOR_SHOP_BY_CATEGORY)

     fun isAccountOptimizationInStoreSignIn(): Boolean = isAccountOptimizationInStoreSignIn

     /**
      * This is the renamed getter; it reads "accountOptimizationInstoreSignin". That key is
      * distinct from "accountOptimizationSigninSignup", read by
      * isAccountOptimizationSigninSignupEnabled.
      */
     @get:JvmName("isAccountOptimizationInStoreSignInValue")
     val isAccountOptimizationInStoreSignIn: Boolean
         get() = preference.featureEnabled(
             ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN,
             Features.ACCOUNT_OPTIMIZATION_IN_STORE_SIGN_IN
         )

     /**
      * This reads "rsPointsOfServices" with false, separately from the "pointsForService" key.
      */
     fun isRewardsPointsOfServicesEnabled(): Boolean = isRewardsPointsOfServicesEnabled

     @get:JvmName("isRewardsPointsOfServicesEnabledValue")
     val isRewardsPointsOfServicesEnabled: Boolean
         get() = preference.featureEnabled(REWARDS_POINTS_OF_SERVICE, false)

     /**
      * The OOS key "p13nSmartBasketOOSEnabled" is independent of "p13nSmartBasketEnabled", which
      * is read by isP13nSmartBasketEnabled.
      */
     fun isP13nSmartBasketOOSEnabled(): Boolean = isP13nSmartBasketOOSEnabled

     @get:JvmName("isP13nSmartBasketOOSEnabledValue")
     val isP13nSmartBasketOOSEnabled: Boolean
         get() = preference.featureEnabled(P13N_SMART_BASKET_OOS_ENABLED, false)

     /**
      * This is a function only, reading "manageHouseholdMembers" with a Features constant.
      */
     fun isManageHouseholdMembersEnabled(): Boolean =
         preference.featureEnabled(MANAGE_HOUSEHOLD_MEMBERS, Features.MANAGE_HOUSEHOLD_MEMBERS)

     fun isRxDugMessagingEnabled(): Boolean = isRxDugMessagingEnabled

     @get:JvmName("isRxDugMessagingEnabledValue")
     val isRxDugMessagingEnabled: Boolean
         get() = preference.featureEnabled(RX_DUG_MESSAGING, Features.RX_DUG_MESSAGING)

     fun isFreshnessGuaranteePdpEnabled(): Boolean = isFreshnessGuaranteePdpEnabled

     @get:JvmName("isFreshnessGuaranteePdpEnabledValue")
     val isFreshnessGuaranteePdpEnabled: Boolean
         get() = preference.featureEnabled(FRESHNESS_GUARANTEE_PDP, Features.FRESHNESS_GUARANTEE_PDP)

     fun isFreshnessGuaranteeShawsEnabled(): Boolean = isFreshnessGuaranteeShawsEnabled

     @get:JvmName("isFreshnessGuaranteeShawsEnabledValue")
     val isFreshnessGuaranteeShawsEnabled: Boolean
         get() = preference.featureEnabled(FRESHNESS_GUARANTEE_SHAWS, Features.FRESHNESS_GUARANTEE_SHAWS)

     /**
      * This is a function only, reading "baseVariantTest" with Features.BASE_VARIANT_TEST.
      */
     fun isBaseVariantTestEnabled(): Boolean =
         preference.featureEnabled(BASE_VARIANT_TEST, Features.BASE_VARIANT_TEST)

     fun isSelectWeightForBulkProductEnabled(): Boolean = isSelectWeightForBulkProductEnabled

     /**
      * The key sent is "enableSellByWeightP", whose wording differs from the getter and constant
      * names.
      */
     @get:JvmName("isSelectWeightForBulkProductEnabledValue")
     val isSelectWeightForBulkProductEnabled: Boolean
         get() = preference.featureEnabled(SELECT_WEIGHT_FOR_BULK_PRODUCT, Features.SELECT_WEIGHT_FOR_BULK_PRODUCT)

     /**
      * This is a function only, reading "enhancedDealsRefreshInQA" with a Features constant.
      */
     fun isEnhancedDealsRefreshInQaEnabled(): Boolean =
         preference.featureEnabled(ENHANCED_DEALS_REFRESH_IN_QA, Features.ENHANCED_DEALS_REFRESH_IN_QA)

     fun isExpressCheckoutEnabled(): Boolean = isExpressCheckoutEnabled

     @get:JvmName("isExpressCheckoutEnabledValue")
     val isExpressCheckoutEnabled: Boolean
         get() = preference.featureEnabled(EXPRESS_CHECKOUT, false)

     fun isUcaApiBannerNameIssueFix(): Boolean = isUcaApiBannerNameIssueFix

     @get:JvmName("isUcaApiBannerNameIssueFixValue")
     val isUcaApiBannerNameIssueFix: Boolean
         get() = preference.featureEnabled(UCA_API_BANNER_NAME_ISSUE_FIX, false)

     fun isPDPVideoAdEnabled(): Boolean = isPDPVideoAdEnabled

     @get:JvmName("isPDPVideoAdEnabledValue")
     val isPDPVideoAdEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_PDP_VIDEO_AD, false)

     fun isSheerIdUpdateURLSnapEnabled(): Boolean = isSheerIdUpdateURLSnapEnabled

     @get:JvmName("isSheerIdUpdateURLSnapEnabledValue")
     val isSheerIdUpdateURLSnapEnabled: Boolean
         get() = preference.featureEnabled(SHEER_ID_UPDATE_URL_SNAP, Features.SHEER_ID_UPDATE_URL_SNAP)

     fun isCiSecondaryUserLogoutFixEnabled(): Boolean = isCiSecondaryUserLogoutFixEnabled

     @get:JvmName("isCiSecondaryUserLogoutFixEnabledValue")
     val isCiSecondaryUserLogoutFixEnabled: Boolean
         get() = preference.featureEnabled(CI_SECONDARY_USER_LOGOUT_FIX, false)

     /**
      * This reads "deleteAccountPhase2" with false. No phase 1 key appears here, so the result
      * depends on this one key alone.
      */
     fun isDeleteAccountPhase2Enabled(): Boolean = isDeleteAccountPhase2Enabled

     @get:JvmName("isDeleteAccountPhase2EnabledValue")
     val isDeleteAccountPhase2Enabled: Boolean
         get() = preference.featureEnabled(DELETE_ACCOUNT_PHASE_2, false)

     fun isEnableRefundMarketplaceUserTextEnabled(): Boolean = isEnableRefundMarketplaceUserTextEnabled

     @get:JvmName("isEnableRefundMarketplaceUserTextEnabledValue")
     val isEnableRefundMarketplaceUserTextEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_REFUND_MARKET_PLACE_USER_TEXT, false)

     fun isMkpEasyReturnsEnabled(): Boolean = isMkpEasyReturnsEnabled

     @get:JvmName("isMkpEasyReturnsEnabledValue")
     val isMkpEasyReturnsEnabled: Boolean
         get() = preference.featureEnabled(MKP_EASY_RETURNS, false)

     fun isMkpShippingReturnUpdateEnabled(): Boolean = isMkpShippingReturnUpdateEnabled

     @get:JvmName("isMkpShippingReturnUpdateEnabledValue")
     val isMkpShippingReturnUpdateEnabled: Boolean
         get() = preference.featureEnabled(MKP_SHIPPING_RETURN_UPDATE, false)

     fun isMtoPreferenceSectionEnabled(): Boolean = isMtoPreferenceSectionEnabled

     @get:JvmName("isMtoPreferenceSectionEnabledValue")
     val isMtoPreferenceSectionEnabled: Boolean
         get() = preference.featureEnabled(MTO_PREFERENCES_SECTION, Features.MTO_PREFERENCES_SECTION)

     /**
      * This reads "isEcom1PEnabled" with false. It is a separate key from "isEcomDbChunkEnabled",
      * which passes true.
      */
     fun isEcom1PEnabled(): Boolean = isEcom1PEnabled

     @get:JvmName("isEcom1PEnabledValue")
     val isEcom1PEnabled: Boolean
         get() = preference.featureEnabled(ECOM_1P_ENABLED, false)

     fun isMtoDealSupportEnabled(): Boolean = isMtoDealSupportEnabled

     @get:JvmName("isMtoDealSupportEnabledValue")
     val isMtoDealSupportEnabled: Boolean
         get() = preference.featureEnabled(MTO_DEAL_SUPPORT, false)

     fun isMemberDietaryPreferencesEnabled(): Boolean = isMemberDietaryPreferencesEnabled

     @get:JvmName("isMemberDietaryPreferencesEnabledValue")
     val isMemberDietaryPreferencesEnabled: Boolean
         get() = preference.featureEnabled(MEMBER_DIETARY_PREFERENCES, false)

     /**
      * The getter name begins "isEnable". It reads "enableReferralProgram", a key independent of
      * "hhReferralProgram".
      */
     fun isEnableReferralProgram(): Boolean = isEnableReferralProgram

     @get:JvmName("isEnableReferralProgramValue")
     val isEnableReferralProgram: Boolean
         get() = preference.featureEnabled(ENABLE_REFERRAL_PROGRAM, false)

     val isCriteoAddToWishlistEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_CRITEO_ADD_TO_WISHLIST, false)

     /**
      * This is a function only, reading "checkoutGeo2" with a Features constant.
      */
     fun isCheckoutGeo2Enabled(): Boolean =
         preference.featureEnabled(CHECKOUT_GEO_2, Features.CHECKOUT_GEO_2)

     fun isTrackAppDCodeIssuesEnabled(): Boolean = isTrackAppDCodeIssuesEnabled

     @get:JvmName("isTrackAppDCodeIssuesEnabledValue")
     val isTrackAppDCodeIssuesEnabled: Boolean
         get() = preference.featureEnabled(TRACK_APPD_CODE_ISSUES, Features.TRACK_APPD_CODE_ISSUES)

     /**
      * "enableSearchVideoAd" is read with false. It is unrelated to the
      * "enableSpotlightBannerRedesign" key read by isSpotlightBannerRedesignEnabled.
      */
     fun isSearchSpotlightVideoBannerEnabled(): Boolean = isSearchSpotlightVideoBannerEnabled

     @get:JvmName("isSearchSpotlightVideoBannerEnabledValue")
     val isSearchSpotlightVideoBannerEnabled: Boolean
         get() = preference.featureEnabled(SEARCH_SPOTLIGHT_VIDEO_BANNER, false)

     fun isNewPcVineCellarEnabled(): Boolean = isNewPcVineCellarEnabled

     @get:JvmName("isNewPcVineCellarEnabledValue")
     val isNewPcVineCellarEnabled: Boolean
         get() = preference.featureEnabled(NEW_PC_VINE_CELLAR, Features.NEW_PC_VINE_CELLAR)

     fun isSizeTagsPCEnabled(): Boolean = isSizeTagsPCEnabled

     @get:JvmName("isSizeTagsPCEnabledValue")
     val isSizeTagsPCEnabled: Boolean
         get() = preference.featureEnabled(SIZE_TAGS_PC, Features.SIZE_TAGS_PC)

     fun isReviewCardComposeEnabled(): Boolean = isReviewCardComposeEnabled

     @get:JvmName("isReviewCardComposeEnabledValue")
     val isReviewCardComposeEnabled: Boolean
         get() = preference.featureEnabled(REVIEW_CARD_COMPOSE, Features.REVIEW_CARD_COMPOSE)

     /**
      * This is a function only, reading "viewAllScreenUpdates" with a Features constant.
      */
     fun isViewAllScreenUpdatesEnabled(): Boolean =
         preference.featureEnabled(VIEW_ALL_SCREEN_UPDATES, Features.VIEW_ALL_SCREEN_UPDATES)

     fun isMkpCarouselCardEnabled(): Boolean = isMkpCarouselCardEnabled

     @get:JvmName("isMkpCarouselCardEnabledValue")
     val isMkpCarouselCardEnabled: Boolean
         get() = preference.featureEnabled(MKP_CAROUSEL_CARD, Features.MKP_CAROUSEL_CARD)

     fun isSnapAndPrepTagEnabled(): Boolean = isSnapAndPrepTagEnabled

     @get:JvmName("isSnapAndPrepTagEnabledValue")
     val isSnapAndPrepTagEnabled: Boolean
         get() = preference.featureEnabled(SNAP_AND_PREP_TAG, Features.SNAP_AND_PREP_TAG)

     fun isForceAddBackNavEnabled(): Boolean = isForceAddBackNavEnabled

     @get:JvmName("isForceAddBackNavEnabledValue")
     val isForceAddBackNavEnabled: Boolean
         get() = preference.featureEnabled(FORCE_ADD_BACK_NAV, false)

     fun isFeatureRelevancyPDPPageLoadEnabled(): Boolean = isFeatureRelevancyPDPPageLoadEnabled

     @get:JvmName("isFeatureRelevancyPDPPageLoadEnabledValue")
     val isFeatureRelevancyPDPPageLoadEnabled: Boolean
         get() = preference.featureEnabled(RELEVANCY_CRITEO_PDP_PAGE_LOAD, false)

     fun isFeatureRelevancySearchItemEnabled(): Boolean = isFeatureRelevancySearchItemEnabled

     @get:JvmName("isFeatureRelevancySearchItemEnabledValue")
     val isFeatureRelevancySearchItemEnabled: Boolean
         get() = preference.featureEnabled(RELEVANCY_CRITEO_SEARCH_ITEM, false)

     /**
      * The getter's name speaks of cart slot selection, but the key read is
      * "showSlotSelectionInfo".
      */
     fun isCartSlotSelectionEnabled(): Boolean = isCartSlotSelectionEnabled

     @get:JvmName("isCartSlotSelectionEnabledValue")
     val isCartSlotSelectionEnabled: Boolean
         get() = preference.featureEnabled(SHOW_SLOT_SELECTION_INFO, Features.SHOW_SLOT_SELECTION_INFO)

     fun isUpdatedPaymentInfoEnabled(): Boolean = isUpdatedPaymentInfoEnabled

     @get:JvmName("isUpdatedPaymentInfoEnabledValue")
     val isUpdatedPaymentInfoEnabled: Boolean
         get() = preference.featureEnabled(
             UPDATED_PAYMENT_INFO,
             Features.UPDATED_PAYMENT_INFO
         )

     fun isInStoreFulfillmentPreferenceSignInResetEnabled(): Boolean = isInStoreFulfillmentPreferenceSignInResetEnabled

     /**
      * The renamed getter reads "inStoreFulfillmentPreferenceSignInReset" with false; the call is
      * split over two lines for length.
      */
     @get:JvmName("isInStoreFulfillmentPreferenceSignInResetEnabledValue")
     val isInStoreFulfillmentPreferenceSignInResetEnabled: Boolean
         get() = preference.featureEnabled(
             IN_STORE_FULFILLMENT_PREFERENCE_SIGN_IN_RESET, false)

     fun isAcceptedPaymentsEnabled(): Boolean = isAcceptedPaymentsEnabled

     @get:JvmName("isAcceptedPaymentsEnabledValue")
     val isAcceptedPaymentsEnabled: Boolean
         get() = preference.featureEnabled(ACCEPTED_PAYMENTS, false)

     /**
      * This is a function only. Its second argument is literal false, written without a space
      * after the comma.
      */
     fun isSpotlightBannerRedesignEnabled(): Boolean =
         preference.featureEnabled(ENABLE_SPOTLIGHT_BANNER_REDESIGN,false)

     fun isElevatedFirstTimeUser(): Boolean = isElevatedFirstTimeUser

     @get:JvmName("isElevatedFirstTimeUserValue")
     val isElevatedFirstTimeUser: Boolean
         get() = preference.featureEnabled(ELEVATED_FIRST_TIME_USER, false)

     fun isElevatedGeoPhase2Enabled(): Boolean = isElevatedGeoPhase2Enabled

     @get:JvmName("isElevatedGeoPhase2EnabledValue")
     val isElevatedGeoPhase2Enabled: Boolean
         get() = preference.featureEnabled(ELEVATED_GEO_PHASE_2, false)

     fun isMemberTabV2CodeCleanupEnabled(): Boolean = isMemberTabV2CodeCleanupEnabled

     @get:JvmName("isMemberTabV2CodeCleanupEnabledValue")
     val isMemberTabV2CodeCleanupEnabled: Boolean
         get() = preference.featureEnabled(MEMBER_TAB_V2_CODE_CLEANUP, false)

     /**
      * This is a function only, reading "appDLogVerbose" with false on each call.
      */
     fun isAppDLogVerboseEnabled(): Boolean =
         preference.featureEnabled(APP_D_LOG_VERBOSE, false)

     /**
      * This property's name ends in "Enable" rather than "Enabled"; it reads
      * "otpAdaErrorMessageFix" with false.
      */
     val isOtpAdaErrorMessageFixEnable: Boolean
         get() = preference.featureEnabled(OTP_ADA_ERROR_MSG_FIX, false)

     fun isVeracodeHashingIncreasedIterationEnabled(): Boolean = isVeracodeHashingIncreasedIterationEnabled

     @get:JvmName("isVeracodeHashingIncreasedIterationEnabledValue")
     val isVeracodeHashingIncreasedIterationEnabled: Boolean
         get() = preference.featureEnabled(VERACODE_HASHING_INCREASED_ITERATION, false)

     /**
      * The second argument is Features.FILTER_PRODUCTS_API_MIGRATION_DEFAULT, whose suffix differs
      * from the Features names used elsewhere.
      */
     fun isFilterProductsApiMigrationEnabled(): Boolean =
         preference.featureEnabled(
             FILTER_PRODUCTS_API_MIGRATION,
             Features.FILTER_PRODUCTS_API_MIGRATION_DEFAULT
         )

     fun isDynamicFacetsEnabled(): Boolean = isDynamicFacetsEnabled

     @get:JvmName("isDynamicFacetsEnabledValue")
     val isDynamicFacetsEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_DYNAMIC_FACETS, Features.ENABLE_DYNAMIC_FACETS)

     fun isCategoryAndBrandInAutoSuggestEnabled(): Boolean = isCategoryAndBrandInAutoSuggestEnabled

     /**
      * The getter sends the literal "enableCategoryAndBrandInAutoSuggest" rather than
      * ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST, so the two copies are independent.
      */
     @get:JvmName("isCategoryAndBrandInAutoSuggestEnabledValue")
     val isCategoryAndBrandInAutoSuggestEnabled: Boolean
         get() = preference.featureEnabled(
             "enableCategoryAndBrandInAutoSuggest",
             Features.ENABLE_CATEGORY_AND_BRAND_IN_AUTO_SUGGEST
         )

     fun isSearchOnComposeEnabled(): Boolean = isSearchOnComposeEnabled

     @get:JvmName("isSearchOnComposeEnabledValue")
     val isSearchOnComposeEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_SEARCH_ON_COMPOSE, Features.ENABLE_SEARCH_ON_COMPOSE)

     /**
      * "enableMerchBannerOnSearch" and "enableMerchBannerLookUpOnSearch" are two keys read
      * separately; neither getter checks the other.
      */
     fun isMerchBannerOnSearchEnabled(): Boolean = isMerchBannerOnSearchEnabled

     @get:JvmName("isMerchBannerOnSearchEnabledValue")
     val isMerchBannerOnSearchEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_MERCH_BANNER_ON_SEARCH,
             Features.ENABLE_MERCH_BANNER_ON_SEARCH
         )

     fun isMerchBannerLookUpOnSearchEnabled(): Boolean = isMerchBannerLookUpOnSearchEnabled

     @get:JvmName("isMerchBannerLookUpOnSearchEnabledValue")
     val isMerchBannerLookUpOnSearchEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH,
             Features.ENABLE_MERCH_BANNER_LOOK_UP_ON_SEARCH
         )

     fun isAskAnythingAIEnabled(): Boolean = isAskAnythingAIEnabled

     @get:JvmName("isAskAnythingAIEnabledValue")
     val isAskAnythingAIEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_ASK_ANYTHING_AI, Features.ENABLE_ASK_ANYTHING_AI)

     fun isDynamicFilterTileEnabled(): Boolean = isDynamicFilterTileEnabled

     @get:JvmName("isDynamicFilterTileEnabledValue")
     val isDynamicFilterTileEnabled: Boolean
         get() = preference.featureEnabled(ENABLE_DYNAMIC_FILTER_TILE, Features.ENABLE_DYNAMIC_FILTER_TILE)

     /**
      * The L2 authorable tiles key is exposed as a pair, while the L2 default content key below is
      * a property only.
      */
     fun isL2AuthorableCategoryTilesEnabled(): Boolean = isL2AuthorableCategoryTilesEnabled

     @get:JvmName("isL2AuthorableCategoryTilesEnabledValue")
     val isL2AuthorableCategoryTilesEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_L2_AUTHORABLE_CATEGORY_TILES,
             Features.ENABLE_L2_AUTHORABLE_CATEGORY_TILES
         )

     /**
      * This property has no function twin, so Java sees isL2DefaultContentEnabled(). It reads
      * "enableL2DefaultContent" with a Features constant.
      */
     val isL2DefaultContentEnabled: Boolean
         get() = preference.featureEnabled(
             ENABLE_L2_DEFAULT_CONTENT,
             Features.ENABLE_L2_DEFAULT_CONTENT
         )
     fun isDealsSortUpdatesEnabled(): Boolean = isDealsSortUpdatesEnabled

     @get:JvmName("isDealsSortUpdatesEnabledValue")
     val isDealsSortUpdatesEnabled: Boolean
         get() = preference.featureEnabled(DEALS_SORT_UPDATES, false)

     /**
      * This property has no function twin. It reads the V1 key with a Features constant,
      * separately from the V2 key.
      */
     val isCartAbandonedOneTagV1Enabled: Boolean
         get() = preference.featureEnabled(CART_ABANDONED_ONE_TAG_V1, Features.CART_ABANDONED_ONE_TAG_V1)

     /**
      * "omniCartQuickStart" is separate from "shouldShowQuickStartSelectAll", read by the next
      * function with false.
      */
     fun isOmniCartQuickStart(): Boolean = isOmniCartQuickStart

     @get:JvmName("isOmniCartQuickStartValue")
     val isOmniCartQuickStart: Boolean
         get() = preference.featureEnabled(OMNI_CART_QUICK_START, Features.OMNI_CART_QUICK_START)

     /**
      * This is a function only with a "should" name. It returns the flag as read and does no other
      * check.
      */
     fun shouldShowQuickStartSelectAll(): Boolean =
         preference.featureEnabled(SHOULD_SHOW_QUICK_START_SELECTALL, false)

     fun isCheckoutSummaryComposeEnabled(): Boolean = isCheckoutSummaryComposeEnabled

     @get:JvmName("isCheckoutSummaryComposeEnabledValue")
     val isCheckoutSummaryComposeEnabled: Boolean
         get() = preference.featureEnabled(CHECKOUT_SUMMARY_COMPOSE, Features.CHECKOUT_SUMMARY_COMPOSE)

     /**
      * Contextual touchpoints and contextual push notifications are two keys, each read with false
      * by its own function.
      */
     fun isContextualTouchPointsEnabled(): Boolean =
         preference.featureEnabled(CONTEXTUAL_TOUCHPOINTS, false)

     fun isContextualPushNotificationEnabled(): Boolean =
         preference.featureEnabled(CONTEXTUAL_PUSH_NOTIFICATIONS, false)

     fun isGlobalBeaconTrackerEnabled(): Boolean = isGlobalBeaconTrackerEnabled

     @get:JvmName("isGlobalBeaconTrackerEnabledValue")
     val isGlobalBeaconTrackerEnabled: Boolean
         get() = preference.featureEnabled(GLOBAL_BEACON_TRACKER, false)

     /**
      * The name ends in "Enhanced", not "Enabled". It reads "weeklyCarouselEnhancements" with
      * false.
      */
     fun isWeeklyCarouselEnhanced(): Boolean =
         preference.featureEnabled(WEEKLY_CAROUSEL_ENHANCEMENTS, false)

     fun isDisplayWeightedIncrement(): Boolean = isDisplayWeightedIncrement

     @get:JvmName("isDisplayWeightedIncrementValue")
     val isDisplayWeightedIncrement: Boolean
         get() = preference.featureEnabled(DISPLAY_WEIGHTED_INCREMENT, Features.DISPLAY_WEIGHTED_INCREMENT)

    fun isSelectedStoreInfoOptimizationEnabled(): Boolean = isSelectedStoreInfoOptimizationEnabled

    @get:JvmName("isSelectedStoreInfoOptimizationEnabledValue")
    val isSelectedStoreInfoOptimizationEnabled: Boolean
        get() = preference.featureEnabled(SELECTED_STORE_INFO_OPTIMIZATION, false)

    fun isWorkCelebrationEnabled(): Boolean = isWorkCelebrationEnabled

    @get:JvmName("isWorkCelebrationEnabledValue")
    val isWorkCelebrationEnabled: Boolean
        get() = preference.featureEnabled(WORK_CELEBRATION,false)

    fun isBirthdayCelebrationEnabled(): Boolean = isBirthdayCelebrationEnabled

    @get:JvmName("isBirthdayCelebrationEnabledValue")
    val isBirthdayCelebrationEnabled: Boolean
        get() = preference.featureEnabled(BIRTHDAY_CELEBRATION,false)

    /**
     * The key read is "dealsHubGlobalSearch", so "Hub" appears in the key but not in the getter
     * name.
     */
    fun isDealsGlobalSearchEnabled(): Boolean = isDealsGlobalSearchEnabled

    @get:JvmName("isDealsGlobalSearchEnabledValue")
    val isDealsGlobalSearchEnabled: Boolean
        get() = preference.featureEnabled(DEALS_HUB_GLOBAL_SEARCH, Features.DEALS_HUB_GLOBAL_SEARCH)

    fun isScanFoundationalFixEnabled(): Boolean =
        preference.featureEnabled(SCAN_FOUNDATIONAL_FIX, false)

    /**
     * This function-only getter reads "dugArrivalLoginLessCheckIn" with false. It does not check
     * dugArrivalEnabled.
     */
    fun isDugArrivalLoginLessCheckIn(): Boolean =
        preference.featureEnabled(DUG_ARRIVAL_LOGIN_LESS_CHECK_IN, false)
    fun isClearChatBotCookieEnabled(): Boolean =
        preference.featureEnabled(CLEAR_CHAT_BOT_COOKIE,false)

    fun isNetworkErrorTrackingAIEnabled(): Boolean = isNetworkErrorTrackingAIEnabled

    @get:JvmName("isNetworkErrorTrackingAIEnabledValue")
    val isNetworkErrorTrackingAIEnabled: Boolean
        get() = preference.featureEnabled(NETWORK_ERROR_TRACKING_AI,false)

    /**
     * The V1 partner offers key "enablePartnersOffers" is independent of "enablePartnersOffersV2",
     * read by isPartnerOffersV2Enabled.
     */
    fun isPartnerOffersEnabled(): Boolean = isPartnerOffersEnabled

    @get:JvmName("isPartnerOffersEnabledValue")
    val isPartnerOffersEnabled: Boolean
        get() = preference.featureEnabled(
            ENABLE_PARTNER_OFFERS,
            false
        )

    fun isNativeSheerIdEnabled(): Boolean =
        preference.featureEnabled(NATIVE_SHEER_ID, false)

    fun isCheckoutSectionHeaderEnabled(): Boolean = isCheckoutSectionHeaderEnabled

    @get:JvmName("isCheckoutSectionHeaderEnabledValue")
    val isCheckoutSectionHeaderEnabled: Boolean
        get() = preference.featureEnabled(CHECKOUT_SECTION_HEADER, Features.CHECKOUT_SECTION_HEADER)

    /**
     * This is a function only, reading "accountPasskey" with false.
     */
    fun isAccountPasskeyEnabled(): Boolean =
        preference.featureEnabled(ACCOUNT_PASSKEY, false)

    fun isPdpxAPIDataMigrationEnabled(): Boolean =
        preference.featureEnabled(PDP_XAPI_DATA_MIGRATION, Features.PDP_XAPI_DATA_MIGRATION)

    /**
     * This property has no function twin, so Java sees isCheckoutFSAHSA(). It reads
     * "checkoutFSAHSA" with a Features constant.
     */
    val isCheckoutFSAHSA: Boolean
        get() = preference.featureEnabled(ENABLE_CHECKOUT_FSAHSA, Features.ENABLE_CHECKOUT_FSAHSA)
    fun isCustomListV1Enabled(): Boolean = isCustomListV1Enabled

    @get:JvmName("isCustomListV1EnabledValue")
    val isCustomListV1Enabled: Boolean
        get() = preference.featureEnabled(CUSTOM_LIST_V1,false)
    /**
     * The getter passes the literal "enablePastChoiceSubstitution" rather than
     * PAST_CHOICE_SUBSTITUTION, so the constant and this text must be edited together.
     */
    fun enablePastChoiceSubstitution(): Boolean =
        preference.featureEnabled("enablePastChoiceSubstitution", false)


    fun enableAddToOrderFromEmail(): Boolean =
        preference.featureEnabled(ADD_TO_ORDER_FROM_EMAIL, false)

    fun enableECommerceInStore(): Boolean =
        preference.featureEnabled(ECOMMERCE_IN_STORE_CART, false)

    fun enableAutoClipSubstitution(): Boolean =
        preference.featureEnabled(AUTO_CLIP_SUBSTITUTION, false)
    /**
     * This is a function only. The key text "enableMSGcartFilter" keeps its mixed case when sent.
     */
    fun isEnableMSGcartFilter(): Boolean =
        preference.featureEnabled(ENABLE_MSG_CART_FILTER, Features.ENABLE_MSG_CART_FILTER)

    /**
     * This function-only getter reads "enableBackCompatForCart" with a Features constant.
     */
    fun isBackwardCompatibilityEnabledForCart(): Boolean =
        preference.featureEnabled(ENABLE_BACKWARD_COMPATIBILITY_FOR_CART, Features.ENABLE_BACKWARD_COMPATIBILITY_FOR_CART)

    fun showCartOptionWithoutEllipses(): Boolean =
        preference.featureEnabled(CART_OPTION_WITHOUT_ELLIPSES, false)

    fun enableOrderSavingsHighlight(): Boolean =
        preference.featureEnabled(ORDER_SAVINGS_HIGHLIGHT, false)

    fun enableFlashLandingAnalytics(): Boolean =
        preference.featureEnabled(FLASH_LANDING_ANALYTICS, false)

    fun isInstoreReceiptCampaignEnabled(): Boolean = isInstoreReceiptCampaignEnabled

    @get:JvmName("isInstoreReceiptCampaignEnabledValue")
    val isInstoreReceiptCampaignEnabled: Boolean
        get() = preference.featureEnabled(INSTORE_RECEIPT_CAMPAIGN, false)

    fun isDecoupledGoogleAdsEnabled(): Boolean = isDecoupledGoogleAdsEnabled

    @get:JvmName("isDecoupledGoogleAdsEnabledValue")
    val isDecoupledGoogleAdsEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_DECOUPLED_GOOGLE_ADS, false)

    fun isHHOktaRefreshEnabled(): Boolean = isHHOktaRefreshEnabled

    @get:JvmName("isHHOktaRefreshEnabledValue")
    val isHHOktaRefreshEnabled: Boolean
        get() = preference.featureEnabled(HH_OKTA_REFRESH, false)

    /**
     * This is a function only, reading "isCustomerCartBagPreference" with a Features constant.
     */
    fun isCustomerCartBagPreferenceEnabled(): Boolean =
        preference.featureEnabled(
            ENABLE_CUSTOMER_CART_BAG_PREFERENCE,
            Features.ENABLE_CUSTOMER_CART_BAG_PREFERENCE
        )

        /**
         * The deeper indentation does not change scope; this pair is still a member of
         * FeaturesFlagRetriever. The key text is "ssCartVthree".
         */
        fun isSnsCartV3Enabled(): Boolean = isSnsCartV3Enabled

        @get:JvmName("isSnsCartV3EnabledValue")
        val isSnsCartV3Enabled: Boolean
            get() = preference.featureEnabled(
                SNS_CART_V3,
                Features.SNS_CART_V3
            )

    /**
     * "fpDug5" and "fpDug5V2" are separate keys, both read with false; V2 does not check V1.
     */
    fun isFpDug5(): Boolean = isFpDug5

    @get:JvmName("isFpDug5Value")
    val isFpDug5: Boolean
        get() = preference.featureEnabled(FP_DUG_5, false)

    /**
     * "dugLiveActivity" is independent of "dugLiveActivityForOrderSummary", read by
     * isDugLiveActivityForOrderSummaryEnabled.
     */
    fun isDugLiveActivityEnabled(): Boolean =
        preference.featureEnabled(DUG_LIVE_ACTIVITY, false)

    fun isScanBreadcrumbsEnabled(): Boolean = isScanBreadcrumbsEnabled

    @get:JvmName("isScanBreadcrumbsEnabledValue")
    val isScanBreadcrumbsEnabled: Boolean
        get() = preference.featureEnabled(SCAN_BREADCRUMBS, false)

    /**
     * This property has no function twin. It reads "removeUcaRewardsApi" with false.
     */
    val isRemoveUcaRewardsApi: Boolean
        get() = preference.featureEnabled(REMOVE_UCA_REWARDS_API, false)

    /**
     * This property has no function twin, so Java sees isUcaProfilePatchV3(). It reads
     * "ucaProfilePatchV3" with false.
     */
    val isUcaProfilePatchV3: Boolean
        get() = preference.featureEnabled(UCA_PROFILE_PATCH_V3, false)

    fun isPriceBugEnabled(): Boolean = isPriceBugEnabled

    @get:JvmName("isPriceBugEnabledValue")
    val isPriceBugEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_PRICE_BUG, false)

    /**
     * The key constant is ENABLE_IN_STORE_RECEIPTS, but the second argument is
     * Features.ENABLE_IS_STORE_RECEIPTS.
     */
    fun enableInStoreReceipts(): Boolean =
        preference.featureEnabled(
            ENABLE_IN_STORE_RECEIPTS,
            Features.ENABLE_IS_STORE_RECEIPTS
        )

    /**
     * This property has no function twin. It reads "redesignPromoCode" with false.
     */
    val isRedesignPromoCodeEnabled: Boolean
        get() = preference.featureEnabled(REDESIGN_PROMO_CODE, false)

    fun isPartnerOffersV2Enabled(): Boolean = isPartnerOffersV2Enabled

    @get:JvmName("isPartnerOffersV2EnabledValue")
    val isPartnerOffersV2Enabled: Boolean
        get() = preference.featureEnabled(PARTNER_OFFERS_V2, false)

    fun isDigitalWallet(): Boolean = isDigitalWallet

    @get:JvmName("isDigitalWalletValue")
    val isDigitalWallet: Boolean
        get() = preference.featureEnabled(DIGITAL_WALLET, false)

    fun isDigitalDeliEnabled(): Boolean = isDigitalDeliEnabled

    @get:JvmName("isDigitalDeliEnabledValue")
    val isDigitalDeliEnabled: Boolean
        get() = preference.featureEnabled(DIGITAL_DELI, Features.DIGITAL_DELI)

    fun isHHEnhancementEnabled(): Boolean = isHHEnhancementEnabled

    @get:JvmName("isHHEnhancementEnabledValue")
    val isHHEnhancementEnabled: Boolean
        get() = preference.featureEnabled(HH_ENHANCEMENT, false)

    fun isUmaSpecialOccasionsEnabled(): Boolean =
        preference.featureEnabled(UMA_SPECIAL_OCCASIONS, false)

    /**
     * This returns false without calling preference, and no key constant exists for it, so stored
     * flag values have no effect on the result.
     */
    fun dugArrivalEnabled(): Boolean = false

    fun omniAwarenessCampaignEnabled(): Boolean =
        preference.featureEnabled(OMNI_AWARENESS_CAMPAIGN, false)

    /**
     * This property has no function twin. "oosInBIANewExperience" is independent of
     * "substitutionInBIA" below.
     */
    val isOOSInBIANewExperienceEnabled: Boolean
        get() = preference.featureEnabled(OOS_IN_BIA_NEW_EXPERIENCE, false)

    fun isSubstitutionInBIA(): Boolean = isSubstitutionInBIA

    @get:JvmName("isSubstitutionInBIAValue")
    val isSubstitutionInBIA: Boolean
        get() = preference.featureEnabled(SUBSTITUTION_IN_BIA, false)

    fun isFpSnapV1(): Boolean = isFpSnapV1

    @get:JvmName("isFpSnapV1Value")
    val isFpSnapV1: Boolean
        get() = preference.featureEnabled(FP_SNAP_V1, false)

    /**
     * "p13nSmartBasketEnabled" is read with a Features constant, while the OOS variant passes
     * false; the two are separate lookups.
     */
    fun isP13nSmartBasketEnabled(): Boolean = isP13nSmartBasketEnabled

    @get:JvmName("isP13nSmartBasketEnabledValue")
    val isP13nSmartBasketEnabled: Boolean
        get() = preference.featureEnabled(P13N_SMARTBASKET_ENABLED, Features.P13N_SMARTBASKET_ENABLED)
    /**
     * This is a function only, reading "enableMealsImpressionTracking" with a Features constant.
     */
    fun enableMealsImpressionTracking(): Boolean =
        preference.featureEnabled(ENABLE_MEALS_IMPRESSION_TRACKING, Features.ENABLE_MEALS_IMPRESSION_TRACKING)

    /**
     * The gifting keys "gifting", "giftMessageNewLine" and "giftingPhase3" are read separately.
     * Phase 3 and the new-line flag do not check the base gifting flag.
     */
    fun isGiftingEnabled(): Boolean = isGiftingEnabled

    @get:JvmName("isGiftingEnabledValue")
    val isGiftingEnabled: Boolean
        get() = preference.featureEnabled(GIFTING, Features.GIFTING)

    fun isGiftMessageNewLineEnabled(): Boolean = isGiftMessageNewLineEnabled

    @get:JvmName("isGiftMessageNewLineEnabledValue")
    val isGiftMessageNewLineEnabled: Boolean
        get() = preference.featureEnabled(GIFTING_MSG_NEW_LINE, Features.GIFTING_MSG_NEW_LINE)

    fun isGiftingPhase3Enabled(): Boolean = isGiftingPhase3Enabled

    @get:JvmName("isGiftingPhase3EnabledValue")
    val isGiftingPhase3Enabled: Boolean
        get() = preference.featureEnabled(GIFTING_PHASE_3, Features.GIFTING_PHASE_3)

    /**
     * This is a function only, reading "dclvSplashEnabled" with false.
     */
    fun isDeclineCLVSplashEnabled(): Boolean =
        preference.featureEnabled(DECLINE_CLV_SPLASH_ENABLED, false)

    fun isFpCheckoutFlow2(): Boolean = isFpCheckoutFlow2

    @get:JvmName("isFpCheckoutFlow2Value")
    val isFpCheckoutFlow2: Boolean
        get() = preference.featureEnabled(FP_CHECKOUT_FLOW_2, false)

    fun isFpMsgDeliveryEnabled(): Boolean = isFpMsgDeliveryEnabled

    @get:JvmName("isFpMsgDeliveryEnabledValue")
    val isFpMsgDeliveryEnabled: Boolean
        get() = preference.featureEnabled(FP_MSG_DELIVERY, false)

    fun omniLpReentryCta(): Boolean =
        preference.featureEnabled(OMNI_LP_REENTRY_CTA, false)

    fun isFpSnapLTAEnabled(): Boolean = isFpSnapLTAEnabled

    @get:JvmName("isFpSnapLTAEnabledValue")
    val isFpSnapLTAEnabled: Boolean
        get() = preference.featureEnabled(FP_SNAP_LTA, false)

    /**
     * isUniversalBeaconEnabled at the end of the class forwards to this property, so both names
     * give the same lookup.
     */
    fun isUniversalBeaconsEnable(): Boolean = isUniversalBeaconsEnable

    @get:JvmName("isUniversalBeaconsEnableValue")
    val isUniversalBeaconsEnable: Boolean
        get() = preference.featureEnabled(UNIVERSAL_BEACONS, false)

    fun omniInStoreWifiAwareness(): Boolean =
        preference.featureEnabled(OMNI_IN_STORE_WIFI_AWARENESS, false)

    fun isExxonExitEnabled(): Boolean =
        preference.featureEnabled(EXXON_EXIT, false)

    /**
     * This is a function only; the split call still passes "storeLocatorErrorAnalytics" and false.
     */
    fun storeLocatorErrorAnalyticsEnabled(): Boolean =
        preference.featureEnabled(
            STORE_LOCATOR_ERROR_ANALYTICS,
            false
        )

    /**
     * The phase 2 key text is "orderAmendsPhase2", with a digit, while phase zero and phase one
     * use words in their keys.
     */
    fun isOrderAmendsPhase2Enabled(): Boolean = isOrderAmendsPhase2Enabled

    @get:JvmName("isOrderAmendsPhase2EnabledValue")
    val isOrderAmendsPhase2Enabled: Boolean
        get() = preference.featureEnabled(ORDER_AMENDS_PHASE_TWO, false)

    fun isDealsModuleCardEnabled(): Boolean = isDealsModuleCardEnabled

    @get:JvmName("isDealsModuleCardEnabledValue")
    val isDealsModuleCardEnabled: Boolean
        get() = preference.featureEnabled(DEALS_MODULE_CARD, false)

    /**
     * There are four compose migration keys (zone component, home, home component, hero carousel).
     * They are exposed as one pair, two properties and a function, and none checks another.
     */
    fun isZoneComponentComposeMigrationEnabled(): Boolean = isZoneComponentComposeMigrationEnabled

    @get:JvmName("isZoneComponentComposeMigrationEnabledValue")
    val isZoneComponentComposeMigrationEnabled: Boolean
        get() = preference.featureEnabled(ZONE_COMPONENT_COMPOSE_MIGRATION, false)

    /**
     * This property has no function twin; "homeComposeMigration" is separate from
     * "homeComponentComposeMigration" on the next member.
     */
    val isHomeComposeMigrationEnabled : Boolean
        get() = preference.featureEnabled(HOME_COMPOSE_MIGRATION, false)

    fun isHomeComponentComposeMigrationEnabled(): Boolean =
        preference.featureEnabled(HOME_COMPONENT_COMPOSE_MIGRATION, false)

    /**
     * This property's name lacks an "Enabled" suffix. It reads
     * "heroCarouselComponentComposeMigration" with false.
     */
    val isHeroCarouselComponentComposeMigration : Boolean
        get() = preference.featureEnabled(HERO_CAROUSEL_COMPONENT_COMPOSE_MIGRATION, false)

    fun isP13nDynamicBuyItAgainEnabled(): Boolean = isP13nDynamicBuyItAgainEnabled

    @get:JvmName("isP13nDynamicBuyItAgainEnabledValue")
    val isP13nDynamicBuyItAgainEnabled: Boolean
        get() = preference.featureEnabled(P13N_DYNAMIC_BUY_IT_AGAIN_ENABLED, false)

    fun isOfferDetailsConversionEnabled(): Boolean = isOfferDetailsConversionEnabled

    @get:JvmName("isOfferDetailsConversionEnabledValue")
    val isOfferDetailsConversionEnabled: Boolean
        get() = preference.featureEnabled(OFFER_DETAILS_CONVERSION, Features.OFFER_DETAILS_CONVERSION)

    /**
     * "fpPreChurn" and "fpPreChurnV2" are separate keys, each read by its own function with false.
     */
    fun isFpPreChurnEnabled(): Boolean =
        preference.featureEnabled(FP_PRE_CHURN, false)

    fun isOneHourDugEnabled(): Boolean =
        preference.featureEnabled(ONE_HOUR_DUG, false)

    fun isDugArrivalNavigateToParkingSpotEnabled(): Boolean = isDugArrivalNavigateToParkingSpotEnabled

    @get:JvmName("isDugArrivalNavigateToParkingSpotEnabledValue")
    val isDugArrivalNavigateToParkingSpotEnabled: Boolean
        get() = preference.featureEnabled(DUG_ARRIVAL_NAVIGATE_TO_PARKING_SPOT, false)

    /**
     * This property has no function twin. It reads "dugArrivalPitStop" with false and does not
     * consult dugArrivalEnabled.
     */
    val isDugArrivalPitStopEnabled : Boolean
        get() = preference.featureEnabled(DUG_ARRIVAL_PIT_STOP, false)

    fun isFpPreChurnV2Enabled(): Boolean =
        preference.featureEnabled(FP_PRE_CHURN_V2, false)

    fun isDugCheckInComposeRedesignEnabled(): Boolean =
        preference.featureEnabled(DUG_CHECK_IN_COMPOSE_REDESIGN, false)

    fun isGamesPrizeDetailEnabled(): Boolean = isGamesPrizeDetailEnabled

    @get:JvmName("isGamesPrizeDetailEnabledValue")
    val isGamesPrizeDetailEnabled: Boolean
        get() = preference.featureEnabled(GAMES_PRIZE_DETAIL_ENABLED, false)

    /**
     * A true result means the "disableRefundForSNS" flag is on. The value is returned as read, not
     * inverted.
     */
    fun isDisableRefundForSNSEnabled(): Boolean =
        preference.featureEnabled(DISABLE_REFUND_FOR_SNS, false)


    fun isBestSellerBadgeEnabled(): Boolean = isBestSellerBadgeEnabled

    @get:JvmName("isBestSellerBadgeEnabledValue")
    val isBestSellerBadgeEnabled: Boolean
        get() = preference.featureEnabled(BEST_SELLER_BADGE_ENABLED, false)

    fun isChatV2Enabled(): Boolean = isChatV2Enabled

    @get:JvmName("isChatV2EnabledValue")
    val isChatV2Enabled: Boolean
        get() = preference.featureEnabled(CHAT_V2, false)

    fun isFpExclusiveOffersEnabled(): Boolean = isFpExclusiveOffersEnabled

    @get:JvmName("isFpExclusiveOffersEnabledValue")
    val isFpExclusiveOffersEnabled: Boolean
        get() = preference.featureEnabled(FP_EXCLUSIVE_OFFERS,false)

    fun isTopBottomSpaSplitEnabled(): Boolean = isTopBottomSpaSplitEnabled

    @get:JvmName("isTopBottomSpaSplitEnabledValue")
    val isTopBottomSpaSplitEnabled: Boolean
        get() = preference.featureEnabled(TOP_BOTTOM_SPA_SPLIT, false)

    fun isEcomDbChunkEnabled(): Boolean = isEcomDbChunkEnabled

    /**
     * This is one of the few lookups that pass true instead of false or a Features constant, which
     * is the difference from isEcom1PEnabled.
     */
    @get:JvmName("isEcomDbChunkEnabledValue")
    val isEcomDbChunkEnabled: Boolean
        get() = preference.featureEnabled(ECOM_DB_CHUNK, true)

    fun isAvailabilityLabelEnabled(): Boolean = isAvailabilityLabelEnabled

    @get:JvmName("isAvailabilityLabelEnabledValue")
    val isAvailabilityLabelEnabled: Boolean
        get() = preference.featureEnabled(AVAILABILITY_LABEL_ENABLED, false)

    fun isFpAEMRefactorEnabled(): Boolean = isFpAEMRefactorEnabled

    @get:JvmName("isFpAEMRefactorEnabledValue")
    val isFpAEMRefactorEnabled: Boolean
        get() = preference.featureEnabled(FP_AEM_REFACTOR, false)

    fun isDealsFeaturedCarouselEnabled(): Boolean = isDealsFeaturedCarouselEnabled

    @get:JvmName("isDealsFeaturedCarouselEnabledValue")
    val isDealsFeaturedCarouselEnabled: Boolean
        get() = preference.featureEnabled(DEALS_FEATURED_CAROUSEL, false)

    fun isNewClippedUiEnabled(): Boolean = isNewClippedUiEnabled

    @get:JvmName("isNewClippedUiEnabledValue")
    val isNewClippedUiEnabled: Boolean
        get() = preference.featureEnabled(NEW_CLIPPED_UI, false)

    /**
     * The phase one key is read with false, on its own; it does not check phase zero.
     */
    fun isOrderAmendsPhaseOneEnabled(): Boolean = isOrderAmendsPhaseOneEnabled

    @get:JvmName("isOrderAmendsPhaseOneEnabledValue")
    val isOrderAmendsPhaseOneEnabled: Boolean
        get() = preference.featureEnabled(
            ORDER_AMENDS_PHASE_ONE,
            false
        )

    /**
     * This property has no function twin. It reads "dugArrivalThanksgivingBannerV2" with false.
     */
    val isDugArrivalThanksGivingBannerV2Enabled: Boolean
        get() = preference.featureEnabled(DUG_ARRIVAL_THANKS_GIVING_BANNER_V2,false)

    fun isWineClickableCategoryPillsEnabled(): Boolean = isWineClickableCategoryPillsEnabled

    @get:JvmName("isWineClickableCategoryPillsEnabledValue")
    val isWineClickableCategoryPillsEnabled: Boolean
        get() = preference.featureEnabled(WINE_CLICKABLE_CATEGORY_PILLS, Features.WINE_CLICKABLE_CATEGORY_PILLS)

    /**
     * This property has no function twin. It reads "dugArrivalErrorHandling" with false.
     */
    val isDugArrivalErrorHandlingEnabled : Boolean
        get() = preference.featureEnabled(DUG_ARRIVAL_ERROR_HANDLING, false)

    fun isCheckoutSlotAndAddressCardComposeEnabled(): Boolean = isCheckoutSlotAndAddressCardComposeEnabled

    @get:JvmName("isCheckoutSlotAndAddressCardComposeEnabledValue")
    val isCheckoutSlotAndAddressCardComposeEnabled: Boolean
        get() = preference.featureEnabled(CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE, Features.CHECKOUT_SLOT_AND_ADDRESS_CARD_COMPOSE)

    /**
     * "scanQRCode" is a different key from "marcommQrCode" and from "unifiedScanner"; each is read
     * by its own function.
     */
    fun isScanQrCodeEnabled(): Boolean =
        preference.featureEnabled(SCAN_QR_CODE, false)

    fun isDugLiveActivityForOrderSummaryEnabled(): Boolean = isDugLiveActivityForOrderSummaryEnabled

    @get:JvmName("isDugLiveActivityForOrderSummaryEnabledValue")
    val isDugLiveActivityForOrderSummaryEnabled: Boolean
        get() = preference.featureEnabled(DUG_LIVE_ACTIVITY_FOR_ORDER_SUMMARY, false)

    fun dealsFilterEnabled(): Boolean =
        preference.featureEnabled(DEALS_FILTER, false)

    val isApplePayEnabled: Boolean
        get() = preference.featureEnabled(APPLE_PAY, false)

    /**
     * The key text "checkoutMHMD" is read with a Features constant through the usual pair.
     */
    fun isCheckoutMHMDEnabled(): Boolean = isCheckoutMHMDEnabled

    @get:JvmName("isCheckoutMHMDEnabledValue")
    val isCheckoutMHMDEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_CHECKOUT_MHMD, Features.ENABLE_CHECKOUT_MHMD)

    /**
     * This property has no function twin. It reads "cartLogoNameNavigation" with a Features
     * constant.
     */
    val isCartLogoNameNavigationEnabled: Boolean
        get() = preference.featureEnabled(CART_LOGO_NAME_NAVIGATION, Features.CART_LOGO_NAME_NAVIGATION)

    /**
     * "mtoPCRedesign" and "listPCRedesign" are separate keys, each read by its own function with
     * its own Features constant.
     */
    fun isMtoPCRedesignEnabled(): Boolean =
        preference.featureEnabled(MTO_PC_REDESIGN, Features.MTO_PC_REDESIGN)

    fun isListPCRedesignEnabled(): Boolean =
        preference.featureEnabled(LIST_PC_REDESIGN, Features.LIST_PC_REDESIGN)

    fun isUnifiedScannerEnabled(): Boolean =
        preference.featureEnabled(UNIFIED_SCANNER,false)

    /**
     * This is a function only; the second argument is a Features constant written without a space
     * after the comma.
     */
    fun isCheckoutAlcoholRestrictionEnabled(): Boolean =
        preference.featureEnabled(CHECKOUT_ALCOHOL_RESTRICTION,Features.CHECKOUT_ALCOHOL_RESTRICTION)

    fun isFirstSlotEnhancementEnabled(): Boolean = isFirstSlotEnhancementEnabled

    @get:JvmName("isFirstSlotEnhancementEnabledValue")
    val isFirstSlotEnhancementEnabled: Boolean
        get() = preference.featureEnabled(FIRST_SLOT_ENHANCEMENT, false)

    fun isMultiListFoundationWorkEnabled(): Boolean =
        preference.featureEnabled(MULTI_LIST_FOUNDATION_WORK, Features.MULTI_LIST_FOUNDATION_WORK)

    fun isSponsoredFeaturedCarouselEnabled(): Boolean = isSponsoredFeaturedCarouselEnabled

    @get:JvmName("isSponsoredFeaturedCarouselEnabledValue")
    val isSponsoredFeaturedCarouselEnabled: Boolean
        get() = preference.featureEnabled(SPONSORED_FEATURED_CAROUSEL, false)

    fun isPaperlessReceiptsEnabled(): Boolean = isPaperlessReceiptsEnabled

    @get:JvmName("isPaperlessReceiptsEnabledValue")
    val isPaperlessReceiptsEnabled: Boolean
        get() = preference.featureEnabled(PAPERLESS_RECEIPTS, false)

    /**
     * This property has no function twin. It reads "ecommunityGuestMode" with a Features constant.
     */
    val isEcommunityGuestModeEnabled:Boolean
        get() = preference.featureEnabled(ECOMMUNITY_GUEST_MODE,Features.ECOMMUNITY_GUEST_MODE)

    fun isOmniPolygonalRegionSupport(): Boolean =
        preference.featureEnabled(OMNI_POLYGONAL_REGION_SUPPORT, false)

    /**
     * This is a function only, reading "bannerCashCheckout" with a Features constant.
     */
    fun enableBannerCashCheckout(): Boolean =
        preference.featureEnabled(ENABLE_BANNER_CASH_CHECKOUT, Features.ENABLE_BANNER_CASH_CHECKOUT)

    fun isOmniIsmForPremiumBanner(): Boolean =
        preference.featureEnabled(OMNI_ISM_FOR_PREMIUM_BANNER, false)


    fun isEditSearchUpdateEnabled(): Boolean = isEditSearchUpdateEnabled

    @get:JvmName("isEditSearchUpdateEnabledValue")
    val isEditSearchUpdateEnabled: Boolean
        get() = preference.featureEnabled(EDIT_SEARCH_UPDATE, Features.EDIT_SEARCH_UPDATE)

    fun isOfferDetailsDisplayBannerEnabled(): Boolean = isOfferDetailsDisplayBannerEnabled

    @get:JvmName("isOfferDetailsDisplayBannerEnabledValue")
    val isOfferDetailsDisplayBannerEnabled: Boolean
        get() = preference.featureEnabled(OFFER_DETAILS_DISP_BANNER, false)

    fun isTipRoundedAmountEnabled(): Boolean = isTipRoundedAmountEnabled

    @get:JvmName("isTipRoundedAmountEnabledValue")
    val isTipRoundedAmountEnabled: Boolean
        get() = preference.featureEnabled(TIP_ROUNDED_AMOUNT, Features.TIP_ROUNDED_AMOUNT)

    fun isScheduleAndSaveForWismoEnabled(): Boolean = isScheduleAndSaveForWismoEnabled

    @get:JvmName("isScheduleAndSaveForWismoEnabledValue")
    val isScheduleAndSaveForWismoEnabled: Boolean
        get() = preference.featureEnabled(SCHEDULE_AND_SAVE_FOR_WISMO, false)

    fun isShowPickerAwayEnabled(): Boolean = isShowPickerAwayEnabled

    /**
     * The key read is "noActivePicker", whose wording differs from the getter's "ShowPickerAway".
     */
    @get:JvmName("isShowPickerAwayEnabledValue")
    val isShowPickerAwayEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_SHOW_PICKER_AWAY, false)

    fun isShopSponsoredIcon(): Boolean = isShopSponsoredIcon

    @get:JvmName("isShopSponsoredIconValue")
    val isShopSponsoredIcon: Boolean
        get() = preference.featureEnabled(ENABLE_SHOP_SPONSORED_ICON, false)

    fun isCustomerApprovedSubstitutionEnabled(): Boolean = isCustomerApprovedSubstitutionEnabled

    @get:JvmName("isCustomerApprovedSubstitutionEnabledValue")
    val isCustomerApprovedSubstitutionEnabled: Boolean
        get() = preference.featureEnabled(CUSTOMER_APPROVED_SUBSTITUTION, false)

    /**
     * This function passes true, while the approved and proactive substitution getters on either
     * side pass false, so the three can differ even when none of their keys has a value set.
     */
    fun isCustomerApprovedPreferredSubEnabled(): Boolean =
        preference.featureEnabled(CUSTOMER_APPROVED_PREFERRED_SUBSTITUTION, true)

    fun isCustomerProactiveSubstitutionEnabled(): Boolean = isCustomerProactiveSubstitutionEnabled

    @get:JvmName("isCustomerProactiveSubstitutionEnabledValue")
    val isCustomerProactiveSubstitutionEnabled: Boolean
        get() = preference.featureEnabled(CUSTOMER_PRO_ACTIVE_SUBSTITUTION, false)

    fun isCheckoutPaymentComposeRedesignEnabled(): Boolean = isCheckoutPaymentComposeRedesignEnabled

    @get:JvmName("isCheckoutPaymentComposeRedesignEnabledValue")
    val isCheckoutPaymentComposeRedesignEnabled: Boolean
        get() = preference.featureEnabled(CHECKOUT_PAYMENT_COMPOSE_REDESIGN, Features.CHECKOUT_PAYMENT_COMPOSE_REDESIGN)

    fun enableOrderConfirmRoktOffers(): Boolean =
        preference.featureEnabled(ORDER_CONFIRM_ROKT_OFFERS, Features.ORDER_CONFIRM_ROKT_OFFERS)

    fun isFirstTimePromoBannerOfferV2Enabled(): Boolean = isFirstTimePromoBannerOfferV2Enabled

    @get:JvmName("isFirstTimePromoBannerOfferV2EnabledValue")
    val isFirstTimePromoBannerOfferV2Enabled: Boolean
        get() = preference.featureEnabled(FIRST_TIME_PROMO_BANNER_OFFER_V2, Features.FIRST_TIME_PROMO_BANNER_OFFER_V2)

    /**
     * Despite the verb-like name, this only returns the "migrateFulfillmentAPI" flag, read with
     * false.
     */
    fun migrateFulfillmentAPI(): Boolean =
        preference.featureEnabled(MIGRATE_FULFILLMENT_API, false)

    fun isProfileCompletionBar(): Boolean = isProfileCompletionBar

    @get:JvmName("isProfileCompletionBarValue")
    val isProfileCompletionBar: Boolean
        get() = preference.featureEnabled(PROFILE_COMPLETION_BAR, false)

    /**
     * The getter reads "emailFactor" with false; "Verification" appears only in the getter name.
     */
    fun isEmailFactorVerificationEnabled(): Boolean = isEmailFactorVerificationEnabled

    @get:JvmName("isEmailFactorVerificationEnabledValue")
    val isEmailFactorVerificationEnabled: Boolean
        get() = preference.featureEnabled(EMAIL_FACTOR, false)

    /**
     * Section headers part 2, part 3 and sheet headers deals are read separately, each with its
     * own Features constant.
     */
    fun isDsSectionHeadersPart2Enabled(): Boolean = isDsSectionHeadersPart2Enabled

    @get:JvmName("isDsSectionHeadersPart2EnabledValue")
    val isDsSectionHeadersPart2Enabled: Boolean
        get() = preference.featureEnabled(DS_SECTION_HEADERS_PART_2, Features.DS_SECTION_HEADERS_PART_2)

    fun isDsSectionHeadersPart3Enabled(): Boolean = isDsSectionHeadersPart3Enabled

    @get:JvmName("isDsSectionHeadersPart3EnabledValue")
    val isDsSectionHeadersPart3Enabled: Boolean
        get() = preference.featureEnabled(DS_SECTION_HEADERS_PART_3, Features.DS_SECTION_HEADERS_PART_3)

    fun isDsSheetHeadersDealsEnabled(): Boolean = isDsSheetHeadersDealsEnabled

    @get:JvmName("isDsSheetHeadersDealsEnabledValue")
    val isDsSheetHeadersDealsEnabled: Boolean
        get() = preference.featureEnabled(DS_SHEET_HEADERS_DEALS, Features.DS_SHEET_HEADERS_DEALS)

    fun isFpDug5V2(): Boolean = isFpDug5V2

    @get:JvmName("isFpDug5V2Value")
    val isFpDug5V2: Boolean
        get() = preference.featureEnabled(FP_DUG5_V2, false)

    /**
     * This property has no function twin. It reads "transparentIsmIcon" with a Features constant.
     */
    val isTransparentIsmIcon: Boolean
        get() = preference.featureEnabled(TRANSPARENT_ISM_ICON, Features.TRANSPARENT_ISM_ICON)

    fun omniPickPathEnabled(): Boolean =
        preference.featureEnabled(OMNI_PICK_PATH_ENABLED, false)

    /**
     * This is the only member that takes an argument. It forwards currentStoreId unchanged, and
     * the staleness rule is decided inside FeatureFlagsPreferences.
     */
    fun areFeatureFlagsStale(currentStoreId: String): Boolean =
        preference.areFeatureFlagsStale(currentStoreId)

    /**
     * This property has no function twin. It reads "omniStoreDetailsCompose" with false.
     */
    val isOmniStoreDetailsComposeEnabled: Boolean
        get() = preference.featureEnabled(OMNI_STORE_DETAILS_COMPOSE, false)

    fun isCheckoutPageLoadTimeFixEnabled(): Boolean = isCheckoutPageLoadTimeFixEnabled

    @get:JvmName("isCheckoutPageLoadTimeFixEnabledValue")
    val isCheckoutPageLoadTimeFixEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_CHECKOUT_LOAD_TIME_FIX, Features.ENABLE_CHECKOUT_LOAD_TIME_FIX)

    /**
     * A true result means the "disableTrackingOnSearch" flag is set. The separate banner-spotlight
     * key is read by the next pair.
     */
    fun isDisableTrackingOnSearch(): Boolean = isDisableTrackingOnSearch

    @get:JvmName("isDisableTrackingOnSearchValue")
    val isDisableTrackingOnSearch: Boolean
        get() = preference.featureEnabled(DISABLE_GAM_TRACKING_ON_SEARCH, false)

    /**
     * This property has no function twin. It reads "p13nGridLandingPhase2" with false.
     */
    val isP13nGridLandingPhase2Enabled: Boolean
        get() = preference.featureEnabled(P13N_GRID_LANDING_PHASE_2, false)

    fun isDisableTrackingOnSearchBannerSpotlight(): Boolean = isDisableTrackingOnSearchBannerSpotlight

    @get:JvmName("isDisableTrackingOnSearchBannerSpotlightValue")
    val isDisableTrackingOnSearchBannerSpotlight: Boolean
        get() = preference.featureEnabled(DISABLE_TRACKING_ON_SEARCH_BANNER_SPOTLIGHT, false)

    fun isProfileOneEightyDaysEnabled(): Boolean = isProfileOneEightyDaysEnabled

    @get:JvmName("isProfileOneEightyDaysEnabledValue")
    val isProfileOneEightyDaysEnabled: Boolean
        get() = preference.featureEnabled(PROFILE_ONE_EIGHTY_DAYS, false)

    fun isSincerelyHealthUmaEnabled(): Boolean = isSincerelyHealthUmaEnabled

    @get:JvmName("isSincerelyHealthUmaEnabledValue")
    val isSincerelyHealthUmaEnabled: Boolean
        get() = preference.featureEnabled(SINCERELY_HEALTH, false)

    fun isListPdsComponentEnabled(): Boolean = isListPdsComponentEnabled

    @get:JvmName("isListPdsComponentEnabledValue")
    val isListPdsComponentEnabled: Boolean
        get() = preference.featureEnabled(LIST_PDS_COMPONENTS, Features.LIST_PDS_COMPONENTS)

    fun isTestReviewsEnabled(): Boolean = isTestReviewsEnabled

    @get:JvmName("isTestReviewsEnabledValue")
    val isTestReviewsEnabled: Boolean
        get() = preference.featureEnabled(TEST_REVIEWS, Features.TEST_REVIEWS)

    fun isSHOrderConfirmationEnabled(): Boolean = isSHOrderConfirmationEnabled

    @get:JvmName("isSHOrderConfirmationEnabledValue")
    val isSHOrderConfirmationEnabled: Boolean
        get() = preference.featureEnabled(
            SINCERELY_HEALTH_ORDER_CONFIRMATION,
            Features.SINCERELY_HEALTH_ORDER_CONFIRMATION
        )

    fun isOrderConfirmationROKTPlacementEnabled(): Boolean = isOrderConfirmationROKTPlacementEnabled

    @get:JvmName("isOrderConfirmationROKTPlacementEnabledValue")
    val isOrderConfirmationROKTPlacementEnabled: Boolean
        get() = preference.featureEnabled(ORDER_CONFIRMATION_ROKT_PLACEMENT, Features.ORDER_CONFIRMATION_ROKT_PLACEMENT)

    /**
     * This property has no function twin. It reads "dugArrivalInstorePickupTitleChange" with
     * false.
     */
    val isDugArrivalInstorePickupTitleChangeEnabled: Boolean
        get() = preference.featureEnabled(DUG_ARRIVAL_IN_STORE_PICKUP_TITLE_CHANGE, false)

    /**
     * This is a function only, reading "redesignedPDP" with false on every call.
     */
    fun isRedesignedPDPEnabled(): Boolean =
        preference.featureEnabled(RE_DESIGNED_PDP, false)

    fun isFlexibleDiscountEnabled(): Boolean =
        preference.featureEnabled(FLEXIBLE_DISCOUNT, false)

    fun isGAMHeroCardImprovementsEnabled(): Boolean = isGAMHeroCardImprovementsEnabled

    @get:JvmName("isGAMHeroCardImprovementsEnabledValue")
    val isGAMHeroCardImprovementsEnabled: Boolean
        get() = preference.featureEnabled(ENABLE_GAM_HERO_CARD_IMPROVEMENTS, false)

    /**
     * This is a second name for the same flag: reading it runs the isUniversalBeaconsEnable
     * getter, which calls featureEnabled("universalBeacons", false). It has no JvmName, so Java
     * sees isUniversalBeaconEnabled(), alongside isUniversalBeaconsEnable() and
     * isUniversalBeaconsEnableValue().
     */
    val isUniversalBeaconEnabled: Boolean
        get() = isUniversalBeaconsEnable
}
