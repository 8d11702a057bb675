/*
 * Concrete binding that keeps the OTP screen's views in step with OtpValidationSharedViewModel.
 * setSharedViewModel registers the model in observable slot 0, so each property change reaches
 * onFieldChange, which sets one bit in mDirtyFlags and returns true so a rebind is scheduled.
 * executeBindings snapshots and clears the flags under a lock, calls only the getters whose bits
 * are set, then writes text, content descriptions, error state, enablement, colour and visibility.
 * invalidateAll sets bit 0x800, which every mask includes, so it forces a full pass.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;

public class FragmentOtpValidationBindingImpl extends FragmentOtpValidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and sit after the expression-bound
        // ones, at slots 7 to 9.
        sViewsWithIds.put(R.id.imgBack, 7);
        sViewsWithIds.put(R.id.emailOrNumberInputLayout, 8);
        sViewsWithIds.put(R.id.enterVerificationCodeHeader, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOtpValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0, the expression-bound views at 1 to 6 and the id-only views at 7
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOtpValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the shared view model and 1 for the payment view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.dornerel.coreui.customviews.UMAOtpEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that were used to locate each expression-bound view during
        // mapping.
        this.codeExpiresTimerText.setTag(null);
        this.emailOrNumber.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpEditText.setTag(null);
        this.resendCodeText.setTag(null);
        this.resendWaitTimeText.setTag(null);
        this.textHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x800 on its own already selects every block in
                // executeBindings.
                mDirtyFlags = 0x800L;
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
        if (BR.sharedViewModel == variableId) {
            setSharedViewModel((com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel) variable);
        }
        else if (BR.constants == variableId) {
            setConstants((com.android.safeway.andwallet.util.Constants) variable);
        }
        else if (BR.paymentViewModel == variableId) {
            setPaymentViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel SharedViewModel) {
        // Points slot 0 at the new model and drops the listener on any previous one, so an old
        // model no longer marks fields dirty.
        updateRegistration(0, SharedViewModel);
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x1 is in every getter mask, so a new model causes all of its values to be
            // reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sharedViewModel);
        super.requestRebind();
    }
    @Override
    public void setConstants(@Nullable com.android.safeway.andwallet.util.Constants Constants) {
        // Stored only: no flag is set, no rebind is requested, and executeBindings never reads
        // mConstants.
        this.mConstants = Constants;
    }
    @Override
    public void setPaymentViewModel(@Nullable com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel PaymentViewModel) {
        // Stored without a registration, a dirty bit or a rebind request.
        this.mPaymentViewModel = PaymentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot. Returning true tells ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModel((com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel) object, fieldId);
            case 1 :
                return onChangePaymentViewModel((com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModel(com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel SharedViewModel, int fieldId) {
        // BR._all means the whole model changed, so bit 0x1 marks every value for rereading. Each
        // named property below sets only its own bit; for example, otpErrorMessage sets 0x80, and
        // the 0xa81 mask picks that up to reread both the error text and its description.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.otpValidationType) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.emailOrPhoneInput) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.cardExpiresTimerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.cardExpiresTimerTextADA) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.emailErrorShown) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorMessageContentDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.enableResendCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Properties with no bound view leave the flags untouched and return false, so no rebind
        // is requested for them.
        return false;
    }
    private boolean onChangePaymentViewModel(com.android.safeway.andwallet.viewmodel.PaymentInformationViewModel PaymentViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0xff9 mask, so a change to the payment model alone
                    // calls no getter on the shared model.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then zeroes the flags under the lock. A change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sharedViewModelHeaderText = null;
        boolean sharedViewModelIsEmailErrorShown = false;
        java.lang.String sharedViewModelCardExpiresTimerText = null;
        java.lang.String sharedViewModelOtpErrorMessage = null;
        java.lang.String sharedViewModelEmailOrPhoneInput = null;
        int colorFromResourceResendCodeTextAndroidColorGrayedOutTextColorFinalSharedViewModelEnableResendCodeColorBannerDefaultColorGrayedOutText = 0;
        com.android.safeway.andwallet.viewmodel.OtpValidationSharedViewModel sharedViewModel = mSharedViewModel;
        boolean sharedViewModelEnableResendCode = false;
        boolean sharedViewModelOtpValidationTypeText = false;
        int sharedViewModelEnableResendCodeViewGONEViewVISIBLE = 0;
        java.lang.String sharedViewModelOtpErrorMessageContentDescription = null;
        java.lang.String sharedViewModelCardExpiresTimerTextADA = null;

        // 0xff9 is every shared-model bit plus 0x800. It leaves out 0x2, so a pass triggered only
        // by the payment model reads nothing.
        if ((dirtyFlags & 0xff9L) != 0) {


            // 0x809 combines the full-invalidate, whole-model and otpValidationType bits. The
            // local first holds the validation type and is then replaced by a header string: type
            // "text" picks header_text, and any other value, including a null model or a null
            // type, picks header_email.
            if ((dirtyFlags & 0x809L) != 0) {
                    if (sharedViewModel != null) {
                        // read sharedViewModel.getOtpValidationType()
                        sharedViewModelHeaderText = sharedViewModel.getOtpValidationType();
                    }


                    // read ("text".equals(sharedViewModel.getOtpValidationType()))
                    sharedViewModelOtpValidationTypeText = ("text".equals(sharedViewModelHeaderText));
                // These high bits record the branch taken in the local copy only; they are never
                // stored back to mDirtyFlags.
                if((dirtyFlags & 0x809L) != 0) {
                    if(sharedViewModelOtpValidationTypeText) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read sharedViewModelOtpValidationTypeText ? @string/header_text : @string/header_email
                    sharedViewModelHeaderText = ((sharedViewModelOtpValidationTypeText) ? (textHeader.getResources().getString(R.string.header_text)) : (textHeader.getResources().getString(R.string.header_email)));
            }
            // 0xa81 covers otpErrorMessage (0x80) and its content description (0x200). Both are
            // reread together because one adapter call below takes them as a pair.
            if ((dirtyFlags & 0xa81L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getOtpErrorMessage()
                        sharedViewModelOtpErrorMessage = sharedViewModel.getOtpErrorMessage();
                        // read sharedViewModel.getOtpErrorMessageContentDescription()
                        sharedViewModelOtpErrorMessageContentDescription = sharedViewModel.getOtpErrorMessageContentDescription();
                    }
            }
            // 0xc01 covers enableResendCode (0x400). True yields View.GONE for the wait time text
            // and the banner_default colour. False, or a null model, yields View.VISIBLE and
            // grayed_out_text.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getEnableResendCode()
                        sharedViewModelEnableResendCode = sharedViewModel.getEnableResendCode();
                    }
                if((dirtyFlags & 0xc01L) != 0) {
                    if(sharedViewModelEnableResendCode) {
                            dirtyFlags |= 0xa8000L;
                    }
                    else {
                            dirtyFlags |= 0x54000L;
                    }
                }


                    // read sharedViewModel.getEnableResendCode() ? View.GONE : View.VISIBLE
                    sharedViewModelEnableResendCodeViewGONEViewVISIBLE = ((sharedViewModelEnableResendCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read sharedViewModel.getEnableResendCode() ? @color/banner_default : @color/grayed_out_text
                    colorFromResourceResendCodeTextAndroidColorGrayedOutTextColorFinalSharedViewModelEnableResendCodeColorBannerDefaultColorGrayedOutText = ((sharedViewModelEnableResendCode) ? ((getColorFromResource(resendCodeText, R.color.banner_default))) : ((getColorFromResource(resendCodeText, R.color.grayed_out_text))));
            }
            // Each remaining block rereads one getter: 0x40 for cardExpiresTimerTextADA, 0x20 for
            // the timer text, 0x10 for the email or phone input and 0x100 for the email error
            // flag.
            if ((dirtyFlags & 0x841L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getCardExpiresTimerTextADA()
                        sharedViewModelCardExpiresTimerTextADA = sharedViewModel.getCardExpiresTimerTextADA();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getCardExpiresTimerText()
                        sharedViewModelCardExpiresTimerText = sharedViewModel.getCardExpiresTimerText();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.getEmailOrPhoneInput()
                        sharedViewModelEmailOrPhoneInput = sharedViewModel.getEmailOrPhoneInput();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.isEmailErrorShown()
                        sharedViewModelIsEmailErrorShown = sharedViewModel.isEmailErrorShown();
                    }
            }
        }
        // The view writes reuse the same masks as the reads, so a view is touched only when its
        // value was reread. With a null model, strings are passed as null and booleans as false.
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeExpiresTimerText, sharedViewModelCardExpiresTimerText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            // content descriptions need API 4
            if(getBuildSdkInt() >= 4) {

                this.codeExpiresTimerText.setContentDescription(sharedViewModelCardExpiresTimerTextADA);
            }
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailOrNumber, sharedViewModelEmailOrPhoneInput);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            // The error flag and the error text pair go through separate adapters, so changing one
            // does not rewrite the other.
            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUMAShowError(this.otpEditText, sharedViewModelIsEmailErrorShown);
        }
        if ((dirtyFlags & 0xa81L) != 0) {

            com.dornerel.coreui.adapter.CustomUmaOtpEditTextBindingAdapterKt.setUmaErrorMessage(this.otpEditText, sharedViewModelOtpErrorMessage, sharedViewModelOtpErrorMessageContentDescription);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Enablement, text colour and wait text visibility all derive from one boolean, so the
            // resend text is enabled exactly while the wait text is gone.
            this.resendCodeText.setEnabled(sharedViewModelEnableResendCode);
            this.resendCodeText.setTextColor(colorFromResourceResendCodeTextAndroidColorGrayedOutTextColorFinalSharedViewModelEnableResendCodeColorBannerDefaultColorGrayedOutText);
            this.resendWaitTimeText.setVisibility(sharedViewModelEnableResendCodeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHeader, sharedViewModelHeaderText);
        }
        // Only the full-invalidate bit reaches this block, so the header announce setting is
        // applied on the first pass and after invalidateAll, never on an ordinary property change.
        if ((dirtyFlags & 0x800L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textHeader, true);
        }
    }
    /**
     * Starts as all ones when fields are initialised; the constructor's invalidateAll then
     * replaces that value with 0x800.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
