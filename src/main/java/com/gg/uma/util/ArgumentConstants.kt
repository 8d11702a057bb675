/*
 * Defines the shared string keys that one screen or component uses to store a value and another
 * uses to read it back, plus a few fixed labels such as the launchpad entries. Two sides match
 * only when they use the same string value, so the literal text is what matters, not the
 * constant's name. Every member except ARG_NEED_REFRESH is a const val, which Java sees as a
 * public static final field and which Kotlin inlines into each use at compile time.
 * ARG_NEED_REFRESH is the one mutable member: a single Boolean that every caller in the process
 * shares.
 */
package com.gg.uma.util

/**
 * This Class contains constants related to passing arguments from screens to screens or one component to another.
 */
object ArgumentConstants {
    /**
     * The value is the same text as the name. Keys are case-sensitive, so a reader must ask for
     * exactly this string or it will get nothing back.
     */
    const val IS_FROM_MTO_LANDING = "IS_FROM_MTO_LANDING"
    const val IS_FROM_MTO_PDP = "IS_FROM_MTO_PDP"
    /**
     * Written in camelCase, "shouldRefreshCart" is a different key from FLAG_SHOULD_REFRESH_CART
     * further down. Setting one leaves the other unset, so a sender and its receiver must pick the
     * same constant.
     */
    const val ARG_SHOULD_REFRESH_CART = "shouldRefreshCart"
    const val ARG_DWELL_COMMUNITY = "community"
    const val ARG_SELLER_ID = "seller_id"
    const val ARG_CART_ID = "cart_id"
    const val ARG_SELLER_NAME = "seller_name"
    const val ARG_IS_BANNER_CART = "banner_cart"
    /**
     * This key differs from IS_COMING_FROM_DEEP_LINK ("isComingFromDeepLink"). A flag stored under
     * one key is not seen by code that reads the other.
     */
    const val ARG_IS_FROM_DEEPLINK = "ARG_IS_FROM_DEEPLINK"
    /**
     * The edit-cart, enhanced edit-cart and edit-order deep-link flags each have their own key. A
     * receiver that checks one of them does not see a value stored under the others.
     */
    const val ARG_IS_FROM_EDIT_CART_DEEPLINK = "ARG_IS_FROM_EDIT_CART_DEEPLINK"
    const val ARG_IS_FROM_ENHANCED_EDIT_CART_DEEPLINK = "ARG_IS_FROM_ENHANCED_EDIT_CART_DEEPLINK"
    const val ARG_IS_FROM_EDIT_ORDER_DEEPLINK = "ARG_IS_FROM_EDIT_ORDER_DEEPLINK"
    const val ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN = "ARG_IS_FROM_EDIT_ORDER_CONFIRMATION_SCREEN"
    const val ARG_IS_FROM_ORDER_DETAILS = "ARG_IS_FROM_ORDER_DETAILS"
    const val ARG_IS_FROM_ORDER_DETAILS_DEEPLINK = "ARG_IS_FROM_ORDER_DETAILS_DEEPLINK"
    const val ARG_IS_FROM_DEAL_FOR_YOU = "ARG_IS_FROM_DEAL_FOR_YOU"
    const val ARG_IS_FROM_DIETARY_BANNER = "ARG_IS_FROM_DIETARY_BANNER"
    const val ARG_IS_FROM_DIETARY_FEWER_ITEM_BANNER = "ARG_IS_FROM_DIETARY_FEWER_ITEM_BANNER"
    const val ARG_IS_FROM_DIETARY_NO_ITEM_BANNER = "ARG_IS_FROM_DIETARY_NO_ITEM_BANNER"
    const val ARG_IS_SUB_REQUIRED = "ARG_IS_SUB_REQUIRED"
    /**
     * The ARG_ prefix is on the constant's name only. The stored key is "INITIAL_ISM_EXP".
     */
    const val ARG_INITIAL_ISM_EXP = "INITIAL_ISM_EXP"
    const val ARG_PUSH_SECTION = "ARG_PUSH_SECTION"
    const val CART_ANALYTICS_VALUES = "CART_ANALYTICS_VALUES"

    const val ORDER_COUNT = "ORDER_COUNT"
    const val QR_IMAGE_BITMAP_DATA = "qr_image_bitmap_data"
    const val WEEKLY_AD_DEALS_CURRENT_ITEM = "WEEKLY_AD_DEALS_CURRENT_ITEM"

