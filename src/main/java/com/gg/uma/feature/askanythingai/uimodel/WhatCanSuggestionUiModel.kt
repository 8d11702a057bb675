package com.gg.uma.feature.askanythingai.uimodel

/**
 * One "what can I ask" card: a title, an optional lead text shown before it, an optional
 * description below it and a row of suggestion pills that start a search when tapped.
 */
data class WhatCanSuggestionUiModel(
    val title: String,
    val imageUrl: String? = null,
    val description: String? = null,
    val suggestionPills: List<AskAnythingAISuggestionUiModel>? = null
)
