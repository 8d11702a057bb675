package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * Coupon row of the cart's product rows: the product's offers shown by a [CouponView], whose
 * clicks and clips go to [onClickListener].
 */
class CartCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Made without the row's attributes, so it does not take this view's id.
    private val couponView = CouponView(context)

    init {
        addView(couponView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var onClickListener: CouponView.OnClickListener?
        get() = couponView.onClickListener
        set(value) {
            couponView.onClickListener = value
        }

    var offers: List<OfferObject>?
        get() = couponView.offers
        set(value) {
            couponView.offers = value
        }
}

@BindingAdapter("offers")
fun bindOffers(view: CartCouponView, offers: List<OfferObject>?) {
    view.offers = offers
}
