/*
 * Draws the birthday step of the profile-completion Sincerely Health flow by passing the
 * fragment's view models, progress state and click listener to the shared steps screen.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthFlow
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthStepsScreen

@Composable
internal fun BirthdaySincerelyHealthContent(fragment: UserProfileCompleteFragment) {
    SincerelyHealthStepsScreen(
        sincerelyHealthUiModel = fragment.userProfileCompleteViewModel.getSincerelyHealthBirthdayUiModel(),
        flow = SincerelyHealthFlow.PROFILE_COMPLETION_FLOW,
        function = BirthdayClickReference(fragment),
        model = fragment.sincerelyEditFieldViewModel,
        showProgress = fragment.showProgress
    )
}
