/*
 * Changes a customer's email with a PATCH to the profile endpoint, sending the new and old
 * addresses together in one JSON body built from EmailUpdate. Authentication is enabled, the body
 * is flagged as personal information, and the response is read as a Profile. Inherited banner,
 * client id and client name headers are removed by name, and then a banner and a client id with
 * fixed values are added. Errors handed to returnError are kept so that getAdobeGlobalErrorConfig
 * can fill its message and code from the server's reply.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.account.EmailUpdate
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version

private const val XSwyBanner = "x-swy-banner"
private const val MobileAndroidShop = "mobile-android-shop"

class HandleUcaUpdateEmail(
    delegate: Delegate<Profile>?,
    val customerId: String,
    private val newEmail: String,
    private val oldEmail: String
) : UCAHandlerBase<Profile>(delegate) {

    init {
        setAuthenticationEnabled(true)
    }

    override fun getVersion(): Version {
        return getVersionForProfilePatchAPI()
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/profile"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()

        // The client name header is filtered out and not added back, so no header under that name
        // from the base class reaches this request.
        super.getHeaders().forEach {
            if (!setOf(
                    HDR.X_SWY_BANNER.toString(),
                    HDR.X_SWY_CLIENT_ID,
                    "x-swy-client-name",
                    XSwyBanner
                ).contains(it.first)
            ) {
                list.add(it)
            }
        }
        list.add("x-swy_banner" to "obdaria")
        list.add("x-swy-client-id" to MobileAndroidShop)

        return list
    }

    override fun getService(): Int = 1

    override fun isPIRequestData(): Boolean {
        return true
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    /**
     * Both addresses go in one body, set on emailId for the new address and oldEmailId for the old
     * one.
     */
    override fun getRequestData(): String {
        return Gson().toJson(
            EmailUpdate().apply {
                emailId = newEmail
                oldEmailId = oldEmail
            }
        )
    }

    override fun getResponseType(): Class<Profile> = Profile::class.java

    /**
     * Null until returnError runs; each new failure overwrites the previous one.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun returnError(error: BaseNetworkError) {
        baseNetworkError = error
        super.returnError(error)
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {

        val pageName = getPageName()?.ifEmpty { "profilePreferences" }

        // A null or blank server message falls back to the generic apology text.
        val apiErrorMessage = getAPIErrorMessage(baseNetworkError).orEmpty()
            .takeIf { it.isNotBlank() }
            ?: "Sorry, we're having technical difficulties, please check back later."

        // Fall back to the HTTP status when there is no usable API error code
        val apiErrorCode = getAPIErrorCode(baseNetworkError).orEmpty()
            .takeIf { it.isNotBlank() && it != NetworkErrorMessages.ERROR_JSON_PARSE.errorCode }
            ?: baseNetworkError?.httpStatus.toString()

        // Reported with medium inline and apiName profileUpdate, the same apiName the birthday
        // update uses.
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "customerProfile",
            apiName = "profileUpdate",
            medium = "inline",
            errorMessage = apiErrorMessage,
            errorId = apiErrorCode
        )
    }
}
