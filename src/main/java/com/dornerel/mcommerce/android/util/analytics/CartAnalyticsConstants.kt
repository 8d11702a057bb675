/*
 * Holds the string keys and action names used when tracking cart, schedule-and-save,
 * express-checkout, notes and quick-add events. Every value sits in the companion object, so
 * callers read them as CartAnalyticsConstants.X. The const vals are compile-time constants that
 * are copied into each call site. The two plain vars, isFromCartPage and feature, are mutable
 * state shared by the whole process: any caller can set them, and they keep their value until
 * something resets them.
 */
package com.dornerel.mcommerce.android.util.analytics

class CartAnalyticsConstants {
    companion object {

        const val SHOW_CART_INFO = "show-cart-info"
        const val ADD_TO_LIST: String = "add_to_list"
        const val CART_TEXT = "cart"

        const val IMPRESSION_UMA_CART_SLOT_SELECTION = "uma-slot-info"
        const val EXPRESS_CHECKOUT = "express-checkout"
        const val CTA_SHOP_HOME_BUTTON_VIEW_CART = "cta:shop:home|button|view-cart"


        const val NO_VALUE = "no-value"
        /**
         * Keys starting with "sf." (coupon type and name, the two cart IDs, the schedule-and-save
         * store) use the same namespace as the "sf.action" property that CheckoutAdobeAnalytics
         * sets.
         */
        const val COUPON_TYPE: String = "sf.coupontype"
        const val COUPON_NAME: String = "sf.couponname"
        const val MULTI_CLIP: String = "multiclip"
        const val COUPON_CLIPPED : String = "coupon_clipped"
        const val ADD_NOTE: String = "add-note"
        const val CARTV2_ADD_NOTES: String = "cartv2-add-notes"
        const val VIEW_SHOPPER_NOTES = "shopper-notes|view"
        const val ACTION_SHOPPER_NOTES_SAVE = "shopper-notes|save"
        const val ACTION_SHOPPER_NOTES_CLOSE = "shopper-notes|close"

        const val HOME = "home"
        /**
         * Built by a string template from ADD_NOTE, so it resolves to "full-cart|add-note" and
         * changes whenever ADD_NOTE does.
         */
        const val ACTION_ADD_NOTES = "full-cart|$ADD_NOTE"
        const val SF_ADD_NOTE: String = "add-note|shop-ex|347637|218631"
        const val VIEW_MANAGE_ITEM: String = "manage-item|view"

        const val CART_SNS_CHECKED_ITEM_NUMBER: String = "sschkd:"
        /**
         * Has two %s slots: String.format(CART_SLOT_INFO_CTA_NAV, "shop", "cart") gives
         * "cta:shop:cart|info|slot-info".
         */
        const val CART_SLOT_INFO_CTA_NAV : String = "cta:%s:%s|info|slot-info"
        const val CART_ID_KEHE: String = "sf.cartIDkehe"
        const val CART_ID_NATURAL_COMMERCE: String = "sf.cartIDnaturalcommerce"

        //Express checkout
        const val CART_EXPRESS_CHECKOUT_DNF_LINK_CLOSE = "cta:erums:cart:dnf|link|close"
        const val CART_EXPRESS_CHECKOUT_DNF_PLACE_ORDER = "cta:erums:cart:dnf|button|dnf-place-order"
        const val DNF_BOTTOM_SHEET_PLACE_ORDER_NOW_ACTION = "dfta|exp-place-order-now"

        //Cart schedule and save
        const val ACTION_SUBSCRIBE_SCHEDULE_AND_SAVE_CART_SUBSCRIBED = "ar:subscribe-schedule-and-save-cart|subscribed"
        const val SNS_VTHREE_SUBSCRIBED = "ar:subscribe-schedule-and-save|subscribed"
        const val ACTION_SNS_NOT_NOW  = "ar:subscribe-schedule-and-save|not-now"
        const val SNS_VTHREE_FAQ_TERMS_VIEW  = "ar:faq-and-terms|view"
        const val SNS_VTHREE_FREQUENCY_VIEW = "ar:subscribe-schedule-and-save|view"
        const val SNS_VTHREE_SAVE = "ar:subscribe-schedule-and-save|save"
        const val SNS_VTHREE_SAVE_RPT_SAVE = "ar:subscribe-schedule-and-save-rpt|save"
        const val LEARN_MORE_VIEW = "ar:learn-more|view"

        const val ACTION_SUBSCRIBE_SCHEDULE_AND_SAVE_CART_CLOSE = "ar:subscribe-schedule-and-save-cart|close"
        const val ACTION_SUBSCRIBE_SCHEDULE_AND_SAVE_CART_NOT_NOW  = "ar:subscribe-schedule-and-save-cart|not-now"
        const val SNS_SUBSCRIBE_SCHEDULE_AND_SAVE_REPEAT  = "ar:subscribe-schedule-and-save-rpt|view"

        const val VIEW_SUBSCRIBE_SCHEDULE_AND_SAVE_CART = "ar:subscribe-schedule-and-save-cart|view"

        const val SNS_FREQUENCY_MODIFIED ="frequency-modified"
        const val SNS_FREQUENCY_NOT_MODIFIED ="frequency-not-modified"
        const val GROCERY_REWARDS = "GroceryRewards"

        // Subscribe/Unsubscribe sns
        const val UNSUBSCRIBE_TEXT = "unsubscribe"
        const val SUBSCRIBE_TEXT = "subscribe"

        const val SNS = "sns"
        const val SNS_USER_STATUS_FIRST = "first"
        const val SNS_USER_STATUS_RETURNING = "returning"

        const val SNS_FREQUENCY_SELECTION_DISMISSED = "ar:subscribe-schedule-and-save|dismissed"
        const val SNS_FREQUENCY_SELECTION_CLOSE = "ar:subscribe-schedule-and-save|close"
        const val SNS_FREQUENCY_SELECTION_REMOVE = "ar:subscribe-schedule-and-save-rpt|remove"


        /**
         * Both prefixes already end in "#", the same separator as HASH, so a frequency value
         * appended straight after gives a "#"-separated string with no extra separator.
         */
        const val SNS_CART_SUBSCRIBE_FREQUENCY_PREFIX = "cart#subscribe#"
        const val SNS_CART_UNSUBSCRIBE_FREQUENCY_PREFIX = "cart#unsubscribe#"

        const val CART_SCHEDULE_AND_SAVE_UNSUBSCRIBE  = "ar:unsubscribe-schedule-and-save"


        const val SUBS_PREF = "subs-pref"

        const val GIFTING_EVENTS : String = "gifting-events"

        @JvmField
        var isFromCartPage: Boolean = false

        const val CART_MSG_RECEIVE_ITEM_EVERY_SELECTION = "ar:cart-msg-receive-this-item-every"

        const val ADD_ALL_ITEMS_TO_CART = "add-all-items-to-cart"

        // Cart Bottom Sheet
        const val CART_ADD_ALL = "cart_add_all"

        const val YOUR_GO_TO_FAV = "your-go-to-fav"
        const val YOUR_GO_TO_FAV_UNCHECK = "your-go-to-fav|uncheck"
        const val CART_NUMBER_OF_ITEMS_TO_CART = "add-#-items-to-cart"

        /**
         * Shares the "cta:shop:home|button|" prefix with CTA_SHOP_HOME_BUTTON_VIEW_CART, and only
         * the final segment differs.
         */
        const val OMNI_CART_QUICK_SELECT_ADD = "cta:shop:home|button|select-and-add"

        const val OMNI_QUICK_ADD_ABOVE_BIY = "abv-gtfs"
        const val OMNI_QUICK_ADD_BELOW_BIY = "blw-gtfs"

        const val CTA_SHOP_YOUR_GO_TO_FAV_BUTTON_BACK = "cta:shop:your-go-to-fav|button|back"
        const val SUBS = "substitution"

        const val HASH = "#"

        /*Sns Zones*/
        const val SCHEDULE_SAVE_AR_STORE: String = "sf.arStore"

        // which feature CTAs entered from. e.g your-go-to-fav
        var feature: String = ""

        /**
         * Each constant carries its tracked text in value. Read .value rather than name, because
         * PLACE_ORDER.name is "PLACE_ORDER" while PLACE_ORDER.value is "place-order".
         */
        enum class DNFExpressCheckoutAction(val value: String) {
            CLOSE("close"),
            PLACE_ORDER("place-order")
        }
    }
}
