/*
 * Draws a list of discount-program rows from a StateFlow in Jetpack Compose.
 * DiscountProgramListView reads the current state and routes each entry either to HeadingText,
 * when it has a heading, or to DiscountProgramList. DiscountProgramList uses the programType
 * string to choose the icon, subtitle colour, link colour and link alpha. It also labels the link
 * for screen readers through getContentDescriptionForLink. A link click hands programType and
 * segment back through onLinkClick, so the caller decides what happens next.
 */
package com.gg.uma.feature.newmember.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.newmember.model.DiscountPrograms
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.SegmentsInfo
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun DiscountProgramListView(
    discountProgramStateFlow: StateFlow<DiscountProgramsStateFlow>,
    onLinkClick: (programType: String, segmentsInfo: SegmentsInfo?) -> Unit = { _, _ -> }
) {
    // collectAsState subscribes to the flow, so each new emitted state recomposes the whole list.
    val discountProgramsState = discountProgramStateFlow.collectAsState().value
    // A null list is treated as empty, which leaves the Column with no children instead of
    // failing.
    val discountProgramsList = discountProgramsState.discountProgramsList ?: emptyList()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .focusable(false),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // A non-null heading takes priority. Such an entry renders only as a heading, even if it
        // also carries a title, subtitle or link.
        discountProgramsList.forEach { discountPrograms ->
            if (discountPrograms.heading != null) {
                HeadingText(discountPrograms)
            } else {
                DiscountProgramList(discountPrograms, onLinkClick)
            }
        }
    }
}

/**
 * Only the heading that exactly equals the sheer_id_verify_your_status string gets space600 of top
 * padding. Every other heading gets none. Because the match is by text, any wording difference
 * between the data and the resource removes that extra spacing.
 */
@Composable
fun HeadingText(discountPrograms: DiscountPrograms) {
    discountPrograms.heading?.let { heading ->
        val isSheerIdHeading = heading == stringResource(com.dornerel.mcommerce.android.R.string.sheer_id_verify_your_status)
        PDSText(
            text = heading,
            modifier = Modifier
                .padding(
                    top = if (isSheerIdHeading) PDSGlobal.space600 else PDSGlobal.space0,
                    bottom = PDSGlobal.space200)
                .focusable(true)
        )
    }
}

@Composable
fun DiscountProgramList(discountPrograms: DiscountPrograms, onLinkClick: (programType: String, segmentsInfo: SegmentsInfo?) -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When reached from DiscountProgramListView, the heading is always null here, so the row
        // gets space400 padding on every side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(if (discountPrograms.heading == null) PDSGlobal.space400 else PDSGlobal.space0),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // SUCCESS shows a positive-tinted checkmark. EXPIRED and ABANDONED show an
            // error-tinted warning, and EXPIRING_SOON shows a warning-tinted one. PENDING,
            // DOC_UPLOAD, NONE and any unknown value show no icon. The icons have no content
            // description, so the subtitle text carries the status for screen readers.
            when (discountPrograms.programType) {
                "SUCCESS" -> Image(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.checkmark_outlined_16),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(PDSTheme.colorForegroundPositive)
                )
                "PENDING" -> {}
                "DOC_UPLOAD" -> {}
                "EXPIRED" -> Image(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.warning_outlined_16),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(PDSTheme.colorForegroundError)
                )
                "EXPIRING_SOON" -> Image(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.warning_outlined_16),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(PDSTheme.colorForegroundWarning)
                )
                "ABANDONED" -> Image(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.warning_outlined_16),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(PDSTheme.colorForegroundError)
                )
                "NONE" -> {}
                else -> {}
            }
            // The indent depends on programType being non-empty, not on whether an icon was drawn.
            // PENDING or NONE rows are therefore still indented by space300 with no icon, and only
            // an empty type gets zero.
            Column(
                modifier = Modifier
                    .padding(start = if (discountPrograms.programType.isNotEmpty()) PDSGlobal.space300 else PDSGlobal.space0)
                    .focusable(true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                discountPrograms.title?.let {
                    PDSText(text = it)
                }
                discountPrograms.subTitle?.let {
                    // For example, EXPIRING_SOON gives a warning-coloured subtitle, EXPIRED or
                    // ABANDONED an error-coloured one, and SUCCESS or PENDING the neutral medium
                    // colour.
                    val textColor = when (discountPrograms.programType) {
                        "EXPIRING_SOON" -> TextToken.Color.Warning
                        "EXPIRED", "ABANDONED" -> TextToken.Color.Error
                        else -> TextToken.Color.NeutralMedium
                    }
                    PDSText(text = it, color = textColor, size = TextToken.Size.Small)
                }
            }
            // The weighted spacer takes all leftover width, which pushes the link to the far end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))

            val linkText = discountPrograms.linkText
            // A PENDING row gets a neutral link colour and disabled alpha. This only changes how
            // the link looks; the onClick below is still attached.
            val linkColor = if (discountPrograms.programType == "PENDING") {
                LinkToken.Color.NeutralMedium
            } else LinkToken.Color.Primary

            val alpha = if (discountPrograms.programType == "PENDING") {
                ContentAlpha.disabled
            } else {
                ContentAlpha.high
            }

            // Rows without linkText, such as the Student preview row, show no link at all.
            if (linkText != null) {
                // The semantics contentDescription replaces the visible link text for
                // accessibility services.
                PDSLink(
                    text = linkText,
                    modifier = Modifier
                        .padding(start = PDSGlobal.space300)
                        .alpha(alpha)
                        .semantics { contentDescription = getContentDescriptionForLink(context, discountPrograms) }
                        .focusable(true),
                    color = linkColor,
                    textAlign = TextAlign.Right,
                    onClick = {
                        onLinkClick(
                            discountPrograms.programType,
                            discountPrograms.segment)
                    })
            }
        }
        // Each row draws its own divider below itself. Turning it off on the last row of a group
        // avoids a line before the next heading.
        if (discountPrograms.showDivider) {
            TabRowDefaults.Divider(
                thickness = PDSGlobal.borderWidth100
            )
        }
    }
}

