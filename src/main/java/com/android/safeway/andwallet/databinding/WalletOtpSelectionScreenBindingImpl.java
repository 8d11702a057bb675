/*
 * The binding keeps pending work in the bit mask mDirtyFlags. setViewModel and the view model's
 * change notifications set bits under the lock. executeBindings takes the mask, clears it, reads
 * only the properties whose bits match, and writes them into the two radio buttons and the button.
 * Bit 0x40 marks a full pass; only that pass attaches the click listeners. Clicks go through three
 * generated OnClickListener callbacks, numbered 1 to 3, into _internalCallbackOnClick. That method
 * calls the matching view model method only when a model is set.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the choice of where the wallet's one-time code goes: the phone option (the masked number,
 * checked by phoneRadioSelection, phoneOnclick) and the email option (the email, checked by
 * emailRadioSelection, emailOnclick), and the send button (sendOtpClicked, its background from
 * buttonColor through the view model's backgroundColor adapter).
 */
public class WalletOtpSelectionScreenBindingImpl extends WalletOtpSelectionScreenBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings works with no included layouts and no views looked up by id.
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
    /**
     * mboundView1 (index 1) is the phone option: it gets the masked number and the phone checked
     * state, and its clicks report source 1. mboundView2 does the same for email with source 2,
     * and mboundView3, the button, reports source 3.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WalletOtpSelectionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of bound views, indexes 0 to 3, that mapBindings gathers into the array
        // the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletOtpSelectionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched local fields: only the view model, registered as local field
        // 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once found. setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        // The first executeBindings therefore reads every property and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: every mask in executeBindings includes 0x40, so this
                // bit alone forces a full pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until
            // executeBindings first clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing, which
        // tells the caller the variable is not part of this layout.
        if (com.android.safeway.andwallet.BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel) {
        // Moves the observer to the new model under local field 0, so that model's property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every property mask (0x43, 0x45, 0x49, 0x51, 0x61), so a new model
            // rereads all five properties. It does not reattach the click listeners, which need
            // 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(com.android.safeway.andwallet.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is watched; any other id returns false and schedules
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel, int fieldId) {
        // BR._all means the whole model changed and is treated like a new model (0x1). Each named
        // property sets only its own bit. For example, maskedPhoneNumber sets 0x2, which matches
        // only mask 0x43, so only the phone text is rewritten. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == com.android.safeway.andwallet.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.android.safeway.andwallet.BR.maskedPhoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.android.safeway.andwallet.BR.phoneRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.android.safeway.andwallet.BR.email) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.android.safeway.andwallet.BR.emailRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.android.safeway.andwallet.BR.buttonColor) {
            synchronized(this) {
                    // 0x20 matches mask 0x61, which rereads getApplication as well, because the
                    // background adapter needs both values.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A change to any other property of the model returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during this pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;
        // These defaults stay when the model is null. The bound views then get null text,
        // unchecked state and color 0 with a null application.
        java.lang.String viewModelMaskedPhoneNumber = null;
        boolean viewModelPhoneRadioSelection = false;
        java.lang.String viewModelEmail = null;
        boolean viewModelEmailRadioSelection = false;
        int viewModelButtonColor = 0;
        android.app.Application viewModelApplication = null;

        // Each mask combines the property's bit with the model bit 0x1 and the full-pass bit 0x40;
        // for example, 0x43 = 0x40 | 0x2 | 0x1.
        if ((dirtyFlags & 0x43L) != 0) {
            if (viewModel != null) {
                // read viewModel.maskedPhoneNumber
                viewModelMaskedPhoneNumber = viewModel.getMaskedPhoneNumber();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            if (viewModel != null) {
                // read viewModel.phoneRadioSelection
                viewModelPhoneRadioSelection = viewModel.getPhoneRadioSelection();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            if (viewModel != null) {
                // read viewModel.emailRadioSelection
                viewModelEmailRadioSelection = viewModel.getEmailRadioSelection();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
                // read viewModel.buttonColor
                viewModelButtonColor = viewModel.getButtonColor();
                // read viewModel.getApplication()
                viewModelApplication = viewModel.getApplication();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            // Writes begin only after every getter has been read. The phone radio gets both its
            // text (0x43) and its checked state (0x45).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMaskedPhoneNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelPhoneRadioSelection);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEmail);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelEmailRadioSelection);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The view model's static adapter receives the application and the color int; with a
            // null model it receives null and 0.
            com.android.safeway.andwallet.viewmodel.OTPAuthViewModel.setBackgroundColor(this.mboundView3, viewModelApplication, viewModelButtonColor);
        }
        // The listeners are set only on a full pass, meaning the first pass or after
        // invalidateAll. They read mViewModel when clicked, so a new model needs no reattaching.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback42);
            this.mboundView2.setOnClickListener(mCallback43);
            this.mboundView3.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each callback in the constructor: 1 for the phone
        // option, 2 for email, 3 for the send button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;

                // A click with no model set is ignored; the same check guards cases 2 and 3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.phoneOnclick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.emailOnclick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.android.safeway.andwallet.viewmodel.OTPAuthViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Called on the model that is current at the time of the click, not the one
                    // current when the listener was attached.
                    viewModel.sendOtpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.maskedPhoneNumber
        flag 2 (0x4L): viewModel.phoneRadioSelection
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.emailRadioSelection
        flag 5 (0x20L): viewModel.buttonColor
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
