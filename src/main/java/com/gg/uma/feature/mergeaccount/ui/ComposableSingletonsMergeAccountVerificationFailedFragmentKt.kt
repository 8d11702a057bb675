/*
 * Keeps a pair of composable lambdas shared through getters. The outer lambda wraps the inner one
 * in MaterialTheme, and the inner one shows a ProgressiveSlider spanning the full width, passed 4
 * and 2.
 */
package com.gg.uma.feature.mergeaccount.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerel.coreui.components.ProgressiveSlider

object `ComposableSingletons$MergeAccountVerificationFailedFragmentKt` {
    private var lambda_1: @Composable () -> Unit = {
        ProgressiveSlider(Modifier.fillMaxWidth(), 4, 2)
    }
    /**
     * The content passed to MaterialTheme is looked up from lambda_1 on every run, not at
     * initialization.
     */
    private var lambda_2: @Composable () -> Unit = {
        MaterialTheme(content = lambda_1)
    }

    fun `getLambda_1$src_obdariaRelease`(): @Composable () -> Unit {
        return lambda_1
    }

    fun `getLambda_2$src_obdariaRelease`(): @Composable () -> Unit {
        return lambda_2
    }
}
