/*
 * Builds a PATCH to the customer's profile that replaces an old phone entry with a new one, and
 * shapes the analytics report for its failures. getRequestData pairs the old and new phone items
 * under one purpose, and getHeaders rewrites the banner and client headers inherited from
 * UCAHandlerBase. returnError stores the error that getAdobeGlobalErrorConfig later reads, so that
 * config has error details only after returnError has run.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.account.PhoneItem
import com.dornerel.mcommerce.android.model.account.Profile
import com.dornerel.mcommerce.android.model.account.UpdatePhoneRequest

class HandleUcaUpdatePhoneNumber(
    delegate: Delegate<Profile>,
    private val customerId: String,
    private val oldPhoneNumber : String?,
    private val phoneNumber : String,
    private val phoneType : String,
    private val email : String?
) : UCAHandlerBase<Profile>(delegate) {

    init {
        setAuthenticationEnabled(true)
        setExpectingAck(false)
    }

    override fun getVersion(): Version {
        return Companion.getVersionForProfilePatchAPI()
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val updatedHeaders = mutableListOf<Pair<String, String>>()
        val existingHeaders = super.getHeaders()
        // Headers are matched by exact name, so every inherited header with one of these names is
        // dropped and the rest keep their order.
        val headersToRemove = setOf(
            HDR.X_SWY_BANNER.toString(),
            HDR.X_SWY_CLIENT_ID,
            "x-swy-client-name",
            "x-swy-banner"
        )
        for (header in existingHeaders) {
            if (header.first !in headersToRemove) {
                updatedHeaders.add(header)
            }
        }
        // The fixed banner and client id headers are appended last, after the kept ones.
        updatedHeaders.add("x-swy_banner" to "obdaria")
        updatedHeaders.add("x-swy-client-id" to MobileAndroidShop)
        return updatedHeaders
    }

    override fun getEndPoint(): String = "/customers/${customerId}/profile"

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getRequestData(): String {
        // Without oldPhoneNumber, the old item's number stays at PhoneItem's default; both items
        // use phoneType as their purpose.
        val phoneItem = PhoneItem().apply {
            oldPhoneNumber?.let {
                number = it
            }
            purpose = phoneType
        }
        val updatePhoneRequest = UpdatePhoneRequest().apply {
            this.oldPhone = phoneItem
        }
        val updatedPhoneItem = PhoneItem().apply {
            number = phoneNumber
            purpose = phoneType
        }
        updatePhoneRequest.phone = updatedPhoneItem
        return Gson().toJson(updatePhoneRequest)
    }

    var baseNetworkError : BaseNetworkError? = null
    /**
     * The error is stored before super.returnError, so it is already in place for anything that
     * runs from there.
     */
    override fun returnError(error: BaseNetworkError) {
        this.baseNetworkError = error
        super.returnError(error)
    }
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // A null page name stays null; only an empty one becomes profilePreferences.
        val pageName = getPageName()?.let {
            it.ifEmpty { "profilePreferences" }
        }
        val errorMessage = getAPIErrorMessage(baseNetworkError).orEmpty()
            .ifBlank { null }
            ?: "Sorry, we're having technical difficulties, please check back later."
        // A blank code, or the JSON-parse error code, falls back to the HTTP status, e.g. code ""
        // with status 500 gives "500"; with no stored error this yields the text null.
        val errorCode = getAPIErrorCode(baseNetworkError).orEmpty()
            .ifBlank { null }
            .takeIf {
                it != NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
            } ?: baseNetworkError?.httpStatus.toString()
        return AdobeGlobalErrorTracking(page = pageName,feature = "customerProfile",
            apiName = "profileUpdate", medium = "inline",errorMessage = errorMessage,
            errorId = errorCode)
    }

    override fun getResponseType(): Class<Profile> {
        return Profile::class.java
    }

    override fun getService(): Int = 1


    override fun isPIRequestData(): Boolean {
        return true
    }
}

private const val MobileAndroidShop = "mobile-android-shop"
private const val XSwyBanner = "x-swy-banner"
