package com.gg.uma.feature.ism.configuration

/**
 * True only when all six fields hold non-whitespace text; any null or blank fails.
 */
fun AwarenessCampaignData.isValid(): Boolean {
    return !headerTitle.isNullOrBlank() &&
            !subTitle1.isNullOrBlank() &&
            !imgUrl.isNullOrBlank() &&
            !primaryCta.isNullOrBlank() &&
            !secondaryCta.isNullOrBlank() &&
            !pushSection.isNullOrBlank()
}
