/*
 * Keeps five composable lambdas as shared objects so each icon's content is created once and
 * reused across recompositions. The first four draw contextual card icons from drawables; the
 * fifth draws a close icon tinted with the theme's primary background colour.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.andztp.R
import com.dornerel.coreui.components.DefaultContextualCardIcon
import compose.PDSTheme

object `ComposableSingletons$IsmComposeComponentKt` {
    /**
     * Each lambda is a var with internal visibility, so code in the module can replace it.
     */
    internal var `lambda-1`: @Composable (() -> Unit) = {
        DefaultContextualCardIcon(R.drawable.rewards_outlined_24)
    }
    internal var `lambda-2`: @Composable (() -> Unit) = {
        DefaultContextualCardIcon(R.drawable.ads_outlined_24)
    }
    internal var `lambda-3`: @Composable (() -> Unit) = {
        DefaultContextualCardIcon(R.drawable.deals_outlined_24)
    }
    internal var `lambda-4`: @Composable (() -> Unit) = {
        DefaultContextualCardIcon(R.drawable.my_list_outlined_24)
    }
    /**
     * The content description comes from a string resource in another module's R class, so screen
     * readers announce a localized label.
     */
    internal var `lambda-5`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.close_outlined_24),
            contentDescription = stringResource(com.dornerel.mcommerce.android.R.string.close_in_store_mode),
            tint = PDSTheme.colorBackgroundPrimary
        )
    }
}
