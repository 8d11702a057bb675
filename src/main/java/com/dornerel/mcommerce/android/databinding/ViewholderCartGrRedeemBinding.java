/*
 * Declares the typed view handles and bindable values for the viewholder_cart_gr_redeem layout,
 * plus static ways to inflate that layout or attach to an existing view. Values live in @Bindable
 * fields and are read through plain getters. Every setter is abstract, so a subclass decides how a
 * change reaches the views. Each inflate or bind overload without a component argument delegates
 * to the one that takes it, passing the default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.cartv2.model.GROffers;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartGrRedeemBinding extends ViewDataBinding {
    /**
     * The view handles are final and assigned once in the constructor, so callers can keep them
     * without watching for replacement.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final AppCompatImageView ivCartGrProductImage;
    @NonNull
    public final AppCompatTextView lblCartGrOfferPrice;
    @NonNull
    public final AppCompatTextView lblCartGrRedeem;
    @NonNull
    public final AppCompatTextView lblCartGrReward;
    @NonNull
    public final AppCompatTextView lblCartGrRewardDetails;
    @NonNull
    public final AppCompatTextView lblCartGrRewardInfo;
    /**
     * The bindable values start null and change only through the abstract setters. The getters
     * return whatever was last stored.
     */
    @Bindable
    protected String mOfferCta;
    @Bindable
    protected String mOfferPriceText;
    @Bindable
    protected String mRewardsRequired;
    @Bindable
    protected String mRewardsRequiredText;
    @Bindable
    protected GROffers mUiModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve. The view
     * arguments arrive already resolved from the layout.
     */
    protected ViewholderCartGrRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart,
            Guideline guidelineTop, AppCompatImageView ivCartGrProductImage, AppCompatTextView lblCartGrOfferPrice,
            AppCompatTextView lblCartGrRedeem, AppCompatTextView lblCartGrReward,
            AppCompatTextView lblCartGrRewardDetails, AppCompatTextView lblCartGrRewardInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivCartGrProductImage = ivCartGrProductImage;
        this.lblCartGrOfferPrice = lblCartGrOfferPrice;
        this.lblCartGrRedeem = lblCartGrRedeem;
        this.lblCartGrReward = lblCartGrReward;
        this.lblCartGrRewardDetails = lblCartGrRewardDetails;
        this.lblCartGrRewardInfo = lblCartGrRewardInfo;
    }

    /**
     * root may be null. The inflated view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload for callers that supply their own binding component. Both inflate paths that take a
     * component name the viewholder_cart_gr_redeem layout, so the result always has this type.
     */
    @NonNull
    @Deprecated
    public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewholderCartGrRedeemBinding>inflateInternal(inflater, R.layout.viewholder_cart_gr_redeem, root, attachToRoot, component);
    }

    @NonNull
    public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    @Deprecated
    public static ViewholderCartGrRedeemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewholderCartGrRedeemBinding>inflateInternal(inflater, R.layout.viewholder_cart_gr_redeem, null, false, component);
    }

    /**
     * Wraps a view that is already inflated. The cast in the two-argument form assumes the view
     * came from viewholder_cart_gr_redeem.
     */
    public static ViewholderCartGrRedeemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewholderCartGrRedeemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewholderCartGrRedeemBinding)bind(component, view, R.layout.viewholder_cart_gr_redeem);
    }

    public String getOfferCta() {
        return mOfferCta;
    }

    public String getOfferPriceText() {
        return mOfferPriceText;
    }

    public String getRewardsRequired() {
        return mRewardsRequired;
    }

    public String getRewardsRequiredText() {
        return mRewardsRequiredText;
    }

    public GROffers getUiModel() {
        return mUiModel;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind; reading it back
     * through the getter returns the stored value.
     */
    public abstract void setOfferCta(String offerCta);

    public abstract void setOfferPriceText(String offerPriceText);

    public abstract void setRewardsRequired(String rewardsRequired);

    public abstract void setRewardsRequiredText(String rewardsRequiredText);

    public abstract void setUiModel(GROffers uiModel);
}
