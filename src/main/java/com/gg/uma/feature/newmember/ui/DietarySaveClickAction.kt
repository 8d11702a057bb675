/*
 * Save-click callback that hands the given dietary preferences to the fragment's view model.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.model.DietaryPrefUiModel

private class DietarySaveClickAction(
    private val fragment: ProfileAndPreferencesFragment,
    private val dietaryPrefUiModel: DietaryPrefUiModel
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateDietaryPreferencesOnSaveClick(dietaryPrefUiModel)
    }
}
