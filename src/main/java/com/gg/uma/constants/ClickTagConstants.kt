/*
 * Holds the fixed string tags that identify user actions such as taps on banners, buttons, cards
 * and settings. They sit in one singleton so every caller refers to a tag by name instead of
 * repeating its text. The object has no state and no methods, and each entry is a compile-time
 * string constant, so reading one needs no setup, no call order and has no side effect. Only the
 * string value reaches whatever consumes a tag, so any comparison or record depends on the value,
 * not on the Kotlin name.
 */
package com.gg.uma.constants

/**
 * A Kotlin object declaration gives a single instance, and its const val members are compile-time
 * constants inlined at every call site. A changed value therefore takes effect only in code
 * compiled after the change. From Java these members appear as static final fields of
 * ClickTagConstants.
 */
object ClickTagConstants {
    /**
     * Kotlin compares strings exactly, including case, so "CARTV2_ADD_NOTE_CLICKED" and
     * "cartv2_add_note_clicked" would be two different tags. Editing a value's case or spelling
     * changes the tag produced by every user of the constant.
     */
    const val CARTV2_ADD_NOTE = "CARTV2_ADD_NOTE_CLICKED"
    const val TAKE_ME_TO_REWARDS = "TAKE_ME_TO_REWARDS"
    /**
     * The value carries a suffix that the name lacks ("NAVIGATE_TO_REWARDS_FRAGMENT"), so
     * searching the code for the value text will not find the constant name, and the reverse.
     * Several entries below differ from their names in the same way.
     */
    const val NAVIGATE_TO_REWARDS = "NAVIGATE_TO_REWARDS_FRAGMENT"
    const val REWARD_SCORECARD = "REWARD_SCORECARD"
    const val ADD_OFFERS_SETTING_CLICKED = "ADD_OFFERS_SETTING_CLICKED"
    const val BACKGROUND_LOCATION_SETTING_CLICKED = "BACKGROUND_LOCATION_SETTING_CLICKED"
    const val VIBRATION_AND_HAPTIC_SETTING_CLICKED = "VIBRATION_AND_HAPTIC_SETTING_CLICKED"
    const val FOR_U_REWARDS_BANNER = "FOR_U_REWARDS_BANNER"
    const val GAS_REWARDS_BANNER = "GAS_REWARDS_BANNER"
    const val FOR_U_REDEEMED_REWARDS_BANNER = "FOR_U_REDEEMED_REWARDS_BANNER"
    const val CASH_REWARDS_TOGGLE = "CASH_REWARDS_TOGGLE"
    /**
     * Not every value follows the upper snake case of its name: this one is the camelCase
     * "rewardsWork". The values further down mix camelCase, lower case and upper case, so a new
     * entry's value cannot be derived from its name by a fixed rule.
     */
    const val HOW_FOR_U_REWARDS_WORK_CLICK_TAG = "rewardsWork"
    const val SHOW_ALL_REWARDS = "SHOW_ALL_REWARDS"
    const val HOLIDAY_AWARENESS_PRIMARY_CTA = "HOLIDAY_AWARENESS_PRIMARY_CTA"
    const val HOLIDAY_AWARENESS_DISMISS = "HOLIDAY_AWARENESS_DISMISS"
    const val LOCATION_BASED_DEAL_PRIMARY_CTA = "LOCATION_BASED_DEAL_PRIMARY_CTA"
    const val LOCATION_BASED_DEAL_SECONDARY_CTA = "LOCATION_BASED_DEAL_SECONDARY_CTA"
    const val REWARDS_FAQ = "REWARDS_FAQ"
    const val POINTS_FAQ = "POINTS_FAQ"
    const val MY_PRODUCT_LIST_CARD_UPDATE_CLICKED = "MY_PRODUCT_LIST_CARD_UPDATE_CLICKED"
    const val MY_PRODUCT_LIST_CARD_DELETE_CLICKED = "MY_PRODUCT_LIST_CARD_DELETE_CLICKED"
    const val MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED = "MY_PRODUCT_LIST_VIEW_SIMILAR_CLICKED"
    const val MYLIST_AISLE_FEEDBACK_ITEM_CLICKED = "MYLIST_AISLE_FEEDBACK_ITEM_CLICKED"
    const val CARTV2_PROP_65_WARNING = "CARTV2_PROP_65_WARNING"
    const val STORE_DETAILS_CHANGE_STORE_LINK_CLICKED = "STORE_DETAILS_CHANGE_STORE_LINK_CLICKED"
    const val STORE_DETAILS_DEPARTMENT_CALL_CLICKED = "STORE_DETAILS_DEPARTMENT_CALL_CLICKED"
    const val ORDER_HISTORY_EDIT_ORDER = "ORDER_HISTORY_EDIT_ORDER"
    const val ORDER_HISTORY_IN_PROGRESS_RES_CHECK_ORDER = "ORDER_HISTORY_IN_PROGRESS_RES_CHECK_ORDER"
    const val ORDER_HISTORY_IN_PROGRESS_VIEW_DETAILS = "ORDER_HISTORY_IN_PROGRESS_VIEW_DETAILS"
    const val ORDER_HISTORY_IN_PROGRESS_ITEM_EXPAND = "ORDER_HISTORY_IN_PROGRESS_ITEM_EXPAND"
    const val ORDER_HISTORY_IN_PROGRESS_CHECK_IN_NOW = "ORDER_HISTORY_IN_PROGRESS_CHECK_IN_NOW"
    const val ORDER_HISTORY_VIEW_DETAILS = "ORDER_HISTORY_VIEW_DETAILS"
    const val ORDER_HISTORY_PAST_ORDER_ITEM_CLICK = "ORDER_HISTORY_PAST_ORDER_ITEM_CLICK"

