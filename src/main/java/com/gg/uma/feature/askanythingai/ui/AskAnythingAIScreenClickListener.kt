package com.gg.uma.feature.askanythingai.ui

interface AskAnythingAIScreenClickListener {
    /**
     * The defaults mean a plain typed query is treated as not from suggestions and has no
     * position.
     */
    fun performConversationalSearch(
        query: String,
        isFromSuggestions: Boolean? = false,
        position: Int? = null,
    )

    fun performFilterSearch(name: String, value: String, position: Int)

    /**
     * The empty defaults let implementers override only the callbacks they need.
     */
    fun showMoreResultsClick() {
        //Do nothing
    }

    fun performFeedback(feedbackType: FeedbackType) {
        //Do nothing
    }

    fun onSearchTextFieldClick() {
        //Do nothing
    }

    /**
     * The starter screen's button and link: their label is sent as the first query of the
     * conversation, at the given position.
     */
    fun performNewUserSearch(query: String, position: Int) {
        performConversationalSearch(query, isFromSuggestions = false, position = position)
    }
}
