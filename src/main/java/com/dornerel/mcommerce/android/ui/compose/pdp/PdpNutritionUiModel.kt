/*
 * Wraps nullable Compose state holding nutrition data, so composables that read it recompose when
 * it changes.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.compose.runtime.MutableState
import com.gg.uma.feature.nutrition.NutritionUiModel

data class PdpNutritionUiModel constructor(
    val data: MutableState<NutritionUiModel?>? = null
)
