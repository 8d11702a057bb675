// Stand-in for PiOrder of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: an order, as the
// conversion analytics event reports it.
package com.salesforce.marketingcloud.analytics

class PiOrder(
    private val cart: PiCart,
    private val orderNumber: String,
    private val shipping: Double,
    private val discount: Double,
) {
    fun cart(): PiCart = cart

    fun orderNumber(): String = orderNumber

    fun shipping(): Double = shipping

    fun discount(): Double = discount
}