    const val ASSOCIATE_TAKE_ME_THERE = "ASSOCIATE_TAKE_ME_THERE"
    const val CHALLENGES_OVERLAY_DIALOG_WELCOME = "CHALLENGES_OVERLAY_DIALOG_WELCOME"
    const val FP_TAKE_ME_THERE = "FP_TAKE_ME_THERE"
    /**
     * The value drops the CUSTOMER_ID part of the name and is "SECONDARY_USER_WELCOME", so code
     * matching on the string must use that shorter text.
     */
    const val SECONDARY_CUSTOMER_ID_USER_WELCOME = "SECONDARY_USER_WELCOME"
    const val MARKETPLACE_SELLER_CLICK = "MARKETPLACE_SELLER_CLICK"
    const val MARKETPLACE_DELETE_VENDOR = "MARKETPLACE_DELETE_VENDOR"
    const val MARKETPLACE_EMPTY_CART = "MARKETPLACE_EMPTY_CART"
    const val MARKETPLACE_OR_WINE_BASKET_CHECKOUT = "MARKETPLACE_OR_WINE_BASKET_CHECKOUT"
    const val MARKETPLACE_BASKET_CHECKOUT_WITH_EBT_CARD = "MARKETPLACE_BASKET_CHECKOUT_WITH_EBT_CARD"

    const val CONFIRM_AND_APPEND_PRODUCT = "CONFIRM_AND_APPEND_PRODUCT"
    const val ITEM_DETAILS_PRODUCT_CLICK = "ITEM_DETAILS_PRODUCT_CLICK"
    const val ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT = "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT"
    const val ITEM_DETAILS_SUB_APPROVE = "ITEM_DETAILS_SUB_APPROVE"
    const val ITEM_DETAILS_SUB_DECLINE = "ITEM_DETAILS_SUB_DECLINE"
    const val ITEM_DETAILS_SUB_DECLINE_CAS = "ITEM_DETAILS_SUB_DECLINE_CAS"
    const val ITEM_DETAILS_SUB_APPROVE_CAS = "ITEM_DETAILS_SUB_APPROVE_CAS"
    const val ITEM_DETAILS_SUB_DECLINE_CANCEL = "ITEM_DETAILS_SUB_DECLINE_CANCEL"
    const val ITEM_DETAILS_SUB_DECLINE_CONFIRM = "ITEM_DETAILS_SUB_DECLINE_CONFIRM"
    const val ITEM_DETAILS_TWO_WAY_CHAT = "ITEM_DETAILS_TWO_WAY_CHAT"

    const val ONBOARDING_MY_ADDRESS = "ONBOARDING_MY_ADDRESS"

    const val REWARD_STEPPER = "REWARD_STEPPER"
    const val REWARD_INFO = "REWARD_INFO"
    const val REWARD_CARDVIEW = "REWARD_CARDVIEW"

