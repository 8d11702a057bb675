/*
 * Posts a customer's special occasions as JSON to that customer's occasions path, through the base
 * handler, which reads these overrides to build the request. Headers extend the base set with a
 * content type, a banner, a client name and a per-call request id. The response type is plain
 * Object, so the delegate receives an untyped result. Failures are logged with the fixed page,
 * medium, API name and team given below.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.specialoccasion.model.SaveSpecialOccasionsRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import java.util.UUID

class HandleSaveSpecialOccasions(
    delegate: NWHandlerBaseNetworkModule.Delegate<Any>,
    val customerId: String,
    private val saveSpecialOccasionsRequest: SaveSpecialOccasionsRequest,
) : UCAHandlerBase<Any>(delegate) {
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getService(): Int {
        return 1
    }

    override fun getVersion(): Version {
        return Version.V1
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/occasions"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().also {
            it.addAll(super.getHeaders())
            it.add(Pair("Content-Type", "application/vnd.safeway.v1+json"))
            it.add(Pair("X-SWY-BANNER", "obdaria"))
            // A new random UUID is made on every getHeaders call, so two calls carry different
            // request ids.
            it.add(Pair("x-swy-request-id", UUID.randomUUID().toString()))
            it.add(Pair("x-swy-client-name", "mobile-android-shop"))
        }
    }

    override fun getRequestData(): String {
        return Gson().toJson(saveSpecialOccasionsRequest)
    }

    override fun getResponseType(): Class<Any>? {
        // This evaluates to java.lang.Object's class, which matches the Any type parameter.
        return (Any() as Any).javaClass
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(page = pageName, medium = "ALERT", apiName = "saveSpecialOccasions", teamName = "Account")
    }
}
