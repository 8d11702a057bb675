package com.dornerel.andzonecomponent.config

import android.content.Context
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.andzonecomponent.repository.GoogleAdsRepository
import com.dornerel.andzonecomponent.repository.GoogleAdsRepositoryImpl
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * A helper object for managing ad-related API calls, including fetching ads from the Google Ad Manager SDK.
 *
 * Functions:
 * - fetchAdsFromGoogleAdManagerSDK: Fetches ads from the Google Ad Manager SDK for a specific screen and placement.
 *
 */
object MobileAdHelper {
  /**
   * Fetches ads from the Google Ad Manager SDK.
   *
   * This function is used to fetch ads based on the provided parameters such as screen name and ad placement.
   * The fetched ad is then handed to the given callback function.
   *
   * @param screenName The name of the screen where the ads should be displayed.
   * @param adPlacement The position on the screen where the ad is placed.
   * @param subScreenName Optional: The sub-screen name, if applicable.
   * @param designType Design Type for which Ads needs to be fetched.
   * @param adobeVisitorId Visitor ID for Adobe analytics tracking.
   * @param application The application context used for fetching the ads.
   * @param storeID The ID of the store where the ad should be fetched.
   * @param clubCardId The club card ID.
   * @param banner The banner name.
   * @param fulfillmentType Specifies the fulfillment type.
   * @param onResponseCallBack Callback to handle the ad response. The callback is invoked with a [NativeCustomFormatAd]
   *        object if the ad was successfully fetched, or null if the ad could not be fetched.
   */
  fun fetchAdsFromGoogleAdManagerSDK(  screenName: String,
                                       adPlacement:String,
                                       subScreenName: String? = null,
                                       designType: String,
                                       adobeVisitorId: String,
                                       application: Context,
                                       storeID: String,
                                       clubCardId: String,
                                       banner: String,
                                       fulfillmentType: String,
                                       onResponseCallBack: ((NativeCustomFormatAd?) -> Unit)? = null) {
    // Each call starts a new scope that no lifecycle owns. The callback runs on an IO dispatcher
    // thread, so UI work must switch to the main thread.
    CoroutineScope(Dispatchers.IO).launch {
      // Only cancellation is turned into a null callback. Any other exception escapes this block
      // and the callback is never invoked.
      try{
        // Initialize the repository implementation
        val googleAdsRepository : GoogleAdsRepository = GoogleAdsRepositoryImpl()
        // Fetch ads asynchronously from Google Ad Manager SDK
        val googleAdResult  = async {
          // Awaited straight away, so this behaves as a sequential call inside the launched
          // coroutine.
          googleAdsRepository.fetchAdsFromGoogleAdManagerSDK(
            context = application,
            screenName = screenName,
            subScreenName = subScreenName,
            placement = adPlacement,
            designType = designType,
            adobeVisitorId = adobeVisitorId,
            storeID = storeID,
            clubCardId = clubCardId,
            banner = banner,
            fulfillmentType = fulfillmentType
          )
        }
        // Await the result of the ad fetching asynchronously
        onResponseCallBack?.invoke(googleAdResult.await())
      }catch (exp: CancellationException){
        // Report that no ad is available when the coroutine is cancelled
        onResponseCallBack?.invoke(null)
      }

    }

  }
}
