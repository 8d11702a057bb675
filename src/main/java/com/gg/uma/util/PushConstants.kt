/*
 * Holds string keys for push handling: ten lowercase destination names, where JUST_FOR_U and J4U
 * are two separate values, plus the keys for the receive time and the push ID.
 */
package com.gg.uma.util

object PushConstants {

    const val PRODUCT_DETAILS = "productdetails"
    const val WEEKLY_AD = "weeklyad"
    const val PHAMACY_LANDING = "pharmacylanding"
    const val PROJECT_MENU = "projectmenu"
    const val JUST_FOR_U = "justforu"
    const val J4U = "j4u"
    const val RX_TRANSFER = "rxtransfer"
    const val ISM_DEALS = "ismdeals"
    const val VACCINE_SCHEDULER = "vaccinescheduler"
    const val PAST_PURCHASE = "pastpurchases"

    const val PUSH_TIME_RECEIVED = "pushTimeReceived"
    const val PUSH_ID = "pushID"
}
