/*
 * Declares the typed view fields and view-model slot for the address book item layout, plus static
 * factories that inflate or bind that layout. Each inflate or bind call goes through
 * ViewDataBinding with R.layout.layout_address_book_item, and the non-deprecated overloads supply
 * DataBindingUtil's default component. The view fields are final and set once in the constructor,
 * so they stay tied to the inflated views for the binding's life, while the model arrives through
 * the abstract setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public abstract class LayoutAddressBookItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressBookItem;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView errorIcon;
    @NonNull
    public final android.widget.ImageView ivAddressItemRightArrow;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radBtnAddressSelected;
    @NonNull
    public final TextView tvAddressCityState;
    @NonNull
    public final TextView tvAddressStreet;
    @NonNull
    public final TextView tvMarketplaceError;
    /**
     * Bindable slot that the concrete setViewModel writes; getViewModel returns it unchanged and
     * it stays null until set.
     */
    @Bindable
    protected AddressBookAdapterViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed local fields the subclass declares; the views
     * arrive already resolved from the inflated layout.
     */
    protected LayoutAddressBookItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout addressBookItem, View dividerLine,
        androidx.appcompat.widget.AppCompatImageView errorIcon, android.widget.ImageView ivAddressItemRightArrow,
        androidx.appcompat.widget.AppCompatRadioButton radBtnAddressSelected, TextView tvAddressCityState,
        TextView tvAddressStreet, TextView tvMarketplaceError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBookItem = addressBookItem;
        this.dividerLine = dividerLine;
        this.errorIcon = errorIcon;
        this.ivAddressItemRightArrow = ivAddressItemRightArrow;
        this.radBtnAddressSelected = radBtnAddressSelected;
        this.tvAddressCityState = tvAddressCityState;
        this.tvAddressStreet = tvAddressStreet;
        this.tvMarketplaceError = tvMarketplaceError;
    }

    /**
     * Each concrete binding decides whether storing a model here also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AddressBookAdapterViewModel viewModel);

    @Nullable
    public AddressBookAdapterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passing the default component routes this overload through the four-argument one, so
        // both share one inflate path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return (LayoutAddressBookItemBinding) ViewDataBinding.<LayoutAddressBookItemBinding>inflateInternal(inflater, R.layout.layout_address_book_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAddressBookItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (LayoutAddressBookItemBinding) ViewDataBinding.<LayoutAddressBookItemBinding>inflateInternal(inflater, R.layout.layout_address_book_item, null, false, component);
    }

    public static LayoutAddressBookItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAddressBookItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_address_book_item rather than inflating a new
        // one.
        return (LayoutAddressBookItemBinding)bind(component, view, R.layout.layout_address_book_item);
    }
}
