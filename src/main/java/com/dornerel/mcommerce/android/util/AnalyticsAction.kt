/*
 * Maps each trackable user action to the names it is reported under by several channels: an Adobe
 * action string, an AppDynamics action stored as text, an appt name, a HandlePixel action and an
 * AppsFlyer event name. Every constant is built by one of three secondary constructors. Which
 * constructor runs depends only on how many positional arguments an entry passes and which
 * arguments it names. The five name properties start as null and are written only inside those
 * constructors, so after class initialisation each constant carries a fixed set of names. A
 * constant may fill any subset of the names, from none at all to several, and the same string can
 * appear on more than one constant.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.HandlePixel

/**
 * Constants are grouped by feature area. values() and ordinal() follow declaration order, so
 * inserting or reordering entries changes the ordinal of every constant after the change.
 */
enum class AnalyticsAction {
    /**
     * Two positional arguments resolve to the four-parameter constructor with its defaults. This
     * entry therefore gets an Adobe action and an AppDynamics name, while apptName, pixelName and
     * appsFlyerEvent stay null.
     */
    NEW_TO_SAFEWAY("welcome", AppDynamics.ACTIONS.NEW_TO_SAFEWAY),
    APP_SCREEN("app-screen", AppDynamics.ACTIONS.APP_SCREEN),
    VIEW_CART("scView", AppDynamics.ACTIONS.VIEW_CART),
    /**
     * Four positional arguments still pick the four-parameter constructor, because the
     * five-parameter one has no defaults. The explicit null for inApptName matches the default,
     * and pixelName becomes SEARCH_EVENT. This makes it one of only two entries with a pixel
     * action.
     */
    SEARCH("search", AppDynamics.ACTIONS.SEARCH, null, HandlePixel.ACTIONS.SEARCH_EVENT),
    LOGIN_SUCCESS("sign-in", AppDynamics.ACTIONS.LOGIN_SUCCESS),
    REGISTRATION_SUCCESS("create-account-success", AppDynamics.ACTIONS.REGISTRATION_SUCCESS),
    REGISTRATION_FAIL("app-error", AppDynamics.ACTIONS.REGISTRATION_FAIL),
    DELTA_REGISTRATION("eCom registration", AppDynamics.ACTIONS.DELTA_REGISTRATION),
    TEXT_ORDER_UPDATE("text_order_update", AppDynamics.ACTIONS.TEXT_ORDER_UPDATE),
    /**
     * Both names are null, so every tracking property of this constant stays null. HOME_VISIT
     * below is built the same way.
     */
    CHECKOUT_EXIT(null, null),
    DELIVERYPREF_DELIVERY("shop", AppDynamics.ACTIONS.DELIVERYPREF_DELIVERY),
    DELIVERYPREF_RUSH_DELIVERY("rush delivery", AppDynamics.ACTIONS.DELIVERYPREF_RUSH),
    /**
     * Five positional arguments select the five-parameter constructor, the only constructor
     * besides the single-argument one that sets appsFlyerEvent. Here it gets "af_zip_code", the
     * same event name that APPSFLYER_ZIPCODE carries on its own.
     */
    DELIVERYPREF_DUG("DUG", AppDynamics.ACTIONS.DELIVERYPREF_DUG, null, null, "af_zip_code"),
    /**
     * The named inPixelName skips over inApptName, leaving it at its default null, while the two
     * positional arguments fill the Adobe and AppDynamics names.
     */
    ADD_TO_CART_NEW("cart_add", AppDynamics.ACTIONS.ADD_TO_CART, inPixelName = HandlePixel.ACTIONS.ADD_TO_CART_EVENT),
    /**
     * A null Adobe action with a non-null AppDynamics value leaves adobeAction null and sets only
     * adName, so this entry carries only an AppDynamics name.
     */
    REG_PH_VALID_FAIL(null, AppDynamics.ACTIONS.REG_PH_VALID_FAIL),
    REG_EMAIL_VALID_FAIL(null, AppDynamics.ACTIONS.REG_PH_VALID_FAIL),
    VIEW_DETAILS(null, AppDynamics.ACTIONS.VIEW_DETAILS),
    SEARCH_RECENT("search_using_recent", AppDynamics.ACTIONS.SEARCH_RECENT),
    /**
     * This is the reverse of the entries above: an Adobe action with a null AppDynamics value. The
     * null-safe call in the constructor leaves adName null.
     */
    SEARCH_FILTER("filterSelection", null),
    SEARCH_SORT("sortSelection", null),
    SEARCH_DISMISS(null, AppDynamics.ACTIONS.SEARCH_DISMISS),
    SEARCH_REMOVE_RECENT("clear_search", AppDynamics.ACTIONS.SEARCH_REMOVE_RECENT),
    SEARCH_REMOVE_ALL_RECENT(null, AppDynamics.ACTIONS.SEARCH_REMOVE_ALL_RECENT),
    MERGE_CART("merge cart", AppDynamics.ACTIONS.MERGE_CART),
    CART_REMOVE_ITEM_NEW("remove_cart", AppDynamics.ACTIONS.CART_REMOVE_ITEM),
    /**
     * Passing null explicitly as the fifth argument routes to the five-parameter constructor. The
     * field values still match what the two-argument form would give, because appsFlyerEvent is
     * assigned null, which is also its initial value.
     */
    CART_REMOVE_ITEM_NEW_SWIPE("remove_cart_swipe", AppDynamics.ACTIONS.CART_REMOVE_ITEM, null, null, null),
    CART_ADD_QUANTITY("add_quantity", AppDynamics.ACTIONS.CART_ADD_QUANTITY),
    CART_REMOVE_QUANTITY("remove_quantity", AppDynamics.ACTIONS.CART_REMOVE_QUANTITY),
    ESTIMATED_SAVINGS_SUMMARY("cart-savings-summary", AppDynamics.ACTIONS.ESTIMATED_SAVINGS_SUMMARY),
    ORDERS_SAVINGS_SUMMARY("order-savings-summary", AppDynamics.ACTIONS.ORDER_SAVINGS_SUMMARY),
    PENDING_ORDER_CANCEL("cancel-order", AppDynamics.ACTIONS.PENDING_ORDER_CANCEL),
    PENDING_ORDER_EDIT_CART(null, AppDynamics.ACTIONS.PENDING_ORDER_EDIT_CART),
    PENDING_ORDER_EDIT_WINDOW(null, AppDynamics.ACTIONS.PENDING_ORDER_EDIT_WINDOW),
    BARCODE_SUCCESS(null, AppDynamics.ACTIONS.BARCODE_SUCCESS),
    BARCODE_FLASHLIGHT_ON("barcode_scan_flashlight", AppDynamics.ACTIONS.BARCODE_FLASHLIGHT_ON),
    BARCODE_FAIL(null, AppDynamics.ACTIONS.BARCODE_FAIL),
    PURCHASES_REMOVE(null, AppDynamics.ACTIONS.PURCHASES_REMOVE),
    OFFER_DRAWER("offer-drawer", AppDynamics.ACTIONS.OFFER_DRAWER),
    HOME_VISIT(null, null),
    REG_STARTED("Get Started", null),
    REG_CONTINUE("Continue", null),
    EDIT_ORDER("edit_order_click", AppDynamics.ACTIONS.EDIT_ORDER),
    EDIT_DATETIME("edit_datetime_click", AppDynamics.ACTIONS.EDIT_DATETIME),
    EDIT_CART("edit_cart_click", AppDynamics.ACTIONS.EDIT_CART),
    CHECKOUT_RESERVE_DELIVERY_SLOT("checkout_orderinfo_save", AppDynamics.ACTIONS.CHECKOUT_RESERVE_SLOT_DELIVERY),
    /**
     * This entry shares its Adobe action string with the entry above and differs only in the
     * AppDynamics value, so adobeAction alone cannot tell the delivery and DUG slot reservations
     * apart. The same holds for the prebook pair below.
     */
    CHECKOUT_RESERVE_DUG_SLOT("checkout_orderinfo_save", AppDynamics.ACTIONS.CHECKOUT_RESERVE_SLOT_DUG),
    PRE_BOOK_RESERVE_DELIVERY_SLOT("prebook-update", AppDynamics.ACTIONS.PRE_BOOK_RESERVE_SLOT_DELIVERY),
    PRE_BOOK_RESERVE_DUG_SLOT("prebook-update", AppDynamics.ACTIONS.PRE_BOOK_RESERVE_SLOT_DUG),
    EDIT_ORDER_RESERVE_SLOT("edit_order_date_time", AppDynamics.ACTIONS.EDIT_ORDER_RESERVE_SLOT),
    PAYMENT_TAPPED("checkoutlanding:tappayment", AppDynamics.ACTIONS.PAYMENT_TAPPED),
    CHECKOUT_ADD_PROMO_CODE("checkout|promocode-click", AppDynamics.ACTIONS.CHECKOUT_ADD_PROMO_CODE),
    CHECKOUT_PROMO_APPLIED("checkout|promocode-applied", AppDynamics.ACTIONS.CHECKOUT_PROMO_APPLIED),
    NEW_CHECKOUT_ORDER_CONFIRMATION_EDIT_ORDER("checkout:order confirmation|edit-order", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_EDIT_ORDER),
    NEW_CHECKOUT_ORDER_CONFIRMATION_CONTINUE_SHOPPING("checkout:order confirmation|continue-shopping", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_CONTINUE_SHOPPING),
    NEW_CHECKOUT_ORDER_CONFIRMATION_CLOSE("checkout:order confirmation|close", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_CLOSE),
    /**
     * Three of these order-confirmation entries reuse AppDynamics values from the NEW_CHECKOUT
     * entries above, so adName is not unique per constant and only the Adobe strings tell them
     * apart.
     */
    UMA_MKP_ORDER_CONFIRMATION_CLOSE("order-confirmation|close", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_CLOSE),
    UMA_MKP_ORDER_CONFIRMATION_CONTINUE("order-confirmation|continue-shopping", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_CONTINUE_SHOPPING),
    UMA_MKP_ORDER_CONFIRMATION_TOOLTIP("order-confirmation|tooltip", AppDynamics.ACTIONS.MKP_ORDER_CONFIRMATION_TOOLTIP),
    UMA_MKP_ORDER_CONFIRMATION_VIEW_ORDER("order-confirmation|view-order", AppDynamics.ACTIONS.MKP_ORDER_CONFIRMATION_VIEW_ORDER),
    UMA_MKP_ORDER_CONFIRMATION_EDIT_ORDER("order-confirmation|edit-order", AppDynamics.ACTIONS.NEW_CHECKOUT_ORDER_CONFIRMATION_EDIT_ORDER),

