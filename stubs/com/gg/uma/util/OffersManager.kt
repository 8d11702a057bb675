// Stand-in for the offers SDK's OffersManager, Offer and OfferFeedType, which no registry serves;
// DeepLinkMap names them without an import, so they stand in its package. The offers service is
// not reached: getOfferDetails sends no request and answers no delegate, so no offer screen opens.
package com.gg.uma.util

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
    fun getOfferDetails(delegate: Any?, offer: Offer) {
        // No offers service here: nothing is fetched and the delegate is not called.
    }
}
