/*
 * Holds one shared composable lambda that draws a divider, kept in an object so that the same
 * lambda instance is reused rather than recreated.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import compose.PDSGlobal

/**
 * The property is a var, so the lambda can be replaced at runtime.
 */
internal object `ComposableSingletons$AskAnythingAIStarterScreenKt` {
    // Full-width grey divider with spacing below it
    var `lambda-1`: @Composable () -> Unit = {
        Divider(
            modifier = Modifier.fillMaxWidth().padding(bottom = PDSGlobal.space200),
            color = PDSGlobal.colorGeneralGrey30,
            thickness = PDSGlobal.borderWidth100
        )
    }
}
