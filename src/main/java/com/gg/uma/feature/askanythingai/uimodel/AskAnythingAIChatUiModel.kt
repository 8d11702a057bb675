/*
 * Holds one chat turn: the question, its text answer, follow-up questions, suggested searches,
 * suggestion chips and flags for feedback and facets.
 */
package com.gg.uma.feature.askanythingai.uimodel

import com.gg.uma.feature.askanythingai.model.FollowQuestions
import com.gg.uma.feature.askanythingai.model.SuggestedSearches
import com.gg.uma.feature.askanythingai.model.TextResponse

/**
 * uiType and showFeedBack have no defaults, so every caller must supply them.
 */
data class AskAnythingAIChatUiModel(
    val id: String? = null,
    val question: String? = null,
    val textResponse: TextResponse? = null,
    val followQuestions: FollowQuestions? = null,
    val suggestedSearches: List<SuggestedSearches>? = null,
    val suggestionUIModelList: List<AskAnythingAISuggestionUiModel>? = null,
    var isFeedbackDisabled : Boolean? = false,
    var isFacetsDisabled: Boolean = false,
    override var uiType: IntentClassification,
    override var showFeedBack: Boolean
) : BaseAskAnythingAIUiModel