    EDIT_ORDER_ADD_PROMO_CODE("edit-order|promocode-click", AppDynamics.ACTIONS.EDIT_ORDER_ADD_PROMO_CODE),
    EDIT_ORDER_PROMO_APPLIED("edit-order|promocode-applied", AppDynamics.ACTIONS.EDIT_ORDER_PROMO_APPLIED),
    /**
     * Giving only the Adobe string plus a named inAdName = null selects the four-parameter
     * constructor. The named argument rules out the single-argument constructor, which would
     * otherwise take a lone string as an AppsFlyer event.
     */
    NEW_CHECKOUT_CREDIT_ON_ACCOUNT("checkout|credit-on-account-click", inAdName = null),
    NEW_CHECKOUT_CREDIT_ON_ACCOUNT_APPLIED("checkout|credit-on-account-applied", inAdName = null),
    NEW_CHECKOUT_EDIT_ORDER_CREDIT_ON_ACCOUNT("edit-order|credit-on-account-click", inAdName = null),
    NEW_CHECKOUT_EDIT_ORDER_CREDIT_ON_ACCOUNT_APPLIED("edit-order|credit-on-account-applied", inAdName = null),

    DELETE_ACCOUNT("account|delete", inAdName = null),
    CHECKOUT_CART_CANCELLATION("checkout_cart_save",AppDynamics.ACTIONS.CHECKOUT_CART_SAVE),
    CHECKOUT_CONTACT_SAVED("checkout_contact_save",AppDynamics.ACTIONS.CHECKOUT_CONTACT_SAVE),

