/*
 * Runs an ask-anything chat screen: it sends each question to the use case, appends question and
 * answer models to a Compose state list and persists conversation id, turn index and a short chat
 * history through the preference object. A send first appends the question, marks the list
 * LOADING, reads the stored turn index, and on success advances that index, disables facets on
 * earlier entries and saves the new pair. On launch, checkSessionAndResetUI either resets the
 * stored conversation or restores the saved history into the same list. The analytics methods
 * build key maps from the stored conversation id and turn index, the current searchQuery and
 * suggestionSearchQuery, and result counts summed over the list.
 */
package com.gg.uma.feature.askanythingai.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.askanythingai.ChatListState
import com.gg.uma.feature.askanythingai.SearchBoxFocusState
import com.gg.uma.feature.askanythingai.datamapper.AskAnythingAISearchDataMapper
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIChatUiModel
import com.gg.uma.feature.askanythingai.usecase.AskAnythingAIUseCase
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.askanythingai.AskAnythingAdobeAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AskAnythingAIViewModel (
    val askAnythingAIUseCase: AskAnythingAIUseCase,
    val askAnythingAIPreference: AskAnythingAIPreference
) : BaseViewModel() {

    /**
     * In-memory copy of the persisted turn index; it is reloaded from preferences before each
     * request, so the stored value is the one that counts.
     */
    private var TURN_INDEX = 0
    var isChatHistoryLoaded = false
    /**
     * Set from outside this class and read only by the analytics builders, so it must hold the
     * last submitted query before those are called.
     */
    var searchQuery = ""
    /**
     * True marks a typeahead suggestion and false a typed query; null gives an empty typed term
     * but still reports the standard search type.
     */
    var suggestionSearchQuery: Boolean? = false
    /**
     * Compose observes this list directly, so additions from the IO coroutines below show up in
     * the UI without a separate emit step.
     */
    private val _aiSearchLiveData: SnapshotStateList<AskAnythingAIChatUiModel> = mutableStateListOf()
    /**
     * Posted only on failed requests that carry a message.
     */
    private val _isErrorMsg = SingleLiveEvent<DataWrapper<Any>>()
    var chatListState by mutableStateOf(ChatListState.IDLE)
    var searchInputBoxFocusState by mutableStateOf(SearchBoxFocusState.IDLE_STATE)

    val aiSearchLiveData: SnapshotStateList<AskAnythingAIChatUiModel>
        get() = _aiSearchLiveData

    val isErrorMsg: SingleLiveEvent<DataWrapper<Any>>
        get() =  _isErrorMsg

    /**
     * The question is shown right away, before the network call, so the user sees it even if the
     * request later fails.
     */
    fun fetchAskAnythingAISearchData(searchQuery: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val question = with(AskAnythingAISearchDataMapper()) {
                getQuestionUiDataModel(question = searchQuery)
            }
            _aiSearchLiveData.add(question)
            chatListState = ChatListState.LOADING
            // Runs before the turn index is read, so a conversation reset at this point makes the
            // request use the index stored after the reset.
            askAnythingAIPreference.checkAndResetConversation()

            TURN_INDEX = askAnythingAIPreference.fetchTurnIndex()
            // The request runs in a child coroutine and is awaited straight away, so this
            // coroutine stays suspended until the response arrives.
            val askAnythingAISearchQueryResponse = async {
                askAnythingAIUseCase.fetchAskAnythingAISearchQueryResponse(
                    searchQuery,
                    nextTurnIndex = TURN_INDEX.toString()
                )
            }
            val response = askAnythingAISearchQueryResponse.await()

            when (response.status) {
                Status.SUCCESS -> {
                    val data = AskAnythingAISearchDataMapper().getChatUiDataModel(response.data)
                    // A conversation id is saved only when the response carries one; otherwise the
                    // previous id stays in place.
                    response.data?.conversationId?.let { conversationId -> askAnythingAIPreference.saveConversationID(conversationId)
                    }
                    // Example: a stored index of 2 is sent as "2", and after success 3 is saved
                    // for the next question; failures leave the stored index unchanged.
                    TURN_INDEX += 1
                    askAnythingAIPreference.saveTurnIndex(TURN_INDEX)
                    // Disables facets on every entry already in the list, including the new
                    // question, before the answer is appended, so only the newest answer keeps its
                    // facets enabled.
                    updateFacets(_aiSearchLiveData)
                    _aiSearchLiveData.add(data)
                    storeChatHistory(question, data)
                }
                else -> {
                    // Failures without a message post nothing, so the UI gets no error event for
                    // them.
                    response.message?.let {
                        DataWrapper<Any>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = it
                        )
                    }?.let {
                        // postValue is used because this code runs on the IO dispatcher and not on
                        // the main thread.
                        _isErrorMsg.postValue(
                            it
                        )
                    }
                }
            }
            // Reached after both branches, so the loading state is cleared on success and on
            // failure.
            chatListState = ChatListState.IDLE
        }
    }

    fun trackStateAskAnythingScreenLoad(navigationFromScreen: String?) {
        val analyticsArgs = getTurnAndConversionIdForAnalytics()
        analyticsArgs[DataKeys.ACTION] = "screenLoad"
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-anything"
        analyticsArgs[DataKeys.SUBSECTION2] = "lp"
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338778|ACIP-212933"
        // NAV is added only when the caller passes a non-null, non-empty screen name.
        navigationFromScreen.takeIf { it.isNotNullOrEmpty() }?.let {
            analyticsArgs[DataKeys.NAV] = "cta:ask-anything:lp|link|$navigationFromScreen"
        }
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_SCREEN_LOAD, analyticsArgs
        )
    }

    fun trackStateAskAnythingRefineTextClick(refineText: String) {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs.putAll(getTurnAndConversionIdForAnalytics())
        // The common data is added after the turn and conversation keys; the lines below then
        // overwrite ACTION and set SUBSECTION1 again.
        analyticsArgs.putAll(getAskSearchCommonDataForAnalytics())
        analyticsArgs[DataKeys.ACTION] = "ask_anything_search_results"
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-search-results"
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338791|ACIP-212933"
        analyticsArgs[DataKeys.ASK_FILTER_SELECTION] = refineText
        analyticsArgs[DataKeys.NAV] = "cta:ask-search-results|filter|$refineText"
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_REFINE_RESULTS, analyticsArgs
        )
    }

    fun trackStateAskAnythingFilterClick(filterText: String, position: Int) {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs.putAll(getTurnAndConversionIdForAnalytics())
        analyticsArgs[DataKeys.ACTION] = "ask-anything|sug-fct:$filterText:$position"
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-search-results"
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338793|ACIP-212933"
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_REFINE_RESULTS, analyticsArgs
        )
    }

    fun trackStateAskAnythingShowMoreResultsClick() {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs.putAll(getTurnAndConversionIdForAnalytics())
        analyticsArgs.putAll(getAskSearchCommonDataForAnalytics())
        analyticsArgs[DataKeys.ACTION] = "ask_anything_search_results_load_more"
        analyticsArgs[DataKeys.SUBSECTION2] = "load-more"
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338792|ACIP-212933"
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_SHOW_MORE_RESULTS, analyticsArgs
        )
    }

    /**
     * Each key is added only when it has a value: the conversation id when it is non-empty and the
     * turn id when the stored index is not zero. On a fresh conversation the map can therefore be
     * empty.
     */
    fun getTurnAndConversionIdForAnalytics(): HashMap<DataKeys, Any> {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        val conversionId = askAnythingAIPreference.fetchConversationID()
        if (!conversionId.isNullOrEmpty()) {
            analyticsArgs[DataKeys.CONVERSION_ID] =
                askAnythingAIPreference.fetchConversationID()
                    .toString()
        }
        if (askAnythingAIPreference.fetchTurnIndex() != 0) {
            analyticsArgs[DataKeys.TURN_ID] =
                askAnythingAIPreference.fetchTurnIndex()
        }
        return analyticsArgs
    }

    private fun getAskSearchCommonDataForAnalytics(): HashMap<DataKeys, Any> {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-search-results"
        analyticsArgs[DataKeys.ASK_SEARCH_TERM] = searchQuery
        // The typed term is filled only when suggestionSearchQuery is exactly false. A suggestion
        // (true) or null sends an empty string.
        analyticsArgs[DataKeys.ASK_TYPED_SEARCH_TERM] = if (suggestionSearchQuery == false) searchQuery else ""
        analyticsArgs[DataKeys.ASK_SEARCH_TYPE] =
            if (suggestionSearchQuery == true) "internalsearch:typeahead:suggestion" else "internalsearch:standard"
        analyticsArgs[DataKeys.ASK_TYPED_SEARCH_COUNT] = getNumFound()
        return analyticsArgs
    }

    /**
     * Adds numFound from every suggested search of every chat entry, with a missing response or
     * count counted as 0. Example: searches reporting 12, null and 5 give 17.
     */
    fun getNumFound(): Int {
        var numFound = 0
        aiSearchLiveData.forEach {
            it.suggestedSearches?.forEach { searches ->
                 val numFoundValue = searches.response?.numFound ?: 0
                numFound += numFoundValue
            }
        }
        return numFound
    }

    /**
     * feedbackValue is used both as the action name and as the ACTION value.
     */
    fun trackActionFeedbackChat(feedbackValue: String) {
        val analyticsArgs = getTurnAndConversionIdForAnalytics()
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-339554|ACIP-212933"
        analyticsArgs[DataKeys.ACTION] = feedbackValue
        AdobeAnalytics.trackAction(feedbackValue, analyticsArgs)
    }

    fun storeChatHistory(
        questionUiModel: AskAnythingAIChatUiModel,
        responseUiModel: AskAnythingAIChatUiModel
    ) {
        // Reads the stored history, appends the new pair, and trims the list when it reaches six
        // entries.
        var chatList = askAnythingAIPreference.retrieveChatListFromPreferences().toMutableList()
        chatList.add(questionUiModel)
        chatList.add(responseUiModel)

        // Example: four stored entries plus a new pair make six, so the oldest question and answer
        // are dropped and four entries, two turns, are saved.
        if (chatList.size == 6) {
            chatList = chatList.drop(2).toMutableList()
        }
        // Disables facets on all saved entries except the last one, the newest answer, before the
        // list is written back.
        updateFacets(chatList, isFromChatHistory = true)
        askAnythingAIPreference.saveChatListToPreferences(chatList)
    }

    /**
     * Changes the isFacetsDisabled flag on the models themselves, so any list holding the same
     * instances sees the change. It does nothing for an empty list.
     */
    fun updateFacets(
        chatList: List<AskAnythingAIChatUiModel>,
        isFromChatHistory: Boolean = false
    ) {
        if (chatList.isNotEmpty()) {
            chatList.forEach {
                it.followQuestions?.answers?.isEmpty()
                it.isFacetsDisabled = true
            }

            if (isFromChatHistory) {
                // Only the history path re-enables the last entry. The in-memory call from
                // fetchAskAnythingAISearchData leaves every existing entry disabled.
                chatList.last().isFacetsDisabled = false
            }
        }
    }

    fun checkSessionAndResetUI() {
        // When a reset is needed, the stored conversation is cleared and no history is restored.
        if (askAnythingAIPreference.isResetConversationNeeded()) {
            askAnythingAIPreference.resetConversation()
        } else {
            viewModelScope.launch(context = Dispatchers.IO) {
                // Restoring waits 200 ms on the IO dispatcher before reading the saved history.
                delay(200)
                val savedChatList = askAnythingAIPreference.retrieveChatListFromPreferences()
                if (savedChatList.isNotEmpty()) {
                    // Set only when at least one saved entry exists.
                    isChatHistoryLoaded = true
                    savedChatList.forEach {
                        it.suggestedSearches?.forEach {
                            it.response?.let { response ->
                                val products = it.response?.bloomreachProducts ?: arrayListOf()
                                val query: String = it.response?.metaInfo?.query ?: ""
                                // Product models are rebuilt from the raw product list in each
                                // restored response, and each model gets the response's query, or
                                // an empty string, as its analytics search term.
                                response.productModels = ProductModel.parseProducts(
                                    products,
                                    postAction = { model -> model.productModelForAnalytics.search = query },
                                )
                            }
                        }
                        aiSearchLiveData.add(it)
                    }
                }
            }
        }
    }

    fun trackConversationSearchSuggestions(query: String, position: Int) {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs[DataKeys.ACTION] = "screenLoad"
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-search-results"
        // Position is zero-based on input and reported one-based, so position 0 is sent as "1".
        analyticsArgs[DataKeys.SUBSECTION2] = (position + 1).toString()
        analyticsArgs[DataKeys.ASK_SEARCH_TERM] = query
        analyticsArgs[DataKeys.ASK_TYPED_SEARCH_TERM] = query
        analyticsArgs[DataKeys.ASK_SEARCH_TYPE] =
            if (suggestionSearchQuery == true) "internalsearch:typeahead:suggestion" else "internalsearch:standard"
        analyticsArgs[DataKeys.ASK_TYPED_SEARCH_COUNT] = getNumFound()
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338791|ACIP-212933"
        analyticsArgs.putAll(getTurnAndConversionIdForAnalytics())
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_SEARCH_CONVERSATION, analyticsArgs
        )
    }

    fun trackSearchSuggestions() {
        val analyticsArgs: HashMap<DataKeys, Any> = HashMap()
        analyticsArgs[DataKeys.ACTION] = "screenLoad"
        analyticsArgs[DataKeys.SUBSECTION1] = "ask-search-landing"
        analyticsArgs[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-338791|ACIP-212933"
        analyticsArgs.putAll(getTurnAndConversionIdForAnalytics())
        // Example: only SUBSECTION1 is set here, so NAV becomes
        // "cta:ask-search-landing|ask-search-bar|input".
        analyticsArgs.put(DataKeys.NAV, "cta:${getAnalyticsNAVValues(analyticsArgs)}|ask-search-bar|input")
        AskAnythingAdobeAnalytics.askAnythingTrackState(
            AnalyticsScreen.ASK_ANYTHING_SEARCH_SUGGESTIONS, analyticsArgs
        )
    }

    /**
     * Joins SUBSECTION1, SUBSECTION2 and SUBSECTION3 with colons, skipping missing keys and using
     * an empty string when SUBSECTION1 is absent. Each value present is cast to String, so callers
     * must store these keys as strings.
     */
    fun getAnalyticsNAVValues(args: HashMap<DataKeys, Any>): String {
        var navValues = ""
        val subSection1 = args[DataKeys.SUBSECTION1] ?: ""
        navValues += subSection1 as String
        val subSection2 = args[DataKeys.SUBSECTION2]
        subSection2?.let { navValues += ":${it as String}" }
        val subSection3 = args[DataKeys.SUBSECTION3]
        subSection3?.let { navValues += ":${it as String}" }
        return navValues
    }

}
