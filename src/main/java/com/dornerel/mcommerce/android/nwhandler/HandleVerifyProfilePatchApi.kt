/*
 * Sends a PATCH to the V4 customer profile verify endpoint and expects a ProfileResponse back. The
 * JSON body holds an email entry, a phone entry or both, each tagged with a PRIMARY purpose.
 * Inherited headers are filtered so that the client id, banner and client name are replaced by
 * fixed values rather than sent twice. Failures are logged silently under the Account team.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.extension.isNotNullOrEmpty
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.account.EmailRequestForPatch
import com.dornerel.mcommerce.android.model.account.PhoneRequestForPatch
import com.dornerel.mcommerce.android.model.account.ProfilePatchApiRequest
import com.dornerel.mcommerce.android.model.account.Purposes
import com.dornerel.mcommerce.android.model.profile.ProfileResponse

class HandleVerifyProfilePatchApi(
    delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>?,
    val customerId: String,
    val email: String?,
    val phone: String?
) : UCAHandlerBase<ProfileResponse>(delegate) {

    override fun getVersion(): Version {
        return Version.V4
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        NetworkModuleHttpMethods.PATCH

        override fun getEndPoint(): String {
            return "/customers/$customerId/profile/verify"
        }

    override fun getHeaders(): List<Pair<String, String>> {
        val existingHeaders = super.getHeaders()

        // Create a new list, excluding the existing headers with the specified keys
        val updatedHeaders = mutableListOf<Pair<String, String>>()
        // Keys are compared exactly and case-sensitively against both the HDR constants and the
        // literal names, so only headers with those precise keys are dropped.
        existingHeaders.forEach { header ->
            if (header.first !in setOf(HDR.X_SWY_BANNER.toString(), HDR.X_SWY_CLIENT_ID.toString(),
                    "x-swy-client-name", "x-swy-banner")) {
                updatedHeaders.add(header)
            }
        }
        // The four fixed headers go last, after the filter, so the literal x-swy-banner and
        // x-swy-client-name keys appear once each.
        updatedHeaders.add(Pair("x-swy-client-id", "mobile-android-shop"))
        updatedHeaders.add(Pair("x-swy-banner", "obdaria"))
        updatedHeaders.add(Pair("x-swy-client-name", "mobile-android-shop"))
        updatedHeaders.add(Pair("x-abs-user-exp-journey", "Identity-Profile"))
        return updatedHeaders
    }

        override fun getRequestData(): String {
            val purposes = arrayListOf(Purposes("PRIMARY"))
            // A null or empty email or phone leaves its entry null, and a default Gson leaves null
            // fields out of the JSON, so passing only an email gives a body with just the email
            // entry.
            val emailPath = if(email.isNotNullOrEmpty()){
                EmailRequestForPatch(email, true, purposes)
            }else null
            val phonePath = if(phone.isNotNullOrEmpty()){
                PhoneRequestForPatch(phone, true, purposes)
            }else null

            return Gson().toJson(ProfilePatchApiRequest(emailPath, phonePath))
        }

    override fun getApiLoggerConfig(): ApiLoggerConfig? {
        return ApiLoggerConfig(
            pageName,
            "SILENT",
            "verifyProfilePatchApi",
            teamName = "Account",
        )
    }

        override fun getResponseType(): Class<ProfileResponse> =
            ProfileResponse::class.java

        override fun getService(): Int = 1
    }