/**
 * Builds the spoken label from the for_ string, the title, an optional subtitle and the link text.
 * For the Active duty preview row it gives the for_ string, "Active duty, Reverify by MM/DD/YY,
 * Reverify ", then the link and opens_in_web strings joined by ", ".
 */
private fun getContentDescriptionForLink(context: Context, discountPrograms: DiscountPrograms): String {
    // A null or empty subtitle adds nothing, so no stray comma appears.
    val subtitle = if (discountPrograms.subTitle?.isNotEmpty() == true) ", " + discountPrograms.subTitle else ""
    var accessibilityText = context.getString(com.dornerel.mcommerce.android.R.string.for_) + " " + discountPrograms.title + subtitle + ", " + discountPrograms.linkText + " "
    // SUCCESS rows are announced with the button string. Every other type is announced as a link
    // that opens in the web.
    accessibilityText += if (discountPrograms.programType == "SUCCESS") {
        context.getString(com.dornerel.andztp.R.string.button)
    } else {
        context.getString(com.dornerel.andztp.R.string.link) + ", " + context.getString(com.dornerel.mcommerce.android.R.string.opens_in_web)
    }
    return accessibilityText
}

/**
 * The mock data covers each programType once, plus two headings. The last row of each group sets
 * showDivider to false.
 */
@Preview
@Composable
fun DiscountProgramListViewPreview() {
    val mockData = listOf(
        DiscountPrograms(heading = "Enjoy your exclusive offers. Offers may vary depending on your verified status."),
        DiscountPrograms(title = "Active duty", subTitle = "Reverify by MM/DD/YY", linkText = "Reverify", programType = "EXPIRING_SOON"),
        DiscountPrograms(title = "Student", subTitle = "Verified until MM/DD/YY", programType = "SUCCESS"),
        DiscountPrograms(title = "Senior", subTitle = "Verified", showDivider = false, programType = "SUCCESS"),
        DiscountPrograms(heading = "Verify your status for exclusive offers."),
        DiscountPrograms(title = "First responder", subTitle = "Reviewing documents", linkText = "Pending review", programType = "PENDING"),
        DiscountPrograms(title = "Teacher", subTitle = "More documents needed", linkText = "Upload documents", programType = "DOC_UPLOAD"),
        DiscountPrograms(title = "Licensed Professional", subTitle = "Expired", linkText = "Verify", programType = "EXPIRED"),
        DiscountPrograms(title = "Medical Professional", subTitle = "Unable to verify", linkText = "Verify again", programType = "ABANDONED"),
        DiscountPrograms(title = "SNAP", linkText = "Verify", showDivider = false, programType = "NONE")
    )
    // A MutableStateFlow holding a fixed value stands in for live state, and the no-op callback
    // ignores link clicks.
    DiscountProgramListView(
        discountProgramStateFlow = MutableStateFlow(DiscountProgramsStateFlow(mockData)),
        { _, _ -> })
}
