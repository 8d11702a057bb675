/*
 * Binds the add-credit-card layout to an AddCreditCardViewModel. It maps the layout's views into
 * the base binding's fields, routes clicks on the add-card button to the model's
 * creditContinueFlowClick, and sets content descriptions on the cancel button and four error
 * views. State lives in mDirtyFlags, guarded by locking the instance. invalidateAll sets bit 0x2,
 * while setViewModel and whole-model notices set bit 0x1. executeBindings takes and clears the
 * flags but acts only on 0x2, so view setup happens on the pass after construction or a later
 * invalidateAll, while the current model is read when a click arrives.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class WalletAddCreditCardFragmentBindingImpl extends WalletAddCreditCardFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each untagged view id its slot in the bindings array. Slots 0 to 6 are left for
        // tagged views, and the highest slot here, 42, is why mapBindings sizes the array at 43.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlOverlay, 7);
        sViewsWithIds.put(R.id.llOverlay, 8);
        sViewsWithIds.put(R.id.bckBtn, 9);
        sViewsWithIds.put(R.id.tvAddCardDetails, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.showErrorText, 12);
        sViewsWithIds.put(R.id.cardHolderNameParent, 13);
        sViewsWithIds.put(R.id.cardHolderName, 14);
        sViewsWithIds.put(R.id.cardHolderNumParent, 15);
        sViewsWithIds.put(R.id.cardNum, 16);
        sViewsWithIds.put(R.id.expCvvLayout, 17);
        sViewsWithIds.put(R.id.cardExpParent, 18);
        sViewsWithIds.put(R.id.cardExp, 19);
        sViewsWithIds.put(R.id.cardCvvNameParent, 20);
        sViewsWithIds.put(R.id.cardCvv, 21);
        sViewsWithIds.put(R.id.ccCvvError, 22);
        sViewsWithIds.put(R.id.cardZipNameParent, 23);
        sViewsWithIds.put(R.id.cardZip, 24);
        sViewsWithIds.put(R.id.txtTerms, 25);
        sViewsWithIds.put(R.id.saveSecure, 26);
        sViewsWithIds.put(R.id.frame_keyboard, 27);
        sViewsWithIds.put(R.id.previous, 28);
        sViewsWithIds.put(R.id.next, 29);
        sViewsWithIds.put(R.id.done, 30);
        sViewsWithIds.put(R.id.keyboard, 31);
        sViewsWithIds.put(R.id.removeLayout, 32);
        sViewsWithIds.put(R.id.remove, 33);
        sViewsWithIds.put(R.id.removeButton, 34);
        sViewsWithIds.put(R.id.removeText, 35);
        sViewsWithIds.put(R.id.cancel, 36);
        sViewsWithIds.put(R.id.bottomDrawerDirectSpend, 37);
        sViewsWithIds.put(R.id.ivHandle, 38);
        sViewsWithIds.put(R.id.tvBenefitCardDetected, 39);
        sViewsWithIds.put(R.id.btnCloseBottomDrawer, 40);
        sViewsWithIds.put(R.id.tvDrawerText, 41);
        sViewsWithIds.put(R.id.btnContinueDirectSpend, 42);
    }
    /**
     * This is the only click listener, built in the constructor with callback id 1. It forwards
     * clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public WalletAddCreditCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once, filling a 43-entry array by binding tag or by the id table
        // above, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private WalletAddCreditCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed slot, index 0, used for the view
        // model. Each bindings entry is cast to the view type the base constructor expects at that
        // position.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the binding tags left on the tagged views after mapping. setRootTag then marks
        // the root so the binding can be found from that view.
        this.btnAddCard.setTag(null);
        this.btnCancel.setTag(null);
        this.ccDateError.setTag(null);
        this.ccNameError.setTag(null);
        this.ccNumberError.setTag(null);
        this.ccZipCodeError.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings pass, which installs the listener and the content
        // descriptions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2, the bit that
                // executeBindings checks before setting up the views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a model change, even though
            // executeBindings only acts on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than viewModel, so the caller knows the value
        // was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel ViewModel) {
        // Registers the model as observed slot 0 and drops the previous model's registration. Slot
        // 0 is what onFieldChange dispatches on; null clears the slot.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Queues a rebind. With only bit 0x1 set, the next executeBindings clears the flags
        // without touching any view.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel ViewModel, int fieldId) {
        // Only a whole-object change, BR._all, marks the binding dirty. Notices for single
        // properties return false and leave the flags alone.
        if (fieldId == BR._all) {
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
        // Copies and resets the flags under the lock, so flags set during the pass stay for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            // Attaches the add-card button's click listener through the instrumentation call
            // instead of calling setOnClickListener directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddCard, mCallback16);
            // The content descriptions are set only when the build SDK level is at least 4.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The cancel description is two string resources joined directly, with no
                // separator added between them.
                this.btnCancel.setContentDescription(btnCancel.getResources().getString(R.string.cancel_bottomsheet)+ btnCancel.getResources().getString(R.string.button_label));
                this.ccDateError.setContentDescription(ccDateError.getResources().getString(R.string.invalid_expiration_date_error));
                this.ccNameError.setContentDescription(ccNameError.getResources().getString(R.string.enter_valid_name_error));
                this.ccNumberError.setContentDescription(ccNumberError.getResources().getString(R.string.enter_valid_card_number_error));
                this.ccZipCodeError.setContentDescription(ccZipCodeError.getResources().getString(R.string.enter_valid_zipcode_error));
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.android.safeway.andwallet.viewmodel.AddCreditCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, so it cannot change between the null check and the
        // call. With no model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.creditContinueFlowClick();
        }
    }
}
