package com.dornerel.coreui.pantry.components.header.legacy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.dornerel.coreui.components.personalization.dpcat.UMADPCATHiddenLabel
import com.dornerel.coreui.pantry.theme.legacy.body12
import com.dornerel.coreui.pantry.theme.legacy.body14Link
import com.dornerel.coreui.pantry.theme.legacy.h2
import com.dornerel.coreui.pantry.theme.legacy.needToScale
import com.dornerel.coreui.pantry.util.asHTML

import compose.PDSGlobal
import compose.PDSTheme

/**
 * A section header for carousels and blocks.
 * This component composes title, subtitle, and action and laces them together
 * with margins and alignment change when either is missing.
 *
 * @param title Text of the "Title"
 * @param subtitle Text of the "Sub Copy"
 * @param ctaText Text of the "Action Text"
 * @param onCtaClick onClick action of the "Action Text"
 * @param titleContentDescription content description of the "Title". Skipped if empty or null
 * @param subtitleContentDescription content description of the "Sub Copy". Skipped if empty or null
 * @param delegateContentDescription content description of the "Action Text". Skipped if empty or null
 * @param ctaContentDescription click label of the "Action Text". Skipped if empty or null
 * @param testTag test tag of the whole header
 * @param htmlSupport whether title and sub copy are rendered as HTML
 * @param dpcatContentDescription content description for dp/cat
 */

@Deprecated("Legacy component, see com.dornerel.coreui.pantry.components.header.PDSSectionHeader")
@Composable
fun SectionHeader(
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    ctaText: String? = null,
    onCtaClick: () -> Unit = {},
    titleContentDescription: String? = null,
    subtitleContentDescription: String? = null,
    delegateContentDescription: String? = null,
    ctaContentDescription: String? = null,
    testTag: String = "",
    htmlSupport: Boolean = false,
    dpcatContentDescription: String? = null
) {
    val space300 = PDSGlobal.space300

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = space300)
            .testTag(testTag)
    ) {
        // All four refs are created every time, even when their elements are absent.
        val (hiddenLabelRef, titleRef, subCopyRef, actionRef) = createRefs()

        UMADPCATHiddenLabel(
            modifier = Modifier
                .constrainAs(hiddenLabelRef) {
                    // The hidden label is pinned to the top-left corner and takes no part in the
                    // title, sub copy or action links.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
            contentDescription = dpcatContentDescription
        )
        title?.let {
            needToScale = true
            Text(
                text = if (htmlSupport) {
                    // Only the plain text reaches asHTML, so spans already in the AnnotatedString
                    // are dropped in HTML mode. The font size comes from the same style the Text
                    // uses.
                    it.text.asHTML(h2.fontSize)
                } else {
                    it
                },
                style = h2,
                modifier = Modifier
                    .semantics {
                        contentDescription = when {
                            // The semantics property takes a non-null String, so a null
                            // description collapses to an empty one.
                            titleContentDescription.isNullOrEmpty() -> ""
                            else -> titleContentDescription
                        }
                        heading()
                    }
                    .constrainAs(titleRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        // The title stops space200 short of the action's start when an action is
                        // shown, and otherwise runs to the parent's end. actionRef is only
                        // constrained when ctaText is non-null, so this check must match the
                        // one guarding the action Text.
                        if (ctaText != null) {
                            end.linkTo(actionRef.start, margin = PDSGlobal.space200)
                        } else {
                            end.linkTo(parent.end)
                        }
                        // With fillToConstraints the title takes exactly the width between its
                        // start and end links, so two lines of long text wrap and ellipsize before
                        // reaching the action.
                        width = Dimension.fillToConstraints
                    }
                    .focusable(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = PDSTheme.colorForegroundNeutralHigh
            )
        }
        subtitle?.let {
            needToScale = true
            Text(
                text = if (htmlSupport) {
                    it.text.asHTML(body12.fontSize)
                } else {
                    it
                },
                modifier = Modifier
                    .semantics(
                        mergeDescendants = true
                    ) {
                        contentDescription = when {
                            subtitleContentDescription.isNullOrEmpty() -> ""
                            else -> subtitleContentDescription
                        }
                    }
                    .constrainAs(subCopyRef) {
                        // Sub copy borrows the title's start and end rather than the parent's, so
                        // it wraps within the same column and never runs under the action.
                        start.linkTo(titleRef.start)
                        top.linkTo(titleRef.bottom)
                        // Sub copy is the lowest element, so this link sets where the header's
                        // bottom padding begins.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(titleRef.end)

                        width = Dimension.fillToConstraints
                    },
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = body12,
                color = PDSTheme.colorForegroundNeutralMedium
            )
        }
        ctaText?.let {
            needToScale = true
            Text(
                text = ctaText,
                modifier = Modifier
                    .semantics {
                        contentDescription = when {
                            delegateContentDescription.isNullOrEmpty() -> ""
                            else -> delegateContentDescription
                        }
                    }
                    .constrainAs(actionRef) {
                        end.linkTo(parent.end)
                        // Linking both top and bottom centres the action vertically within the
                        // title's block, whether the title has one line or two.
                        top.linkTo(parent.top)
                        bottom.linkTo(titleRef.bottom)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClickLabel = when {
                            // onClickLabel gets the same null-to-empty mapping as the content
                            // descriptions.
                            ctaContentDescription.isNullOrEmpty() -> ""
                            else -> ctaContentDescription
                        },
                        onClick = onCtaClick
                    ),
                style = body14Link,
                color = PDSTheme.colorForegroundPrimary
            )
        }
    }
}

@Composable
fun PreviewSectionHeaderView() {
    val titleStr = "Section Title"
    val subCopyStr = "Interesting Sub copy"
    val title = buildAnnotatedString {
        append(
            titleStr
        )
    }
    val subtitle = buildAnnotatedString {
        append(
            subCopyStr
        )
    }

    SectionHeader(
        title,
        subtitle,
        "See all",
        {},
        dpcatContentDescription = titleStr
    )
}