    /**
     * This repeats the Adobe action of PENDING_ORDER_CANCEL but has no AppDynamics name.
     */
    CANCEL_ORDER_SUCCESS("cancel-order",null),
    FULFILLMENT_TYPE_SELECTED("customer-intent-change", null),

    UMA_WALLET_GET_APP("uma-wallet-ZTP-get-app", null),
    /**
     * Five arguments, all but the first null, pick the five-parameter constructor. The result has
     * only adobeAction set.
     */
    REWARD_REDEEMED("reward_redeemed", null, null, null, null),
    UMA_WALLET_OPEN_APP("uma-wallet-ZTP-open-app", null),
    SIGN_OUT_ACTION("ecom_logout_user",AppDynamics.ACTIONS.SIGN_OUT_ACTION),
    PUNT_SCREEN_DOWNLOAD_APP("cross-banner-download", AppDynamics.ACTIONS.PUNT_SCREEN_DOWNLOAD_APP_ACTION, null, null, null),
    PUNT_SCREEN_OPEN_APP("cross-banner-open", AppDynamics.ACTIONS.PUNT_SCREEN_OPEN_APP_ACTION),
    PUNT_SCREEN_BACK_PRESSED("cross-banner-back", AppDynamics.ACTIONS.PUNT_SCREEN_BACK_PRESSED_ACTION),
    PUNT_SCREEN_CROSS_PRESSED("cross-banner-cancel", AppDynamics.ACTIONS.PUNT_SCREEN_CROSS_PRESSED_ACTION),

    ADDRESS_BOOK_FLOATING_BTN("multiaddress-add",AppDynamics.ACTIONS.ADDRESS_BOOK_FLOATING_BTN_ACTION),
    ADDRESS_BOOK_EDIT_BTN("multiaddress-update",AppDynamics.ACTIONS.ADDRESS_BOOK_EDIT_BTN_ACTION),
    ADDRESS_BOOK_MODAL_ACTION("modalView",AppDynamics.ACTIONS.ADDRESS_BOOK_MODAL_VIEW_ACTION),
    EDIT_ORDER_SLOT_SELECTION_MODAL_ACTION("edit_order_slot_selection_confirm_popup", inAdName = null),
    CHECKOUT_PLACE_ORDER("Place_Order", inAdName = null),



    OSS_DELIVERY_ACTION_EDIT_ORDER("Delivery-Status-Tap-to-edit", AppDynamics.ACTIONS.OSS_DELIVERY_EDIT_ORDER_ACTION, null, null, null),
    OSS_DELIVERY_ACTION_TRACK_ORDER("Delivery-Status-Tap-to-track", AppDynamics.ACTIONS.OSS_DELIVERY_TRACK_ORDER_ACTION),
    OSS_DELIVERY_ACTION_RESCHEDULE_ORDER("Delivery-Status-Tap-to-Call", AppDynamics.ACTIONS.OSS_DELIVERY_RESCHEDULE_ORDER_ACTION),

