/*
 * Shows viewModel.getHouseholdEnhancedInvitationInfoTitle() as the text of hhViewInviteInfoTitle.
 * setViewModel registers the view model as local field 0; its change callbacks arrive through
 * onFieldChange and onChangeViewModel, which set bit 0x1 for a whole-object change and 0x2 for the
 * enhanced title property. invalidateAll sets 0x4, and executeBindings re-reads the title when any
 * of these bits is set. When the view model is null the TextView is given null text.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the view-invitation tile's title (viewModel.householdEnhancedInvitationInfoTitle), which the
 * members screen hands this include with its view model.
 */
public class HouseholdViewInvitationTileLayoutBindingImpl extends HouseholdViewInvitationTileLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HouseholdViewInvitationTileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the TextView handed to the parent as
        // hhViewInviteInfoTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HouseholdViewInvitationTileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.hhViewInviteInfoTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the catch-all 0x4, which the 0x7 mask in executeBindings
                // counts as a reason to re-read the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass because the flag field starts as all
            // ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so callers learn the layout has no such variable.
        if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel ViewModel) {
        // Registering first means later property changes on this object reach onFieldChange; a
        // null or different object replaces whatever slot 0 held.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so other local field ids fall through to false.
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a new view model with
        // bit 0x1.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.householdEnhancedInvitationInfoTitle) {
            synchronized(this) {
                    // Only the enhanced title sets 0x2; any other property id returns false and
                    // causes no refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel viewModel = mViewModel;
        // Remains null without a view model, which is then what the TextView receives.
        android.text.Spanned viewModelHouseholdEnhancedInvitationInfoTitle = null;

        // Mask 0x7 covers all three bits; e.g. after only setViewModel the flags are 0x1, and 0x1
        // & 0x7 = 0x1, so the getter runs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.householdEnhancedInvitationInfoTitle
                viewModelHouseholdEnhancedInvitationInfoTitle = viewModel.getHouseholdEnhancedInvitationInfoTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The Spanned is passed on as a CharSequence, so any spans in the title are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hhViewInviteInfoTitle, viewModelHouseholdEnhancedInvitationInfoTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.householdEnhancedInvitationInfoTitle
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
