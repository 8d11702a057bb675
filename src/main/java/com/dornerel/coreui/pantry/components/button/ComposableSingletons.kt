/*
 * Holds two fixed composable lambdas, each drawing one drawable icon with no content description,
 * kept in objects so every use shares the same lambda instance.
 */
package com.dornerel.coreui.pantry.components.button

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dornerel.coreui.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletons {
    object PDSButtonKt {
        @JvmField
        val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.user_outlined_16),
                contentDescription = null
            )
        }
        @JvmField
        val lambda_2: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.close_outlined_24),
                contentDescription = null
            )
        }
    }
}
