/*
 * Holds the string constants for Ask Anything analytics: context-data keys prefixed "sf.", feature
 * tags, navigation fragments and screen or action names. AskAnythingAdobeAnalytics reads CTA,
 * FEATURE, CONVERSION_ID, TURN_ID and ASK_ANYTHING_EXIT when it adds exit data to a cdata map. The
 * other values are plain strings that callers join into pipe-separated labels.
 */
package com.dornerel.mcommerce.android.util.analytics.askanythingai

object AskAnythingAnalyticsConstants {
    const val ASK_ANYTHING_EXIT = "ask-anything|shp-exp|339559|212933"
    const val ASK_ANYTHING_FEATURE_TEXT = "ask-anything|shp-exp|ACIP-338778|ACIP-212933"
    const val ASK_AI_TEXT = "ask-ai-"
    const val TEXT_OFF_WITH_HYPHEN = "-off-"
    const val TEXT_CTA = "cta:"
    /**
     * These two suffixes have the same text that AskAnythingAdobeAnalytics writes inline after CTA
     * and the previous page, so a back-press exit reads "cta:<page>|button|ai-exit".
     */
    const val ASK_ANYTHING_EXIT_CART = "|icon|cart"
    const val ASK_ANYTHING_EXIT_BACK = "|button|ai-exit"
    /**
     * CTA and TEXT_CTA hold the same value, so either prefix gives identical output.
     */
    const val CTA = "cta:"
    const val SEARCH_LANDING = "srch-land"
    const val SEARCH_LANDING_TYPED = "srch-land-typed"
    const val SEARCH_RESULTS = "srch-rslts"
    const val ASK_ANYTHING_FEATURE_TEXT_SEARCH_SUGGESTION = "ask-anything|shp-exp|ACIP-338791|ACIP-212933"
    const val SEARCH_CONVERSATION_SUGGEST_SCREEN_LOAD = "ask-search-results"
    const val SEARCH_SUGGEST_LANDING = "ask-search-landing"
    const val SEARCH_SUGGEST_INPUT_NAV = "ask-search-bar|input"
    const val ASK_SEARCH_RESULTS = "ask-search-results"
    const val ASK_SEARCH_TERM = "sf.asksearchTerm"
    const val ASK_SEARCH_TYPE = "sf.asksearchType"
    const val ASK_TYPED_SEARCH_TERM = "sf.asktypedSearchTerm"
    const val ASK_FILTER_SELECTION = "sf.askfilterSelection"
    const val ASK_TYPED_SEARCH_COUNT = "sf.asktypedSearchCount"
    const val COLON = ":"
    const val TEXT_LINK = "|link|"
    const val EMPTY_SPACE = " "
    const val LP = "lp"
    const val ASK_ANYTHING_TEXT = "ask-anything"
    /**
     * updateFeatureAndConversationData writes these keys. The conversation ID is set only when the
     * preference returns one, and the turn ID only when the stored turn index is above zero.
     */
    const val FEATURE = "sf.feature"
    const val CONVERSION_ID = "sf.conversationID"
    const val TURN_ID = "sf.turnID"
    const val ASK_ANYTHING_FEEDBACK_FEATURE_TEXT = "ask-anything|shp-exp|ACIP-339554|ACIP-212933"
    const val HELP_FUL_YES = "|helpful-yes"
    const val HELP_FUL_NO = "|helpful-no"
    const val LOAD_MORE = "load-more"
    const val ASK_ANYTHING_LOAD_MORE_FEATURE_TEXT = "ask-anything|shp-exp|ACIP-338792|ACIP-212933"
    const val ASK_ANYTHING_SEARCH_RESULTS = "ask_anything_search_results"
    const val ASK_ANYTHING_FEATURE_FILTER = "ask-anything|shp-exp|ACIP-338793|ACIP-212933"
    const val ASK_ANYTHING_ACTION = "ask_anything_search_results_load_more"
    const val ASK_ANYTHING_REFINE_FEATURE_TEXT = "ask-anything|shp-exp|ACIP-338791|ACIP-212933"
    const val TEXT_FILTER = "|filter|"
    const val ASK_ANYTHING_ACTION_FILTER = "ask-anything|sug-fct:"
    const val ASK_SEARCH_TYPE_STANDARD = "internalsearch:standard"
    const val ASK_SEARCH_TYPE_TYPEAHEAD = "internalsearch:typeahead:suggestion"
    const val ASK_ANYTHING_FRAGMENT_TAG = "f1"
    const val ASK_ANYTHING_CAROUSEL_FEATURE_TEXT = "ask-anything|shp-exp|ACIP-339555|ACIP-212933"
    const val FROM_SCREEN = "fromScreen"
    const val FEEDBACK_CHAT_VALUE = "ask-anything-chat"
}
