/*
 * Requests geocoding results for one address string from the Google Geocoding JSON service with a
 * GET, limited to the United States. The query parameters depend on the input: a five-digit ZIP or
 * ZIP+4 becomes a postal-code component filter, and anything else is sent as a free-text address.
 * A parsed GeoCoderResponse goes to the delegate's onSuccess, and a network error is wrapped in
 * NetworkErrorWrapper and goes to onError.
 */
package com.dornerel.core.component.geoCoding.api

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.geoCoding.model.GeoCoderResponse

private const val URL = "https://maps.googleapis.com/maps/api/geocode/json"

class HandleGeoCoding(private val address: String, private val suspendedDelegate: BaseDelegate<GeoCoderResponse>) :
    NWHandler<GeoCoderResponse>() {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getQueryParameters(): MutableList<Pair<String, String>> {
        val params = mutableListOf<Pair<String, String>>()
        params.add(Pair("sensor", "true"))
        params.add(Pair("key", "YOUR_GOOGLE_API_KEY"))
        params.add(Pair("components", "country:US"))
        when {
            // A US ZIP or ZIP+4 code is sent as a postal_code component filter instead of an address
            Regex("(^[0-9]{5}$)|(^[0-9]{5}-[0-9]{4}$)").matchEntire(address) != null -> {
                // Rewrites the existing components pair in place, so only one components entry is
                // sent. For 12345-6789 the entry becomes country:US|postal_code:12345-6789, and no
                // address parameter is added.
                for (i in params.indices) {
                    if (params[i].first == "components") {
                        params[i] = Pair("components", "country:US|postal_code:" + address)
                    }
                }
            }
            else -> {
                // Any other input, including an empty string or a four-digit number, is sent as
                // the address, and the country filter is kept.
                params.add(Pair("address", address))
            }
        }
        return params
    }

    override fun returnResult(res: BaseNetworkResult<GeoCoderResponse>) {
        suspendedDelegate.onSuccess(res.outputContent)
    }

    override fun returnError(error: BaseNetworkError) {
        // The HTTP status is passed twice, once as text and once as its own value.
        suspendedDelegate.onError(NetworkErrorWrapper(error.errorString, error.httpStatus.toString(), error.httpStatus).apply {
            tag = errorLabelName
        })
    }

    override fun getErrorLabelName(): String = "HandleGeoCoding"

    override fun getAPIErrorCode(error: BaseNetworkError): String? = ""

    override fun getAPIErrorMessage(error: BaseNetworkError): String? = ""

    override fun getResponseType(): Class<GeoCoderResponse> {
        return GeoCoderResponse::class.java
    }

    override fun getUrl(): String {
        return URL
    }
}
