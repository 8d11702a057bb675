/*
 * Registers devices for NPS by POSTing the NPSRequest given at construction, serialized by Gson,
 * to the UCA endpoint "/nps/devices". The delegate is passed on to UCAHandlerBase.
 */
package com.dornerel.mcommerce.android.pushmessages.handler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest

/**
 * POSTs the NPS registration (project id and devices) to UCA.
 */
class UCANpsHandler(
    private val npsRequest: NPSRequest,
    delegate: NWHandlerBaseNetworkModule.Delegate<Any>
) : UCAHandlerBase<Any>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getRequestData(): String = Gson().toJson(npsRequest)

    override fun getEndPoint(): String = "/nps/devices"

    /**
     * Read as Any, so the response body is not mapped to a model class.
     */
    override fun getResponseType(): Class<Any> = Any::class.java

    override fun getService(): Int = 1
}
