/*
 * Callable retry: each invoke passes the stored flag to the view model's dietary-preference retry
 * handler.
 */
package com.gg.uma.feature.newmember.viewmodel

internal class DietPrefApiRetryAction(
    private val viewModel: ProfileAndPreferencesViewModel,
    private val isDietaryPreferences: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.handleDietPrefApiRetry(isDietaryPreferences)
    }

}