    const val IS_FROM_HOME = "isFromHome"
    /**
     * The stored key is the short, generic "url". Any other value put into the same argument set
     * under the literal "url" takes the same slot and replaces it.
     */
    const val WEBVIEW_DATA = "url"
    const val HAS_EXISTING_SUBSCRIPTION = "HAS_EXISTING_SUBSCRIPTION"
    const val IS_REDEEM_REWARDS_FLOW = "IS_REDEEM_REWARDS_FLOW"
    const val TITLE = "TITLE"
    const val SUB_TITLE = "SUB_TITLE"
    const val BOTTOM_SHEET_BUTTON_TEXT = "BOTTOM_SHEET_BUTTON_TEXT"
    const val BOTTOM_SHEET_TAKE_ME_TO_REWARDS = "BOTTOM_SHEET_TAKE_ME_TO_REWARDS"
    const val BOTTOM_SHEET_SIGN_UP_FOR_FP = "BOTTOM_SHEET_SIGN_UP_FOR_FP"
    const val BOTTOM_SHEET_IN_APP_MSG_LOGO_URL = "BOTTOM_SHEET_IN_APP_MSG_LOGO_URL"
    /**
     * The stored key is "BOTTOM_SHEET_REWARDS_LOGO", not the constant's name. Code that reads it
     * by literal must use that text.
     */
    const val BOTTOM_SHEET_IN_APP_MSG_LOGO = "BOTTOM_SHEET_REWARDS_LOGO"
    const val BOTTOM_SHEET_DESC = "BOTTOM_SHEET_DESC"
    const val BOTTOM_SHEET_TITLE = "BOTTOM_SHEET_TITLE"
    const val BOTTOM_SHEET_HTML_DESC = "BOTTOM_SHEET_HTML_DESC"
    const val BOTTOM_SHEET_LEARN_MORE_TEXT = "BOTTOM_SHEET_LEARN_MORE_TEXT"
    const val BOTTOM_SHEET_ALERT_ICON = "BOTTOM_SHEET_ALERT_ICON"
    const val BOTTOM_SHEET_SHOW_CLOSE_BTN = "BOTTOM_SHEET_SHOW_CLOSE_BTN"
    const val BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW = "BOTTOM_SHEET_SHOW_BS_HANDLE_VIEW"
    const val BOTTOM_SHEET_SHOW_SUBTITLE_TEXT = "BOTTOM_SHEET_SHOW_SUBTITLE_TEXT"
    const val BOTTOM_SHEET_SHOULD_SHOW_HEADER_TITLE = "BOTTOM_SHEET_SHOULD_SHOW_HEADER_TITLE"
    const val BOTTOM_SHEET_HEADER_TITLE_TEXT = "BOTTOM_SHEET_HEADER_TITLE_TEXT"
    const val BOTTOM_SHEET_ICON_WIDTH = "BOTTOM_SHEET_ICON_WIDTH"
    const val BOTTOM_SHEET_ICON_HEIGHT = "BOTTOM_SHEET_ICON_HEIGHT"
    const val BOTTOM_SHEET_ICON_MARGIN_TOP = "BOTTOM_SHEET_ICON_MARGIN_TOP"
    const val BOTTOM_SHEET_PRIMARY_BUTTON_STYLE = "BOTTOM_SHEET_PRIMARY_BUTTON_STYLE"
    const val BOTTOM_SHEET_SECONDARY_BUTTON_CONST = "BOTTOM_SHEET_SECONDARY_BUTTON_CONST"
    /**
     * The stored key leaves out "PRIMARY": it is "BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH".
     */
    const val BOTTOM_SHEET_PRIMARY_BUTTON_CUSTOM_WIDTH = "BOTTOM_SHEET_BUTTON_CUSTOM_WIDTH"
    const val BOTTOM_SHEET_TITLE_STYLE = "BOTTOM_SHEET_TITLE_STYLE"
    const val BOTTOM_SHEET_TITLE_COLOR_ID = "BOTTOM_SHEET_TITLE_COLOR_ID"
    const val BOTTOM_SHEET_CHECK_OUT_MODE = "BOTTOM_SHEET_CHECK_OUT_MODE"
    const val BOTTOM_SHEET_DESCRIPTION_STYLE = "BOTTOM_SHEET_DESCRIPTION_STYLE"
    const val BOTTOM_SHEET_SECONDARY_BUTTON_TXT = "BOTTOM_SHEET_SECONDARY_BUTTON_TXT"
    /**
     * The stored key leaves out "VIEW": it is "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN".
     */
    const val BOTTOM_SHEET_DETAILS_VIEW_CUSTOM_MARGIN = "BOTTOM_SHEET_DETAILS_CUSTOM_MARGIN"
    const val BOTTOM_SHEET_LEARN_MORE_ACTION = "BOTTOM_SHEET_LEARN_MORE_ACTION"
    const val BOTTOM_SHEET_HOLIDAY_AWARENESS_DATA = "BOTTOM_SHEET_HOLIDAY_AWARENESS_DATA"
    const val ARG_IS_FOR_COMM_PREF = "is_for_comm_pref"
    const val EXPERIMENT_GROUP = "experiment_group"
    const val EVENT_TYPE = "eventType"
    const val SEND_ANALYTICS = "sendAnalytics"
    const val ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED = "ARG_IS_MULTIPLE_SUBSTITUTION_ENABLED"
    const val ARG_IS_SLOT_SAVED = "ARG_IS_SLOT_SAVED"
    const val CHECKOUT_CALL_FROM_MTO_REVIEW_ORDER = "MTO_REVIEW_ORDER"
    const val ARG_IS_PHARMACY_RESCHEDULE = "ARG_IS_PHARMACY_RESCHEDULE"
    /**
     * The value is the fixed text "CMS", not a key named after the constant. Any comparison
     * against it must match that exact, case-sensitive string.
     */
    const val SOURCE = "CMS"
    /**
     * This has the same value, "list_tool_request_key", as LIST_TOOL_REQUEST_KEY below. The two
     * constants name one key, so a value stored through either can be read through the other.
     */
    const val MY_PRODUCT_LIST_TOOL_REQUEST_KEY = "list_tool_request_key"
    /**
     * The value "foodLotAnalytics" is a different key from FOOD_LOT_DATA ("foodLot"). Lookups
     * match the whole string exactly, so one key is never treated as part of the other.
     */
    const val NAV_FROM_HOME_SCREEN_BANNER = "foodLotAnalytics"
    const val DATE_FOR_ANALYTICS = "DATE_FOR_ANALYTICS"
    /**
     * The first-day and last-day keys have no underscores ("FLYERFIRSTDAY", "FLYERLASTDAY"), but
     * FLYER_DATE uses the plural "FLYER_DATES". Each must be written exactly as shown.
     */
    const val FLYER_FIRST_DAY = "FLYERFIRSTDAY"
    const val FLYER_LAST_DAY = "FLYERLASTDAY"
    const val FLYER_DATE = "FLYER_DATES"
    const val FLYER_SFMLURL = "FLYER_SFMLURL"
    const val FOOD_LOT_DATA = "foodLot"
    const val IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD = "IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD"
    const val ISM_TO_WEEKLY_AD = "ISM_TO_WEEKLY_AD"
    const val FLYER_TITLE = "FLYER_TITLE"
    const val FLYER_ID = "FLYER_ID"
    const val FLYER_TYPE = "FLYER_TYPE"
    const val REQUEST_KEY = "request_key"
    const val MY_PRODUCT_LIST = "MY_PRODUCT_LIST"
    const val CUSTOM_LIST_ID = "custom_list_id"
    const val FROM_PRODUCT_LIST = "FROM_PRODUCT_LIST"
    /**
     * This has the same value as MY_PRODUCT_LIST_TOOL_REQUEST_KEY above, so the two are
     * interchangeable. Changing one value without the other would split them into separate keys.
     */
    const val LIST_TOOL_REQUEST_KEY = "list_tool_request_key"
    const val SHOPPING_LIST_DATA_MODEL = "SHOPPING_LIST_DATA_MODEL"
    const val SCREEN_NAME = "SCREEN_NAME"
    const val FROM_PRODUCT_LIST_DETAILS = "FROM_PRODUCT_LIST_DETAILS"
    const val SELECTED_PREF_DATA = "SELECTED_PREF_DATA"
    const val SHOW_SNACKBAR_DIETARY_PREF_SAVED = "snackbarDietaryPrefSaved"
    const val DIETARY_PREF_RESPONSE = "DIETARY_PREF_RESPONSE"
    const val ICON_CONTENT_DESCRIPTION = "ICON_CONTENT_DESCRIPTION"
    const val ICON_SHOULD_HAVE_FOCUS = "ICON_SHOULD_HAVE_FOCUS"
    const val CLOSE_BTN_CONTENT_DESCRIPTION = "CLOSE_BTN_CONTENT_DESCRIPTION"
    /**
     * The value continues on the next line but is still a single string literal.
     */
    const val CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION =
        "CLOSE_BTN_SHOULD_HAVE_CONTENT_DESCRIPTION"
    const val ARG_ACTIVE_BASKETS_LIST = "ARG_ACTIVE_BASKETS_LIST"
    const val ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL = "ARG_QTY_BOTTOM_SHEET_PRODUCT_MODEL"
    const val ARG_SHOULD_REFRESH_PDP = "shouldRefreshPDP"

