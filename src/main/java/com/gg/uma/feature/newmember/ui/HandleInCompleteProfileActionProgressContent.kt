/*
 * Shows a linear bar filled to the view model's current profile completion percentage.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

@Composable
internal fun HandleInCompleteProfileActionProgressContent(fragment: UserProfileCompleteFragment) {
    CustomLinearProgressIndicator(progress = fragment.userProfileCompleteViewModel.userProfileCompletionPercentage())
}
