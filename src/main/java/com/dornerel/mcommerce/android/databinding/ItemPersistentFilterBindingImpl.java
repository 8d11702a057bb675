/*
 * Binds the filter chip's text to the display text of a filter UI model. setFilterUiModel sets bit
 * 0x2 and requests a rebind. executeBindings copies and clears mDirtyFlags, and when 0x2 or the
 * invalidateAll bit 0x4 is set, it writes the text onto the chip. The view model setter only
 * stores the reference, and view model changes set bit 0x1.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemPersistentFilterBindingImpl extends ItemPersistentFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemPersistentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the chip is the layout root and has no inner views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemPersistentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dornerel.coreui.customviews.UMAChip) bindings[0]
            );
        // Clears the chip's tag that was used to find it during mapping.
        this.chipFilterPersistent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 test mask, so the first pass sets the chip text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter. Unknown ids return false.
        if (605 == variableId) {
            setFilterUiModel((com.gg.uma.feature.search.uimodel.FilterUiModel) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilterUiModel(@Nullable com.gg.uma.feature.search.uimodel.FilterUiModel FilterUiModel) {
        // Not observed, so a change to the display text inside the same object needs another call
        // to this setter.
        this.mFilterUiModel = FilterUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is routed to the view model handler.
                return onChangeViewModel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.search.SearchResultsViewModel ViewModel, int fieldId) {
        // Field id 0 means a change to the whole object. It sets bit 0x1, and returning true asks
        // for a rebind.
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
            // Copying and clearing the flags under the lock keeps bits set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterUiModelDisplayText = null;
        com.gg.uma.feature.search.uimodel.FilterUiModel filterUiModel = mFilterUiModel;

        // The mask 0x6 is 0x2 (filterUiModel) plus 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null filter, the text stays null and null is written to the chip.
                if (filterUiModel != null) {
                    // read filterUiModel.displayText
                    filterUiModelDisplayText = filterUiModel.getDisplayText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipFilterPersistent, filterUiModelDisplayText);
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
