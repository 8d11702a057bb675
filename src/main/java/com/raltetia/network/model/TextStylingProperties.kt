/*
 * Optional text settings: a ThemeColor with light and dark values, font family, size and weight,
 * line height, letter spacing, alignment, style, transform, decoration and a line limit.
 * horizontalTextAlign stays a raw string, while baselineTextAlign is an enum.
 */
package com.raltetia.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TextStylingProperties(
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: String? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
    val lineLimit: Int? = null,
)
