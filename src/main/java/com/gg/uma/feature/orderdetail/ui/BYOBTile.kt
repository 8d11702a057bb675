/*
 * Draws a tile with a bag icon, a small title line, a larger "bring bags" line beneath it and a
 * divider underneath, all placed relative to each other inside one ConstraintLayout. The icon sits
 * at the left edge, both texts start to the right of it, and the divider hangs below the second
 * text.
 */
package com.gg.uma.feature.orderdetail.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun BYOBTile() {
    // Padding covers start, top and end only; the space below the text comes from the divider's
    // top margin instead.
    ConstraintLayout(modifier = Modifier
        .padding(start = PDSGlobal.space400,top = PDSGlobal.space400, end = PDSGlobal.space400)
    ) {

        // Each of these four references must be bound by exactly one child's constrainAs, or the
        // constraints that point at it have nothing to resolve against.
        val (icon, byobTileTitle, bringBagsText, divider) = createRefs()

        // Icon
        Icon(
            painter = painterResource(id = R.drawable.order_confirmation_byob_banner_bag_icon),
            contentDescription = stringResource(id = R.string.byob_bag_icon_content_description),
            modifier = Modifier
                .width(PDSGlobal.sizeHeight300)
                .height(PDSGlobal.sizeHeight300)
                .semantics(mergeDescendants = false) { invisibleToUser() }
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    // Linking top to the title's top and bottom to the second text's bottom
                    // centers the icon vertically across the height of both text lines.
                    top.linkTo(byobTileTitle.top)
                    bottom.linkTo(bringBagsText.bottom)
                },
            tint = colorResource(R.color.n600_coffee_dark)
        )

        // byobTileTitle
        PDSText(
            text = stringResource(R.string.byob_bag_tile_subTitle),
            modifier = Modifier
                .constrainAs(byobTileTitle) {
                    top.linkTo(parent.top)
                    // The start margin here matches the one on the second text, so both lines
                    // share one left edge.
                    start.linkTo(icon.end, margin = PDSGlobal.space200)
                },
            color = TextToken.Color.NeutralLow,
            size = TextToken.Size.Small
        )

        PDSText(
            text = stringResource(R.string.byob_bag_tile_bring_bags),
            modifier = Modifier
                .constrainAs(bringBagsText) {
                    // Stacks this text under the title with a small gap.
                    top.linkTo(byobTileTitle.bottom, margin = PDSGlobal.space100)
                    start.linkTo(icon.end, margin = PDSGlobal.space200)
                },
            color = TextToken.Color.NeutralMedium,
            size = TextToken.Size.Large
        )

        // Line
        Divider(
            modifier = Modifier
                .constrainAs(divider) { top.linkTo(bringBagsText.bottom, margin = PDSGlobal.space400) },
            color = PDSTheme.colorOutlineNeutralLow
            )
    }
}
