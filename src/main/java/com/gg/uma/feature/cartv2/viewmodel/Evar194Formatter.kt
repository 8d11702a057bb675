/*
 * Builds an analytics product string from the first substitution entry, but only when it is both
 * selected and auto-selected. In every other case it returns an empty string.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel

private val evar194Formatter: (CartSubstitutionPreferenceUiModel) -> String = { item ->
    item.substitutionDataList?.firstOrNull()?.let { subsData ->
        if (subsData.isItemSelected && subsData.isAutoSelected) {
            ";${subsData.cartProductId};;;;eVar194=${item.substitutionPreference}|${subsData.id}"
        } else {
            ""
        }
    } ?: ""
}
