package com.dornerel.mcommerce.android.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Coupon row of the redesigned product cards (list-to-cart, quick basket, buy it again). It shows
 * the offers through a UMACouponView and reports clips and clicks to its UMACouponOnClickListener.
 */
public class UMACouponViewNewDesign extends FrameLayout {

    private final UMACouponView couponView;

    private UMACouponViewData couponViewData;

    public UMACouponViewNewDesign(Context context) {
        this(context, null);
    }

    public UMACouponViewNewDesign(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UMACouponViewNewDesign(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        couponView = new UMACouponView(context, null, defStyleAttr);
        addView(couponView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCouponViewData(UMACouponViewData data, boolean isCartData, boolean isNotClickable) {
        couponViewData = data;
        couponView.setCouponViewData(data, isCartData, isNotClickable);
    }

    /** The offers of a product card outside the cart, clickable. */
    public void setCouponViewData(UMACouponViewData data) {
        setCouponViewData(data, false, false);
    }

    public void setCouponViewData(UMACouponViewData data, boolean isCartData) {
        setCouponViewData(data, isCartData, false);
    }

    /** The offers last shown, or null before the first set. */
    @Nullable
    public UMACouponViewData getCouponViewData() {
        return couponViewData;
    }

    @Nullable
    public UMACouponOnClickListener getOnClickListener() {
        return couponView.getOnClickListener();
    }

    public void setOnClickListener(@Nullable UMACouponOnClickListener onClickListener) {
        couponView.setOnClickListener(onClickListener);
    }

    /** Tracks the offer status (unclipped/clipped/applied) that the coupon shows. */
    public UMACouponState getCurrentState() {
        return UMACouponState.valueOf(couponView.getCurrentState().name());
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        if (couponView != null) {
            couponView.setClickablesInUmaCouponView(clickable);
        }
    }

    public enum UMACouponState {
        UNCLIPPED,
        CLIPPED,
        APPLIED
    }
}
