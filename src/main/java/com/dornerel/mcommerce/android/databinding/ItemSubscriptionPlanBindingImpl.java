/*
 * Renders a SubscriptionsList into the plan item. The caption becomes the header with one string
 * resource swapped for another, and the first pricing line is formatted into the subtext together
 * with a renewal notice. setModelData stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the bits under the lock and rewrites both texts when bit 0x1 or
 * the full-refresh bit 0x2 is set. The divider, start label and edit icon are only exposed and are
 * never written here.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ItemSubscriptionPlanBindingImpl extends ItemSubscriptionPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider, start text and edit icon are looked up by id into slots 3, 4 and 5; slots 0
        // to 2 hold the tagged root, header and subtext.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dividerLine1, 3);
        sViewsWithIds.put(R.id.tv_plan_start, 4);
        sViewsWithIds.put(R.id.iv_plan_edit, 5);
    }

    public ItemSubscriptionPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three tagged views have their tags cleared; the views found by id at slots 3 to
        // 5 are left as they are.
        this.layoutPlan.setTag(null);
        this.tvPlanHeader.setTag(null);
        this.tvPlanSubtext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the model variable id is recognised; anything else returns false.
        if (976 == variableId) {
            setModelData((com.dornerel.mcommerce.android.model.SubscriptionsList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModelData(@Nullable com.dornerel.mcommerce.android.model.SubscriptionsList ModelData) {
        this.mModelData = ModelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(976);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.SubscriptionsList modelData = mModelData;
        java.lang.String planHeaderText = null;
        java.lang.String planSubtextText = null;

        // Example: setModelData alone leaves 0x1, and 0x1 & 0x3 is 1, so both strings are rebuilt.
        // With flags at 0, nothing is computed and the views keep their text.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String modelDataCaption = null;
                java.lang.String modelDataPricingDetailLine1 = null;

                if (modelData != null) {
                    // read modelData.caption
                    modelDataCaption = modelData.getCaption();
                    // read modelData.pricingDetailLine1
                    modelDataPricingDetailLine1 = modelData.getPricingDetailLine1();
                }

                // With no model or no caption, the header stays null and the text view is cleared.
                // Otherwise every occurrence of the plan string in the caption is replaced by the
                // heading string.
                if (modelDataCaption != null) {
                    planHeaderText = modelDataCaption.replace(tvPlanHeader.getResources().getString(R.string.plan), tvPlanHeader.getResources().getString(R.string.new_user_subscription_plan_heading));
                }
                // The subtext is built whether or not a model is set; the format resource receives
                // the pricing line as its first argument and the renewal text as its second.
                planSubtextText = java.lang.String.format(tvPlanSubtext.getResources().getString(R.string.new_user_subscription_price_detail), modelDataPricingDetailLine1, tvPlanSubtext.getResources().getString(R.string.renews_automatically));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanHeader, planHeaderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanSubtext, planSubtextText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modelData
        flag 1 (0x2L): null
    flag mapping end*/
}
