/*
 * Sends a PATCH to the customer's profile endpoint to change the first and last name. The
 * points-allocation flag chooses the API version, and that version decides whether the body is
 * nested or flat. It also decides which extra identity headers are sent. returnError keeps the
 * last failure, so getAdobeGlobalErrorConfig can build its tracking record from that error's code,
 * message and HTTP status.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.gg.uma.api.model.profile.Name
import com.dornerel.mcommerce.android.model.account.PersonalInfoRequest
import com.dornerel.mcommerce.android.model.account.ProfileRequestForPatchApi
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.model.profile.UserInfo

class HandleUpdateFullName @JvmOverloads constructor(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
    val customerId: String,
    private val fName: String,
    private val lName: String,
    private val getPointsAllocationStatus: Boolean=false
) : UCAHandlerBase<ProfileResponse>(delegate) {


    /**
     * The version returned here is also read by getRequestData to pick the body shape.
     */
    override fun getVersion() = getVersionForProfilePatchAPI(getPointsAllocationStatus)

    override fun getHttpMethod() = NetworkModuleHttpMethods.PATCH
    override fun getEndPoint() = "/customers/$customerId/profile"

    /**
     * Drops any base header whose name is in the filter set, then appends this handler's fixed
     * banner and client values.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        super.getHeaders().forEach {
            if (!setOf(
                    NWHandlerBaseNetworkModule.HDR.X_SWY_BANNER.toString(),
                    NWHandlerBaseNetworkModule.HDR.X_SWY_CLIENT_ID,
                    "x-swy-client-name",
                    "x-swy-banner"
                ).contains(it.first)
            ) {
                list.add(it)
            }
        }
        list.addAll(setOf(Pair("x-swy_banner", "obdaria")))
        list.addAll(setOf(Pair("x-swy-client-id", "mobile-android-shop")))
        // The hyphenated banner, client-name and journey headers are added only when the flag is
        // set; without it, the two hyphenated names filtered above are not sent.
        if (getPointsAllocationStatus) {
            list.addAll(setOf(Pair("x-swy-banner", "obdaria")))
            list.addAll(setOf(Pair("x-swy-client-name", "mobile-android-shop")))
            list.addAll(setOf(Pair("x-abs-user-exp-journey", "Identity-Profile")))
        }
        return list
    }

    override fun getRequestData(): String {
        // V4 nests the names in PersonalInfoRequest inside ProfileRequestForPatchApi; any other
        // version sends a flat UserInfo with only the two names set.
        return if (getVersion() == NWHandlerBaseNetworkModule.Version.V4) {
            val profileRequestForPatchApi = ProfileRequestForPatchApi(
                PersonalInfoRequest(
                    Name(
                        firstName = fName, lastName = lName
                    )
                )
            )
          Gson().toJson(profileRequestForPatchApi)
        } else {
            val userInfo = UserInfo()
            userInfo.firstName = fName
            userInfo.lastName = lName
           Gson().toJson(userInfo)
        }

    }

    override fun getResponseType() = ProfileResponse::class.java


    override fun getService(): Int = 1
    /**
     * Assigned before the base class handles the error, so the Adobe tracking config can later
     * read this failure.
     */
    var baseNetworkError: BaseNetworkError? = null
    override fun returnError(error: BaseNetworkError) {
        baseNetworkError = error
        super.returnError(error)
    }


    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // A null pageName stays null; only an empty one falls back to profilePreferences.
        var pageName = pageName
        if (pageName != null) {
            if (pageName.isEmpty()) {
                pageName = "profilePreferences"
            }
        }
        val currentErrorMessage: String = getAPIErrorMessage(this.baseNetworkError).orEmpty()
        var currentErrorCode: String? = getAPIErrorCode(this.baseNetworkError)

        // A blank message falls back to the generic apology. For errorId, the elvis belongs to the
        // else branch: a non-blank code other than the JSON-parse code is used as is, otherwise
        // the HTTP status becomes text. For example, a parse failure with status 500 gives "500",
        // and with no stored error the text is "null".
        val adobeGlobalErrorTracking = AdobeGlobalErrorTracking(
            page = pageName,
            feature = "customerProfile",
            apiName = "profileUpdate",
            medium = "alert",
            errorMessage = currentErrorMessage?.ifBlank { null }
                ?: "Sorry, we're having technical difficulties, please check back later.",
            errorId =
            if(currentErrorCode?.isNotBlank()==true && currentErrorCode != NetworkErrorMessages.ERROR_JSON_PARSE.errorCode)
                currentErrorCode
            else
                null
                ?: baseNetworkError?.httpStatus.toString()
        )
        return adobeGlobalErrorTracking

    }
}
