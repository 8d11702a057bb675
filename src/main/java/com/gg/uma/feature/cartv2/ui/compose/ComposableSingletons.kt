package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda used by the InfoButtonWithToolTip in the cartv2 feature.
 *
 * `lambda1` draws the default 'Close' icon with the content description "Close".
 */
object ComposableSingletons {
    object InfoButtonWithToolTip {

        /**
         * Kept as a val in an object, so every caller shares this one lambda instead of building a
         * new one.
         */
        internal val lambda1 = @Composable {
            Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
        }

    }
}
