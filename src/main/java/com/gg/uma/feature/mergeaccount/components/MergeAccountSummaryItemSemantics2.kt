/*
 * Semantics block that marks an element invisible to accessibility services such as screen
 * readers.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * The opt-in is needed because invisibleToUser is experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
private val MergeAccountSummaryItemSemantics2: SemanticsPropertyReceiver.() -> Unit = {
    invisibleToUser()
    SemanticsProperties.Disabled
}
