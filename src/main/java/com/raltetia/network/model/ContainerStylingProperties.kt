/*
 * Optional flex justification, item alignment, gap and blur for a container; each defaults to
 * null.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerStylingProperties(
    val justifyContent: FlexJustification? = null,
    val alignItems: FlexAlignment? = null,
    val gap: Float? = null,
    val blur: Float? = null,
)
