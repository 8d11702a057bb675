/*
 * Loads the banner delivery stores settings as a static JSON file from the AEM banner host. The
 * parsed result or the failure is handed to a coroutine-based delegate. The NWHandler base runs
 * the request and calls returnSuspendedResult or returnSuspendedError. This class only supplies
 * the URL, the response type and the error details.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.mcommerce.android.model.order.BannerDeliveryStoresResponse
import com.dornerel.mcommerce.android.util.Settings

class HandleBannerDeliveryStores(private val delegate: SuspendedDelegate<BannerDeliveryStoresResponse>) : NWHandler<BannerDeliveryStoresResponse>() {
    override fun getUrl(): String {
        return Settings.getServerAemEnv().getBannerHost() + "/content/dam/data/mobile/settings/bannerdeliverystores.json"
    }

    override fun getResponseType(): Class<BannerDeliveryStoresResponse> {
        return BannerDeliveryStoresResponse::class.java
    }

    override fun getErrorLabelName(): String {
        return "HandleBannerDeliveryStores"
    }

    /**
     * No API error code is extracted, so the code is always empty, here and in the wrapper sent to
     * the delegate.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<BannerDeliveryStoresResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // Only the error text and the HTTP status are passed on to the delegate. The error code
        // stays empty, matching getAPIErrorCode.
        val errorWrapper = NetworkErrorWrapper(
            errorString = error.errorString,
            errorCode = "",
            httpStatusCode = error.httpStatus
        )
        delegate.onError(errorWrapper)
    }
}
