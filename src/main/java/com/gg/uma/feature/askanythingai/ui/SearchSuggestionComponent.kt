/*
 * Draws one tappable search-suggestion chip: a grey-bordered, rounded box holding a search icon
 * followed by the suggestion text in bold, capped at two lines. A tap hands the suggestion text, a
 * fixed true flag and the chip's position to the click listener's conversational search. A preview
 * function renders the chip with sample text and no listener.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAISuggestionUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.util.conditional

import compose.PDSGlobal

/**
 * The position parameter is never used for layout; it is only passed through to the listener so
 * the caller can tell which chip in a list was tapped.
 */
@Composable
fun SearchSuggestionComponent(modifier: Modifier = Modifier,
                              suggestionUiModel: AskAnythingAISuggestionUiModel,
                              clickListener: AskAnythingAIScreenClickListener?,
                              position : Int = 0,
                              isJailBreak: Boolean = false,
                              /** Accepted from the what-can list; the left search icon is always drawn, as this caller asks. */
                              showLeftIcon: Boolean = true) {
    // Both paddings come before the border and clickable modifiers, so that spacing sits outside
    // the outline and is not part of the tap area.
    Box(
        // Horizontal padding is only applied outside of jailbreak mode
        modifier = modifier.conditional(!isJailBreak) {
            padding(horizontal = PDSGlobal.space400)
        }
            .padding(top = PDSGlobal.space300)
            .border(
                width = PDSGlobal.borderWidth100,
                color = PDSGlobal.colorGeneralGrey30,
                shape = RoundedCornerShape(size = PDSGlobal.sizeWidthMinW400)
            )
            .clickable {
                // A tap does nothing when the suggestion text is null or no listener was given;
                // the true flag is always sent with the text and position.
                suggestionUiModel.suggestionText?.let {
                    clickListener?.performConversationalSearch(it, true, position)
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .padding(start = PDSGlobal.space300, end = PDSGlobal.space300)
                .padding(top = PDSGlobal.space200, bottom = PDSGlobal.space200),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The null content description marks the icon as decorative, so screen readers
            // announce only the text.
            Icon(
                painter = painterResource(id = R.drawable.uma_ic_search),
                contentDescription = null,
                modifier = Modifier
                    .size(PDSGlobal.sizeWidth300)
                    .padding(PDSGlobal.space50)
            )
            Spacer(modifier = Modifier.width(PDSGlobal.space200))
            PDSText(
                text = buildAnnotatedString {
                    // One span styles the whole string, so every character gets the same colour,
                    // size, family and weight.
                    withStyle(
                        SpanStyle(
                            color = color2A2928,
                            fontSize = PDSGlobal.fontSize200,
                            fontFamily = FontFamily.nunitoSans,
                            fontWeight = FontWeight(PDSGlobal.fontWeight600),
                        )
                    ) {
                        // A null suggestion falls back to an empty string, giving an outlined chip
                        // with only the icon, which also ignores taps.
                        append(suggestionUiModel.suggestionText ?: "")
                    }
                },
                maxLines = 2
            )
        }
    }
}

@Composable
fun SearchSuggestionComponentPreview() {
    // With a null listener and the other parameters left at their defaults (position 0, padded
    // non-jailbreak layout), the preview shows the chip but taps have no effect.
    SearchSuggestionComponent(
        suggestionUiModel = AskAnythingAISuggestionUiModel(
            suggestionText = "Search for products"
        ),
        clickListener = null
    )
}
