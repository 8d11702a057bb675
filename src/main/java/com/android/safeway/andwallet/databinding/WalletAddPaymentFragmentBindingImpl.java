/*
 * Binds the add-payment fragment layout to an AddPaymentsViewModel through the AndroidX data
 * binding library. View model property changes, the two included bottom sheet bindings and
 * explicit invalidation each set bits in one dirty mask. executeBindings later snapshots that mask
 * and updates only the views whose inputs changed. The view model controls the visibility of the
 * bank account, stored value, credit card, payments list and verification views, plus the balance
 * text and the add-funds button background. Three click listeners, made once in the constructor,
 * send taps on the link-bank, add-funds and add-card buttons to view model methods, and the
 * included sheets are executed after this binding's own views.
 */
package com.android.safeway.andwallet.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements OnClickListener.Listener so each OnClickListener built with a source id calls back
 * into _internalCallbackOnClick with that id.
 */
public class WalletAddPaymentFragmentBindingImpl extends WalletAddPaymentFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes the two bottom sheet layouts included under the root view (slot 0); their bindings
     * land at slots 18 and 19 of the 24-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of four views, located by id rather than by binding tag, to slots 20 to 23 so
     * mapBindings can hand them to the base class constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"wallet_add_payment_ach_edit_bottom_sheet", "wallet_add_payment_svc_declined_bottom_sheet"},
                new int[]{18, 19},
                new int[]{R.layout.wallet_add_payment_ach_edit_bottom_sheet, R.layout.wallet_add_payment_svc_declined_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBankAccount, 20);
        sViewsWithIds.put(R.id.iv_storeValueAccount_active, 21);
        sViewsWithIds.put(R.id.ll_storeValueAccount, 22);
        sViewsWithIds.put(R.id.imgCreditCard, 23);
    }

    /**
     * Listener with source id 2, attached to btnAddFundsSvc; a tap calls addFundsSVCOnClick on
     * whatever view model is set at that moment.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Listener with source id 1, attached to btnLinkBank; a tap calls linkOnClick on the current
     * view model.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
    /**
     * Listener with source id 3, attached to btnAdd; a tap calls addCardClicked on the current
     * view model.
     */
    @Nullable
    private final View.OnClickListener mCallback10;

    /**
     * Pending-change bits. 0x1 and 0x2 are the two included sheets and 0x4 is the view model
     * itself. 0x8 through 0x800 are showVerification, paymentAvailable, showAddPaymentMethods,
     * achAvailable, showAchOption, svcBalance, showSVCOption, creditCardLimitReached and
     * showCardOption, in that order. 0x1000 requests a full rebind. Starting at -1 sets every bit,
     * and every read or write of the mask takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Views with no public field in the base class are held here; the constructor reads each one
     * from its own slot of the bindings array.
     */
    @NonNull
    private final TextView bannerCashText;
    @NonNull
    private final ImageView verificationIcon;
    @NonNull
    private final TextView svcBalanceText;
    @NonNull
    private final TextView creditCardTitle;
    @NonNull
    private final TextView bankAccountTitle;
    @NonNull
    private final RelativeLayout svcLayout;

    /**
     * mapBindings walks the root view and fills a 24-slot array with views found by tag or id and
     * the included bindings; the private constructor then unpacks it.
     */
    public WalletAddPaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private WalletAddPaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local slots: 0 and 1 for the included sheets and 2 for the
        // view model, matching the cases of onFieldChange. The array indexes passed here must stay
        // in step with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
                , (WalletAddPaymentAchEditBottomSheetBinding) bindings[18]
                , (WalletAddPaymentSvcDeclinedBottomSheetBinding) bindings[19]
                , (Button) bindings[16]
                , (Button) bindings[9]
                , (Button) bindings[6]
                , (ImageView) bindings[20]
                , (ImageView) bindings[23]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[22]
                , (CoordinatorLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Marks each included sheet binding as contained in this one; executeBindings runs them at
        // its end through executeBindingsOn.
        setContainedBinding(this.bottomSheetEditAchPayment);
        setContainedBinding(this.bottomSheetSVCDeclinedTransfer);
        // Clears the tags mapBindings used to locate each view once the view has been captured.
        this.btnAdd.setTag(null);
        this.btnAddFundsSvc.setTag(null);
        this.btnLinkBank.setTag(null);
        this.lytAddPayments.setTag(null);
        this.bannerCashText = (TextView) bindings[10];
        this.bannerCashText.setTag(null);
        this.verificationIcon = (ImageView) bindings[13];
        this.verificationIcon.setTag(null);
        this.svcBalanceText = (TextView) bindings[14];
        this.svcBalanceText.setTag(null);
        this.creditCardTitle = (TextView) bindings[17];
        this.creditCardTitle.setTag(null);
        this.bankAccountTitle = (TextView) bindings[7];
        this.bankAccountTitle.setTag(null);
        this.svcLayout = (RelativeLayout) bindings[8];
        this.svcLayout.setTag(null);
        this.rlBankAccount.setTag(null);
        this.rlCreditCard.setTag(null);
        this.rvPayments.setTag(null);
        this.tvStoreValueAccountAmt.setTag(null);
        this.txtAddPayments.setTag(null);
        this.txtDisabled1.setTag(null);
        this.txtPaymentsHeading.setTag(null);
        this.txtVerify.setTag(null);
        // Ties the root view to this binding so a lookup of the binding from the view finds it.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        // Each listener carries the source id that _internalCallbackOnClick switches on:
        // mCallback8 is 1, mCallback9 is 2 and mCallback10 is 3.
        mCallback8 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 3);
        // Starts with a full rebind so the first executeBindings pass writes every view and
        // attaches the click listeners, which are set only under bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4096 is 0x1000, which is part of every mask tested in executeBindings, so every view
            // is rewritten. Assigning instead of OR-ing drops the finer bits, which the
            // full-rebind bit already covers.
            mDirtyFlags = 4096L;
        }
        // The included sheets are invalidated as well, so their own views are rewritten when
        // executeBindingsOn runs them.
        bottomSheetEditAchPayment.invalidateAll();
        bottomSheetSVCDeclinedTransfer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is non-zero or either included sheet has pending work; the
        // lock is released before the children are asked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetEditAchPayment.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetSVCDeclinedTransfer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddPaymentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddPaymentsViewModel ViewModel) {
        // Registering in slot 2 sends the view model's property notifications to case 2 of
        // onFieldChange.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in every view-model mask of executeBindings, so a new view model refreshes
            // every dependent view, and under 0x1004 it is also handed to both sheets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner to both included sheets as this binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetEditAchPayment.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCDeclinedTransfer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot the change came from; returning true marks the binding
        // dirty, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetEditAchPayment((WalletAddPaymentAchEditBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeBottomSheetSVCDeclinedTransfer((WalletAddPaymentSvcDeclinedBottomSheetBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetEditAchPayment(WalletAddPaymentAchEditBottomSheetBinding BottomSheetEditAchPayment, int fieldId) {
        // Only a whole-object change (BR._all) of this sheet is recorded, as bit 0x1; any other
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomSheetSVCDeclinedTransfer(WalletAddPaymentSvcDeclinedBottomSheetBinding BottomSheetSVCDeclinedTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view model property id to its own bit, and a whole-object change sets 0x4, which
     * every view-model mask includes. Unknown property ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showVerification) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paymentAvailable) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showAddPaymentMethods) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.achAvailable) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.showAchOption) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.svcBalance) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showSVCOption) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.creditCardLimitReached) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showCardOption) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read view model values for the dirty groups, resolve conditions that
     * depend on other values, then write the results to views. A mask such as 0x10c4 means
     * achAvailable, showAchOption, a new view model or a full rebind. Bits above 0x1000 live only
     * in the local copy and record which branch a value took, so later steps read just the
     * properties that branch needs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a change arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddPaymentsViewModel viewModel = mViewModel;
        boolean viewModelAchAvailable = false;
        int viewModelShowAddPaymentMethodsVisibility = 0;
        String viewModelSvcBalance = null;
        boolean viewModelSvcBalanceEmpty = false;
        boolean viewModelSvcBalanceNotEmpty = false;
        int viewModelShowVerificationViewGONEViewVISIBLE = 0;
        int viewModelShowVerificationViewVISIBLEViewGONE = 0;
        Drawable viewModelShowVerificationBtnAddFundsSvcBackground = null;
        String viewModelBannerCash = null;
        int viewModelPaymentAvailableVisibility = 0;
        boolean viewModelCreditCardLimitReached = false;
        boolean viewModelShowAchOptionNot = false;
        String javaLangStringBalanceViewModelSvcBalance = null;
        boolean viewModelShowCardOptionNot = false;
        boolean viewModelShowSVCOption = false;
        int creditCardVisibility = 0;
        String tvStoreValueAccountAmtText = null;
        int bankAccountVisibility = 0;
        int svcVisibility = 0;

        // 0x1ffc covers every view-model bit plus the full rebind; if only the included-sheet bits
        // are set, no view model property is read.
        if ((dirtyFlags & 0x1ffcL) != 0) {
            // When achAvailable is false, bit 0x8000000 tells a later step to read showAchOption;
            // when it is true, the bank account is hidden without that read.
            if ((dirtyFlags & 0x10c4L) != 0) {
                // read viewModel.achAvailable
                if (viewModel != null) {
                    viewModelAchAvailable = viewModel.getAchAvailable();
                }
                if (viewModelAchAvailable) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            // With no view model the value is false, so txtAddPayments becomes GONE.
            if ((dirtyFlags & 0x1024L) != 0) {
                // read viewModel.showAddPaymentMethods
                boolean viewModelShowAddPaymentMethods = (viewModel != null) ? viewModel.getShowAddPaymentMethods() : false;
                if (viewModelShowAddPaymentMethods) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                viewModelShowAddPaymentMethodsVisibility = (viewModelShowAddPaymentMethods) ? (View.VISIBLE) : (View.GONE);
            }
            // An empty balance ("") sets 0x1000000000, so showSVCOption is read later; a null
            // balance counts as not empty.
            if ((dirtyFlags & 0x1304L) != 0) {
                // read viewModel.svcBalance
                viewModelSvcBalance = (viewModel != null) ? viewModel.getSvcBalance() : null;
                // read viewModel.svcBalance.equals("")
                viewModelSvcBalanceEmpty = (viewModelSvcBalance != null) ? viewModelSvcBalance.equals("") : false;
                if (viewModelSvcBalanceEmpty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
                // 0x1104 leaves out showSVCOption, because the balance text changes only with
                // svcBalance, a new view model or a full rebind.
                if ((dirtyFlags & 0x1104L) != 0) {
                    viewModelSvcBalanceNotEmpty = !viewModelSvcBalanceEmpty;
                    if (viewModelSvcBalanceNotEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // One flag drives four views and the button background. When true, the verification
            // icon, txtDisabled1 and txtVerify are shown, the balance amount is hidden and the
            // gray drawable is used. When false it is the reverse, with the black selector. The
            // drawable is resolved against btnAddFundsSvc's context.
            if ((dirtyFlags & 0x100cL) != 0) {
                // read viewModel.showVerification
                boolean viewModelShowVerification = (viewModel != null) ? viewModel.getShowVerification() : false;
                if (viewModelShowVerification) {
                        dirtyFlags |= 0x440040000L;
                }
                else {
                        dirtyFlags |= 0x220020000L;
                }
                viewModelShowVerificationViewGONEViewVISIBLE = (viewModelShowVerification) ? (View.GONE) : (View.VISIBLE);
                viewModelShowVerificationViewVISIBLEViewGONE = (viewModelShowVerification) ? (View.VISIBLE) : (View.GONE);
                // read viewModel.showVerification ? @drawable/rounded_rect_gray_shade : @drawable/selector_black_button
                viewModelShowVerificationBtnAddFundsSvcBackground = AppCompatResources.getDrawable(btnAddFundsSvc.getContext(),
                        (viewModelShowVerification) ? R.drawable.rounded_rect_gray_shade : R.drawable.selector_black_button);
            }
            // read viewModel.bannerCash
            viewModelBannerCash = ((dirtyFlags & 0x1004L) != 0 && viewModel != null) ? viewModel.getBannerCash() : null;
            // The same visibility is later applied to both rvPayments and txtPaymentsHeading.
            if ((dirtyFlags & 0x1014L) != 0) {
                // read viewModel.paymentAvailable
                boolean viewModelPaymentAvailable = (viewModel != null) ? viewModel.getPaymentAvailable() : false;
                if (viewModelPaymentAvailable) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                viewModelPaymentAvailableVisibility = (viewModelPaymentAvailable) ? (View.VISIBLE) : (View.GONE);
            }
            // The limit is read for any card-related change; only when it is not reached does
            // 0x200000 ask for showCardOption.
            if ((dirtyFlags & 0x1c04L) != 0) {
                // read viewModel.creditCardLimitReached
                viewModelCreditCardLimitReached = (viewModel != null) ? viewModel.getCreditCardLimitReached() : false;
                if (viewModelCreditCardLimitReached) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {
            // read !viewModel.showAchOption
            viewModelShowAchOptionNot = !((viewModel != null) ? viewModel.getShowAchOption() : false);
        }
        // Built only for a non-empty balance; for example, "12.50" gives "Balance: $12.50".
        if ((dirtyFlags & 0x4000000L) != 0) {
            javaLangStringBalanceViewModelSvcBalance = "Balance: $" + viewModelSvcBalance;
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // read !viewModel.showCardOption
            viewModelShowCardOptionNot = !((viewModel != null) ? viewModel.getShowCardOption() : false);
        }
        // With no view model, showSVCOption stays false, so the stored value section stays hidden.
        if ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) {
            // read viewModel.showSVCOption
            viewModelShowSVCOption = viewModel.getShowSVCOption();
        }
        // Example: if the limit is reached the card views are GONE without reading showCardOption;
        // if it is not reached and showCardOption is true they are VISIBLE.
        if ((dirtyFlags & 0x1c04L) != 0) {
            // card option is hidden once the limit is reached or when it is not offered
            boolean creditCardHidden = (viewModelCreditCardLimitReached) ? (true) : (viewModelShowCardOptionNot);
            if (creditCardHidden) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            creditCardVisibility = (creditCardHidden) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            // Example: an empty balance "" gives the fixed text "Balance:$0.00", with no space
            // after the colon.
            tvStoreValueAccountAmtText = (viewModelSvcBalanceNotEmpty) ? (javaLangStringBalanceViewModelSvcBalance) : ("Balance:$0.00");
        }
        if ((dirtyFlags & 0x10c4L) != 0) {
            // Hidden when achAvailable is true or showAchOption is false; for example,
            // achAvailable false with showAchOption true makes bankAccountTitle and rlBankAccount
            // VISIBLE.
            boolean bankAccountHidden = (viewModelAchAvailable) ? (true) : (viewModelShowAchOptionNot);
            if (bankAccountHidden) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            bankAccountVisibility = (bankAccountHidden) ? (View.GONE) : (View.VISIBLE);
        }
        // Example: balance "" with showSVCOption true gives VISIBLE, while balance "5.00" gives
        // GONE whatever showSVCOption is.
        if ((dirtyFlags & 0x1304L) != 0) {
            // the stored value option is only offered while the balance is empty
            boolean svcOptionShown = (viewModelSvcBalanceEmpty) ? (viewModelShowSVCOption) : (false);
            if (svcOptionShown) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            svcVisibility = (svcOptionShown) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x1004L) != 0) {
            // Both included sheets receive the same view model whenever it is replaced or a full
            // rebind runs.
            this.bottomSheetEditAchPayment.setViewModel(viewModel);
            this.bottomSheetSVCDeclinedTransfer.setViewModel(viewModel);
            TextViewBindingAdapter.setText(this.bannerCashText, viewModelBannerCash);
        }
        // Listeners are attached only on a full rebind; they read mViewModel at tap time, so
        // replacing the view model needs no re-attach.
        if ((dirtyFlags & 0x1000L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAdd, mCallback10);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnAddFundsSvc, mCallback9);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnLinkBank, mCallback8);
        }
        if ((dirtyFlags & 0x100cL) != 0) {
            ViewBindingAdapter.setBackground(this.btnAddFundsSvc, viewModelShowVerificationBtnAddFundsSvcBackground);
            this.verificationIcon.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
            this.tvStoreValueAccountAmt.setVisibility(viewModelShowVerificationViewGONEViewVISIBLE);
            this.txtDisabled1.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
            this.txtVerify.setVisibility(viewModelShowVerificationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1304L) != 0) {
            this.svcBalanceText.setVisibility(svcVisibility);
            this.svcLayout.setVisibility(svcVisibility);
        }
        if ((dirtyFlags & 0x1c04L) != 0) {
            this.creditCardTitle.setVisibility(creditCardVisibility);
            this.rlCreditCard.setVisibility(creditCardVisibility);
        }
        if ((dirtyFlags & 0x10c4L) != 0) {
            this.bankAccountTitle.setVisibility(bankAccountVisibility);
            this.rlBankAccount.setVisibility(bankAccountVisibility);
        }
        if ((dirtyFlags & 0x1014L) != 0) {
            this.rvPayments.setVisibility(viewModelPaymentAvailableVisibility);
            this.txtPaymentsHeading.setVisibility(viewModelPaymentAvailableVisibility);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            TextViewBindingAdapter.setText(this.tvStoreValueAccountAmt, tvStoreValueAccountAmtText);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            this.txtAddPayments.setVisibility(viewModelShowAddPaymentMethodsVisibility);
        }
        // The sheets run after this binding's views, so the view model set on them earlier in this
        // pass is applied now.
        executeBindingsOn(bottomSheetEditAchPayment);
        executeBindingsOn(bottomSheetSVCDeclinedTransfer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A tap with no view model set does nothing; source ids 1, 2 and 3 are the link-bank,
        // add-funds and add-card buttons, as set in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addFundsSVCOnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.linkOnClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                AddPaymentsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.addCardClicked();
                }
                break;
            }
        }
    }
}
