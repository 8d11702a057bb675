/*
 * Binds one chip view to a filter UI model by copying the model's display text and an
 * accessibility description onto the chip. Each setter sets one bit in a shared dirty mask and
 * asks for a rebind. executeBindings takes that mask and clears it under the lock, then updates
 * the chip only when the filter bit or the first-pass bit is set. The view model is stored and can
 * report field changes, but no view reads from it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDynamicFauxFilterBindingImpl extends ItemDynamicFauxFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDynamicFauxFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root view is itself the chip, so mapBindings fills a one-slot array and slot 0 is
        // cast to the chip type and handed up as dynamicFauxFilterChip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemDynamicFauxFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAChip) bindings[0]
            );
        this.dynamicFauxFilterChip.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so invalidateAll replaces the
        // all-ones starting mask with 0x4 alone, which is enough to force every binding on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears it, whether it came
            // from a setter, a field change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout does not declare that
        // variable; a known id given a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 610: filterUiModel
        if (610 == variableId) {
            setFilterUiModel((com.gg.uma.feature.search.uimodel.FilterUiModel) variable);
        }
        // 1874: viewModel
        else if (1874 == variableId) {
            setViewModel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterUiModel(@Nullable com.gg.uma.feature.search.uimodel.FilterUiModel FilterUiModel) {
        this.mFilterUiModel = FilterUiModel;
        synchronized(this) {
            // This bit is what lets the next pass get through its 0x6 test: a mask of 0x2 gives
            // 0x2 & 0x6 = 2, so the chip text and description are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(610);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel ViewModel) {
        // Only the reference is kept; no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from this field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.search.SearchResultsViewModel ViewModel, int fieldId) {
        // Bit 0x1 is marked only for fieldId 0, and since executeBindings tests 0x6, a mask of
        // just 0x1 gives 0x1 & 0x6 = 0 and the chip is left as it is.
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
        // The mask is read and zeroed in one locked step, so a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.search.uimodel.FilterUiModel filterUiModel = mFilterUiModel;
        java.lang.String fauxFilterContentDescription = null;
        java.lang.String filterUiModelDisplayText = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both strings stay null, so the chip's text and description are
                // cleared rather than kept from an earlier item.
                if (filterUiModel != null) {
                    // read filterUiModel.announceTitleWithPosition()
                    fauxFilterContentDescription = filterUiModel.announceTitleWithPosition();
                    // read filterUiModel.getDisplayText()
                    filterUiModelDisplayText = filterUiModel.getDisplayText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setContentDescription exists only from API level 4, hence the guard.
            if(getBuildSdkInt() >= 4) {
                this.dynamicFauxFilterChip.setContentDescription(fauxFilterContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dynamicFauxFilterChip, filterUiModelDisplayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): filterUiModel
        flag 2 (0x4L): null
    flag mapping end*/
}
