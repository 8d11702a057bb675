/*
 * Declares the typed views and view-model slot of the address book list item layout and the static
 * inflate and bind entry points for it. Every factory ends in ViewDataBinding with
 * R.layout.layout_address_book_list_item, and the overloads without a component pass
 * DataBindingUtil's default one. The constructor stores the seven views once as final fields, and
 * the abstract setViewModel leaves to the concrete binding how a model reaches them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookAdapterViewModel;

public abstract class LayoutAddressBookListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout addressbookContainer;
    @NonNull
    public final ImageView bannerLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton btnSelect;
    @NonNull
    public final TextView deliverybannerTV;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final TextView editTv;
    /**
     * Read back unchanged by getViewModel; null until a concrete setViewModel stores a model.
     */
    @Bindable
    protected AddressBookAdapterViewModel mViewModel;

    /**
     * The views come already resolved from the inflated layout, in the parameter order the
     * concrete binding passes them.
     */
    protected LayoutAddressBookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView addressTv, androidx.constraintlayout.widget.ConstraintLayout addressbookContainer,
        ImageView bannerLogo, androidx.appcompat.widget.AppCompatRadioButton btnSelect, TextView deliverybannerTV,
        View dividerLine, TextView editTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTv = addressTv;
        this.addressbookContainer = addressbookContainer;
        this.bannerLogo = bannerLogo;
        this.btnSelect = btnSelect;
        this.deliverybannerTV = deliverybannerTV;
        this.dividerLine = dividerLine;
        this.editTv = editTv;
    }

    public abstract void setViewModel(@Nullable AddressBookAdapterViewModel viewModel);

    @Nullable
    public AddressBookAdapterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The three-argument form goes through the four-argument one with the default component,
        // so both share one inflate path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned view.
        return (LayoutAddressBookListItemBinding) ViewDataBinding.<LayoutAddressBookListItemBinding>inflateInternal(inflater, R.layout.layout_address_book_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAddressBookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view has no parent layout parameters until the
        // caller adds it somewhere.
        return (LayoutAddressBookListItemBinding) ViewDataBinding.<LayoutAddressBookListItemBinding>inflateInternal(inflater, R.layout.layout_address_book_list_item, null, false, component);
    }

    public static LayoutAddressBookListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAddressBookListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_address_book_list_item rather than inflating a
        // new one.
        return (LayoutAddressBookListItemBinding)bind(component, view, R.layout.layout_address_book_list_item);
    }
}