    OSS_DUG_ACTION_EDIT_ORDER("DUG-Status-Tap-to-edit", AppDynamics.ACTIONS.OSS_DUG_EDIT_ORDER_ACTION),
    OSS_DUG_TRACK_ORDER_ACTION("DUG-Status-Tap-to-track", AppDynamics.ACTIONS.OSS_DUG_TRACK_ORDER_ACTION),
    SSO_LOGIN_SUCCESS("cross-banner-signin", AppDynamics.ACTIONS.SSO_LOGIN_SUCCESS),
    SSO_CONTINUE_AS_GUEST("cross-banner-guest", AppDynamics.ACTIONS.SSO_CONTINUE_AS_GUEST_ACTION),
    APPSFLYER_DEEPLINK("deepLink", AppDynamics.ACTIONS.SSO_CONTINUE_AS_GUEST_ACTION),
    GOOGLE_DEEP_LINK("google-deep-link", inAdName = null),
    NUANCE_CHAT_BOT_ENGAGED("nuance-chat-engaged",AppDynamics.ACTIONS.NUANCE_CHAT_ENGAGED),
    PASSWORD_RESET("passwordReset", inAdName = null),
    PASSWORD_RESET_SUCCESS("passwordResetSuccess", inAdName = null),

    /**
     * A lone positional string with no named argument resolves to the single-argument constructor
     * rather than the defaulted four-parameter one, because Kotlin prefers the candidate that
     * leaves no default parameters unfilled. These entries therefore get only appsFlyerEvent, and
     * adobeAction stays null. Adding inAdName = null to such an entry would instead make the
     * string an Adobe action.
     */
    APPSFLYER_INITIATE_CHECKOUT("af_initiated_checkout"),
    APPSFLYER_ADD_TO_CART("af_add_to_cart"),
    APPSFLYER_PURCHASE("af_purchase"),
    APPSFLER_COMPLETE_REGISTRATION("af_complete_registration"),
    APPSFLYER_LOGIN("af_login"),
    APPSFLYER_ADD_PAYMENT_INFO("af_add_payment_info"),
    APPSFLYER_ZIPCODE("af_zip_code"),
    APPSFLYER_UMA_OPEN_APP("uma_openapp"),

    /**
     * Entries of this form supply apptName by name after an empty Adobe string, so adName,
     * pixelName and appsFlyerEvent stay null.
     */
    UMA_WEEKLY_AD_VISIT("", inApptName = "uma_weeklyad_visit"),

    UMA_HOME_VISIT("", inApptName = "uma_home_visit"),

    UMA_ADD_FRESHPASS_PERKS_COUPON("", inApptName = "uma_add_freshpass_perks_coupon"),
    UMA_FRESHPASS_SUBSCRIBED_USER_VISIT("", inApptName = "uma_freshpass_subscribed_user_visit"),
    UMA_DEALS_PLUS_VISIT("", inApptName = "uma_deals_plus_visit"),
    /**
     * This constant carries the same apptName as UMA_WEEKLY_AD_VISIT with every other field equal,
     * so the two constants cannot be told apart by their tracking fields.
     */
    UMA_WEEKLYAD_VISIT("", inApptName = "uma_weeklyad_visit"),
    UMA_ADD_WEEKLYAD_COUPON("", inApptName = "uma_add_weeklyAd_coupon"),
    UMA_ADD_WEEKLYAD_FLYER_COUPON("", inApptName = "uma_add_weeklyAd_flyer_coupon"),
    UMA_REWARDS_SIMPLIFIED_VISIT("", inApptName = "uma_rewards_simplified_visit"),
    UMA_ADD_ALL_REWARDS_SIMPLIFIED_POINTS("", inApptName = "uma_add_all_rewards_simplified_points"),
    UMA_ADD_REWARDS_SIMPLIFIED_POINTS("", inApptName = "uma_add_rewards_simplified_points"),
    UMA_BROWSE_VISIT("",inApptName ="uma_browse_visit"),
    UMA_MYITEMS_VISIT("",inApptName ="uma_myitems_visit"),
    UMA_WALLET_LIST("", inApptName = "uma_wallet_visit"),
    UMA_CHECKOUT_SUCESSFUL("", inApptName = "uma_checkout_successful"),
    UMA_INSTORE_RUN("", inApptName = "uma_instorerun_visit"),

    /**
     * Unlike the UMA entries, these set both an Adobe action and an apptName, with adName left
     * null through the named argument's absence.
     */
    EMAIL_EXIST_CANCEL("mfa-mobile-otp-email-cancel",inApptName = "email_exist_cancel"),
    EMAIL_EXIST_SIGN_IN("mfa-mobile-otp-email-sign-in",inApptName = "email_exist_sign_in"),

