/*
 * Puts the address string into the address TextView and attaches a debounced click on
 * editAddressBtn that hands the login flag and selected address to the fulfillment view model.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the instance lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views whose mask matches. Bit 0x10 comes only from invalidateAll or the all-ones start
 * value, so the click listener is attached on a full rebind, not on each variable change.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutSelectServiceTypeAddressBindingImpl extends LayoutSelectServiceTypeAddressBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Index 3 of the bindings array is kept for the view with id your_address; indices 0 to 2 hold
     * the root, address and edit button, as the constructor's casts show.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.your_address, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback632;

    public LayoutSelectServiceTypeAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills: root 0, address 1, editAddressBtn 2,
        // yourAddress 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectServiceTypeAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which setFulfillmentContainerViewModel uses to observe the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views are mapped; setRootTag then links the root view back to
        // this binding.
        this.address.setTag(null);
        this.editAddressBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback632 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind so the click listener is attached even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough: 0x10 & 0x12 is nonzero, so the
                // address text is set, and the 0x10 test attaches the listener.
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
        // Returns false for an id this layout does not know; a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (689 == variableId) {
            setFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) variable);
        }
        else if (35 == variableId) {
            setAddress((java.lang.String) variable);
        }
        else if (811 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (1410 == variableId) {
            setSelectedAddress((com.dornerel.mcommerce.android.model.account.Address) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFulfillmentContainerViewModel(@Nullable com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel) {
        // Slot 0 stops observing any earlier view model and starts observing the new one.
        updateRegistration(0, FulfillmentContainerViewModel);
        this.mFulfillmentContainerViewModel = FulfillmentContainerViewModel;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings tests (0x12, 0x10), so a new view
            // model changes no view; the click handler reads the field when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(689);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable java.lang.String address) {
        this.mAddress = address;
        synchronized(this) {
            // 0x2 is the only variable bit in mask 0x12, so this setter is what causes the address
            // text to be rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean isLoggedIn) {
        this.mIsLoggedIn = isLoggedIn;
        synchronized(this) {
            // isLoggedIn and selectedAddress are read only in the click handler, so bits 0x4 and
            // 0x8 start a pass that updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(811);
        super.requestRebind();
    }
    @Override
    public void setSelectedAddress(@Nullable com.dornerel.mcommerce.android.model.account.Address selectedAddress) {
        this.mSelectedAddress = selectedAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1410);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Returning true tells the base class a rebind is needed; false leaves
        // things as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeFulfillmentContainerViewModel((com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFulfillmentContainerViewModel(com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel FulfillmentContainerViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; change events for other field ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so one pass works on a single consistent set of
        // values.
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        java.lang.String address = mAddress;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        com.dornerel.mcommerce.android.model.account.Address selectedAddress = mSelectedAddress;

        // Mask 0x12 is address (0x2) plus full rebind (0x10); a null address is passed through to
        // setText.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback632 routes clicks to _internalCallbackOnClick; the debounced helper is
            // applied only on a full rebind.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.editAddressBtn, mCallback632);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fulfillmentContainerViewModel
        com.gg.uma.feature.fulfillment.viewmodel.FulfillmentContainerViewModel fulfillmentContainerViewModel = mFulfillmentContainerViewModel;
        // isLoggedIn
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        // selectedAddress
        com.dornerel.mcommerce.android.model.account.Address selectedAddress = mSelectedAddress;
        // fulfillmentContainerViewModel != null
        boolean fulfillmentContainerViewModelJavaLangObjectNull = false;



        // Fields are read when the click happens, so the newest values are used even before a
        // rebind; while no view model is set, the click is ignored.
        fulfillmentContainerViewModelJavaLangObjectNull = (fulfillmentContainerViewModel) != (null);
        if (fulfillmentContainerViewModelJavaLangObjectNull) {




            // isLoggedIn and selectedAddress are passed as they are, null included.
            fulfillmentContainerViewModel.addOrEditAddress(isLoggedIn, selectedAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fulfillmentContainerViewModel
        flag 1 (0x2L): address
        flag 2 (0x4L): isLoggedIn
        flag 3 (0x8L): selectedAddress
        flag 4 (0x10L): null
    flag mapping end*/
}
