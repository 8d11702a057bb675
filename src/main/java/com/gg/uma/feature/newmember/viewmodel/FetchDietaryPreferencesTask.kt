/*
 * When run, opens the dietary-preference bottom sheet on the view model, passing index 0 when the
 * flag is true and 1 otherwise.
 */
package com.gg.uma.feature.newmember.viewmodel

internal class FetchDietaryPreferencesTask(
    private val isDietaryPreferences: Boolean,
    private val viewModel: ProfileAndPreferencesViewModel,
) {
    fun run() {
        if (isDietaryPreferences)
            viewModel.openDietaryPrefBottomSheet(0)
        else
            viewModel.openDietaryPrefBottomSheet(1)
    }
}
