package com.dornerel.coreui.pantry.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.util.dp
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Tag Component
 * @param modifier The modifier to be applied to the tag.
 * @param label The text to show inside tag.
 * @param pdsTagContentDescription  A fallback description of the tag that gives a hint what it does.This is provided
 * if custom action description is not  passed.
 * @param pdsTagActionDescription A custom string description that will be read out by talkback.
 * @param labelColor The color of the PDSText inside tag. Default is NeutralHigh.
 * @param pdsTagColor The background color of the tag. Default is PRIMARY and it can be changed to NEUTRAL and  NEUTRAL_TRANSPARENT.
 * @param size The size of the tag. Default is MEDIUM and it can be changed to SMALL and XSMALL.
 * @param fixed The corner of the tag that will have a round radius. Default is NONE and round radius will be added to all the corners.
 * @param variant The layout of the tag. Default is WITHOUT_ICON and only has a PDSText.WITH_ICON will have a slot for an leading Icon.
 * @param behaviour The flow of the tag. Default is INFO and the INTERACTIVE will have an onclick.
 * @param leading A slot of compose for an leading Icon
 * @param onClick Callback invoked when user taps on tag. This only works with the INTERACTIVE type of the tag.
 * @see PDSTagColor
 * @see PDSTagSize
 * @see PDSTagFixed
 * @see PDSTagVariant
 * @see PDSTagBehaviour
