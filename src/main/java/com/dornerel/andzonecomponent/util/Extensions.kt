/*
 * Card extensions that start the two Google ad flows from a MobileAdsSettings value. Non-endemic
 * ads are loaded straight into this card by HandleGetAdsFromGoogleSDK. Endemic ads are fetched
 * through MobileAdHelper and handed back to the caller as an AdsUIModel built by GAMUtil, for the
 * caller to render. Both flows read the same settings fields, and each nullable string among them
 * is replaced by an empty string before it is passed on.
 */
package com.dornerel.andzonecomponent.util

import androidx.cardview.widget.CardView
import com.dornerel.andzonecomponent.api.HandleGetAdsFromGoogleSDK
import com.dornerel.andzonecomponent.config.MobileAdHelper
import com.dornerel.andzonecomponent.config.MobileAdsSettings
import com.dornerel.andzonecomponent.model.AdsUIModel

@Suppress("NestedLambdaShadowedImplicitParameter")
fun CardView.addNonEndemicAd(
    mobileAdsSettings: MobileAdsSettings,
    adSize: GAMUtil.AdSizes,
    adLoaded: ((isAdPresent: Boolean) -> Unit)? = null,
    adClicked: ((url: Boolean) -> Unit)? = null,
) {
    // The card itself is passed as the container, so the loaded ad is placed in this view and the
    // two optional callbacks report presence and clicks.
    HandleGetAdsFromGoogleSDK(
        screenName = mobileAdsSettings.screenName,
        subScreenName = mobileAdsSettings.subScreenName,
        placement = mobileAdsSettings.placement,
        context = context,
        designType = mobileAdsSettings.designType ?: "",
        adobeVisitorId = mobileAdsSettings.adobeVisitorId ?: "",
        storeID = mobileAdsSettings.storeId ?: "",
        clubCardId = mobileAdsSettings.clubCardId ?: "",
        banner = mobileAdsSettings.banner,
        fulfillmentType = mobileAdsSettings.fulfillmentType,
    ).loadNonEndemicAd(this, adSize, adLoaded, adClicked)
}

@Suppress("NestedLambdaShadowedImplicitParameter")
fun CardView.addEndemicAd(
    mobileAdsSettings: MobileAdsSettings,
    response: ((AdsUIModel?) -> Unit)? = null,
) {
    // The card's context is passed as the application argument, and the lambda receives the
    // fetched native custom format ad, or null when there is none.
    MobileAdHelper.fetchAdsFromGoogleAdManagerSDK(
        screenName = mobileAdsSettings.screenName,
        adPlacement = mobileAdsSettings.placement,
        subScreenName = mobileAdsSettings.subScreenName,
        designType = mobileAdsSettings.designType ?: "",
        adobeVisitorId = mobileAdsSettings.adobeVisitorId ?: "",
        application = this.context,
        storeID = mobileAdsSettings.storeId ?: "",
        clubCardId = mobileAdsSettings.clubCardId ?: "",
        banner = mobileAdsSettings.banner,
        fulfillmentType = mobileAdsSettings.fulfillmentType,
    ) {
        // A present ad is converted with zone number and spot fixed at 0, while a missing ad
        // reaches the caller as null, so the response callback fires in both cases.
        it?.let {
            response?.invoke(
                GAMUtil.transformGoogleAdResponseToUiModel(
                    it,
                    0,
                    0,
                    mobileAdsSettings.placement,
                    mobileAdsSettings.designType,
                ),
            )
        } ?: run {
            response?.invoke(null)
        }
    }
}
