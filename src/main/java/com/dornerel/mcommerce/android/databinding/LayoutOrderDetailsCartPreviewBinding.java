/*
 * Declares the typed holder for layout_order_details_cart_preview: seven public final view
 * references set once by the constructor, and a bindable OrderDetailsViewModel that the concrete
 * subclass applies through setViewModel. The static inflate and bind methods all end in the
 * data-binding library, which builds the binding for that layout id. Overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent(). getViewModel returns null until a view
 * model is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Abstract because setViewModel and all rebinding work are supplied by
 * LayoutOrderDetailsCartPreviewBindingImpl.
 */
public abstract class LayoutOrderDetailsCartPreviewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOrderDetailsCartPreview;
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOrderDetailsItems;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewItemDifference;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewItemListViewAll;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewOrderNumber;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textViewOrderTotal;
    @Bindable
    protected com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observer slots to reserve for the subclass's
     * updateRegistration calls.
     */
    protected LayoutOrderDetailsCartPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutOrderDetailsCartPreview
        , android.view.View maskView
        , androidx.recyclerview.widget.RecyclerView recyclerViewOrderDetailsItems
        , androidx.appcompat.widget.AppCompatTextView textViewItemDifference
        , androidx.appcompat.widget.AppCompatTextView textViewItemListViewAll
        , androidx.appcompat.widget.AppCompatTextView textViewOrderNumber
        , androidx.appcompat.widget.AppCompatTextView textViewOrderTotal
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutOrderDetailsCartPreview = layoutOrderDetailsCartPreview;
        this.maskView = maskView;
        this.recyclerViewOrderDetailsItems = recyclerViewOrderDetailsItems;
        this.textViewItemDifference = textViewItemDifference;
        this.textViewItemListViewAll = textViewItemListViewAll;
        this.textViewOrderNumber = textViewOrderNumber;
        this.textViewOrderTotal = textViewOrderTotal;
    }

    public abstract void setViewModel(@Nullable com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel ViewModel);

    @Nullable
    public com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LayoutOrderDetailsCartPreviewBinding>inflateInternal(inflater, R.layout.layout_order_details_cart_preview, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutOrderDetailsCartPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root view receives no layout parameters
        // from a container.
        return androidx.databinding.ViewDataBinding.<LayoutOrderDetailsCartPreviewBinding>inflateInternal(inflater, R.layout.layout_order_details_cart_preview, null, false, component);
    }
    public static LayoutOrderDetailsCartPreviewBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutOrderDetailsCartPreviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutOrderDetailsCartPreviewBinding)bind(component, view, R.layout.layout_order_details_cart_preview);
    }
}