    /**
     * The third positional null fills inApptName with the same value as its default, so this is
     * the four-parameter constructor with pixelName left null. The next entry shares this
     * AppDynamics value, and the Adobe string "error" is also used by several later constants.
     */
    EMAIL_SIGN_UP_ERROR_ACTION("error", AppDynamics.ACTIONS.EMAIL_SIGN_UP_ERROR_VIEW,null),
    EMAIL_SIGN_UP_TRY_AGAIN_ACTION("modalClick", AppDynamics.ACTIONS.EMAIL_SIGN_UP_ERROR_VIEW,null),
    EMAIL_SIGN_UP_VIEW_LOAD_ACTION("signUpView",AppDynamics.ACTIONS.EMAIL_SIGN_UP_VIEW,null),

    SEE_ALL_FRAGMENT_ACTION("see_all_fragment_action", inAdName = null),
    SEE_ALL_FRAGMENT_DIETARY_ACTION("picked-for-you|drawer",inAdName = null),

    PREBOOK_ADD_ADDRESS_SUCCESSFUL("fulfillment:add-address|successful", null),
    ADD_ADDRESS_SUCCESSFUL("checkout:add-address|successful", null),
    DELETE_SAVED_ADDRESS_SUCCESSFUL("checkout:saved-addresses|delete", null),
    ADD_ADDRESS_ERROR("error", inAdName = null),
    NEW_PREBOOK_PICK_UP_STORE_SELECTED("fulfillment:select-store|selected", inAdName = null),
    NEW_CHECKOUT_PICK_UP_STORE_SELECTED("checkout:select-store|selected", inAdName = null),
    QUIT_DIETARY_PREF_ACTION("quit_dietary_dietary_popup", inAdName = null),

    REWARDS_ARE_ABOUT_TO_EXPRIRE_VIEW("rewards_are_about_to_expire_view", inAdName = null),
    REWARDS_ARE_ABOUT_TO_EXPRIRE_REDEEM_NOW("rewards_are_about_to_expire_redeem_now", inAdName = null),
    REWARDS_ARE_ABOUT_TO_EXPRIRE_CLICK_ON_X("rewards_are_about_to_expire_click_on_x", inAdName = null),
    APPSFLYER_FEEDBACK("af_email_feedback"),
    APPSFLYER_CHAT_SESSION("af_chat_session"),
    /**
     * These AppsFlyer event names contain spaces, unlike the underscore style of the others. The
     * constructor stores them unchanged.
     */
    APPSFLYER_NOTIFICATION_ENABLED("notifications enabled"),
    APPSFLYER_NOTIFICATION_DISABLED("notifications disabled"),

    CARTV2_ITEM_SUBSTITUTION("cartv2-item-substitution", inAdName = null),
    CARTV2_OPEN_SUBSTITUTION("substitution|view", inAdName = null),
    CARTV2_ENHANCED_EDIT_CART_LEAVE_WITHOUT_SAVING("edit-order:leave-without-saving|view", inAdName = null),
    CARTV2_ENHANCED_EDIT_CART_LEAVE_ANYWAY_BUTTON_CLICKED("edit-order:leave-without-saving|leave-anyway", inAdName = null),
    CARTV2_ENHANCED_EDIT_CART_CONTINUE_EDITING_BUTTON_CLICKED("edit-order:leave-without-saving|continue-editing", inAdName = null),
    CARTV2_DO_NOT_SUBSTITUTE("substitution|dont-substitute", inAdName = null),
    CARTV2_SUBSTITUTION_FOR_ALL("substitution|set-substitutions-for-all", inAdName = null),
    PRO_SUBS_CLOSE("pro-subs|close", inAdName = null),
    PRO_SUBS_AUTO_CLOSE("pro-subs-auto|close", inAdName = null),
    PRO_SUBS_AUTO_DONT_SUB_ANY("pro-subs-auto|dont-substitute-any-items", inAdName = null),
    PRO_SUBS_DONT_SUB_ANY("pro-subs|dont-substitute-any-items", inAdName = null),

    CARTV2_FIND_SUBSTITUTION("substitution|find-substitution", inAdName = null),

    CARTV2_SUBSTITUTE_CONFIRM("substitution|substitute", inAdName = null),
    CARTV2_SUBSTITUTE_CLOSE("substitution|closed", inAdName = null),
    CARTV2_SUBSTITUTE_SEARCH("substitution|search", inAdName = null),
    CARTV2_SHOPPER_NOTES("cartv2-shopper-notes", inAdName = null),
    CARTV2_OPEN_SUBSTITUTION_EDIT("substitute|edit", inAdName = null),

    CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW("substitutions-for-all-confirmation|view", inAdName = null),
    CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW_YES("substitutions-for-all-confirmation|yes", inAdName = null),
    CARTV2_SUBSTITUTION_FOR_ALL_CONFIRMATION_VIEW_NO("substitutions-for-all-confirmation|no", inAdName = null),
    CARTV2_SUBSTITUTION_FOR_ALL_VIEW("set-substitutions-for-all|view", inAdName = null),

    CARTV2_SUBSTITUTE_FOR_ALL_CONFIRM("substitution|set-substitutions-preferences-for-all", inAdName = null),
    PRO_SUBS_CONFIRM_SUBS("pro-subs|confirm-substitutions", inAdName = null),
    PRO_SUBS_AUTO_CONFIRM_SUBS("pro-subs-auto|confirm-substitutions", inAdName = null),
    CARTV2_DO_NOT_SUBSTITUTE_FOR_ALL("substitution|dont-substitute-for-all", inAdName = null),
    CARTV2_SUBSTITUTE_FOR_ALL_CLOSE("substitution-for-all|closed", inAdName = null),
    CARTV2_GR_OFFER_REDEEMED("gr_reward_redeemed", inAdName = null),

