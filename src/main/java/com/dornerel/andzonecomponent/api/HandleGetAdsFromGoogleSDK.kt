package com.dornerel.andzonecomponent.api

import android.content.Context
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.andzonecomponent.util.GAMUtil
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Service class for handling native AD request using Google's Mobile Advertising SDK for Android.
 */
class HandleGetAdsFromGoogleSDK(
    private val context: Context? = null,
    private val searchQuery: String = "",
    private val productId: String? = null,
    private val screenName: String,
    private val subScreenName: String? = null,
    private val categoryName: String? = null,
    private val placement: String,
    private val designType: String,
    private val adobeVisitorId: String?,
    private val isProductTrackingDisabled: Boolean = false,
    private val storeID: String = "",
    private val clubCardId: String = "",
    private val banner: String = "",
    private val fulfillmentType: String
) {

    /**
     * Makes a suspending network request to load an native AD using the Google Ad Manager SDK.
     *
     * @return [NativeCustomFormatAd] if ad loaded, otherwise returns null.
     */
    suspend fun loadAd(): NativeCustomFormatAd? = suspendCancellableCoroutine { continuation ->
        val adUnitName = getAdUnitId()

        // Both a context and a non-empty ad unit are required; otherwise the coroutine resumes
        // with null at once.
        if (context!=null && !adUnitName.isNullOrEmpty()) {

            // The continuation is resumed exactly once per load. A loaded custom-format ad resumes
            // with that ad, and a failure resumes with null, so callers treat both as a normal
            // result.
            val adLoader = AdLoader.Builder(context, adUnitName)
                .forCustomFormatAd(
                    GAMUtil.getTemplateID(context, designType),
                    { resultAd ->
                        continuation.resumeWith(Result.success(resultAd))
                    },
                    { _, _ ->

                    })
                .withAdListener(object : AdListener() {
                    // Load errors are mapped to a null result instead of an exception, matching
                    // the missing-configuration branch.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        continuation.resumeWith(Result.success(null))
                    }
                })
                .build()

            // The product-tracking flag given to the constructor is passed into the request here.
            adLoader.loadAd(getAdRequestData(isProductTrackingDisabled).build())
        } else {
            // Nothing can be requested, so report no ad instead of suspending forever
            continuation.resumeWith(Result.success(null))
        }

    }

    /**
     * Makes request to load Non-Endemic AD using Google Ad Manager SDK.
     *
     * @param adView The parent view to which the ad view will be added.
     * @param adSize The size of the ad to be displayed.
     * @param adLoaded An optional callback to notify whether the ad was successfully loaded.
     *                 `true` if the ad was loaded successfully, `false` otherwise.
     * @param adClick An optional callback to notify when the ad is clicked.
     */
    fun loadNonEndemicAd(adView: CardView,
                         adSize: GAMUtil.AdSizes,
                         adLoaded: ((Boolean) -> Unit)? = null,
                         adClick: ((Boolean) -> Unit)? = null,
    ) {
        // An empty ad unit means the screen and placement have no slot, so no view is created.
        val adUnitName = getAdUnitId()
        // Without a context or an ad unit nothing is added to the container and neither callback
        // is invoked.
        if (context!=null && !adUnitName.isNullOrEmpty()) {
            AdView(context).apply {
                setAdSize(adSize.getAdSize())
                adUnitId = adUnitName

                // The ad view is attached to the given card before loading, so it becomes visible
                // once content arrives.
                adView.addView(this)
                // Non-endemic requests always send false for disabling product tracking, whatever
                // the constructor received. The cast holds because AdManagerAdRequest is a
                // subclass of AdRequest.
                this.loadAd(getAdRequestData(false).build() as AdRequest)
                adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        adLoaded?.invoke(true)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        adLoaded?.invoke(false)
                    }

                    override fun onAdClicked() {
                        adClick?.invoke(true)
                    }
                }
            }
        }
    }

    /**
     * Get AdUnitID for Ad Request calls
     */
    fun getAdUnitId() : String {
        // The ad unit is built from banner, screen, sub-screen, category and placement.
        return GAMUtil.getAdUnitId(
            context,
            banner,
            screenName,
            subScreenName,
            categoryName,
            placement
        )
    }

    /**
     * Get AdManagerAdRequest data to make a call for Ads
     */
    fun getAdRequestData(isProductTrackingDisabled: Boolean) : AdManagerAdRequest.Builder {
        // The parameter shadows the property of the same name, so each caller decides the tracking
        // flag.
        return GAMUtil.getAdManagerAdRequestData(
            adobeVisitorId,
            clubCardId,
            storeID,
            isProductTrackingDisabled,
            screenName,
            fulfillmentType
        )
    }
}
