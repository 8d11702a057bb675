/*
 * Binds an OTP validation screen's views to a view model and a fragment. Each view-model property
 * change sets one bit in a shared dirty-flag word. On each rebind, only the properties whose bits
 * are set are read and pushed into the views as text, visibility, enabled state and accessibility
 * descriptions. executeBindings takes a snapshot of the flags and clears them under the object
 * lock, then works out which sign-up, resend and "did not get a code" views to show. Six views
 * send clicks through numbered listeners into _internalCallbackOnClick, which calls whatever
 * fragment is set at click time.
 */
package com.dornerel.authenticator.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.authenticator.BR;
import com.dornerel.authenticator.R;
import com.dornerel.authenticator.util.BindingAdapters;
import com.dornerel.coreui.adapter.CustomBindingAdaptersKt;
import com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;

/**
 * Implements the callback listener interface so that each numbered click listener built in the
 * constructor can call back into this binding with its own source id.
 */
public class AndAuthOktaMfaOtpValidationFragmentBindingImpl extends AndAuthOktaMfaOtpValidationFragmentBinding implements com.dornerel.authenticator.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included bindings to set up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views with no binding expressions are mapped by id to fixed slots 19 and 20 of the
        // bindings array. mapBindings finds them this way rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollLyt, 19);
        sViewsWithIds.put(R.id.signUpDescriptionSubText, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Each listener field holds a listener whose number, not the field's suffix, picks the
     * fragment method in _internalCallbackOnClick. For example, mCallback23 carries 4, so a click
     * on textResend reaches onResendCodeClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public AndAuthOktaMfaOtpValidationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array: slots 0 to 18 are tagged views and slots 19 and
        // 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AndAuthOktaMfaOtpValidationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects. Only the view model is observed, registered at
        // local field id 0 in setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[7]
            , (android.widget.ScrollView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find each view, leaving the views' tags
        // empty. Slots 19 and 20 were found by id and are not cleared.
        this.btnSignUpContinue.setTag(null);
        this.checkConstraint.setTag(null);
        this.checkboxsignup.setTag(null);
        this.didNotGetACodeDetail.setTag(null);
        this.didNotGetACodeTitle.setTag(null);
        this.editTextOtp.setTag(null);
        this.learnMoreArrow.setTag(null);
        this.legal.setTag(null);
        this.links.setTag(null);
        // Slot 0 is the root layout. It has no field in the parent binding, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.signupdescription.setTag(null);
        this.textByContinuing.setTag(null);
        this.textLetsStarted.setTag(null);
        this.textOtpTimer.setTag(null);
        this.textResend.setTag(null);
        this.textResendWaitTime.setTag(null);
        this.textStartOver.setTag(null);
        this.textWeHave.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.dornerel.authenticator.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first binding pass, which attaches these listeners, sees them
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with bit 21 alone. Every update mask in
                // executeBindings includes 0x200000, so a full pass still follows.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no included bindings whose state would also
            // need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // variable was ignored. A value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment Fragment) {
        // The fragment is read only when a click arrives. No update mask in executeBindings tests
        // 0x2, so this rebind changes no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel) {
        // Moves observation to the new view model at local id 0, so its property notifications
        // arrive in onFieldChange. Passing null stops observation.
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
        // Local id 0 is the only registered slot, so any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                // A true result from here makes the base class request a rebind.
                return onChangeViewModel((com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel ViewModel, int fieldId) {
        // A whole-object change sets bit 0. Every view-model-driven mask in executeBindings
        // includes 0x1, so every property is re-read.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.userValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progressBarShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.waitFor30Sec) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.userExists) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.userOtpSentInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.otpTimerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.userOtpLegalInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.visibilityCheckboxSignup) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.userType) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.didNotGetACodeExpanded) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.userExisted) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.userTypeValueDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.userTypeValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.signUpTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.signUpDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.userPolicyContentDesc) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.userPolicy) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        // Property ids that no view uses return false, so the change causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked step. A change that arrives during the pass
        // then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on the same fragment and view model even if the setters
        // run meanwhile.
        com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;
        com.dornerel.authenticator.oktamfa.viewmodel.OktaMfaOTPValidationViewModel viewModel = mViewModel;
        // These defaults are what the views get when the view model is null: strings stay null and
        // booleans false. Int visibilities start at 0, which equals View.VISIBLE, but each is
        // overwritten whenever its own mask matches.
        java.lang.String viewModelGetSignUpDesc = null;
        java.lang.String viewModelGetUserOtpSentInfo = null;
        java.lang.String viewModelGetUserPolicy = null;
        int legalVisibility = 0;
        java.lang.String viewModelGetUserOtpLegalInfo = null;
        int textByContinuingVisibility = 0;
        java.lang.String viewModelOtpTimerText = null;
        java.lang.String viewModelUserValue = null;
        boolean viewModelGetWaitFor30Sec = false;
        Drawable textResendDrawableRight = null;
        int textResendTextColor = 0;
        boolean viewModelIsEmailErrorShown = false;
        boolean viewModelGetDidNotGetACodeExpanded = false;
        java.lang.String didNotGetACodeTitleContentDesc = null;
        java.lang.String viewModelUserTypeValue = null;
        boolean viewModelIsProgressBarShown = false;
        boolean progressBarNotShown = false;
        boolean userTypeIsEmail = false;
        boolean userTypeNotEmail = false;
        java.lang.String viewModelSignUpTitle = null;
        java.lang.String viewModelUserExists = null;
        SpannableStringBuilder viewModelDidNotGetACodeDetail = null;
        java.lang.String didNotGetACodeDetailContentDesc = null;
        java.lang.String viewModelUserTypeValueDesc = null;
        java.lang.String viewModelOtpErrorMessage = null;
        java.lang.String viewModelUserPolicyContentDesc = null;
        boolean viewModelGetVisibilityCheckboxSignup = false;
        int checkConstraintVisibility = 0;
        boolean viewModelGetUserExisted = false;
        boolean userTypeEmailAndNotExisted = false;
        int btnSignUpContinueVisibility = 0;
        boolean signUpHidden = false;
        boolean notWaitingFor30Sec = false;
        int didNotGetACodeTitleVisibility = 0;
        boolean resendEnabled = false;
        int didNotGetACodeDetailVisibility = 0;

        // 0x3ffffd covers bit 0 and bits 2 to 21, meaning everything except the fragment bit. For
        // example, dirtyFlags of 0x2 gives 0 here, and the whole read phase is skipped.
        if ((dirtyFlags & 0x3ffffdL) != 0) {

            // Each block reads a property only when its own bit, the view-model bit 0x1 or the
            // full-rebind bit 0x200000 is set. For example, 0x240001 is signUpDesc (0x40000) plus
            // 0x200000 plus 0x1.
            if ((dirtyFlags & 0x240001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signUpDesc
                        viewModelGetSignUpDesc = viewModel.getSignUpDesc();
                    }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userOtpSentInfo
                        viewModelGetUserOtpSentInfo = viewModel.getUserOtpSentInfo();
                    }
            }
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userPolicy
                        viewModelGetUserPolicy = viewModel.getUserPolicy();
                    }

                    // read android.text.TextUtils.isEmpty(viewModel.userPolicy)
                    boolean userPolicyEmpty = TextUtils.isEmpty(viewModelGetUserPolicy);
                if((dirtyFlags & 0x300001L) != 0) {
                    // Bits from 22 upward record which side of a condition was taken. A few of
                    // them (0x800000, 0x20000000, 0x2000000000) are tested further down to decide
                    // whether more properties must be read.
                    dirtyFlags |= userPolicyEmpty ? 0x800000000L : 0x400000000L;
                }
                    // read android.text.TextUtils.isEmpty(viewModel.userPolicy) ? View.GONE : View.VISIBLE
                    legalVisibility = userPolicyEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userOtpLegalInfo
                        viewModelGetUserOtpLegalInfo = viewModel.getUserOtpLegalInfo();
                    }

                    // read android.text.TextUtils.isEmpty(viewModel.userOtpLegalInfo)
                    boolean userOtpLegalInfoEmpty = TextUtils.isEmpty(viewModelGetUserOtpLegalInfo);
                if((dirtyFlags & 0x200101L) != 0) {
                    dirtyFlags |= userOtpLegalInfoEmpty ? 0x2000000L : 0x1000000L;
                }
                    // read android.text.TextUtils.isEmpty(viewModel.userOtpLegalInfo) ? View.GONE : View.VISIBLE
                    textByContinuingVisibility = userOtpLegalInfoEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otpTimerText
                        viewModelOtpTimerText = viewModel.getOtpTimerText();
                    }
            }
            if ((dirtyFlags & 0x200005L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userValue
                        viewModelUserValue = viewModel.getUserValue();
                    }
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.waitFor30Sec
                        viewModelGetWaitFor30Sec = viewModel.getWaitFor30Sec();
                    }
                if((dirtyFlags & 0x200011L) != 0) {
                    // Records which branch waitFor30Sec took. The same value also picks the
                    // drawable and text color below.
                    dirtyFlags |= viewModelGetWaitFor30Sec ? 0x800080000000L : 0x400040000000L;
                }
                    // read viewModel.waitFor30Sec ? ic_icon_carrot_disabled : ic_icon_carrot
                    textResendDrawableRight = AppCompatResources.getDrawable(textResend.getContext(), viewModelGetWaitFor30Sec ? R.drawable.ic_icon_carrot_disabled : R.drawable.ic_icon_carrot);
                    // read androidx.databinding.ViewDataBinding.getColorFromResource(textResend, viewModel.waitFor30Sec ? R.color.light_gray : R.color.colorPrimary)
                    textResendTextColor = getColorFromResource(textResend, viewModelGetWaitFor30Sec ? R.color.light_gray : R.color.colorPrimary);
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emailErrorShown
                        viewModelIsEmailErrorShown = viewModel.isEmailErrorShown();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.didNotGetACodeExpanded
                        viewModelGetDidNotGetACodeExpanded = viewModel.getDidNotGetACodeExpanded();
                    }
                if((dirtyFlags & 0x202001L) != 0) {
                    dirtyFlags |= viewModelGetDidNotGetACodeExpanded ? 0x80000000000L : 0x40000000000L;
                }

                    // read viewModel.didNotGetACodeExpanded ? " expanded" : " collapsed"
                    java.lang.String expandedState = viewModelGetDidNotGetACodeExpanded ? " expanded" : " collapsed";
                    didNotGetACodeTitleContentDesc = didNotGetACodeTitle.getResources().getString(R.string.auth_text_mfa_did_not_get_code) + expandedState;
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userTypeValue
                        viewModelUserTypeValue = viewModel.getUserTypeValue();
                    }
            }
            if ((dirtyFlags & 0x200019L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progressBarShown
                        viewModelIsProgressBarShown = viewModel.isProgressBarShown();
                    }
                    // A null view model leaves progressBarShown false, so progressBarNotShown is
                    // true and the dependent views stay enabled.
                    progressBarNotShown = !viewModelIsProgressBarShown;
                if((dirtyFlags & 0x200019L) != 0) {
                    if(progressBarNotShown) {
                            // Setting 0x2000000000 lets the block further down read waitFor30Sec.
                            // That read is only needed while the progress bar is hidden.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // 0x207801 covers userType, visibilityCheckboxSignup, didNotGetACodeExpanded and
            // userExisted, since all of their derived values depend on the user type.
            if ((dirtyFlags & 0x207801L) != 0) {
                    java.lang.String viewModelGetUserType = null;
                    if (viewModel != null) {
                        // read viewModel.userType
                        viewModelGetUserType = viewModel.getUserType();
                    }

                    // read viewModel.userType != null ? viewModel.userType.equals("email") : false
                    userTypeIsEmail = viewModelGetUserType != null ? viewModelGetUserType.equals("email") : false;
                if((dirtyFlags & 0x207001L) != 0) {
                    if(userTypeIsEmail) {
                            // This bit marks the email case. It is the only path that causes
                            // userExisted to be read further down.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x201801L) != 0) {
                    // Computed only under the userType or checkbox mask, which is the same mask
                    // that later uses it for sign-up visibility.
                    userTypeNotEmail = !userTypeIsEmail;
                    dirtyFlags |= userTypeNotEmail ? 0x8000000L : 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.signUpTitle
                        viewModelSignUpTitle = viewModel.getSignUpTitle();
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userExists
                        viewModelUserExists = viewModel.getUserExists();
                    }
            }
            if ((dirtyFlags & 0x200001L) != 0) {
                    // A method call with no property bit of its own, so the detail text is rebuilt
                    // only when the view model or the full-rebind bit is set.
                    if (viewModel != null) {
                        // read viewModel.textDidNotGetACodeDetail()
                        viewModelDidNotGetACodeDetail = viewModel.textDidNotGetACodeDetail();
                    }
                    // Builds the accessibility description for the detail text by putting a fixed
                    // prefix and a line break in front of it.
                    didNotGetACodeDetailContentDesc = "In list \n" + viewModelDidNotGetACodeDetail;
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userTypeValueDesc
                        viewModelUserTypeValueDesc = viewModel.getUserTypeValueDesc();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otpErrorMessage
                        viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userPolicyContentDesc
                        viewModelUserPolicyContentDesc = viewModel.getUserPolicyContentDesc();
                    }
            }
            if ((dirtyFlags & 0x201801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visibilityCheckboxSignup
                        viewModelGetVisibilityCheckboxSignup = viewModel.getVisibilityCheckboxSignup();
                    }
                // The checkbox container's visibility depends only on visibilityCheckboxSignup, so
                // this narrower 0x200801 mask omits the userType bit.
                if((dirtyFlags & 0x200801L) != 0) {
                    dirtyFlags |= viewModelGetVisibilityCheckboxSignup ? 0x200000000L : 0x100000000L;
                }
                if((dirtyFlags & 0x201801L) != 0) {
                    dirtyFlags |= viewModelGetVisibilityCheckboxSignup ? 0x20000000000L : 0x10000000000L;
                }
                if((dirtyFlags & 0x200801L) != 0) {
                    // read viewModel.visibilityCheckboxSignup ? View.VISIBLE : View.GONE
                    checkConstraintVisibility = viewModelGetVisibilityCheckboxSignup ? View.VISIBLE : View.GONE;
                }
            }
        }
        // Reached only when the user type was "email", so userExisted is never read for other
        // types. The flag holds its negation.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userExisted
                    viewModelGetUserExisted = viewModel.getUserExisted();
                }

                // read !viewModel.userExisted
                userTypeEmailAndNotExisted = !viewModelGetUserExisted;
        }
        if ((dirtyFlags & 0x201801L) != 0) {
                // sign-up controls show only for a non-email user type with the checkbox enabled
                boolean signUpShown = userTypeNotEmail ? viewModelGetVisibilityCheckboxSignup : false;
                if((dirtyFlags & 0x201801L) != 0) {
                    dirtyFlags |= signUpShown ? 0x200000000000L : 0x100000000000L;
                }
                // For example, user type "phone" with visibilityCheckboxSignup true makes
                // signUpShown true: the continue button becomes VISIBLE and signUpHidden becomes
                // false.
                btnSignUpContinueVisibility = signUpShown ? View.VISIBLE : View.GONE;
                signUpHidden = !signUpShown;
        }
        // waitFor30Sec is read here only when the progress bar is hidden. Otherwise
        // notWaitingFor30Sec stays false, and resend ends up disabled anyway.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.waitFor30Sec
                    viewModelGetWaitFor30Sec = viewModel.getWaitFor30Sec();
                }
                // Records the waitFor30Sec branch again for this second read path.
                if((dirtyFlags & 0x200011L) != 0) {
                    dirtyFlags |= viewModelGetWaitFor30Sec ? 0x800080000000L : 0x400040000000L;
                }

                // read !viewModel.waitFor30Sec
                notWaitingFor30Sec = !viewModelGetWaitFor30Sec;
        }
        if ((dirtyFlags & 0x207001L) != 0) {
                // Non-email types force the flag to false, so the title logic below sees "email
                // and not existed" only when both hold.
                if (!userTypeIsEmail) {
                    userTypeEmailAndNotExisted = false;
                }
                if((dirtyFlags & 0x207001L) != 0) {
                    if(userTypeEmailAndNotExisted) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x205001L) != 0) {
                    dirtyFlags |= userTypeEmailAndNotExisted ? 0x2000000000000L : 0x1000000000000L;
                    // For example, user type "email" with userExisted false gives VISIBLE. A
                    // non-email type or an existing user gives GONE.
                    didNotGetACodeTitleVisibility = userTypeEmailAndNotExisted ? View.VISIBLE : View.GONE;
                }
        }
        else {
                // Outside the user-type mask, the flag is forced false so that later branches do
                // not act on an unset value.
                userTypeEmailAndNotExisted = false;
        }
        if ((dirtyFlags & 0x200019L) != 0) {
                // read !viewModel.progressBarShown ? !viewModel.waitFor30Sec : false
                resendEnabled = progressBarNotShown ? notWaitingFor30Sec : false;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

                // Re-reads the expanded state for the visible-title case, which the bit set when
                // userTypeEmailAndNotExisted is true signals.
                if (viewModel != null) {
                    // read viewModel.didNotGetACodeExpanded
                    viewModelGetDidNotGetACodeExpanded = viewModel.getDidNotGetACodeExpanded();
                }
                if((dirtyFlags & 0x202001L) != 0) {
                    dirtyFlags |= viewModelGetDidNotGetACodeExpanded ? 0x80000000000L : 0x40000000000L;
                }
        }
        if ((dirtyFlags & 0x207001L) != 0) {
                // The detail can only show under a visible title. When the title is hidden, the
                // expanded state is treated as false whatever the view model says.
                if (!userTypeEmailAndNotExisted) {
                    viewModelGetDidNotGetACodeExpanded = false;
                }
                if((dirtyFlags & 0x207001L) != 0) {
                    dirtyFlags |= viewModelGetDidNotGetACodeExpanded ? 0x8000000000L : 0x4000000000L;
                }
                // For example, an email user who does not exist yet and has expanded the section
                // gets VISIBLE; collapsing it gives GONE.
                didNotGetACodeDetailVisibility = viewModelGetDidNotGetACodeExpanded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x201801L) != 0) {
            this.btnSignUpContinue.setVisibility(btnSignUpContinueVisibility);
            // The OTP field receives the inverse of signUpShown: true means the sign-up controls
            // are hidden.
            this.editTextOtp.setSignUpVisibility(signUpHidden);
        }
        // Runs only when bit 21 is set, meaning the first bind or after invalidateAll. Listeners
        // and accessibility roles are attached once. The continue button uses a debounced click,
        // and the other views go through the instrumentation callback helper.
        if ((dirtyFlags & 0x200000L) != 0) {
            CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSignUpContinue, mCallback25);
            InstrumentationCallbacks.setOnClickListenerCalled(this.didNotGetACodeTitle, mCallback22);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.didNotGetACodeTitle, true);
            // The OTP field's click goes through its own adapter, which carries listener number 2
            // and so reaches onOTPValidationClicked.
            CustomUmaOtpEditTextBindingAdapterKt.setOnClick(this.editTextOtp, mCallback21);
            InstrumentationCallbacks.setOnClickListenerCalled(this.links, mCallback24);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textLetsStarted, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textResend, mCallback23);
            InstrumentationCallbacks.setOnClickListenerCalled(this.textStartOver, mCallback20);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            // Applies the visibility from visibilityCheckboxSignup.
            this.checkConstraint.setVisibility(checkConstraintVisibility);
        }
        if ((dirtyFlags & 0x220001L) != 0) {
            // Content descriptions are set only on API level 4 or higher. The same sign-up title
            // serves as both the checkbox's text and its description.
            if (getBuildSdkInt() >= 4) {
                this.checkboxsignup.setContentDescription(viewModelSignUpTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkboxsignup, viewModelSignUpTitle);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            // The checkbox is checked exactly when the user type is "email". The learn-more arrow
            // follows the opposite condition through a boolean visibility adapter.
            CompoundButtonBindingAdapter.setChecked(this.checkboxsignup, userTypeIsEmail);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.learnMoreArrow, userTypeNotEmail);
        }
        // Depends only on progressBarShown, not on the wait bit. While the progress dialog shows,
        // the OTP field is hidden and the text views that users interact with are disabled.
        if ((dirtyFlags & 0x200009L) != 0) {
            this.didNotGetACodeDetail.setEnabled(progressBarNotShown);
            this.didNotGetACodeTitle.setEnabled(progressBarNotShown);
            CustomUmaOtpEditTextBindingAdapterKt.setVisibility(this.editTextOtp, progressBarNotShown);
            this.legal.setEnabled(progressBarNotShown);
            this.links.setEnabled(progressBarNotShown);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, viewModelIsProgressBarShown);
            this.signupdescription.setEnabled(progressBarNotShown);
            this.textOtpTimer.setEnabled(progressBarNotShown);
            this.textResendWaitTime.setEnabled(progressBarNotShown);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // The span-styled detail text and its prefixed description are both refreshed whenever
            // the view model or the full-rebind bit changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.didNotGetACodeDetail, viewModelDidNotGetACodeDetail);
            if (getBuildSdkInt() >= 4) {
                this.didNotGetACodeDetail.setContentDescription(didNotGetACodeDetailContentDesc);
            }
        }
        if ((dirtyFlags & 0x207001L) != 0) {
            // Uses the visibility worked out from user type, existence and the expanded state.
            this.didNotGetACodeDetail.setVisibility(didNotGetACodeDetailVisibility);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // Refreshes the title description so the announced expanded or collapsed state
                // matches the model.
                this.didNotGetACodeTitle.setContentDescription(didNotGetACodeTitleContentDesc);
            }
        }
        if ((dirtyFlags & 0x205001L) != 0) {
            // Shows the title only for an email user who has not existed before.
            this.didNotGetACodeTitle.setVisibility(didNotGetACodeTitleVisibility);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            // Toggles the OTP field's error display from emailErrorShown.
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.editTextOtp, viewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            // Passes the error message with null as the adapter's second argument.
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.editTextOtp, viewModelOtpErrorMessage, null);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The legal text's accessibility description comes from its own property,
                // userPolicyContentDesc, separate from the displayed policy text.
                this.legal.setContentDescription(viewModelUserPolicyContentDesc);
            }
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // Text and visibility come from the same userPolicy read, so an empty policy both
            // clears the text and hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legal, viewModelGetUserPolicy);
            this.legal.setVisibility(legalVisibility);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The links view's description and its text come from two separate properties,
                // each with its own bit.
                this.links.setContentDescription(viewModelUserTypeValueDesc);
            }
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.links, viewModelUserTypeValue);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            // Sets the sign-up description text from signUpDesc.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signupdescription, viewModelGetSignUpDesc);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            // The legal-info text and its visibility are set together from the same read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textByContinuing, viewModelGetUserOtpLegalInfo);
            this.textByContinuing.setVisibility(textByContinuingVisibility);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            // The header takes its text from userExists, a string property distinct from the
            // boolean userExisted.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLetsStarted, viewModelUserExists);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            // Updates the countdown label each time otpTimerText changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOtpTimer, viewModelOtpTimerText);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            // All styling tied to the 30-second wait is applied together: the resend icon and
            // color, the wait-time label's visibility and the start-over drawable color.
            TextViewBindingAdapter.setDrawableRight(this.textResend, textResendDrawableRight);
            this.textResend.setTextColor(textResendTextColor);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textResendWaitTime, viewModelGetWaitFor30Sec);
            BindingAdapters.setTextDrawableColor(this.textStartOver, viewModelGetWaitFor30Sec);
        }
        if ((dirtyFlags & 0x200019L) != 0) {
            // Both resend and start-over are enabled only when no progress bar shows and no wait
            // is running.
            this.textResend.setEnabled(resendEnabled);
            this.textStartOver.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            // The start-over view shows userValue as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStartOver, viewModelUserValue);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            // Sets the "we have sent" text from userOtpSentInfo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textWeHave, viewModelGetUserOtpSentInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with. Cases 2 and 6 (the OTP field and
        // the continue button) both call onOTPValidationClicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Number 1 belongs to textStartOver.
                    fragment.onStartOverClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onOTPValidationClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Number 3 belongs to didNotGetACodeTitle. The fragment decides whether to
                    // toggle the expanded state.
                    fragment.onDidNotGetACodeTitleClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Number 4 belongs to textResend, which is only enabled when resend is
                    // allowed.
                    fragment.onResendCodeClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Number 5 belongs to the links view.
                    fragment.onTryDiffOptionClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.dornerel.authenticator.oktamfa.ui.OktaMfaOTPValidationFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // Number 6 belongs to the debounced continue button.
                    fragment.onOTPValidationClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.userValue
        flag 3 (0x8L): viewModel.progressBarShown
        flag 4 (0x10L): viewModel.waitFor30Sec
        flag 5 (0x20L): viewModel.userExists
        flag 6 (0x40L): viewModel.userOtpSentInfo
        flag 7 (0x80L): viewModel.otpTimerText
        flag 8 (0x100L): viewModel.userOtpLegalInfo
        flag 9 (0x200L): viewModel.otpErrorMessage
        flag 10 (0x400L): viewModel.emailErrorShown
        flag 11 (0x800L): viewModel.visibilityCheckboxSignup
        flag 12 (0x1000L): viewModel.userType
        flag 13 (0x2000L): viewModel.didNotGetACodeExpanded
        flag 14 (0x4000L): viewModel.userExisted
        flag 15 (0x8000L): viewModel.userTypeValueDesc
        flag 16 (0x10000L): viewModel.userTypeValue
        flag 17 (0x20000L): viewModel.signUpTitle
        flag 18 (0x40000L): viewModel.signUpDesc
        flag 19 (0x80000L): viewModel.userPolicyContentDesc
        flag 20 (0x100000L): viewModel.userPolicy
        flag 21 (0x200000L): null
    */
}
