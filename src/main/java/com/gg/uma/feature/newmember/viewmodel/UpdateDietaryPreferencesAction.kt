package com.gg.uma.feature.newmember.viewmodel

import com.gg.uma.feature.newmember.model.DietaryPrefUiModel

/**
 * Deferred update call; a null model is passed through to the view model unchanged.
 */
internal class UpdateDietaryPreferencesAction(
    private val viewModel: ProfileAndPreferencesViewModel,
    private val dietaryPrefUiModel: DietaryPrefUiModel?
) : () -> Unit {
    override fun invoke() {
        viewModel.updateDietaryPreferences(dietaryPrefUiModel)
    }
}
