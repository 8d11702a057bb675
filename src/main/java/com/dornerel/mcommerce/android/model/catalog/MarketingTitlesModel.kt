/*
 * Display forms of marketing titles whose values are styled SpannableStringBuilder text; being
 * sealed, a when over both subclasses needs no else branch.
 */
package com.dornerel.mcommerce.android.model.catalog

import android.text.SpannableStringBuilder

sealed class MarketingTitlesModel {
    data class DefaultMarketingTitlesModel(
        var name: String?,
        var value: SpannableStringBuilder?,
        var isLegends: Boolean = false
    ) : MarketingTitlesModel()

    /**
     * Fields match the default variant, so the two differ only by subclass type.
     */
    data class LegendsMarketingTitlesModel(
        var name: String?,
        var value: SpannableStringBuilder?,
        var isLegends: Boolean = false
    ) : MarketingTitlesModel()
}
