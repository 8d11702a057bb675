/*
 * Maps the inflated fragment layout into its view fields and keeps the shown texts and images in
 * step with a QRCodePayViewModel. Change notices from the view model or the included bottom sheet
 * set bits in mDirtyFlags, and requestRebind later runs executeBindings. That pass takes and
 * clears the bits, calls only the getters whose bits are set, and writes only the views they
 * affect. Bits 0x1 to 0x200 persist between passes; bits from 0x400 up live only inside one pass
 * and record which banner branch was chosen. Every pass ends by running the bottom sheet's own
 * pending bindings.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpQrCodePayFragmentBindingImpl extends ZtpQrCodePayFragmentBinding {

    /**
     * Describes the single include: the bottom-sheet layout sits inside slot 0 (the root) and its
     * binding is stored in slot 8 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"ztp_qr_code_pay_bottom_sheet"},
            new int[] {8},
            new int[] {R.layout.ztp_qr_code_pay_bottom_sheet});
        // Views that have ids but no binding expressions get fixed slots 9 to 35; slots 1 to 7 are
        // the views carrying expressions, 0 is the root and 8 the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_checkout_qr_code_flow, 9);
        sViewsWithIds.put(R.id.rl_qr_code_header_redeem, 10);
        sViewsWithIds.put(R.id.iv_donate_header_donate, 11);
        sViewsWithIds.put(R.id.iv_pay_header_redeem, 12);
        sViewsWithIds.put(R.id.rl_qr_code_header_pay_donate, 13);
        sViewsWithIds.put(R.id.iv_donate_header_redeem, 14);
        sViewsWithIds.put(R.id.iv_pay_header_pay, 15);
        sViewsWithIds.put(R.id.rl_qr_code_header_done_pay, 16);
        sViewsWithIds.put(R.id.iv_donate_header_pay, 17);
        sViewsWithIds.put(R.id.iv_pay_header_done, 18);
        sViewsWithIds.put(R.id.iv_close_discount_code, 19);
        sViewsWithIds.put(R.id.cl_discount_code_qr_code, 20);
        sViewsWithIds.put(R.id.iv_safeway_logo, 21);
        sViewsWithIds.put(R.id.iv_discount_qr_code, 22);
        sViewsWithIds.put(R.id.iv_line, 23);
        sViewsWithIds.put(R.id.cl_safeway_loyalty_card_banner, 24);
        sViewsWithIds.put(R.id.tv_safeway_loyalty_card_banner_body, 25);
        sViewsWithIds.put(R.id.cl_donation_code_qr_code, 26);
        sViewsWithIds.put(R.id.imgDonationSubHeader, 27);
        sViewsWithIds.put(R.id.iv_line2, 28);
        sViewsWithIds.put(R.id.cl_payment_qr_code, 29);
        sViewsWithIds.put(R.id.iv_safeway_logo1, 30);
        sViewsWithIds.put(R.id.iv_pay_qr_code, 31);
        sViewsWithIds.put(R.id.iv_line1, 32);
        sViewsWithIds.put(R.id.rl_progress_buttons, 33);
        sViewsWithIds.put(R.id.btnBack, 34);
        sViewsWithIds.put(R.id.btnNext, 35);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Text view that has a binding expression but no id, so it has no public field; it receives
     * the donation text parsed as HTML.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root once and fills a 36-slot array from layout tags and the id table
     * before the private constructor unpacks it.
     */
    public ZtpQrCodePayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ZtpQrCodePayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two cases in onFieldChange, slot 0 for the bottom sheet
        // and slot 1 for the view model; the argument order must mirror the superclass parameter
        // list, because same-typed views would swap silently.
        super(bindingComponent, root, 2
            , (com.dornerel.andztp.databinding.ZtpQrCodePayBottomSheetBinding) bindings[8]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the bottom-sheet binding, so rebind requests from
        // the included layout are routed through this one.
        setContainedBinding(this.bottomSheetQRCodePayment);
        // Layout-time tags are cleared from each expression view once it is held in a field, and
        // setRootTag then marks the root so a later lookup on the same view returns this binding.
        this.imgDonationCode.setTag(null);
        this.imgPaymentImage.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSafewayLoyaltyCardBannerHeader.setTag(null);
        this.txtBarcode.setTag(null);
        this.txtDesc.setTag(null);
        this.txtHeader.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single full-refresh bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask tested in executeBindings, so this one bit refreshes
                // every bound view; the bottom sheet is invalidated separately because its views
                // belong to its own binding.
                mDirtyFlags = 0x200L;
        }
        bottomSheetQRCodePayment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any stored bit or the included binding reports
        // its own; the lock covers only the read of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetQRCodePayment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller can tell that the variable was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.QRCodePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.QRCodePayViewModel ViewModel) {
        // Moves the change listener from the previous model to the new one under slot 1 before
        // storing it, so notices from a replaced model stop marking this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every view-model mask, so a new model rereads every getter on the next
            // pass; for example 0x2 & 0x206 and 0x2 & 0x242 are both nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetQRCodePayment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The return value tells the runtime whether the change needs a rebind; unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetQRCodePayment((com.dornerel.andztp.databinding.ZtpQrCodePayBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.QRCodePayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetQRCodePayment(com.dornerel.andztp.databinding.ZtpQrCodePayBottomSheetBinding BottomSheetQRCodePayment, int fieldId) {
        // Only a whole-binding change counts; bit 0x1 is in no mask in executeBindings, because
        // the included views are refreshed by executeBindingsOn at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.QRCodePayViewModel ViewModel, int fieldId) {
        // Each observable property has its own bit, so a notice rereads only the getters that
        // depend on it; for example BR.accountNumber sets 0x100, which appears only in mask 0x3c2,
        // so txtDesc alone is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.donationCodes) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.donationBarCodeDatas) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.donationTexts) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.selectedPaymentImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBannerLoyaltyCardLoyaltyCard = null;
        boolean viewModelShowCardBanner = false;
        com.dornerel.andztp.viewmodel.QRCodePayViewModel viewModel = mViewModel;
        java.lang.String javaLangStringBannerCash = null;
        java.lang.String javaLangStringCardNumberEndsWithMaskedCardNumber = null;
        java.lang.String viewModelDonationCodeBarCodeData = null;
        android.graphics.drawable.Drawable viewModelSelectedPaymentImage = null;
        java.lang.String javaLangStringBalanceViewModelShowSVCBalance = null;
        java.lang.CharSequence viewModelDonationTextsAndroidTextHtmlFromHtml = null;
        java.lang.String viewModelDonationTexts = null;
        android.graphics.Bitmap viewModelDonationCodeImg = null;
        java.lang.String accountNumberViewModelAccountNumber = null;
        java.lang.String txtHeaderAndroidStringZtpDirectPayTxtHeaderAndroidStringZtpCreditDebitCard = null;
        boolean viewModelShowSVCBanner = false;
        java.lang.String javaLangStringLoyaltyCardViewModelBannerLoyaltyCard = null;

        // 0x3fe covers every stored bit except the bottom-sheet bit 0x1.
        if ((dirtyFlags & 0x3feL) != 0) {

                if ((dirtyFlags & 0x206L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.donationCodes
                        viewModelDonationCodeImg = viewModel.getDonationCodes();
                    }
                }

                // showCardBanner has no bit of its own; it is reread whenever txtDesc or txtHeader
                // needs recomputing, and the result is kept as pass-local branch bits: 0x8000 or
                // 0x4000 for txtDesc, and 0x20000 or 0x10000 for txtHeader when 0x242 is dirty.
                if ((dirtyFlags & 0x3c2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCardBanner
                        viewModelShowCardBanner = viewModel.getShowCardBanner();
                    }
                    if(viewModelShowCardBanner) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    if((dirtyFlags & 0x242L) != 0) {
                        if(viewModelShowCardBanner) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }

                if ((dirtyFlags & 0x202L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bannerLoyaltyCard
                        javaLangStringBannerLoyaltyCardLoyaltyCard = viewModel.getBannerLoyaltyCard();
                    }
                    // read (viewModel.bannerLoyaltyCard) + (" Loyalty card")
                    javaLangStringLoyaltyCardViewModelBannerLoyaltyCard = (javaLangStringBannerLoyaltyCardLoyaltyCard) + (" Loyalty card");
                }

                // 0x20a combines the donation bar-code bit 0x8 with the model and full-refresh
                // bits, so only txtBarcode depends on this read.
                if ((dirtyFlags & 0x20aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.donationBarCodeDatas
                        viewModelDonationCodeBarCodeData = viewModel.getDonationBarCodeDatas();
                    }
                }

                if ((dirtyFlags & 0x222L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPaymentImage
                        viewModelSelectedPaymentImage = viewModel.getSelectedPaymentImage();
                    }
                }

                if ((dirtyFlags & 0x212L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.donationTexts
                        viewModelDonationTexts = viewModel.getDonationTexts();
                    }
                    viewModelDonationTextsAndroidTextHtmlFromHtml = android.text.Html.fromHtml(viewModelDonationTexts);
                }
        }

        // 0x1c000 is the union of the card branch and the two fallback branches, so the masked
        // number and SVC flag are read only when some branch needs them.
        if ((dirtyFlags & 0x1c000L) != 0) {

                if ((dirtyFlags & 0x8000L) != 0) {
                    // read ("Card number ends with ") + (viewModel.maskedCardNumber)
                    javaLangStringCardNumberEndsWithMaskedCardNumber = ("Card number ends with ") + (viewModel != null ? viewModel.getMaskedCardNumber() : null);
                }

                // Either fallback needs the SVC flag: in the txtDesc fallback it picks the balance
                // (0x800) or the account number (0x400); in the txtHeader fallback it picks
                // bannerCash (0x2000) or the direct-pay string (0x1000).
                if ((dirtyFlags & 0x14000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showSVCBanner
                        viewModelShowSVCBanner = viewModel.getShowSVCBanner();
                    }
                    if((dirtyFlags & 0x4000L) != 0) {
                        if(viewModelShowSVCBanner) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(viewModelShowSVCBanner) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
        }

        // Read only when the txtDesc fallback chose the account number, so the getter is skipped
        // while a card or SVC banner is showing.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountNumber
                    accountNumberViewModelAccountNumber = viewModel.getAccountNumber();
                }
        }

        // The getter's value is concatenated as is; a balance value of 12.50 gives the text
        // "Balance: $ 12.50", so any number formatting has to happen in the view model.
        if ((dirtyFlags & 0x800L) != 0) {
                // read ("Balance: $ ") + (viewModel.showSVCBalance)
                javaLangStringBalanceViewModelShowSVCBalance = ("Balance: $ ") + (viewModel != null ? viewModel.getShowSVCBalance() : null);
        }

        if ((dirtyFlags & 0x2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerCash
                    javaLangStringBannerCash = viewModel.getBannerCash();
                }
        }

        if ((dirtyFlags & 0x4000L) != 0) {

                    // SVC banner shows the balance, otherwise the account number
                    accountNumberViewModelAccountNumber = viewModelShowSVCBanner ? (javaLangStringBalanceViewModelShowSVCBalance) : (accountNumberViewModelAccountNumber);
        }

        // Only the fallback header with SVC off uses the direct-pay string; it is taken from
        // txtHeader's resources so it follows the current configuration.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (!viewModelShowSVCBanner) {
                        // read txtHeader.getResources().getString(R.string.ztp_direct_pay)
                        javaLangStringBannerCash = txtHeader.getResources().getString(R.string.ztp_direct_pay);
                }
        }

        // Final txtDesc choice: the card text when showCardBanner is true, otherwise the value
        // chosen above; for example card false and SVC true gives the balance text, and both false
        // gives the account number.
        if ((dirtyFlags & 0x3c2L) != 0) {

                    accountNumberViewModelAccountNumber = viewModelShowCardBanner ? (javaLangStringCardNumberEndsWithMaskedCardNumber) : (accountNumberViewModelAccountNumber);
        }
        // Final header: the credit/debit string when the card banner shows; otherwise
        // javaLangStringBannerCash, which holds bannerCash with SVC on or the direct-pay string
        // with SVC off.
        if ((dirtyFlags & 0x242L) != 0) {

                    txtHeaderAndroidStringZtpDirectPayTxtHeaderAndroidStringZtpCreditDebitCard = viewModelShowCardBanner ? (txtHeader.getResources().getString(R.string.ztp_credit_debit_card)) : (javaLangStringBannerCash);
        }
        // The model is handed to the bottom sheet only when the model itself or everything is
        // dirty (0x202), not on single-property notices.
        if ((dirtyFlags & 0x202L) != 0) {

            this.bottomSheetQRCodePayment.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSafewayLoyaltyCardBannerHeader, javaLangStringLoyaltyCardViewModelBannerLoyaltyCard);
        }
        if ((dirtyFlags & 0x206L) != 0) {

            // loadImage is a static adapter on the view-model class that receives the donation
            // bitmap, which stays null when no model is set.
            com.dornerel.andztp.viewmodel.QRCodePayViewModel.loadImage(this.imgDonationCode, viewModelDonationCodeImg);
        }
        if ((dirtyFlags & 0x222L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgPaymentImage, viewModelSelectedPaymentImage);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDonationTextsAndroidTextHtmlFromHtml);
        }
        if ((dirtyFlags & 0x20aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBarcode, viewModelDonationCodeBarCodeData);
        }
        if ((dirtyFlags & 0x3c2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDesc, accountNumberViewModelAccountNumber);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeader, txtHeaderAndroidStringZtpDirectPayTxtHeaderAndroidStringZtpCreditDebitCard);
        }
        // Runs the bottom sheet's pending bindings after this binding's own views, on every pass
        // and whatever bits were dirty.
        executeBindingsOn(bottomSheetQRCodePayment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
