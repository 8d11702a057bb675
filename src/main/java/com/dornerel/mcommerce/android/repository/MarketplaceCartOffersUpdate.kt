package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds
import com.dornerel.mcommerce.android.util.Settings

/**
 * Updates offers for the banner cart after fetching marketplace carts.
 *
 * When WYSIWYG is enabled, iterates all cart items and their applied/clipped offers,
 * populates the global [Settings] maps, and persists the offer lists to the DB.
 * Otherwise clears the cart BOGO UPCs and reverts the applied offer status.
 */
internal class MarketplaceCartOffersUpdate(
    private val bannerCart: GetCartResponse,
    private val repository: CartRepository
) {
    fun run() {
        val offersToSave = ArrayList<AppliedOffer>()
        val clippedOffersToSave = ArrayList<ClippedOffer>()

        // Both global maps are cleared before the branch. A cart with no items or no displayable
        // offers therefore leaves them empty instead of holding the previous cart's entries.
        Settings.clearOffersForDisplay()
        Settings.clearCartBogoUpcsArray()

        if (bannerCart.isWYSIWYGEnabled) {
            bannerCart.cartItemsList?.forEach { cartItem ->
                cartItem.appliedOffers?.takeIf { it.isNotEmpty() }?.forEach { offer ->
                    if (offer.display) {
                        // An offer is kept if its display text is non-blank. It is also kept if it
                        // is a CMS offer whose link PLU equals the item's, ignoring case. A null
                        // PLU on either side fails that match.
                        val cmsOffer = offer.source == AppliedOffer.Source.CMS
                        // CMS offers linked to the item's PLU are kept even without display text
                        if (!(!cmsOffer || offer.linkpluNumber == null || cartItem.linkPluNumber == null ||
                                !offer.linkpluNumber.equals(cartItem.linkPluNumber, true)) ||
                            !offer.displayOfferTxt.isNullOrBlank()
                        ) {
                            // This mutates the offer itself, so the saved object carries the
                            // item's UPC.
                            offer.upc = cartItem.upc
                            offersToSave.add(offer)
                            Settings.addOffersForDisplay(cartItem.upc, offer.offerId)
                            // Only CMS offers register a BOGO UPC, and they register it with the
                            // offer's end date.
                            if (cmsOffer) Settings.addCartBogoUpc(cartItem.upc, offer.endDate)
                        }
                    }
                }

                cartItem.clippedOffers?.takeIf { it.isNotEmpty() }?.forEach { offer ->
                    if (offer.display &&
                        (!offer.displayOfferTxt.isNullOrBlank() || offer.source == AppliedOffer.Source.CMS)
                    ) {
                        offer.upc = cartItem.upc
                        clippedOffersToSave.add(offer)
                        Settings.addOffersForDisplay(cartItem.upc, offer.offerId)
                    }
                }
            }

            // Applied offers go through getUniqueJ4UOfferIds and getJ4UOffers before use. Clipped
            // offers are saved exactly as kept.
            repository.offerRepository
                .revertStatusOfAppliedOffersInUpc(offersToSave.getUniqueJ4UOfferIds())
            repository.offerRepository.addOrUpdateCartOffers(offersToSave.getJ4UOffers())
            repository.offerRepository.addOrUpdateCartOffers(clippedOffersToSave)
            // A null item list counts as having no out-of-stock item.
            repository.cartPreferences().isCartHasOOSItem = bannerCart.cartItemsList?.any { it.isOOS } ?: false
        } else {
            Settings.clearCartBogoUpcsArray()
            // No offers are collected in this branch, so an empty list is passed.
            repository.offerRepository.revertStatusOfAppliedOffersInUpc(ArrayList())
        }
    }
}
