/*
 * Connects a settings layout to a SettingsViewModel by giving three clickable ConstraintLayout
 * rows one click callback each. Each callback carries a numeric id (1 for the payment row, 2 for
 * FAQ, 3 for terms), and all three lead into _internalCallbackOnClick, which reads the current
 * view model when the click happens and calls the matching handler. mDirtyFlags is read and
 * written only while holding this object's lock. Bit 0x2 comes from invalidateAll, and bit 0x1
 * comes from setVm or from a whole-object change notice.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpSettingsFragmentBindingImpl extends ZtpSettingsFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three text views are found by id and put in slots 4 to 6 of the bindings array;
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtPayments, 4);
        sViewsWithIds.put(R.id.txtFAQ, 5);
        sViewsWithIds.put(R.id.txtTerms, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ZtpSettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ZtpSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model registered in setVm. The view arguments
        // follow the parent constructor's parameter order, so lytFAQ comes from slot 2, lytPayment
        // from slot 1 and lytTerms from slot 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.lytFAQ.setTag(null);
        this.lytPayment.setTag(null);
        this.lytTerms.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.dornerel.andztp.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dornerel.andztp.viewmodel.SettingsViewModel Vm) {
        // Moves the slot 0 observer to the new view model, so notices from the old one no longer
        // reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // executeBindings does not act on bit 0x1 alone. The callbacks read mVm at click time,
            // so a new view model takes effect without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.andztp.viewmodel.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.andztp.viewmodel.SettingsViewModel Vm, int fieldId) {
        // Only a whole-object notice (BR._all) marks the binding dirty; single-property changes
        // return false.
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.SettingsViewModel vm = mVm;
        if ((dirtyFlags & 0x2L) != 0) {

            // Each row goes to InstrumentationCallbacks.setOnClickListenerCalled together with its
            // callback: FAQ with id 2, payment with id 1, terms with id 3.
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytFAQ, mCallback15);
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytPayment, mCallback14);
            InstrumentationCallbacks.setOnClickListenerCalled(this.lytTerms, mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dornerel.andztp.viewmodel.SettingsViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // A null view model makes a click do nothing. For example, tapping the terms row sends
        // sourceId 3, rereads mVm and calls onTermsClicked only if it is non-null.
        switch(sourceId) {
            case 1: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onPaymentsClicked();
                }
                break;
            }
            case 2: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onFAQClicked();
                }
                break;
            }
            case 3: {
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onTermsClicked();
                }
                break;
            }
        }
    }

}
