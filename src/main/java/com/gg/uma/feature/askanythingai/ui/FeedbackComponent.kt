/*
 * Shows a row with a thumbs-up icon, a thumbs-down icon and a feedback prompt for one chat
 * message. A tap on either icon goes through the chat model's isFeedbackDisabled flag. If the tap
 * is allowed, it is forwarded to the screen's click listener with its FeedbackType, and that icon
 * switches between its outlined and filled drawables. The chat model, shared with
 * feedbackIconClick, carries the state that blocks any further feedback once a listener has
 * received one.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.askanythingai.uimodel.AskAnythingAIChatUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.theme.FontFamily

import compose.PDSGlobal

import java.util.Locale

@Composable
fun FeedbackComponent(
    modifier: Modifier = Modifier,
    feedbackMessage: String = stringResource(com.dornerel.mcommerce.android.R.string.feedback_ai),
    onClick: AskAnythingAIScreenClickListener? = null,
    chatUiModel: AskAnythingAIChatUiModel? = null,
) {
    // Each icon keeps its own filled state, remembered across recompositions and never reset here.
    // It changes only after a tap passes the gate below.
    val thumbUpIconLiked = remember { mutableStateOf(false) }
    val thumbDownIconLiked = remember { mutableStateOf(false) }

    Row(
        modifier = modifier
            .padding(start = PDSGlobal.space1000, end = PDSGlobal.space400)
            .padding(top = PDSGlobal.space500, bottom = PDSGlobal.space200),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Icon(painter = painterResource(if (thumbUpIconLiked.value) com.dornerel.andztp.R.drawable.thumbs_up_filled_16 else com.dornerel.andztp.R.drawable.thumbs_up_outlined_16),
            contentDescription = stringResource(com.dornerel.andztp.R.string.ctx_thumps_up_button),
            modifier = Modifier
                .width(PDSGlobal.sizeWidth200)
                .height(PDSGlobal.sizeHeight200)
                .clickable {
                    // A null chatUiModel gives null rather than false, so the tap does nothing.
                    // Once feedbackIconClick has set the flag to true, later taps on either icon
                    // are ignored, so a listener gets at most one feedback per model.
                    if (chatUiModel?.isFeedbackDisabled == false) {
                        feedbackIconClick(
                            onClick,
                            FeedbackType.THUMBS_UP,
                            chatUiModel
                        )
                        // This toggle runs even when onClick is null. In that case the flag stays
                        // false, so the icon keeps flipping on every tap and no feedback is sent.
                        thumbUpIconLiked.value = !thumbUpIconLiked.value
                    }
                })
        Spacer(Modifier.size(PDSGlobal.space300))
        Icon(painter = painterResource(if (thumbDownIconLiked.value) com.dornerel.andztp.R.drawable.thumbs_down_filled_16 else com.dornerel.andztp.R.drawable.thumbs_down_outlined_16),
            contentDescription = stringResource(com.dornerel.andztp.R.string.ctx_thumps_down_button),
            modifier = Modifier
                .width(PDSGlobal.sizeWidth200)
                .height(PDSGlobal.sizeHeight200)
                .clickable {
                    if (chatUiModel?.isFeedbackDisabled == false) {
                        feedbackIconClick(
                            onClick,
                            FeedbackType.THUMBS_DOWN,
                            chatUiModel
                        )
                        thumbDownIconLiked.value = !thumbDownIconLiked.value
                    }
                })
        Spacer(Modifier.size(PDSGlobal.space300))
        val fbText =
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = PDSGlobal.colorGeneralBlackA100,
                    fontSize = PDSGlobal.fontSize50,
                    fontWeight = FontWeight(PDSGlobal.fontWeight400),
                    fontFamily = FontFamily.nunitoSans
                )
            ) {
                // Only the first character is uppercased, with Locale.ROOT so the device locale
                // doesn't change the result. For example, "did you find this helpful?" becomes
                // "Did you find this helpful?", and an empty message stays empty.
                append(feedbackMessage.replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                })
            }
        }
        PDSText(fbText)
    }
}

/**
 * The model is marked disabled only when a listener exists, and before performFeedback is called.
 * This means a second tap, even from the other icon, is already blocked.
 */
private fun feedbackIconClick(
    onClick: AskAnythingAIScreenClickListener?,
    feedbackType: FeedbackType, chatUiModel: AskAnythingAIChatUiModel?
) {
    onClick?.let {
        chatUiModel?.isFeedbackDisabled = true
        it.performFeedback(feedbackType)
    }
}

@Preview(showBackground = true)
@Composable
private fun FeedbackComponentPreview() {
    // No chatUiModel is passed, so both icons ignore taps in this preview.
    FeedbackComponent(feedbackMessage = "[Placeholder] Did you find this helpful?")
}
