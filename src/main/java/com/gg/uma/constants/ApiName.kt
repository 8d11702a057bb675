/*
 * Holds the string names of the app's API calls as compile-time constants, grouped by feature.
 * Most values are camelCase keys such as "addToCart", while some contain slashes, as in
 * "aisles/products", and read like path fragments. Each is a const val, so Kotlin inlines the
 * value wherever it is read, and code built against an old value keeps it until it is rebuilt.
 */
package com.gg.uma.constants

//TODO Update api naming convention
object ApiName {
    /**
     * Constant names and values do not always match word for word (HOUSE_HOLD here against
     * "household"), so search by the string value when tracing a call.
     */
    const val HOUSE_HOLD_INVITATION_STATUS = "householdInvitationStatus"
    const val VERIFY_PROFILE_PATCH_API = "verifyProfilePatchApi"
    const val EVALATTRS = "evalattrs"
    const val NUTRITION = "nutritionInsights"
    const val ZIPCODE_TO_ECOM = "zipcodeToEcom"
    /**
     * Values with a slash or hyphen differ in form from the camelCase keys, so keep every
     * character exactly as written.
     */
    const val STORE_HIERARCHY = "aisles/store-hierarchy"
    const val PRODUCTS = "aisles/products"
    /**
     * The MYLIST_* and *_LIST names for adding and deleting have different values
     * ("myListAddItems" against "addItemToList"), so they cannot stand in for each other.
     */
    const val MYLIST_ADD_ITEMS = "myListAddItems"
    const val ADD_ITEMS_TO_LIST = "addItemToList"
    const val MYLIST_DELETE_ITEMS = "myListDeleteItems"
    const val DELETE_ITEMS_FROM_LIST = "deleteItemFromList"
    const val SPONSORED_CAROUSEL = "sponsoredCarousel"
    const val RELATED_PRODUCT = "relatedProducts"
    const val FEATURED_ITEMS = "featuredItems"
    const val RECIPE_DISCOVERY_SEARCH = "recipe-discovery/search"
    const val RECIPE_SEARCH_BY_COOKBOOK = "recipe-discovery/by-cookbook"
    const val RECIPE_CAROUSEL = "recipeCarousel"
    const val RS_HISTORY_API = "rsHistory"
    const val UNIFIED_SCAN_RESULTS = "unifiedScanResults"
    const val WEEKLY_AD_FLYER = "weeklyAdFlyer"
    const val WEEKLY_AD_FLYERS_LIST = "weeklyAdFlyersList"
    const val WEEKLY_AD_PZN_DEALS_CAROUSEL = "weeklyAdPZNDealsCarousel"
    const val WEEKLY_AD_PZN_DEALS_GRID = "weeklyAdPZNDealsGrid"
    const val ECOM_GALLERY = "ecomGallery"
    const val REWARDS_GALLERY = "rewardsGallery"
    const val OFFER_ECOM_GALLERY = "offerEComGallery"
    const val OFFER_CLIP = "offerClip"
    const val OFFER_DEFINITION = "offerDefinition"
    const val PROMOS = "promos"
    const val PRODUCT_DETAILS = "productDetails"
    const val CUSTOM_LIST_CREATE_LIST = "createList"
    /**
     * The v2 marker lives in the value itself ("v2GetAllList"), and CUSTOM_LIST_DELETE_ITEM's
     * value is "v2deleteItem" with a lowercase d.
     */
    const val CUSTOM_LIST_GET_ALL_LIST_V2 = "v2GetAllList"
    const val CUSTOM_LIST_DELETE_LIST = "deleteList"
    const val CUSTOM_LIST_UPDATE_LIST = "updateList"
    const val CUSTOM_LIST_DELETE_ITEM = "v2deleteItem"
    const val CUSTOM_LIST_GET_ITEMS = "getItems"
    const val CUSTOM_LIST_ADD_ITEM = "addItem"
    const val CUSTOM_LIST_UPDATE_ITEM = "updateItem"
    const val CUSTOM_LIST_GET_PRD_ITEMS = "getAllProducts"
    const val CUSTOM_LIST_MOVE_ITEMS = "moveItems"

    // todo: audit old api names
    const val ALL_REVIEWS = "allReviews"
    const val REVIEW_RATING_ELIGIBILITY = "reviewRatingEligibility"

    const val POPULAR_SEARCHES_V2 = "popularSearchesV2"
    const val QUICK_LIST = "quickList"
    const val STORE_RESOLVER_V2_ALL = "storeResolverV2All"
    const val ALL_SEGMENTS = "allSegments"
    const val USER_SEGMENTS = "segments"
    const val PICKUP_STORE = "pickupStore"
    const val STORE_LOCATOR = "storeLocator"
    const val PROFILE_UPDATE = "profileUpdate"

