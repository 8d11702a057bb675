/*
 * Drives the access-payments message screen from an AccessPaymentInfoViewModel. It shows the
 * model's description and acceptance message, colors the terms text from the model's link color,
 * and forwards taps on the allow button and the terms text to the model. setViewModel and property
 * notifications in onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose masks they hit, while clicks
 * reach _internalCallbackOnClick through two numbered OnClickListener objects.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WalletMsgAccessPamentsFragmentBindingImpl extends WalletMsgAccessPamentsFragmentBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgBankAccount and txtHeading are found by id, in slots 5 and 6; slots 0 to 4 are
        // the root layout and the views this class updates or wires.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBankAccount, 5);
        sViewsWithIds.put(R.id.txtHeading, 6);
    }
    // 0x1: viewModel, 0x2: description, 0x4: acceptanceMessage, 0x8: linkColor, 0x10: listeners
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;

    public WalletMsgAccessPamentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views into a bindings array before the private constructor hands them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WalletMsgAccessPamentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the view model; slot 0 of the bindings array is the root
        // RelativeLayout, passed as lytVerifyPayments.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags mapBindings relied on for the bound views.
        this.btnAllow.setTag(null);
        this.lytVerifyPayments.setTag(null);
        this.txtAcceptAllowDesc.setTag(null);
        this.txtDescPaymentsAccess.setTag(null);
        this.txtTc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 2);
        // Ids 1 and 2 select onAllowClicked and onTermsClicked in _internalCallbackOnClick.
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone triggers a full pass, since each value mask includes it.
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
        boolean variableSet = true;
        // Other variable ids return false; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel ViewModel) {
        // Re-points the slot 0 observer at the new model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 matches all three value masks, so every bound value is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel ViewModel, int fieldId) {
        // Bits: _all sets 0x1, description 0x2, acceptanceMessage 0x4, linkColor 0x8. Returning
        // true makes the base class schedule a rebind; unrecognized ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.acceptanceMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.linkColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so changes during this pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelAcceptanceMessage = null;
        com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel viewModel = mViewModel;
        android.app.Application viewModelGetApplication = null;
        // When viewModel is null these defaults still go to the views: null text, a null
        // Application and color 0.
        int viewModelLinkColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a linkColor change sets 0x8; 0x8 & 0x19 is nonzero, but 0x8 & 0x13 and 0x8
            // & 0x15 are zero, so only the terms color is recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.linkColor
                    viewModelLinkColor = viewModel.getLinkColor();
                    // read viewModel.getApplication()
                    viewModelGetApplication = viewModel.getApplication();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.acceptanceMessage
                    viewModelAcceptanceMessage = viewModel.getAcceptanceMessage();
                }
            }
        }
        // Click wiring happens only with the 0x10 bit, set by invalidateAll; btnAllow gets id 1
        // and txtTc id 2.
        if ((dirtyFlags & 0x10L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAllow, mCallback6);
            InstrumentationCallbacks.setOnClickListenerCalled(this.txtTc, mCallback7);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAcceptAllowDesc, viewModelAcceptanceMessage);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDescPaymentsAccess, viewModelDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the static setTextColor from LinkAccountDetailsViewModel, passing the
            // Application and color read above.
            com.android.safeway.andwallet.viewmodel.LinkAccountDetailsViewModel.setTextColor(this.txtTc, viewModelGetApplication, viewModelLinkColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.android.safeway.andwallet.viewmodel.AccessPaymentInfoViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a model, taps on both views do nothing.
        if (viewModelJavaLangObjectNull) {




            // sourceId 2 is the terms text and 1 the allow button; any other id falls through.
            switch(sourceId) {
                case 2: {
                    // viewModel.onTermsClicked()
                    viewModel.onTermsClicked();
                    break;
                }
                case 1: {
                    // viewModel.onAllowClicked()
                    viewModel.onAllowClicked();
                    break;
                }
            }
        }
    }
}
