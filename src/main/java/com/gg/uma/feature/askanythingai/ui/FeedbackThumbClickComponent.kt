/*
 * Builds a feedback form from an AskAnythingFeedbackModel: a styled title, a smaller subtitle, one
 * checkbox row for each feedback option, a text field and a full-width submit button. It holds no
 * state of its own, and pressing submit calls the optional callback. A preview renders the form
 * with sample wording.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.askanythingai.model.AskAnythingFeedbackModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * The caller's modifier is applied only to the outer Column, so each inner element starts from a
 * fresh Modifier.
 */
@Composable
fun FeedbackThumbClickComponent(
    modifier: Modifier = Modifier,
    dataModel: AskAnythingFeedbackModel,
    onSubmitClicked: (() -> Unit)? = null
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PDSText(
            text =
                buildAnnotatedString {
                    // One SpanStyle covers the whole title and sets its colour, size, weight 500
                    // and the Poppins family together.
                    withStyle(
                        SpanStyle(
                            color = TextToken.Color.NeutralHigh.color,
                            fontSize = PDSGlobal.fontSize200,
                            fontWeight = FontWeight(PDSGlobal.fontWeight500),
                            fontFamily = FontFamily.poppins,
                        )
                    ) {
                        append(dataModel.title)
                    }
                }
        )
        PDSText(text = dataModel.subTitle, color = TextToken.Color.NeutralLow, size = TextToken.Size.Small)
        // This gap uses a width token rather than a space token to separate the subtitle from the
        // options.
        Spacer(modifier = Modifier.size(PDSGlobal.sizeWidth100))
        // Rows follow the list order; an empty list renders no rows, which puts the text field
        // right after this spacer.
        dataModel.feedbackOptions.forEach { text ->
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                PDSCheckbox(checked = false, onCheckedChange = {})
                Spacer(modifier = Modifier.size(PDSGlobal.space200))
                PDSText(text = text, weight = TextToken.Weight.SemiBold)
            }
            // This spacer follows every row, including the last, so the text field also sits
            // space300 below the final option.
            Spacer(modifier = Modifier.size(PDSGlobal.space300))
        }
        PDSTextField(value = "", onValueChange = {}, label = stringResource(R.string.cancel_fp_tell_us))

        // Two stacked spacers give a gap of space300 plus space100 above the button.
        Spacer(modifier = Modifier.size(PDSGlobal.space300))
        Spacer(modifier = Modifier.size(PDSGlobal.space100))

        // The safe call makes a press do nothing when no callback was passed.
        PDSButton(
            onClick = { onSubmitClicked?.invoke() },
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.submit),
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.FILLED
        )
    }
}

/**
 * The preview relies on the default modifier and a null submit callback.
 */
@Preview(showBackground = false)
@Composable
private fun FeedbackThumbsUpComponentPreview() {
    FeedbackThumbClickComponent(
        dataModel =
            AskAnythingFeedbackModel(
                title = "What did you find helpful?",
                subTitle = "Select all that apply",
                feedbackOptions = listOf("It was relevant", "It helped me find what I was looking for", "Something else"),
            )
    )
}
