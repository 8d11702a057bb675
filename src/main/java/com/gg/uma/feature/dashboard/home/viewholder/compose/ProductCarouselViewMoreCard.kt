/*
 * Draws a centered column with a white circular icon button above a semibold label, and handles a
 * tap on either the column or the button the same way. In carousel-card mode, a tap builds an
 * OnClickRequestModel of type VIEW_MORE_CARD_CLICK with the product and passes it to onClick, but
 * only if the product and its zone's ctaLinkType are non-null. Otherwise the tap calls the plain
 * onClickListener. The text and the image are separate composables placed inside the column.
 */
package com.gg.uma.feature.dashboard.home.viewholder.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.OnClickRequestModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.ProductModel
import compose.PDSGlobal

@SuppressWarnings("UnusedPrivateMember")
@Composable
fun ViewMoreCard(
    modifier: Modifier = Modifier,
    text: String,
    productModel: ProductModel? = null,
    isCarouselCardEnabled: Boolean = false,
    onClickListener: () -> Unit,
    onClick: (OnClickRequestModel<*>) -> Unit,
) {
    Column(
        modifier.clickable(onClickLabel = stringResource(R.string.open), onClick = {
            if (isCarouselCardEnabled) {
                // In carousel mode, a null productModel or a null ctaLinkType makes the tap do
                // nothing at all, because onClickListener is not used as a fallback.
                productModel?.let {
                    if (it.aemZoneUiModel?.ctaLinkType != null) {
                        val onClickRequestModel = OnClickRequestModel(
                            clickType = ClickType.VIEW_MORE_CARD_CLICK,
                            productModel = productModel,
                        )
                        onClick(onClickRequestModel)
                    }
                }
            } else {
                // Outside carousel mode, productModel and onClick are ignored entirely.
                onClickListener.invoke()
            }
        }).semantics {
            // Marks the node as focused and gives it the Button role, so accessibility services
            // announce the column as a button, using the R.string.open click label.
            focused = true
            role = Role.Button
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The inner icon button gets its own copy of the column's branching, so any change to one
        // branch must be mirrored in the other or the two taps will behave differently.
        ViewMoreCardImage(onClickListener = {
            if (isCarouselCardEnabled) {
                productModel?.let {
                    if (it.aemZoneUiModel?.ctaLinkType != null) {

                        val onClickRequestModel = OnClickRequestModel(
                            clickType = ClickType.VIEW_MORE_CARD_CLICK,
                            productModel = productModel,
                        )
                        onClick(onClickRequestModel)
                    }
                }
            } else {
                onClickListener.invoke()
            }
        })
        ViewMoreCardText(text = text)
    }
}

@Composable
fun ViewMoreCardText(text: String) {
    PDSText(
        modifier = Modifier
            .padding(top = PDSGlobal.space300),
        text = text,
        color = TextToken.Color.Primary,
        size = TextToken.Size.Medium,
        textAlign = TextAlign.Center,
        weight = TextToken.Weight.SemiBold
    )
}

@Composable
fun ViewMoreCardImage(onClickListener: () -> Unit) {
    Surface(
        modifier = Modifier
            .height(PDSGlobal.sizeHeight900)
            .width(PDSGlobal.sizeWidth900),
        shape = CircleShape,
        color = Color.White,
        elevation = 5.dp
    ) {
        // A 400-sized neutral button sits inside the 900-sized elevated circle, so the white
        // surface shows as a ring around it.
        PDSIconButton(
            onClick = { onClickListener() },
            Modifier
                .height(PDSGlobal.sizeHeight400)
                .width(PDSGlobal.sizeWidth400),
            color = PDSButtonColor.NEUTRAL
        ) {
            // The null contentDescription leaves the arrow unannounced, and the column's semantics
            // describe the action instead.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_forward),
                contentDescription = null
            )
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
fun ViewMoreCardPreview() {
    // Uses the defaults, with productModel null and carousel mode off, so a tap runs the empty
    // onClickListener. The trailing lambda fills onClick.
    ViewMoreCard(text = "View more Hello World", onClickListener = {}) { }
}
