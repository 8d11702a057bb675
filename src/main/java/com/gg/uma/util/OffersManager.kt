package com.gg.uma.util

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffersFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/** The feeds an offer can come from. */
enum class OfferFeedType {
    HO,
    BFY
}

/** The offer to look up: its id and, where known, the name of its feed. */
data class Offer(
    val id: String? = null,
    val feedType: String? = null
)

object OffersManager {

    /**
     * Fetches the details of the given offer at the user's current store and hands the resulting
     * OfferObject (or the network error) to the delegate. An offer without an id is not requested.
     */
    fun getOfferDetails(delegate: NWHandlerBaseNetworkModule.Delegate<OfferObject>, offer: Offer) {
        val offerId = offer.id
        if (offerId.isNullOrEmpty()) return
        HandleJ4UOffersFactory().getJ4UOfferDetailsImplV2(
            delegate,
            offerId,
            UserPreferences(Settings.GetSingltone().appContext).storeId
        )
    }
}
