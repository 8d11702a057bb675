/*
 * Fetches the list of SSO-enabled apps with a GET request to a fixed JSON path under the given
 * host, with the NWHandler base turning the body into an SSOEnabledAppListModel. A result goes
 * unchanged to the delegate's onSuccess. An error body is parsed as a RegistrationError and passed
 * on as a NetworkErrorWrapper tagged with this handler's label name.
 */
package com.dornerel.authenticator.sso.api

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.registration.model.RegistrationError
import com.dornerel.authenticator.sso.model.SSOEnabledAppListModel
import com.dornerel.authenticator.util.BaseDelegate
import com.dornerel.authenticator.util.NetworkErrorWrapper

class HandleGetSSOEnabledApps(
    private val delegate: BaseDelegate<SSOEnabledAppListModel>,
    private val hostname: String
) :
    NWHandler<SSOEnabledAppListModel>() {

    override fun getAPIErrorCode(error: BaseNetworkError) = ""

    override fun getAPIErrorMessage(error: BaseNetworkError) = ""

    /**
     * The hostname is used verbatim as the prefix, so it must already include the scheme.
     */
    override fun getUrl(): String = "$hostname/content/dam/data/mobile/settings/apppackage.json"

    override fun getResponseType(): Class<SSOEnabledAppListModel> = SSOEnabledAppListModel::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET


    override fun getErrorLabelName(): String = "HandleGetSSOEnabledApps"

    override fun returnError(error: BaseNetworkError) {
        try {
            val registrationError: RegistrationError = Gson().fromJson(error.errorString, RegistrationError::class.java)
            // Message precedence is first sub-error message, then message, then error, then empty
            // string; e.g. subErrors [{message:"Locked"}] gives "Locked" and a final flag of
            // false, while no sub-errors gives the top-level message and true.
            this.delegate.onError(
                NetworkErrorWrapper(
                    registrationError.subErrors?.getOrNull(0)?.message ?: registrationError.message ?: registrationError.error ?: "",
                    registrationError.errorCode,
                    error.httpStatus, registrationError.subErrors?.getOrNull(0)?.message.isNullOrEmpty()
                ).apply { this.tag = errorLabelName })
        } catch (ex: Exception) {
            // Reached when parsing the error body throws, e.g. for a non-JSON body; the exception
            // text is sent with the unknown-error code and the flag set to true.
            this.delegate.onError(
                NetworkErrorWrapper(
                    ex.message ?: "",
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    error.httpStatus,
                    true
                ).apply { this.tag = errorLabelName })
        }
    }

    override fun returnResult(res: BaseNetworkResult<SSOEnabledAppListModel>) {
        this.delegate.onSuccess(res.outputContent)
    }
}
