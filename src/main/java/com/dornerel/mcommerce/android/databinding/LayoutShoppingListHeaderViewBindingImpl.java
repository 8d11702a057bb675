/*
 * Binds the shopping list header layout: a root ConstraintLayout holding a ComposeView and an
 * included item count layout, both driven by one ShoppingListHeaderUiModel. setUiModel or
 * invalidateAll sets dirty bits and requests a rebind. executeBindings then reads the model's item
 * count and shows the ComposeView only when the count is zero, or the included row otherwise. It
 * next hands the same model to the included binding and finally runs that binding's own pending
 * work. Bit 0x1 marks a change in the included binding, 0x2 a new model and 0x4 a full
 * invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutShoppingListHeaderViewBindingImpl extends LayoutShoppingListHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the ComposeView and 2 the included item count
        // layout, which this entry places under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_shopping_list_item_count"},
            new int[] {2},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_shopping_list_item_count});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView;

    public LayoutShoppingListHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutShoppingListHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed; index 0 is the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding) bindings[2]
            );
        this.composeView.setTag(null);
        this.boundView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView.setTag(null);
        // Registers the included binding as a child, so changes in it come back through
        // onFieldChange.
        setContainedBinding(this.productListItemCount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones start value; the included
                // binding is invalidated as well so it also rebinds.
                mDirtyFlags = 0x4L;
        }
        productListItemCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings runs it.
        if (productListItemCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1826 is the id of the uiModel variable
        if (1826 == variableId) {
            setUiModel((com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1826);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        productListItemCount.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductListItemCount((com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for all properties (BR._all) sets bit 0x1. That bit alone does not
     * refresh this layout's views, but the next pass still runs the included binding's pending
     * work.
     */
    private boolean onChangeProductListItemCount(com.dornerel.mcommerce.android.databinding.LayoutShoppingListItemCountBinding ProductListItemCount, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel = mUiModel;
        boolean uiModelItemCount0 = false;
        int uiModelItemCount = 0;
        boolean uiModelItemCountNot0 = false;

        // Mask 0x6 covers a new model and a full invalidation. A null model leaves the count at 0,
        // so the ComposeView gets true. A count of 5 instead gives false to the ComposeView and
        // true to the included row.
        if ((dirtyFlags & 0x6L) != 0) {

                if (uiModel != null) {
                    // read uiModel.itemCount
                    uiModelItemCount = uiModel.getItemCount();
                }

                // read uiModel.itemCount == 0
                uiModelItemCount0 = (uiModelItemCount) == (0);
                // read uiModel.itemCount != 0
                uiModelItemCountNot0 = (uiModelItemCount) != (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.composeView, uiModelItemCount0);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.productListItemCount.getRoot(), uiModelItemCountNot0);
            // The included binding gets the model before executeBindingsOn below, so it binds the
            // new model in this same pass.
            this.productListItemCount.setUiModel(uiModel);
        }
        executeBindingsOn(productListItemCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
