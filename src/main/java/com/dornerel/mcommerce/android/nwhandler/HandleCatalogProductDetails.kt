/*
 * Builds the catalog product-details request for one product id and checks what comes back. The
 * query is keyed by seller id for marketplace items and by store id otherwise. Marketplace,
 * walled-garden wine and made-to-order items swap the inherited content-type and accept headers
 * for the v2 media type. getAPIErrorMessage stores every error it receives in baseNetworkError,
 * and getAdobeGlobalErrorConfig reads that field again. The tracking message therefore reflects an
 * error only after getAPIErrorMessage has been called with it.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import org.json.JSONObject

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.product.xapi.v2+json"

class HandleCatalogProductDetails(val id: String, val storeId: String,
                                  val sellerId: String, val isFromMarketplace: Boolean = false,val wineWalledGardenProgram:Boolean = false,val isMadeToOrderProduct: Boolean = false,
                                  delegate: Delegate<ProductDetailsResponse>?) :
	HandleCatalogBase<ProductDetailsResponse>(delegate) {

    /**
     * Holds the last error passed to getAPIErrorMessage. While it is still null, the tracking
     * config gets the parse-failure message, because a null error takes the early return.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The field name and the value come from the same check, so they always stay paired. For
        // example, isFromMarketplace = true gives ("sellerId", sellerId).
        val fieldName = if (isMarketplaceEnableAndIsFromMarketplace()) "sellerId" else "storeId"
        val fieldValue = if (isMarketplaceEnableAndIsFromMarketplace()) sellerId else storeId
        return listOf(Pair(fieldName, fieldValue))
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // added for AdobeGlobalErrorConfig override
        baseNetworkError = error
        return try {
            // This return leaves getAPIErrorMessage itself, not just the try block, whenever the
            // error or its errorString is null.
            val jsonData = error?.errorString ?: return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
            val errorResponse = JSONObject(jsonData)
            // A body without a userMessage key yields the generic service-problem message.
            // Malformed JSON throws into the catch instead.
            if (errorResponse.has("userMessage")) {
                 errorResponse.getString("userMessage")
            } else {
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
            }

        }
        catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }
    override fun getResponseType(): Class<ProductDetailsResponse>? {
		return ProductDetailsResponse::class.java
	}

    override fun getEndPoint(): String {
        return "/products/${id}"
    }

	override fun isValidResponse(response: ProductDetailsResponse?): Boolean {

		// The response is valid only when productDetail, its bpnId and its priceInfo are all
		// present and the price is non-empty. For example, price "" makes it invalid.
		return if (response?.productDetail == null)
			false
		else if (response.productDetail!!.bpnId == null || response.productDetail!!.priceInfo == null || TextUtils.isEmpty(
				response.productDetail!!.priceInfo!!.price
			)
		)
			false
		else
			true
	}

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        headers.addAll(super.getHeaders())

        // remove matches the whole pair, so only these exact inherited values are dropped before
        // the v2 values are added.
        if(isFromMarketplace || wineWalledGardenProgram || isMadeToOrderProduct){
            headers.remove(Pair("Content-Type", "application/vnd.safeway.catalog.v1+json"))
            headers.add(Pair("Content-Type", HEADER_CONTENT_TYPE_V2))
            headers.remove(Pair("Accept", "application/json"))
            headers.add(Pair("Accept", HEADER_CONTENT_TYPE_V2))
        }
        return headers
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {

        return AdobeGlobalErrorTracking(
            page = "product-details",
            feature = "product-info",
            apiName = "productDetails",
            medium = "ALERT",
            errorMessage = getAPIErrorMessage(baseNetworkError).orEmpty().ifBlank { null }
        )
    }

    private fun isMarketplaceEnableAndIsFromMarketplace(): Boolean {
        return isFromMarketplace
    }

    override fun getService(): Int {
        return 5
    }
}
