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

    /** Hides the clipped coupon's details text, as [CouponView.hideOfferDetailsText] does. */
    fun hideOfferDetailsText() {
        couponView.hideOfferDetailsText()
    }
}

@BindingAdapter("offers")
fun bindOffers(view: CartCouponView, offers: List<OfferObject>?) {
    view.offers = offers
}

/**
 * The cart rows pass false: their coupon shows no details text. The coupon shows it again when
 * its offers change, so this runs after the offers binding.
 */
@BindingAdapter("showDetailsText")
fun bindDetailsTextView(view: CartCouponView, isShown: Boolean) {
    if (!isShown) {
        view.hideOfferDetailsText()
    }
}
