/*
 * Draws a tappable cart tile for setting up a gift: a present icon, a heading, and the recipient's
 * name once gifting is on. The layout depends on context. In an edit-order cart the tile has a
 * divider above and below, and the text runs to the right edge. Elsewhere, a "new" tag and a
 * chevron sit at the right, and the text stops before the tag. The whole tile reads as one
 * accessibility description and passes taps to the caller's callback.
 */
package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.checkout.compose.CheckoutComposeConstants
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

/**
 * A null toName or adaText is shown as an empty string, the same as the defaults.
 */
@Composable
fun CartGiftingTile(
    isGiftingOn: Boolean,
    toName: String? = "",
    isFromEditOrderCart: Boolean = false,
    adaText: String? = "",
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top divider is sevenDp tall and appears only in edit-order carts.
        if (isFromEditOrderCart) {
            Divider(
                modifier = androidx.compose.ui.Modifier
                    .height(CheckoutComposeConstants.sevenDp)
                    .fillMaxWidth(),
                color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7),
            )
        }

        // Background comes before padding, so the colour fills the padded area too.
        // clearAndSetSemantics drops the children's semantics, so a screen reader hears only
        // adaText; the images' empty descriptions add nothing.
        ConstraintLayout(
            modifier = Modifier
                .background(colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_8))
                .padding(
                    start = PDSGlobal.space400,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space300
                )
                .focusable()
                .clickable(onClick = onClick)
                .fillMaxWidth()
                .clearAndSetSemantics { contentDescription = adaText ?: "" }
        ) {

            // All four references are always created, but newIcon and carrot are constrained only
            // outside edit-order carts, and only then does textColumn link to newIcon.
            val (presentIcon, textColumn, newIcon, carrot) = createRefs()

            // The present icon is centred vertically and, with no horizontal link, sits at the
            // start edge.
            PDSImageContainer(
                modifier = Modifier.constrainAs(presentIcon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.size(
                    width = PDSGlobal.sizeWidth300,
                    height = PDSGlobal.sizeHeight400
                ),
                id = R.drawable.ic_gift_present_small,
                contentDescription = ""
            )

            Column(
                modifier = Modifier
                    .constrainAs(textColumn) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The column starts space200 after the present icon, and a bias of 0 keeps
                        // it flush toward that start.
                        linkTo(
                            start = presentIcon.end,
                            startMargin = PDSGlobal.space200,
                            end = textColumn.start,
                            bias = 0f
                        )
                        // The end anchor matches which widgets are drawn: the parent's end in
                        // edit-order carts, where the tag is absent, and the tag's start
                        // otherwise. fillToConstraints then stretches the width across that span,
                        // so long names wrap or clip before the tag.
                        end.linkTo(if (isFromEditOrderCart) parent.end else newIcon.start)
                        width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                    },
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The heading text depends on isGiftingOn: the gift-for string when it is on, the
                // make-a-gift string when it is off.
                PDSText(
                    text = stringResource(
                        id =
                        if (isGiftingOn)
                            R.string.gifting_gift_for
                        else R.string.gifting_make_gift
                    ),
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Large,
                    fontWeight = TextToken.Weight.SemiBold
                )

                // The recipient line is drawn only when gifting is on, so an "off" tile is a
                // single line tall.
                if (isGiftingOn)
                    PDSText(
                        text = toName ?: "",
                        color = TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Medium,
                        fontWeight = TextToken.Weight.SemiBold
                    )
            }

            // This condition is the inverse of the one at the top divider, so the tag and chevron
            // never appear in an edit-order cart.
            if (!isFromEditOrderCart) {
                PDSTag(
                    modifier = Modifier.constrainAs(newIcon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The tag's right edge is tied to the chevron's start with an eightDp gap.
                        // Its position therefore follows from the chevron, which is pinned to the
                        // parent.
                        end.linkTo(carrot.start, CheckoutComposeConstants.eightDp)
                    },
                    text = stringResource(id = R.string.all_caps_new),
                    color = PDSTagColor.LIME_INVERSE,
                    size = PDSTagSize.SMALL
                )

                PDSImageContainer(
                    modifier = Modifier
                        .size(20.dp, 36.dp)
                        .constrainAs(carrot) {
                            // The chevron is centred on the tag's top and bottom rather than the
                            // parent's, so the two stay aligned even when the text column makes
                            // the tile taller.
                            top.linkTo(newIcon.top)
                            bottom.linkTo(newIcon.bottom)
                            end.linkTo(parent.end)
                        },
                    id = com.dornerel.andztp.R.drawable.chevron_right_outlined_16,
                    contentDescription = ""
                )
            }
        }

        // The bottom divider uses sizeHeight50 instead of the sevenDp of the top one.
        if (isFromEditOrderCart)
            Divider(
                modifier = androidx.compose.ui.Modifier
                    .height(PDSGlobal.sizeHeight50)
                    .fillMaxWidth(),
                color = colorResource(id = com.dornerel.andztp.R.color.uma_neutral_d2_7),
            )

    }
}


@Preview(
    showBackground = true,
    device = Devices.PIXEL, backgroundColor = 0xFFFFFFFF
)
@Composable
fun PreviewCartGiftingTile() {
    // The preview shows the edit-order, gifting-off layout: both dividers, one heading line, and
    // no tag or chevron.
    CartGiftingTile(
        isGiftingOn = false,
        isFromEditOrderCart = true, onClick = {}
    )
}