    @JvmStatic
    var ARG_NEED_REFRESH: Boolean = false

    /**
     * The stored key is "ARG_UNAVAILABLE_ITEMS_COUNT". Together with
     * ARG_UNAVAILABLE_ITEMS_ERROR_STRING and ARG_UNAVAILABLE_ITEMS_LIST further down, it shares
     * the ARG_UNAVAILABLE_ITEMS_ prefix.
     */
    const val ARG_ITEMS_COUNT = "ARG_UNAVAILABLE_ITEMS_COUNT"
    const val NAV_TO_CART_FROM_NEW_PDP = "navToCartFromNewPdp"
    const val CHECKOUT_ARG = "CHECKOUT_ARG"
    const val MERGE_ACCOUNT_STATUS = "merge_account_status"
    const val MERGE_ACCOUNT_BUNDLE_DATA = "merge_account_bundle_data"
    const val WAY_FINDER_BUNDLE_DATA = "way_finder_bundle_data"
    const val IS_SCORE_CARD_API_FAIL = "score_card_api_fail"
    const val AEM_LANDING_PAGE_DATA = "aem_landing_page_data"
    const val AEM_LANDING_FROM_DUG_FLOW = "aem_landing_from_dug_flow"
    const val NAV_AEM_LANDING_PAGE = "NAV_AEM_LANDING_PAGE"
    const val IS_FROM_GAME_CATALOG = "IsFromGameCatalog"
    /**
     * The five CART_PLACE_ORDER_DATA_WRAPPER_ keys are separate entries. A receiver reads each one
     * on its own, and any entry the sender did not store is simply absent.
     */
    const val CART_PLACE_ORDER_DATA_WRAPPER_MESSAGE = "CART_PLACE_ORDER_DATA_WRAPPER_MESSAGE"
    const val CART_PLACE_ORDER_DATA_WRAPPER_ERROR_CODE =
        "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_CODE"
    const val CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_CODE =
        "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_CODE"
    const val CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_STRING =
        "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_ERROR_STRING"
    const val CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_HTTP_STATUS =
        "CART_PLACE_ORDER_DATA_WRAPPER_ERROR_OBJECT_HTTP_STATUS"
    const val CART_PLACE_ORDER_FAILURE = "CART_PLACE_ORDER_FAILURE"
    const val ARG_KEY_IS_COMING_FROM_PRODUCT_LIST = "ARG_KEY_IS_COMING_FROM_PRODUCT_LIST"
    const val ARG_KEY_PRODUCT_ID = "ARG_KEY_PRODUCT_ID"
    const val REQUEST_ID = "requestId"
    /**
     * The EDIT_ prefix is on the constant's name only. The stored key is
     * "IS_EDIT_CART_OPENED_FROM_RECIPE".
     */
    const val EDIT_IS_EDIT_CART_OPENED_FROM_RECIPE = "IS_EDIT_CART_OPENED_FROM_RECIPE"
    const val ARG_PLACE_ORDER_RESPONSE = "ARG_PLACE_ORDER_RESPONSE"
    const val IS_FROM_CHECKOUT = "isFromCheckout"
    const val CHECKBOX_TEXT = "CHECKBOX_TEXT"
    const val SHOULD_SHOW_CHECKBOX = "SHOULD_SHOW_CHECKBOX"
    /**
     * The key "orderId" is separate from CHECKOUT_DETAILS_ORDER_ID and DUG_FLOW_ORDER_ID, even
     * though all three names mention an order ID.
     */
    const val EDIT_CART_ORDER_ID = "orderId"
    /**
     * Unlike most keys here, this value is in lower snake case:
     * "is_back_press_needs_to_be_handled".
     */
    const val BUNDLE_EXTRA_IS_BACK_PRESS_NEEDS_TO_BE_HANDLED =
        "is_back_press_needs_to_be_handled"
    const val CHECKOUT_DETAILS_STORE_ID = "CHECKOUT_DETAILS_STORE_ID"

