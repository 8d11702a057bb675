/*
 * Starts network work triggered by push notifications: loading the offer or promo named in a push,
 * and reporting direct push tracking. fetchOfferDataFromRepository chooses a delegate from the
 * caller's map by offer type. sendDirectPushTrackingToEDM launches the tracking request on an IO
 * coroutine only when the bundle carries the required fields.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.os.Bundle
import com.gg.uma.api.handler.push_notification.HandleEDMDirectPushTracking
import com.gg.uma.extension.isNotNullOrEmpty
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.PromoRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PushRepositoryFactory {

    fun fetchOfferDataFromRepository(
        delegateMap: Map<String, NWHandlerBaseNetworkModule.Delegate<OfferObject>>,
        offerId: String?,
        offerType: String?
    ) {
        // No request is made when either the id or the type is missing.
        if (offerType == null || offerId == null)
            return
        // CC and PD, matched ignoring case, load J4U offer details for the user's store. A missing
        // "pushKeyOffer" delegate ends the call with no request.
        if (offerType.equals("CC", true) || offerType.equals("PD", true)) {
            val offerDelegate =
                delegateMap.getOrElse("pushKeyOffer") { null } as NWHandlerBaseNetworkModule.Delegate<OfferObject>? ?: return
            HandleJ4UOffersFactory().getJ4UOfferDetailsImplV2(offerDelegate, offerId, UserPreferences(Settings.GetSingltone().appContext).storeId)
        } else if (offerType.equals("PR", true)) {
            // For PR, a missing "pushKeyPromo" entry yields null, which is still passed to
            // getPromoCodeObject. Any other type does nothing.
            val promoDelegate =
                delegateMap.getOrElse("pushKeyPromo") { null } as PromoRepository.PromoRepositoryDelegate?
            PromoRepository().getPromoCodeObject(promoDelegate, offerId)
        }
    }

    fun sendDirectPushTrackingToEDM(bundle: Bundle) {
        // sendAnalytics must equal exactly "true" (case-sensitive), and the other three fields
        // must be non-empty.
        if (bundle.getString("requestId").isNotNullOrEmpty() &&
            bundle.getString("eventType").isNotNullOrEmpty() &&
            bundle.getString("sendAnalytics") == true.toString() &&
            bundle.getString("customerUUID").isNotNullOrEmpty()
        ) {
            // The catch only covers exceptions thrown while launching; failures inside the
            // launched coroutine do not reach it.
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    HandleEDMDirectPushTracking(bundle)
                        .startCoroutineNwConnection(showProgress = false)
                }
            } catch (ex: Exception) {
                LogAdapter.error(
                    "sendDirectPushTrackingToEDM",
                    "sendDirectPushTrackingToEDM: Error: $ex",
                    true
                )
            }
        }
    }
}
