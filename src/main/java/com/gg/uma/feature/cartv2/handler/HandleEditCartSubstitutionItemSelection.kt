/*
 * Selects one substitution item on an order with a version 2 POST to
 * "/orders/{storeId}/{orderNumber}/orderItems/{itemId}", sending the whole request as JSON.
 * Headers are built without the base list, using literal names for content type, accept and
 * subscription key, plus the session token header when one exists. Error handling matches the
 * multiple-substitution handler: an empty API code and a message from errorString.
 */
package com.gg.uma.feature.cartv2.handler

import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsHandlerBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * A [ErumsHandlerBase] for selecting particular item for cart substitution.
 *
 */
class HandleEditCartSubstitutionItemSelection(
    private val itemId: String,
    private val request: CartSubstitutionSelectionRequest,
    private val orderNumber: String? = null,
    private val storeId: String? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder>?
) : ErumsHandlerBase<EditOrder>(delegate) {

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    /**
     * The whole request is serialized, unlike the multiple-substitution handler, which sends only
     * its item list.
     */
    override fun getRequestData(): String = Gson().toJson(request)

    override fun isXApi() = false

    override fun getVersion() = NWHandlerBaseNetworkModule.Version.V2

    /**
     * itemId is required, but a null storeId or orderNumber appears in the path as "null".
     */
    override fun getEndPoint() = "/orders/$storeId/${orderNumber}/orderItems/$itemId"

    override fun getQueryParameters(): List<Pair<String, String>> {
        return mutableListOf()
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Always empty, so callers see no API-specific error code.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * Starts from an empty list, so no headers from the base class are sent.
     */
    override fun getHeaders(): MutableList<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            add(Pair(CONTENT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            add(Pair(ACCEPT_TYPE_HEADER, CONTENT_TYPE_HEADER_VALUE))
            // Fetched from the server environment each time headers are built.
            add(Pair(OCP_APIM_SUBSCIPTION_KEY, Settings.getServerEnv().eRumsEnv.subscriptionKey))

            // applying authentication token for network call
            UserSession.token?.let { accessToken ->
                add(Pair(accessToken.headerName, accessToken.headerValue))
            }
        }
    }

    override fun getResponseType(): Class<EditOrder> = EditOrder::class.java

    override fun getService() = 2
}

private const val CONTENT_TYPE_HEADER = "content-type"

private const val CONTENT_TYPE_HEADER_VALUE = "application/json"

private const val ACCEPT_TYPE_HEADER = "Accept"

private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"

private const val TAG = "HandleEditCartSubstitutionItemSelection"
