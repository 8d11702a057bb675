/*
 * Bundles the conversation screen's state: an optional suggestion title, its suggestions and the
 * chat turns, all nullable.
 */
package com.gg.uma.feature.askanythingai.uimodel

data class AskAnythingAIConversationScreenUiModel(
    val suggestionTitle: String? = null,
    val suggestionUIModelList: List<AskAnythingAISuggestionUiModel>? = null,
    val conversationScreenUiModelList: List<AskAnythingAIChatUiModel>? = null
)
