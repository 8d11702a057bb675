/*
 * Fetches onboarding JSON through a Retrofit endpoint that is built once per instance from the
 * client map's host name, and wraps the outcome in a BaseNetworkResult. Each fetch appends a fixed
 * path to the caller's base URL. It then either stores the response body or records an error. The
 * choice depends on whether the body has an android name and a high-iteration client secret, and
 * on the increased-iteration hashing flag. Missing responses and exceptions become errors built
 * from a localized service-problem message, which are logged and set on the result at the end.
 */
package com.dornerel.authenticator.tkrefresh.api

import android.content.Context
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.retrofit.NetworkInstance
import com.dornerel.authenticator.R
import com.dornerel.authenticator.oktamfa.utils.OktaMfaDataHelper
import com.dornerel.authenticator.tkrefresh.model.OnBoardingInfo
import com.dornerel.authenticator.tkrefresh.retrofit.OnBoardingServiceEndPoint
import com.dornerel.authenticator.token.api.OktaStatusMessages
import com.dornerel.authenticator.token.model.ClientMap
import java.net.SocketTimeoutException
import retrofit2.Retrofit

private const val TAG = "OnBoardingApiHandlerImpl"
private const val METHOD_TAG = "FetchOnBoardingJson"
private const val ONBOARDING_JSON_ENDPONT = "/content/dam/data/mobile/settings/onboarding.json"
private const val ON_BOARDING_NON_MFA_APP_DYNAMIC_KEY: String = "Onboarding_NON-MFA_Android"
private const val DEFAULT_ONBOARDING_CONNECT_TIMEOUT = 30000L
private const val DEFAULT_ONBOARDING_READ_TIMEOUT = 90000L

class OnBoardingApiHandlerImpl(var context: Context, var clientMap: ClientMap) :
    OnBoardingApiHandler {

    private val retrofit: Retrofit? = NetworkInstance.Builder(clientMap.hostName)
        .setConnectTimeout(DEFAULT_ONBOARDING_CONNECT_TIMEOUT)
        .setReadTimeout(DEFAULT_ONBOARDING_READ_TIMEOUT)
        .isWithLogging(true)
        .setTag(javaClass.simpleName)
        .build()

    /**
     * Null whenever the Retrofit instance was not built, and every fetch then takes the
     * no-response branch.
     */
    private val serviceEndpoints = retrofit?.create(OnBoardingServiceEndPoint::class.java)

    override suspend fun fetchOnBoardingJson(baseUrl: String?): BaseNetworkResult<OnBoardingInfo> {

        // Starts with no content, so a null baseUrl returns it with neither content nor error set.
        val result = BaseNetworkResult<OnBoardingInfo>(null)
        var error: BaseNetworkError? = null

        if (baseUrl == null) {
            return result
        }

        try {
            // The path begins with a slash, so baseUrl is expected without a trailing one.
            val actualUrl = baseUrl + ONBOARDING_JSON_ENDPONT
            val callResponse = serviceEndpoints?.onBoardingJson(actualUrl)

            if (callResponse != null) {
                // With the flag on, a body is stored only if its high-iteration secret is
                // non-empty. With the flag off, a non-empty android name skips to the else branch
                // and is stored, while an empty or missing name leads to an error. Example: flag
                // off with name "x" is stored; flag off with an empty name gives an error.
                if (callResponse.body()?.android?.name.isNullOrEmpty() ||
                    OktaMfaDataHelper.isVeracodeHashingIncreasedIterationEnabled
                ) {
                    // Content is accepted only with a high-iteration client secret and the flag enabled
                    if (!callResponse.body()?.android?.clientSecretWithHighIterationCount.isNullOrEmpty() &&
                        OktaMfaDataHelper.isVeracodeHashingIncreasedIterationEnabled
                    ) {
                        result.setOutputContent(callResponse.body())
                    } else {
                        logDebug(
                            TAG,
                            "${METHOD_TAG}  baseUrl=$baseUrl, Code: ${callResponse.code()}",
                            true
                        )
                        // The HTTP status code is both the error string and the error object, so
                        // 200 gives "200" and 200, and a successful call can still end as an
                        // error.
                        error = BaseNetworkError(
                            "${callResponse.code()}",
                            callResponse.code()
                        )
                    }
                } else {
                    result.setOutputContent(callResponse.body())
                }
            } else {
                // Reached when there is no endpoint or the call returned null.
                logDebug(
                    TAG,
                    "${METHOD_TAG}  baseUrl=$baseUrl, ResponseBody: No Response",
                    true
                )
                // Code 1001 is shared with both exception branches below.
                error = BaseNetworkError(
                    getErrorMessage(OktaStatusMessages.EMPTY_STRING.toString()),
                    1001
                )
            }
        } catch (e: SocketTimeoutException) {
            // This catch must stay ahead of the general Exception catch, which would otherwise
            // also take timeouts.
            logError(TAG, "$METHOD_TAG exception: ${e.message}", true)
            error = BaseNetworkError(
                "${getErrorMessage(OktaStatusMessages.SOCKET_TIMEOUT_EXCEPTION.toString())}",
                1001
            )
        } catch (e: Exception) {
            logError(TAG, "$METHOD_TAG exception: ${e.message}", true)
            error = BaseNetworkError(
                "${getErrorMessage(OktaStatusMessages.GENERAL_EXCEPTION.toString())}",
                1001
            )
        }

        // At most one error reaches this point, and it is logged and attached here after all
        // branches.
        error?.let {
            logError(
                TAG,
                "$METHOD_TAG ErrorString: ${it.errorString}, ErrorObject: ${it.errorObject} ",
                true
            )
            result.setError(it)
        }

        return result
    }

    /**
     * Appends the given message in parentheses to the localized service-problem text.
     */
    private fun getErrorMessage(message: String): String =
        context.getString(R.string.auth_service_problem_text) + "(${message})"

}
