package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.ui.UMAOrderStatusProgressView;
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel;
import com.dornerel.mcommerce.android.R;

/**
 * Binding for an in-progress order row: header, description, a view-details button and an
 * order-status progress view. The setters are abstract, so what a set refreshes depends on the
 * subclass.
 */
public abstract class ViewholderOrderHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnViewDetails;
    @NonNull
    public final ConstraintLayout clOrderSummary;
    @NonNull
    public final AppCompatTextView tvOrderSummaryDetailsDesc;
    @NonNull
    public final AppCompatTextView tvOrderSummaryHeader;
    @NonNull
    public final UMAOrderStatusProgressView viewOrderStatus;
    /**
     * The model and click listener are the two layout variables. Getters return the last value
     * set, null before any set.
     */
    @Bindable
    protected OrderHistoryInProgressOrdersModel mModel;
    @Bindable
    protected OnClick mItemClickListener;

    /**
     * The view arguments must be the instances inflated from this layout. They are kept in final
     * fields and never swapped.
     */
    protected ViewholderOrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnViewDetails, ConstraintLayout clOrderSummary, AppCompatTextView tvOrderSummaryDetailsDesc, AppCompatTextView tvOrderSummaryHeader, UMAOrderStatusProgressView viewOrderStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnViewDetails = btnViewDetails;
        this.clOrderSummary = clOrderSummary;
        this.tvOrderSummaryDetailsDesc = tvOrderSummaryDetailsDesc;
        this.tvOrderSummaryHeader = tvOrderSummaryHeader;
        this.viewOrderStatus = viewOrderStatus;
    }

    /**
     * Neither setter is marked nullable, unlike the read-only getters.
     */
    public abstract void setModel(OrderHistoryInProgressOrdersModel model);

    public OrderHistoryInProgressOrdersModel getModel() {
        return mModel;
    }

    public abstract void setItemClickListener(OnClick itemClickListener);

    public OnClick getItemClickListener() {
        return mItemClickListener;
    }

    /**
     * Uses the default binding component. The result is cast, so the layout must map to this
     * binding class or the cast throws.
     */
    @NonNull
    public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param root An optional view hierarchy to search for components that map to
     * the views bound by this layout.
     * @param attachToRoot True to attach this binding as a child of root, false otherwise.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order_history_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the root view to a
     * hierarchy itself.
     */
    @NonNull
    public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return The inflated binding.
     * @deprecated use {@link #inflate(LayoutInflater)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_order_history_item, null, false, bindingComponent);
    }

    /**
     * The view must be the root of this layout. A view from another layout fails the tag check or
     * the cast.
     */
    @NonNull
    public static ViewholderOrderHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * @param view The view - layout viewholder_order_history_item
     * must match the view's tag.
     * @param bindingComponent The bindingComponent to provide to DataBinding.
     * @return This binding for the given View.
     * @deprecated use {@link #bind(View)} instead
     */
    @NonNull
    @Deprecated
    public static ViewholderOrderHistoryItemBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        return (ViewholderOrderHistoryItemBinding)bind(bindingComponent, view, R.layout.viewholder_order_history_item);
    }
}
