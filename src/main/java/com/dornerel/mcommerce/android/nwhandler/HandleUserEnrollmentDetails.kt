/*
 * Describes one request for a customer's enrollment in a subscription plan: both ids go into the
 * endpoint path, the reply is parsed as UserEnrollmentDetails, and a reply counts as valid only
 * when its subscriptionTermsId is non-null. The logger and Adobe error configs both read the same
 * localized error message.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.util.Settings

/**
Class         : HandleUserEnrollmentDetails

Description   : This class is responsible to fetch the user enrollment details of a customer
for a subscription plan

*/
class HandleUserEnrollmentDetails(delegate: NWHandlerBaseNetworkModule.Delegate<UserEnrollmentDetails>?,private val customerId:String, private val subscriptionPlanId:String) :
    ErumsHandlerBase<UserEnrollmentDetails>(delegate) {

    /**
     * Ids are inserted as given, e.g. customerId 42 and plan P7 give
     * /subscription/user/getUserEnrollmentDetails/42/P7.
     */
    override fun getEndPoint() = "/subscription/user/getUserEnrollmentDetails/$customerId/$subscriptionPlanId"

    /**
     * No query parameters; everything the request needs is in the path.
     */
    override fun getQueryParameters(): List<Pair<String, String>> = emptyList()

    //check for SubsCriptionTermsId is not null
    override fun isValidResponse(response: UserEnrollmentDetails?): Boolean =
        response?.subscriptionTermsId != null

    /**
     * The string resource is resolved on each call, so the Settings singleton must already hold an
     * app context.
     */
    override fun getApiLoggerConfig(): ApiLoggerConfig {
        return ApiLoggerConfig(
            pageName,
            "ALERT",
            "fpEnrollment",
            Settings.GetSingltone().appContext.getString(
                R.string.fp_error_msg
            ),
            teamName = "Loyalty",
        )
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "fpUserEnrollmentDetails",
            apiName = "fpEnrollment", medium = "alert",
            errorMessage = Settings.GetSingltone().appContext.getString(
                R.string.fp_error_msg
            )
        )
    }

    override fun getService(): Int = 8

    override fun getResponseType(): Class<UserEnrollmentDetails> = UserEnrollmentDetails::class.java

}
