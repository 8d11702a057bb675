/*
 * Lays out the Ask AI starter content as four sibling composables with no container of their own:
 * a heading, a description, a call to action and a suggestion line. The caller's parent decides
 * how they are arranged. Each piece is picked by whether uiModel marks the user as returning, and
 * a null model takes the new-user path. Both call-to-action variants call performNewUserSearch
 * with the same title string and 0. A null clickListener makes those taps do nothing.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.gg.uma.feature.askanythingai.uimodel.WhatAskAICanDoUiModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun AskAiRevampStarterScreenComponent(
    uiModel: WhatAskAICanDoUiModel?,
    clickListener: AskAnythingAIScreenClickListener?
) {
    // Shared horizontal inset. Later padding calls chained onto it add to this inset rather than
    // replace it.
    val commonElementsModifier = Modifier.padding(horizontal = PDSGlobal.space400)
    // Resolved before the branch so that both click lambdas capture the same query text. It is the
    // same resource shown as the call-to-action label.
    val newUserSearchQuery = stringResource(R.string.ask_anything_ai_title)
    PDSHeading(
        modifier = Modifier.padding(start = PDSGlobal.space400, top = PDSGlobal.space800, end = PDSGlobal.space400),
        text = if (uiModel?.isReturnUser == true)
            stringResource(R.string.ask_anything_ai_welcome_back)
        else
            stringResource(R.string.ask_anything_ai_header),
        size = HeadingToken.Size.Medium
    )
    // A null model or a null description for the chosen user type shows an empty string.
    PDSText(
        modifier = commonElementsModifier.padding(top = PDSGlobal.space100),
        text = if (uiModel?.isReturnUser == true) uiModel?.returnUserDescription ?: ""
               else  uiModel?.newUserDescription ?: "",
        size = TextToken.Size.Large
    )
    // Returning users get an underlined text link, and new users get the gradient button. Both
    // trigger the same search.
    if (uiModel?.isReturnUser == true) {
        // The same title resource is resolved again here only to build the underlined display
        // text.
        val newUserSearchQueryTitle = stringResource(R.string.ask_anything_ai_title)
        val underlineTitle = buildAnnotatedString {
            withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(newUserSearchQueryTitle)
            }
        }
        PDSText(
            modifier = commonElementsModifier,
            text = underlineTitle,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold,
            color = TextToken.Color.NeutralHigh,
            onClick = {
                clickListener?.performNewUserSearch(newUserSearchQuery, 0)
            }

        )
    } else {
        // Uses the button's default corner radius, border width and padding.
        GradientTextButton(
            text = stringResource(R.string.ask_anything_ai_title),
            onClick = {
                clickListener?.performNewUserSearch(newUserSearchQuery, 0)
            }
        )
    }
    // The larger top spacing separates the suggestion line from the call to action above it.
    PDSText(
        modifier = commonElementsModifier.padding(top = PDSGlobal.space1000),
        text = if (uiModel?.isReturnUser == true)
            stringResource(R.string.ask_anything_ai_suggestion_return_user)
        else stringResource(R.string.ask_anything_ai_ask_away_text),
        size = TextToken.Size.Large
    )
}


/**
 * Only the two descriptions are passed, so which branch this preview shows depends on the model's
 * default for isReturnUser.
 */
@VisiblePreviewsFullPage
@Composable
fun AskAiRevampStarterScreenComponentPreview() {
    AskAiRevampStarterScreenComponent(
        uiModel = WhatAskAICanDoUiModel(
            newUserDescription = "This is new user description",
            returnUserDescription = "This is return user description"),
        clickListener = null
    )
}
