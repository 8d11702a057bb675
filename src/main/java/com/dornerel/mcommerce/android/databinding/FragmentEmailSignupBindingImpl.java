/*
 * Binds the email sign-up screen, which is a root RelativeLayout holding an UmaBottomSheet whose
 * ConstraintLayout contains four included sheet layouts: account action, progress, success and
 * failure. Setters and observed view-model changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model booleans that the
 * bits call for, and sets each sheet's root visibility and the outer bottom sheet's visibility.
 * Lifecycle owner, invalidation and pending-binding checks are passed on to all four included
 * bindings, and their own bindings run at the end of every pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentEmailSignupBindingImpl extends FragmentEmailSignupBinding  {

    /**
     * Describes the four layouts included inside the view at bindings index 2, in matching order:
     * layout names, their slots 3 to 6 in the bindings array, and their layout resource ids; 7 is
     * the size of that array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2,
                new String[] {"layout_email_signup_account", "and_auth_mfa_linking_account_layout", "email_signup_success", "email_signup_oops_problem"},
                new int[] {3, 4, 5, 6},
                new int[] {R.layout.layout_email_signup_account, R.layout.and_auth_mfa_linking_account_layout, R.layout.email_signup_success, R.layout.email_signup_oops_problem});
        // Null means mapBindings has no extra id-to-index table to consult for this layout.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentEmailSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, and the casts in the private constructor fix its
        // layout: 0 root RelativeLayout, 1 UmaBottomSheet, 2 ConstraintLayout, 3 to 6 the included
        // sheet bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEmailSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local field slots: ids 0 to 3 are the included sheets and 4
        // is the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (com.dornerel.mcommerce.android.databinding.LayoutEmailSignupAccountBinding) bindings[3]
                , (com.dornerel.mcommerce.android.databinding.EmailSignupOopsProblemBinding) bindings[6]
                , (com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) bindings[4]
                , (com.dornerel.mcommerce.android.databinding.EmailSignupSuccessBinding) bindings[5]
                , (com.dornerel.coreui.customviews.bottomsheet.UmaBottomSheet) bindings[1]
                );
        // Makes this binding the container of each included sheet binding.
        setContainedBinding(this.emailSignUpActionSheet);
        setContainedBinding(this.emailSignUpFailureSheet);
        setContainedBinding(this.emailSignUpProgressSheet);
        setContainedBinding(this.emailSignUpSuccessSheet);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for index 2 and
        // the bottom sheet.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.umaBottomSheet.setTag(null);
        setRootTag(root);
        // Ends construction with a full pass pending: the dirty bits become 0x400 and a rebind is
        // scheduled.
        invalidateAll();
    }

    /**
     * 0x400 is contained in every mask tested in executeBindings, so the next pass recomputes and
     * writes every value. Because of that, assigning it rather than ORing loses nothing. The four
     * sheets are invalidated too, so their own views refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        emailSignUpActionSheet.invalidateAll();
        emailSignUpProgressSheet.invalidateAll();
        emailSignUpSuccessSheet.invalidateAll();
        emailSignUpFailureSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailSignUpActionSheet.hasPendingBindings()) {
            return true;
        }
        if (emailSignUpProgressSheet.hasPendingBindings()) {
            return true;
        }
        if (emailSignUpSuccessSheet.hasPendingBindings()) {
            return true;
        }
        if (emailSignUpFailureSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // fragment
        if (677 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.EmailSignUpFragment) variable);
        }
        // viewModel
        else if (1888 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x20, which appears in the 0x420 mask alone, so the next pass just hands the
     * fragment to the action sheet and recomputes no visibility. The fragment is stored but not
     * observed.
     */
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.EmailSignUpFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel viewModel) {
        // Observes the new view model under local field id 4, replacing any earlier registration
        // at that id, so its change events reach onChangeViewModel.
        updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every view-model mask, so a new view model re-reads all four
            // booleans and is passed on to the action and failure sheets.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailSignUpActionSheet.setLifecycleOwner(lifecycleOwner);
        emailSignUpProgressSheet.setLifecycleOwner(lifecycleOwner);
        emailSignUpSuccessSheet.setLifecycleOwner(lifecycleOwner);
        emailSignUpFailureSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmailSignUpSuccessSheet((com.dornerel.mcommerce.android.databinding.EmailSignupSuccessBinding) object, fieldId);
            case 1 :
                return onChangeEmailSignUpFailureSheet((com.dornerel.mcommerce.android.databinding.EmailSignupOopsProblemBinding) object, fieldId);
            case 2 :
                return onChangeEmailSignUpActionSheet((com.dornerel.mcommerce.android.databinding.LayoutEmailSignupAccountBinding) object, fieldId);
            case 3 :
                return onChangeEmailSignUpProgressSheet((com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Bits 0x1 to 0x8 match no mask in
     * executeBindings, so they only make hasPendingBindings true and trigger a pass in which the
     * sheets run their own bindings.
     */
    private boolean onChangeEmailSignUpSuccessSheet(com.dornerel.mcommerce.android.databinding.EmailSignupSuccessBinding EmailSignUpSuccessSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSignUpFailureSheet(com.dornerel.mcommerce.android.databinding.EmailSignupOopsProblemBinding EmailSignUpFailureSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSignUpActionSheet(com.dornerel.mcommerce.android.databinding.LayoutEmailSignupAccountBinding EmailSignUpActionSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSignUpProgressSheet(com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBinding EmailSignUpProgressSheet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps view-model field ids to bits: 0 to 0x10 (everything), 1477 to 0x40, 1538 to 0x80, 1539
     * to 0x100 and 1266 to 0x200. Each bit feeds its own masks; for example, 0x200 appears only in
     * 0x7d0 and 0x610, so field 1266 recomputes just the progress sheet's visibility.
     */
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1477) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1538) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1539) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1266) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All flags default to false and all visibilities to 0 (View.VISIBLE). Each visibility is
        // written to a view only under the same mask that computed it, so these defaults never
        // reach a view.
        boolean viewModelShowAccountSheet = false;
        boolean viewModelShowEmailSignUpFailure = false;
        boolean viewModelIsProgressBarShown = false;
        // Copies the fields to locals once, so the whole pass uses one fragment and one view
        // model.
        com.dornerel.mcommerce.android.ui.EmailSignUpFragment fragment = mFragment;
        com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel viewModel = mViewModel;
        boolean viewModelShowEmailSignUpSuccess = false;
        boolean viewModelShowAccountSheetOrShowEmailSignUpFailure = false;
        boolean anySheetShown = true;
        int umaBottomSheetVisibility = 0;
        int emailSignUpActionSheetRootVisibility = 0;
        int emailSignUpFailureSheetRootVisibility = 0;
        int emailSignUpProgressSheetRootVisibility = 0;
        int emailSignUpSuccessSheetRootVisibility = 0;

        if ((dirtyFlags & 0x7d0L) != 0) {
            if ((dirtyFlags & 0x5d0L) != 0) {
                // With no view model all flags stay false, so every sheet and the bottom sheet end
                // up GONE.
                if (viewModel != null) {
                    // read viewModel.showAccountSheet
                    viewModelShowAccountSheet = viewModel.isShowAccountSheet();
                }
                // The high bits set in this method exist only on the local copy. Only 0x800
                // (account sheet hidden) and 0x8000 (neither account nor failure shown) are read
                // below, to decide whether more values must be fetched.
                if (viewModelShowAccountSheet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if ((dirtyFlags & 0x450L) != 0) {
                    if (viewModelShowAccountSheet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read viewModel.showAccountSheet ? View.VISIBLE : View.GONE
                    emailSignUpActionSheetRootVisibility = viewModelShowAccountSheet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isProgressBarShown
                    viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                }
                if (viewModelIsProgressBarShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                // read viewModel.isProgressBarShown ? View.VISIBLE : View.GONE
                emailSignUpProgressSheetRootVisibility = viewModelIsProgressBarShown ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x490L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmailSignUpFailure
                    viewModelShowEmailSignUpFailure = viewModel.isShowEmailSignUpFailure();
                }
                if (viewModelShowEmailSignUpFailure) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // read viewModel.showEmailSignUpFailure ? View.VISIBLE : View.GONE
                emailSignUpFailureSheetRootVisibility = viewModelShowEmailSignUpFailure ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showEmailSignUpSuccess
                    viewModelShowEmailSignUpSuccess = viewModel.isShowEmailSignUpSuccess();
                }
                if (viewModelShowEmailSignUpSuccess) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // read viewModel.showEmailSignUpSuccess ? View.VISIBLE : View.GONE
                emailSignUpSuccessSheetRootVisibility = viewModelShowEmailSignUpSuccess ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // the failure state is only needed when the account sheet is hidden
        if ((dirtyFlags & 0x800L) != 0) {
            // Example: only field 1477 changed (0x40) and showAccountSheet is false. The failure
            // block above was skipped because 0x40 is outside 0x490, so the flag is read here to
            // make the OR below correct; 0x40 & 0x490 is still 0, so no branch bit is set.
            if (viewModel != null) {
                viewModelShowEmailSignUpFailure = viewModel.isShowEmailSignUpFailure();
            }
            if ((dirtyFlags & 0x490L) != 0) {
                if (viewModelShowEmailSignUpFailure) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x5d0L) != 0) {
            // read viewModel.showAccountSheet || viewModel.showEmailSignUpFailure
            viewModelShowAccountSheetOrShowEmailSignUpFailure = viewModelShowAccountSheet ? true : viewModelShowEmailSignUpFailure;
            if (viewModelShowAccountSheetOrShowEmailSignUpFailure) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // the success state is only needed when neither of the above sheets is shown
        if ((dirtyFlags & 0x8000L) != 0) {
            // Example: only field 1538 changed (0x80), with account and failure both false. 0x80
            // is outside 0x510, so success was not read above; it is fetched here so that
            // anySheetShown reflects it.
            if (viewModel != null) {
                viewModelShowEmailSignUpSuccess = viewModel.isShowEmailSignUpSuccess();
            }
            if ((dirtyFlags & 0x510L) != 0) {
                if (viewModelShowEmailSignUpSuccess) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        if ((dirtyFlags & 0x5d0L) != 0) {
            // read (showAccountSheet || showEmailSignUpFailure || showEmailSignUpSuccess) ? View.VISIBLE : View.GONE
            anySheetShown = viewModelShowAccountSheetOrShowEmailSignUpFailure ? true : viewModelShowEmailSignUpSuccess;
            if (anySheetShown) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            umaBottomSheetVisibility = anySheetShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x450L) != 0) {
            this.emailSignUpActionSheet.getRoot().setVisibility(emailSignUpActionSheetRootVisibility);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // Only the action sheet receives the fragment.
            this.emailSignUpActionSheet.setFragment(fragment);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // Only the action and failure sheets receive the view model; the progress and success
            // sheets only have their visibility set.
            this.emailSignUpActionSheet.setViewModel(viewModel);
            this.emailSignUpFailureSheet.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            this.emailSignUpFailureSheet.getRoot().setVisibility(emailSignUpFailureSheetRootVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.emailSignUpProgressSheet.getRoot().setVisibility(emailSignUpProgressSheetRootVisibility);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            this.emailSignUpSuccessSheet.getRoot().setVisibility(emailSignUpSuccessSheetRootVisibility);
        }
        if ((dirtyFlags & 0x5d0L) != 0) {
            this.umaBottomSheet.setVisibility(umaBottomSheetVisibility);
        }
        // Runs each included sheet's pending bindings after its variables and visibility were set
        // above, so they render in the same pass.
        executeBindingsOn(emailSignUpActionSheet);
        executeBindingsOn(emailSignUpProgressSheet);
        executeBindingsOn(emailSignUpSuccessSheet);
        executeBindingsOn(emailSignUpFailureSheet);
    }
    /**
     * Bit map: 0x1 success, 0x2 failure, 0x4 action, 0x8 progress sheet; 0x10 view model; 0x20
     * fragment; 0x40, 0x80, 0x100, 0x200 view-model fields 1477, 1538, 1539, 1266; 0x400
     * everything. Starts as all ones, and the constructor's invalidateAll replaces that with
     * 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
