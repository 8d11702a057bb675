/*
 * Holds the address-book layout as a typed object. It has final fields for six id-bearing views
 * and two bindable variables: a host AddressBookFragment and an AddressBookViewModel. The static
 * inflate and bind methods resolve R.layout.fragment_address_book through ViewDataBinding. They
 * return a concrete subclass that fills the fields and implements the two abstract setters. The
 * getters only return what a setter last stored, so both stay null until set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.AddressBookFragment;
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel;

public abstract class FragmentAddressBookBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton addDeliveryAddressButton;

    @NonNull
    public final RecyclerView addressListView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CardView layoutSave;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final TextView selectDeliveryAddrTv;

    /**
     * Bindable backing fields, null until the subclass setters store values. The subclass reads
     * mFragment when a click arrives and mViewModel when bindings execute.
     */
    @Bindable
    protected AddressBookFragment mFragment;
    @Bindable
    protected AddressBookViewModel mViewModel;

    /**
     * The subclass calls this with views already cast from its bindings array. _localFieldCount is
     * forwarded to ViewDataBinding unchanged.
     */
    protected FragmentAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         FloatingActionButton addDeliveryAddressButton, RecyclerView addressListView, Button btnSave,
                                         CardView layoutSave, androidx.core.widget.NestedScrollView scrollView, TextView selectDeliveryAddrTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeliveryAddressButton = addDeliveryAddressButton;
        this.addressListView = addressListView;
        this.btnSave = btnSave;
        this.layoutSave = layoutSave;
        this.scrollView = scrollView;
        this.selectDeliveryAddrTv = selectDeliveryAddrTv;
    }

    public abstract void setFragment(@Nullable AddressBookFragment fragment);

    @Nullable
    public AddressBookFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);

    @Nullable
    public AddressBookViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default component. root provides layout params, and attachToRoot decides
     * whether the view is added to it.
     */
    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout id through the generic inflateInternal, so the result is already
     * typed.
     */
    @NonNull
    @Deprecated

    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book,
                root, attachToRoot, component);
    }

    /**
     * Parentless variant that forwards the default component to the two-argument overload.
     */
    @NonNull
    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the inflated tree is not attached to any parent.
     */
    @NonNull
    @Deprecated

    public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {

        return ViewDataBinding.<FragmentAddressBookBinding>inflateInternal(inflater, R.layout.fragment_address_book,
                null, false, component);
    }

    /**
     * Binds a view that was inflated elsewhere instead of inflating a new one.
     */
    public static FragmentAddressBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id to this binding type.
     */
    @Deprecated

    public static FragmentAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddressBookBinding) bind(component, view, R.layout.fragment_address_book);
    }
}