    /**
     * This tag and the next two use short lower or camel case values such as "partnerOffer",
     * "deals" and "events". MEMBER_SAVINGS_CLICK_TAG in the same group is upper case, so match
     * each one exactly as written.
     */
    const val PARTNER_OFFER_CLICK_TAG = "partnerOffer"
    const val DEALS_CLICK_TAG = "deals"
    const val EVENTS_CLICK_TAG = "events"
    const val MEMBER_SAVINGS_CLICK_TAG = "MEMBER_SAVINGS"
    /**
     * The value mixes case with underscores ("Weekly_Ad_Deals"), unlike WEEKLY_AD_COUPONS on the
     * next line, which is all upper case.
     */
    const val WEEKLY_AD_DEALS = "Weekly_Ad_Deals"
    const val WEEKLY_AD_COUPONS = "WEEKLY_AD_COUPONS"
    const val REWARDS_CLICK_TAG = "rewards"
    const val FRESH_PASS_PROMO_PLAN = "FRESH_PASS_PROMO_PLAN"
    const val SEE_ALL_FP_BENEFITS = "SEE_ALL_FP_BENEFITS"
    const val START_SAVING = "START_SAVING"
    /**
     * The value is lower snake case, as are those of ADD_PAYMENT_METHOD, RECLAIM_REWARD and
     * BANNER_FOR_U further down.
     */
    const val SUBSCRIBE_LATER = "subscribe_later"
    const val FP_GOV_ASSISTED_PLAN_ELIGIBILITY = "FP_GOV_ASSISTED_PLAN_ELIGIBILITY"
    const val FRESH_PASS_CHECKBOX = "FRESH_PASS_CHECKBOX"
    const val FRESH_PASS_TERMS_FP_FIVE_CREDIT = "FRESH_PASS_TERMS_FP_FIVE_CREDIT"
    const val FRESH_PASS_SAVINGS_DISC_OPEN = "FRESH_PASS_SAVINGS_DISC_OPEN"

    const val CASH_REWARDS_LEARN_MORE = "CASH_REWARDS_LEARN_MORE"
    const val PAYMENTS_CLICK_TAG = "PAYMENTS"
    const val PURCHASE_ITEMS_CLICK_TAG = "PURCHASE_ITEMS"
    const val PURCHASE_SUMMARY_CLICK_TAG = "PURCHASE_SUMMARY"
    const val STATION_FINDER_CLICK_TAG = "stationFinder"
    const val BIRTH_DAY_TREAT_CLICK_TAG = "birthdayTreat"
    const val BIRTHDAY_ROOT_CARD = "BIRTHDAY_ROOT_CARD"
    const val GAS_STATION_ROOT_CARD = "GAS_STATION_ROOT_CARD"
    const val FP_PREBOOK_SELECT_PLAN = "FP_PREBOOK_SELECT_PLAN"

    const val SIGN_UP_FOR_FP = "SIGN_UP_FOR_FP"
    const val MY_LIST_ITEM_CARD_CLICKED = "MY_LIST_ITEM_CARD_CLICKED"
    const val MY_LIST_ITEM_QUANTITY_CLICKED = "MY_LIST_ITEM_QUANTITY_CLICKED"
    const val MY_LIST_ITEM_DETAILS_CLICKED = "MY_LIST_ITEM_DETAILS_CLICKED"
    const val MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED = "MY_LIST_FREE_FORM_ITEM_SWAP_CLICKED"
    const val MY_LIST_CARD_UPDATE_CLICKED = "MY_LIST_CARD_UPDATE_CLICKED"
    const val MY_LIST_CARD_DELETE_CLICKED = "MY_LIST_CARD_DELETE_CLICKED"
    const val MYLIST_CATEGORY_LIST_OPTION_CLICKED = "MYLIST_CATEGORY_LIST_OPTION_CLICKED"
    const val MY_LIST_CATEGORY_CLICKED = "MY_LIST_CATEGORY_CLICKED"

    const val LEARN_MORE_CLICKED = "LEARN_MORE_CLICKED"
    const val MORE_INFO = "MORE_INFO"

    const val ADD_TO_LIST = "ADD_TO_LIST"
    const val CANNOT_RECLAIM_REWARDS = "CANNOT_RECLAIM_REWARDS"
    const val RESERVE_A_TIME = "RESERVE_A_TIME"

