/*
 * Connects the layout's five views to the fragment and view model through a bit mask of pending
 * changes. Setters and view-model notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the mask under the instance lock and updates only the
 * views whose inputs changed. Clicks on the three clickable views go through OnClickListener
 * instances tagged 1, 2 and 3 into _internalCallbackOnClick, which reads the current fragment or
 * view model at the moment of the click.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the email-already-in-use screen: the back image (the fragment's onBackBtnClicked), the
 * detail line with the email (@string/auth_email_already_exist_detail of viewModel.emailId), and the
 * sign-in and cancel buttons (the view model's onSignInBtnClicked and onCancelBtnClicked).
 */
public class EmailAlreadyInUseFragmentBindingImpl extends EmailAlreadyInUseFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EmailAlreadyInUseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 5 bound views into an array indexed 0 to 4, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmailAlreadyInUseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, number 0, is reserved for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each view's tag removes the marker that was used to find it while mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones start value with 0x8, so the first pass both formats the detail
        // text and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks tested in executeBindings, 0xe and 0x8,
                // include it.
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
        // Returns false for any other id; a value of the wrong type for a known id fails the cast.
        if (com.dornerel.authenticator.BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment) variable);
        }
        else if (com.dornerel.authenticator.BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment Fragment) {
        // Only bit 0x1 is set, and no mask in executeBindings tests it, so a new fragment changes
        // no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel ViewModel) {
        // Stops observing the previous view model and observes this one in slot 0, so its later
        // notifications arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.authenticator.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel ViewModel, int fieldId) {
        // A _all notification is handled like a new view model (0x2), and emailId sets 0x4. Other
        // properties return false and cause no rebind, because no view uses them.
        if (fieldId == com.dornerel.authenticator.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.authenticator.BR.emailId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;
        java.lang.String mboundView2AndroidStringAuthEmailAlreadyExistDetailViewModelEmailId = null;

        // 0xe covers a new view model (0x2), emailId (0x4) and full invalidation (0x8). For
        // example, after setViewModel the mask is 0x2, so the text is rebuilt but the listeners
        // are left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            java.lang.String viewModelEmailId = null;
            if (viewModel != null) {
                // read viewModel.emailId
                viewModelEmailId = viewModel.getEmailId();
            }
            // read @android:string/auth_email_already_exist_detail
            mboundView2AndroidStringAuthEmailAlreadyExistDetailViewModelEmailId = mboundView2.getResources().getString(com.dornerel.authenticator.R.string.auth_email_already_exist_detail, viewModelEmailId);
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringAuthEmailAlreadyExistDetailViewModelEmailId);
        }
        // Listeners are attached only on full invalidation; they need no later update because the
        // callbacks look up their targets on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback59);
            this.mboundView3.setOnClickListener(mCallback60);
            this.mboundView4.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the field at click time and does nothing while it is null, so a click
        // before setFragment or setViewModel is ignored.
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.EmailAlreadyInUseFragment fragment = mFragment;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onBackBtnClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSignInBtnClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.authenticator.oktamfa.viewmodel.EmailAlreadyInUseViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancelBtnClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.emailId
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
