/*
 * Describes a GET request for the discount-program segments of one customer at one store. It
 * supplies the base handler with the path, version, headers, logging settings and response class.
 * The delegate passed to the constructor is handed straight to that base.
 */
package com.gg.uma.feature.discountprogram.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.DiscountProgramGetSegmentsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.UCAHandlerBase
import com.dornerel.mcommerce.android.util.Settings
import java.util.ArrayList
import java.util.UUID

class HandleGetDiscountProgramSegments(
    delegate: NWHandlerBaseNetworkModule.Delegate<DiscountProgramGetSegmentsResponse>, val customerId: String, val storeId: String
) : UCAHandlerBase<DiscountProgramGetSegmentsResponse>(delegate) {

    /**
     * Both ids are inserted as given, so customerId "c1" and storeId "42" yield
     * /customers/c1/stores/42/segments.
     */
    override fun getEndPoint(): String = "/customers/$customerId/stores/$storeId/segments"

    override fun getVersion(): NWHandlerBaseNetworkModule.Version = NWHandlerBaseNetworkModule.Version.V1

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // Copying into a new list lets the five additions below leave the base handler's list
        // untouched.
        val headers = ArrayList(super.getHeaders())
        headers.add(Pair("Content-Type", "application/vnd.example.v1+json"))
        headers.add(Pair("X-SWY-BANNER", "examplebanner"))
        // A new random UUID is made on each call, so every request carries its own id.
        headers.add(Pair("x-swy-request-id", UUID.randomUUID().toString()))
        headers.add(Pair("x-swy-client-name", "mobile-android-shop"))
        headers.add(
            Pair(
                "Ocp-Apim-Subscription-Key",
                Settings.getServerEnv().emivEnv.subscriptionKey
            )
        )
        return headers
    }

    override fun getApiLoggerConfig(): ApiLoggerConfig = ApiLoggerConfig(pageName, "SILENT",
                "segmentsEmiv", teamName = "Account")

    override fun getService(): Int = 6

    override fun getResponseType(): Class<DiscountProgramGetSegmentsResponse> = DiscountProgramGetSegmentsResponse::class.java
}
