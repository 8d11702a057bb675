/*
 * Shows the campaign banner's offer name in its text view. setModel sets dirty bit 0x1 and
 * requests a rebind, and the constructor's invalidateAll sets bit 0x4. executeBindings acts when
 * either bit is present (mask 0x5): it reads offerName and sets it as the text. The click listener
 * is stored but not read here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewholderFpOneplanCampaignBannerBindingImpl extends ViewholderFpOneplanCampaignBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, and no views are found by resource id only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFpOneplanCampaignBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the root and 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderFpOneplanCampaignBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up because the abstract base declares no view fields.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0x4, so the first pass sets the text even
        // before any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Together with the model bit 0x1 it forms the 0x5
                // mask.
                mDirtyFlags = 0x4L;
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
        // 975 routes to setModel and 1061 to setOnClick. Other ids return false so the caller
        // knows the variable was not taken.
        if (975 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel) variable);
        }
        else if (1061 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        // Only stored, with no dirty bit or rebind, so changing it alone updates no view.
        this.mOnClick = OnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.fp.uimodel.FPOnePlanCampaignBannerUiModel model = mModel;
        java.lang.String gGUmaFeatureFpUimodelFPOnePlanCampaignBannerUiModelOfferName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves the offer name null, and null is passed to the text adapter.
                if (model != null) {
                    // read model.offerName
                    gGUmaFeatureFpUimodelFPOnePlanCampaignBannerUiModelOfferName = model.getOfferName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the offer name reaches the view. Model or full invalidation are the only
            // triggers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, gGUmaFeatureFpUimodelFPOnePlanCampaignBannerUiModelOfferName);
        }
    }
}
