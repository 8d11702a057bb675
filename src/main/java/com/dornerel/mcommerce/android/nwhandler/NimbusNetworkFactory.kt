/*
 * clipOffer builds an offer-clip handler by passing the inherited delegate, cast to a
 * ClipOfferResponse suspended delegate, together with the offer and store id.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse

class NimbusNetworkFactory : BaseFactory<NimbusNetworkFactory>() {

    fun clipOffer(offer: OfferObject, storeId: String) =
        HandleClipOfferV2(
            delegate as NWHandlerBaseNetworkModule.SuspendedDelegate<ClipOfferResponse>,
            offer,
            storeId
        )
}
