/*
 * Wires the layout's button to the view model: clicks pass through an OnClickListener wrapper that
 * calls _internalCallbackOnClick with source id 1, which forwards them to viewModel.onClick with
 * fixed arguments. The view model is registered as local field 0, but only a whole-object change
 * marks the binding dirty, and no view shows data from it. executeBindings attaches the listener
 * only when the catch-all bit 0x2 is set, while the click handler reads mViewModel at click time,
 * so a later setViewModel takes effect without reattaching anything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the no-family landing's invite button: it reports NAVIGATE_TO_REMOVE_MEMBER to
 * viewModel.onClick, as the members screen's invite button does, which opens the add-member sheet.
 */
public class HouseholdNoFamilyLandingLayoutBindingImpl extends HouseholdNoFamilyLandingLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.Button mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback726;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HouseholdNoFamilyLandingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HouseholdNoFamilyLandingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, reserved for the observed view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback726 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches the listener, so the first pass after
                // construction sets it, while a setViewModel alone (bit 0x1) leaves the button
                // untouched.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, since the flag field starts as all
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
        // Any other variable id returns false, signalling this layout has no such variable.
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
        // Registering slot 0 lets BR._all notifications from this object set bit 0x1; passing null
        // or another object replaces the earlier registration.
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
                return onChangeViewModel((com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel ViewModel, int fieldId) {
        // Only BR._all is handled; any specific property id returns false, since nothing on screen
        // depends on one property.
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
            // Copying and zeroing in one locked step keeps a bit set during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Each invalidateAll pass sets the same wrapper again rather than a new listener.
            this.mboundView1.setOnClickListener(mCallback726);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.household.viewmodel.HouseholdMembersViewModel viewModel = mViewModel;

                // Checked at every click because the view model may be null or replaced after
                // binding; with null the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The same string goes in the first and third positions and 0 in the second,
                    // with the clicked view last; what they mean is up to
                    // HouseholdMembersViewModel.onClick.
                    viewModel.onClick("NAVIGATE_TO_REMOVE_MEMBER", 0, "NAVIGATE_TO_REMOVE_MEMBER", callbackArg_0);
                }
                // Any other source id does nothing; the constructor creates a wrapper only for id
                // 1.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
