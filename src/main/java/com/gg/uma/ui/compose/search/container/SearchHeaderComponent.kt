/*
 * Draws a full-width header bar on the raised background colour. A back arrow sits at the top
 * start, and isAddItemMode picks what fills the rest: a centred add-item title, or a cart icon
 * with a count badge at the top end. The composable holds no state, so every recomposition
 * rebuilds the bar from its parameters. Taps go to nullable callbacks, so a caller that passes
 * none gets a control that does nothing.
 */
package com.gg.uma.ui.compose.search.container

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * cartIconId is a drawable resource id for painterResource. The three cart parameters are used
 * only when isAddItemMode is false, but callers must still supply them.
 */
@Composable
fun SearchHeaderView(
    onCartClick: (()-> Unit)? = null,
    onBackClick: (() -> Unit)? = null,
    cartCountText: String,
    cartContentDescription: String,
    cartIconId: Int,
    isAddItemMode: Boolean = false
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(PDSTheme.colorBackgroundRaised)
                .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // A tap calls onBackClick only when it is non-null. With no callback the arrow still takes
        // the click but nothing happens.
        Icon(
            modifier =
                Modifier
                    .size(PDSGlobal.sizeHeight400)
                    .align(Alignment.TopStart)
                    .clickable(onClick = {
                        onBackClick?.invoke()
                    }),
            painter = painterResource(id = R.drawable.ic_back_arrow),
            contentDescription = stringResource(id = com.dornerel.andztp.R.string.back),
            tint = PDSTheme.colorForegroundNeutralHigh
        )

        // Add-item mode swaps the cart for a title, so the cart cannot be tapped in that mode.
        if(isAddItemMode){
            // The heading() semantics let accessibility services treat the title as a heading.
            PDSHeading(
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                        .wrapContentHeight(align = Alignment.CenterVertically)
                        .semantics { heading() },
                    text = stringResource(R.string.add_an_item_new),
                    size = HeadingToken.Size.XSmall,
                    textAlign = TextAlign.Center
                )
        }else {
            // The end padding moves the cart inward by space500, on top of the outer box's
            // space400 padding.
            BadgedBox(
                modifier = Modifier
                    .padding(end = PDSGlobal.space500)
                    .size(PDSGlobal.sizeHeight400)
                    .align(Alignment.TopEnd)
                    .clickable(onClick = {
                        onCartClick?.invoke()?:run{}
                    }),
                badge = {
                    if (Integer.parseInt(cartCountText) > 0) {
                        // The badge is composed only when cartCountText parses to an integer above
                        // zero, so it must be a plain integer string. For example, "3" shows a
                        // badge reading 3, and "0" shows the bare icon.
                        Badge(
                            containerColor = PDSTheme.colorForegroundPrimary,
                            contentColor = PDSTheme.colorForegroundNeutralHighInverse
                        ) {
                            Text(text = cartCountText)
                        }
                    }
                }) {
                // The icon has no click handler of its own. Taps are caught by the clickable
                // modifier on the BadgedBox.
                Icon(
                    painter = painterResource(id = cartIconId),
                    contentDescription = cartContentDescription
                )
            }
        }
    }

}
