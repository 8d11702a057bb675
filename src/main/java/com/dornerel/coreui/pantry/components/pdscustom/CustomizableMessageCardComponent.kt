/*
 * Renders a full-width card with a rounded background and a required message text, plus up to
 * three optional parts: a leading image, a small outlined action button and a trailing icon
 * button. Each optional part is composed only when its attributes object is non-null. A
 * ConstraintLayout places the parts, and the text's start and end anchors are picked from
 * whichever parts are present, so the text takes the remaining width. The eight preview functions
 * call the card with different combinations of the optional parts.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * A composable function that displays a card component with customizable leading icon, content text,
 * action button and trailing icon button.
 *
 * @param modifier A [Modifier] to be applied to the Card component.
 * @param backgroundColor The background color of the card. Default is [PDSTheme.colorBackgroundPrimarySubtle].
 * @param contentText The text content displayed on the card.
 * @param leadingIconAttributes Attributes for the optional leading icon. Default is null.
 *      - source: Image source for the icon.
 *      - contentDescription: Description for accessibility.
 * @param buttonAttributes Attributes for the optional action button. Default is null.
 *      - text: Text displayed on the button.
 *      - contentDescription: Optional description for accessibility.
 *      - onClick: Function to be called when the button is clicked.
 * @param trailingIconAttributes Attributes for the optional trailing icon button. Default is null.
 *      - imageResourceId: Integer resource ID for the drawable.
 *      - contentDescription: Description for accessibility.
 *      - onClick: Function to be called when the icon button is clicked.
 */
@Composable
fun CustomizableMessageCardComponent(
    modifier: Modifier,
    backgroundColor: Color = PDSTheme.colorBackgroundPrimarySubtle,
    contentText: String,
    leadingIconAttributes: LeadingIconAttributes? = null,
    buttonAttributes: ButtonAttributes? = null,
    trailingIconAttributes: TrailingIconButtonAttributes? = null,
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside the
    // background. The background is drawn before the inner padding, so the rounded fill covers the
    // padded area. The end padding is space200 rather than space400, which puts the trailing
    // element closer to the right edge than the other sides.
    ConstraintLayout(
        modifier = modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(PDSGlobal.space200))
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space400,
                end = PDSGlobal.space200,
                bottom = PDSGlobal.space400
            )
    ) {
        // All four references are created on every composition, even for parts that end up absent.
        // Constraints that name a reference are guarded by the same null checks that decide
        // whether its part is composed, so no constraint points at an element that was never
        // placed.
        val (icon, text, button, iconButton) = createRefs()
        // The leading image is pinned to the top-start corner, not centered vertically. When the
        // text wraps to several lines, the image stays beside the first line.
        leadingIconAttributes?.let {
            val source = it.source
            val contentDescription = it.contentDescription

            PDSImageContainer(
                modifier = Modifier
                    .size(PDSGlobal.sizeWidth600)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    }
                    .semantics {
                        // The semantic description is set only when one is given, so a null
                        // description adds no semantics entry. The same value is also passed to
                        // PDSImageContainer through its own parameter.
                        contentDescription?.let { description -> this.contentDescription = description }
                    },
                source = source,
                contentDescription = contentDescription
            )
        }


        // The trailing icon button has the same fixed size as the leading image and is pinned to
        // the top-end corner. That keeps it aligned with the top of the text, like the leading
        // image.
        trailingIconAttributes?.let {
            val imageResourceId = it.imageResourceId
            val contentDescription = it.contentDescription
            val onClick = it.onClick

            PDSIconButton(
                icon = imageResourceId,
                modifier = Modifier
                    .size(PDSGlobal.sizeWidth600)
                    .constrainAs(iconButton) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                contentDescription = contentDescription,
                onClick = onClick
            )
        }

        // The action button has no start constraint, so its width wraps its label. Unlike the two
        // icons, it is centered vertically on the whole card rather than pinned to the top.
        buttonAttributes?.let {
            val text = it.text
            val contentDescription = it.contentDescription
            val onClick = it.onClick

            PDSButton(
                onClick = onClick,
                modifier = Modifier.constrainAs(button) {
                    // Sits left of the trailing icon button when there is one
                    end.linkTo(if (trailingIconAttributes != null) iconButton.start else parent.end)
                    centerVerticallyTo(parent)
                },
                text = text,
                customContentDescription = contentDescription,
                size = PDSButtonSize.SMALL,
                variant = PDSButtonVariant.OUTLINED
            )
        }


        PDSText(
            text = contentText,
            modifier = Modifier
                .wrapContentHeight()
                .constrainAs(text) {
                    // Fills the space between whichever optional elements are present
                    start.linkTo(if (leadingIconAttributes != null) icon.end else parent.start)
                    // When both the button and the trailing icon are present, the button branch is
                    // taken first. The text then ends at button.start while the button ends at
                    // iconButton.start, giving the order text, button, icon. With only the
                    // trailing icon, the second branch ends the text at iconButton.start.
                    end.linkTo(
                        when {
                            buttonAttributes != null -> button.start
                            trailingIconAttributes != null -> iconButton.start
                            else -> parent.end
                        }
                    )
                    // Only the top of the text is constrained. The card's wrapContentHeight
                    // therefore grows with however many lines the text needs.
                    top.linkTo(parent.top)
                    // With fillToConstraints, the text width is exactly the gap between the chosen
                    // start and end anchors, so long text wraps inside that gap instead of
                    // spreading under neighbouring parts.
                    width = Dimension.fillToConstraints
                },
            size = TextToken.Size.Small
        )
    }
}


