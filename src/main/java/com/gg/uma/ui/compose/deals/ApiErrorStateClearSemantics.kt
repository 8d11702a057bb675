package com.gg.uma.ui.compose.deals

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Empty semantics block used with clearAndSetSemantics on the API error state. */
internal val ApiErrorStateClearSemantics: (SemanticsPropertyReceiver) -> Unit = {}
