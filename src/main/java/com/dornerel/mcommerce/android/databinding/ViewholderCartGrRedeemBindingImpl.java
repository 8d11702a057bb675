/*
 * Fills the redeem row's views from five bindable values, using a dirty-bit mask so each pass
 * touches only the views that changed. Each setter stores its value, sets its own bit, announces
 * the change and requests a rebind. executeBindings snapshots and clears the mask, then tests
 * combined masks to choose which views to refresh. Nothing is observed for changes, so updates
 * arrive only through the setters or setVariable. Views that carry ids but no bound values are
 * mapped through sViewsWithIds and handed to the parent with no further setup.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderCartGrRedeemBindingImpl extends ViewholderCartGrRedeemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that have ids but no bound values, giving each a slot from 6 to 11,
        // after the root at 0 and the five bound views at 1–5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
        sViewsWithIds.put(R.id.guideline_end, 8);
        sViewsWithIds.put(R.id.guideline_bottom, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.lbl_cart_gr_reward_details, 11);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    /**
     * Bits: 0x1 rewardsRequiredText, 0x2 uiModel, 0x4 rewardsRequired, 0x8 offerCta, 0x10
     * offerPriceText and 0x20 full rebind. Every bit is set until the constructor's invalidateAll
     * replaces the mask with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ViewholderCartGrRedeemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the bound views at 1–5 and the id-only views at 6–11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12 , sIncludes, sViewsWithIds));
    }
    private ViewholderCartGrRedeemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered and onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            );
        // Only views that hold bound values have their tags cleared; the id-only views are left as
        // they are.
        this.ivCartGrProductImage.setTag(null);
        this.lblCartGrOfferPrice.setTag(null);
        this.lblCartGrRedeem.setTag(null);
        this.lblCartGrReward.setTag(null);
        this.lblCartGrRewardInfo.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers a full pass, because every mask that executeBindings tests
                // includes it. It is also the only bit that adds the button announcement.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. Unknown ids change
        // nothing and return false.
        if (1362 == variableId) {
            setRewardsRequiredText((String) variable);
        }
        else if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.cartv2.model.GROffers) variable);
        }
        else if (1361 == variableId) {
            setRewardsRequired((String) variable);
        }
        else if (1043 == variableId) {
            setOfferCta((String) variable);
        }
        else if (1051 == variableId) {
            setOfferPriceText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardsRequiredText(@Nullable String RewardsRequiredText) {
        this.mRewardsRequiredText = RewardsRequiredText;
        synchronized(this) {
            // Setters don't compare against the old value, so setting the same value again still
            // marks the view dirty and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1362);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.cartv2.model.GROffers UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }
    @Override
    public void setRewardsRequired(@Nullable String RewardsRequired) {
        this.mRewardsRequired = RewardsRequired;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1361);
        super.requestRebind();
    }
    @Override
    public void setOfferCta(@Nullable String OfferCta) {
        this.mOfferCta = OfferCta;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1043);
        super.requestRebind();
    }
    @Override
    public void setOfferPriceText(@Nullable String OfferPriceText) {
        this.mOfferPriceText = OfferPriceText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1051);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rewardsRequiredText = mRewardsRequiredText;
        com.gg.uma.feature.cartv2.model.GROffers uiModel = mUiModel;
        java.lang.String offerCta = mOfferCta;
        java.lang.String offerPriceText = mOfferPriceText;
        java.lang.String rewardsRequired = mRewardsRequired;
        java.lang.String uiModelGetDescription = null;
        java.lang.String uiModelGetImageUrl = null;
        java.lang.String stringFormatRewardsRequiredTextRewardsRequired = null;

        // Mask 0x25 recomputes the reward label when the pattern (0x1), the count (0x4) or a full
        // rebind is pending. For example, a pattern of "%s points" and a count of "500" make the
        // label read "500 points".
        if ((dirtyFlags & 0x25L) != 0) {
            // rewardsRequiredText is a format pattern filled with rewardsRequired
            stringFormatRewardsRequiredTextRewardsRequired = java.lang.String.format(rewardsRequiredText, rewardsRequired);
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null uiModel leaves the description and image URL null, and those nulls are
                // still handed to the image and text adapters.
                if (uiModel != null) {
                    // read uiModel.description
                    uiModelGetDescription = uiModel.getDescription();
                    // read uiModel.imageUrl
                    uiModelGetImageUrl = uiModel.getImageUrl();
                }
        }

        if ((dirtyFlags & 0x22L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivCartGrProductImage, uiModelGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCartGrRewardInfo, uiModelGetDescription);
        }
        // The price and call-to-action labels each depend on one bit plus the full-rebind bit. For
        // example, setOfferPriceText alone (0x10) updates only lblCartGrOfferPrice.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCartGrOfferPrice, offerPriceText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCartGrRedeem, offerCta);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Depends on no bindable value, so it is applied only on a full rebind.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.lblCartGrRedeem, true);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Uses the string formatted above; both blocks test the same mask 0x25, so the value
            // was computed in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lblCartGrReward, stringFormatRewardsRequiredTextRewardsRequired);
        }
    }
}
