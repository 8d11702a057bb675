/*
 * Binds one recently viewed item row to its data. Setting the item model marks it dirty and
 * requests a rebind, and executeBindings later copies the model's title and quantity into the
 * title text and the stepper. A long bitmask, guarded by synchronizing on the binding, records
 * what changed between passes: 0x1 for the search view model, 0x2 for the item model and 0x4 for
 * the first full bind. Only the first full bind configures the stepper's fixed settings, which
 * later model changes leave alone.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderRecentViewedItemBindingImpl extends ViewholderRecentViewedItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image view is located by id, in slot 3 of the bindings array; slots 0 to 2 come
        // from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_recent_view, 3);
    }
    // 0x1 searchviewmodel, 0x2 recentViewedModel, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderRecentViewedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four views, and indices 0 to 3 match the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderRecentViewedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dornerel.coreui.customviews.StepperListView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the lookup tags on the bound views; setRootTag then links the root back to this
        // binding, and invalidateAll queues the first pass.
        this.itemParentLayout.setTag(null);
        this.stepperAddToList.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with just the initial-bind bit; because 0x4 also lies in mask
                // 0x6, the next pass runs both the one-time stepper setup and the model block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, leaving the binding unchanged; 1310
        // is also the id that setRecentViewedModel notifies.
        if (1399 == variableId) {
            setSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) variable);
        }
        else if (1310 == variableId) {
            setRecentViewedModel((com.gg.uma.feature.mylist.model.RecentViewedItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mSearchviewmodel = Searchviewmodel;
    }
    public void setRecentViewedModel(@Nullable com.gg.uma.feature.mylist.model.RecentViewedItemUiModel RecentViewedModel) {
        this.mRecentViewedModel = RecentViewedModel;
        synchronized(this) {
            // The bit is set under the lock before requestRebind, so the pass it schedules is sure
            // to see the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1310);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchviewmodel((com.gg.uma.feature.search.SearchEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchviewmodel(com.gg.uma.feature.search.SearchEntryViewModel Searchviewmodel, int fieldId) {
        // Returning true tells the base class the change needs a rebind; only field id 0 counts,
        // and any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a model set while the views are being updated
            // raises fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recentViewedModelProductTitle = null;
        com.gg.uma.feature.mylist.model.RecentViewedItemUiModel recentViewedModel = mRecentViewedModel;
        int recentViewedModelQty = 0;

        // Mask 0x6 is the item model bit or the initial bit. With a null model the title stays
        // null and the quantity 0, and these values still reach the views below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (recentViewedModel != null) {
                    // read recentViewedModel.qty
                    recentViewedModelQty = recentViewedModel.getQty();
                    // read recentViewedModel.productTitle
                    recentViewedModelProductTitle = recentViewedModel.getProductTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set by invalidateAll; the add label, list flag, module
            // type and the maximum quantity of 20 are never touched by model updates.
            com.dornerel.coreui.customviews.StepperListViewKt.setAddButtonLabel(this.stepperAddToList, this.stepperAddToList.getResources().getString(R.string.uma_coreui_add_to_list));
            this.stepperAddToList.setCanAddToList(true);
            this.stepperAddToList.setModuleType(2);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setMaxQuantity(this.stepperAddToList, 20);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The product title feeds both the stepper's target and the visible title text, so the
            // two always change together.
            com.dornerel.coreui.customviews.BaseStepperViewKt.setStepperFor(this.stepperAddToList, recentViewedModelProductTitle);
            com.dornerel.coreui.customviews.BaseStepperViewKt.setQuantity(this.stepperAddToList, recentViewedModelQty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, recentViewedModelProductTitle);
        }
    }
}
