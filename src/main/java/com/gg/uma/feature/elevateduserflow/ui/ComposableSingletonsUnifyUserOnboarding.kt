/*
 * Holds one reusable composable lambda that draws the outlined close icon with a null content
 * description, so accessibility services skip the icon itself.
 */
package com.gg.uma.feature.elevateduserflow.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.andztp.R

@Suppress("unused")
object `ComposableSingletons$UnifyUserOnboardingKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.close_outlined_24),
            contentDescription = null)
    }

}
