/*
 * Describes a GET request for the my-list shopping list details of one store and routes its
 * outcome to callbacks. The URL, the storeId query parameter, the headers and the response class
 * come from constructor values and are exposed through the NWHandler overrides. Outcomes go either
 * to the suspending delegate (returnSuspended* methods) or to the plain delegate (returnResult and
 * returnError). A body whose errors.message is non-blank is reported as an error tagged with this
 * handler's label; otherwise the body goes to onSuccess.
 */
package com.obdaria.listservices.api

import com.obdaria.listservices.model.shopping_list.MyListShoppingListResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * Both delegates are optional, and each callback path does nothing when its own delegate is null,
 * so the outcome is dropped silently.
 */
class MyListShoppingListHandler(private val suspendedDelegate: SuspendedDelegate<MyListShoppingListResponse>? = null,
                                private val baseUrl: String,
                                private val headers: List<Pair<String, String>>,
                                private val storeId: String,
                                private val delegate: BaseDelegate<MyListShoppingListResponse>? = null): NWHandler<MyListShoppingListResponse>() {
    /**
     * The path is appended with no separator added, so a baseUrl ending in a slash yields a double
     * slash.
     */
    override fun getUrl(): String
        = "$baseUrl$MY_LIST_SHOPPING_LIST_END_POINT"

    override fun getQueryParameters(): List<Pair<String, String>>
        =  listOf(STORE_ID to storeId)

    override fun getHttpMethod(): NetworkModuleHttpMethods
        = NetworkModuleHttpMethods.GET

    override fun getErrorLabelName(): String {
        return "MyListShoppingListHandler"
    }

    /**
     * Transport-level failure: the error code is passed as an empty string, and the status comes
     * from the error itself.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        if (suspendedDelegate != null) {
            suspendedDelegate.onError(NetworkErrorWrapper(error.errorString, "",
                error.httpStatus).apply {
                tag = this@MyListShoppingListHandler.getErrorLabelName()
            })
        }
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<MyListShoppingListResponse>) {
        // A 200 response carrying errors.message "Not found" goes to onError, while a message of "
        // " counts as blank and goes to onSuccess.
        if (!res.outputContent?.errors?.message.isNullOrBlank()) {
            if (suspendedDelegate != null) {
                suspendedDelegate.onError(NetworkErrorWrapper(res.outputContent?.errors?.message.orEmpty(),
                    res.outputContent?.errors?.code,
                    res.httpStatusCode,res.outputContent?.errors?.message.isNullOrEmpty()).apply {
                    tag = this@MyListShoppingListHandler.getErrorLabelName()
                })
            }
        } else {
            if (suspendedDelegate != null) {
                // outputContent is forwarded as is, so it may be null here.
                suspendedDelegate.onSuccess(res.outputContent)
            }
        }
    }

    /**
     * Non-suspending counterpart of returnSuspendedResult, with the same error test and wrapper
     * fields.
     */
    override fun returnResult(res: BaseNetworkResult<MyListShoppingListResponse>) {
        if (!res.outputContent?.errors?.message.isNullOrBlank()) {
            if (delegate != null) {
                delegate.onError(NetworkErrorWrapper(res.outputContent?.errors?.message.orEmpty(),
                    res.outputContent?.errors?.code,
                    res.httpStatusCode,res.outputContent?.errors?.message.isNullOrEmpty()).apply {
                    tag = this@MyListShoppingListHandler.getErrorLabelName()
                })
            }
        } else {
            if (delegate != null) {
                delegate.onSuccess(res.outputContent)
            }
        }
    }

    override fun returnError(error: BaseNetworkError) {
        if (delegate != null) {
            delegate.onError(NetworkErrorWrapper(error.errorString,"",
                error.httpStatus).apply {
                tag = this@MyListShoppingListHandler.getErrorLabelName()
            })
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        TODO("Not yet implemented")
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return headers
    }

    override fun getResponseType(): Class<MyListShoppingListResponse> {
        return MyListShoppingListResponse::class.java
    }


}
/**
 * Appended directly to baseUrl by getUrl.
 */
private const val MY_LIST_SHOPPING_LIST_END_POINT= "/emmd/service/mylist/default/details"
private const val STORE_ID="storeId"