    const val CHECKOUT_DETAILS_SERVICE_TYPE = "CHECKOUT_DETAILS_SERVICE_TYPE"
    const val CHECKOUT_DETAILS_SLOT_ID = "CHECKOUT_DETAILS_SLOT_ID"
    const val CHECKOUT_DETAILS_ORDER_ID = "CHECKOUT_DETAILS_ORDER_ID"
    const val CHECKOUT_EDIT_PLAN_FLOW = "CHECKOUT_EDIT_PLAN_FLOW"

    const val IS_FROM_ORDER_CONFIRMATION_FLOW = "IS_FROM_ORDER_CONFIRMATION_FLOW"
    const val FORCE_ADD = "forceAdd"

    /**
     * The stored key is "cartClickedPos", which differs from the constant's name.
     */
    const val CARTV2_ITEM_POSITION = "cartClickedPos"
    const val SUBSTITUTIONV2_ITEM_POSITION = "SUBSTITUTIONV2_ITEM_POSITION"

    /**
     * "product_id" is a different key from ARG_KEY_PRODUCT_ID ("ARG_KEY_PRODUCT_ID"). A product ID
     * stored under one is not found under the other.
     */
    const val PRODUCT_ID = "product_id"
    const val LIST_ITEM_ID = "listItemId"
    const val RECIPE_VIEW_ALL_TITLE = "viewAllTitle"
    const val RECIPE_VIEW_ALL_UI_MODEL = "recipeUiModel"
    const val IS_FP_CHECKOUT = "IS_FP_CHECKOUT"
    const val IS_FP_PLANS_IN_ORDER_SUMMARY = "IS_FP_PLANS_IN_ORDER_SUMMARY"
    const val IS_FP_SUBSCRIPTION_API_FAILED = "IS_FP_SUBSCRIPTION_API_FAILED"
    const val IS_FP_SELECTED_FROM_CHECKOUT_BANNER = "IS_FP_SELECTED_FROM_CHECKOUT_BANNER"
    /**
     * The LAUNCHPAD_ values are short labels such as "WEEKLY_AD" and "REWARDS" rather than
     * ARG_-style key names.
     */
    const val LAUNCHPAD_WEEKLY_AD = "WEEKLY_AD"
    const val LAUNCHPAD_REWARDS = "REWARDS"
    /**
     * The value contains spaces, "BUY ONE GET ONE", so an equality check must include the spaces
     * and the upper case.
     */
    const val LAUNCHPAD_BOGO = "BUY ONE GET ONE"
    const val LAUNCHPAD_DEALS_NAVIGATION = "LAUNCHPAD_DEALS_NAVIGATION"
    const val REWARDS_LEARN_MORE_NAVIGATION = "REWARDS_LEARN_MORE_NAVIGATION"
    const val IS_DELI_CLOSING_BOTTOM_SHEET = "IS_DELI_CLOSING_BOTTOM_SHEET"
    const val ERROR_DIALOG_INFO = "ErrorDialogInfo"
    const val LAUNCHPAD_LEARN_MORE = "LEARN_MORE"
    const val MERGE_ACCOUNT_BUNDLE_NAV = "MERGE_ACCOUNT_BUNDLE_NAV"
    const val CUSTOMER_UUID = "customerUUID"
    const val LAUNCHPAD_GAMES = "GAMES"
    const val LAUNCHPAD_FRESH_PASS = "FRESH_PASS"
    const val ORDER_ARG = "ORDER_ARG"
    const val RESCHEDULE_ORDER_ARG = "RESCHEDULE_ORDER_ARG"
    const val FLOW_ARG = "FLOW_ARG"
    const val AEM_CTA_LINK_MODEL = "aemCTALinkModel"
    const val IS_FP_INTENT_ADDED_BY_BANNER = "isFpIntentAddedByBanner"
    const val FP_SUBSCRIBED_USER = "FP_SUBSCRIBED_USER"
    const val AEM_LANDING_DOOR_DASH = "aem_landing_door_dash"
    /**
     * The value is the lowercase "gameid", with no separator.
     */
    const val GAMES_DEEP_LINK_ID = "gameid"
    const val GAMES_CATALOG_PROGRAM_CODE = "GAMES_CATALOG_PROGRAM_CODE"
    const val GAMES_CATALOG_PERK_POINTS = "GAMES_CATALOG_PERK_POINTS"
    const val GAMES_CATALOG_PRIZES_LIST = "GAMES_CATALOG_PRIZES_LIST"
    const val GAMES_PRIZES_REDEMPTIONS_LIST = "GAMES_PRIZES_REDEMPTIONS_LIST"
    const val ARG_UNAVAILABLE_ITEMS_ERROR_STRING = "ARG_UNAVAILABLE_ITEMS_ERROR_STRING"
    const val ARG_UNAVAILABLE_ITEMS_LIST = "ARG_UNAVAILABLE_ITEMS_LIST"
    const val EDIT_CART_NAVIGATED_FROM = "EDIT_CART_NAVIGATED_FROM"
    const val GOOGLE_AD_BANNER_TITLE = "google_banner_title"
    const val LARGE_BANNER_TITLE = "large_banner_title"
    const val PRODUCT_TITLE = "product_title"
    const val PRODUCT_DESCRIPTION = "PRODUCT_DESCRIPTION"
    const val CHANGES_FOR_MKP_RELATED_PAGE_FLAG = "CHANGES_FOR_MKP_RELATED_PAGE_FLAG"
    /**
     * The value continues on the next line but is still one string.
     */
    const val ARG_SERVER_SIDE_TAG_CHECKOUT_ANALYTICS_DATA =
        "ARG_SERVER_SIDE_TAG_CHECKOUT_ANALYTICS_DATA"
    const val IS_COMING_FROM_DEEP_LINK = "isComingFromDeepLink"
    const val PARTNER_PROMO_OFFER_TYPE = "PARTNER_PROMO_OFFER_TYPE"

