/*
 * Fetches an EBT SNAP card balance with a GET request and hands the parsed SnapBal to the
 * delegate. The network base class calls the getters to build the request, then calls returnResult
 * with the parsed body or returnError on failure, and each of these forwards straight to the
 * delegate.
 */
package com.android.safeway.andwallet.network

import com.android.safeway.andwallet.model.SnapBal
import com.android.safeway.andwallet.util.Utils
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult

class HandleEbtSnapCardBalance(
    private val delegate: BaseNetworkDelegate<SnapBal>,
    private val settings: WalletSettings,
    private val tranID: String
) : NWHandler<SnapBal>() {
    override fun getUrl(): String {
        // The path is the environment's balance base for the banner, then Utils.capitalized of the
        // banner name, then tranID and storeId separated by slashes; a tranID of "T1" with storeId
        // 42 ends in "/T1/42".
        return (settings.environment.getSnapBalanceURL(settings.bannerName)
                + Utils.capitalized(settings.bannerName) + "/" + tranID + "/" + settings.storeId)
    }

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET;

    override fun getHeaders(): List<Pair<String, String>> = Utils.getEBTSnapHeaders(settings)

    override fun getErrorLabelName(): String {
        return "HandleEbtSnapCardBalance"
    }

    override fun returnError(error: BaseNetworkError) {
        // getAPIErrorCode returns this same errorString, so this step only turns a null into ""
        // before the delegate sees it.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<SnapBal>) {
        delegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getResponseType(): Class<SnapBal> {
        return SnapBal::class.java
    }
}

private const val URL =
    "https://www-qa1.grocer.example/abs/qa/ocse/api/v1/snappayments/snap-card-balance/Grocer"
