package com.gg.uma.feature.rxhealth.util

/**
 * Values 0 to 4 match the itemIndex of each row built in RxHealthViewModel, in list order. They
 * are what navigationLiveData emits when a row is tapped.
 */
object Constants {
    // Pharmacy items index
    const val RX_PHARMACY_AND_HEALTH = 0
    const val PRESCRIPTION_REFILL = 1
    const val RX_TRANSFER = 2
    const val VACCINE_SCHEDULER = 3
    const val NUTRITION_INSIGHTS = 4


    // Pharmacy page
    const val TAB = "tab"
    const val PHARMACY = "pharmacy"
    const val NUTRITION = "nutrition"
    const val SECTION_PHARMACY_DEEP_LINK = "pharmacyDeepLink"
    const val SECTION_NUTRITION_INSIGHTS_DEEP_LINK = "healthDeepLink"
    /**
     * Same string as SECTION_NUTRITION_INSIGHTS_DEEP_LINK. The vaccine bundle in PharmacyUtils
     * sends SECTION_PHARMACY_DEEP_LINK instead.
     */
    const val ISM_VACCINE_SCHEDULER_DEEP_LINK = "healthDeepLink"

    // Page name
    const val PRESCRIPTION_REFILL_PAGE_NAME = "/health/pharmacy/guest-refill"
    const val RX_TRANSFER_PAGE_NAME = "/health/pharmacy/guest-transfer-prescription"
    const val VACCINE_SCHEDULER_PAGE_NAME = "/vaccinations/home"
    const val NUTRITION_INSIGHTS_PAGE_NAME = "/health/nutrition"

    // Bypass check flags
    const val BY_PASS_PHARMACY_ACCOUNT = "bypassPharmacyAccountCheck"
    const val BY_PASS_PROOFING_CHECK = "bypassIdProofingCheck"
    const val BY_PASS_PHARMACY_AUTH = "bypassPharmacyAuthCheck"
}