    MULTI_CART_CHECKOUT_CTA("multi-cart|checkout", inAdName = null),
    MULTI_CART_CHECKOUT_WITH_EBT_CARD_CTA("multi-cart|checkout-with-ebt-card", inAdName = null),
    MULTI_CART_VIEW_ITEMS_EXPANDED_CTA("multi-cart|view-items-expand", inAdName = null),
    MULTI_CART_VIEW_ITEMS_COLLAPSE_CTA("multi-cart|view-items-collapse", inAdName = null),
    MULTI_CART_CLOSE_CTA("multi-cart|cart-close", inAdName = null),
    MULTI_CART_REMOVE_ORDER("multi-cart|remove-order", inAdName = null),

    FRESH_PASS_ACTION_DIAL_CALL("call",inAdName = null),
    NO_DIETARY_PREFERENCE_ACTION("no_dietary_preference_selected",inAdName = null),
    DIETARY_AND_ALLERGY_PREFERENCE_CLOSE("close",inAdName = null),
    DIETARY_PREFERENCE_ERROR_MEDIUM_BANNER_ACTION("error",inAdName = null),
    EDIT_ORDER_PHONE_CHANGED("edit-order|phone-changed", inAdName = null),
    TOAST_MESSAGE("toast-message", inAdName = null),
    /**
     * This entry and the two below use generic Adobe strings that other constants also use.
     * CONTACT_INFO_MODAL_CLICK_YES and CONTACT_INFO_MODAL_CLICK_NO end up with identical field
     * values, so only the constant itself tells the two buttons apart.
     */
    CONTACT_INFO_MODAL_VIEW("modalView", inAdName = null),
    CONTACT_INFO_MODAL_CLICK_YES("modalClick", inAdName = null),
    CONTACT_INFO_MODAL_CLICK_NO("modalClick", inAdName = null),

    SPONSORED_MEDIUM_BANNER_CLICKED("bannerclicked", inAdName = null),
    HOME_HARD_BANNER_ACTIONS("cta:home", inAdName = null),
    WEEKLY_AD_HORIZONTAL_SCROLL("cta:home|horizontal-scroll", inAdName = null),
    CAROUSEL_SEE_ALL ("carousel-see-all", inAdName = null),
    CTA_HOME_DISMISSIBLE_BANNER("action_cta_home_dismissible_banner", inAdName = null),
    CTA_HOME_NON_DISMISSIBLE_BANNER("action_cta_home_non_dismissible_banner", inAdName = null),
    CTA_HOME_DISMISSIBLE_BANNER_CLOSE("action_cta_home_dismissible_banner_closer", inAdName = null),
    SCAN_ERROR("scan-error", inAdName = null),
    FACEBOOK_DEEP_LINK("facebook-deep-link",inAdName=null),

    CHECKOUT_ANOTHER_BASKET_MODEL_VIEW("checkout-another-basket|view",inAdName=null),
    CHECKOUT_ANOTHER_BASKET_CHECKOUT("checkout-another-basket|checkout",inAdName=null),
    CHECKOUT_ANOTHER_BASKET_GO_TO_CART("checkout-another-basket|go-to-cart",inAdName=null),
    CHECKOUT_ANOTHER_BASKET_CLOSE("checkout-another-basket|close",inAdName=null),
    MKP_ACTION_SELLER_LISTING_ERROR("marketplace-seller-listing-error",inAdName=null),
    MKP_ACTION_SELLER_LISTING_MODAL_CLICK("marketplace-seller-listing-modal-click",inAdName=null),
    MKP_ACTION_SELLER_LANDING_ERROR("marketplace-seller-landing-error",inAdName=null),
    MKP_ACTION_SHOP_MARKETPLACE_BUTTON_CLICK("shop-marketplace-button-click",inAdName=null),
    MKP_ACTION_SELLER_LANDING_MODAL_CLICK("marketplace-seller-landing-modal-click",inAdName=null),
    MKP_ACTION_SELLER_PDP_ERROR("marketplace-seller-pdp-error",inAdName=null),
    MKP_ACTION_SELLER_PDP_MODAL_CLICK("marketplace-seller-pdp-modal-click",inAdName=null),
    MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK("category_filter_icon_click",inAdName=null),
    MKP_ACTION_SELLER_LANDING_SEE_ALL_CLICK("marketplace|see-all",inAdName=null),

    BIRTHDAY_YOU_MISSED_ERROR("birthday-missed-you-error|view",inAdName=null),
    FP_PREBOOK_SEE_ALL_ACTION("fp-prebook:see-all",inAdName=null),
    FP_PREBOOK_ADD_NEW_CARD_ACTION("fp-prebook:add-new-card",inAdName=null),
    FP_PREBOOK_FAQ_ACTION("fp-prebook:faq",inAdName=null),
    FP_PREBOOK_TERMS_CONDITIONS_ACTION("fp-prebook:terms-and-conditions",inAdName=null),

