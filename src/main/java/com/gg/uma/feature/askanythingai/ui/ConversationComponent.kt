/*
 * Renders the AI chat conversation as a lazy list with one row per chat entry, keyed by the
 * entry's id. Each row is chosen by the entry's intent classification: a summary with a product
 * carousel and follow-up or faceting questions, or a summary followed by the jailbreak block. A
 * launched effect keyed on the list size scrolls to a chosen entry after a short delay whenever
 * entries are added or removed. It reads and resets the view model's isChatHistoryLoaded flag
 * there. While chatListState is LOADING, the last entry shows a dot loader instead of its
 * response.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.askanythingai.ChatListState
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIChatUiModel
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIConversationScreenUiModel
import com.gg.uma.feature.askanythingai.uimodel.IntentClassification
import com.gg.uma.feature.askanythingai.viewmodel.AskAnythingAIViewModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.delay

/**
 * Milliseconds waited before each auto-scroll starts.
 */
const val ITEM_LOAD_DELAY = 100L

@Composable
fun ConversationComponent(
    modifier: Modifier = Modifier,
    chatUiModel: SnapshotStateList<AskAnythingAIChatUiModel>,
    chatListState: ChatListState = ChatListState.IDLE,
    clickListener: AskAnythingAIScreenClickListener?,
    askAnythingAIViewModel: AskAnythingAIViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    mainActivityViewModel: MainActivityViewModel = androidx.lifecycle.viewmodel.compose.viewModel(),
    productListResultsListener: ProductListResultsListener? = null,
    conversationScreenUiModel: AskAnythingAIConversationScreenUiModel? = null,
) {
    // Trigger auto-scroll whenever the number of items changes
    val listState = rememberLazyListState()
    // Keyed on the size, so it restarts only when entries are added or removed, not when an
    // entry's content changes; a restart cancels a scroll still running.
    LaunchedEffect(chatUiModel.size) {
        var index = 0
        // Show the last question from the user to avoid bottom bar hiding the last response
        if (chatUiModel.isNotEmpty()) {
            // Example with 5 entries: after a history load the index is 4; if the last entry is
            // not a QUESTION it is 3, so the entry before it is shown; if it is a QUESTION it is
            // 4. With one non-question entry, 1 - 2 = -1 is coerced to 0. An empty list keeps
            // index 0.
            index = if (askAnythingAIViewModel.isChatHistoryLoaded) {
                // Reset here, so only the first size change after a history load jumps to the end;
                // later changes follow the uiType rule below.
                askAnythingAIViewModel.isChatHistoryLoaded = false
                chatUiModel.size - 1
            } else if (chatUiModel.last().uiType != IntentClassification.QUESTION) {
                (chatUiModel.size - 2).coerceAtLeast(0)
            } else {
                chatUiModel.size - 1
            }
        }
        delay(ITEM_LOAD_DELAY)
        listState.animateScrollToItem(index)
    }

    LazyColumn(
        state = listState,
        modifier = modifier.fillMaxSize()

    ) {
        // LazyColumn keys must be unique, so two entries with the same id cannot be in the list
        // together.
        itemsIndexed(chatUiModel, key = { _, data ->
            data.id.toString()
        }) { _, uiModel ->
            // The user's own question is shown above the response
            if (uiModel.uiType == IntentClassification.QUESTION) UserQueryComponent(query = uiModel.question.orEmpty())
            // The question row above is composed before this check, so a pending entry still shows
            // its question above the loader. The match is by equality with the last entry, not by
            // position.
            if (chatListState == ChatListState.LOADING && uiModel == chatUiModel.last()) {
                // The last item shows a loader while its response is pending
                Box(
                    modifier = Modifier
                        .layoutId("spinner_indicator_constraint")
                        .background(PDSTheme.colorBackgroundTransparent)
                ) {
                    AskAnythingDotLoader()
                }
            } else {
                // Types not listed below render no response body here, but they can still show
                // feedback.
                when (uiModel.uiType) {
                    IntentClassification.INTENT_REFINEMENT,
                    IntentClassification.SIMPLE_PRODUCT_SEARCH,
                    IntentClassification.PRODUCT_DETAILS,
                    IntentClassification.PRODUCT_COMPARISON,
                    IntentClassification.BEST_PRODUCT,
                    -> {
                        // The summary appears only when the body is non-empty; a missing header
                        // becomes an empty string.
                        uiModel.textResponse?.body?.takeIf { it.isNotNullOrEmpty() }
                            ?.let { ResponseSummaryComponent(summaryHeader = uiModel.textResponse?.header.orEmpty(), summaryText = it) }

                        // The carousels' card grid scrolls by itself, so in the conversation's list it takes the
                        // list's height (a lazy grid can't be measured with an unbounded height).
                        uiModel.suggestedSearches?.takeIf { it.isNotEmpty() }?.let {
                            Column(modifier = Modifier.fillParentMaxHeight()) {
                                AskAnythingProductCarouselComponent(
                                    it,
                                    mainActivityViewModel,
                                    productListResultsListener = productListResultsListener,
                                    clickListener
                                )
                            }
                        }
                        // The follow-up and faceting questions appear only when there are
                        // suggested searches, so followQuestions alone shows nothing.
                        uiModel.suggestedSearches?.takeIf { it.isNotEmpty() }?.let {
                            uiModel.followQuestions?.question?.takeIf { it.isNotNullOrEmpty() }?.let {
                                FollowUpQuestionComponent(followUpBottomText = it)
                            }
                            uiModel.followQuestions?.answers?.takeIf { it.isNotEmpty() }?.let {
                                // The faceting block gets the same follow-up question text;
                                // isFacetsDisabled is passed through so its choices can be turned
                                // off.
                                FacetingQuestionComponent(
                                    questionText = uiModel.followQuestions?.question.orEmpty(),
                                    listData = it,
                                    listener = clickListener,
                                    facetsDisabled = uiModel.isFacetsDisabled
                                )
                            }
                        }
                    }

                    // For these intents the optional summary is followed by the jailbreak block,
                    // which gets the whole screen model, and that model may be null.
                    IntentClassification.CHITCHAT,
                    IntentClassification.JAILBREAK,
                    IntentClassification.ADVERSARIAL,
                    IntentClassification.BLOCK_LISTED_QUERIES,
                    -> {
                        uiModel.textResponse?.body?.takeIf { it.isNotNullOrEmpty() }
                            ?.let { ResponseSummaryComponent(summaryHeader = uiModel.textResponse?.header.orEmpty(), summaryText = it) }
                        JailbreakComponent(
                            modifier = Modifier
                                .padding(
                                    start = PDSGlobal.space1100, top = PDSGlobal.space300
                                ), model = conversationScreenUiModel,
                            listener = clickListener
                        )
                    }

                    else -> {}
                }
                // Feedback sits inside the non-loading branch, so an entry showing the loader
                // never shows feedback.
                if (uiModel.showFeedBack) {
                    FeedbackComponent(onClick = clickListener, chatUiModel = uiModel)
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
fun ConversationComponentPreview() {
    // remember keeps the same list across recompositions of the preview.
    val chatUiModel = remember {
        mutableStateListOf(AskAnythingAIChatUiModel(uiType = IntentClassification.INTENT_REFINEMENT, showFeedBack = true))
    }
    // The state defaults to IDLE, so the preview entry shows its response and feedback rather than
    // the loader.
    ConversationComponent(chatUiModel = chatUiModel, clickListener = null)
}
