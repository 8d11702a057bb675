/*
 * Keeps a sign-up screen's views in step with a view model and a fragment: it shows an email or
 * phone input, a switch between the two, a progress dialog, a guest-mode option and a bottom sheet
 * that holds four included sheets (account, linking, success, failure). View-model property
 * changes arrive through onFieldChange, which only sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes those bits, reads just the properties they cover, and updates just
 * the views that depend on them. Edits to the two text fields and the switch flow back into the
 * view model through inverse listeners. Taps on four views go through numbered callbacks into the
 * fragment.
 */
package com.dornerel.authenticator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;

/**
 * Also acts as the target of the four numbered click callbacks, so one method,
 * _internalCallbackOnClick, receives every tap and picks the fragment action by source id.
 */
public class AndAuthMfaSignupFragmentBindingImpl extends AndAuthMfaSignupFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside this one, so mapBindings can create their bindings and
     * place them in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that mapBindings finds by id rather than by binding
     * tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 slots match the count passed to mapBindings in the public constructor, so both
        // describe the same bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The included layouts sit inside the view at slot 2 (mboundView2) and fill slots 19 to 22
        // in the listed order. The private constructor casts those four slots to the account,
        // linking, success and failure sheet bindings.
        sIncludes.setIncludes(2, 
            new String[] {"and_auth_mfa_sso_account_layout", "and_auth_mfa_linking_account_layout", "and_auth_mfa_success", "and_auth_mfa_oops_problem"},
            new int[] {19, 20, 21, 22},
            new int[] {com.dornerel.authenticator.R.layout.and_auth_mfa_sso_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_linking_account_layout,
                com.dornerel.authenticator.R.layout.and_auth_mfa_success,
                com.dornerel.authenticator.R.layout.and_auth_mfa_oops_problem});
        // Slots 18 and 23 are the guest-mode marker view and the scroll view, which the private
        // constructor passes to the superclass from those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.authenticator.R.id.guestModeActive, 18);
        sViewsWithIds.put(com.dornerel.authenticator.R.id.scroll_lyt, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView0 is the root, while mboundView2 and mboundView3 are unnamed containers that the
     * base binding class does not expose. They are kept here only so their binding tags can be
     * cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener forwards to _internalCallbackOnClick with the id it was built with. Id 1 is
     * the email field, 2 the phone field, 3 the continue-as-guest text and 4 the continue button,
     * as wired in executeBindings under the full-rebind bit.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener editTextEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field reports a changed value: it reads the field's text through the
        // binding adapter and writes it into the view model's mfaEmail, the reverse of the
        // setValue call in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.mfaEmail
            //         is viewModel.setMfaEmail((java.lang.String) value)
            java.lang.String value = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(editTextEmail);
            // mViewModel is copied into a local so that the null check and the call see the same
            // reference. If no view model is set yet, the typed value is simply dropped.
            com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMfaEmail(value);
            }
        }
    };
    /**
     * Phone counterpart of the email listener: it copies the phone field's current value into the
     * view model's phoneNumber, or does nothing while the view model is null.
     */
    private androidx.databinding.InverseBindingListener editTextPhonevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber((java.lang.String) value)
            java.lang.String value = com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.getValue(editTextPhone);
            com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(value);
            }
        }
    };
    /**
     * Fires when the switch's checked state changes and stores it as the view model's
     * enableEmailFlow. That property then decides, through executeBindings, which input group and
     * info text are shown.
     */
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enableEmailFlow
            //         is viewModel.setEnableEmailFlow((boolean) checked)
            boolean checked = switchCompat.isChecked();
            com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEnableEmailFlow(checked);
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with the
     * single full-rebind bit 0x1000000 before any bind runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Inflation-side entry point: mapBindings walks the root and fills a 24-slot array using
     * sIncludes and sViewsWithIds, and the private constructor then takes the views out of that
     * array.
     */
    public AndAuthMfaSignupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of observed slots, matching local field ids 0 to 4 in
     * onFieldChange: the four included sheets and the view model. The array indexes here must stay
     * in step with those in sIncludes and sViewsWithIds.
     */
    private AndAuthMfaSignupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[17]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[9]
            , (com.dornerel.coreui.customviews.UMAEditText) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[18]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
            , (android.widget.ScrollView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) bindings[22]
            , (com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) bindings[20]
            , (com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) bindings[19]
            , (com.dornerel.authenticator.databinding.AndAuthMfaSuccessBinding) bindings[21]
            , (com.dornerel.coreui.customviews.UMASwitch) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet) bindings[1]
            );
        // Clearing each tag removes the binding marker that mapBindings used to locate the view,
        // leaving the tag free for other use.
        this.btnContinue.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.groupEmail.setTag(null);
        this.groupPhone.setTag(null);
        // The root and the two inner containers are not fields of the base class, so they are
        // taken from slots 0, 2 and 3 here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progressBar.setTag(null);
        this.signUpViewPager.setTag(null);
        // Makes this binding the container of each included sheet binding, which ties the sheets'
        // rebinds to this one. Their change reports then come through onFieldChange with ids 0 to
        // 3.
        setContainedBinding(this.ssoAccountFailureSheet);
        setContainedBinding(this.ssoAccountLinkSheet);
        setContainedBinding(this.ssoAccountSheet);
        setContainedBinding(this.ssoAccountSuccessSheet);
        this.switchCompat.setTag(null);
        this.tabLayout.setTag(null);
        this.textInfo.setTag(null);
        this.textLetsStarted.setTag(null);
        this.tvContinueAsGuest.setTag(null);
        this.tvDescPhone.setTag(null);
        this.tvEmailPhone.setTag(null);
        this.umaBottomSheet.setTag(null);
        // Marks the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback43 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // The numbers given here are the source ids that _internalCallbackOnClick switches on.
        // Changing one means changing the matching case there.
        mCallback42 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        // Queues the first bind. With only bit 0x1000000 set, every block in executeBindings runs,
        // including the one that attaches listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind: 0x1000000 appears in every mask that executeBindings tests, so every
     * value is read again and the listeners are attached again. The four sheets are invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits instead of adding to them, which is
                // enough because the full-rebind bit already covers all of them.
                mDirtyFlags = 0x1000000L;
        }
        ssoAccountSheet.invalidateAll();
        ssoAccountLinkSheet.invalidateAll();
        ssoAccountSuccessSheet.invalidateAll();
        ssoAccountFailureSheet.invalidateAll();
        // Only schedules the work. The views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the four sheets still has
     * bindings pending. The own-flag check is the only part done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Routes a variable id to the typed setter. An object of the wrong type fails the cast and
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    /**
     * Stores the fragment that the click callbacks call into. Bit 0x20 is in none of
     * executeBindings' masks, so no view depends on it: the callbacks read mFragment at tap time,
     * and a new fragment takes effect at once.
     */
    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 marks the fragment variable as changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Observes the new view model under local field id 4, in place of whatever was registered
     * there before, so its property changes reach onChangeViewModel. Bit 0x10 is in every
     * view-model mask, so all view-model-driven views are refreshed.
     */
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel) {
        // Registration must happen before mViewModel is replaced, so that change reports from the
        // new object are routed through slot 4 from the start.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to each included sheet, so the sheets follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ssoAccountSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountLinkSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountSuccessSheet.setLifecycleOwner(lifecycleOwner);
        ssoAccountFailureSheet.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Turns a change report into dirty bits by slot: 0 to 3 are the linking, account, success and
     * failure sheets, and 4 is the view model. Returning true asks the framework to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSsoAccountLinkSheet((com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSsoAccountSheet((com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding) object, fieldId);
            case 2 :
                return onChangeSsoAccountSuccessSheet((com.dornerel.authenticator.databinding.AndAuthMfaSuccessBinding) object, fieldId);
            case 3 :
                return onChangeSsoAccountFailureSheet((com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel) object, fieldId);
        }
        // Reports from an unknown slot are ignored and cause no rebind.
        return false;
    }
    /**
     * A whole-object change on a sheet sets its own low bit (0x1 linking, 0x2 account, 0x4
     * success, 0x8 failure). None of executeBindings' masks test these bits, so their only effect
     * is a pending rebind, during which executeBindingsOn refreshes the sheets.
     */
    private boolean onChangeSsoAccountLinkSheet(com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding ssoAccountLinkSheet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSsoAccountSheet(com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBinding ssoAccountSheet, int fieldId) {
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
    /**
     * Each view-model property has its own bit from 0x40 to 0x800000, in the order shown.
     * executeBindings tests each bit only in the masks of the views that read that property, and a
     * property id not listed here returns false and triggers nothing.
     */
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it sets 0x10, the bit that every
        // view-model mask in executeBindings includes.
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
        else if (fieldId == BR.enableAccessibilityTalkBack) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.hidePagerIndicator) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.enableEmailFlow) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.hideEmailOrPhoneSwitch) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.mfaEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.emailSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneSubmitButtonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.enableGuestMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // False means this change has no binding here and needs no rebind.
        return false;
    }

    /**
     * Runs on a scheduled rebind in three phases: it reads the needed view-model values into
     * locals, works out derived flags and visibilities, then pushes the results only to views
     * whose input bits are set. The four sheets are bound at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means that a change arriving during this
        // pass sets fresh bits and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaSignUpViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model is null. In that case the tab
        // layout and switch are VISIBLE, the phone group is shown with the mobile info text, the
        // phone field is VISIBLE, the email field is INVISIBLE, and every sheet and the bottom
        // sheet are GONE.
        int tabLayoutVisibility = 0;
        int switchCompatVisibility = 0;
        boolean viewModelPhoneErrorShown = false;
        java.lang.String viewModelPhoneNumber = null;
        boolean viewModelEmailSubmitButtonEnable = false;
        boolean viewModelPhoneSubmitButtonEnable = false;
        boolean viewModelShowSSOLinkingProgressBar = false;
        int ssoAccountLinkSheetVisibility = 0;
        boolean viewModelShowAccountSheet = false;
        int ssoAccountSheetVisibility = 0;
        boolean viewModelEmailErrorShown = false;
        boolean viewModelShowSSOLinkFailure = false;
        int ssoAccountFailureSheetVisibility = 0;
        boolean viewModelEnableEmailFlow = false;
        java.lang.String textInfoText = null;
        int groupPhoneVisibility = 0;
        int groupEmailVisibility = 0;
        boolean viewModelEnableEmailFlowNot = false;
        boolean viewModelProgressBarShown = false;
        boolean viewModelProgressBarShownNot = false;
        boolean viewModelEnableGuestMode = false;
        boolean viewModelShowSSOLinkSuccess = false;
        int ssoAccountSuccessSheetVisibility = 0;
        java.lang.String viewModelMfaEmail = null;
        java.lang.String viewModelEmailErrorMessage = null;
        java.lang.String viewModelPhoneErrorMessage = null;
        boolean viewModelEnableAccessibilityTalkBack = false;
        int editTextEmailVisibility = 0;
        int editTextPhoneVisibility = 0;
        boolean accountOrLinkingShown = false;
        boolean accountLinkingOrFailureShown = false;
        int umaBottomSheetVisibility = 0;

        // 0x1ffffd0 is every view-model bit plus 0x10 and the full-rebind bit, but not 0x20 or the
        // sheet bits. A change to only the fragment or a sheet therefore skips all view-model
        // reads.
        if ((dirtyFlags & 0x1ffffd0L) != 0) {


            // Mask 0x1000810 covers a full rebind, a new view model, or hidePagerIndicator itself.
            // A true value hides the tab layout with GONE.
            if ((dirtyFlags & 0x1000810L) != 0) {

                    boolean viewModelHidePagerIndicator = false;
                    if (viewModel != null) {
                        // read viewModel.hidePagerIndicator
                        viewModelHidePagerIndicator = viewModel.getHidePagerIndicator();
                    }
                    dirtyFlags |= viewModelHidePagerIndicator ? 70368744177664L : 35184372088832L;

                // read viewModel.hidePagerIndicator ? View.GONE : View.VISIBLE
                tabLayoutVisibility = ((viewModelHidePagerIndicator) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The switch between email and phone is removed with GONE when hideEmailOrPhoneSwitch
            // is true, and is otherwise VISIBLE.
            if ((dirtyFlags & 0x1004010L) != 0) {

                    boolean viewModelHideEmailOrPhoneSwitch = false;
                    if (viewModel != null) {
                        // read viewModel.hideEmailOrPhoneSwitch
                        viewModelHideEmailOrPhoneSwitch = viewModel.getHideEmailOrPhoneSwitch();
                    }
                    dirtyFlags |= viewModelHideEmailOrPhoneSwitch ? 17179869184L : 8589934592L;

                // read viewModel.hideEmailOrPhoneSwitch ? View.GONE : View.VISIBLE
                switchCompatVisibility = ((viewModelHideEmailOrPhoneSwitch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Each of the following simple reads runs only when its own property bit, 0x10 or
            // 0x1000000 is set. Otherwise the local keeps its default, and the matching setter at
            // the end of the method is skipped too.
            if ((dirtyFlags & 0x1400010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPhoneErrorShown()
                        viewModelPhoneErrorShown = viewModel.isPhoneErrorShown();
                    }
            }
            if ((dirtyFlags & 0x1080010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
            }
            if ((dirtyFlags & 0x1010010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailSubmitButtonEnable
                        viewModelEmailSubmitButtonEnable = viewModel.isEmailSubmitButtonEnable();
                    }
            }
            if ((dirtyFlags & 0x1100010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneSubmitButtonEnable
                        viewModelPhoneSubmitButtonEnable = viewModel.isPhoneSubmitButtonEnable();
                    }
            }
            // The linking sheet is VISIBLE only while the view model reports the linking progress
            // state. The value is also kept for the bottom-sheet decision further down.
            if ((dirtyFlags & 0x1000090L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSSOLinkingProgressBar()
                        viewModelShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
                    }
                    if(viewModelShowSSOLinkingProgressBar) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }

                // read viewModel.isShowSSOLinkingProgressBar() ? View.VISIBLE : View.GONE
                ssoAccountLinkSheetVisibility = ((viewModelShowSSOLinkingProgressBar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The account-sheet flag is read whenever any of the four sheet properties changed
            // (mask 0x10003d0), because the bottom sheet's visibility depends on all four.
            if ((dirtyFlags & 0x10003d0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowAccountSheet()
                        viewModelShowAccountSheet = viewModel.isShowAccountSheet();
                    }
                    if(viewModelShowAccountSheet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                // The account sheet's own visibility is computed only when showAccountSheet, the
                // view model or a full rebind is dirty (0x1000050). The same mask guards applying
                // it to the sheet and the continue button.
                if((dirtyFlags & 0x1000050L) != 0) {
                    dirtyFlags |= viewModelShowAccountSheet ? 281474976710656L : 140737488355328L;
                }
                if((dirtyFlags & 0x1000050L) != 0) {
                    // read viewModel.isShowAccountSheet() ? View.VISIBLE : View.GONE
                    ssoAccountSheetVisibility = ((viewModelShowAccountSheet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x1040010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmailErrorShown()
                        viewModelEmailErrorShown = viewModel.isEmailErrorShown();
                    }
            }
            // The failure sheet is VISIBLE only when showSSOLinkFailure is true, and is otherwise
            // GONE.
            if ((dirtyFlags & 0x1000110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSSOLinkFailure()
                        viewModelShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
                    }
                    dirtyFlags |= viewModelShowSSOLinkFailure ? 67108864L : 33554432L;

                // read viewModel.isShowSSOLinkFailure() ? View.VISIBLE : View.GONE
                ssoAccountFailureSheetVisibility = ((viewModelShowSSOLinkFailure) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1003010 includes progressBarShown as well as enableEmailFlow, because the
            // input-field visibilities computed later need this flag even when only the progress
            // state changed.
            if ((dirtyFlags & 0x1003010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnableEmailFlow()
                        viewModelEnableEmailFlow = viewModel.getEnableEmailFlow();
                    }
                    dirtyFlags |= viewModelEnableEmailFlow ? 268435456L : 134217728L;
                if((dirtyFlags & 0x1001010L) != 0) {
                    dirtyFlags |= viewModelEnableEmailFlow ? 90071993621151744L : 45035996810575872L;
                }
                // When email flow is on, the email group is VISIBLE, the phone group is GONE and
                // the info text uses the email string. When it is off, the reverse applies and the
                // mobile string is used.
                if((dirtyFlags & 0x1001010L) != 0) {
                    // read viewModel.enableEmailFlow ? @string/auth_text_mfa_email_to_signin_info : @string/auth_text_mfa_mobile_to_signin_info
                    textInfoText = textInfo.getResources().getString((viewModelEnableEmailFlow) ? (R.string.auth_text_mfa_email_to_signin_info) : (R.string.auth_text_mfa_mobile_to_signin_info));
                    // read viewModel.enableEmailFlow ? View.GONE : View.VISIBLE
                    groupPhoneVisibility = ((viewModelEnableEmailFlow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.enableEmailFlow ? View.VISIBLE : View.GONE
                    groupEmailVisibility = ((viewModelEnableEmailFlow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // read !viewModel.enableEmailFlow
                viewModelEnableEmailFlowNot = !viewModelEnableEmailFlow;
                // The negated flag feeds phoneInputShown below, so the phone field can show only
                // when email flow is off.
                if((dirtyFlags & 0x1003010L) != 0) {
                    dirtyFlags |= viewModelEnableEmailFlowNot ? 274877906944L : 137438953472L;
                }
            }
            // progressBarShown drives the progress dialog, and its negation unlocks the switch and
            // the email/phone text. A true value makes the switch unclickable and disables
            // tvEmailPhone.
            if ((dirtyFlags & 0x1002010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressBarShown()
                        viewModelProgressBarShown = viewModel.isProgressBarShown();
                    }

                // read !viewModel.isProgressBarShown()
                viewModelProgressBarShownNot = !viewModelProgressBarShown;
            }
            // One guest-mode flag drives both the guest marker view and the continue-as-guest
            // text.
            if ((dirtyFlags & 0x1800010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnableGuestMode()
                        viewModelEnableGuestMode = viewModel.getEnableGuestMode();
                    }
            }
            // The success sheet is VISIBLE only when showSSOLinkSuccess is true, and is otherwise
            // GONE.
            if ((dirtyFlags & 0x1000210L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowSSOLinkSuccess()
                        viewModelShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
                    }
                    dirtyFlags |= viewModelShowSSOLinkSuccess ? 288230376151711744L : 144115188075855872L;

                // read viewModel.isShowSSOLinkSuccess() ? View.VISIBLE : View.GONE
                ssoAccountSuccessSheetVisibility = ((viewModelShowSSOLinkSuccess) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1008010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mfaEmail
                        viewModelMfaEmail = viewModel.getMfaEmail();
                    }
            }
            if ((dirtyFlags & 0x1020010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailErrorMessage
                        viewModelEmailErrorMessage = viewModel.getEmailErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x1200010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneErrorMessage
                        viewModelPhoneErrorMessage = viewModel.getPhoneErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x1000410L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableAccessibilityTalkBack
                        viewModelEnableAccessibilityTalkBack = viewModel.getEnableAccessibilityTalkBack();
                    }
            }
        }
        // account sheet hidden: the linking state decides the bottom sheet
        if ((dirtyFlags & 0x8000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowSSOLinkingProgressBar()
                    viewModelShowSSOLinkingProgressBar = viewModel.isShowSSOLinkingProgressBar();
                }
                // When the account sheet is hidden, this branch makes sure the linking flag is
                // current even if its own bit was not set. For example, a change to
                // showSSOLinkSuccess alone skips the read at the linking block, but the
                // bottom-sheet decision still needs the linking flag.
                if ((dirtyFlags & 0x1000090L) != 0) {
                    dirtyFlags |= !viewModelShowSSOLinkingProgressBar ? 2199023255552L : 4398046511104L;
                }
        }
        // These bits are set by the email-flow block whichever way the flag went. Once that block
        // has run, progressBarShown is therefore read again, even when only enableEmailFlow
        // changed and the progress block above was skipped.
        if ((dirtyFlags & 0x4010000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isProgressBarShown()
                    viewModelProgressBarShown = viewModel.isProgressBarShown();
                }
                // read !viewModel.isProgressBarShown()
                viewModelProgressBarShownNot = !viewModelProgressBarShown;
        }
        // Each input field shows only when its mode is active and no progress is shown. For
        // example, email flow on with progress off gives email VISIBLE and phone INVISIBLE, and
        // any progress makes both INVISIBLE.
        if ((dirtyFlags & 0x1003010L) != 0) {

                // read viewModel.enableEmailFlow ? !viewModel.isProgressBarShown() : false
                boolean emailInputShown = ((viewModelEnableEmailFlow) ? (viewModelProgressBarShownNot) : (false));
                // read !viewModel.enableEmailFlow ? !viewModel.isProgressBarShown() : false
                boolean phoneInputShown = ((viewModelEnableEmailFlowNot) ? (viewModelProgressBarShownNot) : (false));
                dirtyFlags |= emailInputShown ? 4294967296L : 2147483648L;
                if ((dirtyFlags & 0x1003010L) != 0) {
                    dirtyFlags |= phoneInputShown ? 4503599627370496L : 2251799813685248L;
                }

                // INVISIBLE rather than GONE keeps the hidden field's space in the layout.
                editTextEmailVisibility = ((emailInputShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                editTextPhoneVisibility = ((phoneInputShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The bottom sheet's visibility is an OR over the four sheet flags, evaluated in order.
        // When the account sheet is shown, the linking flag is not consulted.
        if ((dirtyFlags & 0x10003d0L) != 0) {

                // read viewModel.isShowAccountSheet() ? true : viewModel.isShowSSOLinkingProgressBar()
                accountOrLinkingShown = ((viewModelShowAccountSheet) ? (true) : (viewModelShowSSOLinkingProgressBar));
                if(accountOrLinkingShown) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
        }
        // This bit is set only when neither the account nor the linking sheet is shown, so the
        // failure flag is read only when it can still change the outcome.
        if ((dirtyFlags & 0x800000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowSSOLinkFailure()
                    viewModelShowSSOLinkFailure = viewModel.isShowSSOLinkFailure();
                }
                if ((dirtyFlags & 0x1000110L) != 0) {
                    dirtyFlags |= viewModelShowSSOLinkFailure ? 67108864L : 33554432L;
                }
        }
        // Adds the failure flag to the running OR. If account or linking is already shown, the
        // result is true whatever the failure flag is.
        if ((dirtyFlags & 0x10003d0L) != 0) {

                accountLinkingOrFailureShown = ((accountOrLinkingShown) ? (true) : (viewModelShowSSOLinkFailure));
                dirtyFlags |= accountLinkingOrFailureShown ? 17592186044416L : 8796093022208L;
        }
        // This bit marks that account, linking and failure are all off, which is the only case
        // where the success flag decides the outcome.
        if ((dirtyFlags & 0x80000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowSSOLinkSuccess()
                    viewModelShowSSOLinkSuccess = viewModel.isShowSSOLinkSuccess();
                }
                if ((dirtyFlags & 0x1000210L) != 0) {
                    dirtyFlags |= viewModelShowSSOLinkSuccess ? 288230376151711744L : 144115188075855872L;
                }
        }
        if ((dirtyFlags & 0x10003d0L) != 0) {

                // the bottom sheet is shown while any of the account, linking, failure or success sheets is
                boolean anySheetShown = ((accountLinkingOrFailureShown) ? (true) : (viewModelShowSSOLinkSuccess));
                dirtyFlags |= anySheetShown ? 1125899906842624L : 562949953421312L;

                // Example: account off, linking on gives anySheetShown true and the bottom sheet
                // VISIBLE. All four off gives GONE.
                umaBottomSheetVisibility = ((anySheetShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The continue button follows the account sheet's visibility, so it is shown exactly when
        // that sheet is shown.
        if ((dirtyFlags & 0x1000050L) != 0) {

            this.btnContinue.setVisibility(ssoAccountSheetVisibility);
            this.ssoAccountSheet.getRoot().setVisibility(ssoAccountSheetVisibility);
        }
        // Listeners, click callbacks and fixed accessibility settings are attached only when the
        // full-rebind bit is set, which happens on the first bind and after each invalidateAll,
        // not on property changes.
        if ((dirtyFlags & 0x1000000L) != 0) {

            this.btnContinue.setOnClickListener(mCallback44);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.editTextEmail, editTextEmailvalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setOnClick(this.editTextEmail, mCallback41);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValueChanged(this.editTextPhone, editTextPhonevalueAttrChanged);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setOnClick(this.editTextPhone, mCallback42);
            // The view pager always gets false for both accessibility adapters, unlike the other
            // views, which follow enableAccessibilityTalkBack further down.
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.signUpViewPager, false);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateUmaAccessibility(this.signUpViewPager, false);
            // Passing null as the checked-change listener leaves only the inverse listener, which
            // writes the switch state back into enableEmailFlow.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatandroidCheckedAttrChanged);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textLetsStarted, true);
            this.tvContinueAsGuest.setOnClickListener(mCallback43);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvContinueAsGuest, true);
        }
        // Writes mfaEmail into the email field. Together with the inverse listener this makes the
        // field two-way.
        if ((dirtyFlags & 0x1008010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValue(this.editTextEmail, viewModelMfaEmail);
        }
        if ((dirtyFlags & 0x1010010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnabled(this.editTextEmail, viewModelEmailSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x1020010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextEmail, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x1040010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextEmail, viewModelEmailErrorShown);
        }
        // Both fields share mask 0x1003010 because each depends on the email-flow flag and on the
        // progress state.
        if ((dirtyFlags & 0x1003010L) != 0) {

            this.editTextEmail.setVisibility(editTextEmailVisibility);
            this.editTextPhone.setVisibility(editTextPhoneVisibility);
        }
        // One accessibility flag from the view model is applied to both fields and to the switch,
        // tabs and text views. The view pager is excluded here.
        if ((dirtyFlags & 0x1000410L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.updateUmaAccessibility(this.editTextEmail, viewModelEnableAccessibilityTalkBack);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.updateUmaAccessibility(this.editTextPhone, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.switchCompat, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tabLayout, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.textInfo, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.textLetsStarted, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvDescPhone, viewModelEnableAccessibilityTalkBack);
            com.dornerel.authenticator.util.CustomAuthenticatorBindingAdaptersKt.updateViewAccessibility(this.tvEmailPhone, viewModelEnableAccessibilityTalkBack);
        }
        // The same phone number is written into the field and passed to the max-length filter
        // adapter.
        if ((dirtyFlags & 0x1080010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setValue(this.editTextPhone, viewModelPhoneNumber);
            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setEditTextMaxLengthFilter(this.editTextPhone, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x1100010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaButtonEnabled(this.editTextPhone, viewModelPhoneSubmitButtonEnable);
        }
        if ((dirtyFlags & 0x1200010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaErrorMessage(this.editTextPhone, viewModelPhoneErrorMessage);
        }
        if ((dirtyFlags & 0x1400010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaEditTextBindingAdaptersKt.setUmaShowError(this.editTextPhone, viewModelPhoneErrorShown);
        }
        // Group visibility, the switch's checked state and the info text all come from
        // enableEmailFlow (mask 0x1001010).
        if ((dirtyFlags & 0x1001010L) != 0) {

            this.groupEmail.setVisibility(groupEmailVisibility);
            this.groupPhone.setVisibility(groupPhoneVisibility);
            // Keeps the switch in step with the view model. User toggles go the other way through
            // switchCompatandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewModelEnableEmailFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInfo, textInfoText);
        }
        // Guest marker and guest text take the same flag through the shared boolean visibility
        // adapter.
        if ((dirtyFlags & 0x1800010L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.guestModeActive, viewModelEnableGuestMode);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvContinueAsGuest, viewModelEnableGuestMode);
        }
        // The progress dialog takes the raw flag, while the switch and the email/phone text take
        // its negation, so they are locked while progress shows.
        if ((dirtyFlags & 0x1002010L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelProgressBarShown);
            this.switchCompat.setClickable(viewModelProgressBarShownNot);
            this.tvEmailPhone.setEnabled(viewModelProgressBarShownNot);
        }
        // Only the failure sheet is given the view model here, and only on a full rebind or a
        // view-model change.
        if ((dirtyFlags & 0x1000010L) != 0) {

            this.ssoAccountFailureSheet.setViewModel(viewModel);
        }
        // Each sheet root gets the visibility computed from its own flag, guarded by that flag's
        // mask.
        if ((dirtyFlags & 0x1000110L) != 0) {

            this.ssoAccountFailureSheet.getRoot().setVisibility(ssoAccountFailureSheetVisibility);
        }
        if ((dirtyFlags & 0x1000090L) != 0) {

            this.ssoAccountLinkSheet.getRoot().setVisibility(ssoAccountLinkSheetVisibility);
        }
        if ((dirtyFlags & 0x1000210L) != 0) {

            this.ssoAccountSuccessSheet.getRoot().setVisibility(ssoAccountSuccessSheetVisibility);
        }
        if ((dirtyFlags & 0x1004010L) != 0) {

            this.switchCompat.setVisibility(switchCompatVisibility);
        }
        if ((dirtyFlags & 0x1000810L) != 0) {

            this.tabLayout.setVisibility(tabLayoutVisibility);
        }
        // The bottom sheet's visibility is refreshed whenever any of the four sheet flags, the
        // view model, or a full rebind is dirty.
        if ((dirtyFlags & 0x10003d0L) != 0) {

            this.umaBottomSheet.setVisibility(umaBottomSheetVisibility);
        }
        // Binding the four included sheets last lets them run their own pending work in the same
        // pass, including changes that set only this binding's low sheet bits.
        executeBindingsOn(ssoAccountSheet);
        executeBindingsOn(ssoAccountLinkSheet);
        executeBindingsOn(ssoAccountSuccessSheet);
        executeBindingsOn(ssoAccountFailureSheet);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source id comes from the OnClickListener built in the constructor. If no fragment is
        // set, the tap is ignored. An id without a case does nothing.
        switch(sourceId) {
            // A tap on the email field starts sign-up.
            case 1: {
                com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSignUpClicked();
                }
                break;
            }
            // A tap on the phone field starts the same sign-up action as the email field.
            case 2: {
                com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onSignUpClicked();
                }
                break;
            }
            // A tap on the continue-as-guest text calls the guest action.
            case 3: {
                com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onContinueAsGuestBtnClicked();
                }
                break;
            }
            // The continue button, which is visible only together with the account sheet, calls
            // the continue action.
            case 4: {
                com.dornerel.authenticator.oktamfa.ui.OktaMfaSignUpFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onContinueButtonClicked();
                }
                break;
            }
        }
    }
}
