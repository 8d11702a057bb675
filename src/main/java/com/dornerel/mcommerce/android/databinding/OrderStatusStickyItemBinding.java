/*
 * Declares the view references and two bindable variables, an OrderDetailsObject model and an
 * AemLandingPageFragment, for the order_status_sticky_item layout. It also offers static factories
 * that inflate that layout or bind a view already inflated from it. The setters are abstract, so
 * the concrete binding returned by inflateInternal or bind decides how a new value reaches the
 * views. The getters only return the last value stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class OrderStatusStickyItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnViewDetails;

    @NonNull
    public final ConstraintLayout clOrderSummary;

    @NonNull
    public final AppCompatTextView tvOrderDateTime;

    @NonNull
    public final AppCompatTextView tvOrderSummaryHeader;

    @NonNull
    public final ImageView viewOrderStatus;

    /**
     * Written by the subclass setter and read at bind time; the concrete binding reads mFragment
     * only when the details button is clicked.
     */
    @Bindable
    protected com.gg.uma.feature.orderdetail.model.OrderDetailsObject mModel;

    @Bindable
    protected com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment mFragment;

    /**
     * _localFieldCount sizes the base class's table of watched observables. The views arrive
     * already looked up, so the fields are final and marked NonNull.
     */
    protected OrderStatusStickyItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnViewDetails, ConstraintLayout clOrderSummary,
        AppCompatTextView tvOrderDateTime, AppCompatTextView tvOrderSummaryHeader,
        ImageView viewOrderStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.clOrderSummary = clOrderSummary;
        this.tvOrderDateTime = tvOrderDateTime;
        this.tvOrderSummaryHeader = tvOrderSummaryHeader;
        this.viewOrderStatus = viewOrderStatus;
    }

    public abstract void setModel(@Nullable com.gg.uma.feature.orderdetail.model.OrderDetailsObject Model);

    @Nullable
    public com.gg.uma.feature.orderdetail.model.OrderDetailsObject getModel() {
        return mModel;
    }

    public abstract void setFragment(@Nullable com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment Fragment);

    @Nullable
    public com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent held by DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (OrderStatusStickyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_status_sticky_item, root, attachToRoot, component);
    }
    @NonNull
    public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OrderStatusStickyItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view gets layout parameters only once a caller adds it
        // to a container.
        return (OrderStatusStickyItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.order_status_sticky_item, null, false, component);
    }
    public static OrderStatusStickyItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderStatusStickyItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binder which binding to build for the given view.
        return (OrderStatusStickyItemBinding)bind(component, view, R.layout.order_status_sticky_item);
    }
}
