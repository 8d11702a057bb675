/*
 * Implements the substitution row binding by mapping the layout's views, tracking which inputs
 * changed in the `mDirtyFlags` bitmask, and writing only the affected views on each pass. Setters
 * and property-change callbacks on `SubstitutionData` set bits and request a rebind.
 * `executeBindings` then takes a snapshot of the mask, clears it, reads the needed getters and
 * calls view setters or binding adapters for each bit group that is set. The bits are: 0x1 data
 * replaced or all of its properties changed, 0x2 listener, 0x4 view item, 0x8 to 0x80 one per
 * observed data property, and 0x100 full invalidation. The approve and refund buttons share two
 * fixed callbacks that forward clicks, together with the current data, to the listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ItemReviewSubstitutionBindingImpl extends ItemReviewSubstitutionBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are mapped, so mapping and pending-binding checks involve only this
     * binding's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are placed at indices 15 to 18 of the
        // mapped array. Indices 0 to 14 hold the views that carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oos_bottom_line, 15);
        sViewsWithIds.put(R.id.barrierMultiSub, 16);
        sViewsWithIds.put(R.id.tv_new_substitution_item_description, 17);
        sViewsWithIds.put(R.id.lottie_animation, 18);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback605;
    /**
     * Created once in the constructor with source ids 1 and 2, so listener changes never require
     * re-wiring the buttons.
     */
    private final android.view.View.OnClickListener mCallback606;

    /**
     * Starts with every bit set, but the constructor's `invalidateAll` replaces it with 0x100
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemReviewSubstitutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 19 as the mapped-array size, which covers indices 0 to 18 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemReviewSubstitutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, which gives the single observation slot 0 used by
        // `updateRegistration(0, ...)` and `onFieldChange`.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Clears the tags on the bound views after mapping, so the tag slot is free for other
        // uses.
        this.btnApprove.setTag(null);
        this.btnRefund.setTag(null);
        this.ivNewSubstitutionItemImage.setTag(null);
        this.ivOrderedItemImage.setTag(null);
        this.lytRoot.setTag(null);
        this.preferredSubsGroup.setTag(null);
        this.recyclerViewReplacementItem.setTag(null);
        this.tvNewSubstitutionItemPrice.setTag(null);
        this.tvNewSubstitutionItemTitle.setTag(null);
        this.tvOrderedItemDescription.setTag(null);
        this.tvOrderedItemPrice.setTag(null);
        this.tvOrderedItemQuantity.setTag(null);
        this.tvOrderedItemTitle.setTag(null);
        this.tvSubstitutionItemDescription.setTag(null);
        this.tvSubstitutionStatus.setTag(null);
        // Associates the root view with this binding, so later `bind` calls on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback605 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback606 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs last so that the first binding pass writes every view, including the one-time click
        // and accessibility setup under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the value, discarding pending bits. This works because
                // 0x100 appears in every mask `executeBindings` tests, so all views are
                // recomputed; the listener bit 0x2 is dropped, but no view depends on it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. Since there are no included layouts, no
            // child bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids 1761, 1763 and 1768 are the same ones each setter reports through
     * `notifyPropertyChanged`. An id not handled here returns false, telling the caller this
     * layout has no such variable. A value of the wrong type throws `ClassCastException` at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1761 == variableId) {
            setSubstitutionData((com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData) variable);
        }
        else if (1763 == variableId) {
            setSubstitutionOnClickListener((com.gg.uma.feature.reviewsubstitutions.viewholder.SubstitutionOnClickListener) variable);
        }
        else if (1768 == variableId) {
            setSubstitutionViewItem((com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubstitutionData(@Nullable com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData SubstitutionData) {
        // Moves observation slot 0 to the new object, so later property changes on it reach
        // `onFieldChange`. Passing null leaves nothing observed.
        updateRegistration(0, SubstitutionData);
        this.mSubstitutionData = SubstitutionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1761);
        // Bit 0x1 is in every mask, so replacing the data refreshes every data-driven view on the
        // next pass.
        super.requestRebind();
    }
    public void setSubstitutionOnClickListener(@Nullable com.gg.uma.feature.reviewsubstitutions.viewholder.SubstitutionOnClickListener SubstitutionOnClickListener) {
        // No observer is registered, because the listener is only read inside the click callback.
        this.mSubstitutionOnClickListener = SubstitutionOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1763);
        super.requestRebind();
    }
    public void setSubstitutionViewItem(@Nullable com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem SubstitutionViewItem) {
        // Bit 0x4 appears only in the 0x115 mask, so a new view item re-runs just the two label
        // adapters.
        this.mSubstitutionViewItem = SubstitutionViewItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1768);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubstitutionData((com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubstitutionData(com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData SubstitutionData, int fieldId) {
        // Field id 0 signals that every property may have changed, so it sets the same bit as
        // replacing the data. That forces a full re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 449) {
            // displayQuantity
            synchronized(this) {
                    // Each named property maps to one bit, so a change re-runs only the views
                    // using it. For example, field 449 sets 0x8, and 0x8 matches only masks 0x1fd
                    // and 0x109, refreshing `tvOrderedItemQuantity`'s text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1843) {
            // updatedSubstitutionStatus
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // buttonRefundVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 137) {
            // buttonApproveVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1206) {
            // preferredSubsGroupVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties without a bit of their own return false and trigger no rebind. Their views
        // update only when bit 0x1 or 0x100 is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep these defaults when the data is null. Texts and image URLs are then bound as
        // null, and each visibility is 0, which is `View.VISIBLE`.
        java.lang.String substitutionDataPreferredSubstituteItemPrice = null;
        java.lang.String substitutionDataPreferredSubsImageURL = null;
        int substitutionDataButtonApproveVisibility = 0;
        com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData substitutionData = mSubstitutionData;
        java.lang.String substitutionDataOrderedItemPrice = null;
        java.lang.String substitutionDataDisplayQuantityContentDescription = null;
        java.lang.String stringValueOfTvOrderedItemQuantityResourcesGetStringRProductQuantitySubstitutionDataDisplayQuantityContentDescription = null;
        int substitutionDataPreferredSubsGroupVisibility = 0;
        java.util.List<com.gg.uma.base.BaseUiModel> substitutionDataReplacementsUiModels = null;
        java.lang.String substitutionDataFormattedPriceSubstitutionDataPreferredSubstituteItemPrice = null;
        com.gg.uma.feature.orderdetail.model.SubstitutionStatus substitutionDataSubstitutionStatus = null;
        java.lang.String substitutionDataUpdatedSubstitutionStatus = null;
        java.lang.String substitutionDataDisplayQuantity = null;
        int substitutionDataButtonRefundVisibility = 0;
        java.lang.String substitutionDataPreferredSubstituteItemDescription = null;
        java.lang.String substitutionDataOriginalImageURL = null;
        java.lang.String substitutionDataOrderedItemDescription = null;
        java.lang.String substitutionDataFormattedPriceSubstitutionDataOrderedItemPrice = null;
        com.gg.uma.feature.reviewsubstitutions.model.SubstitutionViewItem substitutionViewItem = mSubstitutionViewItem;

        // Mask 0x1fd is every bit except 0x2, so a pass triggered only by a listener change (dirty
        // value 0x2) skips all data reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // These properties have no bit of their own. They are re-read only when the data
            // object is replaced, reports all properties changed, or everything is invalidated.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (substitutionData != null) {
                        // read substitutionData.substitutionStatus
                        substitutionDataSubstitutionStatus = substitutionData.getSubstitutionStatus();
                        // read substitutionData.originalImageURL
                        substitutionDataOriginalImageURL = substitutionData.getOriginalImageURL();
                        // read substitutionData.replacementsUiModels
                        substitutionDataReplacementsUiModels = substitutionData.getReplacementsUiModels();
                        // read substitutionData.preferredSubsImageURL
                        substitutionDataPreferredSubsImageURL = substitutionData.getPreferredSubsImageURL();
                        // read substitutionData.displayQuantityContentDescription
                        substitutionDataDisplayQuantityContentDescription = substitutionData.getDisplayQuantityContentDescription();
                    }


                    // If the nested status is null, both prices and both descriptions stay null,
                    // and `getFormattedPrice` still receives those nulls below.
                    if (substitutionDataSubstitutionStatus != null) {
                        // read substitutionData.substitutionStatus.preferredSubstituteItemPrice
                        substitutionDataPreferredSubstituteItemPrice = substitutionDataSubstitutionStatus.getPreferredSubstituteItemPrice();
                        // read substitutionData.substitutionStatus.orderedItemDescription
                        substitutionDataOrderedItemDescription = substitutionDataSubstitutionStatus.getOrderedItemDescription();
                        // read substitutionData.substitutionStatus.preferredSubstituteItemDescription
                        substitutionDataPreferredSubstituteItemDescription = substitutionDataSubstitutionStatus.getPreferredSubstituteItemDescription();
                        // read substitutionData.substitutionStatus.orderedItemPrice
                        substitutionDataOrderedItemPrice = substitutionDataSubstitutionStatus.getOrderedItemPrice();
                    }
                    // read @string/product_quantity
                    stringValueOfTvOrderedItemQuantityResourcesGetStringRProductQuantitySubstitutionDataDisplayQuantityContentDescription = tvOrderedItemQuantity.getResources().getString(R.string.product_quantity, substitutionDataDisplayQuantityContentDescription);

                if ((dirtyFlags & 0x101L) != 0) {
                    // Must follow the raw-price reads above, because it formats the prices those
                    // reads produced.
                    if(substitutionData != null) {
                        // read substitutionData.getFormattedPrice(substitutionData.substitutionStatus.getPreferredSubstituteItemPrice())
                        substitutionDataFormattedPriceSubstitutionDataPreferredSubstituteItemPrice = substitutionData.getFormattedPrice(substitutionDataPreferredSubstituteItemPrice);
                        // read substitutionData.getFormattedPrice(substitutionData.substitutionStatus.getOrderedItemPrice())
                        substitutionDataFormattedPriceSubstitutionDataOrderedItemPrice = substitutionData.getFormattedPrice(substitutionDataOrderedItemPrice);
                    }
                }
            }
            // Mask 0x121 means this runs for bit 0x20 (refund visibility) or for a data
            // replacement or full invalidation.
            if ((dirtyFlags & 0x121L) != 0) {
                if(substitutionData != null) {
                    // read substitutionData.buttonRefundVisibility
                    substitutionDataButtonRefundVisibility = substitutionData.getButtonRefundVisibility();
                }
            }
            // Mask 0x115 includes the view-item bit 0x4. Setting only the view item re-reads the
            // status here, so both label adapters receive a current value.
            if ((dirtyFlags & 0x115L) != 0) {
                if(substitutionData != null) {
                    // read substitutionData.updatedSubstitutionStatus
                    substitutionDataUpdatedSubstitutionStatus = substitutionData.getUpdatedSubstitutionStatus();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if(substitutionData != null) {
                    // read substitutionData.displayQuantity
                    substitutionDataDisplayQuantity = substitutionData.getDisplayQuantity();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if(substitutionData != null) {
                    // read substitutionData.preferredSubsGroupVisibility
                    substitutionDataPreferredSubsGroupVisibility = substitutionData.getPreferredSubsGroupVisibility();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if(substitutionData != null) {
                    // read substitutionData.buttonApproveVisibility
                    substitutionDataButtonApproveVisibility = substitutionData.getButtonApproveVisibility();
                }
            }
        }
        // Both label adapters take the view item and the updated status together. For example,
        // setting the view item sets 0x4; since 0x4 & 0x115 is non-zero, both adapters re-run.
        if ((0x115L & dirtyFlags) != 0) {

            com.gg.uma.feature.reviewsubstitutions.viewholder.ReviewSubstitutionsItemViewHolderKt.setSubstitutionLabel(this.tvSubstitutionItemDescription, substitutionViewItem, substitutionDataUpdatedSubstitutionStatus);
            com.gg.uma.feature.reviewsubstitutions.viewholder.ReviewSubstitutionsItemViewHolderKt.setSubstitutionStatus(this.tvSubstitutionStatus, substitutionViewItem, substitutionDataUpdatedSubstitutionStatus);
        }
        // Runs only on full invalidation. The callbacks are final and fetch the listener at click
        // time, so wiring them once is enough.
        if ((dirtyFlags & 0x100L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.btnApprove, mCallback606);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.btnRefund, mCallback605);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvOrderedItemDescription, true);
        }
        // A change to `buttonApproveVisibility` (field 137) sets 0x40. Then 0x40 & 0x141 is
        // non-zero while 0x40 & 0x121 is zero, so only this button's visibility is rewritten.
        if ((dirtyFlags & 0x141L) != 0) {

            this.btnApprove.setVisibility(substitutionDataButtonApproveVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.btnRefund.setVisibility(substitutionDataButtonRefundVisibility);
        }
        // Images, the replacement list, the prices and the titles are all rebound together,
        // because they share bit group 0x101.
        if ((dirtyFlags & 0x101L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivNewSubstitutionItemImage, substitutionDataPreferredSubsImageURL);
            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.ivOrderedItemImage, substitutionDataOriginalImageURL);
            com.gg.uma.databinding.DataBindingAdapter.setItemDetailsSubSections(this.recyclerViewReplacementItem, substitutionDataReplacementsUiModels, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewSubstitutionItemPrice, substitutionDataFormattedPriceSubstitutionDataPreferredSubstituteItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewSubstitutionItemTitle, substitutionDataPreferredSubstituteItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedItemPrice, substitutionDataFormattedPriceSubstitutionDataOrderedItemPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedItemTitle, substitutionDataOrderedItemDescription);
            // The quantity content description is set only when this build SDK check passes. The
            // quantity text itself is bound separately under bit 0x8.
            if (getBuildSdkInt() >= 4) {
                this.tvOrderedItemQuantity.setContentDescription(stringValueOfTvOrderedItemQuantityResourcesGetStringRProductQuantitySubstitutionDataDisplayQuantityContentDescription);
            }
        }
        // Bit 0x80 (field 1206) updates just this group's visibility, without touching the views
        // in the other groups.
        if ((dirtyFlags & 0x181L) != 0) {

            this.preferredSubsGroup.setVisibility(substitutionDataPreferredSubsGroupVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderedItemQuantity, substitutionDataDisplayQuantity);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both source ids run the same code. The listener can tell approve from refund by the view
        // it receives.
        switch(sourceId) {
            case 1: {
                    // localize references of listeners
                    com.gg.uma.feature.reviewsubstitutions.viewholder.SubstitutionOnClickListener substitutionOnClickListener = mSubstitutionOnClickListener;
                    com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData substitutionData = mSubstitutionData;


                    if (substitutionOnClickListener != null) {
                       substitutionOnClickListener.onClick(callbackArg_0, substitutionData);
                    }
                break;
            }
            case 2: {
                    // localize references of listeners
                    com.gg.uma.feature.reviewsubstitutions.viewholder.SubstitutionOnClickListener substitutionOnClickListener = mSubstitutionOnClickListener;
                    com.gg.uma.feature.reviewsubstitutions.model.SubstitutionData substitutionData = mSubstitutionData;


                    if (substitutionOnClickListener != null) {
                       substitutionOnClickListener.onClick(callbackArg_0, substitutionData);
                    }
                break;
            }
        }

    }

}
