/*
 * Lays out a full-width, padded section header with Compose ConstraintLayout: a heading title,
 * optional sub copy beneath it, and an optional row of caller-supplied actions at the end. When
 * htmlSupport is set, the title and sub copy texts are passed through asHTML before display. Each
 * text is focusable and gets its own content description, which falls back to the displayed text.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.util.asHTML
import compose.PDSGlobal

@Composable
fun PDSSectionHeader(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subCopy: AnnotatedString? = null,
    htmlSupport: Boolean = false,
    titleContentDescription: String? = null,
    subCopyContentDescription: String? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = PDSGlobal.space400,
                vertical = PDSGlobal.space300
            )
    ) {
        // All three refs are created on every call, even when subCopy or actions is null.
        val (titleRef, subCopyRef, actionsRef) = createRefs()

        // Only title.text, a plain String, goes to asHTML, so any spans already on the incoming
        // AnnotatedString are not carried into the HTML result.
        val modifiedTitle = if (htmlSupport) {
            title.text.asHTML(fontSize = TextToken.Size.Small.size())
        } else title

        PDSHeading(
            text = modifiedTitle,
            color = HeadingToken.Color.NeutralHigh,
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Start,
            maxLines = 2,
            modifier = Modifier.focusable(true).constrainAs(titleRef) {
                // With fillToConstraints, the title's width is whatever lies between the parent
                // start and the actions row, so long titles wrap within that space, up to maxLines
                // = 2.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(actionsRef.start)
                width = Dimension.fillToConstraints
            }.semantics(mergeDescendants = false) {
                // An explicit titleContentDescription wins; otherwise the plain text of the title
                // as displayed, possibly HTML-converted, is read out.
                contentDescription = titleContentDescription ?: modifiedTitle.toString()
            },
        )
        // Sub copy is only composed when provided; it reuses the same HTML conversion and small
        // font size as the title.
        subCopy?.let {
            var modifiedSubCopy = it
            if (htmlSupport) {
                modifiedSubCopy = modifiedSubCopy.text.asHTML(
                    fontSize = TextToken.Size.Small.size()
                )
            }
            PDSText(
                text = modifiedSubCopy,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Small,
                textAlign = TextAlign.Start,
                maxLines = 2,
                weight = TextToken.Weight.Regular,
                modifier = Modifier.focusable(true).constrainAs(subCopyRef) {
                    // Sub copy is bounded by the title's start and end edges, so it never runs
                    // under the actions row, and its bottom links to the parent bottom.
                    start.linkTo(titleRef.start)
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(titleRef.end)
                    width = Dimension.fillToConstraints
                }.semantics(mergeDescendants = false) {
                    contentDescription = subCopyContentDescription ?: modifiedSubCopy.toString()
                },
            )
        }
        // Start padding keeps the actions from touching the title.
        actions?.let {
            Row(
                modifier = Modifier
                    .padding(start = PDSGlobal.space200)
                    .constrainAs(actionsRef) {
                        // The row's top links to the parent top and its bottom to the title
                        // bottom, so it sits within the title's height.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(titleRef.bottom)
                    },
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The caller's lambda runs inside this Row, so its children lay out horizontally.
                it()
            }
        }


    }

}

@Preview
@Composable
private fun PreviewPDSSectionHeader() {
    // The preview passes an empty actions lambda, so the actions row is composed with no content.
    PDSSectionHeader(
        title = buildAnnotatedString {
            append("Section Title")
        },
        subCopy = buildAnnotatedString { append("Interesting Sub copy") },
        actions = {

        }
    )
}
