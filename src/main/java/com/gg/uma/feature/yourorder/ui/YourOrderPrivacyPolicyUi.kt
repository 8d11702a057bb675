/*
 * Renders a privacy notice as one sentence that ends in an underlined link, which opens the chat
 * privacy policy URL in a Custom Tab. AnnotatedClickableText builds the annotated text and then
 * picks a layout. It shows a card with a close icon when the model is dismissible, a plain text
 * block when it is not but the two-way communication flag is on, and nothing otherwise.
 * PrivacyPolicyUi draws the text and sends each tap through onLinkClick, which looks up the URL
 * annotation that appendLink attached to the link span.
 */
package com.gg.uma.feature.yourorder.ui

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.andztp.R as AndztpR

@Composable
fun YourOrderPrivacyPolicyUi(model: BaseItemModel, clickActionListener: OnClickAction<Any>?) {
    // The cast throws ClassCastException for any other BaseItemModel, while a null summaryModel is
    // passed on and handled below.
    val summaryModel = (model as YourOrderPrivacyPolicyModel).summaryModel
    AnnotatedClickableText(summaryModel,clickActionListener)
}
@Composable
fun AnnotatedClickableText(
    privacyPolicyModel: YourOrderChatPrivacyPolicy?,
    clickActionListener: OnClickAction<Any>?
) {
    val privacyUrl = stringResource(R.string.chat_privacy_policy_url)
    // Read before the try below, which may hold no composable call.
    val privacyNotice = stringResource(R.string.third_party_privacy_notice)

    val annotatedText = buildAnnotatedString {
        append(
            stringResource(
                R.string.chats_are_subject_to
            )
        )
        append(" ")
        // pushStyle returns the style's stack index, and pop(styleIndex) pops back to it, so the
        // finally block keeps the builder's style stack balanced even if appendLink throws.
        val styleIndex = pushStyle(SpanStyle(textDecoration = TextDecoration.Underline)) // underlines the link text
        try {
            appendLink(
                privacyNotice,
                privacyUrl
            )
        } finally {
            pop(styleIndex) // to unset the style
        }
    }

    val isVisible = remember {
        mutableStateOf(true)
    }
    // Comparing with true treats a null model and a null isDismissible the same as false, so both
    // fall through to the feature-flag branch.
    if(privacyPolicyModel?.isDismissible == true){
        Column(modifier = Modifier){
            val closeDescription = stringResource(AndztpR.string.close)
            OutlinedCard(modifier = Modifier.padding(6.dp).wrapContentHeight()) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    PrivacyPolicyUi(annotatedText = annotatedText, privacyUrl)
                    // Keyed on closeDescription, so the semantics block is created again only when
                    // the localized close text changes, not on every recomposition.
                    val additionalSemantics = remember(closeDescription) {
                        fun SemanticsPropertyReceiver.() {
                            role = Role.Button
                            contentDescription = closeDescription
                        }
                    }
                    // clearAndSetSemantics replaces the icon's own semantics, so a screen reader
                    // announces a button labelled with the close text, and the null
                    // contentDescription keeps it from being read twice. The click flips isVisible
                    // and hands the model to the listener, and that cast throws if the model is
                    // not a BaseUiModel.
                    Icon(
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .clickable(onClick = {
                                isVisible.value = isVisible.value.not()
                                clickActionListener?.onClickAction(privacyPolicyModel as BaseUiModel)
                            })
                            .clearAndSetSemantics(additionalSemantics),
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            }

        }
    }else if(UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()){
        PrivacyPolicyUi(annotatedText = annotatedText, privacyUrl)
    }
}
@Composable
fun PrivacyPolicyUi(
    annotatedText: AnnotatedString,
    privacyUrl: String
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(16.dp)
            .clearAndSetSemantics {
                // The whole column's semantics are cleared and replaced with one description, with
                // annotatedText formatted into the string resource as plain text, so a screen
                // reader reads the notice as a single item.
                contentDescription = context.getString(
                    R.string.privacy_policy_link_double_tap_to_activate,
                    annotatedText
                )
            }) {
        ClickableText(
            text = annotatedText,
            style = YourOrderSummaryUiMainTextStyle(
                14.sp,
                400,
                R.color.n800_brown_regular
            ),
            onClick = {
                annotatedText.onLinkClick(it) {
                    // The lambda ignores the annotation value it receives and opens privacyUrl.
                    // This gives the same result here, because appendLink stored that same URL.
                    CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(privacyUrl))
                }
            }
        )
    }
}

fun AnnotatedString.Builder.appendLink(linkText: String, linkUrl: String) {
    // The URL serves as both tag and value, and onLinkClick reads every tag, so the value that
    // comes back is the URL.
    pushStringAnnotation(tag = linkUrl, annotation = linkUrl)
    append(linkText)
    pop()
}

fun AnnotatedString.onLinkClick(offset: Int, onClick: (String) -> Unit) {
    // Only annotations whose range covers the tapped offset come back. For example, if the prefix
    // and space take 20 characters and the link takes 10, offsets 20 through 29 open the link,
    // while a tap at 5 finds nothing and does nothing.
    getStringAnnotations(offset, offset)
        .firstOrNull()?.let { string ->
            onClick(string.item)
        }
}