    MKP_ACTION_SORT_FILTER_CLEAR_CLICK("sort_filter_clear_click",inAdName=null),
    MKP_ACTION_SORT_FILTER_DONE_CLICK("sort_filter_done_click",inAdName=null),
    PET_CARD_WALLET("pet_card_wallet",inAdName=null),
    MKP_ACTION_PDP_MKP_REVIEW_LINK_CLICK("marketplace|review",inAdName=null),
    MKP_ACTION_PDP_MKP_SOLD_AND_FULLFILLED_LINK_CLICK("marketplace|sold-and-fullfilled",inAdName=null),
    MKP_ACTION_PDP_MKP_INGREDIENT_LINK_CLICK("marketplace|expand-ingredients",inAdName=null),
    MKP_ACTION_PDP_MKP_DETAILS_LINK_CLICK("marketplace|expand-details",inAdName=null),
    MKP_ACTION_PDP_MKP_MORE_LINK_CLICK("marketplace|expand-more",inAdName=null),
    MKP_ACTION_SEARCH_IN_BANNER_CLICK("zero_search_results",inAdName=null),
    /**
     * MKP_ACTION_GO_TO_SELLER and MKP_ACTION_CONTINUE_SHOPPING below share "modalClick" and a null
     * AppDynamics name, so their tracking fields are identical.
     */
    MKP_ACTION_ADDED_TO_SELLER_ORDER("modalView",inAdName=null),
    MKP_ACTION_GO_TO_SELLER("modalClick",inAdName=null),
    MKP_ACTION_CONTINUE_SHOPPING("modalClick",inAdName=null),
    /**
     * The Adobe string ends with a colon, unlike its neighbours. The shown code stores it as is
     * and appends nothing to it.
     */
    PROGRESSIVE_PROFILE_ACTION("progressive-profile:",inAdName=null),
    ADD_ACCOUNT_MODAL_CLICKS("modalClick",inAdName=null),
    ADD_YOUR_CLUB_INFO_MODAL_CLICKS("modalClick",inAdName=null),
    PHARMACY("pharmacy",inAdName=null),
    SIGN_UP_FLOW_MODAL("modalView",inAdName=null),
    FIREWORKS_VIDEO_START("videoStart",inAdName = null),
    FIREWORKS_VIDEO_COMPLETE("videoComplete",inAdName = null),
    QUICK_ADD_CHECK("quick-add|check", inAdName = null),
    QUICK_ADD_UNCHECK("quick-add|uncheck", inAdName = null),
    QUICK_ADD_ALL_CTA("add_all", inAdName = null),
    QUICK_ADD_ALL_TO_LIST_CTA("add_all_to_list",inAdName = null),
    QUICK_START_CART_CHECK("quick-start-cart|check", inAdName = null),
    QUICK_START_CART_UNCHECK("quick-start-cart|uncheck", inAdName = null),

    /**
     * This is another apptName-only entry outside the main UMA group, following the same
     * empty-Adobe, named-inApptName pattern.
     */
    UMA_LOAD_LIST("",inApptName ="uma_lists_visit"),
    CART_REMOVE_ITEM_CLOSE_TOAST("full-cart:undo-close",inAdName = null),
    CART_REMOVE_ITEM_UNDO_TOAST("full-cart:undo",inAdName = null),
    EDIT_ORDER_CART_REMOVE_ITEM_CLOSE_TOAST("cart-edit:undo-close",inAdName = null),
    EDIT_ORDER_CART_REMOVE_ITEM_UNDO_TOAST("cart-edit:undo",inAdName = null),

    QUICK_ADD_TO_LIST_CHECK("quick-add-to-list|check", inAdName = null),
    QUICK_ADD_TO_LIST_UNCHECK("quick-add-to-list|uncheck", inAdName = null),
    QUICK_ADD_TO_LIST_INCREASE("quick-add-to-list|increase", inAdName = null),
    QUICK_ADD_TO_LIST_DECREASE("quick-add-to-list|decrease", inAdName = null),
    PRODUCT_IMPRESSIONS_BIA_OOS("product-impressions-bia-oos", inAdName = null),
    TRACK_BIA_ESSENTIALS("buy-it-again|essentials", inAdName = null),
    TRACK_BIA_ON_SALE("buy-it-again|on-sale", inAdName = null),

    TRACK_WAYFINDER_HARDWARE_ERROR_TOAST_CLOSE("toast-message:hardware-error|close", inAdName = null),
    TRACK_WAYFINDER_OOM_ERROR_TOAST_CLOSE("toast-message:out-of-space-error|close", inAdName = null),
    ERROR_NAME("error", inAdName = null),
    PROFILE_PREFERENCE_ACTION("marketing-toggle-click",inAdName=null),

    SEARCH_SUCCESSFUL("",inApptName ="search_successful"),

    SEARCH_ADD("",inApptName ="search_add"),

    SEARCH_EXIT("",inApptName ="search_exit"),