    const val IS_ANALYTICS_TRIGGERED = "IS_ANALYTICS_TRIGGERED"
    const val MTO_QUANTITY = "MTO_QUANTITY"

    const val BUY_QUANTITY = "BUY_QUANTITY"
    const val SUBS_STATUS = "SUBS_STATUS"
    const val ADOBE_METRICS_C = "ADOBE_METRICS_C"

    const val DEALS_IMAGE = "DEALS_IMAGE"
    const val FLAG_SHOULD_REFRESH_CART = "FLAG_SHOULD_REFRESH_CART"

    const val BROWSE_FROM_CHAT = "categories_chat"
    const val BROWSE_FROM_CHAT_CATEGORY_ID = "categories_chat_category_id"
    /**
     * The stored key leaves out "DEALS": it is "IS_WEEKLY_AD_DEEPLINK".
     */
    const val IS_WEEKLY_AD_DEALS_DEEPLINK = "IS_WEEKLY_AD_DEEPLINK"
    const val IS_WEEKLY_AD_VIEW_ALL = "weekly_ad_view_all"

    const val IS_POINTS_SUCCESS = "isPointsSuccess"
    const val ACTIVE_IMAGE_POSITION = "activeImagePosition"
    const val REVIEWS_UI_MODEL = "reviewsUiModel"
    const val IS_DEALS_ONBOARDING_FLOW = "IS_DEALS_ONBOARDING_FLOW"

