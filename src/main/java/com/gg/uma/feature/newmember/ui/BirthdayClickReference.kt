/*
 * Turns the fragment's Sincerely Health click listener into a function value for the birthday
 * step.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks

internal fun BirthdayClickReference(fragment: UserProfileCompleteFragment): (SincerelyHealthClicks) -> Unit =
    fragment::onSincerelyHealthUIItemClickListener
