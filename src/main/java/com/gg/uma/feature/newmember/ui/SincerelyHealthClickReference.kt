/*
 * Gives the entry header's clicks the same fragment listener reference as the birthday step.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks

internal fun SincerelyHealthClickReference(fragment: UserProfileCompleteFragment): (SincerelyHealthClicks) -> Unit =
    fragment::onSincerelyHealthUIItemClickListener
