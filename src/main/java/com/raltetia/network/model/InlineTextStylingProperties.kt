/*
 * Holds optional inline text styling values for serialization with kotlinx.serialization.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload may omit any key and still decode.
 */
@Serializable
public data class InlineTextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
)
