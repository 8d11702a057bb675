/*
 * Binds the sign-up/sign-in landing layout to a fragment and a view model. It maps the inflated
 * views into fields, wires four buttons to fragment methods, and shows or hides the account,
 * linking, success and failure sheets and the bottom sheet from four view-model booleans. Setters
 * and change notifications OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose inputs changed. The four included
 * sheet bindings are kept in step: invalidation, pending checks, lifecycle owner and binding all
 * pass through to them.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment;
import com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel;

public class AndAuthSignupSigninFragmentBindingImpl extends AndAuthSignupSigninFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Describes the four layouts included inside the view at bindings index 2. Their bindings go
     * in slots 10 to 13 of the 20-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression. Each id is paired with its slot (14 to 19) so
     * the constructor can pass the view to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"and_auth_mfa_sso_account_layout", "and_auth_mfa_linking_account_layout", "and_auth_mfa_success", "and_auth_mfa_oops_problem"},
            new int[] {10, 11, 12, 13},
            new int[] {com.dornerel.authenticator.R.layout.and_auth_mfa_sso_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_linking_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_success,
                com.dornerel.authenticator.R.layout.and_auth_mfa_oops_problem});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.authenticator.R.id.scroll_lyt, 14);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.tab_layout, 15);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.shopped_with_us_sub_txt, 16);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.view1, 17);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.view2, 18);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.view3, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Collects the 20 views and included bindings under root in one walk, then hands the filled
     * array to the private constructor.
     */
    public AndAuthSignupSigninFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AndAuthSignupSigninFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields: the four included sheets and the view
        // model. It matches the five cases in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) bindings[13]
            , (com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) bindings[11]
            , (com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) bindings[10]
            , (com.dornerel.authenticator.databinding.AndAuthMfaSuccessBinding) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tag on each view this class binds, now that mapBindings has already located
        // it.
        this.btnContinue.setTag(null);
        this.btnCreateAccount.setTag(null);
        this.btnSignUpContinue.setTag(null);
        this.firstTimeShoppingTxt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.shoppedWithUsTxt.setTag(null);
        // Marks each included sheet as contained by this binding. This binding then runs the
        // sheet's pending work through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.ssoAccountFailureSheet);
        setContainedBinding(this.ssoAccountLinkSheet);
        setContainedBinding(this.ssoAccountSheet);
        setContainedBinding(this.ssoAccountSuccessSheet);
        this.tvContinueAsGuest.setTag(null);
        this.umaBottomSheet.setTag(null);
        this.viewPagerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Construction ends with a full invalidation, so the first pass sets every visibility and
        // attaches the click listeners. Listeners are attached only when bit 0x400 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses assignment, not OR. 0x400 is the full-refresh bit, and every mask tested in
            // executeBindings includes it, so one pass recomputes everything and earlier bits add
            // nothing.
            mDirtyFlags = 0x400L;
        }
        // Sheets are invalidated one by one because each keeps its own dirty state in its own
        // binding.
        ssoAccountSheet.invalidateAll();
        ssoAccountLinkSheet.invalidateAll();
        ssoAccountSuccessSheet.invalidateAll();
        ssoAccountFailureSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use. Children are checked afterwards,
        // and the first one with pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ssoAccountSheet.hasPendingBindings()) {
            return true;
        }
        if (ssoAccountLinkSheet.hasPendingBindings()) {
            return true;
        }
        if (ssoAccountSuccessSheet.hasPendingBindings()) {
            return true;
        }
        if (ssoAccountFailureSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than fragment and viewModel, leaving state
        // untouched. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((SignUpSignInLandingFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OktaMfaSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SignUpSignInLandingFragment Fragment) {
        // The click handlers read mFragment only when tapped, so a newly set fragment receives
        // clicks at once. The flag and rebind only schedule a pass.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OktaMfaSignUpViewModel ViewModel) {
        // Registers the view model as observed local field 4, replacing any earlier registration,
        // before storing it. Its property changes then arrive through onFieldChange with
        // localFieldId 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to every included sheet, so their lifecycle-aware observation
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        ssoAccountSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountLinkSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountSuccessSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountFailureSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot: 0 to 3 are the included sheets and 4 is the view
        // model registered in setViewModel. Returning true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSsoAccountSheet((com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSsoAccountLinkSheet((com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSsoAccountSuccessSheet((com.dornerel.authenticator.databinding.AndAuthMfaSuccessBinding) object, fieldId);
            case 3 :
                return onChangeSsoAccountFailureSheet((com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((OktaMfaSignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSsoAccountSheet(com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet, int fieldId) {
        // A sheet counts as changed only on a whole-object notification (BR._all). That sets its
        // own bit, here 0x1, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsoAccountLinkSheet(com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsoAccountSuccessSheet(com.dornerel.authenticator.databinding.AndAuthMfaSuccessBinding ssoAccountSuccessSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsoAccountFailureSheet(com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding ssoAccountFailureSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(OktaMfaSignUpViewModel ViewModel, int fieldId) {
        // Each view-model property has its own bit: _all 0x10, showAccountSheet 0x40,
        // showSSOLinkingProgressBar 0x80, showSSOLinkFailure 0x100, showSSOLinkSuccess 0x200. Any
        // other property id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showAccountSheet) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkingProgressBar) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkFailure) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showSSOLinkSuccess) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Visibility values use 0 for View.VISIBLE and 8 for View.GONE.
        int ssoAccountSuccessSheetRootVisibility = 0;
        int viewModelShowSSOLinkingProgressBarInt0 = 0;
        int btnContinueVisibility = 0;
        int viewModelShowSSOLinkFailureInt0 = 0;
        int umaBottomSheetandroidVisibility = 0;
        boolean viewModelShowSSOLinkSuccess = false;
        boolean viewModelShowSSOLinkingProgressBar = false;
        boolean viewModelShowAccountSheet = false;
        boolean viewModelShowSSOLinkFailure = false;
        boolean viewModelShowAccountSheetViewModelShowSSOLinkingProgressBar = false;
        boolean viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailure = false;
        boolean viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailureViewModelShowSSOLinkSuccess = false;
        com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;

        // 0x7d0 is the union of full refresh (0x400), the view-model object (0x10) and its four
        // property bits (0x40, 0x80, 0x100, 0x200). Without any of them, no visibility needs
        // recomputing.
        if ((dirtyFlags & 0x7d0L) != 0) {
            if ((dirtyFlags & 0x610L) != 0) {
                // A null view model leaves every flag false, so all four sheets, the continue
                // button and the bottom sheet end up GONE.
                if (viewModel != null) {
                    // read viewModel.showSSOLinkSuccess
                    viewModelShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
                }
                // Bits from 0x2000 upward are local branch markers that record which way a boolean
                // went. They never reach mDirtyFlags because dirtyFlags is a local copy.
                if(viewModelShowSSOLinkSuccess) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                ssoAccountSuccessSheetRootVisibility = ((viewModelShowSSOLinkSuccess) ? (0) : (8));
            }
            // 0x490 covers full refresh, the view-model object and the progress-bar property. This
            // is the only case where the linking sheet's visibility is recomputed.
            if ((dirtyFlags & 0x490L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkingProgressBar
                    viewModelShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
                }
                if(viewModelShowSSOLinkingProgressBar) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
                viewModelShowSSOLinkingProgressBarInt0 = ((viewModelShowSSOLinkingProgressBar) ? (0) : (8));
            }
            // showAccountSheet is read whenever the outer block runs, because it heads the OR
            // chain that decides the bottom sheet.
            if (viewModel != null) {
                // read viewModel.showAccountSheet
                viewModelShowAccountSheet = viewModel.isShowAccountSheet();
            }
            if ((dirtyFlags & 0x450L) != 0) {
                if(viewModelShowAccountSheet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Bit 0x200000 marks showAccountSheet as false. It tells the next step that the
            // progress-bar flag is needed to continue the OR chain.
            if ((dirtyFlags & 0x7d0L) != 0) {
                if(viewModelShowAccountSheet) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x450L) != 0) {
                btnContinueVisibility = ((viewModelShowAccountSheet) ? (0) : (8));
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkFailure
                    viewModelShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
                }
                if(viewModelShowSSOLinkFailure) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                viewModelShowSSOLinkFailureInt0 = ((viewModelShowSSOLinkFailure) ? (0) : (8));
            }
        }
        // Example: only showAccountSheet changed (0x40), and it is now false. The 0x490 block
        // above did not run, so the progress flag is fetched here under 0x200000 before the OR is
        // formed.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkingProgressBar
                    viewModelShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
                }
            if ((dirtyFlags & 0x490L) != 0) {
                if(viewModelShowSSOLinkingProgressBar) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // A short-circuit OR built step by step. Each later flag is fetched only when everything
        // before it was false, and bits 0x80000 and 0x800 mark those cases.
        if ((dirtyFlags & 0x7d0L) != 0) {
                    // read (viewModel.showAccountSheet) || (viewModel.showSSOLinkingProgressBar)
                    viewModelShowAccountSheetViewModelShowSSOLinkingProgressBar = ((viewModelShowAccountSheet) ? (true) : (viewModelShowSSOLinkingProgressBar));
                if(viewModelShowAccountSheetViewModelShowSSOLinkingProgressBar) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
        }
        // 0x80000 means neither the account sheet nor the progress bar is on, so the failure flag
        // is needed next.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkFailure
                    viewModelShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
                }
            if ((dirtyFlags & 0x510L) != 0) {
                if(viewModelShowSSOLinkFailure) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x7d0L) != 0) {
                    // read ((viewModel.showAccountSheet) || (viewModel.showSSOLinkingProgressBar)) || (viewModel.showSSOLinkFailure)
                    viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailure = ((viewModelShowAccountSheetViewModelShowSSOLinkingProgressBar) ? (true) : (viewModelShowSSOLinkFailure));
                if(viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailure) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        // 0x800 means the first three flags were all false, so the success flag is fetched for the
        // last step.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSSOLinkSuccess
                    viewModelShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
                }
            if ((dirtyFlags & 0x610L) != 0) {
                if(viewModelShowSSOLinkSuccess) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x7d0L) != 0) {
                    // read (((viewModel.showAccountSheet) || (viewModel.showSSOLinkingProgressBar)) || (viewModel.showSSOLinkFailure)) || (viewModel.showSSOLinkSuccess)
                    viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailureViewModelShowSSOLinkSuccess = ((viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailure) ? (true) : (viewModelShowSSOLinkSuccess));
                if(viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailureViewModelShowSSOLinkSuccess) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // The bottom sheet shows while any of the four states is on. Example: account
                // sheet false, progress false, failure true gives 0, so it is visible.
                umaBottomSheetandroidVisibility = ((viewModelShowAccountSheetViewModelShowSSOLinkingProgressBarViewModelShowSSOLinkFailureViewModelShowSSOLinkSuccess) ? (0) : (8));
        }
        // The continue button and the account sheet share one visibility value, both driven by
        // showAccountSheet.
        if ((dirtyFlags & 0x450L) != 0) {
            this.btnContinue.setVisibility(btnContinueVisibility);
            this.ssoAccountSheet.getRoot().setVisibility(btnContinueVisibility);
        }
        // Only a full refresh attaches the listeners and accessibility settings, so they run on
        // the first pass and after invalidateAll, not on property changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // Source ids by view: btnContinue 4, btnCreateAccount 2, btnSignUpContinue 1,
            // tvContinueAsGuest 3.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, mCallback29);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnCreateAccount, mCallback27);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnSignUpContinue, mCallback26);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvContinueAsGuest, mCallback28);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvContinueAsGuest, true);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.viewPagerLayout, false);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateUmaAccessibility(this.viewPagerLayout, false);
            // setContentDescription exists from API level 4. Each heading's description is its own
            // string with the heading_text string appended.
            if (getBuildSdkInt() >= 4) {
                this.firstTimeShoppingTxt.setContentDescription(this.firstTimeShoppingTxt.getResources().getString(com.dornerel.authenticator.R.string.first_time_shopping_txt).concat(this.firstTimeShoppingTxt.getResources().getString(com.dornerel.authenticator.R.string.heading_text)));
                this.shoppedWithUsTxt.setContentDescription(this.shoppedWithUsTxt.getResources().getString(com.dornerel.authenticator.R.string.shopped_with_us).concat(this.shoppedWithUsTxt.getResources().getString(com.dornerel.authenticator.R.string.heading_text)));
            }
        }
        // The failure sheet is the only included sheet that receives the view model here. The
        // others get only their root visibility from this binding.
        if ((dirtyFlags & 0x410L) != 0) {
            this.ssoAccountFailureSheet.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.ssoAccountFailureSheet.getRoot().setVisibility(viewModelShowSSOLinkFailureInt0);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            this.ssoAccountLinkSheet.getRoot().setVisibility(viewModelShowSSOLinkingProgressBarInt0);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.ssoAccountSuccessSheet.getRoot().setVisibility(ssoAccountSuccessSheetRootVisibility);
        }
        if ((dirtyFlags & 0x7d0L) != 0) {
            this.umaBottomSheet.setVisibility(umaBottomSheetandroidVisibility);
        }
        // Included sheets run their own pending bindings last, after their root visibility has
        // been set above.
        executeBindingsOn(ssoAccountSheet);
        executeBindingsOn(ssoAccountLinkSheet);
        executeBindingsOn(ssoAccountSuccessSheet);
        executeBindingsOn(ssoAccountFailureSheet);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.dornerel.authenticator.oktamfa.ui.SignUpSignInLandingFragment fragment = mFragment;



        // sourceId is the id each listener was given in the constructor. mFragment is read at tap
        // time, and a null fragment makes the tap do nothing.
        switch(sourceId) {
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.createAccountClicked();
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onContinueButtonClicked();
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onContinueAsGuestBtnClicked();
                }
                break;
            }
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.signInClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
