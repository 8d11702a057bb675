package com.gg.uma.ui.compose.deals

/** No-op action used by the offer details content. */
internal val ContentEmptyAction: () -> Unit = {}
