/*
 * Binds the ACH edit bottom sheet's views to an AddPaymentsViewModel and sends its three click
 * targets back to that view model. Changes are recorded as bits in mDirtyFlags: onFieldChange
 * marks which view-model property or nested binding changed, setViewModel and invalidateAll mark
 * wider updates, and requestRebind schedules executeBindings. executeBindings takes and clears
 * those bits and rewrites only the views they touch. The nested add-funds sheet binding shares
 * this binding's view model, lifecycle owner and invalidation, and it is executed at the end of
 * each pass. Header visibility, the update-profile controls, the remove-button text and the title
 * all come from showACHEditBottomSheet and accountForAction.
 */
package com.android.safeway.andwallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.safeway.andwallet.BR;
import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.generated.callback.OnClickListener;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.Credit;
import com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class WalletAddPaymentAchEditBottomSheetBindingImpl extends WalletAddPaymentAchEditBottomSheetBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: the add-funds sheet sits under root slot 0 and is stored
     * in binding slot 7, out of 9 slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and no bound expression; iv_trash lands in slot 8 so the
     * constructor can pass it to the base class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 nested sheet changed, 0x2 view model replaced, 0x4
     * showACHEditBottomSheet, 0x8 accountForAction, 0x10 showSVCAddFundsBottomSheet, 0x20 full
     * refresh. It starts at -1 so every bit is set until the constructor's invalidateAll narrows
     * it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click callbacks are keyed by source id: 2 removes the account, 1 closes and 3 updates the
     * profile. They are built once and attached only on a full refresh.
     */
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"wallet_add_payment_svc_add_funds_bottom_sheet"}, new int[]{7}, new int[]{R.layout.wallet_add_payment_svc_add_funds_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_trash, 8);
    }

    public WalletAddPaymentAchEditBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array using the slot numbers in
        // sIncludes and sViewsWithIds; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WalletAddPaymentAchEditBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the nested sheet binding and slot
        // 1 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (CoordinatorLayout) bindings[0]
                , (WalletAddPaymentSvcAddFundsBottomSheetBinding) bindings[7]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.bottomSheet.setTag(null);
        // Registers the nested sheet as a child binding so its changes and rebinds are tied to
        // this one.
        setContainedBinding(this.bottomSheetSVCAddFunds);
        this.btnRemoveAccount.setTag(null);
        this.btnUpdateProfile.setTag(null);
        this.ivClose.setTag(null);
        this.ivUpdate.setTag(null);
        this.rlBottomSheetHeader.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, which every view-model mask in executeBindings
     * includes, so the next pass recomputes all values. The nested sheet is invalidated too
     * because its views are refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        bottomSheetSVCAddFunds.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has dirty bits or the nested sheet still has its own.
     * The local bits are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomSheetSVCAddFunds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the view model as observed field 1, so its property changes come back through
     * onFieldChange. It then sets bit 0x2, which every view-model mask includes, so all derived
     * values are read again.
     */
    public void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down so the nested sheet follows the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomSheetSVCAddFunds.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by observed slot: 0 is the nested sheet and 1 the view model. Returning
     * false tells the caller that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBottomSheetSVCAddFunds((WalletAddPaymentSvcAddFundsBottomSheetBinding) object, fieldId);
            case 1:
                return onChangeViewModel((com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A change on the nested sheet sets 0x1, which no mask in executeBindings tests. It only marks
     * that a pass is due; that pass reaches the sheet through executeBindingsOn.
     */
    private boolean onChangeBottomSheetSVCAddFunds(WalletAddPaymentSvcAddFundsBottomSheetBinding BottomSheetSVCAddFunds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    /**
     * Maps each view-model property to its own bit, so a change to one property rewrites only the
     * views that depend on it. BR._all means every property changed and sets 0x2, just as a new
     * view model does.
     */
    private boolean onChangeViewModel(com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.showACHEditBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.accountForAction) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.showSVCAddFundsBottomSheet) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being lost. For example, if only accountForAction changes
     * (0x8), the 0x2a block reads the account. With no ach it adds 0x4000 and reads the card, then
     * adds 0x200 when a card exists. The title becomes the credit/debit card string, " - " and the
     * card alias, and the header and add-funds visibility blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowACHEditBottomSheetViewVISIBLEViewGONE = 0;
        int viewModelShowSVCAddFundsBottomSheetViewVISIBLEViewGONE = 0;
        int viewModelAccountForActionAchViewVISIBLEViewGONE = 0;
        boolean viewModelShowACHEditBottomSheet = false;
        boolean viewModelShowSVCAddFundsBottomSheet = false;
        boolean viewModelAccountForActionAchJavaLangObjectNull = false;
        boolean viewModelAccountForActionCreditJavaLangObjectNull = false;
        Account viewModelAccountForAction = null;
        Credit viewModelAccountForActionCredit = null;
        String viewModelAccountForActionCreditAlias = null;
        String btnRemoveAccountText = null;
        String creditDebitCardTitle = null;
        String tvTitleText = null;
        AddPaymentsViewModel viewModel = mViewModel;

        // 0x3e covers every view-model bit plus the full-refresh bit; if none is set, only the
        // nested sheet is executed.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showACHEditBottomSheet
                    viewModelShowACHEditBottomSheet = viewModel.getShowACHEditBottomSheet();
                }
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModelShowACHEditBottomSheet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }


                // read viewModel.showACHEditBottomSheet ? View.VISIBLE : View.GONE
                viewModelShowACHEditBottomSheetViewVISIBLEViewGONE = ((viewModelShowACHEditBottomSheet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showSVCAddFundsBottomSheet
                    viewModelShowSVCAddFundsBottomSheet = viewModel.getShowSVCAddFundsBottomSheet();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelShowSVCAddFundsBottomSheet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.showSVCAddFundsBottomSheet ? View.VISIBLE : View.GONE
                viewModelShowSVCAddFundsBottomSheetViewVISIBLEViewGONE = ((viewModelShowSVCAddFundsBottomSheet) ? (View.VISIBLE) : (View.GONE));
            }
            // Reads accountForAction once for three outputs: whether it has ach decides the
            // update-profile visibility, the remove-button text and which title branch is used. A
            // null view model or null account counts as no ach.
            if ((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountForAction
                    viewModelAccountForAction = viewModel.getAccountForAction();
                }


                if (viewModelAccountForAction != null) {
                    // read viewModel.accountForAction.ach != null
                    viewModelAccountForActionAchJavaLangObjectNull = viewModelAccountForAction.getAch() != null;
                }

                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelAccountForActionAchJavaLangObjectNull) {
                        // In the else branch, 0x4000 is the bit later blocks act on: it sends an
                        // account without ach down the card-title path.
                        dirtyFlags |= 0x80L | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags |= 0x40L | 0x4000L | 0x10000L;
                    }
                }


                // read viewModel.accountForAction.ach != null ? View.VISIBLE : View.GONE
                viewModelAccountForActionAchViewVISIBLEViewGONE = ((viewModelAccountForActionAchJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));


                // read viewModel.accountForAction.ach != null ? @string/wallet_remove_account : @string/wallet_remove_card
                btnRemoveAccountText = btnRemoveAccount.getResources().getString((viewModelAccountForActionAchJavaLangObjectNull) ? (R.string.wallet_remove_account) : (R.string.wallet_remove_card));
            }
        }

        // Only reached when the account has no ach. A missing card later turns the title into an
        // empty string instead of showing a card alias.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                // read viewModel.accountForAction
                viewModelAccountForAction = viewModel.getAccountForAction();
            }


            if (viewModelAccountForAction != null) {
                // read viewModel.accountForAction.credit
                viewModelAccountForActionCredit = viewModelAccountForAction.getCredit();
            }

            viewModelAccountForActionCreditJavaLangObjectNull = viewModelAccountForActionCredit != null;

            if ((dirtyFlags & 0x4000L) != 0) {
                if (viewModelAccountForActionCreditJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // 0x200 means the card exists, so its alias is appended after the card string; an alias of
        // "Home" gives that string followed by " - Home".
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModelAccountForActionCredit != null) {
                // read viewModel.accountForAction.credit.alias
                viewModelAccountForActionCreditAlias = viewModelAccountForActionCredit.getAlias();
            }

            // read @string/wallet_credit_debit_card + " - " + viewModel.accountForAction.credit.alias
            creditDebitCardTitle = tvTitle.getResources().getString(R.string.wallet_credit_debit_card) + " - " + viewModelAccountForActionCreditAlias;
        }

        // Without 0x4000 the account has ach and the card title is not used, so it is set to null.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read viewModel.accountForAction.credit != null ? (card title) : ""
            creditDebitCardTitle = ((viewModelAccountForActionCreditJavaLangObjectNull) ? (creditDebitCardTitle) : (""));
        } else {
            creditDebitCardTitle = null;
        }

        // An account with ach shows the direct pay string; otherwise the title is the card title
        // from above, which is "" when no card exists.
        if ((dirtyFlags & 0x2aL) != 0) {
            // read viewModel.accountForAction.ach != null ? @string/wallet_direct_pay : (card title)
            tvTitleText = ((viewModelAccountForActionAchJavaLangObjectNull) ? (tvTitle.getResources().getString(R.string.wallet_direct_pay)) : (creditDebitCardTitle));
        }

        if ((dirtyFlags & 0x32L) != 0) {

            // The nested sheet's root visibility follows showSVCAddFundsBottomSheet, independent
            // of the header's visibility.
            this.bottomSheetSVCAddFunds.getRoot().setVisibility(viewModelShowSVCAddFundsBottomSheetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Hands the same view model to the nested sheet whenever it is replaced or on a full
            // refresh.
            this.bottomSheetSVCAddFunds.setViewModel(viewModel);
        }
        // The click callbacks never change, so they are attached only on a full refresh, through
        // InstrumentationCallbacks rather than by calling setOnClickListener directly.
        if ((dirtyFlags & 0x20L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRemoveAccount, mCallback43);
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnUpdateProfile, mCallback44);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivClose, mCallback42);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.btnRemoveAccount, btnRemoveAccountText);
            // The update-profile button and icon share one visibility: shown only for an account
            // with ach.
            this.btnUpdateProfile.setVisibility(viewModelAccountForActionAchViewVISIBLEViewGONE);
            this.ivUpdate.setVisibility(viewModelAccountForActionAchViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Only the header row follows showACHEditBottomSheet.
            this.rlBottomSheetHeader.setVisibility(viewModelShowACHEditBottomSheetViewVISIBLEViewGONE);
        }
        // Runs the nested sheet's pending bindings last, so its views are current by the end of
        // the same pass.
        executeBindingsOn(bottomSheetSVCAddFunds);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids match the ones given to each OnClickListener: 2 removes the account, 1 closes
        // and 3 updates the profile. mViewModel is read once, and a null view model makes the tap
        // do nothing.
        switch (sourceId) {
            case 2: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel = mViewModel;

                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.remove();
                }
                break;
            }
            case 1: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel = mViewModel;

                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.onclickClose();
                }
                break;
            }
            case 3: {
                com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel ViewModel = mViewModel;

                boolean ViewModelJavaLangObjectNull = false;


                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {


                    ViewModel.updateProfile();
                }
                break;
            }
        }
    }
}
