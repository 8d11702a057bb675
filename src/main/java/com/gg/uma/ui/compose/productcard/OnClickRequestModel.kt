/*
 * Carries what a product card click hands to its handler: the click kind, a product of any type T,
 * and optional position, coupon, stepper, quantity, weight and product-list details.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.MutableState
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType

data class OnClickRequestModel<T>(
    val position: Int? = null,
    val clickType: ClickType,
    val productModel: T,
    val couponClickRequestModel: CouponClickRequestModel? = null,
    val isAddedToProductList: MutableState<Boolean>? = null,
    val pdsStepperType: PDSStepperType = PDSStepperType.DISABLED,
    val quantity: Int = -1,
    val weight: Double = 0.0,
    val snsCtaText: String? = null,
    val isRelevancyCallEnabled: Boolean = true,
    val quantityAddedInProductList: Int = -1,
    val selectedWeightInProductList: Double = 0.0,
    val isWeightSelectedFrmProductList: Boolean = false,
    val isCarouselClickEvent: Boolean = false,
    /** Whether the click counts as a sponsored product's; null leaves it to the product's own flag. */
    val isSponsored: Boolean? = null
)