    MYLIST_OCR_MODEL_VIEW("modalView", inAdName = null),
    MYLIST_OCR_REMOVE_ITEM("review-list|remove-item", inAdName = null),
    MYLIST_OCR_ITEM_EDIT("review-list|item-edit-success", inAdName = null),
    MYLIST_OCR_ITEM_ADD("review-list|add-an-item-success", inAdName = null),
    MYLIST_OCR_ITEM_ADD_EMPTY("review-list|add-an-item-success-on-empty-state", inAdName = null),
    MYLIST_OCR_ALERT_CANCEL("review-list|cancel", inAdName = null),
    MYLIST_OCR_ALERT_GO_BACK("review-list|go-back", inAdName = null),
    MYLIST_OCR_ALERT_RETRY("review-list|retry", inAdName = null),
    MYLIST_OCR_API_ERROR("error", inAdName = null),

    /**
     * These return to the single-argument form, so each of these lines sets only appsFlyerEvent.
     */
    APPSFLYER_UMA_REW_USEPTS("uma_rew_usepts"),
    APPSFLYER_UMA_REW_USEPTS_SUB("uma_rew_usepts_sub"),
    APPSFLYER_UMA_DEAL_CLIP("uma_deal_clip"),
    APPSFLYER_UMA_REW_CASHTOGGLE_ON("uma_rew_cashtoggle_on"),
    APPSFLYER_UMA_REW_CASHTOGGLE_OFF("uma_rew_cashtoggle_off"),
    APPSFLYER_UMA_REW_GET_REWARD("uma_rew_getreward"),
    APPSFLYER_UMA_REW_PUMP("uma_rew_pump"),
    APPSFLYER_UMA_REW_HOW("uma_rew_how"),
    REVIEW_LIST_EXIT("review-list|exit", inAdName = null),
    REVIEW_LIST_CANCEL("review-list|cancel", inAdName = null),
    CHOOSE_PHOTO_FROM_GALLERY("import-list|choose-photo-from-library", inAdName = null),
    MODAL_CHOOSE_PHOTO_FROM_GALLERY("import-list|modal-choose-photo-from-library",inAdName = null),

    /**
     * The semicolon after the last constant is required because the enum declares properties and
     * constructors after its entries.
     */
    ACTION_SPOTLIGHT_VIDEO_AD("video-criteo|impressions", inAdName = null);

    /**
     * This is the Adobe action string. It is null when an entry passes null or when the
     * single-argument constructor builds the constant.
     */
    var adobeAction : String? = null
       private set

    /**
     * This holds the text form of the AppDynamics action, produced by toString() in the
     * constructors. It is kept as a String rather than the AppDynamics type, and it is null
     * whenever no AppDynamics value was given.
     */
    var adName : String? = null
       private set

    /**
     * This is assigned from inApptName. Only entries that pass a non-null value, by name or by
     * position, end up with one.
     */
    var apptName : String? = null
        private set

    /**
     * This keeps the HandlePixel type itself rather than a string. It is non-null only for SEARCH
     * and ADD_TO_CART_NEW.
     */
    var pixelName : HandlePixel.ACTIONS? = null
        private set

    /**
     * Only the five-parameter and single-argument constructors assign this. The four-parameter
     * constructor never touches it, so constants built there keep the initial null.
     */
    var appsFlyerEvent : String? = null
        private set

    /**
     * Most entries use this constructor: one required Adobe string and three defaulted values, so
     * an entry passes two to four positional arguments, or one plus named ones. There is no
     * primary constructor, so the property initialisers above run before this body, and any field
     * left unassigned here stays null.
     */
    constructor(inAdobeAction: String?, inAdName: AppDynamics.ACTIONS? = null, inApptName: String? = null, inPixelName: HandlePixel.ACTIONS? = null) {
        adobeAction = inAdobeAction
        // The safe calls skip the assignment for a null AppDynamics value, so adName keeps its
        // initial null instead of becoming the string "null", which a plain toString() on null
        // would give in Kotlin.
        inAdName?.toString()?.let {
            adName = it
        }
        // This is assigned directly, so a null argument simply writes null over the initial null.
        apptName = inApptName
        pixelName = inPixelName
    }

    /**
     * All five parameters are required, so only entries that pass exactly five positional
     * arguments reach this constructor. The body repeats the four-parameter logic and adds
     * appsFlyerEvent.
     */
    constructor(inAdobeAction: String?, inAdName: AppDynamics.ACTIONS?, inApptName: String?, inPixelName: HandlePixel.ACTIONS?,inAFName:String?) {
        adobeAction = inAdobeAction
        inAdName?.toString()?.let {
            adName = it
        }
        apptName = inApptName
        pixelName = inPixelName
        // An explicit null here leaves the entry with no AppsFlyer event, giving the same result
        // as the four-parameter constructor.
        appsFlyerEvent=inAFName
    }

    // AppsFlyer-only event; all other tracking names stay null
    constructor(inAFName: String?){
        // Kotlin chooses this constructor for a call with exactly one positional argument and no
        // named ones. A null argument would leave the constant with every field null.
        appsFlyerEvent=inAFName
    }
}
