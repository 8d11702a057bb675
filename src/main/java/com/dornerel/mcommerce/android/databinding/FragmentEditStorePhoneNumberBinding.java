/*
 * Declares the binding for the store phone-number edit layout: two form fields, a header text, a
 * scroll view, the included save-button binding, and bindable fragment and view-model references.
 * Subclasses implement the two setters. The static inflate and bind methods create or attach an
 * instance for R.layout.fragment_edit_store_phone_number, and the overloads without a component
 * use DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.EditStorePhoneNumberFragment;
import com.dornerel.mcommerce.android.viewmodel.EditStorePhoneNumberViewModel;

public abstract class FragmentEditStorePhoneNumberBinding extends ViewDataBinding {

    @NonNull
    public final FormEditText confirmPhoneEditText;

    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final BtnCheckoutSaveMvvmBinding llBottomSave;

    @NonNull
    public final FormEditText phoneEditText;

    @NonNull
    public final ScrollView svLayout;

    @Bindable
    protected EditStorePhoneNumberFragment mFragment;

    @Bindable
    protected EditStorePhoneNumberViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the view fields are stored as given.
     */
    protected FragmentEditStorePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FormEditText confirmPhoneEditText, TextView headerTitleText,
        BtnCheckoutSaveMvvmBinding llBottomSave, FormEditText phoneEditText, ScrollView svLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPhoneEditText = confirmPhoneEditText;
        this.headerTitleText = headerTitleText;
        this.llBottomSave = llBottomSave;
        this.phoneEditText = phoneEditText;
        this.svLayout = svLayout;
    }

    /**
     * The setters are abstract so that subclasses can register observation and mark dirty state;
     * the getters below return the last stored value, or null until it is set.
     */
    public abstract void setFragment(@Nullable EditStorePhoneNumberFragment fragment);

    public abstract void setViewModel(@Nullable EditStorePhoneNumberViewModel viewModel);

    @Nullable
    public EditStorePhoneNumberFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public EditStorePhoneNumberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent.
        return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, null, false, component);
    }

    @NonNull
    public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Attaches a binding to a view tree already inflated from this layout and casts the result
        // to this type.
        return (FragmentEditStorePhoneNumberBinding)bind(component, view, R.layout.fragment_edit_store_phone_number);
    }
}
