/*
 * Declares the two views of the tracking-orders item layout, a container and a name text, together
 * with two bindable values: a TrackingOrdersObject model and a TrackOrderListViewModel. Static
 * factories inflate the layout or bind an existing view into a concrete binding. Both values are
 * stored here and returned by their getters, while the abstract setters leave it to the subclass
 * how a change reaches the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.orderdetail.model.TrackingOrdersObject;
import com.gg.uma.feature.orderdetail.viewmodel.TrackOrderListViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutTrackingOrdersBinding extends ViewDataBinding {

    public final ConstraintLayout trackOrderItem;

    public final AppCompatTextView trackOrderName;

    /**
     * Both fields start null and stay null until their setters run, so getModel and getViewModel
     * may return null.
     */
    @Bindable
    protected TrackingOrdersObject mModel;

    @Bindable
    protected TrackOrderListViewModel mViewModel;

    protected LayoutTrackingOrdersBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout trackOrderItem, AppCompatTextView trackOrderName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackOrderItem = trackOrderItem;
        this.trackOrderName = trackOrderName;
    }

    public abstract void setModel(@Nullable TrackingOrdersObject model);

    @Nullable
    public TrackingOrdersObject getModel() {
        return mModel;
    }

    public abstract void setViewModel(@Nullable TrackOrderListViewModel viewModel);

    @Nullable
    public TrackOrderListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; the deprecated overloads take an explicit one.
     */
    @NonNull
    public static LayoutTrackingOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTrackingOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTrackingOrdersBinding>inflateInternal(inflater, R.layout.layout_tracking_orders, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTrackingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the root to a hierarchy.
     */
    @NonNull
    @Deprecated
    public static LayoutTrackingOrdersBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutTrackingOrdersBinding>inflateInternal(inflater, R.layout.layout_tracking_orders, null, false, component);
    }

    /**
     * Resolves the binding through this layout's resource id before the cast, so the view must
     * come from that layout.
     */
    public static LayoutTrackingOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTrackingOrdersBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTrackingOrdersBinding)bind(component, view, R.layout.layout_tracking_orders);
    }
}
