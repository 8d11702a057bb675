/*
 * Builds the query and headers for a catalog product detail lookup, checks its reply and turns
 * failures into user-facing messages. isValidResponse accepts a reply only when its first doc has
 * a pid, a price and a non-zero base price. getAPIErrorMessage stores each error it parses in
 * baseNetworkError, and getAdobeGlobalErrorConfig reads it back, so the tracking config carries
 * the message of the error parsed most recently.
 */
package com.gg.uma.feature.productdetail.handler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.HandleCatalogBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONObject
import java.util.Locale

class HandleCatalogProductDetailsV2(
    val id: String,
    val storeId: String,
    val isFromMarketplace: Boolean = false,
    val wineWalledGardenProgram: Boolean = false,
    val isMadeToOrder: Boolean = false,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductDetailResponseV2>?
) :
    HandleCatalogBase<ProductDetailResponseV2>(delegate) {

    /**
     * Null until getAPIErrorMessage has run at least once.
     */
    var baseNetworkError: BaseNetworkError? = null
    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
            .apply{
                add(STORE_ID to storeId)
                add(BPN to id)
                // Locale.ROOT keeps the lowercased banner the same whatever the device language.
                add("banner" to Settings.GetSingltone().appBanner.hostName.lowercase(Locale.ROOT))
                add(INCLUDE_PRODUCT_RATING to "true")
                // At most one pgm value is sent, in this order: marketplace before wine shop
                // before made to order. With all three false, no pgm parameter is added.
                if (isFromMarketplace) {
                    add(PGM to MKP)
                } else if (wineWalledGardenProgram) {
                    add(PGM to WINESHOP)
                } else if(isMadeToOrder) {
                    add(PGM to MADE_TO_ORDER)
                }
            }


        return list
    }

    override fun getEndPoint() = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        baseNetworkError = error
        try {
            // A JSON body with userMessage returns that text. Valid JSON without it returns the
            // service problem message. A null body returns the parse message, and so does a body
            // that fails to parse, after the exception is reported.
            return if (error?.errorString != null) {
                val respJsonObject = JSONObject(
                    error.errorString!!
                )
                if (respJsonObject.has(USER_MESSAGE)) {
                    respJsonObject.getString(USER_MESSAGE)
                } else {
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                }
            } else {
                NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    /**
     * Only the first doc is checked, and missing or empty docs give false. For example, a
     * basePrice of 0.0 fails even when pid and price are set.
     */
    override fun isValidResponse(response: ProductDetailResponseV2?) =
        response?.catalog?.response?.docs?.firstOrNull()
            ?.let {
                it.pid != null && it.price != null && it.basePrice != 0.0
            } ?: false

    override fun getResponseType() = ProductDetailResponseV2::class.java

    override fun getHeaders(): MutableList<Pair<String, String>> {
        // The base headers are copied first, and the subscription key and content type are added
        // after them.
        return super.getHeaders().toMutableList().apply {
            add("Ocp-Apim-Subscription-Key" to Settings.getServerEnv().catalogEnv.productDetailsV2SubscriptionKey)
            add("Content-Type" to "application/json")
        }
    }

    /**
     * The message is rebuilt from the stored error, and a blank message is passed on as null.
     */
    override fun getAdobeGlobalErrorConfig() = AdobeGlobalErrorTracking("product-details","product-info", "productDetails","ALERT", null,false,getAPIErrorMessage(baseNetworkError).takeIf{ it.isNotBlank() })

    override fun getService() = 7

    companion object {
        private const val STORE_ID = "storeId"
        private const val BPN = "bpn"
        private const val PGM = "pgm"
        private const val MKP = "mkp"
        private const val WINESHOP = "wineshop"
        private const val INCLUDE_PRODUCT_RATING = "includeProductRating"
        private const val USER_MESSAGE = "userMessage"
        private const val MADE_TO_ORDER = "mto-ism"
    }
}
