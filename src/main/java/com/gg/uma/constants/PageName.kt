/*
 * Lists page-name strings as compile-time constants in one object, grouped loosely by region
 * comments and blank lines. Values are mostly camelCase, but several are capitalized or
 * hyphenated, so use each exactly as written.
 */
package com.gg.uma.constants

object PageName {

const val WEEKLY_AD_LISTING = "weeklyAdListing"
const val WEEKLY_AD_PDF = "weeklyAdPdf"

//start region ZipcodeUpdate
const val  ZIPCODE_LANDING = "ZipcodeLanding"
const val  FULLFILEMENT_SELECTION = "fullfilementSelection"
//end region

const val ALL_DEALS = "allDeals"
const val DEALS_CLIPPED = "dealsClipped"
const val DEALS_CATEGORIES = "dealsCategories"
const val DEALS_EVENTS = "dealsEvents"
const val DEALS_DETAILS = "dealsDetail"
const val HOME = "home"
const val OFFER_DETAIL = "offerDetail"
const val MY_LIST = "myList"
const val PROFILE_PREFERENCES = "profilePreferences"
const val RENAME_LIST = "renameListPage"
const val CHANGE_LIST = "changeListPage"
const val CREATE_LIST = "createListPage"
const val SHOPPING_LIST = "shoppingList"
const val SHOP_TAB = "shopTab"
/**
 * Each deeper shop level appends one hyphenated tag: "shopTab-L2", then "shopTab-L2-L3", then
 * "shopTab-L2-L3-L4".
 */
const val SHOP_TAB_L2 = "shopTab-L2"
const val SHOP_TAB_L3 = "shopTab-L2-L3"
const val SHOP_TAB_L4 = "shopTab-L2-L3-L4"
const val PROMO = "promo"
const val APP_LAUNCH = "appLaunch"
const val POST_LOGIN = "postLogin"

/**
 * Capitalized, like the value of ZIPCODE_LANDING, unlike the camelCase entries around it.
 */
const val ORDER_CONFIRMATION = "OrderConfirmation"

/**
 * Hyphenated, like PRODUCT_DETAIL and the SEARCH_ values below.
 */
const val SCAN_ERROR = "scan-error"

const val PRODUCT_DETAIL = "product-details"

const val SEARCH_RESULTS = "search-results"
const val SEARCH_LANDING = "search-landing"

const val FP_LANDING = "fpLanding"
const val FP_PREBOOK_PLANS = "fpPrebookPlans"
const val FP_SUBSCRIBED = "fpSubscribed"
const val FP_UNSUBSCRIBED = "fpUnsubscribed"
/**
 * Feature also declares FP_CANCEL, with the value "fpCancelPlan". References must name the object
 * to get the right one.
 */
const val FP_CANCEL = "fpCancel"
const val FP_CANCEL_REASONS = "fpCancelReasons"
const val FP_CHANGE_PLANS_COMPLETE = "fpChangePlanComplete"
const val FP_MANAGE_PLAN = "fpManagePlan"
const val CHECKOUT_FP = "checkoutFP"

const val SEE_ALL_REWARDS = "seeAllRewards"
const val GET_YOUR_REWARDS = "getYourRewards"
const val PLAY_AND_EARN = "playAndEarn"
const val MEMBER_REWARD = "memberReward"
const val MEMBER_TAB_LANDING = "memberTab"
const val MEMBER_WALLET = "memberWallet"
const val MEMBER_REWARD_DETAIL = "memberRewardDetail"
/**
 * This value is hyphenated, while its neighbour CUSTOM_LIST_DETAILS is camelCase.
 */
const val CUSTOM_LIST_LANDING = "my-list-landing-custom-list"
const val CUSTOM_LIST_DETAILS = "shoppingListDetailPage"

const val MERGE_ACCOUNT_REVIEW = "mergeAccountReview"

const val FULFILLMENT_SELECTION_GEO_PHASE2 = "fulfillmentSelectionGeoPhase2"
const val USER_ELEVATED_SEND_EMAIL_OTP = "userElevatedSendEmailOtp"

const val RS_HISTORY = "rsHistory"
const val PP_OTP_VERIFICATION = "ppOtpVerification"
}
