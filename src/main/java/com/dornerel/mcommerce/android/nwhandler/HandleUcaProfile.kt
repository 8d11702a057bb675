/*
 * Requests a customer's profile from the profile endpoint, asking for a fixed set of fields plus
 * optional factors and stores, and always for household subscriptions. The constructor's token
 * decides authentication: with a token the default authentication is turned off and the token's
 * own header is sent instead. Headers from the base class are filtered so that fixed client id and
 * client name values can take their place. A failure passed to returnError is kept in
 * baseNetworkError so that getAdobeGlobalErrorConfig can later build its analytics message and
 * code from it.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val GET_FIELD_LIST = "fl"
private const val GET_FIELD_LIST_VALUE = "preferences,loyalty,household,address"
private const val STORES_FIELD = "stores"
private const val GET_HHSUBS = "hhSubs"
private const val POST_LOGIN = "postLogin"
private const val FACTORS_FIELD = "factors"
private const val MobileAndroidShop = "mobile-android-shop"
private const val MOBILE_ANDROID = "mobile-android"

class HandleUcaProfile @JvmOverloads constructor(
    delegate: Delegate<ProfileResponse>?,
    val customerId: String,
    val token: OktaAccessToken? = null,
    val isFactorsToAdd: Boolean = false,
    private val checkForSelfMergeAccount: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    init {
        // A caller-supplied token replaces the default authentication
        setAuthenticationEnabled(token == null)
        setExpectingAck(false)
    }

    /**
     * Last error seen by returnError; null until a failure arrives, and read by
     * getAdobeGlobalErrorConfig.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getVersion(): Version {
        return getVersionForProfilePatchAPI()
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/profile"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters = super.getQueryParameters().toMutableList()
        // Example: with isFactorsToAdd true the value is
        // "preferences,loyalty,household,address,factors,stores"; without it the factors entry is
        // dropped and stores stays last.
        val fl = buildString {
            append(GET_FIELD_LIST_VALUE)
            if (isFactorsToAdd) {
                append(",$FACTORS_FIELD")
            }
            append(",$STORES_FIELD")
        }
        queryParameters.add(GET_FIELD_LIST to fl)
        queryParameters.add(GET_HHSUBS to "true")
        if (shouldPassPostLogin()) {
            queryParameters.add(POST_LOGIN to "true")
        }
        return queryParameters
    }

    /**
     * Re-evaluated on every call, so the query and the analytics config each read the feature
     * flags at that moment; when checkForSelfMergeAccount is false the flags are not consulted at
     * all.
     */
    private fun shouldPassPostLogin() =
        checkForSelfMergeAccount && (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled())

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        super.getHeaders().forEach {
            // Drops any inherited banner, client id or client name header by exact name, so the
            // client id and client name added below are not duplicated; the banner header is
            // dropped and not added back.
            if (!setOf(
                    HDR.X_SWY_BANNER.toString(),
                    HDR.X_SWY_CLIENT_ID,
                    "x-swy-client-name"
                ).contains(it.first)
            ) {
                list.add(it)
            }
        }
        token?.run {
            list.add(headerName to headerValue)
        }
        list.add("x-swy-client-id" to MobileAndroidShop)
        list.add("x-swy-client-name" to MOBILE_ANDROID)
        return list
    }

    override fun getService(): Int = 1

    override fun getResponseType(): Class<ProfileResponse> = ProfileResponse::class.java

    override fun returnError(error: BaseNetworkError) {
        baseNetworkError = error
        super.returnError(error)
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {

        // Post-login checks report the page as "postLogin"; otherwise an empty page name becomes
        // "home" and a null one stays null.
        val pageName: String? =
            if (shouldPassPostLogin()) POST_LOGIN else getPageName()?.ifEmpty { "home" }

        // A null or blank API message is replaced by the generic apology text.
        val apiErrorMessage: String =
            getAPIErrorMessage(baseNetworkError)?.takeIf { it.isNotBlank() }
                ?: "Sorry, we're having technical difficulties, please check back later."

        // Fall back to the HTTP status when there is no usable API error code
        val errorCode = getAPIErrorCode(baseNetworkError).orEmpty()
            .takeIf { it.isNotBlank() && it != NetworkErrorMessages.ERROR_JSON_PARSE.errorCode }
            ?: baseNetworkError?.httpStatus.toString()

        // The medium is "alert" when the post-login query parameter applies and "silent"
        // otherwise.
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "customerProfile",
            apiName = "uCAProfile",
            medium = if (shouldPassPostLogin()) "alert" else "silent",
            errorMessage = apiErrorMessage,
            errorId = errorCode
        )
    }
}
