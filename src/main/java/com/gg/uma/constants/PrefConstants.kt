/*
 * Holds the string keys under which settings, flags, timestamps and identifiers are saved, plus
 * sentinel defaults, per-feature tap limits, a database file name, three page addresses and a list
 * of 34 preference names. No member runs logic; each is a fixed value read elsewhere. Keys are
 * matched exactly and case-sensitively, so editing a string value, not the constant's name, makes
 * readers look up a different entry and leaves data saved under the old string behind.
 */
package com.gg.uma.constants

/**
 * As a Kotlin object this is a single shared instance; the const members are inlined into callers
 * at compile time, while the non-const preferenceList is built once, when the object is first
 * initialized.
 */
object PrefConstants {

    /**
     * Minus one works as a "nothing stored" marker only if no caller ever saves -1 as a real
     * value; the Long twin below follows the same rule for timestamp-style entries.
     */
    const val DEFAULT_PREF_INT_VALUE = -1
    const val DEFAULT_PREF_LONG_VALUE = -1L
    const val FIRST_OFFER_CLIPPED = "firstOfferClipped"
    const val USER_CLIPPED_COUPON = "user_clipped_coupon"
    const val KEY_SELECTED_STORE = "SelectedStore"
    const val SELECTED_STORE_ID = "selectedStoreId"
    /**
     * Holds the database version number under this key, which is separate from the database file
     * name on the next line.
     */
    const val UMA_DB_VERSION = "umaDbVersion"
    /**
     * A file name with a .db suffix, not a preference key, so it names a database file rather than
     * an entry inside a preference store.
     */
    const val JUST_FOR_YOU_DB = "JustForUDataBase.db"
    const val BACKGROUND_LOCATION_ENABLED = "BackGroundLocationEnabled"
    const val IS_ADD_OFFER_SETTING_ENABLED = "IsAddOfferSetting"
    const val IS_HAPTIC_AND_VIBRATION_ENABLED = "IsVibrationAndHapticEnabled"
    /**
     * Key name only; what kind of value is saved under it is decided by the code that reads and
     * writes it.
     */
    const val MONOPOLY_BANNER_LAST_SHOWN = "monopolyBannerLastShown"
    const val ZTP_STORE = "ztpStore"
    const val ZTP_PAYMENT = "ztpPayment"
    /**
     * Unlike most neighbours this value is snake_case, so it must be copied exactly rather than
     * derived from the constant's name.
     */
    const val LAST_SHOWN_LIST_SUGGESTIONS_TIME_STAMP = "last_shown_list_suggestions_time_stamp"

    // When the location bottom sheet is visible to the user
    const val IS_LOCATION_BOTTOM_SHEET_ENABLED = "should_show_location_onboarding_bottom_sheet"
    /**
     * Separate key from the foreground location sheet above, so the two onboarding sheets are
     * tracked independently.
     */
    const val IS_BACKGROUND_LOCATION_BOTTOM_SHEET_ENABLED = "should_show_background_location_onboarding_bottom_sheet"

    // Preference names
    val preferenceList = listOf("LOG_ANA_PREF",
        "ADB_PREF",
        "AppPreferences",
        "AUTO_STOREINFO_PREF",
        "SHOW_CCPA_ALERT_PREF",
        "SHOW_ONBOARDING_PREF",
        "ERROR_PREF",
        "GALLERY_PREF",
        "GALLERY_TIMESTAMP_PREF",
        "SHOW_INSTANT_ALLOCATION_PREF",
        "accountpref",
        "mycard_expired_state",
        "mycard_state",
        "mycard_redeemed_state",
        "MY_LIST_ORDER_PREF",
        "NavigationPrefs",
        "PERMISSION_PREF",
        "REWARDS_TIME_STAMP_PREF",
        "REWARDS_PREF",
        "REWARDS_USER_SELECTION_PREF",
        "SAVINGS_TIME_STAMP_PREF",
        "SCAN_PREF",
        "SERVER_PULL_MESSAGING_PREF",
        "SHOW_TIPS_PREF",
        "SHUTDOWN_MESSAGING_PREF",
        "SORT_TYPE_PREF",
        "STOREINFO_PREF",
        "prefs_store_resolver",
        "SUBSCRIPTIONS",
        "LOG_USER_ID_PREF",
        "URL_SWITCHING_MAP",
        "USER_PROFILE_PREF",
        "prefs_ztp",
        "PUSH_NOTIFICATION_PREF")

