/*
 * Drives the visibility of two views from two boolean properties of a
 * DugArrivalContainerViewModelV2. Model notifications set bits in mDirtyFlags: 0x2 for
 * screenVisibility, 0x4 for showDugArrivalProgress and 0x1 for the whole model. executeBindings
 * then reads and applies only the properties whose masks those bits hit. The other views with ids
 * reach the superclass as fields but take no values from the model.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the pickup arrival container: its layout shows once the container has set up its steps
 * (viewModel.screenVisibility) and the progress view follows viewModel.showDugArrivalProgress.
 */
public class FragmentDugArrivalV2ParentBindingImpl extends FragmentDugArrivalV2ParentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids mark views that carry no expression. mapBindings puts them at indices 1, 2 and
        // 5, which leaves 3 and 4 for the two bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.fragmentContainerDugArrivalV2Parent, 1);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.imageHandle, 2);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.textViewTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentDugArrivalV2ParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, indices 0 to 5, matching the casts below; index 0 is the root
        // LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDugArrivalV2ParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the view model in slot 0. bindings[3] becomes
        // layoutDugArrivalV2Parent and bindings[4] becomes progressView.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.layoutDugArrivalV2Parent.setTag(null);
        this.progressView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside both masks 0xb and 0xd, so the next
                // pass reads and applies both properties.
                mDirtyFlags = 0x8L;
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
        if (com.dornerel.fulfillment.BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2 ViewModel) {
        // This moves the property observation onto the new model, so its later notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone refreshes both views, because 0x1 is in both 0xb and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.fulfillment.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2 ViewModel, int fieldId) {
        // BR._all marks both properties stale through the model bit. A named property marks only
        // its own bit, and unknown ids return false, so no rebind follows.
        if (fieldId == com.dornerel.fulfillment.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.screenVisibility) {
            synchronized(this) {
                    // For example, a screenVisibility change sets 0x2. 0x2 & 0xb is nonzero but
                    // 0x2 & 0xd is zero, so only layoutDugArrivalV2Parent is updated.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.fulfillment.BR.showDugArrivalProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.DugArrivalContainerViewModelV2 viewModel = mViewModel;
        // These defaults reach the views when the model is null: both setVisibility calls then get
        // false.
        boolean viewModelScreenVisibility = false;
        boolean viewModelShowDugArrivalProgress = false;

        // 0xb is 0x8 | 0x2 | 0x1, meaning a full refresh, a screenVisibility change, or a new or
        // wholly changed model.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.screenVisibility
                viewModelScreenVisibility = viewModel.getScreenVisibility();
            }
        }
        // 0xd is 0x8 | 0x4 | 0x1, the same with showDugArrivalProgress in place of
        // screenVisibility.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.showDugArrivalProgress
                viewModelShowDugArrivalProgress = viewModel.getShowDugArrivalProgress();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // All reads finish before any view is written, and each view is written under the same
            // mask its value was read under.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutDugArrivalV2Parent, viewModelScreenVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.progressView, viewModelShowDugArrivalProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.screenVisibility
        flag 2 (0x4L): viewModel.showDugArrivalProgress
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
