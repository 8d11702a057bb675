/*
 * Holds the view references and the two bindable inputs for an order history row, and offers
 * static factories that either inflate that row's layout or wrap a view already inflated from it.
 * Callers get an instance from inflate or bind, then supply a model and a click listener through
 * the abstract setters, which the implementing subclass turns into view updates. The getters
 * return whatever was last handed to those setters.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryV3UiModel;
import com.google.android.material.textview.MaterialTextView;
import com.dornerel.mcommerce.android.R;

public abstract class OrderHistoryOrdersItemV3Binding extends ViewDataBinding {

    /**
     * Last value passed to setModel, null until one is set; the subclass reads it when refreshing
     * views and again when a click arrives.
     */
    @Bindable
    protected OrderHistoryV3UiModel mModel;

    /**
     * May stay null; the subclass ignores details clicks while it is null.
     */
    @Bindable
    protected OnClickAction mListener;

    /**
     * Each view is stored in a public final field, so references stay fixed for the binding's
     * life; the subclass passes them from its mapped view array in this exact order.
     */
    protected OrderHistoryOrdersItemV3Binding(Object _bindingComponent, View _root, int _localFieldCount, Barrier brItemList, Barrier brTitle, RecyclerView rvImageListItems, AppCompatTextView tvItemsListPlusCount, AppCompatTextView tvOrderDate, MaterialTextView tvOrderDescription, AppCompatTextView txtViewOrderDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brItemList = brItemList;
        this.brTitle = brTitle;
        this.rvImageListItems = rvImageListItems;
        this.tvItemsListPlusCount = tvItemsListPlusCount;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDescription = tvOrderDescription;
        this.txtViewOrderDetails = txtViewOrderDetails;
    }

    public final Barrier brItemList;

    public final Barrier brTitle;

    public final RecyclerView rvImageListItems;

    public final AppCompatTextView tvItemsListPlusCount;

    public final AppCompatTextView tvOrderDate;

    public final MaterialTextView tvOrderDescription;

    public final AppCompatTextView txtViewOrderDetails;

    /**
     * Uses the default binding component; when attachToRoot is false the parent only supplies
     * layout parameters and the row is not added to it.
     */
    @NonNull
    public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.order_history_orders_item_v3, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned row is detached and has no parent layout
     * parameters.
     */
    @NonNull
    public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderHistoryOrdersItemV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<OrderHistoryOrdersItemV3Binding>inflateInternal(inflater, R.layout.order_history_orders_item_v3, null, false, component);
    }

    /**
     * Wraps a view already inflated from this same layout instead of inflating a new one; the cast
     * in the overload below relies on that.
     */
    public static OrderHistoryOrdersItemV3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderHistoryOrdersItemV3Binding bind(@NonNull View view, @Nullable Object component) {
        return (OrderHistoryOrdersItemV3Binding)bind(component, view, R.layout.order_history_orders_item_v3);
    }

    /**
     * Implemented by the subclass to store the model and schedule a view refresh.
     */
    public abstract void setModel(@Nullable OrderHistoryV3UiModel model);

    @Nullable
    public OrderHistoryV3UiModel getModel() {
        return mModel;
    }

    /**
     * Implemented by the subclass; a new listener changes no view, only which object handles the
     * next click.
     */
    public abstract void setListener(@Nullable OnClickAction listener);

    @Nullable
    public OnClickAction getListener() {
        return mListener;
    }
}