    //Ecom Search
    const val PGM_SEARCH = "pgmSearch"
    const val SEARCH_AUTOSUGGEST = "search/autosuggest"

    // cart
    const val PURCHASE_HISTORY = "purchaseHistory"
    const val PURCHASE_HISTORY_PRODUCT_GRID = "purchases/purchasehistory/product-grid"

    const val ADD_TO_CART = "addToCart"
    const val DELETE_CART = "deleteCart"
    const val CART_SERVICE = "cartService"
    const val REMOVE_FROM_CART = "removeFromCart"
    const val GET_PREF_CUSTOMIZATIONS = "getPrefCustomizations"
    const val SELLER_SHIP_METHOD = "sellerAndShippingMethods"

    // rewards
    const val REWARDS_SCORECARD = "rewardsScorecard"
    const val REWARDS_CLIP = "rewardClip"
    const val REWARDS_UNCLIP = "rewardUnclip"
    const val REDEEMED_REWARDS = "redeemedRewards"
    const val REFERRAL_CODE_GENERATE = "referralCodeGenerate"

    //Orders
    const val FETCH_ORDERS = "fetchOrders"

    //CommunicationPreferences get and update
    const val DECOUPLE_PUSH_NOTIFICATION = "ucaPatchPreferencesCommunication"
    const val DECOUPLE_GET_PUSH_NOTIFICATION = "ucaGetPreferencesCommunication"

    //New List Sync API
    const val LIST_SYNC_ADD_ITEMS = "addItems"
    const val LIST_SYNC_SCAN_OCR_UPLOAD = "listScanOcrUpload"
    const val LIST_SYNC_SCAN_OCR_STATUS = "listScanOcrStatus"
    const val LIST_SYNC_UPDATE_ITEMS = "updateItems"
    const val LIST_SYNC_DELETE_ITEMS = "deleteItems"
    const val LIST_SYNC_GET_ALL_LIST = "getAllLists"
    /**
     * The move value is "customListMoveItems", not the "moveItems" of CUSTOM_LIST_MOVE_ITEMS.
     */
    const val LIST_SYNC_MOVE_ITEMS = "customListMoveItems"

    //Merge Account
    const val MERGE_ACCOUNT = "mergeAccount"
    const val UCA_STORES = "ucaStores"
    const val MERGE_ACCOUNT_SKIP = "mergeAccountSkip"
    const val MERGE_ACCOUNT_STATUS = "mergeAccountsStatus"
    const val MERGE_ACCOUNT_EMAIL_OR_PHONE_VERIFY = "mergeAccountEmailOrPhoneVerify"

    //Pick Up Store
    const val HOME_GET_ACTIVE_ZONE = "getActiveZones"
    const val HOME_GET_ZONE = "getZone"

    //Pick Up Store l2
    const val HOME_GET_ACTIVE_ZONE_L2 = "contentServiceAisles/getActiveZone"
    const val HOME_GET_ZONE_L2 = "contentServiceAisles/getZone"

    // Loyalty Hub
    // CONTENT SERVICE V2
    const val LOYALTY_HUB_CONFIG = "loyaltyHubConfig"

    //Special Occasion
    const val FETCH_SPECIAL_OCCASION = "fetchSpecialOccasion"
    const val SEND_EMAIL_OTP = "sendEmailOtp"
    const val SAVE_SPECIAL_OCCASIONS = "saveSpecialOccasions"
    const val OTP_VERIFICATION_RESET = "otpVerificationReset"
    const val DIETS_AND_RESTRICTIONS_PREFERENCES = "dietAndRestrictionsPreferences"

    // Fresh pass subscription config
    const val FRESH_PASS_CHECKOUT_SUBSCRIPTION = "freshPassCheckoutSubscription"
    /**
     * Several FP_* names end in CONFIG while their values do not, e.g. "fpSubscribe", and
     * FP_CANCEL_REASONS maps to the singular "fpCancelReason".
     */
    const val FP_SUBSCRIPTION_CONFIG = "fpSubscribe"
    const val FP_ENROLLMENT_CONFIG = "fpEnrollment"
    const val FP_CHECK_SUBSCRIPTION_CONFIG = "fpCheckSubscription"
    const val FP_PLANS_CONFIG = "fpPlans"
    const val FP_CANCEL_REASONS = "fpCancelReason"
    const val FP_CANCEL_PLAN_CONFIG = "fpCancelPlan"
    const val FP_ADD_INTENT = "fpAddIntent"
    const val FP_PAYMENT = "fpPayment"

    const val HOME_ZONE_HALO_NAV = "zoneHaloNav"

    // User Profile v2(uCA) profile
    const val UCA_PROFILE = "uCAProfile"
}
