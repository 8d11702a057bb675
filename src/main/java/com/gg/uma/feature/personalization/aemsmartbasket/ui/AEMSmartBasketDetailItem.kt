/*
 * Draws one selectable product row for a smart basket list, with a checkbox, image, price,
 * description, weight, an optional coupon and a quantity stepper. Every user action goes back to
 * the caller through the single onClick callback, tagged with a SmartBasketClickType and the row
 * position. The checkbox state is kept locally, written onto the product, and reported only after
 * the product's selection flag is seen to change. The stepper can also set the checked state
 * through updateCheckedState.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.productCardTitleModifier
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.image.v2.PDSImageFit
import com.dornerel.coreui.pantry.components.text.PDSMidEllipsisText
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun AEMSmartBasketDetailItem(
    product: ProductModel,
    position: Int,
    onClick: (clickType: SmartBasketClickType, product: ProductModel, position: Int) -> Unit
) {
    // Remembered without a key, so it survives recompositions even when a different product
    // arrives; the LaunchedEffect below resyncs it from product.isItemSelected.
    val isCheckedState = remember { mutableStateOf(product.isItemSelected) }
    // Holds the id of the product whose checkbox was toggled in this row; an empty string means no
    // report is pending.
    val lastProductSelectedState = remember { mutableStateOf("") }

    // Runs on first composition and again whenever a recomposition reads a different
    // isItemSelected. The checkbox handler changes isCheckedState, which is read during
    // composition, so the row recomposes and this key picks up the mutated flag.
    LaunchedEffect(product.isItemSelected) {
        isCheckedState.value = product.isItemSelected

        // Only a change started by this row's own checkbox is reported. An outside change just
        // resyncs the box. Example: ticking item "A" sets the marker to "A" and the flag to true,
        // so this sends CHECKBOX_CLICKED once. With a null id the marker is "", which never equals
        // null, so nothing is sent.
        if (lastProductSelectedState.value == product.id) {
            onClick.invoke(SmartBasketClickType.CHECKBOX_CLICKED, product, position)
            // Clearing the marker stops later outside changes to the flag from firing the callback
            // again.
            lastProductSelectedState.value = ""
        }
    }

    // The whole row reports PRODUCT_CLICKED. Min intrinsic height lets the checkbox column fill
    // the row's height and centre the box against the tallest child.
    Row(
        modifier = Modifier
            .padding(horizontal = PDSGlobal.space100, vertical = PDSGlobal.space600)
            .height(IntrinsicSize.Min)
            .clickable {
                onClick(SmartBasketClickType.PRODUCT_CLICKED, product, position)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ignores the value the checkbox passes and flips the local state instead. The
            // callback is deferred to the LaunchedEffect above.
            PDSCheckbox(
                checked = isCheckedState.value,
                modifier = Modifier.padding(start = PDSGlobal.space300, end = PDSGlobal.space300),
                onCheckedChange = {
                    isCheckedState.value = !isCheckedState.value
                    product.isItemSelected = isCheckedState.value
                    lastProductSelectedState.value = product.id ?: ""
                }
            )
        }
        PDSImageContainer(
            modifier = Modifier
                .height(PDSGlobal.sizeWidth1400)
                .width(PDSGlobal.sizeWidth1400),
            url = product.imageUrl ?: "",
            contentDescription = "",
            fit = PDSImageFit.COVER,
            placeholder = R.drawable.uma_ic_product_card_image_camera_shy,
            circular = false,
        )
        Column(
            modifier = Modifier.padding(start = PDSGlobal.space200, end = PDSGlobal.space100),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Given a copy with weightString cleared, because the weight is drawn separately by
            // the PDSText below.
            SmartBasketPriceView(
                modifier = Modifier.focusable(true),
                productModel = product.copy(weightString = null),
                priceTextColor = TextToken.Color.Primary,
                strikePriceTextColor = TextToken.Color.Primary,
                weightedPriceTextColor = TextToken.Color.Primary
            )
            // Skipped when description is null. The accessibility text comes from
            // productDescription, or is empty when that is null.
            product.description?.let {
                PDSMidEllipsisText(
                    label = it,
                    modifier = Modifier.productCardTitleModifier(),
                    maxLines = integerResource(id = R.integer.lines_count_2),
                    mColor = TextToken.Color.NeutralHigh,
                    mFontSize = TextToken.Size.Medium,
                    mFontWeight = TextToken.Weight.SemiBold,
                    mLineHeight = PDSGlobal.fontLineHeight100,
                    contentDescription = product.productDescription.orEmpty()
                )
            }
            // Always placed, showing an empty string when there is no weight.
            PDSText(
                text = product.weightString ?: "",
                size = TextToken.Size.XSmall,
                textColor = TextToken.Color.NeutralMedium,
            )
            // Action Row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space200),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Takes the width the stepper leaves over, so the stepper keeps its own size at
                // the right edge.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = PDSGlobal.space400),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // getCouponVisibility is an extension that can only be called inside the
                    // ProductCardItemWrapper scope.
                    val couponVisibility =
                        with(ProductCardItemWrapper) { product.getCouponVisibility() }

                    if (couponVisibility) {
                        SmartBasketCoupon(
                            product = product,
                            position = position,
                            onClick = onClick
                        )
                    } else {
                        // Keeps the weighted column occupying space when no coupon is shown.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
                // Keyed on the state object, which never changes because it is remembered without
                // a key, so the stepper receives the same setter lambda across recompositions.
                SmartBasketStepper(
                    product = product,
                    position = position,
                    onClick = onClick,
                    isChecked = isCheckedState.value,
                    updateCheckedState = remember(isCheckedState) {
                        { updateState: Boolean ->
                            updateCheckedState(updateState) { isChecked ->
                                isCheckedState.value = isChecked
                            }
                        }
                    }
                )
            }
        }
    }
    // Emitted after the Row as its sibling, so where it sits depends on the layout the caller
    // places this composable in.
    Divider(
        color = PDSTheme.colorOutlineNeutralLow,
        thickness = PDSGlobal.borderWidth80
    )
    Spacer(Modifier.height(PDSGlobal.space100))

}

/**
 * Only forwards updateState to the given setter.
 */
fun updateCheckedState(updateState: Boolean, isChecked: (Boolean) -> Unit) {
    isChecked.invoke(updateState)
}


// --- PREVIEW ---
@PreviewLightDark
@Composable
fun AEMSmartBasketDetailItemPreview() {
    // Sample data for the preview; only the fields shown on the row are filled.
    val product = ProductModel(
        imageUrl = "https://images.shop.example/is/image/Stage/108010019?\$app-product-card$",
        price = 3.99,
        description = "Yoplait Original Yogurt - 6 oz",
        weightString = "$0.13 / oz"
    )
    // The no-op callback means clicks in the preview do nothing.
    AEMSmartBasketDetailItem(
        product = product,
        position = 0,
        onClick = { _, _, _ -> }
    )
}
