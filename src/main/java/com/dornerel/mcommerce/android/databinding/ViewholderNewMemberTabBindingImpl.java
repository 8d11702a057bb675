/*
 * Keeps three dirty bits and pushes MemberViewModelV2's headerTitle into headerTitleTv.
 * setViewModel, and change callbacks from the model or its headerTitle ObservableField, set bits
 * in mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and
 * clears those bits, reads headerTitle again, registers the current field in slot 0 and sets the
 * text. The header announcement on the title view is applied only on a full invalidation, which
 * the constructor triggers once. Slot 1 observes the view model itself.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderNewMemberTabBindingImpl extends ViewholderNewMemberTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have ids but no expressions, each with its index in the bindings array.
     * account_settings goes to index 2, which the private constructor casts to the image view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.account_settings, 2);
    }

    public ViewholderNewMemberTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 entries from the inflated tree. By the casts below,
        // index 0 is the header layout, 1 is the title view and 2 is the settings image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderNewMemberTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1, the two cases that
        // onFieldChange handles.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.header.setTag(null);
        this.headerTitleTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction, so the first executeBindings writes both the
        // title and the header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because the 0x7 mask in
                // executeBindings includes it, which also reaches the announce branch.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1888 is accepted and routed to setViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel) {
        // Registering slot 1 moves the change listener from the old model to the new one, or
        // removes it when the argument is null.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced, so the next executeBindings reads headerTitle
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 1888 to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the headerTitle field registered in executeBindings. Slot 1 is the
                // model registered in setViewModel. Unknown slots return false.
                return onChangeViewModelHeaderTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeaderTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderTitle, int fieldId) {
        // Only fieldId 0, a whole-object change such as ObservableField.set, raises bit 0x1. Other
        // ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel, int fieldId) {
        // For the model only a whole-object notification counts. Property-specific ids are
        // ignored, so a new title arrives through slot 0 or a full change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so bits raised while binding are kept for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHeaderTitleGet = null;
        com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderTitle = null;

        // Mask 0x7 covers headerTitle, viewModel and invalidate-all; any of them forces a fresh
        // read of the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.headerTitle
                    viewModelHeaderTitle = viewModel.getHeaderTitle();
                }
                // Registers again on every pass, so slot 0 follows whichever field the model
                // returns now. A null field drops the listener.
                updateRegistration(0, viewModelHeaderTitle);


                if (viewModelHeaderTitle != null) {
                    // read viewModel.headerTitle.get()
                    viewModelHeaderTitleGet = viewModelHeaderTitle.get();
                }
        }
        // With a null model or a null field, viewModelHeaderTitleGet stays null and the title text
        // is set to null.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleTv, viewModelHeaderTitleGet);
        }
        // Only the invalidate-all bit reaches this branch, so the announcement is set once per
        // full invalidation, not on each title change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitleTv, true);
        }
    }
    /**
     * Starts with all bits set, so a binding is pending from construction until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerTitle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