    //DashBoard Help
    const val DEALS_METRICS = "DEALS_METRICS"
    /**
     * This value equals the constant's name in upper case, unlike the camelCase and snake_case
     * sync-time keys that follow.
     */
    const val DECLINE_CLV_SPLASH_SHOWED_TIME = "DECLINE_CLV_SPLASH_SHOWED_TIME"
    const val WEEKLY_SPECIAL_LAST_SYNC_TIME = "weeklySpecialLastSyncTime"
    const val PROMO_DETAIL_LAST_SYNC_TIME = "promo_detail_last_sync_time"
    const val BOGO_LAST_SYNC_TIME = "bogo_last_sync_time"
    const val COMPANION_GALLERY_LAST_SYNC_TIME = "companionGalleryLastSyncTime"
    const val DASHBOARD_HELP_API_TIME_STAMP = "dashboardHelpLastAPITimeStamp"
    const val DASHBOARD_HELP_DATA = "dashboardHelpdata"
    /**
     * Stored as "lastSelectedStoreId", a different entry from SELECTED_STORE_ID
     * ("selectedStoreId"), so the two store ids can hold different values.
     */
    const val DASHBOARD_HELP_LAST_SELECTED_STORE_ID = "lastSelectedStoreId"
    const val SHOPPING_LIST_LAST_SYNC_TIME = "shoppingListLastSyncTime"

    const val SHOW_SCAN_OCR_TERMS_CONDITIONS = "showScanOcrTermsAndConditions"
    /**
     * These three are web page addresses, not keys, so they are opened rather than stored; the
     * terms and privacy addresses share everything up to their last path segment.
     */
    const val SCAN_OCR_TERMS_LINK = "https://www.retailer-group.example/policies-and-disclosures/user-generated-content-terms/default.aspx"
    const val SCAN_OCR_PRIVACY_LINK = "https://www.retailer-group.example/policies-and-disclosures/privacy-policy/default.aspx"
    const val SCAN_OCR_INFO_FAQ_URL = "https://www.retailer.example/mobile/disclaimers/optical-character-recognition.html"
    const val SHOW_MY_LIST_OCR_INSTRUCTIONS_SCREEN = "showMyListOcrInstructionsScreen"

