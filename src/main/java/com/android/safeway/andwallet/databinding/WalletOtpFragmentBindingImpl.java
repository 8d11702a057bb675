/*
 * Binds an OTP verification screen to an OTPAuthViewModel and to an included selection-screen
 * binding. The screen has a phone row, four code cells, a next button and a resend button. When an
 * observed view-model property changes, onFieldChange sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears that mask, reads only the properties whose bits
 * are set, and works out the strings, drawables, colors and visibilities from them before applying
 * them to the views. mDirtyFlags is shared between callers and the binding pass, so each read or
 * write of it is done under synchronized(this). The included binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and the executeBindingsOn call at the end
 * of each pass.
 */
package com.android.safeway.andwallet.databinding;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.FastForwardViewModel;
import com.android.safeway.andwallet.viewmodel.OTPAuthViewModel;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

/**
 * Every view-model property is tracked by one low bit, 0x2 through 0x20000, and bit 0x40000 stands
 * for invalidate-all. The higher bits are set only during executeBindings, to record which branch
 * of a condition was taken, so that later steps know which dependent values must be computed.
 */
public class WalletOtpFragmentBindingImpl extends WalletOtpFragmentBinding {

    /**
     * Describes the one included layout: it sits inside the view at index 0 (the root) and its
     * binding is stored at index 13 of the 18-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that have no binding expressions to their slots 14 to 17, so that
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 is the total slot count; the indexes used in the constructor cast below run from 0 to
        // 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_otp_selection_screen"},
            new int[] {13},
            new int[] {com.android.safeway.andwallet.R.layout.wallet_otp_selection_screen});
        // Only these four views are found by ID; the other slots are filled by mapBindings from
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtHeader, 14);
        sViewsWithIds.put(R.id.lytPhone, 15);
        sViewsWithIds.put(R.id.txtCountryCode, 16);
        sViewsWithIds.put(R.id.lytOtpCells, 17);
    }
    /**
     * Holds one click-listener instance that is reused across passes; executeBindings creates it
     * on first use and then only calls setValue with the current view model.
     */
    private OnClickListenerImpl mViewModelOnclickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the mask with 0x40000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WalletOtpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 18 objects, indexed as the
        // private constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private WalletOtpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the included binding and id 1 is
        // the view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBinding) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags that were used to find these views in mapBindings.
        this.btnNext.setTag(null);
        this.btnResendOTP.setTag(null);
        this.edtCell1.setTag(null);
        this.edtCell2.setTag(null);
        this.edtCell3.setTag(null);
        this.edtCell4.setTag(null);
        this.edtPhone.setTag(null);
        this.lytInputPhone.setTag(null);
        // Registers the included binding as a child of this one, so it is tracked through this
        // binding.
        setContainedBinding(this.lytOtpOption);
        this.lytRoot.setTag(null);
        this.lytVerifyOTP.setTag(null);
        this.txtHeaderOTP.setTag(null);
        this.txtMessage.setTag(null);
        this.txtMessageOTP.setTag(null);
        // Tags the root so this binding can be looked up from its view.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial values even before a view
        // model is set.
        invalidateAll();
    }

    /**
     * Marks everything stale here and in the included binding, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x40000 is part of every property mask that
                // executeBindings tests, so any per-property bits left in the mask would add
                // nothing.
                mDirtyFlags = 0x40000L;
        }
        lytOtpOption.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending if this binding's own mask is nonzero or the included binding has
     * work left; only the own-mask read is under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytOtpOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns false
     * so the caller knows the variable was not used here. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: each read in executeBindings is guarded by a null check, so a null model
     * leaves the defaults (false, 0 and null) in place.
     */
    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel) {
        // Moves the property-change registration at local field id 1 to the new model, so its
        // callbacks arrive in onFieldChange as case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every property mask in executeBindings, so a new model instance
            // recomputes every derived value and rebinds listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding too, so both are driven by the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lytOtpOption.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change callback by local field id; a return of true tells the binding library to
     * schedule a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLytOtpOption((com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.OTPAuthViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Bit 0x1 is not part of any mask tested in
     * executeBindings; the included layout is refreshed by the executeBindingsOn call at the end
     * of that method.
     */
    private boolean onChangeLytOtpOption(com.android.safeway.andwallet.databinding.WalletOtpSelectionScreenBinding LytOtpOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each observed property id to its own dirty bit; a property id not listed here returns
     * false and causes no rebind.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.OTPAuthViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showEnterOTPView) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showOTPselection) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buttonColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNoError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorString) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.emailRadioSelection) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell1) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.otpVerified) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell2) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.errorCell4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.otpVerificationErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.otpErrorColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.otpReSent) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the properties whose bits are set, derive values such as
     * drawables, strings and visibilities, then apply only those whose masks match. The view model
     * is read once into a local, so the whole pass uses one instance.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below keeps its default when the view model is null or its block is skipped;
        // the apply step at the end uses the same masks, so a skipped value is never written.
        OTPAuthViewModel viewModel = mViewModel;
        boolean errorCell1 = false;
        boolean errorCell2 = false;
        boolean errorCell3 = false;
        boolean errorCell4 = false;
        boolean showOTPselection = false;
        boolean showEnterOTPView = false;
        boolean otpVerified = false;
        boolean phoneNoError = false;
        boolean otpReSent = false;
        boolean emailRadioSelection = false;
        OnClickListenerImpl viewModelOnclickAndroidViewViewOnClickListener = null;
        TextWatcher viewModelCellWatcher1 = null;
        TextWatcher viewModelCellWatcher2 = null;
        TextWatcher viewModelCellWatcher3 = null;
        TextWatcher viewModelCellWatcher4 = null;
        TextWatcher viewModelPhoneNumberWatcher = null;
        View.OnFocusChangeListener viewModelOnFocusChangeListener = null;
        String viewModelPhoneNumberErrorString = null;
        String otpVerificationErrorMessage = null;
        String btnNextText = null;
        String btnResendOTPText = null;
        int viewModelPhoneNumberErrorColor = 0;
        int viewModelOtpErrorColor = 0;
        int viewModelPhoneNumberColor = 0;
        int viewModelButtonColor = 0;
        int resendTextColor = 0;
        int resendVisibility = 0;
        int lytVerifyOTPVisibility = 0;
        int lytOtpOptionVisibility = 0;
        int btnNextVisibility = 0;
        int lytInputPhoneVisibility = 0;
        Drawable edtPhoneBackground = null;
        Drawable btnResendOTPBackground = null;
        Drawable txtHeaderOTPDrawableTop = null;
        Drawable edtCell1VerifiedBackground = null;
        Drawable edtCell2VerifiedBackground = null;
        Drawable edtCell3VerifiedBackground = null;
        Drawable edtCell4VerifiedBackground = null;
        Drawable edtCell1Background = null;
        Drawable edtCell2Background = null;
        Drawable edtCell3Background = null;
        Drawable edtCell4Background = null;
        Application viewModelApplication = null;

        // 0x7fffe covers bits 0x2 through 0x40000, that is every view-model bit plus
        // invalidate-all. A change to the included layout alone (0x1) skips all of these reads.
        if ((dirtyFlags & 0x7fffeL) != 0) {


            // The mask 0x40c02 is invalidate-all, otpVerified, errorCell1 and the model bit, since
            // cell 1's background depends on both errorCell1 and otpVerified.
            if (((dirtyFlags & 0x40c02L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.errorCell1
                        errorCell1 = viewModel.getErrorCell1();
                    }
                if((dirtyFlags & 0x40c02L) != 0) {
                    if(errorCell1) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            // The false-branch bit 0x800000000 is what later triggers loading cell
                            // 1's green or black background; when the cell is in error, the red
                            // drawable is used and otpVerified is not needed for it.
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if (((dirtyFlags & 0x42802L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.errorCell3
                        errorCell3 = viewModel.getErrorCell3();
                    }
                if((dirtyFlags & 0x42802L) != 0) {
                    if(errorCell3) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
            }
            // The color is only read here; the application needed to apply it is read further
            // down.
            if (((dirtyFlags & 0x40102L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberErrorColor()
                        viewModelPhoneNumberErrorColor = viewModel.getPhoneNumberErrorColor();
                    }
            }
            if (((dirtyFlags & 0x40082L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberErrorString()
                        viewModelPhoneNumberErrorString = viewModel.getPhoneNumberErrorString();
                    }
            }
            if (((dirtyFlags & 0x48002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtpVerificationErrorMessage()
                        otpVerificationErrorMessage = viewModel.getOtpVerificationErrorMessage();
                    }
            }
            // Listeners and watchers are fetched only when the model itself changes or on
            // invalidate-all, not on individual property changes.
            if (((dirtyFlags & 0x40002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onclick(android.view.View)
                        viewModelOnclickAndroidViewViewOnClickListener = (((mViewModelOnclickAndroidViewViewOnClickListener == null) ? (mViewModelOnclickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnclickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.cellWatcher1()
                        viewModelCellWatcher1 = viewModel.cellWatcher1();
                        // read viewModel.phoneNumberWatcher()
                        viewModelPhoneNumberWatcher = viewModel.phoneNumberWatcher();
                        // read viewModel.cellWatcher3()
                        viewModelCellWatcher3 = viewModel.cellWatcher3();
                        // read viewModel.getOnFocusChangeListener()
                        viewModelOnFocusChangeListener = viewModel.getOnFocusChangeListener();
                        // read viewModel.cellWatcher2()
                        viewModelCellWatcher2 = viewModel.cellWatcher2();
                        // read viewModel.cellWatcher4()
                        viewModelCellWatcher4 = viewModel.cellWatcher4();
                    }
            }
            if (((dirtyFlags & 0x50002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtpErrorColor()
                        viewModelOtpErrorColor = viewModel.getOtpErrorColor();
                    }
            }
            // The phone field background turns red while phoneNoError is true and gray otherwise.
            if (((dirtyFlags & 0x40022L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNoError()
                        phoneNoError = viewModel.getPhoneNoError();
                    }
                if((dirtyFlags & 0x40022L) != 0) {
                    if(phoneNoError) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    edtPhoneBackground = ((phoneNoError) ? (AppCompatResources.getDrawable(edtPhone.getContext(), R.drawable.rounded_rect_right_red)) : (AppCompatResources.getDrawable(edtPhone.getContext(), R.drawable.rounded_rect_right_gray)));
            }
            if (((dirtyFlags & 0x40042L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getPhoneNumberColor()
                        viewModelPhoneNumberColor = viewModel.getPhoneNumberColor();
                    }
            }
            // Both visibilities come from showOTPselection and are opposite: for example, true
            // gives the option layout VISIBLE and the next button GONE.
            if (((dirtyFlags & 0x4000aL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getShowOTPselection()
                        showOTPselection = viewModel.getShowOTPselection();
                    }
                if((dirtyFlags & 0x4000aL) != 0) {
                    if(showOTPselection) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x800004000aL) != 0) {
                    if(showOTPselection) {
                            dirtyFlags |= 0x1000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                    }
                }
                    // read showOTPselection ? View.VISIBLE : View.GONE
                    lytOtpOptionVisibility = ((showOTPselection) ? (View.VISIBLE) : (View.GONE));
                    // read showOTPselection ? View.GONE : View.VISIBLE
                    btnNextVisibility = ((showOTPselection) ? (View.GONE) : (View.VISIBLE));
            }
            if (((dirtyFlags & 0x41802L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.errorCell2
                        errorCell2 = viewModel.getErrorCell2();
                    }
                if((dirtyFlags & 0x41802L) != 0) {
                    if(errorCell2) {
                            dirtyFlags |= 0x40000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000000L;
                    }
                }
            }
            // The mask 0x60002 is otpReSent, invalidate-all and the model bit; all three
            // resend-button attributes below are derived together from that one flag.
            if (((dirtyFlags & 0x60002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtpReSent()
                        otpReSent = viewModel.getOtpReSent();
                    }
                if((dirtyFlags & 0x60002L) != 0) {
                    if(otpReSent) {
                            dirtyFlags |= 0x110000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x88000000000000L;
                    }
                }
                    // read otpReSent ? R.color.textColorReceipt : android.R.color.white
                    resendTextColor = getColorFromResource(btnResendOTP, ((otpReSent) ? (R.color.textColorReceipt) : (android.R.color.white)));
                    btnResendOTPBackground = ((otpReSent) ? (AppCompatResources.getDrawable(btnResendOTP.getContext(), R.drawable.rounded_line_background)) : (AppCompatResources.getDrawable(btnResendOTP.getContext(), R.drawable.rounded_rect_grey_4dp_radius)));
                    // read btnResendOTP.getResources().getString(otpReSent ? R.string.wallet_code_sent : R.string.wallet_resend_code)
                    btnResendOTPText = btnResendOTP.getResources().getString(((otpReSent) ? (R.string.wallet_code_sent) : (R.string.wallet_resend_code)));
            }
            if (((dirtyFlags & 0x44802L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.errorCell4
                        errorCell4 = viewModel.getErrorCell4();
                    }
                if((dirtyFlags & 0x44802L) != 0) {
                    if(errorCell4) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // The header's top icon switches between the email and the phone drawables on
            // emailRadioSelection.
            if (((dirtyFlags & 0x40202L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getEmailRadioSelection()
                        emailRadioSelection = viewModel.getEmailRadioSelection();
                    }
                if((dirtyFlags & 0x40202L) != 0) {
                    if(emailRadioSelection) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    txtHeaderOTPDrawableTop = ((emailRadioSelection) ? (AppCompatResources.getDrawable(txtHeaderOTP.getContext(), R.drawable.ic_verify_email)) : (AppCompatResources.getDrawable(txtHeaderOTP.getContext(), R.drawable.ic_verify_phone)));
            }
            if (((dirtyFlags & 0x40012L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getButtonColor()
                        viewModelButtonColor = viewModel.getButtonColor();
                    }
            }
            // This block runs after all four errorCell blocks on purpose: the checks below test
            // the false-branch bits those blocks just set, to decide which cells need a
            // verified-state background.
            if (((dirtyFlags & 0x40802L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.getOtpVerified()
                        otpVerified = viewModel.getOtpVerified();
                    }
                // 0x20000000000000 is set only when errorCell2 is false, so cell 2's verified
                // background is requested only when it is not showing red.
                if((dirtyFlags & 0x20000000000000L) != 0) {
                    if(otpVerified) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x800000000L) != 0) {
                    if(otpVerified) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x40802L) != 0) {
                    if(otpVerified) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if((dirtyFlags & 0x20000000000L) != 0) {
                    if(otpVerified) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }
                if((dirtyFlags & 0x2000000000L) != 0) {
                    if(otpVerified) {
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                    // read otpVerified ? View.GONE : View.VISIBLE
                    resendVisibility = ((otpVerified) ? (View.GONE) : (View.VISIBLE));
            }
            // The mask 0x4000e includes showOTPselection (0x8) because the phone-row visibility
            // can fall back to the next button's visibility, which depends on it.
            if (((dirtyFlags & 0x4000eL) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showEnterOTPView
                        showEnterOTPView = viewModel.getShowEnterOTPView();
                    }
                // The mask 0x40006 leaves out 0x8: the button text and the verify layout depend
                // only on showEnterOTPView.
                if((dirtyFlags & 0x40006L) != 0) {
                    if(showEnterOTPView) {
                            dirtyFlags |= 0x40400000L;
                    }
                    else {
                            dirtyFlags |= 0x20200000L;
                    }
                }
                if((dirtyFlags & 0x4000eL) != 0) {
                    if(showEnterOTPView) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x40006L) != 0) {
                        // read btnNext.getResources().getString(showEnterOTPView?R.string.wallet_verify:R.string.wallet_next)
                        btnNextText = btnNext.getResources().getString(showEnterOTPView ? R.string.wallet_verify : R.string.wallet_next);
                        // read showEnterOTPView ? View.VISIBLE : View.GONE
                        lytVerifyOTPVisibility = ((showEnterOTPView) ? (View.VISIBLE) : (View.GONE));
                }
            }
            // 0x50152 is the union of the four masks whose static color helpers take the
            // application: 0x40012, 0x40042, 0x40102 and 0x50002. The application is therefore
            // fetched only when one of those helpers will run.
            if (((dirtyFlags & 0x50152L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getApplication()
                        viewModelApplication = viewModel.getApplication();
                    }
            }
        }
        // the phone input takes the next button's visibility while the OTP entry is hidden
        if ((dirtyFlags & 0x8000000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowOTPselection()
                    showOTPselection = viewModel.getShowOTPselection();
                }
            if((dirtyFlags & 0x4000aL) != 0) {
                if(showOTPselection) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x800004000aL) != 0) {
                if(showOTPselection) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
                // read showOTPselection ? View.GONE : View.VISIBLE
                btnNextVisibility = ((showOTPselection) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x20022800000000 is the OR of the four "cell not in error" bits, so otpVerified is read
        // again only if at least one cell will show its verified background.
        if ((dirtyFlags & 0x20022800000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOtpVerified()
                    otpVerified = viewModel.getOtpVerified();
                }
            if((dirtyFlags & 0x20000000000000L) != 0) {
                if(otpVerified) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x800000000L) != 0) {
                if(otpVerified) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x40802L) != 0) {
                if(otpVerified) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x20000000000L) != 0) {
                if(otpVerified) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if((dirtyFlags & 0x2000000000L) != 0) {
                if(otpVerified) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            // Loads green when otpVerified is true and black otherwise, but only for cells whose
            // "not in error" bit is set.
            if((dirtyFlags & 0x20000000000000L) != 0) {
                    edtCell2VerifiedBackground = AppCompatResources.getDrawable(edtCell2.getContext(), ((otpVerified) ? (R.drawable.rounded_line_background_green) : (R.drawable.rounded_line_background_black)));
            }
            if((dirtyFlags & 0x800000000L) != 0) {
                    edtCell1VerifiedBackground = ((otpVerified) ? (AppCompatResources.getDrawable(edtCell1.getContext(), R.drawable.rounded_line_background_green)) : (AppCompatResources.getDrawable(edtCell1.getContext(), R.drawable.rounded_line_background_black)));
            }
            if((dirtyFlags & 0x20000000000L) != 0) {
                    edtCell4VerifiedBackground = ((otpVerified) ? (AppCompatResources.getDrawable(edtCell4.getContext(), R.drawable.rounded_line_background_green)) : (AppCompatResources.getDrawable(edtCell4.getContext(), R.drawable.rounded_line_background_black)));
            }
            if((dirtyFlags & 0x2000000000L) != 0) {
                    edtCell3VerifiedBackground = ((otpVerified) ? (AppCompatResources.getDrawable(edtCell3.getContext(), R.drawable.rounded_line_background_green)) : (AppCompatResources.getDrawable(edtCell3.getContext(), R.drawable.rounded_line_background_black)));
            }
        }

        if (((dirtyFlags & 0x40c02L) != 0)) {
                // Red wins over the verified state: for example, errorCell1 false with otpVerified
                // true gives the green drawable, while errorCell1 true gives red whatever
                // otpVerified is.
                edtCell1Background = ((errorCell1) ? (AppCompatResources.getDrawable(edtCell1.getContext(), R.drawable.rounded_line_background_red)) : (edtCell1VerifiedBackground));
        }
        if (((dirtyFlags & 0x42802L) != 0)) {
                edtCell3Background = ((errorCell3) ? (AppCompatResources.getDrawable(edtCell3.getContext(), R.drawable.rounded_line_background_red)) : (edtCell3VerifiedBackground));
        }
        if (((dirtyFlags & 0x4000eL) != 0)) {
                // For example, showEnterOTPView true hides the phone row; with it false and
                // showOTPselection true, the row takes GONE from btnNextVisibility, and with both
                // false it is VISIBLE.
                lytInputPhoneVisibility = ((showEnterOTPView) ? (View.GONE) : (btnNextVisibility));
        }
        if (((dirtyFlags & 0x44802L) != 0)) {
                edtCell4Background = ((errorCell4) ? (AppCompatResources.getDrawable(edtCell4.getContext(), R.drawable.rounded_line_background_red)) : (edtCell4VerifiedBackground));
        }
        if (((dirtyFlags & 0x41802L) != 0)) {
                edtCell2Background = ((errorCell2) ? (AppCompatResources.getDrawable(edtCell2.getContext(), R.drawable.rounded_line_background_red)) : (edtCell2VerifiedBackground));
        }
        // Runs only on a new model or invalidate-all. Cell and phone text watchers are added
        // through addTextChangedListener, while focus and click listeners are set, and the
        // included layout receives the same view model.
        if ((dirtyFlags & 0x40002L) != 0) {

            this.btnNext.setOnClickListener(viewModelOnclickAndroidViewViewOnClickListener);
            this.btnResendOTP.setOnClickListener(viewModelOnclickAndroidViewViewOnClickListener);
            this.edtCell1.addTextChangedListener(viewModelCellWatcher1);
            this.edtCell1.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            this.edtCell2.addTextChangedListener(viewModelCellWatcher2);
            this.edtCell2.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            this.edtCell3.addTextChangedListener(viewModelCellWatcher3);
            this.edtCell3.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            this.edtCell4.addTextChangedListener(viewModelCellWatcher4);
            this.edtCell4.setOnFocusChangeListener(viewModelOnFocusChangeListener);
            this.edtPhone.addTextChangedListener(viewModelPhoneNumberWatcher);
                this.lytOtpOption.setViewModel(viewModel);
        }
        // The next button's label (verify or next) and the verify layout's visibility are applied
        // together because both come from showEnterOTPView.
        if ((dirtyFlags & 0x40006L) != 0) {
            TextViewBindingAdapter.setText(this.btnNext, btnNextText);
            this.lytVerifyOTP.setVisibility(lytVerifyOTPVisibility);
        }
        if ((dirtyFlags & 0x4000aL) != 0) {
            this.btnNext.setVisibility(btnNextVisibility);
            // The included layout is shown or hidden through its root view.
            this.lytOtpOption.getRoot().setVisibility(lytOtpOptionVisibility);
        }
        if ((dirtyFlags & 0x40012L) != 0) {
                // Passes the raw color value and the application to the view model's static
                // helper; when the model is null, these are 0 and null.
                OTPAuthViewModel.setBackgroundColor(this.btnNext, viewModelApplication, viewModelButtonColor);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            ViewBindingAdapter.setBackground(this.btnResendOTP, btnResendOTPBackground);
            TextViewBindingAdapter.setText(this.btnResendOTP, btnResendOTPText);
            this.btnResendOTP.setTextColor(resendTextColor);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            // The resend button's visibility has its own mask, 0x40802, because it depends on
            // otpVerified and not on otpReSent.
            this.btnResendOTP.setVisibility(resendVisibility);
        }
        if ((dirtyFlags & 0x40c02L) != 0) {
            // Each cell's background is written only when that cell's error bit, otpVerified, the
            // model or invalidate-all is dirty.
            ViewBindingAdapter.setBackground(this.edtCell1, edtCell1Background);
        }
        if ((dirtyFlags & 0x41802L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell2, edtCell2Background);
        }
        if ((dirtyFlags & 0x42802L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell3, edtCell3Background);
        }
        if ((dirtyFlags & 0x44802L) != 0) {
            ViewBindingAdapter.setBackground(this.edtCell4, edtCell4Background);
        }
        if ((dirtyFlags & 0x40022L) != 0) {
            ViewBindingAdapter.setBackground(this.edtPhone, edtPhoneBackground);
        }
        if ((dirtyFlags & 0x40042L) != 0) {
                // The phone text color and both message colors go through FastForwardViewModel's
                // static helper with the application read above.
                FastForwardViewModel.setTextColor(this.edtPhone, viewModelApplication, viewModelPhoneNumberColor);
        }
        if ((dirtyFlags & 0x4000eL) != 0) {
            this.lytInputPhone.setVisibility(lytInputPhoneVisibility);
        }
        if ((dirtyFlags & 0x40202L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.txtHeaderOTP, txtHeaderOTPDrawableTop);
        }
        if ((dirtyFlags & 0x40082L) != 0) {
            // Shows the phone error string; a null string from the view model or a null model is
            // passed on as is.
            TextViewBindingAdapter.setText(this.txtMessage, viewModelPhoneNumberErrorString);
        }
        if ((dirtyFlags & 0x40102L) != 0) {
                FastForwardViewModel.setTextColor(this.txtMessage, viewModelApplication, viewModelPhoneNumberErrorColor);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            TextViewBindingAdapter.setText(this.txtMessageOTP, otpVerificationErrorMessage);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
                FastForwardViewModel.setTextColor(this.txtMessageOTP, viewModelApplication, viewModelOtpErrorColor);
        }
        // Runs the included binding's pending work right away in this pass, so parent and child
        // views update together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(lytOtpOption);
    }

    /**
     * A reusable click listener that forwards clicks to the current view model; its value is
     * replaced on each pass that rebinds listeners.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.android.safeway.andwallet.viewmodel.OTPAuthViewModel value;
        /**
         * Returns null for a null model, so the views get no listener instead of one that would
         * forward to nothing.
         */
        public OnClickListenerImpl setValue(com.android.safeway.andwallet.viewmodel.OTPAuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The imported SDK hook is called first with this listener and the view, before the
            // view model's onclick receives the clicked view.
            ViewSwazzledHooks.OnClickListener._preOnClick(this, arg0);
             this.value.onclick(arg0); 
        }
    }
}
