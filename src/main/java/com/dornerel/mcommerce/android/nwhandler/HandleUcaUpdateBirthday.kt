/*
 * Updates a customer's date of birth with a PATCH to the profile endpoint and reads back a
 * ProfileResponse. The getPointsAllocationStatus flag is passed to the version lookup and also
 * adds extra headers. The chosen version then decides the shape of the JSON body, because
 * getRequestData calls getVersion again. Inherited banner, client id and client name headers are
 * replaced with fixed values. A failure is stored by returnError so that getAdobeGlobalErrorConfig
 * can derive the error code from it.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.api.model.profile.BirthdayDateRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.account.Age
import com.dornerel.mcommerce.android.model.account.PersonalInfoRequest
import com.dornerel.mcommerce.android.model.account.ProfileRequestForPatchApi
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.HDR
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Version

private const val TAG = "HandleUcaUpdateBirthday"
private const val XSwyBanner = "x-swy-banner"
private const val MobileAndroidShop = "mobile-android-shop"

class HandleUcaUpdateBirthday @JvmOverloads constructor(
    delegate: Delegate<ProfileResponse>?,
    val customerId: String,
    private val birthdayDate: String,
    private val getPointsAllocationStatus: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    /**
     * Holds the latest error from returnError; getAdobeGlobalErrorConfig reads it, and it is null
     * until a failure arrives.
     */
    var baseNetworkError: BaseNetworkError? = null

    override fun getVersion(): Version {
        return getVersionForProfilePatchAPI(getPointsAllocationStatus)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.PATCH
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/profile"
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        // Removes inherited headers by exact name; both the HDR banner name and the hyphenated
        // "x-swy-banner" are filtered out.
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
        // The underscore-spelled banner header is always added; the hyphenated banner header is
        // added only when getPointsAllocationStatus is set.
        list.add("x-swy_banner" to "obdaria")
        list.add("x-swy-client-id" to MobileAndroidShop)
        // With the flag set, the request also carries a client name header with the same value as
        // the client id, plus a journey header.
        if (getPointsAllocationStatus) {
            list.add(XSwyBanner to "obdaria")
            list.add("x-swy-client-name" to MobileAndroidShop)
            list.add("x-abs-user-exp-journey" to "Identity-Profile")
        }
        return list
    }

    override fun getRequestData(): String {
        // The V4 profile API expects the birthday nested in the personal information
        return if (getVersion() == Version.V4) {
            Gson().toJson(
                ProfileRequestForPatchApi(
                    personalInfo = PersonalInfoRequest(
                        age = Age(dateOfBirth = birthdayDate)
                    )
                )
            )
        } else {
            // Any other version sends a flat request object with dateOfBirth set directly on it.
            Gson().toJson(
                BirthdayDateRequest().apply { dateOfBirth = birthdayDate }
            )
        }
    }

    override fun getService(): Int = 1

    override fun returnError(error: BaseNetworkError) {
        baseNetworkError = error
        super.returnError(error)
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {

        // An empty page name becomes "profilePreferences"; a null one stays null.
        val pageName = getPageName()?.ifEmpty { "profilePreferences" }

        // Fall back to the HTTP status when there is no usable API error code
        val apiErrorCode = getAPIErrorCode(baseNetworkError)
            ?.takeIf { it.isNotBlank() && it != NetworkErrorMessages.ERROR_JSON_PARSE.errorCode }
            ?: baseNetworkError?.httpStatus.toString()

        // Here the message is always the generic text and the medium is always alert, whatever the
        // error. If no error was ever stored, the HTTP status fallback for the code yields the
        // text "null".
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "customerProfile",
            apiName = "profileUpdate",
            medium = "alert",
            errorMessage = "Sorry, we're having technical difficulties, please check back later.",
            errorId = apiErrorCode
        )
    }

    override fun getResponseType(): Class<ProfileResponse> =
        ProfileResponse::class.java

}
