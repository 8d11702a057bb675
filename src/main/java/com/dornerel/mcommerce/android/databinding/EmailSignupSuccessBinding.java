/*
 * Declares the binding for the email_signup_success layout: a check-mark image and two text views
 * held as fixed references, plus the EmailSignUpViewModel that a subclass stores through the
 * abstract setViewModel. The static inflate and bind methods create or attach a binding for that
 * layout; the short overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones that take it explicitly.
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
import com.dornerel.mcommerce.android.viewmodel.EmailSignUpViewModel;

public abstract class EmailSignupSuccessBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkMark;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView successLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView successTv;
    @Bindable
    protected EmailSignUpViewModel mViewModel;

    protected EmailSignupSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView checkMark
            , androidx.appcompat.widget.AppCompatTextView successLabel
            , androidx.appcompat.widget.AppCompatTextView successTv
    ) {
        // The subclass supplies the local field count and the views it mapped, which stay fixed
        // for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkMark = checkMark;
        this.successLabel = successLabel;
        this.successTv = successTv;
    }
    public abstract void setViewModel(@Nullable EmailSignUpViewModel ViewModel);
    @Nullable
    public EmailSignUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EmailSignupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailSignupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates email_signup_success; with attachToRoot false the root only supplies layout
        // parameters.
        return ViewDataBinding.<EmailSignupSuccessBinding>inflateInternal(inflater, R.layout.email_signup_success, root, attachToRoot, component);
    }
    @NonNull
    public static EmailSignupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailSignupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated without a container and not attached
        // anywhere.
        return ViewDataBinding.<EmailSignupSuccessBinding>inflateInternal(inflater, R.layout.email_signup_success, null, false, component);
    }
    public static EmailSignupSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmailSignupSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from email_signup_success.
        return (EmailSignupSuccessBinding)bind(component, view, R.layout.email_signup_success);
    }
}
