package com.gg.uma.feature.elevateduserflow.ui

import androidx.annotation.DrawableRes

/**
 * One benefit card of the unify onboarding celebration: its icon, the count and the name of the
 * benefit, e.g. "3" and "deals clipped".
 */
data class BenefitUiModel(
    @DrawableRes private val image: Int,
    val benefitsCount: String,
    val benefitName: String
) {
    @DrawableRes
    fun getImage(): Int = image
}