    const val MULTIPLE_IMAGE = "multipleImage"
    const val WILL_EXPIRE = "will_expire"
    const val REWARD_BALANCE = "rewardBalance"

    const val REWARD_POINTS = "rewardPoints"
    /**
     * The gifting keys are the plain words "from", "to" and "message". In the same argument set,
     * any other entry stored under those literals would share their slots.
     */
    const val GIFTING_FROM = "from"
    const val GIFTING_TO = "to"
    const val GIFTING_MESSAGE = "message"
    const val CTA_TEXT = "CTA_TEXT"
    const val ELEVATED_USER_MBOX_VALUE = "ELEVATED_USER_MBOX_VALUE"

    const val ONLINE_EXCLUSIVE_CAROUSEL = "ONLINE_EXCLUSIVE_CAROUSEL"
    const val GET_REDEEMED_REWARDS_FROM_API = "GET_REDEEMED_REWARDS_FROM_API"
    const val DISPLAY_BUY_IT_AGAIN_LINK = "displayBuyItAgainLink"
    const val EDIT_ORDER_ARG = "EDIT_ORDER_ARG"
    const val EDIT_CART_MODIFIED = "editCartModified"
    const val DUG_FLOW_DATA = "dug_flow_data"
    const val DUG_FLOW_ORDER_ID = "dug_flow_order_id"
    const val DUG_FLOW_TO_AEM_PAGE_FLOW_TYPE = "dug_flow_to_aem_page_flow_type"
    const val IS_FROM_CART = "isFromCart"
    /**
     * The constant's name says IDS, but the stored key is the singular "itemid".
     */
    const val EDIT_ORDER_PRODUCT_IDS = "itemid"
    const val ALL_REVIEWS_MEDIA_GRID = "reviewsmediagrid"
    const val TAB_NAME = "tab_name"
    /**
     * The stored key is "FROM_DEALS_MEMBER_CODE", with no IS_ prefix and no QR.
     */
    const val IS_FROM_DEALS_MEMBER_QR_CODE = "FROM_DEALS_MEMBER_CODE"

