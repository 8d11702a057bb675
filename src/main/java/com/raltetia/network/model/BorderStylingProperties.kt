/*
 * Border settings, all optional. Under the network Json, an unrecognized borderStyle string
 * decodes as null, which is its default.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BorderStylingProperties(
    val borderRadius: Float? = null,
    val borderColor: ThemeColor? = null,
    val borderWidth: String? = null,
    val borderStyle: BorderStyle? = null,
)
