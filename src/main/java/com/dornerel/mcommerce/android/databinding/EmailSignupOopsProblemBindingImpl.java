/*
 * Binds the sign-up button text of the email_signup_oops_problem layout to an
 * EmailSignUpViewModel. Setting the view model registers it as local field 0, so its change events
 * set dirty bits and request a rebind. executeBindings then reads getSignUpBtnText and writes it
 * into loginBtn. Bit 0x4 is the full-refresh bit that invalidateAll sets from the constructor, so
 * the button text is written once even before a view model exists.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class EmailSignupOopsProblemBindingImpl extends EmailSignupOopsProblemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // error_desc and oops_et are found by id and placed at slots 2 and 3 of the 4-slot
        // bindings array; the root sits at 0 and the button at 1.
        sViewsWithIds.put(R.id.error_desc, 2);
        sViewsWithIds.put(R.id.oops_et, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmailSignupOopsProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmailSignupOopsProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model itself.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the mapping tags of the button and the root only; the id-mapped views are left as
        // they are.
        this.loginBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1888 sets the view model; other ids return false.
        if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel) {
        // Registration under local field 0 routes the view model's change events to
        // onChangeViewModel.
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
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel, int fieldId) {
        // Both a whole-object change (fieldId 0, bit 0x1) and property id 1649 (bit 0x2) fall
        // inside mask 0x7, so either one re-reads the button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1649) {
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
        synchronized(this) {
            // Taken and cleared under the lock, so a change arriving during binding sets bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignUpBtnText = null;
        com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel viewModel = mViewModel;

        // 0x7 covers the view model, its button text and the full refresh; with no view model the
        // button text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.signUpBtnText
                    viewModelSignUpBtnText = viewModel.getSignUpBtnText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginBtn, viewModelSignUpBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.signUpBtnText
        flag 2 (0x4L): null
    flag mapping end*/
}
