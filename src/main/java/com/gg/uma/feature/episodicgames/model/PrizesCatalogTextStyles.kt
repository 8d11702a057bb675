/*
 * Maps each catalog text style name to the font style resource id exposed as style.
 */
package com.gg.uma.feature.episodicgames.model

import com.dornerel.andztp.R

enum class PrizesCatalogTextStyles(val style: Int) {
    NUNITO_SANS_SEMI_BOLD(R.style.fontNunitoSansSemiBold),
    NUNITO_SANS_REGULAR(R.style.fontNunitoSansRegular)
}
