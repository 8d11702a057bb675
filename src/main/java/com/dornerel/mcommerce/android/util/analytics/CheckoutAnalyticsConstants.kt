/*
 * Holds page names and API category names for checkout and order analytics, read as
 * CheckoutAnalyticsConstants.X. It also holds one mutable flag that is shared across the process.
 */
package com.dornerel.mcommerce.android.util.analytics

class CheckoutAnalyticsConstants {
    companion object {

        //Order pages
        const val ORDER_CONFIRMATION = "order-conformation"
        const val EDIT_CART = "edit-cart"
        const val PLACE_ORDER = "place-order"
        const val CONTACT_INFO = "contact-info"
        const val CREDIT_ON_ACCOUNT = "credit-on-account"
        const val SLOT_SELECTION = "slot-selection"
        const val PROMO_CODE = "promo-code"
        const val TERMS_OF_USE = "terms-of-use"
        const val FRESHPASS_SUBSCRIPTION = "freshpass-subscription"
        const val PAYMENT = "payment"
        const val EDIT_ORDER = "edit-order"
        const val SHOW_CHECKOUT_INFO = "show-checkout-info"
        const val EDIT_CHECKOUT_LANDING = "edit-checkout-landing"
        const val CHECKOUT_LANDING = "checkout-landing"

        //API Categories
        const val CHECKOUT_API = "checkout"
        /**
         * Together with CHECKOUT_API, this names an API category rather than a page.
         */
        const val ORDER_API = "order"

        /**
         * A single value shared by every caller. It starts false and keeps whatever the last
         * caller set until it is reset.
         */
        var isFromCheckoutAndOrder: Boolean = false

    }
}
