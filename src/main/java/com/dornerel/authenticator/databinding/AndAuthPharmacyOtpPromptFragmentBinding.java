/*
 * Declares the view references and the bindable fragment and view model for the OTP prompt layout,
 * plus static inflate and bind entry points. Overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass
 * R.layout.and_auth_pharmacy_otp_prompt_fragment to ViewDataBinding. The concrete subclass
 * supplies the views through the protected constructor and implements the setters that fill
 * mFragment and mViewModel for the getters to return.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.customeridentity.ui.OtpPromptFragment;
import com.dornerel.authenticator.customeridentity.viewmodel.OtpPromptViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;

public abstract class AndAuthPharmacyOtpPromptFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final ImageView imgBackBtn;

    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final TextView textLetsConnectDescription;

    @NonNull
    public final TextView textLetsConnectDescriptionTwo;

    @NonNull
    public final TextView textUserName;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicyFinancialIncentives;
    /**
     * Fragment that receives back and send clicks; null until setFragment stores one.
     */
    @Bindable
    protected OtpPromptFragment mFragment;
    /**
     * Source of the progress flag and the two title strings; null until setViewModel stores one.
     */
    @Bindable
    protected OtpPromptViewModel mViewModel;

    /**
     * _localFieldCount counts the observable objects the subclass watches; the subclass passes 1
     * for the view model.
     */
    protected AndAuthPharmacyOtpPromptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      AppCompatButton btnSend, ImageView imgBackBtn, UMAProgressDialog progressBar,
                                                      TextView textLetsConnectDescription, TextView textLetsConnectDescriptionTwo, TextView textUserName,
                                                      AppCompatTextView tvPrivacyPolicyFinancialIncentives) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.imgBackBtn = imgBackBtn;
        this.progressBar = progressBar;
        this.textLetsConnectDescription = textLetsConnectDescription;
        this.textLetsConnectDescriptionTwo = textLetsConnectDescriptionTwo;
        this.textUserName = textUserName;
        this.tvPrivacyPolicyFinancialIncentives = tvPrivacyPolicyFinancialIncentives;
    }

    @NonNull
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated views join root; the result is typed as this
        // abstract class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.and_auth_pharmacy_otp_prompt_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthPharmacyOtpPromptFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false create the views detached, with no container layout params
        // applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.and_auth_pharmacy_otp_prompt_fragment, null, false, component);
    }

    public static AndAuthPharmacyOtpPromptFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthPharmacyOtpPromptFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from and_auth_pharmacy_otp_prompt_fragment.
        return (AndAuthPharmacyOtpPromptFragmentBinding) bind(component, view, R.layout.and_auth_pharmacy_otp_prompt_fragment);
    }

    /**
     * Implemented in the subclass, which also marks the change dirty and schedules a rebind.
     */
    public abstract void setFragment(@Nullable OtpPromptFragment fragment);

    @Nullable
    public OtpPromptFragment getFragment() {
        return this.mFragment;
    }

    /**
     * Implemented in the subclass, which also registers for the view model's change notifications.
     */
    public abstract void setViewModel(@Nullable OtpPromptViewModel viewModel);

    @Nullable
    public OtpPromptViewModel getViewModel() {
        return this.mViewModel;
    }
}
