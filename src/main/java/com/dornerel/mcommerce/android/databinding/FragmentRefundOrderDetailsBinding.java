/*
 * Abstract base for the refund order details screen's binding. It holds final references to the
 * layout's views, including the included error layout's binding, and the bound
 * NewRefundOrderViewModel, while a generated subclass implements setViewModel and the binding
 * logic. The static inflate and bind methods inflate fragment_refund_order_details or attach to an
 * already inflated view, and return the result as this type. The overloads without a component
 * fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.refundorderdetails.viewmodel.NewRefundOrderViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentRefundOrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final AppCompatTextView errorTextView;
    @NonNull
    public final CardView footerRefund;
    @NonNull
    public final RecyclerView refundOrderItemList;
    @NonNull
    public final Toolbar reportAnIssueToolBar;
    @NonNull
    public final AppCompatButton submitRefundButton;
    @NonNull
    public final AppCompatTextView tvItemDetailsTitle;
    @NonNull
    public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;
    /**
     * Marked bindable so changes to it can be reported under its variable id; only the subclass
     * writes it, through setViewModel.
     */
    @Bindable
    protected NewRefundOrderViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments come from the subclass's mapped bindings array.
     */
    protected FragmentRefundOrderDetailsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ErrorLayoutBinding errorLayout, AppCompatTextView errorTextView,
        CardView footerRefund, RecyclerView refundOrderItemList, Toolbar reportAnIssueToolBar,
        AppCompatButton submitRefundButton, AppCompatTextView tvItemDetailsTitle,
        com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.errorTextView = errorTextView;
        this.footerRefund = footerRefund;
        this.refundOrderItemList = refundOrderItemList;
        this.reportAnIssueToolBar = reportAnIssueToolBar;
        this.submitRefundButton = submitRefundButton;
        this.tvItemDetailsTitle = tvItemDetailsTitle;
        this.umaProgressDialog = umaProgressDialog;
    }

    /**
     * Implementations store the model, observe it and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable NewRefundOrderViewModel viewModel);

    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public NewRefundOrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRefundOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_refund_order_details, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRefundOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return ViewDataBinding.<FragmentRefundOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_refund_order_details, null, false, component);
    }

    /**
     * Expects a view that was inflated from fragment_refund_order_details.
     */
    public static FragmentRefundOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRefundOrderDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base class bind looks up the binding for this layout id, and the cast narrows it to
        // this type.
        return (FragmentRefundOrderDetailsBinding)bind(component, view, R.layout.fragment_refund_order_details);
    }
}
