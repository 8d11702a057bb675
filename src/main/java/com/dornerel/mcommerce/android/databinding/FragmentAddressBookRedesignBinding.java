/*
 * Holds the redesigned address-book layout as a typed object. It has final fields for eight
 * id-bearing views, among them a list, a toolbar and a UMAProgressDialog. It also has two bindable
 * variables: a Boolean for disabling UI interaction and the AddressBookViewModel. The static
 * inflate and bind methods resolve R.layout.fragment_address_book_redesign through
 * ViewDataBinding. They return a concrete subclass that fills the fields and implements both
 * setters, and callers read views from the fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.AddressBookViewModel;

public abstract class FragmentAddressBookRedesignBinding extends ViewDataBinding {

    @NonNull
    public final Button addressBookBtn;

    @NonNull
    public final AppCompatTextView addressBookGamesSubtitle;

    @NonNull
    public final AppCompatTextView addressBookTitle;

    @NonNull
    public final View bottomSheetHead;

    @NonNull
    public final AppCompatImageView ivAddAddress;

    @NonNull
    public final RecyclerView rvAddressBookList;

    /**
     * Typed as the platform android.widget.Toolbar rather than an AppCompat toolbar.
     */
    @NonNull
    public final Toolbar toolbarAddressBook;

    @NonNull
    public final UMAProgressDialog umaProgressDialog;

    /**
     * A boxed Boolean, so it is null until set and true or false afterwards. Callers who unbox
     * getDisableUiInteraction must handle null.
     */
    @Bindable
    protected Boolean mDisableUiInteraction;
    @Bindable
    protected AddressBookViewModel mViewModel;

    /**
     * A subclass calls this with views already located in the tree. _localFieldCount passes to
     * ViewDataBinding unchanged.
     */
    protected FragmentAddressBookRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addressBookBtn, AppCompatTextView addressBookGamesSubtitle,
        AppCompatTextView addressBookTitle, View bottomSheetHead, AppCompatImageView ivAddAddress,
        RecyclerView rvAddressBookList, Toolbar toolbarAddressBook,
        UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBookBtn = addressBookBtn;
        this.addressBookGamesSubtitle = addressBookGamesSubtitle;
        this.addressBookTitle = addressBookTitle;
        this.bottomSheetHead = bottomSheetHead;
        this.ivAddAddress = ivAddAddress;
        this.rvAddressBookList = rvAddressBookList;
        this.toolbarAddressBook = toolbarAddressBook;
        this.umaProgressDialog = umaProgressDialog;
    }

    public abstract void setDisableUiInteraction(@Nullable Boolean disableUiInteraction);

    /**
     * Returns the value the subclass setter last stored, or null.
     */
    @Nullable
    public Boolean getDisableUiInteraction() {
        return mDisableUiInteraction;
    }

    public abstract void setViewModel(@Nullable AddressBookViewModel viewModel);

    /**
     * Null until the subclass setter stores a model.
     */
    @Nullable
    public AddressBookViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. root gives layout params, and attachToRoot decides whether the
     * view is added to it.
     */
    @NonNull
    public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the fixed layout id through the generic inflateInternal, so the caller needs no
     * cast.
     */
    @NonNull
    @Deprecated

    public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.<FragmentAddressBookRedesignBinding>inflateInternal(inflater, R.layout.fragment_address_book_redesign,
                root, attachToRoot, component);
    }

    /**
     * Parentless variant that forwards the default component.
     */
    @NonNull
    public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false, so the inflated tree is not attached to any parent.
     */
    @NonNull
    @Deprecated

    public static FragmentAddressBookRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {

        return ViewDataBinding.<FragmentAddressBookRedesignBinding>inflateInternal(inflater, R.layout.fragment_address_book_redesign,
                null, false, component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static FragmentAddressBookRedesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding.bind for this layout id to this binding type.
     */
    @Deprecated

    public static FragmentAddressBookRedesignBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddressBookRedesignBinding)bind(component, view, R.layout.fragment_address_book_redesign);
    }
}
