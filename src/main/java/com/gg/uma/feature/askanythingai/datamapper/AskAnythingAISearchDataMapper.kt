/*
 * Turns an AI search response, a typed question and a resource string array into UI models for the
 * chat conversation screen. getChatUiDataModel builds the answer bubble and, while doing so, fills
 * each suggested search's productModels in place from its raw product list, tagging every
 * product's analytics search with that suggestion's query. getQuestionUiDataModel builds the
 * user's question bubble with feedback hidden. getUiType maps the response's intent string to an
 * IntentClassification for the answer bubble, and getSearchSuggestionUiDataModel reads the
 * suggestion title and list from resources.
 */
package com.gg.uma.feature.askanythingai.datamapper

import android.content.Context
import com.gg.uma.feature.askanythingai.model.AskAnythingAISearchResponse
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIChatUiModel
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIConversationScreenUiModel
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAISuggestionUiModel
import com.gg.uma.feature.askanythingai.uimodel.IntentClassification
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

class AskAnythingAISearchDataMapper{

    /**
     * The id joins the conversation id's text, which is "null" when the response or its id is
     * null, with a random double, so messages of the same conversation get different ids.
     */
    fun getChatUiDataModel(
        askAnythingAISearchQueryResponse: AskAnythingAISearchResponse?
    ) = AskAnythingAIChatUiModel(
        id = askAnythingAISearchQueryResponse?.conversationId.toString() + Math.random(),
        textResponse = askAnythingAISearchQueryResponse?.textResponse,
        followQuestions = askAnythingAISearchQueryResponse?.followQuestions,
        suggestedSearches = askAnythingAISearchQueryResponse?.let { response ->
            response.suggestedSearches?.map { suggestion ->
                val query = suggestion.response?.metaInfo?.query ?: ""
                // The suggestion objects are mutated in place; a missing product list is parsed as
                // an empty list, and a missing query is tagged as an empty string.
                suggestion.response?.productModels = ProductModel.parseProducts(
                    suggestion.response?.bloomreachProducts ?: arrayListOf(),
                    postAction = { it.productModelForAnalytics.search = query }
                )
            }
            // The map result is a list of Units and is discarded; the original suggestion list,
            // now carrying product models, is what the UI model receives.
            response.suggestedSearches
        },
        showFeedBack = true,
        uiType = getUiType(askAnythingAISearchQueryResponse?.intentClassification ?: "")
    )

    /**
     * There is no conversation id here, so the id is only the random double's text.
     */
    fun getQuestionUiDataModel(question: String?) = AskAnythingAIChatUiModel(
        id = Math.random().toString(),
        question = question,
        showFeedBack = false,
        uiType = IntentClassification.QUESTION,
    )

    fun getSearchSuggestionUiDataModel(context: Context) = AskAnythingAIConversationScreenUiModel(
        suggestionTitle = context.getString(R.string.search_suggestions_ai),
        suggestionUIModelList = getSearchSuggestionListDataModel(context)
    )

    /**
     * The result keeps the order of the resource array.
     */
    private fun getSearchSuggestionListDataModel(context: Context): List<AskAnythingAISuggestionUiModel> {
        val list = arrayListOf<AskAnythingAISuggestionUiModel>()
        // Each array entry becomes one suggestion whose text and content description are the same.
        context.resources.getStringArray(R.array.ask_ai_search_suggestions).forEach {
            list.add(
                AskAnythingAISuggestionUiModel(
                    suggestionText = it,
                    suggestionContentDescription = it
                )
            )
        }
        return list
    }

    /**
     * The match is exact and case-sensitive; an unknown value, or the empty string passed for a
     * null intent, falls back to INTENT_REFINEMENT, the same as the explicit "INTENT_REFINEMENT"
     * value.
     */
    fun getUiType(intentClassification: String): IntentClassification {
        return when (intentClassification) {
            "CHITCHAT" -> IntentClassification.CHITCHAT
            "BEST_PRODUCT" -> IntentClassification.BEST_PRODUCT
            "SIMPLE_PRODUCT_SEARCH" -> IntentClassification.SIMPLE_PRODUCT_SEARCH
            "INTENT_REFINEMENT" -> IntentClassification.INTENT_REFINEMENT
            "JAILBREAK" -> IntentClassification.JAILBREAK
            "PRODUCT_COMPARISON" -> IntentClassification.PRODUCT_COMPARISON
            "QUESTION" -> IntentClassification.QUESTION
            "ADVERSARIAL" -> IntentClassification.ADVERSARIAL
            "PRODUCT_DETAILS" -> IntentClassification.PRODUCT_DETAILS
            "BLOCK_LISTED_QUERIES" -> IntentClassification.BLOCK_LISTED_QUERIES
            else -> IntentClassification.INTENT_REFINEMENT
        }
    }
}
