/*
 * Shows a product's coupon as an accent-coloured coupon chip with a trailing clip button, and
 * reports taps back to the caller. The chip's label and clip status come from the product's coupon
 * data, which is recomputed only when the coupon visibility, updated status or offers change. The
 * clip button's state is kept locally, so it flips as soon as it is tapped, and the tap is also
 * passed to the caller.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.model.getCouponData
import com.gg.uma.feature.mylist.model.getCouponUpdatedStatus
import com.gg.uma.feature.mylist.model.getCouponVisibility
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.button.v2.PDSClipButtonVariant
import com.dornerel.coreui.pantry.components.coupon.v2.CouponColorScheme
import com.dornerel.coreui.pantry.components.coupon.v2.PDSCoupon
import com.dornerel.coreui.pantry.components.coupon.v2.PDSCouponClipButton

@Composable
fun ShoppingListItemCardCouponView(
    modifier: Modifier = Modifier,
    product: MyProductListUiModel,
    onCouponClicked: (MyProductListUiModel, ShoppingListItemCardClickType) -> Unit
) {
    val couponVisibility = product.getCouponVisibility()
    val couponUpdatedStatus = product.getCouponUpdatedStatus()
    val offers = product.offers

    // The block runs again only when one of these three keys changes; on other recompositions the
    // cached result is reused.
    val couponDataPair = remember(couponVisibility, couponUpdatedStatus, offers) {
        product.getCouponData()
    }

    // The clip state is seeded once from the coupon data and is not re-read when that data is
    // recomputed; after that only the clip button changes it. Any status other than UN_CLIPPED
    // counts as clipped.
    val isClipped = remember { mutableStateOf(if (couponDataPair.second != PDSClipButtonStatus.UN_CLIPPED) PDSClipButtonVariant.CLIPPED else PDSClipButtonVariant.UN_CLIPPED) }
    // The third value chooses the click type for a tap on the coupon body: true reports a
    // single-coupon click, false a multi-coupon click.
    val clickType = if (couponDataPair.third) {
        ShoppingListItemCardClickType.SINGLE_COUPON_CLICKED
    } else {
        ShoppingListItemCardClickType.MULTI_COUPON_CLICKED
    }
    PDSCoupon(
        modifier = modifier,
        label = couponDataPair.first,
        scheme = CouponColorScheme.ACCENT,
        onClick = {
            onCouponClicked(product, clickType)
        },
        trailing = {
            PDSCouponClipButton(
                variant = isClipped.value,
                modifier = Modifier,
                onClick = {
                    isClipped.value = if (isClipped.value == PDSClipButtonVariant.UN_CLIPPED) PDSClipButtonVariant.CLIPPED else PDSClipButtonVariant.UN_CLIPPED
                    onCouponClicked(product, ShoppingListItemCardClickType.COUPON_CLIPPED_CLICKED)
                },
            )
        },
    )
}
