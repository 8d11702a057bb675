/*
 * Pairs the top-level layout element with a closeOnComplete flag.
 */
package com.raltetia.core.model.layout

data class RootModel(
    val layout: LayoutModel,
    val closeOnComplete: Boolean,
)
