/*
 * Holds string constants used as analytics action names for recurring and scheduled order screens,
 * the Schedule and Save unsubscribe toast and renew prompt, and the MSI web views. Each value
 * joins a screen or toast key and an action with a pipe, many prefixed with "ar:". All sit in the
 * companion object as compile-time constants, so callers read them without an instance.
 */
package com.dornerel.mcommerce.android.util.analytics

class SnsAnalyticsConstants {

    companion object {
        //AR Subscription
        const val ITEM_SCHEDULED_PDP_VIEW = "ar:item-scheduled-pdp|view"
        /**
         * Constants for one screen share the text before the pipe and differ only in the action,
         * e.g. view, continue-shopping and close for item-scheduled-pdp.
         */
        const val ITEM_SCHEDULED_PDP_CONTINUE_SHOPPING = "ar:item-scheduled-pdp|continue-shopping"
        const val ITEM_SCHEDULED_PDP_CLOSE = "ar:item-scheduled-pdp|close"
        const val PDP_AR_MANAGE = "pdp|ar-manage"
        const val ADD_TO_RECURRING_ORDER_PDP_VIEW = "ar:adding-to-recurring-order-pdp|view"
        const val ADD_TO_RECURRING_ORDER_PDP_CLOSE = "ar:adding-to-recurring-order-pdp|close"
        const val ADD_TO_RECURRING_ORDER_PLP_VIEW = "ar:adding-to-recurring-order-plp|view"
        const val ADD_TO_RECURRING_ORDER_PLP_CLOSE = "ar:adding-to-recurring-order-plp|close"
        const val ADD_TO_RECURRING_ORDER_PLP_SUBSCRIBED = "ar:adding-to-recurring-order-plp|subscribed"
        const val ITEM_SCHEDULED_PDP_MSI_CLICKED = "ar:item-scheduled-pdp|manage-schedule-and-save"
        const val ADD_TO_SCHEDULED_ORDER_VIEW = "ar:add-to-scheduled-order|view"
        const val ADD_TO_SCHEDULED_ORDER_CLOSE = "ar:add-to-scheduled-order|close"
        const val ADD_TO_SCHEDULE_ORDER_CONTINUE = "ar:add-to-schedule-order|continue"

        //SnS v3 unsubscribe toast message
        const val SNS_V3_UNSUBSCRIBE = "toast-message|ss-remove"
        const val SCHEDULE_SAVE_RENEW_MODEL_VIEW = "ar:renew-this-item|view"
        const val SCHEDULE_SAVE_RENEW_MODEL_CONTINUE = "ar:renew-this-item|continue"
        /**
         * For the MSI web view, the action part carries the fulfilment mode, delivery or pickup.
         */
        const val MSI_WEBVIEW_DELIVERY = "msi-webview|delivery"
        const val MSI_WEBVIEW_PICKUP = "msi-webview|pickup"
    }
}
