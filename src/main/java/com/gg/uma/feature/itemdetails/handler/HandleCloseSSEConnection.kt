/*
 * Closes the server-sent shopping-update stream for one order by sending an authenticated GET to
 * the OSOS close-connection endpoint with the order number appended; the response is read as plain
 * Any and no ack is expected.
 */
package com.gg.uma.feature.itemdetails.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

private const val END_POINT = "/onlineshopprogress/api/v1/shoppingupdates/uma/stream/closeConnection"

class HandleCloseSSEConnection(
    delegate: NWHandlerBaseNetworkModule.Delegate<Any>?,
    val orderNumber: String
) : OSOSHandlerBase<Any>(delegate) {

    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    override fun getEndPoint(): String {
        // For orderNumber "123" this yields END_POINT followed by "/123"; the base class getUrl
        // puts the environment host in front.
        return END_POINT + "/" + orderNumber
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

}
