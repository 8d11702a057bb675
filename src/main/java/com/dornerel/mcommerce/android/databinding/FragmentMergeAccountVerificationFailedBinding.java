/*
 * Abstract binding type for the verification-failed layout: it holds final references to the
 * layout's views and two included child bindings, plus the bindable view model. Its static
 * factories inflate R.layout.fragment_merge_account_verification_failed or bind a view that is
 * already inflated, and return the concrete subclass. That subclass implements setViewmodel and
 * all change tracking, so callers obtain a binding here and then call setViewmodel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mergeaccount.viewmodel.MergeAccountVerificationFailedViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMergeAccountVerificationFailedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView maFailedAccountCustomerCare;
    /**
     * Binding of an included layout rather than a plain view; its views are reached through it.
     */
    @NonNull
    public final MergeAccountInfoViewBinding maFailedAccountInfoView;
    @NonNull
    public final AppCompatTextView maFailedSubTitle;
    @NonNull
    public final AppCompatTextView maFailedTitle;
    @NonNull
    public final AppCompatImageView maImage;
    @NonNull
    public final AppCompatButton mergeAccountContinueButton;
    @NonNull
    public final MergeAccountHeaderBinding mergeAccountHeader;
    @NonNull
    public final ScrollView mergeAccountScrollLayout;
    /**
     * Written by the subclass's setViewmodel and returned by getViewmodel; it stays null until
     * set.
     */
    @Bindable
    protected MergeAccountVerificationFailedViewModel mViewmodel;

    /**
     * Stores the views and child bindings that the subclass has already pulled out of the mapped
     * bindings array.
     */
    protected FragmentMergeAccountVerificationFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView maFailedAccountCustomerCare, MergeAccountInfoViewBinding maFailedAccountInfoView, AppCompatTextView maFailedSubTitle,
        AppCompatTextView maFailedTitle, AppCompatImageView maImage, AppCompatButton mergeAccountContinueButton,
        MergeAccountHeaderBinding mergeAccountHeader, ScrollView mergeAccountScrollLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maFailedAccountCustomerCare = maFailedAccountCustomerCare;
        this.maFailedAccountInfoView = maFailedAccountInfoView;
        this.maFailedSubTitle = maFailedSubTitle;
        this.maFailedTitle = maFailedTitle;
        this.maImage = maImage;
        this.mergeAccountContinueButton = mergeAccountContinueButton;
        this.mergeAccountHeader = mergeAccountHeader;
        this.mergeAccountScrollLayout = mergeAccountScrollLayout;
    }

    /**
     * Implementations must also register the model for observation and schedule a rebind, not only
     * store it.
     */
    public abstract void setViewmodel(@Nullable MergeAccountVerificationFailedViewModel viewmodel);

    @Nullable
    public MergeAccountVerificationFailedViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentMergeAccountVerificationFailedBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMergeAccountVerificationFailedBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not
        // attached anywhere.
        return (FragmentMergeAccountVerificationFailedBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_merge_account_verification_failed, null, false, component);
    }

    @NonNull
    public static FragmentMergeAccountVerificationFailedBinding inflate(LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMergeAccountVerificationFailedBinding inflate(LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return (FragmentMergeAccountVerificationFailedBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_merge_account_verification_failed, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMergeAccountVerificationFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMergeAccountVerificationFailedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that is already inflated from this layout, using the layout id to pick the
        // binding class.
        return (FragmentMergeAccountVerificationFailedBinding)bind(component, view, R.layout.fragment_merge_account_verification_failed);
    }
}
