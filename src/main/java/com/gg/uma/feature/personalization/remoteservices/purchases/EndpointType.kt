/*
 * Maps each purchase endpoint to a URL path template whose %s takes an id.
 */
package com.gg.uma.feature.personalization.remoteservices.purchases

enum class EndpointType(private val urlType: String) {
    TYPE_LAST_ORDER_HHID("/purchases/purchasehistory/products/%s")
    ;

    fun getUrlType() = urlType
}
