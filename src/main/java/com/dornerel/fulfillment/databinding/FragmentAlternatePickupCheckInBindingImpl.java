/*
 * Connects a layout of a LinearLayout, a Button and a TextView to an
 * AlternatePickupSignInViewModel, and its only bindings are two click listeners. setViewModel
 * stores and observes the model, onChangeViewModel turns the model's notifications into bits of
 * mDirtyFlags, and executeBindings consumes those bits later. Clicks arrive in
 * _internalCallbackOnClick, which reads mViewModel at click time, so a model set after the first
 * bind still receives them.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the alternate pickup person's check-in step: its check-in and not-now actions report
 * i_am_picking_up and not_now to viewModel.onClick, which the fragment's observer handles.
 */
public class FragmentAlternatePickupCheckInBindingImpl extends FragmentAlternatePickupCheckInBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    /**
     * There are no includes and no id-only views, so mapBindings collects only the three tagged
     * views.
     */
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
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAlternatePickupCheckInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root, 1 the Button and 2 the TextView, and
        // they are cast in that order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAlternatePickupCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model, in slot 0, is ever
        // registered.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which replaces the all-ones starting value. Only
                // the listener bit is needed, because no view here shows a model value.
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
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.dornerel.fulfillment.BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This marks the model bit, which executeBindings never tests, so swapping models
            // attaches nothing new; it still makes hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.fulfillment.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel ViewModel, int fieldId) {
        // Only a whole-object notification is recognised; a single-property notification returns
        // false and requests no rebind.
        if (fieldId == com.dornerel.fulfillment.BR._all) {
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
        // Copying and zeroing the flags under one lock means a change that arrives while views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from mCallback13 on the Button and id 2 from mCallback14 on the TextView; any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel viewModel = mViewModel;

                // A click while no model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The first argument is always null, and the clicked view in callbackArg_0 is
                    // not passed on.
                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel.CLICK_ACTION_I_AM_PICKING_UP);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(null, com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel.CLICK_ACTION_NOT_NOW);
                }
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
