/*
 * Renders one suggestion card in Compose. A header row shows the optional imageUrl value as text,
 * followed by the title. An optional description sits below it, then a horizontally scrolling row
 * of suggestion pills. Each pill is passed the same optional listener and its list index.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAISuggestionUiModel
import com.gg.uma.feature.askanythingai.uimodel.WhatCanSuggestionUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import compose.PDSGlobal

@Composable
fun WhatCanListItem(uiModel: WhatCanSuggestionUiModel, listener: AskAnythingAIScreenClickListener? = null) {
    // Remembered so the pill row keeps its scroll offset across recompositions.
    val state = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = PDSGlobal.space400, end = PDSGlobal.space400, bottom = PDSGlobal.space600),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // When imageUrl is null nothing is drawn here, but the spacer below still runs, so the
            // title is always indented by space100.
            uiModel.imageUrl?.let {
                PDSText(text = it , size = TextToken.Size.XLarge)
            }
            Spacer(modifier = Modifier.width(PDSGlobal.space100))

            // Only the title gets the medium-weight Poppins span; FontWeight rejects values
            // outside 1 to 1000, so PDSGlobal.fontWeight500 must stay in that range.
            val boldString = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontFamily = FontFamily.poppins
                        ),
                ) {
                        append(uiModel.title)
                    }
                }
                PDSText(text = boldString, color = TextToken.Color.NeutralHigh, size = TextToken.Size.XLarge)
        }
        // This gap is kept even when the description is null, so the pill row then sits space100
        // below the header.
        Spacer(modifier = Modifier.height(PDSGlobal.space100))
        uiModel.description?.let {
            PDSText(text = it,  color = TextToken.Color.NeutralHigh, size = TextToken.Size.Large)
        }
        Row(modifier = Modifier.horizontalScroll(state), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
        ) {
            // A null list leaves an empty row. The spacer follows every pill, including the last,
            // so a trailing space200 gap remains at the scroll end.
            uiModel.suggestionPills?.forEachIndexed { index, pill ->
                SearchSuggestionComponent(suggestionUiModel = pill, clickListener = listener, position = index, showLeftIcon = true)
                Spacer(modifier = Modifier.width(PDSGlobal.space200))
            }
        }
    }
}

/**
 * Leaves out imageUrl and listener, so the preview shows the null-icon path with no click
 * handling.
 */
@Preview(showBackground = true)
@Composable
fun PreviewFoodPairingsCard() {
    MaterialTheme {
        WhatCanListItem(WhatCanSuggestionUiModel(title = "Can you help on something else?", suggestionPills = listOf(AskAnythingAISuggestionUiModel("Can you help me with Christmas meal planning?"), AskAnythingAISuggestionUiModel("Can you help me with everyday dinners?")), description = "How about something like there’s a ton of exciting offers at ExampleMart, would you like to explore any particular category?"))
    }
}