    const val CHANGE_STORE_PICKUP = "CHANGE_STORE_PICkUP"
    const val SUBSTITUTION_SELECT_CLICKED = "SUBSTITUTION_SELECT_CLICKED"
    const val SUBSTITUTION_OTHER_OPTIONS = "SUBSTITUTION_OTHER_OPTIONS"
    const val DONT_SUBSTITUTION_AND_CONFIRM = "DONT_SUBSTITUTION_AND_CONFIRM"
    const val DONT_SUBSTITUTION_CLICKED = "DONT_SUBSTITUTION_CLICKED"
    const val SET_SUBSTITUTION_ALL_CLICKED = "SET_SUBSTITUTION_ALL_CLICKED"
    const val GOT_IT = "GOT_IT"
    const val FRESH_PASS_SELECTED_CARD = "FRESH_PASS_SELECTED_CARD"
    const val FRESH_PASS_CONFIRM_CVV = "FRESH_PASS_CONFIRM_CVV"
    const val FRESH_PASS_TERMS = "FRESH_PASS_TERMS"
    const val FRESH_PASS_FAQ = "FRESH_PASS_FAQ"
    const val FRESH_PASS_CUSTOMER_SERVICE = "FRESH_PASS_CUSTOMER_SERVICE"
    /**
     * The value omits the FRESH_PASS prefix and is just "START_SHOPPING". It is a different string
     * from START_SHOPPING_CTA_CLICK's value, "START_SHOPPING_CTA_CLICK".
     */
    const val FRESH_PASS_START_SHOPPING = "START_SHOPPING"
    const val BACK_TO_DEALS = "BACK_TO_DEALS"
    const val CARTV2_SUBSTITUTION = "CARTV2_SUBSTITUTION"
    const val LINK_TO_ONLINE = "LINK_TO_ONLINE"
    const val LINK_TO_INSTORE = "LINK_TO_INSTORE"
    const val START_SHOPPING_CTA_CLICK = "START_SHOPPING_CTA_CLICK"
    const val ADD_PAYMENT_METHOD = "add_payment_method"
    /**
     * The name and value share no wording: the name says FPWALLET_PAYMENT_NAV, while the string
     * produced is "WALLET_SELECTED_CARD".
     */
    const val FPWALLET_PAYMENT_NAV = "WALLET_SELECTED_CARD"

    const val EXIT_ISM = "EXIT_ISM"
    const val BARCODE_SCANNER = "BARCODE_SCANNER"
    const val IN_STORE_CHECKOUT = "IN_STORE_CHECKOUT"

    const val CONTINUE_PUSH_NOTIFICATIONS_SETTINGS = "CONTINUE_PUSH_NOTIFICATIONS_SETTINGS"

    const val GO_TO_SIGN_IN = "GO_TO_SIGN_IN"
    const val CHANGE_ORDER = "CHANGE_ORDER"
    const val MTO_SHOP_DELI = "MTO_SHOP_DELI"

    const val MTO_ONBOARD_BACK = "MTO_ONBOARD_BACK"
    const val NAVIGATE_TO_HOME_SCREEN = "NAVIGATE_TO_HOME_SCREEN"
    const val FP_START_TRIAL = "FP_START_TRIAL"
    const val FP_BONUSPATH_WELCOME_MSG = "FP_BONUSPATH_WELCOME_MSG"
    const val FP_NEXT_STEP_CANCEL = "FP_NEXT_STEP_CANCEL"
    const val FP_NOT_INTERESTED = "FP_NOT_INTERESTED"

    const val BOGO_SEE_ALL_CLICKED = "BOGO_SEE_ALL_CLICKED"
    /**
     * The value is the mixed-case "See_All_BOGO_Deals_Button_Clicked", not the name's text. It is
     * a different string from BOGO_SEE_ALL_CLICKED on the line above, so the two are separate
     * tags.
     */
    const val BOGO_DEPARTMENT_EXPANDED = "See_All_BOGO_Deals_Button_Clicked"
    const val BOGO_NO_DEALS_CLICKED = "BOGO_NO_DEALS_CLICKED"
    const val CLIP_DEAL_TAG = "CLIP_DEAL_TAG"
    const val NAVIGATE_TO_DEALS_TAB = "NAVIGATE_TO_DEALS_TAB"
    const val CLIPPED_DEALS_DEPARTMENT_EXPANDED = "CLIPPED_DEALS_DEPARTMENT_EXPANDED"
    const val CLICK_FOR_LOCATION = "CLICK_FOR_LOCATION"
    const val CONFIRM_BUTTON = "CONFIRM_BUTTON"
    const val DISMISS_BOTTOM_SHEET = "DISMISS_BOTTOM_SHEET"
    const val CLOSE_BUTTON = "CLOSE_BUTTON"
    const val AISLE_FEEDBACK_ITEM_CLICKED = "AISLE_FEEDBACK_ITEM_CLICKED"
    /**
     * This is the only value here that contains a space ("Weekly Ad"), so any code that splits or
     * trims tags on whitespace would treat it differently from the rest.
     */
    const val FENROLOR_SDK_WEEKLY_AD = "Weekly Ad"
    const val CLICK_REWARDS_AEM_LANDING = "CLICK_REWARDS_AEM_LANDING"
    const val OFFER_CARD_DETAILS = "OFFER_CARD_DETAILS"
    const val OFFER_CARD_DETAILS_FROM_GRID = "OFFER_CARD_DETAILS_FROM_GRID"
    const val POINTS_HISTORY_BANNER = "POINTS_HISTORY_BANNER"
    const val RECLAIM_REWARD = "reclaim_reward"
    const val BUY_IT_AGAIN_VIEW_ALL="BUY_IT_AGAIN_VIEW_ALL"
    const val BANNER_FOR_U="banner_for_u"