    const val ARG_SNS_ITEM_COUNT = "sns_item_count"

    const val BUY_IT_AGAIN = "BUY_IT_AGAIN"
    const val UMA_ALERT_BOTTOM_SHEET = "UMA_ALERT_BOTTOM_SHEET"
    const val CAROUSEL_DATA = "carousel_data"
    const val ARG_KEY_IS_COMING_FROM_REVIEW_PAGE = "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE"
    const val ENHANCE_LIST_SEARCH = "ENHANCE_LIST_SEARCH"
    const val SELECTED_REVIEW_RATING = "reviewRating"
    const val SELECTED_SORT_BY_OPTION = "sortOption"
    const val UGC_ID = "ugcId"
    const val CREATED_FROM = "createdFrom"
    const val FP_ORDER_CONFIRMATION_DISCLAIMER = "FP_ORDER_CONFIRMATION_DISCLAIMER"
    const val IS_FROM_OMNI_QUICK_START_CART = "IS_FROM_OMNI_QUICK_START_CART"
    const val HEALTH_OFFERS_CAROUSEL_MODEL = "HEALTH_OFFERS_CAROUSEL_MODEL"
    const val IS_FROM_ISM_GAM = "isFromIsmGamAd"
    const val IS_FROM_WINE_CATEGORY = "isFromWineCategory"

    const val SCREEN_FROM = "screenFrom"
    /**
     * SEARCH_QUERY and TYPE_SEARCH_QUERY both have the value "query", so they are one key.
     * Whichever is written last is what a reader gets through either constant.
     */
    const val SEARCH_QUERY = "query"
    const val TYPE_SEARCH_QUERY = "query"
    const val TYPE_SEARCH_SELECTED = "selectedSearchType"
    const val TYPE_SEARCH_AISLE = "typeSearchAisle"

    const val MEMBER_DEALS_PHONE_NUMBER = "MEMBER_DEALS_PHONE_NUMBER"
    const val IS_FROM_FOR_U_ABOUT_PAGE = "IS_FROM_FOR_U_ABOUT_PAGE"

