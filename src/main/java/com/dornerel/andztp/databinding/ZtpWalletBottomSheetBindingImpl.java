/*
 * Binds a wallet bottom sheet layout to a WalletViewModel and keeps the included donation and
 * new-device bottom sheet layouts in step with it. Observable changes arrive through
 * onFieldChange, which sets one bit per changed view model property in mDirtyFlags and lets the
 * base class schedule a rebind. setViewModel and invalidateAll set bits the same way.
 * executeBindings takes and clears the flags under the lock, re-reads only the properties whose
 * bits are set, works out visibilities and the two banner texts through nested conditions, writes
 * the views, and finally runs the included bindings. The included bindings share this binding's
 * view model and lifecycle owner.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.andztp.BR;
import com.dornerel.andztp.R;

public class ZtpWalletBottomSheetBindingImpl extends ZtpWalletBottomSheetBinding {

    /**
     * Describes the layouts included under the root at index 0. ztp_donation_bottomsheet goes to
     * binding slot 6 and ztp_new_device_bottomsheet to slot 7, out of 15 slots in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"ztp_donation_bottomsheet", "ztp_new_device_bottomsheet"},
            new int[] {6, 7},
            new int[] {R.layout.ztp_donation_bottomsheet, R.layout.ztp_new_device_bottomsheet});
        // Views that only carry an id map to slots 8 to 14. Slots 0 to 5 are located by
        // mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_walletIcon, 8);
        sViewsWithIds.put(R.id.tv_wallet_bottomSheetTitle, 9);
        sViewsWithIds.put(R.id.btn_addPayments_bottomSheet, 10);
        sViewsWithIds.put(R.id.btn_getDiscountCode_bottomSheet, 11);
        sViewsWithIds.put(R.id.tv_payWith_ach_bottomSheetTitle, 12);
        sViewsWithIds.put(R.id.rl_bank_account_button, 13);
        sViewsWithIds.put(R.id.btn_readyForCheckout, 14);
    }
    /**
     * Text view in slot 4 that shows the credit/debit card string, the direct pay string or the
     * banner cash text. It has no public field, so it is kept here for executeBindings to write.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ZtpWalletBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array with views and included bindings, which the private
        // constructor casts and hands to the base class slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ZtpWalletBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: 0 is lytDisabled, 1 is lytDonations and 2
        // is the view model, matching the cases in onFieldChange. Each cast must match the slot
        // numbers set in the static block.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.dornerel.andztp.databinding.ZtpNewDeviceBottomsheetBinding) bindings[7]
            , (com.dornerel.andztp.databinding.ZtpDonationBottomsheetBinding) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Once mapBindings has used the layout's binding tags, each bound view's tag is cleared.
        this.bottomSheet.setTag(null);
        this.ivBankIconActive.setTag(null);
        // setContainedBinding makes the included bindings children of this one, so they are
        // tracked and rebound along with it.
        setContainedBinding(this.lytDisabled);
        setContainedBinding(this.lytDonations);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlBottomSheetEmptyWallet.setTag(null);
        this.rlBottomSheetPayWithAch.setTag(null);
        this.tvAccountNumber.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then marks everything
        // dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2000 instead of OR-ing is enough, because bit 13 passes every read
                // test in executeBindings, so every view is rewritten. The included bindings are
                // invalidated separately because they bind on their own.
                mDirtyFlags = 0x2000L;
        }
        lytDonations.invalidateAll();
        lytDisabled.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has any dirty bit or either included binding still has work.
        // The lock guards only mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lytDonations.hasPendingBindings()) {
            return true;
        }
        if (lytDisabled.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, which tells the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.andztp.viewmodel.WalletViewModel ViewModel) {
        // updateRegistration makes the new view model the observed object for local field 2, so
        // its property changes reach onFieldChange. Bit 0x4 appears in every read mask, so a new
        // view model, or null, re-evaluates every expression.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included layouts observing with the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        lytDonations.setLifecycleOwner(lifecycleOwner);
        lytDisabled.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which observed object changed. An unknown id or an unhandled property
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLytDisabled((com.dornerel.andztp.databinding.ZtpNewDeviceBottomsheetBinding) object, fieldId);
            case 1 :
                return onChangeLytDonations((com.dornerel.andztp.databinding.ZtpDonationBottomsheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.andztp.viewmodel.WalletViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the include. Bits 0x1 and 0x2 feed no expression
     * in executeBindings; they only keep hasPendingBindings true until the next pass.
     */
    private boolean onChangeLytDisabled(com.dornerel.andztp.databinding.ZtpNewDeviceBottomsheetBinding LytDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeLytDisabled, using bit 0x2.
     */
    private boolean onChangeLytDonations(com.dornerel.andztp.databinding.ZtpDonationBottomsheetBinding LytDonations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.andztp.viewmodel.WalletViewModel ViewModel, int fieldId) {
        // Each observed property has its own bit, so executeBindings re-reads only what depends on
        // it, while BR._all sets the view model bit that every expression depends on.
        // getBannerCash has no bit of its own; it is re-read only when the banner flags or the
        // view model change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showInactiveAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showActiveAccount) {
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
        else if (fieldId == BR.showCardBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.maskedCardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCBalance) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.accountNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showDonation) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showPaymentDisabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a property change during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below guards against a null view model, giving false, null or GONE. With no
        // view model, all four panels are hidden, tvAccountNumber gets null and mboundView4 gets
        // the direct pay string.
        com.dornerel.andztp.viewmodel.WalletViewModel viewModel = mViewModel;
        int viewModelShowInactiveAccountViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelSelectedPaymentImage = null;
        int viewModelShowDonationViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMaskedCardNumberJavaLangObjectNull = null;
        int viewModelShowActiveAccountViewVISIBLEViewGONE = 0;
        java.lang.String stringValueOfShowSVCBalance = null;
        java.lang.String viewModelBannerCash = null;
        int viewModelShowPaymentDisabledViewVISIBLEViewGONE = 0;
        boolean viewModelShowActiveAccount = false;
        boolean viewModelShowDonation = false;
        boolean viewModelShowPaymentDisabled = false;
        boolean viewModelShowInactiveAccount = false;
        boolean viewModelShowSVCBanner = false;
        boolean viewModelShowCardBanner = false;
        java.lang.String viewModelAccountNumber = null;
        java.lang.String accountNumberOrBalanceText = null;
        java.lang.String bannerCashOrDirectPayText = null;
        java.lang.String tvAccountNumberText = null;
        java.lang.String mboundView4Text = null;

        // 0x3ffc covers bits 2 to 13, meaning every view model bit plus the full rebind. The
        // include bits 0 and 1 on their own skip all reads.
        if ((dirtyFlags & 0x3ffcL) != 0) {

                if ((dirtyFlags & 0x2024L) != 0) {

                        // read viewModel != null ? viewModel.getSelectedPaymentImage() : null
                        viewModelSelectedPaymentImage = ((viewModel != null) ? viewModel.getSelectedPaymentImage() : null);
                }
                if ((dirtyFlags & 0x2014L) != 0) {

                        // read viewModel.getShowActiveAccount()
                        viewModelShowActiveAccount = ((viewModel != null) ? viewModel.getShowActiveAccount() : false);
                    // The higher bits set here record which side of each condition was taken, for
                    // the tests further down.
                    if((dirtyFlags & 0x2014L) != 0) {
                        if(viewModelShowActiveAccount) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read viewModel.getShowActiveAccount() ? View.VISIBLE : View.GONE
                        viewModelShowActiveAccountViewVISIBLEViewGONE = ((viewModelShowActiveAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x2804L) != 0) {

                        // read viewModel.getShowDonation()
                        viewModelShowDonation = ((viewModel != null) ? viewModel.getShowDonation() : false);
                    if((dirtyFlags & 0x2804L) != 0) {
                        if(viewModelShowDonation) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read viewModel.getShowDonation() ? View.VISIBLE : View.GONE
                        viewModelShowDonationViewVISIBLEViewGONE = ((viewModelShowDonation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3004L) != 0) {

                        // read viewModel.getShowPaymentDisabled()
                        viewModelShowPaymentDisabled = ((viewModel != null) ? viewModel.getShowPaymentDisabled() : false);
                    if((dirtyFlags & 0x3004L) != 0) {
                        if(viewModelShowPaymentDisabled) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read viewModel.getShowPaymentDisabled() ? View.VISIBLE : View.GONE
                        viewModelShowPaymentDisabledViewVISIBLEViewGONE = ((viewModelShowPaymentDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x27c4 collects every input of the tvAccountNumber text, and 0x20c4 every input
                // of the mboundView4 text. The side of showCardBanner is recorded separately for
                // each text: 0x8000 or 0x4000 for tvAccountNumber, and 0x20000 or 0x10000 for
                // mboundView4.
                if ((dirtyFlags & 0x27c4L) != 0) {

                        // read viewModel.getShowCardBanner()
                        viewModelShowCardBanner = ((viewModel != null) ? viewModel.getShowCardBanner() : false);
                    if((dirtyFlags & 0x27c4L) != 0) {
                        if(viewModelShowCardBanner) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x20c4L) != 0) {
                        if(viewModelShowCardBanner) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x200cL) != 0) {

                        // read viewModel.getShowInactiveAccount()
                        viewModelShowInactiveAccount = ((viewModel != null) ? viewModel.getShowInactiveAccount() : false);
                    if((dirtyFlags & 0x200cL) != 0) {
                        if(viewModelShowInactiveAccount) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read viewModel.getShowInactiveAccount() ? View.VISIBLE : View.GONE
                        viewModelShowInactiveAccountViewVISIBLEViewGONE = ((viewModelShowInactiveAccount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The SVC banner matters only on the no-card side of either text (0x4000 or 0x10000), so
        // it is read only then. The masked card number is read only when the card side of
        // tvAccountNumber was chosen (0x8000).
        if ((dirtyFlags & 0x1c000L) != 0) {

                if ((dirtyFlags & 0x14000L) != 0) {

                        // read viewModel.getShowSVCBanner()
                        viewModelShowSVCBanner = ((viewModel != null) ? viewModel.getShowSVCBanner() : false);
                    // Again this is per text: 0x200000 picks the balance and 0x100000 the account
                    // number for tvAccountNumber, while 0x800000 picks bannerCash and 0x400000 the
                    // direct pay string for mboundView4.
                    if((dirtyFlags & 0x4000L) != 0) {
                        if(viewModelShowSVCBanner) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(viewModelShowSVCBanner) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x8000L) != 0) {

                        // read ("Card number ends with ") + (viewModel != null ? viewModel.getMaskedCardNumber() : null)
                        viewModelMaskedCardNumberJavaLangObjectNull = (("Card number ends with ") + ((viewModel != null) ? viewModel.getMaskedCardNumber() : null));
                }
        }
        // Each value is fetched only when its branch was chosen. For example, with showCardBanner
        // true, the account number, balance and banner cash are never read.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read viewModel != null ? viewModel.getAccountNumber() : null
                viewModelAccountNumber = ((viewModel != null) ? viewModel.getAccountNumber() : null);
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                // read ("Balance: $ ") + (viewModel != null ? viewModel.getShowSVCBalance() : null)
                stringValueOfShowSVCBalance = (("Balance: $ ") + ((viewModel != null) ? viewModel.getShowSVCBalance() : null));
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                // read viewModel != null ? viewModel.getBannerCash() : null
                viewModelBannerCash = ((viewModel != null) ? viewModel.getBannerCash() : null);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read viewModel.getShowSVCBanner() ? balance text : viewModel.getAccountNumber()
                accountNumberOrBalanceText = ((viewModelShowSVCBanner) ? (stringValueOfShowSVCBalance) : (viewModelAccountNumber));
        }
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.getShowSVCBanner() ? viewModel.getBannerCash() : mboundView4.getResources().getString(R.string.ztp_direct_pay)
                bannerCashOrDirectPayText = ((viewModelShowSVCBanner) ? (viewModelBannerCash) : (mboundView4.getResources().getString(R.string.ztp_direct_pay)));
        }
        // Example: with showCardBanner false, showSVCBanner true and a balance of 12.50,
        // tvAccountNumber becomes "Balance: $ 12.50" and mboundView4 gets the bannerCash value.
        if ((dirtyFlags & 0x27c4L) != 0) {

                // read viewModel.getShowCardBanner() ? card number text : balance or account number text
                tvAccountNumberText = ((viewModelShowCardBanner) ? (viewModelMaskedCardNumberJavaLangObjectNull) : (accountNumberOrBalanceText));
        }
        // Resource strings are looked up only on the branch that uses them, through mboundView4's
        // resources.
        if ((dirtyFlags & 0x20c4L) != 0) {

                // read viewModel.getShowCardBanner() ? mboundView4.getResources().getString(R.string.ztp_credit_debit_card) : banner cash or direct pay text
                mboundView4Text = ((viewModelShowCardBanner) ? (mboundView4.getResources().getString(R.string.ztp_credit_debit_card)) : (bannerCashOrDirectPayText));
        }

        // Each view is written only when one of its inputs' bits is set, so views whose inputs did
        // not change keep their current state.
        if ((dirtyFlags & 0x2024L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBankIconActive, viewModelSelectedPaymentImage);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.lytDisabled.getRoot().setVisibility(viewModelShowPaymentDisabledViewVISIBLEViewGONE);
        }
        // The included layouts receive the view model only on a new view model or a full rebind.
        // Property changes inside them are handled by their own bindings.
        if ((dirtyFlags & 0x2004L) != 0) {

            this.lytDisabled.setViewModel(viewModel);
            this.lytDonations.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2804L) != 0) {

            this.lytDonations.getRoot().setVisibility(viewModelShowDonationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20c4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
        }
        if ((dirtyFlags & 0x200cL) != 0) {

            this.rlBottomSheetEmptyWallet.setVisibility(viewModelShowInactiveAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2014L) != 0) {

            this.rlBottomSheetPayWithAch.setVisibility(viewModelShowActiveAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x27c4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, tvAccountNumberText);
        }
        // The included bindings run last, after possibly receiving the view model just above, so
        // they bind against the current one.
        executeBindingsOn(lytDonations);
        executeBindingsOn(lytDisabled);
    }
    // dirty flag: bits 0-12 mark changed bindings and view model properties,
    // bit 13 a full rebind, higher bits the chosen branch of each conditional
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
