/*
 * Carries one suggestion's shown text and a separate content description, both nullable.
 */
package com.gg.uma.feature.askanythingai.uimodel

data class AskAnythingAISuggestionUiModel(
    val suggestionText: String? = null,
    val suggestionContentDescription: String? = null
)
