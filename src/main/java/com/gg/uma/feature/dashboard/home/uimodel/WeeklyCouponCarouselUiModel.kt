/*
 * Wraps the weekly coupons for a carousel row and exposes them as deal models.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class WeeklyCouponCarouselUiModel(
    val couponsList: List<WeeklyCouponUiData>,
    override var uiType: Int =  R.layout.viewholder_weekly_coupon_carousel_new
): BaseUiModel {


    /**
     * This is a getter, so each read maps couponsList again into new DealUiModel objects, copying
     * the listed fields one to one. An empty coupon list gives an empty list.
     */
    val dealsList : List<DealUiModel> get() = couponsList.map {
        DealUiModel(
            id = it.id,
            imageUrl = it.imageUrl,
            name =  it.name,
            expiry =  it.expiry,
            priceUnit =  it.priceUnit,
            description =  it.description,
            isClipped = it.isClipped,
            offerTs = it.offerTs,
            carouselTitle = it.carouselTitle
        )
    }
}
