/*
 * Declares the typed binding for the phone or email entry layout: references to its views, a view
 * model field, and static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.elevated_user_phone_email_layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, and getViewModel returns whatever mViewModel currently holds.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ElevatedUserPhoneEmailLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout checkConstraint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView euPhoneInfoMessage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView learnMoreArrow;
    @NonNull
    public final android.widget.CheckBox marketCommunicationCheckbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView marketCommunicationConsentDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView marketCommunicationConsentText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneInfoMessage;
    @NonNull
    public final com.dornerel.coreui.customviews.FormEditText phoneOrEmailEditText;
    /**
     * Protected so a subclass's setViewModel can assign it; it stays null until that happens, and
     * getViewModel returns it as is.
     */
    @Bindable
    protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to the base class; each view is stored exactly as given,
     * one field per parameter.
     */
    protected ElevatedUserPhoneEmailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout checkConstraint
        , androidx.appcompat.widget.AppCompatTextView euPhoneInfoMessage
        , androidx.appcompat.widget.AppCompatImageView learnMoreArrow
        , android.widget.CheckBox marketCommunicationCheckbox
        , androidx.appcompat.widget.AppCompatTextView marketCommunicationConsentDescText
        , androidx.appcompat.widget.AppCompatTextView marketCommunicationConsentText
        , androidx.appcompat.widget.AppCompatTextView phoneInfoMessage
        , com.dornerel.coreui.customviews.FormEditText phoneOrEmailEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkConstraint = checkConstraint;
        this.euPhoneInfoMessage = euPhoneInfoMessage;
        this.learnMoreArrow = learnMoreArrow;
        this.marketCommunicationCheckbox = marketCommunicationCheckbox;
        this.marketCommunicationConsentDescText = marketCommunicationConsentDescText;
        this.marketCommunicationConsentText = marketCommunicationConsentText;
        this.phoneInfoMessage = phoneInfoMessage;
        this.phoneOrEmailEditText = phoneOrEmailEditText;
    }

    public abstract void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel ViewModel);
    @Nullable
    public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserPhoneEmailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root may be null.
        return ViewDataBinding.<ElevatedUserPhoneEmailLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_phone_email_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component, then inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ElevatedUserPhoneEmailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view
        // somewhere itself.
        return ViewDataBinding.<ElevatedUserPhoneEmailLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_phone_email_layout, null, false, component);
    }
    @NonNull
    public static ElevatedUserPhoneEmailLayoutBinding bind(@NonNull View view) {
        // Supplies the default component for binding an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ElevatedUserPhoneEmailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated instead of inflating a new one, then casts
        // the result to this type.
        return (ElevatedUserPhoneEmailLayoutBinding)bind(component, view, R.layout.elevated_user_phone_email_layout);
    }
}
