package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds

/**
 * Reverts the status of the applied J4U offers and stores the applied J4U and clipped offers in the
 * offer repository.
 */
suspend fun updateAppliedOffers(
    appliedCoupons: ArrayList<AppliedOffer>,
    viewModel: MainActivityViewModel,
    clippedCoupons: ArrayList<ClippedOffer>
) {
    // Repeated offer ids collapse to one before reverting.
    val offerIds = appliedCoupons.getUniqueJ4UOfferIds()
    // Statuses are reverted before the offers are stored again.
    viewModel.offerRepository.revertStatusOfAppliedOffersInUpc(offerIds)
    viewModel.offerRepository.addOrUpdateCartOffers(appliedCoupons.getJ4UOffers())
    // Clipped coupons are stored whole, without the J4U filter used for applied ones.
    viewModel.offerRepository.addOrUpdateCartOffers(clippedCoupons)
}
