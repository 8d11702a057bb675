/*
 * Models one search reply: appMsg and appCode status fields, a text response, follow-up questions,
 * suggested searches, miscellaneous info and conversation state such as the turn index, end flag
 * and intent classification.
 */
package com.gg.uma.feature.askanythingai.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys such as text_response and turn_index onto camelCase
 * properties. Every field defaults to null, so a key missing from the reply leaves its property
 * null.
 */
data class AskAnythingAISearchResponse(
    @SerializedName("appMsg")
    val appMsg: String? = null,
    @SerializedName("appCode")
    val appCode: String? = null,
    @SerializedName("text_response")
    val textResponse: TextResponse? = null,
    @SerializedName("follow_questions")
    val followQuestions: FollowQuestions? = null,
    @SerializedName("turn_index")
    val turnIndex: Int? = null,
    @SerializedName("conversationId")
    val conversationId: String? = null,
    @SerializedName("intent_classification")
    val intentClassification: String? = null,
    @SerializedName("end_conversation")
    val endConversation: Boolean? = null,
    @SerializedName("suggested_searches")
    val suggestedSearches: List<SuggestedSearches>? = null,
    @SerializedName("miscInfo")
    val miscInfo: MiscInfo? = null
)
