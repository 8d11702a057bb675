/*
 * Sends one add-to-list request for an offer and updates the view model from the result. The
 * caller's request is used when given; otherwise one is built from the offer and the stored
 * selected store id, and myListRepository.clipOfferV2 is called. On success the button becomes
 * ADDED_TO_LIST, the offer is marked clipped in local storage and in the published LiveData,
 * analytics are sent, and setButtonState redraws the button. On failure the button goes back to
 * ADD_TO_LIST and an error resource is published. addOfferToList launches this in viewModelScope
 * without a dispatcher, so it runs on the main thread, which the direct `.value` writes need.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.content.Context

import com.obdaria.listservices.model.clip.MyListClipRequest
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.gg.uma.api.util.Utils
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel.AddToListType
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import org.json.JSONObject

internal suspend fun OffersDetailsViewModel.addOfferToListCoroutine(
    context: Context,
    clipReq: MyListClipRequest?,
    offerObject: OfferObject,
    isClip: Boolean?
) {
    val storeId = context.let { UMASystemPreference.getInstance(it).getString("selectedStoreId", "") }
    // With no request given, the two-argument internal getMyListRequestItem is used, so WS offers
    // also carry the store id.
    val networkConfig = Utils.getNetworkConfigForClipOffer(clipReq ?: getMyListRequestItem(offerObject, storeId))
    // The stored id may be null, and the repository receives "" in that case.
    val resource = myListRepository.clipOfferV2(
        networkConfig, storeId ?: "", false, context = Settings.GetSingltone().appContext
    )
    if(resource.status === DataWrapper.STATUS.SUCCESS) {
        isOfferCms = offerObject.isCMSOffer
        offerAddedToListButton = AddToListType.ADDED_TO_LIST
        // The clip branch runs only when the caller supplied a request and asked for a clip. A
        // plain add-to-list skips offerClipped and updateOfferStatus and only sends the
        // add-to-list analytics.
        if (!GeoExt.isNull(clipReq) && isClip == true){
            offerClipped = true
            updateOfferStatus(offerObject, true)
            // The tracking map takes no null values, so an offer without an id sends none.
            val analyticsContext = HashMap<DataKeys, Any>()
            offerObject.id?.let { analyticsContext[DataKeys.OFFER_ID] = it }
            if (isFromCouponOfAEMDealCarousel) {
                if(aemZoneAnalytics != null) {
                    // The zone string is sent only for offers that came from the AEM deal carousel
                    // and only when one was set.
                    analyticsContext[DataKeys.AEM_ZONE_ANALYTICS] = aemZoneAnalytics!!
                }
                analyticsContext[DataKeys.IS_FROM_DRAWER] = true
            }
            PersonalizationAnalytics.trackActionPersonalization(
                "coupon_clipped", analyticsContext
            )
        } else {
            // isItemAddedToList is true here, so for a non-weekly-ad offer the generic
            // add_item_to_list event is sent.
            collapseOnOffDisclaimerContainerAnalyticTracking(offerAddedToListButton, offerObject.id, true)
        }
        // This is setValue, so it relies on running on the main thread.
        _apiProgressLiveData.value = (Resource.success(null))
        offerObject.status = "C"
        // The status is changed before posting, so observers receive the offer with its updated
        // status.
        _updateOfferClipLiveData.postValue(offerObject)
        // Only weekly-ad Fenrolor offers that are not CMS offers are annotated; malformed jsonData
        // makes JSONObject throw.
        if(offerObject.isFenrolorWS && !offerObject.isCMSOffer){
            FenrolorUtils.annotateItem(JSONObject(offerObject.jsonData))
        }
        // The clip timestamp is taken from the response items. resource.data is cast to
        // MyListClipResponse, so the response must carry that type or null.
        ClipOfferUtils.updateClipStateForLocalOffer(Settings.GetSingltone().appContext,
            offerObject.id, true,
            DealsUtils.getClipTimestampFromClipResponse(clipItemResponseList = (resource.data as MyListClipResponse?)?.items))

        // This runs after offerClipped and offerAddedToListButton are set, so the button branch is
        // chosen from the new state.
        setButtonState()
    }else {
        offerAddedToListButton = AddToListType.ADD_TO_LIST
        var errorCode = resource.errorCode ?: ""
        // When an expired offer was flagged, the screen is closed and the reported code is
        // replaced.
        if(DealsUtils.isExpiredOfferClippedNeedsHandling()) {
            handleExpiredOfferClipped(context)
            // an expired offer is reported with this fixed error code
            errorCode = "EMJOC2055E"
        }
        _apiProgressLiveData.value = (Resource.error(null, errorCode, null, Throwable()))
    }
}