    const val FOR_U_ABOUT_ANALYTICS = "FOR_U_ABOUT_ANALYTICS"
    const val PARTNER_WEBVIEW_DATA = "moduleConfig"
    const val HH_EMPTY_INVITEE_NAME = "HH_EMPTY_INVITEE_NAME"
    const val FIRST_PENDING_HH_INVITATION = "FIRST_PENDING_HH_INVITATION"
    const val WELCOME_OFFER_BOTTOM_UI_MODEL = "WELCOME_OFFER_BOTTOM_UI_MODEL"
    const val WS_SEE_ALL_BOTTOM_UI_MODEL = "WS_SEE_ALL_BOTTOM_UI_MODEL"
    const val IS_FROM_FLYER = "isFromFlyer"
    const val IS_FROM_SEARCH_WITH_ASK_AI = "isFromSearchWithAskAI"
    const val LABEL = "label"
    /**
     * The lowercase "t" in "lastUpdatedtime" is part of the key. A lookup with "lastUpdatedTime"
     * would not match.
     */
    const val LAST_UPDATED_TIME = "lastUpdatedtime"
    const val IS_FROM_MEMBER = "isFromMember"
    const val IS_DYNAMIC_SHIPPING = "isDynamicShippingEnable"
    const val NAV_DATA = "NAV_DATA"
    const val DATA_MODEL = "data_model"
    const val CARTV2_NOTES = "cartAddNotes"
    const val CARTV2_SNS_STATUS = "SnsStatus"
    /**
     * The stored key ends in a lowercase "fresh": "isForGuaranteedfresh".
     */
    const val IS_FOR_GUARANTEED_FRESH = "isForGuaranteedfresh"
    const val SELECTED_GAS_STATION = "SELECTED_GAS_STATION"
    const val PAGE_ACTION = "page_action"
    const val SCP_FLAG_CART_TO_CHECKOUT = "SCP_FLAG_CART_TO_CHECKOUT"
    const val CONTACT_LESS_PAY_DATA = "contactLessPayObject"
    const val COUPON_TYPE = "couponType"
    const val IS_RELEVANCY_CALL_DISABLED = "isRelevancyCallDisabled"
    /**
     * "categoryType" here and CATEGORY_DETAIL_TYPE's plain "type" are different keys.
     */
    const val BROWSE_CATEGORY_TYPE = "categoryType"
    /**
     * The generic value "type" is shared with any other entry stored under that literal in the
     * same arguments.
     */
    const val CATEGORY_DETAIL_TYPE = "type"
    const val CATEGORY_DEALS = "CategoryDeals"

    const val EDIT_CONFIRMATION_NAVIGATED_FROM = "EDIT_CONFIRMATION_NAVIGATED_FROM"
    const val BOTTOM_NAVIGATION_FLAG = "BOTTOM_NAVIGATION_FLAG"
    const val IS_FROM_SHOPPING_LIST_PRODUCT = "IS_FROM_SHOPPING_LIST_PRODUCT"
    const val IS_FROM_SHOPPING_LIST_BAR = "IS_FROM_SHOPPING_LIST_BAR"
    const val IS_FROM_SHOPPING_LIST_DETAILS_BAR = "IS_FROM_SHOPPING_LIST_DETAILS_BAR"
    const val IS_LIST_SUGGESTIONS_RETURNING_USER = "isListSuggestionReturningUser"
    const val IS_FROM_LIST_ONBOARDING = "isFromListOnboarding"

    const val WARNING_TEXT = "warningMsg"
    const val WARNING_BOTTOM_SHEET_TITLE = "warningBottomSheetTitle"

    const val FROM_ALL_LIST_DETAILS = "FROM_ALL_LIST_DETAILS"
    const val SUBSTITUTION_TYPE = "substitutionType"

    const val IS_LIST_SUGGESTION = "isListSuggestion"
    const val IS_AUTO_PROMPT = "IS_AUTO_PROMPT"
    const val IS_FROM_L2_ZONE = "isFromL2Zone"
    const val RECIPE_EDIT_CART_ADDED_ITEMS = "recipeEditCartAddedItems"
    const val IS_AUTO_ALLOCATE = "IS_AUTO_ALLOCATE"
    const val NAVIGATE_TO_MEMBER_SCREEN = "navigate_to_member_screen"
    const val SHOULD_LAUNCH_DETAIL_SHEET = "should_launch_detail_sheet"

    const val SELECTED_ACCOUNT_INFO = "selected_account_info"
    const val MAIN_ACCOUNT_SELECTED = "main_account_selected"

    /**
     * The stored key is "should_refresh_data", which differs from the constant's name.
     */
    const val SEE_ALL_DIALOG_DISMISS_ACTION = "should_refresh_data"
    const val SCROLL_TO_FEATURED = "SCROLL_TO_FEATURED"

    const val IS_GAMES_CENTER_DEEP_LINK = "IS_GAMES_CENTER_DEEP_LINK"
    const val IS_EVENTS_TAB = "isEventsTab"

    const val CAROUSEL_TITLE = "carouselTitle"

    const val IS_PAYMENT_METHOD_ADDED = "IS_PAYMENT_METHOD_ADDED"
    /**
     * The key is all lowercase, "referralcode", and must be matched that way.
     */
    const val REFERRAL_CODE = "referralcode"
    const val SAVING_CAL_ENABLED = "savingsCalEnabled"
    /**
     * The value is camelCase, "shouldShowBirthday", unlike the upper snake case keys used for most
     * flags here.
     */
    const val SHOULD_SHOW_BIRTHDAY = "shouldShowBirthday"

}