*/
@Deprecated("Legacy component: com.dornerel.coreui.pantry.components.tag.v2.PDSTag instead.")
@Composable
fun PDSTag(
    modifier: Modifier = Modifier,
    label: String,
    pdsTagContentDescription: String = "",
    pdsTagActionDescription: String? = null,
    labelColor: TextToken.Color = TextToken.Color.NeutralHigh,
    pdsTagColor: PDSTagColor = PDSTagColor.PRIMARY,
    size: PDSTagSize = PDSTagSize.MEDIUM,
    fixed: PDSTagFixed = PDSTagFixed.NONE,
    variant: PDSTagVariant = PDSTagVariant.WITHOUT_ICON,
    behaviour: PDSTagBehaviour = PDSTagBehaviour.INFO,
    leading: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {

    // An empty description falls back to the label. An empty label with no description leaves the
    // tag with an empty description.
    val pdsTagContentDesc = pdsTagContentDescription.ifEmpty {
        label
    }
    // SMALL and XSMALL share the same text size, so they differ only in padding and corner radius.
    val fontSize = when (size) {
        PDSTagSize.MEDIUM -> TextToken.Size.Small
        PDSTagSize.SMALL -> TextToken.Size.XSmall
        PDSTagSize.XSMALL -> TextToken.Size.XSmall
    }

    // The underline follows behaviour alone. An INTERACTIVE tag with no onClick is still
    // underlined but is not clickable.
    val underline = when (behaviour) {
        PDSTagBehaviour.INTERACTIVE -> TextDecoration.Underline
        else -> TextDecoration.None
    }

    val fontWeight = fontWeight(pdsTagColor)

    // The click modifier comes before background and padding, so the touch target covers the whole
    // padded, shaded area.
    Row(
        modifier
            .pdsTagModifiers(onClick, behaviour, pdsTagActionDescription)
            .focusable()
            .semantics { this.contentDescription = pdsTagContentDesc }
            .background(backgroundColor(pdsTagColor), shape = getTagShape(size, fixed))
            .padding(getPaddingForSize(size)),
        horizontalArrangement = Arrangement.spacedBy(
            PDSGlobal.space50,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // leading is drawn only for WITH_ICON. WITH_ICON with a null slot shows just the text.
        if (variant == PDSTagVariant.WITH_ICON) {
            leading?.invoke()
        }

        // The text drops its own semantics and focus so that TalkBack reads only the Row's
        // description once and focus stops on the whole tag, not on the label.
        PDSText(
            modifier = Modifier
                .focusable(false)
                .clearAndSetSemantics { },
            text = label,
            color = labelColor,
            size = fontSize,
            weight = fontWeight,
            lineHeight = PDSGlobal.fontLineHeight50.em,
            textDecoration = underline
        )
    }
}

fun getPaddingForSize(size: PDSTagSize) = when (size) {
    // XSMALL has no vertical padding, so its height comes from the text line height alone.
    PDSTagSize.XSMALL -> PaddingValues(
        start = PDSGlobal.space50,
        top = PDSGlobal.space0,
        end = PDSGlobal.space50,
        bottom = PDSGlobal.space0,
    )

    PDSTagSize.SMALL -> PaddingValues(
        start = PDSGlobal.space100,
        top = PDSGlobal.space50,
        end = PDSGlobal.space100,
        bottom = PDSGlobal.space50
    )

    PDSTagSize.MEDIUM -> PaddingValues(
        start = PDSGlobal.space200,
        top = PDSGlobal.space100,
        end = PDSGlobal.space200,
        bottom = PDSGlobal.space100
    )
}

@Composable
private fun getTagShape(size: PDSTagSize, fixed: PDSTagFixed): RoundedCornerShape {
    val none = RoundedCornerShape(0.dp)
    // Only XSMALL takes the smaller radius. SMALL and MEDIUM share the larger one.
    val borderRadius = if (size == PDSTagSize.XSMALL) {
        CornerSize(PDSGlobal.borderRadius50)
    } else {
        CornerSize(PDSGlobal.borderRadius100)
    }
    // The fixed corner, and any corner next to it, stays square. The radius goes only on the
    // corners away from it, so TOP_LEFT rounds just bottomEnd.
    return when (fixed) {
        PDSTagFixed.TOP_LEFT -> none.copy(bottomEnd = borderRadius)
        PDSTagFixed.TOP_RIGHT -> none.copy(bottomStart = borderRadius)
        PDSTagFixed.LEFT -> none.copy(topEnd = borderRadius, bottomEnd = borderRadius)
        PDSTagFixed.RIGHT -> none.copy(topStart = borderRadius, bottomStart = borderRadius)
        PDSTagFixed.BOTTOM_LEFT -> none.copy(topEnd = borderRadius)
        PDSTagFixed.BOTTOM_RIGHT -> none.copy(topStart = borderRadius)
        else -> {
            // Every other value, including NONE, rounds all four corners. The positional order is
            // topStart, topEnd, bottomEnd, bottomStart.
            none.copy(borderRadius, borderRadius, borderRadius, borderRadius)
        }
    }
}

fun backgroundColor(color: PDSTagColor): Color = when (color) {
    PDSTagColor.NEUTRAL_TRANSPARENT -> PDSTheme.colorBackgroundTransparent
    PDSTagColor.NEUTRAL -> PDSTheme.colorBackgroundNeutralLow
    PDSTagColor.PRIMARY -> PDSTheme.colorBackgroundPrimaryLow
}

/**
 * Only NEUTRAL_TRANSPARENT is drawn semi-bold. The other colors use regular weight.
 */
fun fontWeight(pdsTagColor: PDSTagColor): TextToken.Weight {
    return when (pdsTagColor) {
        PDSTagColor.NEUTRAL_TRANSPARENT -> TextToken.Weight.SemiBold
        else -> TextToken.Weight.Regular
    }
}

fun Modifier.pdsTagModifiers(
    onClick: (() -> Unit)? = null,
    behaviour: PDSTagBehaviour,
    pdsTagActionDesc: String? = null
): Modifier {
    // The tag becomes clickable only when it is INTERACTIVE and onClick is non-null. In every
    // other case the modifier is returned unchanged, so onClick is ignored for INFO.
    return if (behaviour == PDSTagBehaviour.INTERACTIVE) {
        onClick?.let { callback ->
            clickable(
                enabled = true,
                onClick = callback,
                onClickLabel = pdsTagActionDesc
            )
        } ?: this
    } else this
}

@Preview
@Composable
fun PreviewTag() {
    Column(
        Modifier
            .background(Color.White)
            .padding(PDSGlobal.space200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val sampleText = "Aisle 14"

        PDSTag(
            label = sampleText,
            pdsTagColor = PDSTagColor.PRIMARY,
            variant = PDSTagVariant.WITH_ICON,
            behaviour = PDSTagBehaviour.INTERACTIVE,
            leading = { }
        )
    }
}