    /**
     * There is one tag per service type, differing only in the last word. Referring to them by
     * constant name means a misspelled name fails to compile, whereas a misspelled literal string
     * written elsewhere would compile and simply never match.
     */
    const val SERVICE_TYPE_IN_STORE_SELECTED = "SERVICE_TYPE_IN_STORE_SELECTED"
    const val SERVICE_TYPE_DELIVERY_SELECTED = "SERVICE_TYPE_DELIVERY_SELECTED"
    const val SERVICE_TYPE_PICKUP_SELECTED = "SERVICE_TYPE_PICKUP_SELECTED"

    // STAND ALONE IN STORE PURCHASE HISTORY
    const val INSTORE_PURCHASE_HISTORY_VIEW_DETAILS = "INSTORE_PURCHASE_HISTORY_VIEW_DETAILS"

    const val IN_APP_CLIPPED_DEALS = "IN_APP_CLIPPED_DEALS"
    const val SHOW_CART = "SHOW_CART"

    const val GAMES_HOW_IT_WORKS = "GAMES_HOW_IT_WORKS"
    const val GAMES_CARD_DETAILS = "GAMES_CARD_DETAILS"
    const val I_WILL_DO_LATER = "I_WILL_DO_LATER"
    const val FRESH_PASS_CHANGE_PLAN = "FRESH_PASS_CHANGE_PLAN"
    const val FRESH_PASS_CHANGE_PLAN_SELECT = "FRESH_PASS_CHANGE_PLAN_SELECT"
    const val FRESH_PASS_CANCEL = "FRESH_PASS_CANCEL"
    /**
     * The value drops the leading FRESH_PASS of the name and is "REDEEM_FRESH_PASS".
     */
    const val FRESH_PASS_REDEEM_FRESH_PASS = "REDEEM_FRESH_PASS"

    // Set Frequency
    const val SET_FREQUENCY_BOTTOM_SHEET = "SET_FREQUENCY_BOTTOM_SHEET"
    /**
     * The DROP_DOWN and V3 parts belong to the values themselves, so this tag and the next are
     * distinct from SET_FREQUENCY_BOTTOM_SHEET and from each other.
     */
    const val SET_FREQUENCY_DROP_DOWN_BOTTOM_SHEET = "SET_FREQUENCY_DROP_DOWN_BOTTOM_SHEET"
    const val SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3 = "SET_FREQUENCY_SELECTION_BOTTOM_SHEET_V3"

    // Games
    const val GAMES_REDEEM_PERKS_POINTS = "GAMES_REDEEM_PERKS_POINTS"
    /**
     * Every games tag starts with GAMES_ in both name and value, so all of them can be picked out
     * by that prefix.
     */
    const val GAMES_CHECK_CLICK = "GAMES_CHECK_CLICK"
    const val GAMES_OFFICIAL_RULES_VERIFICATION = "GAMES_OFFICIAL_RULES_VERIFICATION"
    const val GAMES_PRIVACY_POLICY_VERIFICATION = "GAMES_PRIVACY_POLICY_VERIFICATION"
    const val GAMES_FA_HOW_IT_WORKS_CONNECT_ACCOUNT = "GAMES_FA_HOW_IT_WORKS_CONNECT_ACCOUNT"
    const val GAMES_OFFICIAL_RULES = "GAMES_OFFICIAL_RULES"
    const val GAMES_PRIZES_DETAILS = "GAMES_PRIZES_DETAILS"
    const val GAMES_PRIZE_REDEMPTIONS_NAVIGATION = "GAMES_PRIZE_REDEMPTIONS_NAVIGATION"
    const val GAMES_FAQ = "GAMES_FAQ"
    const val GAMES_START_PLAYING = "GAMES_START_PLAYING"

    /**
     * New tags added to this object become usable by every user of ClickTagConstants with no
     * registration step, because the object holds only constants.
     */
    const val BEHAVIORAL_OFFER_NAVIGATION = "BEHAVIORAL_OFFER_NAVIGATION"
    const val MEMBER_QR_CODE_BANNER = "MEMBER_QR_CODE_BANNER"
    const val FRESH_PASS_ADD_NEW_CARD = "FRESH_PASS_ADD_NEW_CARD"
    const val NAV_TO_PETCARD_DETAILS = "NAV_TO_PETCARD_DETAILS"
    const val REMOVE_PETCARD = "REMOVE_PETCARD"

}
