/*
 * Binds the request-location wallet bottom sheet to a WalletViewModel, where the only binding is a
 * click on the discount code button. The constructor maps the eight views, creates one click
 * callback with source id 1 and marks a full rebind. executeBindings attaches that callback only
 * on a full rebind. Clicks come back through _internalCallbackOnClick, which reads mViewModel at
 * click time, so replacing the view model needs no new listener.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpWalletBottomSheetRequestLocationBindingImpl extends ZtpWalletBottomSheetRequestLocationBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Ids map to slots 2 to 7, and slots 0 and 1 (the root and
        // the discount button) are located by mapBindings from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bottomSheetHeader, 2);
        sViewsWithIds.put(R.id.iv_walletIcon, 3);
        sViewsWithIds.put(R.id.tv_wallet_bottomSheetTitle, 4);
        sViewsWithIds.put(R.id.tv_wallet_bottomSheetSubTitle, 5);
        sViewsWithIds.put(R.id.ll_bottmSheetBody, 6);
        sViewsWithIds.put(R.id.btn_change_location_setting_bottomSheet, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ZtpWalletBottomSheetRequestLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ZtpWalletBottomSheetRequestLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the view model, at id 0.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.bottomSheet.setTag(null);
        this.btnGetDiscountCodeBottomSheet.setTag(null);
        setRootTag(root);
        // mCallback1 carries source id 1 and this binding as its listener, which is how clicks
        // come back to _internalCallbackOnClick. It is created once and reused on every rebind.
        mCallback1 = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full rebind, and it alone leads to attaching the click
                // listener.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel ViewModel) {
        // Bit 0 marks the new view model, but executeBindings does not act on it, because the
        // click handler reads mViewModel when the click happens.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.WalletViewModel ViewModel, int fieldId) {
        // Only whole-object changes count. Individual view model properties drive nothing in this
        // layout.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        // The listener goes on once per full rebind, by passing the button and mCallback1 to
        // InstrumentationCallbacks.setOnClickListenerCalled instead of calling setOnClickListener
        // directly.
        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGetDiscountCodeBottomSheet, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onclickDiscountCode();
        }
    }
    // dirty flag: bit 0 marks a view model change, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
