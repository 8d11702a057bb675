/*
 * Shows a follow-up prompt as a top-aligned, start-aligned column of three parts: a header line, a
 * summary block drawn by ResponseSummaryComponent, and a closing question line. Each text line is
 * built as an annotated string with one span style, using PDSGlobal spacing and font tokens. A
 * preview function renders it with fixed sample strings.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * The header and summary texts default to string resources, so a caller only has to supply the
 * bottom question text.
 */
@Composable
fun FollowUpQuestionComponent(
    modifier: Modifier = Modifier,
    followUpHeaderText: String = stringResource(R.string.refine_your_results_ai),
    followUpBottomText: String,
    summaryText: String = stringResource(R.string.follow_up_additional_information),
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is set larger, in Poppins at weight 500, and indented more on the start side
        // (space1000) than on the end side (space400).
        PDSText(
            modifier = Modifier
                .padding(top = PDSGlobal.space300)
                .padding(start = PDSGlobal.space1000, end=PDSGlobal.space400),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = TextToken.Color.NeutralHigh.color,
                        fontSize = PDSGlobal.fontSize400,
                        fontWeight = FontWeight(PDSGlobal.fontWeight500),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.poppins
                    )
                ) {
                    append(followUpHeaderText)
                }
            }
        )
        // The caller's modifier is applied only to the summary block, not to the surrounding
        // Column or either text line.
        ResponseSummaryComponent(modifier, summaryText = summaryText)
        // The bottom line uses the same padding as the header, but a smaller bold Nunito Sans
        // style.
        PDSText(
            modifier = Modifier
                .padding(top = PDSGlobal.space300)
                .padding(start = PDSGlobal.space1000, end=PDSGlobal.space400),
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = TextToken.Color.NeutralHigh.color,
                        fontSize = PDSGlobal.fontSize200,
                        fontWeight = FontWeight(PDSGlobal.fontWeight700),
                        fontFamily = com.dornerel.coreui.pantry.theme.FontFamily.nunitoSans
                    )
                ) {
                    append(followUpBottomText)
                }
            }
        )


    }
}

/**
 * All three texts are passed explicitly, so the preview does not show the resource defaults.
 */
@Preview(showSystemUi = true)
@Composable
fun FollowUpQuestionComponentPreview(){
    FollowUpQuestionComponent(
        followUpHeaderText = "Refine your results",
        followUpBottomText = "What kind of party is it?",
        summaryText = "Lorum ipsum if you provide more details I can give a more specific response."
    )
}
