/*
 * Shows a vertical column with a title taken from a string resource, followed by up to four
 * suggestion rows from the model. Each row goes to SearchSuggestionComponent with the shared click
 * listener and isJailBreak set to true. A null model, or a null suggestion list, leaves only the
 * title.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIConversationScreenUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

import com.dornerel.mcommerce.android.R

/**
 * takeLast uses this cap, so a list of six suggestions keeps the items at indices 2 to 5, and a
 * shorter list is kept whole.
 */
private const val JAIL_BREAK_SUGGESTION_COUNT = 4

@Composable
fun JailbreakComponent(
    modifier: Modifier = Modifier,
    model: AskAnythingAIConversationScreenUiModel? = null,
    listener: AskAnythingAIScreenClickListener? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole title is one span with one style, built inside the composable so that
        // stringResource can resolve it.
        PDSText(buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = color2A2928,
                    fontSize = PDSGlobal.fontSize200,
                    fontWeight = FontWeight(PDSGlobal.fontWeight500),
                    fontFamily = FontFamily.poppins
                )
            ) {
                append(stringResource(id = R.string.jail_break_conversation_title))
            }
        })

        // Only the most recent suggestions are shown
        val list = model?.suggestionUIModelList?.takeLast(JAIL_BREAK_SUGGESTION_COUNT)
        // The index counts from zero within the trimmed list, so the first row shown reports
        // position 0 even when earlier suggestions were dropped.
        list?.forEachIndexed { index, suggestionUIModel ->
            SearchSuggestionComponent(
                suggestionUiModel = suggestionUIModel,
                clickListener = listener,
                position = index,
                isJailBreak = true
            )
        }
    }
}

@PantryDevicePreview
@Composable
fun PreviewJailbreakComponent() {
    // No model or listener is passed, so the preview shows only the title.
    JailbreakComponent(modifier = Modifier)
}
