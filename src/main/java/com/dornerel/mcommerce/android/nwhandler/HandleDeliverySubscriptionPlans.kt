/*
 * Fetches subscription plans into SubscriptionPlansResponse and treats a response as valid only
 * when its subscriptions list exists and is not empty. The query carries at most one parameter,
 * chosen by a feature flag, FPUtils state and the deeplink discount code. The headers are
 * rewritten from the base Accept entry according to isPrebookMode and the SNAP v1 flag. The Adobe
 * error config stays silent except on the fpManagePlan page.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.UUID

class HandleDeliverySubscriptionPlans(delegate: Delegate<SubscriptionPlansResponse>?, val isPrebookMode: Boolean) : ErumsHandlerBase<SubscriptionPlansResponse>(delegate) {
    override fun getEndPoint() = "/subscription/plans"

    override fun getService(): Int = 8

    override fun getResponseType(): Class<SubscriptionPlansResponse> = SubscriptionPlansResponse::class.java

    /**
     * Branches are checked in order, so the low-income segment wins even when a deeplink discount
     * code exists. The discount code is sent only outside prebook mode. Example: the segment
     * condition is false, a code is present and isPrebookMode is false, which gives
     * discountCode=<code>; with isPrebookMode true the query is empty.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        return if (UtilFeatureFlagRetriever.isFpSnapLTAEnabled() && FPUtils.shouldSendSegmentInPlansApi) {
            listOf("segment" to "lowincome")
        } else if (Util.getFpDeeplinkDiscountCode().isNotNullOrEmpty() && !isPrebookMode) {
            listOf("discountCode" to Util.getFpDeeplinkDiscountCode().toString())
        } else {
            listOf()
        }
    }

    override fun getHeaders(): MutableList<Pair<String, String>> {
        (super.getHeaders() as MutableList<Pair<String, String>>).also {
            // Everything below depends on finding the exact pair Accept: application/json. If the
            // base list lacks it, no header is changed or added. Changes go straight into the list
            // the base returned.
            val indexofHeaderAccept = it.indexOf(Pair("Accept", "application/json"))
            if (indexofHeaderAccept != -1) {
                // Outside prebook mode, the SNAP v1 flag picks v4 for Accept and adds a matching
                // Content-Type; otherwise v3 is used with no Content-Type. Both paths then add
                // client name, a fresh correlation id, the UTC date and the banner host name.
                // Prebook mode only switches Accept to v2.
                if (!isPrebookMode) {
                    if (UtilFeatureFlagRetriever.isFpSnapV1()) {
                        it[indexofHeaderAccept] = Pair("Accept", "application/vnd.safeway.v4+json")
                        it.add(Pair("Content-Type", "application/vnd.safeway.v4+json"))
                    } else {
                        it[indexofHeaderAccept] = Pair("Accept", "application/vnd.safeway.v3+json")
                    }
                    it.add(Pair("x-swy-client-name", "mobile-android-shop"))
                    it.add(Pair("x-swy-correlation-id", UUID.randomUUID().toString()))
                    it.add(Pair("x-swy-date", TimeUtil.getDateUTC()))
                    it.add(Pair("x-swy-banner", Settings.GetSingltone().appBanner.hostName))
                } else {
                    it[indexofHeaderAccept] = Pair("Accept", "application/vnd.safeway.v2+json")
                }
            }
            return it
        }
    }

    override fun isValidResponse(response: SubscriptionPlansResponse?): Boolean =
        response?.plansDetails?.subscriptions?.isNotEmpty() ?: false

    override fun getApiLoggerConfig() = ApiLoggerConfig(
            pageName,
            "ALERT",
            "fpPlans",
            Settings.GetSingltone().appContext.getString(R.string.fp_error_msg),
        null,
        "Loyalty"
    )
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        var adobeErrorType = "silent"
        var errorMessage : String? = null
        // Only the fpManagePlan page turns the error into an alert with the reward error text;
        // every other page reports silent with no message.
        if (pageName == "fpManagePlan") {
            adobeErrorType =  "alert"
            errorMessage = Settings.GetSingltone().appContext.getString(R.string.reward_detail_error_dialog_description)
        }
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = "fpPlans",
            apiName = "fpPlans", medium = adobeErrorType,
            errorMessage = errorMessage
        )
    }


}