/**
 * Each preview puts the card in a padded, full-width Box and uses the same message, varying only
 * which optional attributes are passed.
 */
@Composable
fun CustomizableMessageCardComponentPreview1() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // All three optional parts are passed here. The text sits between the leading image and
        // the button, and the button sits left of the close icon.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            leadingIconAttributes = LeadingIconAttributes(
                source = R.drawable.ic_celebration_card,
                contentDescription = "Celebration Card Icon"
            ),
            buttonAttributes = ButtonAttributes(
                text = "Add",
                onClick = {}
            ),
            trailingIconAttributes = TrailingIconButtonAttributes(
                imageResourceId = R.drawable.ic_close_without_circle_outline,
                contentDescription = "Close",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview2() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // This call has the leading image and the button but no trailing icon. The button's end
        // links to parent.end, and the text ends at the button's start.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            leadingIconAttributes = LeadingIconAttributes(
                source = R.drawable.ic_celebration_card,
                contentDescription = "Celebration Card Icon"
            ),
            buttonAttributes = ButtonAttributes(
                text = "Add",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview3() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // This call has the leading image and the trailing icon but no button. The text ends at
        // iconButton.start. The space200 padding in the passed modifier comes before the
        // background in the chain, so the card is inset inside the Box.
        CustomizableMessageCardComponent(
            modifier = Modifier.padding(PDSGlobal.space200),
            contentText = "Get personalized recommendations for your next specialized occasion",
            leadingIconAttributes = LeadingIconAttributes(
                source = R.drawable.ic_celebration_card,
                contentDescription = "Celebration Card Icon"
            ),
            trailingIconAttributes = TrailingIconButtonAttributes(
                imageResourceId = R.drawable.ic_close_without_circle_outline,
                contentDescription = "Close",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview4() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the leading image is passed. The when expression falls through to parent.end, so
        // the text runs from the image's end to the padded right edge.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            leadingIconAttributes = LeadingIconAttributes(
                source = R.drawable.ic_celebration_card,
                contentDescription = "Celebration Card Icon"
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview5() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // This call has the button and the trailing icon but no leading image. The text starts at
        // parent.start and ends at the button's start.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            buttonAttributes = ButtonAttributes(
                text = "Add",
                onClick = {}
            ),
            trailingIconAttributes = TrailingIconButtonAttributes(
                imageResourceId = R.drawable.ic_close_without_circle_outline,
                contentDescription = "Close",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview6() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the button is passed. The button ends at parent.end, and the text fills everything
        // left of it.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            buttonAttributes = ButtonAttributes(
                text = "Add",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview7() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the trailing icon is passed. The text's end falls to the second branch of the when
        // expression, iconButton.start.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion",
            trailingIconAttributes = TrailingIconButtonAttributes(
                imageResourceId = R.drawable.ic_close_without_circle_outline,
                contentDescription = "Close",
                onClick = {}
            )
        )
    }
}

@Composable
fun CustomizableMessageCardComponentPreview8() {
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // No optional part is passed. The text is bound to parent.start and parent.end and spans
        // the full width inside the card's padding.
        CustomizableMessageCardComponent(
            modifier = Modifier,
            contentText = "Get personalized recommendations for your next specialized occasion"
        )
    }
}
