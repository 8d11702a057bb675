/*
 * Container styles for each state; own is an empty list when the key is missing.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerElements(
    val own: List<BasicStateStylingBlock<ContainerStyles>> = emptyList(),
)
