/*
 * Case changes for link text, each using the device's default locale. RoktHtmlText applies one to
 * every link's text.
 */
package com.raltetia.core.designsystem.component

import java.util.Locale

/**
 * The case change applied to the text of a link span.
 */
enum class SpanTransform {
    None,
    Capitalize,
    UpperCase,
    Lowercase;

    fun apply(text: String): String =
        when (this) {
            None -> text
            // Splits on single spaces and title-cases only the first character of each word, e.g.
            // "terms and conditions" becomes "Terms And Conditions".
            Capitalize ->
                text.split(" ").joinToString(" ") { word ->
                    word.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }
            UpperCase -> text.uppercase(Locale.getDefault())
            Lowercase -> text.lowercase(Locale.getDefault())
        }
}
