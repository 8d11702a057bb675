/*
 * Loads one Google Ad Manager native custom-format ad for a single placement and returns it from a
 * suspend call as a Resource. Store id and fulfillment type are read from preferences once, when
 * the object is built. loadAd looks up the ad unit id and builds an AdLoader whose success
 * callback and failure listener each resume the waiting coroutine. It then builds an
 * AdManagerAdRequest with correlator extras and custom targeting and starts the load. A missing ad
 * unit id and a failed load both end in Resource.success holding null, so callers must check the
 * data itself and not only the status.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.os.Bundle

import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.ism.analytics.appdynamics.IsmGamAdEventTracker
import com.gg.uma.util.GAMUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This class is responsible to get the advertising contents from Google Ad Manager
 * for a single placement through the [loadAd] method
 */
class HandleGetAdsFromGoogleSDK(
    private val searchQuery: String = "",
    private val productId: String? = null,
    private val screenName: String,
    private val subScreenName: String? = null,
    private val categoryName: String? = null,
    private val placement: String,
    private val designType: String,
    private val adobeVisitorId: String?,
    private val isProductTrackingDisabled: Boolean = false
) {

    /**
     * Read once at construction and sent later as the "store" targeting value, so a store change
     * after construction is not reflected in requests from this instance.
     */
    val storeId: String = UserPreferences(Settings.GetSingltone().appContext).storeId

    /**
     * Derived once through GAMUtil from the selected delivery preference and sent as "fc"
     * targeting on every request.
     */
    val fulfillmentType: String =
        GAMUtil.getFulfillmentType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType)

    /**
     *  Creates one request for the placement and sends it to Google
     *  using suspend fun to get the advertising response back from google ad manager
     */
    suspend fun loadAd(): Resource<NativeCustomFormatAd> {

        // The coroutine stays suspended until one of three paths resumes it: the custom-format
        // success callback, onAdFailedToLoad, or the else branch taken when no ad unit id is
        // found.
        return suspendCancellableCoroutine { continuation ->

            val adUnitId = GAMUtil.getAdUnitId(
                Settings.GetSingltone().appContext,
                Settings.GetSingltone().appBanner.displayName.lowercase(),
                screenName,
                subScreenName,
                categoryName,
                placement
            )

            // Only a non-null, non-empty ad unit id leads to a loader and a network request;
            // otherwise nothing is sent to Google.
            if (adUnitId.isNotNullOrEmpty()) {

                val adLoader = AdLoader.Builder(Settings.GetSingltone().appContext, adUnitId)
                    .forCustomFormatAd(
                        GAMUtil.getTemplateID(
                            Settings.GetSingltone().appContext,
                            designType,
                            screenName
                        ),
                        { adResponseObject ->
                            // On success returns the Native Ad object with the successful Ad response

                            IsmGamAdEventTracker.getInstance().logIsmGamAdContentFetchApiSuccess()
                            // The success event is logged first, then the loaded ad is handed back
                            // inside a success Resource.
                            continuation.resume(
                                Resource.success(
                                    adResponseObject
                                )
                            )
                        },
                        { nativeCustomFormatAd, s -> }
                    )
                    .withAdListener(object : AdListener() {
                        // A failure is logged with the error message but still resumes with
                        // Resource.success(null), so the caller sees "no ad" rather than an error.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            super.onAdFailedToLoad(adError)

                            //Logs advertise content error
                            IsmGamAdEventTracker.getInstance().logIsmGamAdContentFetchApiFailure(adError.message)
                            //on failure returns null
                            continuation.resume(Resource.success(null))
                        }
                    }).build()

                val builder = AdManagerAdRequest.Builder()

                val correlator: String = GAMUtil.getCorrelatorId()

                // The correlator is attached as AdMob network extras under the key "correlator"
                // only when GAMUtil returns a non-empty value.
                if (correlator.isNotEmpty()) {
                    val correlatorBundle = Bundle()
                    correlatorBundle.putString("correlator", correlator)
                    builder.addNetworkExtrasBundle(AdMobAdapter::class.java, correlatorBundle)
                }

                // Visitor and club card ids are added only when product tracking is not disabled.
                // On the search results screen they also need the feature flag to return false.
                if (!isProductTrackingDisabled &&
                    (screenName != "search-results" ||
                            !UtilFeatureFlagRetriever.isDisableTrackingOnSearch())
                ) {
                    // The visitor id is sent as "ado_vid" only when it is present and non-empty.
                    if (adobeVisitorId.isNotNullOrEmpty()) {
                        builder.addCustomTargeting("ado_vid", adobeVisitorId.toString())
                    }

                    // orEmpty turns a missing club card value into "", which the check below then
                    // skips.
                    val ccn: String = UMASystemPreference.getInstance(Settings.GetSingltone().appContext).getString("customerClubCard").orEmpty()

                    if (ccn.isNotEmpty()) {
                        builder.addCustomTargeting("ccn_sid", ccn)
                    }
                }

                // Fulfillment type and store are added to every request, whatever the tracking
                // settings.
                builder.addCustomTargeting("fc", fulfillmentType)

                // For example, screenName "search-results" with searchQuery "milk" adds q=milk,
                // while the same query on any other screen adds nothing.
                if (screenName == "search-results" && searchQuery.isNotEmpty()) {
                    builder.addCustomTargeting("q", searchQuery)
                }

                // The product id is sent as "pid" only on the product-details screen and only when
                // it is non-empty.
                if (screenName == "product-details" && productId.isNotNullOrEmpty()) {
                    builder.addCustomTargeting("pid", productId.toString())
                }
                builder.addCustomTargeting("store", storeId)

                // Starts the asynchronous load; the callbacks registered on adLoader above resume
                // the continuation.
                adLoader.loadAd(builder.build())

            } else {
                // With no ad unit id, the coroutine resumes at once with null data and no request
                // is made.
                continuation.resume(Resource.success(null))
            }

        }
    }
}
