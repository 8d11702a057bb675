package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Semantics that expose test tags as resource ids.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal val AddToCartButtonSemantics: SemanticsPropertyReceiver.() -> Unit = {
    testTagsAsResourceId = true
}
