/*
 * Declares the binding for the add-payment fragment layout, holding the layout's views and two
 * nested bottom-sheet bindings as final fields. Its static inflate and bind methods create an
 * instance for R.layout.wallet_add_payment_fragment, either by inflating the layout or by
 * attaching to a view already inflated from it. The view model is kept in mViewModel, read through
 * getViewModel and set through the abstract setViewModel that a subclass supplies.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;

public abstract class WalletAddPaymentFragmentBinding extends ViewDataBinding {
    /**
     * Nested bindings for the included ACH edit and declined-transfer sheets; they are set once in
     * the constructor and marked non-null.
     */
    @NonNull
    public final WalletAddPaymentAchEditBottomSheetBinding bottomSheetEditAchPayment;
    @NonNull
    public final WalletAddPaymentSvcDeclinedBottomSheetBinding bottomSheetSVCDeclinedTransfer;
    @NonNull
    public final Button btnAdd;
    @NonNull
    public final Button btnAddFundsSvc;
    @NonNull
    public final Button btnLinkBank;
    @NonNull
    public final ImageView imgBankAccount;
    @NonNull
    public final ImageView imgCreditCard;
    @NonNull
    public final ImageView ivStoreValueAccountActive;
    @NonNull
    public final LinearLayout llStoreValueAccount;
    @NonNull
    public final CoordinatorLayout lytAddPayments;
    @NonNull
    public final RelativeLayout rlBankAccount;
    @NonNull
    public final RelativeLayout rlCreditCard;
    @NonNull
    public final RecyclerView rvPayments;
    @NonNull
    public final TextView tvStoreValueAccountAmt;
    @NonNull
    public final TextView txtAddPayments;
    @NonNull
    public final TextView txtDisabled1;
    @NonNull
    public final TextView txtPaymentsHeading;
    @NonNull
    public final TextView txtVerify;
    /**
     * Marked Bindable so the view-model reference can be observed as a property; subclasses write
     * it in setViewModel.
     */
    @Bindable
    protected com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel mViewModel;

    /**
     * Only stores the views that the caller found; _localFieldCount tells the base class how many
     * observed fields the subclass tracks.
     */
    protected WalletAddPaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WalletAddPaymentAchEditBottomSheetBinding bottomSheetEditAchPayment, WalletAddPaymentSvcDeclinedBottomSheetBinding bottomSheetSVCDeclinedTransfer, Button btnAdd, Button btnAddFundsSvc, Button btnLinkBank, ImageView imgBankAccount, ImageView imgCreditCard, ImageView ivStoreValueAccountActive, LinearLayout llStoreValueAccount, CoordinatorLayout lytAddPayments, RelativeLayout rlBankAccount, RelativeLayout rlCreditCard, RecyclerView rvPayments, TextView tvStoreValueAccountAmt, TextView txtAddPayments, TextView txtDisabled1, TextView txtPaymentsHeading, TextView txtVerify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetEditAchPayment = bottomSheetEditAchPayment;
        this.bottomSheetSVCDeclinedTransfer = bottomSheetSVCDeclinedTransfer;
        this.btnAdd = btnAdd;
        this.btnAddFundsSvc = btnAddFundsSvc;
        this.btnLinkBank = btnLinkBank;
        this.imgBankAccount = imgBankAccount;
        this.imgCreditCard = imgCreditCard;
        this.ivStoreValueAccountActive = ivStoreValueAccountActive;
        this.llStoreValueAccount = llStoreValueAccount;
        this.lytAddPayments = lytAddPayments;
        this.rlBankAccount = rlBankAccount;
        this.rlCreditCard = rlCreditCard;
        this.rvPayments = rvPayments;
        this.tvStoreValueAccountAmt = tvStoreValueAccountAmt;
        this.txtAddPayments = txtAddPayments;
        this.txtDisabled1 = txtDisabled1;
        this.txtPaymentsHeading = txtPaymentsHeading;
        this.txtVerify = txtVerify;
    }

    /**
     * Left to a subclass; getViewModel returns whatever that subclass stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public com.android.safeway.andwallet.viewmodel.AddPaymentsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static WalletAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All four-argument inflate calls end here, passing this layout id to inflateInternal with the
     * given parent and attach flag.
     */
    @NonNull
    @Deprecated
    public static WalletAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WalletAddPaymentFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_payment_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root view.
     */
    @NonNull
    public static WalletAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attaching, so the inflated root has no parent layout
     * parameters applied.
     */
    @NonNull
    @Deprecated
    public static WalletAddPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<WalletAddPaymentFragmentBinding>inflateInternal(inflater, R.layout.wallet_add_payment_fragment, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from wallet_add_payment_fragment, using the default
     * component.
     */
    public static WalletAddPaymentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for this layout id on the given view and casts the result to this type.
     */
    @Deprecated
    public static WalletAddPaymentFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WalletAddPaymentFragmentBinding) bind(bindingComponent, view, R.layout.wallet_add_payment_fragment);
    }
}
