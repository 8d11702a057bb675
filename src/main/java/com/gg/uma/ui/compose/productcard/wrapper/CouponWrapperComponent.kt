/*
 * Draws a product card's coupon badge with PDSCoupon and reports taps on it to the caller. It
 * reads the label, starting clip state and single-coupon flag from the model's couponData, and
 * keeps the clip state in remembered local state. Each tap is classified into a ClickType and
 * passed to onClick along with that clip state.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.productCardCouponModifier
import com.gg.uma.ui.compose.productcard.uimodel.CouponUiModel
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.coupon.CouponClickType
import com.dornerel.coreui.pantry.components.coupon.PDSCoupon
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun CouponWrapperComponent(
    model: CouponUiModel?,
    onClick: (clickType : ClickType, clipState : PDSClipButtonStatus) -> Unit
) {

    // Nothing to show without a model, or when the coupon is hidden and has no offers
    val couponModel = model ?: return
    // Only an explicit false hides the coupon, so a null displayCoupon with no offers still
    // renders.
    if (couponModel.displayCoupon == false && couponModel.offers.isNullOrEmpty()) return

    // Extract coupon data, recomputed only when its inputs change
    val (label, initialClipState, isSingleCoupon) = remember(
        couponModel.displayCoupon,
        couponModel.couponStatus,
        couponModel.offers
    ) {
        // couponData is a Triple, read in order as label, starting clip state and single-coupon
        // flag.
        couponModel.couponData
    }

    // Local clip state, reset whenever the coupon inputs change
    var clipStatus by remember(
        couponModel.displayCoupon,
        initialClipState,
        couponModel.offers
    ) { mutableStateOf(initialClipState) }

    PDSCoupon(
        modifier = Modifier.productCardCouponModifier(couponLabel = label),
        couponValue = label,
        clipStatus = clipStatus,
        accessibilityLabel = couponModel.couponContentDesc.toString(),
        backgroundColor = colorResource(id = R.color.exp_d_bg_color),
        backgroundColorUnclip = TextToken.Color.NeutralHigh,
        textColor = colorResource(id = R.color.exp_d_txt_color)
    ) { clickType ->
        // Map the coupon click to a product card click type
        val updatedClickType = when {
            // Order matters: a body tap on a single coupon is checked before the clip state. An
            // unclipped single coupon reports COUPON_CLIPPED only for other click types. For
            // example, UN_CLIPPED plus a non-body tap gives COUPON_CLIPPED, while the same tap on
            // a clipped coupon falls through to SINGLE_COUPON_CLICKED.
            isSingleCoupon && clickType == CouponClickType.COUPON_CLICK -> ClickType.SINGLE_COUPON_CLICKED
            clipStatus == PDSClipButtonStatus.UN_CLIPPED && isSingleCoupon -> {
                ClickType.COUPON_CLIPPED
            }

            // Any remaining single-coupon tap, such as one on an already clipped coupon, counts as
            // a plain click. Multi-coupon cards report MULTI_COUPON_CLICKED whatever the click
            // type.
            isSingleCoupon -> ClickType.SINGLE_COUPON_CLICKED
            else -> ClickType.MULTI_COUPON_CLICKED
        }
        // clipStatus is the state at the moment of the tap, since nothing here changes it before
        // the call.
        onClick(updatedClickType, clipStatus)
    }
}

@Preview
@Composable
fun CouponWrapperComponentPreview() {
    CouponWrapperComponent(
        model = CouponUiModel(
            displayCoupon = true,
            couponStatus = PDSClipButtonStatus.UN_CLIPPED.toString(),
            offers = emptyList(),
            couponData = Triple("Save $1.00", PDSClipButtonStatus.UN_CLIPPED, true)
        ), onClick = {_,_ -> }
    )
}