    //Inapp Tutorials
    const val IS_GLOBAL_SCAN_TUTORIAL_SHOWN = "IsGlobalScanTutorialShown"
    /**
     * Differs from the "SHOW_ONBOARDING_PREF" name in preferenceList; one is a key and the other a
     * preference store name, so they are not interchangeable.
     */
    const val SHOW_ONBOARDING_UI = "SHOW_ONBOARDING_UI"
    const val CUSTOMER_GUID = "customerguid"
    const val CUSTOMER_NAME = "customername"
    const val LOYALTY_HUB_GUID = "LOYALTY_HUB_GUID"
    /**
     * A second, distinct key from LOYALTY_HUB_GUID above, so each id is kept in its own entry.
     */
    const val LOYALTY_HUB2_GUID = "LOYALTY_HUB2_GUID"
    const val GUID = "guid"
    const val IS_CHALLENGES_DATA_AVAILABLE = "is_challenges_data_available"
    const val IS_CHALLENGES_ONBOARDING_SHOWN = "is_challenges_oboarding_shown"
    const val RANDOM_UUID = "randomuuid"
    const val CUSTOMER_CLUB_CARD = "customerClubCard"
    const val MY_LIST_ONBOARDING = "MY_LIST_ONBOARDING"
    const val SHOULD_SHOW_DEALS_TUTORIAL = "should_show_deals_tutorial"
    const val SHOULD_SHOW_DEALS_IN_LIST_TOOL_TIPS = "should_show_deals_in_list_tool_tips"
    const val SHOULD_SHOW_CART_SEARCH_ICON_TOOL_TIP = "should_show_cart_search_icon_tool_tip"
    const val SHOULD_SHOW_ADD_ITEM_PLUS_ICON_TOOL_TIP = "should_show_add_item_plus_icon_tool_tip"
    const val SHOULD_SHOW_CLIPPED_DEALS_TOOL_TIPS = "should_show_clipped_deals_tool_tips"
    const val SHOULD_SHOW_DUG_CHECK_IN_TOOL_TIPS = "should_show_dug_checkin_tool_tips"
    const val SHOULD_SHOW_WEEKLY_AD_TOOL_TIP = "should_show_weekly_ad_tool_tip"
    const val SHOULD_SHOW_STORE_MAP_TOOL_TIP = "should_show_store_map_tool_tip"
    const val SHOULD_SHOW_GAS_REWARDS_TOOL_TIP = "should_show_gas_rewards_tool_tip"
    const val SHOULD_SHOW_SHOPPING_TOOLS_TOOL_TIP = "should_show_shopping_tools_tool_tip"
    const val SHOULD_SHOW_MORE_WAYS_TO_USE_POINTS_TOOL_TIP = "should_show_more_ways_to_use_points_tool_tip"
    const val SHOULD_SHOW_BOOST_YOUR_POINTS_TOOL_TIP = "should_show_boost_your_points_tool_tip"
    const val SHOULD_SHOW_CLIP_DEALS_TIP = "should_show_clip_deals_tip"
    /**
     * Separate entry from SHOULD_SHOW_FP_BONUSPATH_WELCOME_MSG further down; the two
     * welcome-message flags do not share a value.
     */
    const val SHOW_AGAIN_FP_BONUSPATH_WELCOME_MSG = "show_again_fp_bonuspath_welcome_msg"
    const val SHOW_NEW_CLIPPED_UI_TOOL_TIP = "show_new_clipped_ui_tool_tip"
    const val SHOW_PAPER_LESS_TOOL_TIP = "show_paper_less_tool_tip"
    const val SHOW_POINTS_TOOL_TIP = "show_points_tool_tip"
    const val SHOULD_SHOW_PDP_TUTORIAL = "should_show_pdp_tutorial"
    const val SHOULD_SHOW_DASH_BOARD_TUTORIAL = "should_show_dash_board_tutorial"
    const val SHOULD_SHOW_HOME_TUTORIAL = "should_show_home_tutorial"
    const val SHOULD_SHOW_SHOP_BROWSE_TUTORIAL = "should_show_shop_browse_tutorial"
    const val SHOULD_SHOW_FP_BONUSPATH_WELCOME_MSG = "should_show_fp_bonuspath_welcome_msg"
    const val SHOULD_SHOW_PRODUCT_LIST_TUTORIAL = "should_show_product_list_tutorial"
    const val SHOULD_SHOW_MY_LIST_TUTORIAL = "should_show_my_list_tutorial"
    const val SHOULD_SHOW_PRODUCT_LIST_MAP_LINK_TUTORIAL = "should_show_product_list_map_link_tutorial"
    const val SHOULD_SHOW_WAY_FINDER_TUTORIAL = "should_show_way_finder_tutorial"
    const val SHOULD_SHOW_UPDATED_SHOP_BROWSE_TUTORIAL = "should_show_updated_shop_browse_tutorial"
    const val SHOULD_SHOW_SNS_FREQUENCY_PDP_TUTORIAL = "should_show_sns_frequency_pdp_tutorial"
    const val SHOULD_SHOW_PDP_PRODUCT_LIST_ICON_TUTORIAL = "should_show_pdp_product_list_icon_tutorial"
    const val SHOULD_SHOW_PRODUCT_CARDS_LIST_ICON_TUTORIAL = "should_show_product_cards_list_icon_tutorial"
    const val SHOULD_SHOW_ISM_TOOL_TIP = "should_show_ism_tool_tip"
    const val SHOULD_SHOW_LOCATE_USER_TOOL_TIP = "should_show_locate_user_tool_tip"
    const val SHOULD_SHOW_ENTER_ISM_TOOL_TIP = "should_show_enter_ism_tool_tip"
    const val SHOULD_SHOW_EXIT_ISM_TOOL_TIP = "should_show_exit_ism_tool_tip"
    const val SHOULD_SHOW_GEOFENCE_ISM_TOOL_TIP = "should_show_geofence_ism_tool_tip"
    /**
     * Uses a PascalCase value instead of the should_show_ pattern around it, so the string is not
     * derivable from the name.
     */
    const val SHOULD_REVERT_OLD_STORE_AND_EXIT_ISM = "RevertToOldStoreAndExitIsm"
    const val SHOULD_SHOW_SNS_TOOLTIP = "should_show_sns_tooltip"
    const val SHOULD_SHOW_SNS_TOOLTIP_CHECK_OUT = "should_show_sns_tooltip_checkout"
    const val SHOULD_SHOW_ISM_ENHANCEMENT_MISMATCH_BANNER = "should_show_ism_enhancement_mismatch_banner"
    const val SHOULD_SHOW_DELI_CLOSING_BOTTOM_SHEET = "should_show_deli_closing_bottom_sheet"
    const val SHOULD_SHOW_NEW_BADGE_ON_DELI_PICKUP_CTA = "should_show_new_badge_on_deli_pickup_cta"
    const val SHOULD_SHOW_NEW_BADGE_ON_STORE_MAP_CTA = "should_show_new_badge_on_store_map_cta"
    /**
     * Each of the tooltip and tutorial keys above is its own entry, so showing or dismissing one
     * leaves the others as they are.
     */
    const val SHOULD_SHOW_MY_LIST_VIEW_MAP_TOOLTIP = "should_show_my_list_view_map_tooltip"

