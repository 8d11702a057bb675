package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.askanythingai.model.Answers
import com.gg.uma.feature.askanythingai.model.ProductAttributeValue
import com.dornerel.coreui.pantry.components.chip.v2.PDSChip
import com.dornerel.coreui.pantry.components.chip.v2.PDSChipLabel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

import java.util.Locale

/**
 * Faceting question component that displays a question and a list of answers.
 * @param modifier Modifier object for styling the component
 * @param questionText String containing the question text
 * @param listData List of answers to display as chips
 * @param listener Click listener for chip interactions
 * @param facetsDisabled Boolean indicating if facets are disabled
 */
@Composable
fun FacetingQuestionComponent(
    modifier: Modifier = Modifier,
    questionText: String,
    listData: List<Answers>,
    listener: AskAnythingAIScreenClickListener?,
    facetsDisabled: Boolean = false,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextFieldQuestion(questionText)
        Box(
            modifier = Modifier.padding(start = PDSGlobal.space600, top = PDSGlobal.space200),
            contentAlignment = Alignment.TopStart
        ) {
            DynamicAnswerTiles(listData, { chipID, searchText, selectedChipIndex ->
                if (listener != null) {
                    // With a null listener, as in the preview, a tap still changes the chip state
                    // but starts no search.
                    listener.performFilterSearch(chipID, searchText, selectedChipIndex)
                }
            }, facetsDisabled)

        }
    }
}

/**
 * Displays the question text field with formatted question text.
 *
 * @param questionText String containing the question to display
 * @param iconTintColor Color to apply to the AI mark icon (default: [Color.Unspecified] applies no tint)
 */
@Composable
fun TextFieldQuestion(
    questionText: String,
    iconTintColor: Color = Color.Unspecified,
) {
    Row(
        modifier = Modifier
            .padding(
                top = PDSGlobal.space300
            )
            .defaultMinSize(minHeight = PDSGlobal.sizeHeight300)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative with no description, so the question text alone is announced.
        Icon(
            painter = painterResource(id = R.drawable.ai_mark_circle),
            contentDescription = null,
            modifier = Modifier.size(PDSGlobal.sizeWidth200),
            tint = iconTintColor
        )
        PDSText(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = color2A2928,
                        fontSize = PDSGlobal.fontSize200,
                        fontFamily = FontFamily.nunitoSans,
                        fontWeight = FontWeight(PDSGlobal.fontWeight400)
                    )
                ) {
                    append(
                        if (questionText.isNotEmpty()) {
                            // Only the first character is uppercased, and Locale.ROOT keeps the
                            // result independent of the device locale. "what size milk container?"
                            // becomes "What size milk container?", and the rest is unchanged.
                            questionText[0].toString().uppercase(Locale.ROOT) + questionText.substring(1)
                        } else {
                            // An empty question is passed through, since indexing [0] on it would
                            // throw.
                            questionText
                        }
                    )
                }
            },
            modifier = Modifier.padding(
                start = PDSGlobal.space200
            )
        )
    }
}

/**
 * Creates a LazyRow layout that displays tiles of answers which are clickable and trigger a filter search.
 *
 * This component renders a horizontal scrolling list of chips from the provided list data,
 * allowing users to select individual answers while maintaining accessibility features.
 *
 * @param listData List of answers to display as chips
 * @param onFilterClick Callback invoked when a chip is clicked with the attribute name, value, and position
 * @param facetsDisabled Boolean indicating whether all facets should be disabled
 */
@Composable
private fun DynamicAnswerTiles(listData: List<Answers>, onFilterClick: (String, String, Int) -> Unit, facetsDisabled: Boolean = false) {
    val lazyListState = rememberLazyListState()
    val filterChipDisabled = remember { mutableStateOf(false) }
    // -1 means no chip is selected. The shown code never sets it back to -1, so a selection stays
    // until the composable leaves composition.
    val selectedChipIndex = remember { mutableIntStateOf(-1) }
    // Runs on every recomposition, so any change the chip click makes to this flag lasts only
    // until facetsDisabled is applied again.
    filterChipDisabled.value = facetsDisabled

    LazyRow(
        modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        itemsIndexed(listData) { index: Int, item ->

            val chipValue = item?.productAttributeValue?.value ?: ""
            // Position and total are 1-based for screen readers. The second of two chips gets
            // index + 1 = 2 and size 2.
            val contentDescription = stringResource(R.string.chip_content_desc_ai, chipValue, index + 1, listData.size)
            val actionLabelForADA = stringResource(
                id = if (selectedChipIndex.intValue == index) {
                    com.dornerel.andztp.R.string.unselect
                } else {
                    com.dornerel.andztp.R.string.select
                }
            )
            // The chip's tap, which the screen reader's click action below runs as well.
            val onChipClick: () -> Unit = remember(selectedChipIndex, index, filterChipDisabled, onFilterClick, item) {
                {
                    // Re-tapping the already selected chip leaves both states unchanged but
                    // still fires onFilterClick below.
                    if (selectedChipIndex.intValue != index) {
                        selectedChipIndex.intValue = index
                        // Negates the shared flag rather than setting it, and every chip reads
                        // it, so moving to a different chip switches all chips between enabled
                        // and disabled together.
                        filterChipDisabled.value = !filterChipDisabled.value
                    }
                    // The position is 1-based, so the second chip reports 2. A missing item or
                    // attribute sends an empty name instead of failing.
                    onFilterClick(item?.productAttributeValue?.name ?: "", chipValue, index + 1)
                }
            }
            // The semantics lambda is only rebuilt when its strings or the tap change
            val chipSemanticsModifier = Modifier.clearAndSetSemantics(
                properties = remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription, actionLabelForADA, onChipClick) {
                    {
                        // clearAndSetSemantics drops the chip's own semantics, so this description
                        // and the click action are all a screen reader gets.
                        this.contentDescription = contentDescription
                        // The action runs the chip's tap, which a disabled chip ignores.
                        onClick(actionLabelForADA) {
                            val enabled = !filterChipDisabled.value
                            if (enabled) onChipClick()
                            enabled
                        }
                    }
                }
            )

            PDSChip(
                modifier = chipSemanticsModifier,
                selected = selectedChipIndex.intValue == index,
                label = {
                    PDSChipLabel(
                        label = chipValue,
                        chipColors = it
                    )
                },
                disabled = filterChipDisabled.value,
                onClick = onChipClick
            )
        }
    }
}

/**
 * Preview composable for testing the faceting question component UI.
 * Provides sample data to visualize the component during development.
 */
@Preview(showBackground = true, widthDp = 411, heightDp = 891)
@Composable
fun FacetingQuestionComponentPreview() {
    FacetingQuestionComponent(
        questionText = "What size milk container?",
        listData = previewAiData(),
        listener = null
    )
}


/**
 * Provides sample answer data for previews.
 * Creates a list of sample answers with predefined attribute values.
 * @return List of sample Answers objects
 */
fun previewAiData(): List<Answers> {
    return listOf(
        Answers(
            productAttributeValue = ProductAttributeValue(
                name = "Quart",
                value = "Quart"
            )
        ),
        Answers(
            productAttributeValue = ProductAttributeValue(
                name = "Milk",
                value = "Milk"
            )
        ),
    )
}
