package com.dornerel.pharmacy.util

/**
 * Toggle states are fixed at build time, and changing one means editing its enum argument. Only
 * the first entry is on.
 */
enum class FeaturesPharmacy(val enabled : Boolean) {
    SHOPPER_INFO_RACE_AND_ETHNICITY(enabled = true),
    //Changes for enabling InsuranceInfo feature SSN and DL-Nation
    INSURANCE_INFO_SSN_AND_DL(enabled = false),
    //Changes for enabling CONFIRMATION_API_IMPL feature for nativeConfirmation screen
    CONFIRMATION_API_IMPL(enabled = false),
    //Changes for enabling COVID SCHEDULER feature for nativeScheduler screen
    NATIVE_COVID_SCHEDULER(enabled = false),
    //Changes for enabling sending insurance information to pix via client graphQl
    SEND_INSURANCE_TO_PIX(enabled = false),
    //Changes for enabling native insurance screen-CIMS
    INSURANCE_SCREEN(enabled = false),
}
