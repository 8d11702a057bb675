/*
 * Pairs each reward text style name with its font style resource id.
 */
package com.gg.uma.feature.reward.uimodel

import com.dornerel.andztp.R

enum class RewardTextStyles(val style:Int) {
    NUNITO_SANS_SEMI_BOLD(R.style.fontNunitoSansSemiBold),
    NUNITO_SANS_REGULAR(R.style.fontNunitoSansRegular)
}
