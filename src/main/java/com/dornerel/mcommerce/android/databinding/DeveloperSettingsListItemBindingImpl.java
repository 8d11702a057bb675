/*
 * Implements the switch row: it watches the view model for property changes, turns each change
 * into a dirty bit, and on rebind updates only the views whose inputs changed. setViewModel
 * registers the model and marks it dirty, property notifications arrive through onFieldChange and
 * onChangeViewModel, and executeBindings reads title, desc and type into the two text views and
 * the switch. Every read and write of the bits happens inside a block synchronized on the binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeveloperSettingsListItemBindingImpl extends DeveloperSettingsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids listed, every view is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DeveloperSettingsListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeveloperSettingsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0 for the view model; slots 3, 1 and 2
        // hold the switch, title text and description text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pushSwitch.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Starts with a full bind through flag 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel ViewModel) {
        // Moves the property-change subscription in slot 0 from any previous model to this one; a
        // null argument just removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed and maps to 0x1, which every mask in
        // executeBindings includes; 1792, 415 and 1825 map to the title, desc and type bits 0x2,
        // 0x4 and 0x8. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1792) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 415) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1825) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        java.lang.Boolean viewModelType = null;
        java.lang.String viewModelTitle = null;
        boolean unboxViewModelType = false;
        com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel viewModel = mViewModel;
        java.lang.String viewModelDesc = null;

        // 0x1f covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask pairs one property bit with 0x1 and 0x10, so a new model or a full refresh
            // rereads everything while a single property change rereads only itself. Example: id
            // 415 sets 0x4; 0x4 & 0x19 and 0x4 & 0x13 are 0, 0x4 & 0x15 is 0x4, so only textView3
            // is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    // A null model or null type leaves viewModelType null, and safeUnbox turns
                    // that into false, so the switch shows unchecked.
                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.type)
                    unboxViewModelType = ViewDataBinding.safeUnbox(viewModelType);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        viewModelDesc = viewModel.getDesc();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, unboxViewModelType);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, viewModelDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.desc
        flag 3 (0x8L): viewModel.type
        flag 4 (0x10L): null
    flag mapping end*/
}
