/*
 * Declares the view references and the two bindable variables for the pharmacy lets-connect
 * layout, plus the static entry points that inflate or bind that layout. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and delegates
 * to the deprecated overload that takes one, which hands the layout id to ViewDataBinding. The
 * concrete subclass fills the view fields through the protected constructor and implements the two
 * setters that store into mFragment and mViewModel; the getters here just read those fields back.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.customeridentity.ui.LetsConfirmFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.LetsConfirmViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;

/**
 * Abstract so the subclass can own the dirty tracking and the setters; callers obtain instances
 * through inflate or bind rather than the constructor.
 */
public abstract class AndAuthPharmacyLetsConnectFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatButton btnGetStarted;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBackBtn;

    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final TextView textLetsConnectDescription;

    @NonNull
    public final TextView textLetsConnectDescriptionTwo;

    @NonNull
    public final TextView textLetsConnectDescriptionUserName;

    @NonNull
    public final AppCompatTextView textLetsConnectTitle;

    @NonNull
    public final AppCompatTextView textOr;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvContinueAsGuest;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicyFinancialIncentives;
    /**
     * Fragment whose click handlers the layout calls; null until setFragment stores one, and
     * returned by getFragment.
     */
    @Bindable
    protected LetsConfirmFragment mFragment;
    /**
     * View model whose loading flag drives the get-started button and progress bar visibility;
     * null until setViewModel stores one.
     */
    @Bindable
    protected LetsConfirmViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass watches, and the subclass
     * passes 1 for the view model; each view argument is stored as given into its matching final
     * field.
     */
    protected AndAuthPharmacyLetsConnectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        AppCompatButton btnContinue, AppCompatButton btnGetStarted,
                                                        androidx.appcompat.widget.AppCompatImageView imgBackBtn,
                                                        UMAProgressDialog progressBar, TextView textLetsConnectDescription,
                                                        TextView textLetsConnectDescriptionTwo, TextView textLetsConnectDescriptionUserName,
                                                        AppCompatTextView textLetsConnectTitle, AppCompatTextView textOr,
                                                        AppCompatTextView tvContinueAsGuest, AppCompatTextView tvPrivacyPolicyFinancialIncentives) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContinue = btnContinue;
        this.btnGetStarted = btnGetStarted;
        this.imgBackBtn = imgBackBtn;
        this.progressBar = progressBar;
        this.textLetsConnectDescription = textLetsConnectDescription;
        this.textLetsConnectDescriptionTwo = textLetsConnectDescriptionTwo;
        this.textLetsConnectDescriptionUserName = textLetsConnectDescriptionUserName;
        this.textLetsConnectTitle = textLetsConnectTitle;
        this.textOr = textOr;
        this.tvContinueAsGuest = tvContinueAsGuest;
        this.tvPrivacyPolicyFinancialIncentives = tvPrivacyPolicyFinancialIncentives;
    }

    @NonNull
    public static AndAuthPharmacyLetsConnectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthPharmacyLetsConnectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id; attachToRoot decides whether the new views join root, and the
        // returned object is typed as this abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.and_auth_pharmacy_lets_connect_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthPharmacyLetsConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthPharmacyLetsConnectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the views are created detached and no container's
        // layout params are applied to the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.and_auth_pharmacy_lets_connect_fragment, null, false, component);
    }

    public static AndAuthPharmacyLetsConnectFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthPharmacyLetsConnectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // and_auth_pharmacy_lets_connect_fragment.
        return (AndAuthPharmacyLetsConnectFragmentBinding) bind(component, view, R.layout.and_auth_pharmacy_lets_connect_fragment);
    }

    /**
     * Implemented in the subclass, which stores the value in mFragment, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setFragment(@Nullable LetsConfirmFragment fragment);

    @Nullable
    public LetsConfirmFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Implemented in the subclass, which also registers for the view model's change notifications
     * before storing it in mViewModel.
     */
    public abstract void setViewModel(@Nullable LetsConfirmViewModel viewModel);

    @Nullable
    public LetsConfirmViewModel getViewModel() {
        return this.mViewModel;
    }
}
