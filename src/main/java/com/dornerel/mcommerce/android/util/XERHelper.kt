/*
 * Builds the experimentation request context from app preferences and session state, and starts a
 * background prefetch for the home page. The prefetch reads a cache limit, asks the
 * experimentation singleton whether a network call is due, and then builds the request with
 * isForPrefetch true, which leaves out the feature id and cart items. On-demand callers use the
 * same builder, passing a feature value and page name. A separate function maps the numeric build
 * type constant to an environment enum.
 */
package com.dornerel.mcommerce.android.util

import com.dornerel.andexperimentation.AndExperimentation
import com.dornerel.andexperimentation.model.UABXERContextDataModel
import com.dornerel.andexperimentation.model.XERContext
import com.dornerel.andexperimentation.model.XERPage
import com.dornerel.andexperimentation.model.XERUser
import com.dornerel.andexperimentation.network.UABBuildEnvironment
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object XERHelper {
    private const val PLATFORM_NAME = "android"

    fun xerExperimentCallPrefetch() {
        val xerExperimentation = AndExperimentation.getInstance()
        // The whole prefetch is skipped when getInstance returns null.
        xerExperimentation?.let {
            // A missing experimentation config gives 0 minutes, which is passed unchanged to the
            // validity check.
            val cacheLimitInMins =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
                    .abTestExperimentationXer?.prefetchCacheLimitInMins ?: 0
            if (xerExperimentation.isValidForXerPrefetchNetworkCall(cacheLimitInMins)) {
                // Each call creates a fresh IO-dispatcher scope that is not tied to any lifecycle.
                xerExperimentation.xerPostPrefetchData(
                    CoroutineScope(Dispatchers.IO),
                    getXERPrefetchOnDemandRequest(
                        isForPrefetch = true,
                        pageName = AndExperimentation.PageType.HOME.name
                    ),
                    Settings.GetSingltone().appBanner.hostName
                )
            }
        }
    }

    fun getXERPrefetchOnDemandRequest(
        isForPrefetch: Boolean = false,
        mboxValue: String? = null,
        pageName: String
    ): UABXERContextDataModel {
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)

        val searchContextModel = UABXERContextDataModel()
        // The feature id is set only for on-demand requests, so a prefetch keeps the model's
        // default.
        if (!isForPrefetch) {
            searchContextModel.featureId = mboxValue
        }
        var pageDetails = XERPage()
        pageDetails.pageId = pageName

        var userCartDetails: XERUser = XERUser()
        userCartDetails.assortmentChannel =
            AdobeAnalytics.getDeliveryPreference(deliveryTypePreferences)
        userCartDetails.banner = Settings.GetSingltone().appBanner.hostName

        if (!isForPrefetch) {
            // Each BPN becomes a single-entry map keyed "bpn", so ids [A, B] give [{bpn=A},
            // {bpn=B}]. A null id list sets cartItems to null.
            val bpnList = Settings.getBpnsIds()?.map { bpn ->
                mapOf("BPN".lowercase() to bpn)
            }
            userCartDetails.cartItems = bpnList
        }
        userCartDetails.platformId = PLATFORM_NAME
        userCartDetails.storeId = userPreferences.storeId
        // The access token is set only when a session token exists; otherwise the field keeps its
        // default.
        UserSession.token?.let { tokenAdaptiveModel ->
            userCartDetails.accessToken = tokenAdaptiveModel.rawValue.toString()
        }

        userCartDetails.sessionId =
            OneTimePreferences(Settings.GetSingltone().appContext).serverSideSessionId

        searchContextModel.xerContext = XERContext(pageDetails, userCartDetails)
        return searchContextModel
    }

    fun getXerBuildType(): UABBuildEnvironment {
        // Values 1 to 4 select QA1, QA2, QA3 and STAGE. Any other value, including 0 or a negative
        // number, falls back to PROD.
        return when (Constants.BUILD_TYPE) {
            1 -> UABBuildEnvironment.QA1
            2 -> UABBuildEnvironment.QA2
            3 -> UABBuildEnvironment.QA3
            4 -> UABBuildEnvironment.STAGE
            else -> UABBuildEnvironment.PROD
        }
    }

}
