/*
 * Binds the OTP prompt layout to an OtpPromptFragment and an OtpPromptViewModel. The view model
 * supplies a progress flag, which hides the send button and drives the progress bar, and two
 * strings shown in the description and user name text views; two click callbacks forward back and
 * send taps to the fragment. Setters and change notifications OR bits into mDirtyFlags and request
 * a rebind, and executeBindings takes and clears those bits under the lock and refreshes only the
 * views whose bits are set.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.OtpPromptViewModel;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;

public class AndAuthPharmacyOtpPromptFragmentBindingImpl extends AndAuthPharmacyOtpPromptFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by id go to slots 6 and 7 of the 8-slot bindings array; slots 0 to 5 are
        // the root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_lets_connect_description_two, 6);
        sViewsWithIds.put(R.id.tv_privacy_policy_financial_incentives, 7);
    }

    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * mCallback50 carries source id 1 for the back arrow and mCallback51 source id 2 for send.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Dirty bits: 0x1 view model replaced or wholly changed, 0x2 fragment replaced, 0x4
     * progressBarShown changed, 0x8 invalidate all; guarded by synchronized(this).
     */
    private long mDirtyFlags;

    public AndAuthPharmacyOtpPromptFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AndAuthPharmacyOtpPromptFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is btnSend, 1 imgBackBtn, 5 progressBar, 3 the description and 2 the user name;
        // local field count 1 is the observed view model.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatButton) bindings[4],
                (android.widget.ImageView) bindings[1],
                (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[5],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        this.btnSend.setTag(null);
        this.imgBackBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textLetsConnectDescription.setTag(null);
        this.textUserName.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback50 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        this.mCallback51 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x8 after the callbacks exist, so the first pass wires both listeners and fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for a BR id this layout does not declare; a value of the wrong type fails
        // the cast.
        if (BR.fragment == variableId) {
            setFragment((OtpPromptFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((OtpPromptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is tested by no mask in executeBindings; the click handler reads mFragment when
     * tapped, so a new fragment needs no view update.
     */
    public void setFragment(@Nullable OtpPromptFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable OtpPromptViewModel ViewModel) {
        // Moves the local field 0 registration to the new view model, or drops it when null is
        // passed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OtpPromptViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(OtpPromptViewModel ViewModel, int fieldId) {
        // BR._all counts as a replaced view model (0x1), which also refreshes the two texts, while
        // progressBarShown sets 0x4, which refreshes only visibility; any other property id
        // returns false without setting a bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.progressBarShown) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during this pass mark the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleOfName = null;
        java.lang.String viewModelTitleDescription = null;
        boolean viewModelProgressBarShown = false;
        int viewModelProgressBarShownViewINVISIBLEViewVISIBLE = 0;
        com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment Fragment = mFragment;
        com.dornerel.authenticator.customeridentity.viewmodel.OtpPromptViewModel ViewModel = mViewModel;

        // Mask 0xd is view model replaced (0x1), progressBarShown changed (0x4) or invalidate all
        // (0x8); with a null view model the flag stays false.
        if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelProgressBarShown = ViewModel.isProgressBarShown();
                    }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelProgressBarShown) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The texts are read only for 0x1 or 0x8, so a progress-only change (0x4) leaves them
            // untouched; with a null view model both strings stay null and are passed on as null.
            if ((dirtyFlags & 0x9L) != 0) {
                        if (ViewModel != null) {
                            // read viewModel.titleDescription
                            viewModelTitleDescription = ViewModel.getTitleDescription();
                            // read viewModel.titleOfName
                            viewModelTitleOfName = ViewModel.getTitleOfName();
                        }
            }


                    // the send button is hidden while the progress bar is shown
                    viewModelProgressBarShownViewINVISIBLEViewVISIBLE = ((viewModelProgressBarShown) ? (4) : (0));
        }
        // With progressBarShown true the send button gets 4 (View.INVISIBLE, keeping its space),
        // and with false it gets 0 (View.VISIBLE); the raw boolean goes to the progress bar's
        // adapter.
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnSend.setVisibility(viewModelProgressBarShownViewINVISIBLEViewVISIBLE);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
        }
        // Listeners are wired only on invalidate all: btnSend gets source 2 and imgBackBtn source
        // 1.
        if ((dirtyFlags & 0x8L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSend, this.mCallback51);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgBackBtn, this.mCallback50);
        }
        // Both text views update together from the strings read under the same 0x9 mask.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLetsConnectDescription, viewModelTitleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUserName, viewModelTitleOfName);
        }
    }

    /**
     * Reads mFragment once before dispatching, so with no fragment set both taps do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // fragment
        com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment Fragment = mFragment;
        // fragment != null
        boolean FragmentJavaLangObjectNull = false;



        FragmentJavaLangObjectNull = (Fragment) != (null);
        switch(sourceId) {
            // Source 1 is imgBackBtn.
            case 1: {
                if (FragmentJavaLangObjectNull) {
                    Fragment.onBackArrowClicked();
                }
                break;
            }
            // Source 2 is btnSend.
            case 2: {
                if (FragmentJavaLangObjectNull) {
                    Fragment.onSendClicked();
                }
                break;
            }
        }
    }
}
