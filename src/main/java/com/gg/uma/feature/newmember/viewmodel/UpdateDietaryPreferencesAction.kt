package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.feature.newmember.model.DietaryPrefUiModel

/**
 * Deferred update call; with a null model there is nothing to update and no call is made.
 */
internal class UpdateDietaryPreferencesAction(
    private val viewModel: ProfileAndPreferencesViewModel,
    private val dietaryPrefUiModel: DietaryPrefUiModel?
) : () -> Unit {
    override fun invoke() {
        dietaryPrefUiModel?.let { viewModel.updateDietaryPreferences(it) }
    }
}
