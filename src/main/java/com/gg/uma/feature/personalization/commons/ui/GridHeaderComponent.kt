/*
 * Builds a collapsible header for a grid page in Compose: an image header with back, search and
 * cart buttons, and a centred page title laid over it. Every user action goes through the single
 * clickAction callback, with a GridClickAction and null product and attributes. The caller owns
 * the three MutableState inputs. Because the composable reads their values, a change to pageTitle,
 * cartCount or hideHeadlineComponent recomposes the header. When hideHeadlineComponent becomes
 * true, the background turns opaque white and the title animates in.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.gridcomponent.GridClickAction
import com.gg.uma.feature.personalization.gridcomponent.GridConstants
import com.gg.uma.ui.compose.productcard.CarouselUiModel
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSImageHeader
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.R
import compose.PDSGlobal

/**
 * The Header component for the grid composable.
 * An image header with an icon button and a cart button, over which the page title
 * fades in while the headline component is hidden.
 */
@Composable
fun GridCollapsibleHeaderComponent(
    mainActivityViewModel: MainActivityViewModel? = null,
    clickAction: (clickAction: GridClickAction, product: CarouselUiModel<*>?, attributes: List<Attribute>?) -> Unit,
    pageTitle: MutableState<String>?,
    cartCount: MutableState<String>,
    hideHeadlineComponent: MutableState<Boolean> // not visible or fading out
)  {
    // The background follows hideHeadlineComponent: white while the title is shown, otherwise the
    // transparent_white resource colour. Padding is applied only at start, top and end, so there
    // is no bottom padding.
    ConstraintLayout(
        modifier = Modifier
            .background(if (hideHeadlineComponent.value) Color.White else colorResource(id = R.color.transparent_white))
            .padding(start = PDSGlobal.space200, top = PDSGlobal.space200, end = PDSGlobal.space200),
    ) {
        // Two references are needed so the title can be constrained to the image header's edges
        // rather than only to the parent.
        val (title, imageHeader) = createRefs()
        // Back presses send BACK_PRESS. The trailing lambda fills the header's action slot, where
        // each button is centred vertically in the row.
        PDSImageHeader(
            backOnClick = { clickAction(GridClickAction.BACK_PRESS, null, null) },
            modifier = Modifier.constrainAs(imageHeader) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }) {
            PDSIconButton(
                onClick = { clickAction(GridClickAction.NAVIGATE_TO_GLOBAL_SEARCH, null, null) },
                modifier = Modifier.align(Alignment.CenterVertically),
                variant = PDSButtonVariant.TRANSPARENT,
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_search), contentDescription = null)
            }
            // Without a view model, as in the preview, the content description falls back to the
            // literal "Cart Icon Button". The badge shows cartCount exactly as given, for example
            // "0".
            CartIconButton(
                contentDescription = mainActivityViewModel?.cartItemContentDescription() ?: "Cart Icon Button",
                modifier = Modifier.align(Alignment.CenterVertically),
                badgeText = cartCount.value,
                onClick = { clickAction(GridClickAction.NAVIGATE_TO_CART, null, null) }
            )
        }
        // The title spans the image header horizontally and sits between the parent top and the
        // header bottom, so it centres on the button row. The start and end paddings keep the text
        // clear of the back button and the action icons.
        AnimatedVisibility(
            visible = hideHeadlineComponent.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.sizeWidth900,
                    end = GridConstants.HEADER_ACTION_ICON_SPACE // cart component full width
                )
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(imageHeader.bottom)
                    start.linkTo(imageHeader.start)
                    end.linkTo(imageHeader.end)
                },
        ) {
            // A null pageTitle state renders an empty title instead of failing.
            PDSText(
                text = pageTitle?.value.orEmpty(),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                weight = TextToken.Weight.Bold
            )
        }
    }
}

/**
 * Renders both states one above the other. The first keeps the headline visible, so the title is
 * hidden on the transparent background. The second shows a long title on white, which checks how
 * it fits between the side paddings.
 */
@Composable
fun PreviewGridCollapsibleHeaderComponent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GridCollapsibleHeaderComponent(
            clickAction = { _, _, _ -> },
            pageTitle = mutableStateOf("Sample Title"),
            cartCount = mutableStateOf("0"),
            hideHeadlineComponent = mutableStateOf(false),
        )
        GridCollapsibleHeaderComponent(
            clickAction = { _, _, _ -> },
            pageTitle = mutableStateOf("TITLE standardIntroHeadlineTextPlateWithBG"),
            cartCount = mutableStateOf("0"),
            hideHeadlineComponent = mutableStateOf(true)
        )
    }
}
