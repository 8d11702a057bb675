/*
 * Renders a product's coupon as a PDSCoupon chip with a trailing clip button, and passes each tap
 * to the caller's onClick along with the product and its position. The coupon text, status and
 * multi flag come from ProductCardItemWrapper and are cached with remember. The clip button's look
 * is kept in local Compose state, which the incoming status can force to clipped.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButtonVariant
import com.dornerel.coreui.pantry.components.coupon.v2.CouponColorScheme
import com.dornerel.coreui.pantry.components.coupon.v2.PDSCoupon
import com.dornerel.coreui.pantry.components.coupon.v2.PDSCouponClipButton
import com.dornerel.mcommerce.android.model.ProductModel

@Composable
fun SmartBasketCoupon(
    product: ProductModel,
    position: Int,
    onClick: (type: SmartBasketClickType, product: ProductModel, position: Int) -> Unit,
) {
    // Both values are used only as remember keys below, so a change in coupon visibility, updated
    // status or offersState recomputes the coupon data.
    val splitIconVisibility = with(ProductCardItemWrapper) { product.getCouponVisibility() }
    val updatedStatus = with(ProductCardItemWrapper) { product.getCouponUpdatedStatus() }
    val (description, status, isMutli) = remember(splitIconVisibility, updatedStatus, product.offersState) {
        with(ProductCardItemWrapper) { product.getCouponData() }
    }
    // Local clip state starts unclipped and survives recomposition; it drives only the button's
    // look.
    var couponVariant by remember { mutableStateOf(PDSClipButtonVariant.UN_CLIPPED) }
    // This runs on every recomposition: any status other than UN_CLIPPED forces CLIPPED, so a
    // local toggle back to UN_CLIPPED lasts only until the next recomposition while that status
    // holds.
    if (status != PDSClipButtonStatus.UN_CLIPPED) {
        couponVariant = PDSClipButtonVariant.CLIPPED
    }
    // The click type is chosen once per composition and captured by the chip's onClick lambda.
    val onClickType = if (isMutli) {
        SmartBasketClickType.SINGLE_COUPON_CLICKED
    } else {
        SmartBasketClickType.MULTI_COUPON_CLICKED
    }
    PDSCoupon(
        label = description,
        scheme = CouponColorScheme.ACCENT,
        onClick = {
            onClick(onClickType, product, position)
        },
        trailing = {
            PDSCouponClipButton(
                variant = couponVariant,
                modifier = Modifier,
                onClick = {
                    // Toggle the clip state locally before reporting the clip
                    couponVariant = if (couponVariant == PDSClipButtonVariant.UN_CLIPPED) {
                    PDSClipButtonVariant.CLIPPED
                } else {
                    PDSClipButtonVariant.UN_CLIPPED
                    }
                    onClick(
                        SmartBasketClickType.COUPON_CLIPPED,
                        product,
                        position
                    )
                }
            )
        }
    )
}

/**
 * Preview with a default-constructed ProductModel and a no-op click handler.
 */
@PreviewLightDark
@Composable
fun SmartBasketCouponPreview() {
    SmartBasketCoupon(
        product = ProductModel(),
        position = 0,
        onClick = { _, _, _ -> }
    )
}
