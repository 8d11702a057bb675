/*
 * Image styling blocks, one per state, under own; empty when absent.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ImageElements(
    val own: List<BasicStateStylingBlock<ImageStyles>> = emptyList(),
)
