/*
 * Binds the lets-connect layout to a LetsConfirmFragment and a LetsConfirmViewModel: the view
 * model's loading flag switches the visibility of the get-started button and the progress bar, and
 * four click callbacks forward taps on the back arrow, continue button, get-started button and
 * continue-as-guest text to the fragment. Setters and the view model's change notifications only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object's lock and updates only the views whose bits are set. The fragment is read at
 * click time, so replacing it needs no view update.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

public class AndAuthPharmacyLetsConnectFragmentBindingImpl extends AndAuthPharmacyLetsConnectFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views located by id to slots 6 to 11 of the bindings array; slots 0 to 5 hold the
        // root and the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_lets_connect_title, 6);
        sViewsWithIds.put(R.id.text_lets_connect_description, 7);
        sViewsWithIds.put(R.id.text_lets_connect_description_user_name, 8);
        sViewsWithIds.put(R.id.text_or, 9);
        sViewsWithIds.put(R.id.text_lets_connect_description_two, 10);
        sViewsWithIds.put(R.id.tv_privacy_policy_financial_incentives, 11);
    }

    /**
     * Root ScrollView, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback30
     * is 1, mCallback31 is 2, mCallback32 is 3, mCallback33 is 4.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Dirty bits: 0x1 view model replaced or wholly changed, 0x2 fragment replaced, 0x4
     * showLoading changed, 0x8 invalidate all; read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    public AndAuthPharmacyLetsConnectFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 12 views from the root into an array, with indices 6 to 11 resolved through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AndAuthPharmacyLetsConnectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the observed view model at local field id 0; each cast pairs a
        // slot with its field, for example slot 5 is tvContinueAsGuest and slot 1 is imgBackBtn.
        super(bindingComponent, root, 1,
                (androidx.appcompat.widget.AppCompatButton) bindings[2],
                (androidx.appcompat.widget.AppCompatButton) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        this.mDirtyFlags = -1L;
        // Clears the tags used to locate these views now that they are held in fields.
        this.btnContinue.setTag(null);
        this.btnGetStarted.setTag(null);
        this.imgBackBtn.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tvContinueAsGuest.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // listeners
        this.mCallback33 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        this.mCallback30 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        this.mCallback32 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        this.mCallback31 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are created, so the first executeBindings, driven by bit 0x8,
        // has listeners to wire.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8 rather than ORing it; 0x8 falls in both the 0x8 and 0xd masks, so every
            // block of executeBindings runs on the next pass.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare; a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x2, which no mask in executeBindings tests, so no view is rebound; the new
     * fragment is used from the next click because the click handler reads mFragment then.
     */
    public void setFragment(@Nullable com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel ViewModel) {
        // Moves the observer registration at local field 0 to the new view model so its
        // notifications reach onFieldChange; passing null drops the registration.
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
        // Only local field 0, the view model, is registered; any other id returns false, meaning
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel ViewModel, int fieldId) {
        // A whole-object change (BR._all) is treated like a replaced view model with bit 0x1, and
        // showLoading sets 0x4; any other property id returns false without setting a bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.showLoading) {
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
        // Takes and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment = mFragment;
        com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel ViewModel = mViewModel;
        boolean showLoading = false;
        int viewModelShowLoadingViewINVISIBLEViewVISIBLE = 0;
        int viewModelShowLoadingViewVISIBLEViewGONE = 0;

        // Mask 0xd covers view model replaced (0x1), showLoading changed (0x4) and invalidate all
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model showLoading stays false, which leaves the button
                    // visible and the progress bar gone.
                    if (ViewModel != null) {
                        // read viewModel.showLoading
                        showLoading = ViewModel.getShowLoading();
                    }
            if ((dirtyFlags & 0xdL) != 0) {
                if (showLoading) {
                    dirtyFlags |= 0xa0L;
                }
                else {
                    dirtyFlags |= 0x50L;
                }
            }


                    // while loading the button is hidden and the progress bar shown
                    viewModelShowLoadingViewINVISIBLEViewVISIBLE = ((showLoading) ? (4) : (0));
                    // With showLoading true the button gets 4 (View.INVISIBLE, keeping its space)
                    // and the bar 0 (View.VISIBLE); with false the button gets 0 and the bar 8
                    // (View.GONE).
                    viewModelShowLoadingViewVISIBLEViewGONE = ((showLoading) ? (0) : (8));
        }
        // Listeners are wired only on invalidate all, which the constructor triggers; the
        // callbacks are final, so later passes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            // btnContinue gets source id 2, btnGetStarted 3, imgBackBtn 1 and tvContinueAsGuest 4.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, this.mCallback31);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnGetStarted, this.mCallback32);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.imgBackBtn, this.mCallback30);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.tvContinueAsGuest, this.mCallback33);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Only btnGetStarted follows the loading flag; btnContinue's visibility is left to the
            // layout.
            this.btnGetStarted.setVisibility(viewModelShowLoadingViewINVISIBLEViewVISIBLE);
            this.progressBar.setVisibility(viewModelShowLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * Called by the click callbacks with their source id; each case reads mFragment at click time
     * and does nothing when no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 4 is tvContinueAsGuest, which calls onAlreadyHaveAccountClicked.
            case 4: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment1 = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment1) != (null);
                if (FragmentJavaLangObjectNull) {


                    // read fragment.onAlreadyHaveAccountClicked()
                    Fragment1.onAlreadyHaveAccountClicked();
                }
                break;
            }
            // Source 3 is btnGetStarted.
            case 3: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment1 = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment1) != (null);
                if (FragmentJavaLangObjectNull) {


                    // read fragment.onGetStaredClicked()
                    Fragment1.onGetStaredClicked();
                }
                break;
            }
            // Source 2 is btnContinue.
            case 2: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment1 = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment1) != (null);
                if (FragmentJavaLangObjectNull) {


                    // read fragment.onContinueClicked()
                    Fragment1.onContinueClicked();
                }
                break;
            }
            // Source 1 is imgBackBtn.
            case 1: {
                // fragment
                com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment Fragment1 = mFragment;
                // fragment != null
                boolean FragmentJavaLangObjectNull = false;



                FragmentJavaLangObjectNull = (Fragment1) != (null);
                if (FragmentJavaLangObjectNull) {


                    // read fragment.onBackArrowClicked()
                    Fragment1.onBackArrowClicked();
                }
                break;
            }
        }
    }
}