    const val IS_WELCOME_OFFER_AVAILABLE = "is_welcome_offer_available"

    /**
     * Each *_TAPS_COUNT key here is paired with a *_MAX_TAP_COUNT Int of 2; for example, a saved
     * count of 1 is below the cap and a count of 2 equals it.
     */
    const val DIETARY_PREF_TAPS_COUNT = "dietary_pref_taps_count"
    const val DIETARY_PREF_MAX_TAP_COUNT = 2

    const val DISCOUNT_PROGRAMS_TAPS_COUNT = "discount_program_taps_count"
    /**
     * Same cap of 2 as the dietary preference pair; the limits are separate constants, so changing
     * one leaves the others untouched.
     */
    const val DISCOUNT_PROGRAMS_MAX_TAP_COUNT = 2

    const val PASSKEYS_TAPS_COUNT = "passkeys_taps_count"
    const val PASSKEYS_MAX_TAP_COUNT = 2

    const val IN_STORE_RECEIPT_TAPS_COUNT = "in_store_receipt_taps_count"
    /**
     * The in-store receipt pair follows the same key-plus-cap pattern, with the cap also set to 2.
     */
    const val IN_STORE_RECEIPT_MAX_TAP_COUNT = 2

    const val REFER_AND_EARN_TAPS_COUNT = "refer_and_earn_taps_count"
    const val REFER_AND_EARN_MAX_TAP_COUNT = 2

    /**
     * Lower-case flag key; "ci" is kept as it stands in the value.
     */
    const val SHOULD_SHOW_CI_BOTTOMSHEET = "should_show_ci_bottomsheet"

    //show Holiday Awareness Campaign Bottom sheet
    const val HOLIDAY_AWARENESS_CAMPAIGN_EXPIRY_TIMESTAMP = "HolidayAwarenessCampaignExpiryTimestamp"

     //Show Wine Shop and MKP Onboarding Screen
    const val SHOULD_SHOW_MKP_ONBOARDING_SCREEN = "should_show_mkp_onboarding"
    /**
     * Separate from the marketplace onboarding key above, so each onboarding screen has its own
     * stored flag.
     */
    const val SHOULD_SHOW_WINE_SHOP_ONBOARDING_SCREEN = "should_show_wine_shop_onboarding"


    //Show archive Merged account Alert
    const val SHOW_MERGE_ACCOUNT_COMPLETED_PROMPT = "showMergeAccountCompletedPrompt"

    //dashboard
    const val IS_CAMERA_ACCESS_PERMISSION_SHOWN = "isCameraAccessPermissionShown"
    /**
     * The constant's name and its stored string differ: code reading IS_ISM_ENABLED actually uses
     * the entry "should_show_bottom_sheet", and changing that string moves to a new, empty entry.
     */
    const val IS_ISM_ENABLED = "should_show_bottom_sheet"
    const val SHOULD_SHOW_FOR_YOU_DEALS_WELCOME_CARD = "should_show_for_you_deals_welcome_card"
    /**
     * Its value is upper case while the welcome-card key above is lower case; each must be used
     * exactly as written.
     */
    const val SHOULD_SHOW_DEALS_FOR_YOU_TOOLTIP = "SHOULD_SHOW_DEALS_FOR_YOU_TOOLTIP"
    const val SHOULD_SHOW_ELEVATED_OVERLAY_ON_MEMBER_OPTION = "should_show_elevated_overlay_on_member_option"
    /**
     * The value contains "elevated_sincerely_health" even though the constant name does not, so
     * the string has to be copied rather than rebuilt from the name.
     */
    const val SHOULD_SHOW_SINCERELY_HEALTH_OVERLAY_ON_MEMBER_OPTION = "should_show_elevated_sincerely_health_on_member_option"
    const val SHOULD_SHOW_HAMBURGER_OVERLAY = "should_show_hamburger_overlay"
    const val SHOULD_SHOW_HAMBURGER_OVERLAY_MEMBER_CLICK = "should_show_hamburger_overlay_member_click"
    const val SHOULD_MTO_EASY_ACCESS_ISM_TUTORIAL = "should_mto_easy_access_ism_tutorial"
    /**
     * Last of the dashboard keys; like the rest it is only a name, and its type and default are
     * set by the code that uses it.
     */
    const val SHOULD_ASK_PHONE_CALL_PERMISSION = "should_ask_phone_call_permission"

    //Update User GUID If Account is Progressive Profile
    const val SAVE_CUSTOMER_GUID_IS_PROGRESSIVE_PROFILE = "save_customer_guid_is_progressive_profile"
}
