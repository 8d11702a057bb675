/*
 * Keeps the multiple accounts views in step with a fragment and an observed view model through a
 * bitmask of dirty flags. Setters and view-model change notifications set bits under a lock and
 * request a rebind. executeBindings then swaps the mask to zero, reads only the view-model
 * properties whose bits or the full-rebind bit are set, and pushes those values into the views.
 * Click listeners go on once, during a full rebind, and they route by numeric id to whatever
 * fragment is current at click time.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;

public class AndAuthMultipleAccountsFragmentBindingImpl extends AndAuthMultipleAccountsFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings has no included layouts and no id-only views to collect.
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
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public AndAuthMultipleAccountsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 8 bound views into an array indexed 0 to 7, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AndAuthMultipleAccountsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view model, as setViewModel
        // shows. Index 4 is the list, 1 is the back button, and 3, 7, 5, 6 and 2 are the text
        // views, in the superclass parameter order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.accountInfoRecyclerView.setTag(null);
        this.backButton.setTag(null);
        // The ScrollView at index 0 is the root and has no public field.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textAssociated.setTag(null);
        this.textCreateAccount.setTag(null);
        this.textDisplayMoreAccounts.setTag(null);
        this.textFirstTimeShopping.setTag(null);
        this.textIsThis.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback16 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 given here are the sourceId values that _internalCallbackOnClick
        // switches on. Id 1 is the back button, 2 is the show-more text and 3 is the
        // create-account text.
        mCallback14 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback15 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the full-rebind pass attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x20 alone. Every mask in
                // executeBindings includes 0x20, so one full rebind refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a fragment-only 0x2 that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not use. A known id given an object of the wrong
        // type throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.MultipleAccountsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.MultipleAccountsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 appears in no executeBindings mask, so a new fragment changes no view. Click
            // handling reads mFragment at the moment of the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel ViewModel) {
        // Moves the change listener in slot 0 from the old view model to the new one, or drops it
        // on null, so later notifications reach onFieldChange.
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
            // Only slot 0 is registered. Any other id returns false and marks nothing dirty.
            case 0 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel ViewModel, int fieldId) {
        // A true return makes the base binding schedule a rebind. BR._all sets 0x1, which is in
        // every view-model mask, so all three properties are reread. Unknown fieldIds return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.displayMoreAccounts) {
            // For example, a displayMoreAccounts change sets 0x4. 0x4 & 0x3d and 0x4 & 0x25 are
            // nonzero, while 0x4 & 0x31 and 0x4 & 0x29 are zero. So only that property is reread,
            // and only its four views change.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.associatedAccountInfoText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.accountList) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so bits set during this pass are kept
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when viewModel is null: null text, null list and a false flag. With
        // false, create-account and first-time get false and the show-more link gets true.
        java.lang.String viewModelAssociatedAccountInfoText = null;
        java.lang.String stringValueOfTextLetsSMultipleAccountsRecognizeTextLetsSMultipleAccountsIsThis = null;
        boolean viewModelDisplayMoreAccounts = false;
        com.dornerel.authenticator.oktamfa.ui.MultipleAccountsFragment fragment = mFragment;
        boolean viewModelDisplayMoreAccountsBoolean1 = false;
        java.util.List<com.dornerel.authenticator.oktamfa.viewmodel.MockUserInfo> viewModelAccountList = null;
        com.dornerel.authenticator.oktamfa.viewmodel.MultipleAccountsViewModel viewModel = mViewModel;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, which is every bit except the fragment's 0x2. A
        // fragment-only change therefore calls no getter.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayMoreAccounts
                    viewModelDisplayMoreAccounts = viewModel.getDisplayMoreAccounts();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelDisplayMoreAccounts) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                viewModelDisplayMoreAccountsBoolean1 = !viewModelDisplayMoreAccounts;
                // The flag picks the heading. True gives multiple_accounts_recognize and false
                // gives multiple_accounts_is_this, both read through textIsThis's resources.
                stringValueOfTextLetsSMultipleAccountsRecognizeTextLetsSMultipleAccountsIsThis = (viewModelDisplayMoreAccounts) ? textIsThis.getResources().getString(com.dornerel.authenticator.R.string.multiple_accounts_recognize) : textIsThis.getResources().getString(com.dornerel.authenticator.R.string.multiple_accounts_is_this);
            }
            // 0x31 is viewModel, accountList or full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountList
                        viewModelAccountList = viewModel.getAccountList();
                    }
            }
            // 0x29 is viewModel, associatedAccountInfoText or full rebind.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.associatedAccountInfoText
                        viewModelAssociatedAccountInfoText = viewModel.getAssociatedAccountInfoText();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The list reaches the RecyclerView through a shared static helper, and a null list is
            // passed through as null.
            com.dornerel.authenticator.sso.viewmodel.SSOAccountListViewModel.setRecyclerViewProperties(this.accountInfoRecyclerView, viewModelAccountList);
        }
        // Runs only while 0x20 is set, that is after invalidateAll. Listeners and accessibility
        // announcements are applied once there, not on every property change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.backButton, mCallback14);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textCreateAccount, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textCreateAccount, mCallback16);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textDisplayMoreAccounts, true);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textDisplayMoreAccounts, mCallback15);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textFirstTimeShopping, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textIsThis, true);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null text, from a missing view model, is passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAssociated, viewModelAssociatedAccountInfoText);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Create-account and first-time views take the flag, and the show-more link takes its
            // negation, so the two groups always receive opposite values.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textCreateAccount, viewModelDisplayMoreAccounts);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textDisplayMoreAccounts, viewModelDisplayMoreAccountsBoolean1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textFirstTimeShopping, viewModelDisplayMoreAccounts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textIsThis, stringValueOfTextLetsSMultipleAccountsRecognizeTextLetsSMultipleAccountsIsThis);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.oktamfa.ui.MultipleAccountsFragment fragment = mFragment;



        // The fragment is read once into a local. A null fragment makes every click do nothing,
        // and ids other than 1, 2 and 3 are ignored.
        switch(sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBackBtnClick();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.displayMoreAccounts();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.goToCreateAccountScreen();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: fragment
        0x4L: viewModel.displayMoreAccounts
        0x8L: viewModel.associatedAccountInfoText
        0x10L: viewModel.accountList
        0x20L: full rebind
    */
}
