/*
 * Text styling blocks, one per state, under own; empty when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TextElements(
    val own: List<BasicStateStylingBlock<TextStyles>> = emptyList(),
)
