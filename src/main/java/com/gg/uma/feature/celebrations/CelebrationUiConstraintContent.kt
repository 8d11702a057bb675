package com.gg.uma.feature.celebrations

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Constraint layout content for the celebration UI.
 *
 * Uses a virtual vertical barrier (StartBarrier) so the description and expiry texts wrap at
 * the left edge of the button, avoiding overlap regardless of text length.
 *
 * (a) isClippedSuccess = false, isButtonVisible = true  → Clip button at the end
 * (b) isClippedSuccess = true,  isButtonVisible = true  → "Clipped" check + text at the end
 * (c) isButtonVisible = false                           → button and clipped indicator hidden
 * isCloseButtonVisible = false hides the close (X) icon.
 */
@Composable
internal fun ConstraintLayoutScope.celebrationContent(
    title: String,
    imageUrl: String?,
    onCloseIconClick: () -> Unit,
    isButtonVisible: Boolean,
    description: String,
    expiry: String?,
    isClippedSuccess: Boolean,
    onClipClick: () -> Unit,
    isCloseButtonVisible: Boolean = true
) {
    // All seven refs always exist, but only some get bound. Only one of clipRef or
    // clippedRef is bound per state, and expiryRef is unbound when expiry is skipped.
    val (imageRef, headerRef, closeRef, descRef, expiryRef, clipRef, clippedRef) = createRefs()
    // Barrier acts as a virtual left boundary for description/expiry.
    // It tracks whichever ref (clip or clipped) is currently in the chain,
    // so text wraps before the button regardless of state.
    val startBarrier = createStartBarrier(clipRef, clippedRef)
    // The resource string is a format pattern, and the title is substituted into it for
    // the clip button's spoken label.
    val clipDescription = String.format(stringResource(id = R.string.clip_button_content_desc), title)

    // ── Product image ────────────────────────────────────────────────────────
    PDSImageContainer(
        Modifier.constrainAs(imageRef) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }.padding(
            start = PDSGlobal.space300,
            end = PDSGlobal.space200
        ).size(PDSGlobal.sizeWidth1100),
        imageUrl.orEmpty(),
        ""
    )

    // ── Header text (title) ──────────────────────────────────────────────────
    Text(
        modifier = Modifier.constrainAs(headerRef) {
            // The header spans from the image's end to the close icon's start. With
            // fillToConstraints, a long title wraps instead of running under the X.
            top.linkTo(imageRef.top)
            start.linkTo(imageRef.end)
            // With the close icon hidden, the header extends to the parent's end.
            end.linkTo(if (isCloseButtonVisible) closeRef.start else parent.end)
            width = Dimension.fillToConstraints
        }.semantics {
            contentDescription = title
            heading()
        }, text = title, color = PDSTheme.colorForegroundPositive, fontSize = PDSGlobal.fontSize300, lineHeight = (PDSGlobal.fontLineHeight100).em, fontWeight = FontWeight(PDSGlobal.fontWeight500), fontFamily = FontFamily.poppins
    )

    // ── Close (X) icon ───────────────────────────────────────────────────────
    if (isCloseButtonVisible) Icon(
        modifier = Modifier.constrainAs(closeRef) {
            top.linkTo(headerRef.top)
            end.linkTo(parent.end)
        }
            .clickable(onClick = onCloseIconClick)
            .padding(start = PDSGlobal.space200, end = PDSGlobal.space300),
        painter = painterResource(id = com.dornerel.andztp.R.drawable.close_outlined_24),
        contentDescription = stringResource(id = com.dornerel.andztp.R.string.close_button),
        tint = PDSTheme.colorForegroundPrimary,
    )

    // ── Description text ─────────────────────────────────────────────────────
    // fillToConstraints + endToStart barrier: text wraps before the button.
    // Width is calculated from header start to barrier — no hardcoded percentages.
    // maxLines=2 caps the visual height; barrier ensures text wraps before the button.
    PDSText(
        modifier = Modifier.constrainAs(descRef) {
            top.linkTo(headerRef.bottom)
            start.linkTo(headerRef.start)
            // With the button hidden, nothing occupies the end of the row, so the text
            // extends to the parent's end instead of the barrier.
            end.linkTo(if (isButtonVisible) startBarrier else parent.end)
            width = Dimension.fillToConstraints
        }
            .padding(top = PDSGlobal.space300, end = PDSGlobal.space200),
        text = description,
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Small,
        maxLines = 2,
    )

    // ── Expiry text (optional) ───────────────────────────────────────────────
    if (!expiry.isNull()) {
        // When this is skipped, expiryRef stays unbound. Nothing else links to it, so the
        // layout is unaffected.
        PDSText(
            modifier = Modifier.constrainAs(expiryRef) {
                top.linkTo(descRef.bottom)
                start.linkTo(descRef.start)
                // This uses the same end rule as the description, so both text rows wrap
                // at the same edge.
                end.linkTo(if (isButtonVisible) startBarrier else parent.end)
                width = Dimension.fillToConstraints
            }
                .padding(top = PDSGlobal.space100, end = PDSGlobal.space200),
            text = expiry.orEmpty(),
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Small,
        )
    }

    // ── Clip button — end of row, vertically centred ─────────────────────────
    if (isButtonVisible) {
        // In the clipped state only clippedRef is bound, and the barrier then follows the
        // indicator rather than the clip button.
        if (isClippedSuccess) {
            // The indicator is display-only: its click handler is a no-op, so tapping it
            // never clips again.
            ClipButton(
                modifier = Modifier.constrainAs(clippedRef) {
                    // The top is anchored to the description's top, so the control sits
                    // beside the first description line.
                    top.linkTo(descRef.top)
                    end.linkTo(parent.end)
                }.padding(top = PDSGlobal.space300, bottom = PDSGlobal.space200),
                label = stringResource(id = com.dornerel.andztp.R.string.clipped),
                variant = ClipButtonVariant.TRANSPARENT,
                customContentDescription = stringResource(id = com.dornerel.andztp.R.string.clipped),
                textColor = TextToken.Color.Positive,
                leading = {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        tint = PDSTheme.colorForegroundPositive,
                    )
                },
                onClick = {},
            )
        } else {
            // The end padding matches the close icon's end inset of space300.
            ClipButton(
                modifier = Modifier.constrainAs(clipRef) {
                    top.linkTo(descRef.top)
                    end.linkTo(parent.end)
                }
                    .padding(top = PDSGlobal.space300, end = PDSGlobal.space300, bottom = PDSGlobal.space200),
                label = stringResource(id = R.string.clip),
                variant = ClipButtonVariant.DASHED,
                customContentDescription = clipDescription,
                trailing = {
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                    )
                },
                onClick = onClipClick,
            )
        }
    }
}
