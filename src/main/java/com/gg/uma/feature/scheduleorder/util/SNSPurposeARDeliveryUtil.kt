/*
 * Reports, ignoring case, whether the first purpose's text contains AR_DELIVERY; a null or empty
 * list gives false.
 */
package com.gg.uma.feature.scheduleorder.util

object SNSPurposeARDeliveryUtil {
    fun isPurposeARDelivery(purposes: List<Any>?): Boolean {
        return purposes?.firstOrNull().toString().contains("AR_DELIVERY", true)
    }
}
