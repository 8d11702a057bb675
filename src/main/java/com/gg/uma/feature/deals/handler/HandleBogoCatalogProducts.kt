/*
 * Builds a paged GET request to the "/products" endpoint that filters catalog products by store,
 * department and offer type, and always asks for a product count. The inherited base class sends
 * the request, checks the reply with isValidResponse and hands the result to the given delegate.
 */
package com.gg.uma.feature.deals.handler

import android.content.Context
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.HandleCatalogBase
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter

class HandleBogoCatalogProducts(
    private val context: Context,
    private val startId: Int,
    private val totalProducts: Int,
    private val storeId: String?,
    private val departmentId: String?,
    private val offerType: String,
    delegate: NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogProductResponseObject>
) : HandleCatalogBase<CatalogProductResponseObject>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    /**
     * A null storeId or departmentId is still sent, with an empty value. startId becomes the page
     * number and totalProducts the page size, so startId 2 and totalProducts 20 send page=2 and
     * pageSize=20.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(
            "storeId" to storeId.orEmpty(),
            "departmentId" to departmentId.orEmpty(),
            "offerType" to offerType,
            "productCount" to "true",
            "page" to startId.toString(),
            "pageSize" to totalProducts.toString()
        ).toMutableList().also { list ->
            channel?.let {
                // The inherited channel pair is appended only when it is non-null, which is why
                // the fixed list is first made mutable.
                list.add(it)
            }
        }

    override fun getService(): Int = 1

    override fun getEndPoint(): String = "/products"

    override fun getResponseType(): Class<CatalogProductResponseObject> =
        CatalogProductResponseObject::class.java

    /**
     * A reply counts as valid only when both its product list and its pagination are present.
     */
    override fun isValidResponse(response: CatalogProductResponseObject?): Boolean =
        response?.products != null && response.pagination != null

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<CatalogProductResponseObject>) {
        super.returnSuspendedResult(res)
    }

    /**
     * Errors passed here are only logged at debug level and are not forwarded to the delegate from
     * this method.
     */
    override fun returnError(error: BaseNetworkError) {
        LogAdapter.debug(TAG, "returnError:$error")
    }

    /**
     * The error code and the message below both come from errorString, and are empty when the
     * error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorCode:$error")
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        LogAdapter.debug(TAG, "getAPIErrorMessage:$error")
        return error?.errorString ?: ""
    }

    override fun getErrorLabelName(): String {
        LogAdapter.debug(TAG, "getErrorLabelName - Error Label Name")
        return "getErrorLabelName"
    }

    companion object {
        private const val TAG = "HandleBogoCatalogProducts"
    }
}
