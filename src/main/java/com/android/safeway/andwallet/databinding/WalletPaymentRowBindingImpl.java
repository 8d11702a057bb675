/*
 * Binds one payment-account row to an Account and an AddPaymentsViewModel. Setters and observed
 * view-model changes set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, reads only the values the set bits touch, and pushes text, images, visibility
 * and checked and enabled state to the row's views. Six clickable views each get a click listener
 * built with its own source id, and every click comes back through _internalCallbackOnClick to a
 * view-model method, with the current account as argument where one applies. Only the view model
 * is observed, in local slot 0; the account is just held, so only setAccount itself triggers a
 * refresh.
 */
package com.android.safeway.andwallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the Listener interface so the per-view click listeners created in the constructor can
 * call back into _internalCallbackOnClick with their source id.
 */
public class WalletPaymentRowBindingImpl extends WalletPaymentRowBinding implements com.android.safeway.andwallet.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no views looked up only by id;
     * all eleven views come from the bindings array.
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
    private final android.widget.TextView mboundView4;
    /**
     * Image at index 8, shown and hidden together with btnVerifyPayment and txtDisabled through
     * verificationVisibility; mboundView4 above carries the payment-type text.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One listener per clickable view. The number in each name is not the source id passed at
     * construction (mCallback23 has id 1 up to mCallback28 with id 6), and it is the id that
     * selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * Maps the root's views into an 11-slot array, indices 0 to 10, which the private constructor
     * unpacks by position.
     */
    public WalletPaymentRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the view model occupies an observable slot
     * (slot 0 in setViewModel and onFieldChange). Array positions are fixed: 0 is the root
     * RelativeLayout, 1 the checkbox, 10 the add-funds button and so on, so any renumbering of the
     * layout's views must be matched here.
     */
    private WalletPaymentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Each captured view's tag is reset to null, and setRootTag then marks the root with this
        // binding.
        this.btnAddFund.setTag(null);
        this.btnVerifyPayment.setTag(null);
        this.checkboxBankAccount.setTag(null);
        this.imgActive.setTag(null);
        this.ivBankAccountOptions.setTag(null);
        this.llBankAccount.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlBankAccount.setTag(null);
        this.txtAccountNumber.setTag(null);
        this.txtDisabled.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 5);
        mCallback23 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 6);
        mCallback24 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 2);
        mCallback25 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.android.safeway.andwallet.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty so the first executeBindings pass fills all views and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.account == variableId) {
            setAccount((com.android.safeway.andwallet.model.Account) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.android.safeway.andwallet.model.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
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
            case 0 :
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps view-model property ids to narrow bits: _all to 0x1, defaultAccount to 0x4 and
     * showVerification to 0x8, so a change to one property rebinds only the views that read it.
     * Other ids return false and are ignored.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.defaultAccount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showVerification) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Fields are read once into locals so a setter running during the pass can't mix old and
        // new values.
        com.android.safeway.andwallet.model.Account account = mAccount;
        com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
        com.android.safeway.andwallet.model.Ach accountAch = null;
        boolean accountAchNotNull = false;
        android.graphics.drawable.Drawable viewModelPaymentImage = null;
        java.lang.String accountFdAccountId = null;
        java.lang.String viewModelDefaultAccount = null;
        boolean viewModelDefaultAccountEqualsAccountFdAccountId = false;
        com.android.safeway.andwallet.model.PrePaid accountPrepaid = null;
        boolean accountPrepaidNotNull = false;
        boolean viewModelShowVerification = false;
        com.android.safeway.andwallet.model.Credit accountCredit = null;
        java.lang.String accountCreditAlias = null;
        com.android.safeway.andwallet.model.Balance accountPrepaidBalance = null;
        java.lang.String accountDetailText = null;
        boolean addFundVisible = false;
        java.lang.String cardLabel = null;
        int btnAddFundVisibility = 0;
        boolean checkboxEnabled = false;
        boolean accountCreditNull = false;
        boolean showVerificationAndAchNotNull = false;
        int verificationVisibility = 0;
        int txtAccountNumberVisibility = 0;
        java.lang.String imgActiveContentDescription = null;
        java.lang.String accountNumberText = null;
        // Starts true, and ivBankAccountOptionsVisibility starts at 0, which equals View.VISIBLE;
        // the icon becomes GONE only if hideAccountOptions is still true at the later step.
        boolean hideAccountOptions = true;
        int ivBankAccountOptionsVisibility = 0;
        java.lang.String paymentTypeText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x13 is any change to the view model, the account, or a full refresh; the payment
            // image needs both, since getPaymentImage takes the account.
            if ((dirtyFlags & 0x13L) != 0) {
                if (account != null) {
                    // read account.ach
                    accountAch = account.getAch();
                }
                if (viewModel != null) {
                    // read viewModel.getPaymentImage(account)
                    viewModelPaymentImage = viewModel.getPaymentImage(account);
                }
                accountAchNotNull = accountAch != null;
                // Ach present sets 0x100000 (read the account number) and 0x400; ach absent sets
                // 0x80000 (use the detail text) and 0x200 (pick an svc or card image description).
                if ((dirtyFlags & 0x12L) != 0) {
                    if(accountAchNotNull) {
                            dirtyFlags |= 0x100400L;
                    }
                    else {
                            dirtyFlags |= 0x80200L;
                    }
                }
                // 0x4000 and 0x2000 record ach present or absent for the payment-type label;
                // 0x2000 later selects the card or banner-cash label.
                if ((dirtyFlags & 0x13L) != 0) {
                    if(accountAchNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            if (account != null) {
                // read account.fdAccountId
                accountFdAccountId = account.getFdAccountId();
            }
            if(viewModel != null) {
                // read viewModel.getDefaultAccount()
                viewModelDefaultAccount = viewModel.getDefaultAccount();
            }
            // read viewModel.getDefaultAccount().equals(account.fdAccountId)
            viewModelDefaultAccountEqualsAccountFdAccountId = (viewModelDefaultAccount != null) ? viewModelDefaultAccount.equals(accountFdAccountId) : false;
            // Sets 0x400000000 when this account is the default and 0x200000000 when not. The
            // latter forces showVerification to be read further down, because the checkbox's
            // enabled state then depends on it.
            if ((dirtyFlags & 0x1fL) != 0) {
                if(viewModelDefaultAccountEqualsAccountFdAccountId) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

            // 0x1b leaves out 0x4, so a defaultAccount-only change skips the prepaid and
            // showVerification reads here.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (account != null) {
                    // read account.prepaid
                    accountPrepaid = account.getPrepaid();
                }
                if(viewModel != null) {
                    // read viewModel.getShowVerification()
                    viewModelShowVerification = viewModel.getShowVerification();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    // showVerification true sets 0x100000000 (check whether credit is null) and
                    // 0x1000 (re-read ach); false sets 0x80000000 and 0x800.
                    if(viewModelShowVerification) {
                            dirtyFlags |= 0x100001000L;
                    }
                    else {
                            dirtyFlags |= 0x80000800L;
                    }
                }
                accountPrepaidNotNull = accountPrepaid != null;
                // Prepaid present sets 0x10000, which gates the add-funds decision.
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(accountPrepaidNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // These nest the prepaid test inside earlier ach-absent bits. 0x200 splits into
                // 0x400000 or 0x200000 by prepaid. 0x2000 with prepaid sets 0x10000000, which
                // selects the banner-cash label. 0x80000 chooses between the balance text
                // (0x40000000) and the credit alias (0x20000000).
                if ((dirtyFlags & 0x200L) != 0) {
                    if(accountPrepaidNotNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    if(accountPrepaidNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    if(accountPrepaidNotNull) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
        }

        // Builds the detail text for accounts without ach: the credit alias when there is no
        // prepaid, or a balance line when there is.
        if ((dirtyFlags & 0x60000000L) != 0) {
            if ((dirtyFlags & 0x20000000L) != 0) {
                if(account != null) {
                    // read account.credit
                    accountCredit = account.getCredit();
                }
                if(accountCredit != null) {
                    // read account.credit.alias
                    accountCreditAlias = accountCredit.getAlias();
                }
            }
            // Formats the balance with two decimals; for example a current balance of 12.5 gives
            // "Balance $12.50".
            if ((dirtyFlags & 0x40000000L) != 0) {
                if(account != null) {
                    // read account.prepaid
                    accountPrepaid = account.getPrepaid();
                }
                if(accountPrepaid != null) {
                    // read account.prepaid.balance
                    accountPrepaidBalance = accountPrepaid.getBalance();
                }
                // read ("Balance $" + String.format("%.2f", account.prepaid.balance.currentBalance))
                accountDetailText = "Balance $" + java.lang.String.format("%.2f", accountPrepaidBalance != null ? accountPrepaidBalance.getCurrentBalance() : null);
            }
        }

        // Entered when prepaid is present (0x10000) or the account isn't the default
        // (0x200000000). Both cases need showVerification, so it is read again here in case the
        // 0x1b block above was skipped, as on a defaultAccount-only change.
        if ((dirtyFlags & 0x210010000L) != 0) {
            if ((dirtyFlags & 0x200010000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.getShowVerification()
                    viewModelShowVerification = viewModel.getShowVerification();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelShowVerification) {
                            dirtyFlags |= 0x100001000L;
                    }
                    else {
                            dirtyFlags |= 0x80000800L;
                    }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    // read !viewModel.getShowVerification()
                    addFundVisible = !viewModelShowVerification;
                }
            }
            // A prepaid account without ach (0x10000000) takes its label from getBannerCash; the
            // label stays null when the view model is null.
            if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
                // read viewModel.getBannerCash()
                cardLabel = viewModel.getBannerCash();
            }
        }

        // Combined with the step above, add funds is VISIBLE only for a prepaid account while
        // showVerification is false; every other case gives GONE.
        if ((dirtyFlags & 0x1bL) != 0) {
            // add funds only applies to prepaid accounts
            if (!accountPrepaidNotNull) {
                addFundVisible = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if(addFundVisible) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            btnAddFundVisibility = addFundVisible ? View.VISIBLE : View.GONE;
        }

        // A default account forces defaultOrVerifying to true whatever showVerification holds;
        // otherwise it follows showVerification. The checkbox is enabled only when both are false,
        // for example a non-default row while verification is off.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel.getDefaultAccount().equals(account.fdAccountId) ? true : viewModel.getShowVerification()
            boolean defaultOrVerifying = viewModelDefaultAccountEqualsAccountFdAccountId ? true : viewModelShowVerification;
            if ((dirtyFlags & 0x1fL) != 0) {
                if(defaultOrVerifying) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            checkboxEnabled = !defaultOrVerifying;
        }

        // Re-reads ach when showVerification is true (0x1000). The verification tests below need
        // accountAchNotNull even when the 0x13 block was skipped, as on a showVerification-only
        // change (0x8).
        if ((dirtyFlags & 0x1000L) != 0) {
            if (account != null) {
                // read account.ach
                accountAch = account.getAch();
            }
            accountAchNotNull = accountAch != null;
            if ((dirtyFlags & 0x12L) != 0) {
                if(accountAchNotNull) {
                        dirtyFlags |= 0x100400L;
                }
                else {
                        dirtyFlags |= 0x80200L;
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                if(accountAchNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // Evaluated only while showVerification is true. When account is null, accountCredit was
        // never assigned, so the result is true.
        if ((dirtyFlags & 0x100000000L) != 0) {
            // read account.credit == null
            accountCreditNull = (account != null ? account.getCredit() : accountCredit) == null;
        }

        // The verification UI shows only when showVerification is true and the account has no
        // credit or is null: then the verify button, mboundView8 and txtDisabled are VISIBLE and
        // txtAccountNumber is GONE, and otherwise the reverse. showVerificationAndAchNotNull is
        // true only for a verifying ach account.
        if ((dirtyFlags & 0x1bL) != 0) {
            showVerificationAndAchNotNull = viewModelShowVerification ? accountAchNotNull : false;
            if (!viewModelShowVerification) {
                accountCreditNull = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if(showVerificationAndAchNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if(accountCreditNull) {
                        dirtyFlags |= 0x4000100L;
                }
                else {
                        dirtyFlags |= 0x2000080L;
                }
            }
            txtAccountNumberVisibility = accountCreditNull ? View.GONE : View.VISIBLE;
            verificationVisibility = accountCreditNull ? View.VISIBLE : View.GONE;
        }

        // 0x200 means there is no ach. Prepaid accounts get the svc image description and others
        // the card image description; ach accounts get the bank description further down.
        if ((dirtyFlags & 0x200L) != 0) {
            imgActiveContentDescription = imgActive.getResources().getString(accountPrepaidNotNull ? R.string.wallet_desc_svc_image : R.string.wallet_desc_card_image);
        }
        // 0x100000 means ach is present, and its account number becomes the row's number text.
        if ((dirtyFlags & 0x100000L) != 0 && accountAch != null) {
            // read account.ach.accountNumber
            accountNumberText = accountAch.getAccountNumber();
        }

        // The options icon is hidden for a verifying ach account and for any prepaid account.
        // Example: an ach account without prepaid and with verification off gets
        // hideAccountOptions = false, so the icon stays VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (!showVerificationAndAchNotNull) {
                hideAccountOptions = accountPrepaidNotNull;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if(hideAccountOptions) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (hideAccountOptions) {
                ivBankAccountOptionsVisibility = View.GONE;
            }
        }

        // Sets the credit/debit label for accounts with no ach and no prepaid. Whenever 0x2000 is
        // unset, which includes every ach account, the label is cleared so the direct-pay label
        // below applies.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!accountPrepaidNotNull) {
                cardLabel = mboundView4.getResources().getString(R.string.wallet_credit_debit_card);
            }
        }
        else {
            cardLabel = null;
        }

        // Accounts with no ach and no prepaid show the credit alias, and prepaid accounts keep the
        // balance line from above. Without 0x80000 (ach present) the detail text is cleared.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (!accountPrepaidNotNull) {
                accountDetailText = accountCreditAlias;
            }
        }
        else {
            accountDetailText = null;
        }

        // The else nulls both values, but they are then not applied either, since the view updates
        // below use the same 0x12 mask.
        if ((dirtyFlags & 0x12L) != 0) {
            if (accountAchNotNull) {
                imgActiveContentDescription = imgActive.getResources().getString(R.string.wallet_desc_bank_image);
            }
            if (!accountAchNotNull) {
                accountNumberText = accountDetailText;
            }
        }
        else {
            imgActiveContentDescription = null;
            accountNumberText = null;
        }

        // Ach accounts are labelled with the direct-pay string and others with cardLabel: banner
        // cash for prepaid, the credit/debit string otherwise.
        if ((dirtyFlags & 0x13L) != 0) {
            paymentTypeText = accountAchNotNull ? mboundView4.getResources().getString(R.string.wallet_direct_pay) : cardLabel;
        }

        // Listeners are attached only on a full refresh (0x10), by passing each view and its
        // listener to InstrumentationCallbacks.setOnClickListenerCalled.
        if ((dirtyFlags & 0x10L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddFund, mCallback28);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnVerifyPayment, mCallback27);
            InstrumentationCallbacks.setOnClickListenerCalled(this.checkboxBankAccount, mCallback23);
            InstrumentationCallbacks.setOnClickListenerCalled(this.imgActive, mCallback24);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivBankAccountOptions, mCallback26);
            InstrumentationCallbacks.setOnClickListenerCalled(this.llBankAccount, mCallback25);
        }
        // Visibility depends on the account and showVerification but not on defaultAccount, hence
        // 0x1b.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.btnAddFund.setVisibility(btnAddFundVisibility);
            this.btnVerifyPayment.setVisibility(verificationVisibility);
            this.ivBankAccountOptions.setVisibility(ivBankAccountOptionsVisibility);
            this.mboundView8.setVisibility(verificationVisibility);
            this.txtAccountNumber.setVisibility(txtAccountNumberVisibility);
            this.txtDisabled.setVisibility(verificationVisibility);
        }
        // Checked state depends on the default account but not on showVerification, hence 0x17;
        // enabled state below depends on both, hence 0x1f.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxBankAccount, viewModelDefaultAccountEqualsAccountFdAccountId);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            this.checkboxBankAccount.setEnabled(checkboxEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The content description is applied only when getBuildSdkInt() reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.imgActive.setContentDescription(imgActiveContentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAccountNumber, accountNumberText);
        }
        // The image and the payment-type label both change with the view model or the account
        // (0x13).
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgActive, viewModelPaymentImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, paymentTypeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each listener. Every case reads mViewModel once and
        // does nothing if it is null. Ids 1, 2 and 3 (checkbox, image, row layout) all call
        // checkBoxClicked, and the current mAccount is passed even if it is null.
        switch(sourceId) {
            // Verify button; the only handler that takes no account.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.onVerifyClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.android.safeway.andwallet.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            // Add-funds button.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.android.safeway.andwallet.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.addFundsClickOnAccountItem(account);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.android.safeway.andwallet.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.android.safeway.andwallet.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.checkBoxClicked(account);
                }
                break;
            }
            // Options icon.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel = mViewModel;
                // account
                com.android.safeway.andwallet.model.Account account = mAccount;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Click
                    viewModel.accountOptionsOnClick(account);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
