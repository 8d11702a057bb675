/*
 * Abstract binding for the receipts_transaction_details layout. It holds final references to the
 * header, tender and total sections, the tenders RecyclerView and the label/value TextViews, plus
 * a bindable view model whose setter a subclass implements. Every static inflate and bind factory
 * resolves that layout through ViewDataBinding and casts the result to this type. Overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.receipts.R;
import com.android.safeway.receipts.viewmodel.ReceiptDetailsViewModel;

/**
 * Callers use this type; a concrete subclass fills these fields through the constructor and
 * implements setViewModel.
 */
public abstract class ReceiptsTransactionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout lytHeaderTransactionDetails;
    @NonNull
    public final RelativeLayout lytTenderDetails;
    @NonNull
    public final LinearLayout lytTotalDetails;
    @NonNull
    public final RecyclerView rvTenders;
    @NonNull
    public final TextView txtClubSavings;
    @NonNull
    public final TextView txtClubSavingsVal;
    @NonNull
    public final TextView txtDivider3;
    @NonNull
    public final TextView txtDivider4;
    @NonNull
    public final TextView txtDivider5;
    @NonNull
    public final TextView txtDivider6;
    @NonNull
    public final TextView txtHeaderType;
    @NonNull
    public final TextView txtItemTotal;
    @NonNull
    public final TextView txtItemTotalVal;
    @NonNull
    public final TextView txtRewardHeading;
    @NonNull
    public final TextView txtTax;
    @NonNull
    public final TextView txtTaxVal;
    @NonNull
    public final TextView txtTotal;
    @NonNull
    public final TextView txtTotalVal;
    @Bindable
    protected ReceiptDetailsViewModel mViewModel;

    /**
     * Stores each view reference exactly as passed, without doing any lookup or null check of its
     * own.
     */
    protected ReceiptsTransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                RelativeLayout lytHeaderTransactionDetails,
                                                RelativeLayout lytTenderDetails,
                                                LinearLayout lytTotalDetails,
                                                RecyclerView rvTenders,
                                                TextView txtClubSavings,
                                                TextView txtClubSavingsVal,
                                                TextView txtDivider3,
                                                TextView txtDivider4,
                                                TextView txtDivider5,
                                                TextView txtDivider6,
                                                TextView txtHeaderType,
                                                TextView txtItemTotal,
                                                TextView txtItemTotalVal,
                                                TextView txtRewardHeading,
                                                TextView txtTax,
                                                TextView txtTaxVal,
                                                TextView txtTotal,
                                                TextView txtTotalVal) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.lytHeaderTransactionDetails = lytHeaderTransactionDetails;
        this.lytTenderDetails = lytTenderDetails;
        this.lytTotalDetails = lytTotalDetails;
        this.rvTenders = rvTenders;
        this.txtClubSavings = txtClubSavings;
        this.txtClubSavingsVal = txtClubSavingsVal;
        this.txtDivider3 = txtDivider3;
        this.txtDivider4 = txtDivider4;
        this.txtDivider5 = txtDivider5;
        this.txtDivider6 = txtDivider6;
        this.txtHeaderType = txtHeaderType;
        this.txtItemTotal = txtItemTotal;
        this.txtItemTotalVal = txtItemTotalVal;
        this.txtRewardHeading = txtRewardHeading;
        this.txtTax = txtTax;
        this.txtTaxVal = txtTaxVal;
        this.txtTotal = txtTotal;
        this.txtTotalVal = txtTotalVal;
    }

    /**
     * Assigning a new model and reacting to it is left to the subclass.
     */
    public abstract void setViewModel(@Nullable ReceiptDetailsViewModel viewModel);

    @Nullable
    public ReceiptDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding created for receipts_transaction_details is this
        // class or a subclass; otherwise it throws ClassCastException.
        return (ReceiptsTransactionDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.receipts_transaction_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, the same as passing a null root and attachToRoot false.
     */
    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiptsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_* attributes of the layout's root element are not applied.
        return (ReceiptsTransactionDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.receipts_transaction_details, null, false, component);
    }

    /**
     * For a view already inflated from receipts_transaction_details; uses the default component.
     */
    public static ReceiptsTransactionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiptsTransactionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against receipts_transaction_details, and the same cast rule as in inflate
        // applies.
        return (ReceiptsTransactionDetailsBinding) bind(component, view, R.layout.receipts_transaction_details);
    }
}
