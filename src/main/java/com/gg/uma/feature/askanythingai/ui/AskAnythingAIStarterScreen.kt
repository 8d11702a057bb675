/*
 * Draws the starter screen for conversational AI search: a Scaffold with a top bar, a bottom input
 * field, and a body that shows either starter content or the conversation. Which body appears
 * depends only on whether the view model's aiSearchLiveData is empty. Text typed in the bottom
 * field lives in local state; on the keyboard action it goes to
 * clickListener.performConversationalSearch, then the field is cleared and focus is dropped.
 * Suggestion taps and field clicks go to the optional click listener, and the input field and the
 * conversation share viewModel.chatListState. A preview builds the screen from sample data.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.askanythingai.SearchBoxFocusState
import com.gg.uma.feature.askanythingai.respository.AskAnythingAIRepositoryImpl
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIConversationScreenUiModel
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAISuggestionUiModel
import com.gg.uma.feature.askanythingai.usecase.AskAnythingAIUseCaseImpl
import com.gg.uma.feature.askanythingai.viewmodel.AskAnythingAIViewModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

import compose.PDSGlobal
import compose.PDSTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AIStarterScreen(
    conversationScreenUiModel: AskAnythingAIConversationScreenUiModel,
    viewModel: AskAnythingAIViewModel,
    clickListener: AskAnythingAIScreenClickListener? = null,
    mainActivityViewModel: MainActivityViewModel = viewModel(),
    productListResultsListener: ProductListResultsListener? = null
) {

    // Holds the draft query. remember keeps it across recompositions but not across configuration
    // changes, and every path that submits a query resets it to an empty string.
    val textInput = remember { mutableStateOf("") }
    // Used to hide the keyboard after a submit, and after a field click when the view model asks
    // for focus to be cleared.
    var focusManager = LocalFocusManager.current

    // remember with no keys keeps the first object read from the view model, so the emptiness
    // checks below always test that same object, even if the property is later reassigned.
    val llmSearchResults = remember {
        viewModel.aiSearchLiveData
    }

    Scaffold(topBar = {
        TopAppBar(
            title = {
                Text(
                    text = "Ask Anything AI",
                    fontFamily = FontFamily.poppins,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White

                )
            },
            navigationIcon = {
                IconButton(
                    onClick = {

                    }
                ) {
                    Icon(
                        imageVector = Icons.Rounded.ArrowBack,
                        contentDescription = "",
                        tint = Color.White
                    )
                }
            }
        )
    }, bottomBar = {
        BottomInputField(
            textInput = textInput.value,
            onTextChange = {
                textInput.value = it
            }, onImeAction = {
                clickListener?.performConversationalSearch(textInput.value)
                textInput.value = ""
                focusManager.clearFocus()

            },
            onTextFieldClick = {
                clickListener?.onSearchTextFieldClick()
                if (viewModel.searchInputBoxFocusState == SearchBoxFocusState.CLEAR_FOCUS) {
                    // This check runs after the listener call, so it sees the focus state as that
                    // call leaves it. Focus is cleared only when that state is CLEAR_FOCUS.
                    focusManager.clearFocus()
                }
            }, chatListState = viewModel.chatListState
        )
    }) {
        // padding(it) applies the Scaffold's inner padding so the body stays clear of the top bar
        // and the bottom input field.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(PDSTheme.colorBackgroundBaseline)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // This branch and the one below test opposite conditions, so exactly one of them
            // renders. For example, on first open the results are empty, so the disclaimer, image,
            // title and suggestions show; once a result exists, the conversation replaces all of
            // them.
            if (llmSearchResults.isEmpty()) {
                PDSText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = PDSGlobal.space400)
                        .padding(top = PDSGlobal.space300),
                    text = stringResource(id = com.dornerel.mcommerce.android.R.string.ask_anything_ai_disclaimer),
                    color = TextToken.Color.NeutralLow,
                    textAlign = TextAlign.Center,
                    size = TextToken.Size.XSmall,
                    maxLines = 2
                )
                // Padding is applied after the fixed height and width, so the top space is taken
                // from inside the sized box and the drawn image is shorter than the size token.
                PDSImageContainer(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .height(PDSGlobal.sizeHeight1100)
                        .width(PDSGlobal.sizeWidth1100)
                        .padding(top = PDSGlobal.space400),
                    drawableId = com.dornerel.mcommerce.android.R.drawable.ask_anything_ai_mark_color,
                    contentDescription = ""
                )
                PDSText(
                    modifier = Modifier
                        .padding(horizontal = PDSGlobal.space400)
                        .padding(top = PDSGlobal.space600),
                    text = buildAnnotatedString {
                        // The span style sets the title's colour, size, weight and family
                        // directly, in addition to the size and weight tokens passed to PDSText.
                        withStyle(
                            style = SpanStyle(
                                color = color2A2928,
                                fontSize = PDSGlobal.fontSize300,
                                fontWeight = FontWeight(PDSGlobal.fontWeight500),
                                fontFamily = FontFamily.poppins
                            )
                        ) {
                            // orEmpty turns a null title into an empty string, so the text element
                            // still takes up its padding.
                            append(conversationScreenUiModel.suggestionTitle.orEmpty())
                        }
                    },
                    size = TextToken.Size.Large,
                    weight = TextToken.Weight.Bold
                )

                // A null list shows no suggestions. Each item's index is passed on as its
                // position.
                conversationScreenUiModel.suggestionUIModelList?.forEachIndexed { index, item ->
                    SearchSuggestionComponent(
                        suggestionUiModel = item,
                        clickListener = clickListener,
                        position = index
                    )
                }
            }

            if (llmSearchResults.isNotEmpty()) {
                // Gets the same chatListState as the bottom bar, so both refer to one list state.
                // mainActivityViewModel and productListResultsListener are passed by position, in
                // the order of the callee's parameters.
                ConversationComponent(
                    modifier = Modifier,
                    chatUiModel = llmSearchResults,
                    chatListState = viewModel.chatListState,
                    clickListener = clickListener,
                    askAnythingAIViewModel = viewModel,
                    mainActivityViewModel,
                    productListResultsListener,
                    conversationScreenUiModel = conversationScreenUiModel,
                )
            }

        }
    }
}

@Preview
@Composable
fun AIStarterScreenPreview() {
    // clickListener is null here, so taps on suggestions and the field do nothing.
    // mainActivityViewModel comes from the viewModel() default, and the AI view model is built
    // directly from concrete use case, repository and preference objects.
    AIStarterScreen(
        conversationScreenUiModel = AskAnythingAIConversationScreenUiModel(
            "Lorum ipsum starter question?", listOf(
                AskAnythingAISuggestionUiModel("Lorum ipsum starter question"),
            )
        ),
        viewModel = AskAnythingAIViewModel(AskAnythingAIUseCaseImpl(AskAnythingAIRepositoryImpl()),AskAnythingAIPreference()),
        clickListener = null,
        )
}
