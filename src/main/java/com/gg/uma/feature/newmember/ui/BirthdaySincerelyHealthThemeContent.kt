/*
 * Draws the birthday step of profile completion as a sincerely health entry point inside a
 * Material theme. Its click goes to the fragment's handler, and every label comes from the
 * fragment's string resources.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthEntryPoint
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthFlow
import com.dornerel.mcommerce.android.R

@Composable
internal fun BirthdaySincerelyHealthThemeContent(
    fragment: UserProfileCompleteFragment
) {
    // The flag is set on every composition, before the entry point is built, so it stays true
    // while this content is shown.
    fragment.isBirthdayScreen = true
    MaterialTheme {
        // Only the go-to-deals button is shown, with the description placed below. The view
        // model's first name fills the description's format placeholder.
        SincerelyHealthEntryPoint(
            onSincerelyHealthClick = fragment::onSincerelyHealthUIItemClickListener,
            sincerelyHealthText = fragment.getString(R.string.goto_sincerely_health_button_txt),
            sincerelyHealthFlow = SincerelyHealthFlow.PROFILE_COMPLETION_FLOW,
            showGoToDealsButton = true,
            showOtherDealsButton = false,
            showSincerelyHealthDescriptionOnTop = false,
            sincerelyHealthDescription = String.format(
                fragment.getString(R.string.sincerely_health_you_all_roll),
                fragment.userProfileCompleteViewModel.getFirstName()
            ),
            gotoDealsText = fragment.getString(R.string.sincerely_health_goto_deals_button_txt),
        )
    }
}
