/*
 * Describes one nutrition row for display: optional text values plus name and divider styling,
 * each defaulted so callers override only what differs.
 */
package com.gg.uma.feature.nutrition

import androidx.compose.ui.unit.Dp
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

data class DailyValueAndNutrientUiModel(
    val nutritionName: String? = null,
    val percentage: String? = null,
    val quantity: String? = null,
    val uom: String? = null,
    var isNutrientView: Boolean = false,
    val nutritionNameFontWeight: TextToken.Weight = TextToken.Weight.Regular,
    val nutritionNamePaddingStart: Dp = PDSGlobal.space0,
    val dividerPaddingStart: Dp = PDSGlobal.space0,
    val dividerHeight: Dp = PDSGlobal.borderWidth100,
    val contentDescription: String? = null,
    val isAddedSugar: Boolean = false
)
