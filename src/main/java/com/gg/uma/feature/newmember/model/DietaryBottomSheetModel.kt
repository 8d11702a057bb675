/*
 * Pairs dietary preference data with close and save callbacks, both defaulting to no-ops.
 */
package com.gg.uma.feature.newmember.model

data class DietaryBottomSheetModel(
    val dietaryPrefUiModel: DietaryPrefUiModel,
    val closeOnClick: () -> Unit = {},
    val saveOnclick: () -> Unit = {}
)
