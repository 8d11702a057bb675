/*
 * Draws the profile-completion entry header for Sincerely Health. It greets the user by first name
 * and lists the view model's descriptions. Its setup button sends clicks to the fragment.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthEntryPoint
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthFlow
import com.dornerel.mcommerce.android.R

@Composable
internal fun InitSincerelyHealthContent(fragment: UserProfileCompleteFragment) {
    SincerelyHealthEntryPoint(
        flow = SincerelyHealthFlow.PROFILE_COMPLETION_FLOW,
        headerTitle = String.format(fragment.getString(R.string.sincerely_health_you_all_set), fragment.userProfileCompleteViewModel.getFirstName()),
        headerButtonText = fragment.getString(R.string.sincerely_health_setup_button_txt),
        isCompleted = false,
        showHeaderButton = true,
        descList = fragment.userProfileCompleteViewModel.getSincerelyHealthCompleteProfileDesc(),
        onClickListener = SincerelyHealthClickReference(fragment),
        showProgress = fragment.showProgress
    )
}
