/*
 * Sends gift-option events for the two flows, cart and checkout. trackActionForGifting puts the
 * action and modal link into a map and hands it to CartAdobeAnalytics or CheckoutAdobeAnalytics
 * under one event name. Which tracker gets the map depends only on the isScreenFrom string.
 */
package com.dornerel.mcommerce.android.util.analytics

import java.util.HashMap

class GiftingAdobeAnalytics {
    companion object {
         /**
          * Callers pass one of these as modelLink. The gift-order-fc and gift-order-chk groups use
          * the same four suffixes: view, save, remove-gift-option and close.
          */
         const val  GIFT_ORDER_VIEW_MODEL_LINK = "gift-order-fc|view"
         const val  GIFT_ORDER_SAVE_MODEL_LINK = "gift-order-fc|save"
         const val  GIFT_ORDER_REMOVE_GIFT_OPTION_MODEL_LINK = "gift-order-fc|remove-gift-option"
         const val  GIFT_ORDER_CLOSE_MODEL_LINK = "gift-order-fc|close"

        const val  GIFT_CHECKOUT_VIEW_MODEL_LINK = "gift-order-chk|view"
        const val  GIFT_CHECKOUT_SAVE_MODEL_LINK = "gift-order-chk|save"
        const val  GIFT_CHECKOUT_REMOVE_GIFT_OPTION_MODEL_LINK = "gift-order-chk|remove-gift-option"
        const val  GIFT_CHECKOUT_CLOSE_MODEL_LINK = "gift-order-chk|close"

        /**
         * Tracks gift order related actions
         * @param action The action to be tracked
         * @param modelLink The modal link associated with the action
         * @param isScreenFrom Optional parameter to specify the screen source
         */
        fun trackActionForGifting(
            action: String,
            modelLink: String,
            isScreenFrom: String? = null
        ) {
            val eventsMap = HashMap<DataKeys, Any?>()
            eventsMap[DataKeys.ACTION] = action
            eventsMap[DataKeys.MODAL_LINK] = modelLink
            // If isScreenFrom is null, or is any string other than the two matched below, the map
            // is built but no event is sent.
            if (isScreenFrom != null) {
                when (isScreenFrom) {
                    "isFromCart" -> {
                        // Both branches send the event name "gifting-events" with the same map, so
                        // only the receiving tracker differs.
                        CartAdobeAnalytics.trackActionCart("gifting-events", eventsMap)
                    }
                    "isFromCheckout" -> {
                        CheckoutAdobeAnalytics.trackActionCheckout("gifting-events", eventsMap)
                    }
                }
            }
        }
    }
}
