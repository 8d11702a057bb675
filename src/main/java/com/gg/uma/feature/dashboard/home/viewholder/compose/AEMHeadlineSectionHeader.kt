/*
 * Draws an optional three-part header (eyebrow, title, subtitle) stacked in a padded column. All
 * parts share one text color and one alignment. Each part is converted with asHTML, and any part
 * passed as null is left out. The preview draws all three parts in black, aligned left.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import android.graphics.Color
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.util.asHTML
import compose.PDSGlobal

@Composable
fun AEMHeadlineSectionHeader(
    eyebrow: AnnotatedString?,
    title: AnnotatedString?,
    subTitle: AnnotatedString?,
    fontColor: Int?,
    titleAlignmentType: String?
) {
    // A given ARGB int is used when present; null falls back to the neutral brown text color from
    // resources. For example, the preview's parsed "#000000" gives opaque black.
    val color = fontColor?.let { androidx.compose.ui.graphics.Color(it) }
        ?: colorResource(com.dornerel.mcommerce.android.R.color.neutral_brown_text_color)
    // Only "left" and "center" are matched. Any other value, including null, gets start alignment,
    // the same as "left".
    val textAlign =
        if(titleAlignmentType == "left") {
            TextAlign.Start
        }else if (titleAlignmentType == "center") {
            TextAlign.Center
        }else TextAlign.Start
    Column(
        modifier = Modifier.padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The eyebrow is limited to one line and ends with an ellipsis if it is longer.
        eyebrow?.let{
            Text(
                text = it.text.asHTML(
                    HeadingToken.Size.Medium.size()
                ),
                modifier = Modifier
                    .focusable(true)
                    .semantics(mergeDescendants = false) {
                        // Screen readers get the asHTML text with its surrounding whitespace
                        // trimmed, in place of the sized text shown on screen.
                        contentDescription = it.text.asHTML().trim().toString()
                    },
                color = color,
                fontSize = PDSGlobal.fontSize500,
                fontFamily = FontFamily(
                    Font(R.font.palmer_lake_regular)
                ),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // The title uses the same size token as the eyebrow but a different font, and it wraps to
        // at most two lines.
        title?.let{
            Text(
                text = it.text.asHTML(
                    HeadingToken.Size.Medium.size()
                ),
                modifier = Modifier
                    .focusable(true)
                    .semantics(mergeDescendants = false) {
                        contentDescription = it.text.asHTML().trim().toString()
                        // Only the title is marked as a heading, so moving by headings lands here
                        // and not on the eyebrow or subtitle.
                        heading()
                    },
                color = color,
                fontSize = PDSGlobal.fontSize500,
                fontFamily = FontFamily(
                    Font(R.font.poppins_medium)
                ),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }

        // The subtitle uses a smaller size token and font size and allows up to three lines before
        // the ellipsis.
        subTitle?.let{
            Text(
                text = it.text.asHTML(
                    HeadingToken.Size.XSmall.size()
                ),
                modifier = Modifier
                    .focusable(true)
                    .semantics(mergeDescendants = false) {
                        contentDescription = it.text.asHTML().trim().toString()
                    },
                color = color,
                fontSize = PDSGlobal.fontSize300,
                fontFamily = FontFamily(
                    Font(R.font.nunito_sans_regular)
                ),
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}

@Preview
@Composable
fun AEMHeadlineSectionHeaderPreview() {
    AEMHeadlineSectionHeader(
        eyebrow = AnnotatedString("Eyebrow"),
        title = AnnotatedString("Title"),
        subTitle = AnnotatedString("SubTitle"),
        fontColor = Color.parseColor("#000000"),
        titleAlignmentType = "left"
    )
}
