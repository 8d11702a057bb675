package com.dornerel.mcommerce.android.model

/**
 * Filter J4U offers from List<AppliedOffer> (source != CMS)
 */
fun List<AppliedOffer>.getJ4UOffers(): List<AppliedOffer> = filter { it.source != AppliedOffer.Source.CMS }

/**
 * Get Unique J4U offer ids from List<AppliedOffer>
 */
fun List<AppliedOffer>.getUniqueJ4UOfferIds(): List<String> = filter { it.source != AppliedOffer.Source.CMS }.distinctBy { it.offerId }.mapNotNull { it.offerId }
