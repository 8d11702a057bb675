package com.dornerel.pharmacy.model

/**
 Enum class used to setup the tiles on Pharmacy Landing Page with offers
 */
enum class PharmacyLandingPageOffers {
    /**
     * Unlike PharmacyLandingPageLinks, these constants carry no resource ids.
     */
    VACCINE_OFFER,
    TRANSFER_OFFER
}
