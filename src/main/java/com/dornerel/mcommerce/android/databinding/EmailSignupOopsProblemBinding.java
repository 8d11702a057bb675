/*
 * Declares the binding for the email_signup_oops_problem layout: it keeps the error description,
 * the login button and the heading text view as fixed references and holds the
 * EmailSignUpViewModel that a subclass binds. The static inflate and bind methods create or attach
 * a binding for that layout, with the short overloads passing DataBindingUtil's default component
 * to the deprecated ones that take it explicitly.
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

public abstract class EmailSignupOopsProblemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView errorDesc;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton loginBtn;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oopsEt;
    @Bindable
    protected EmailSignUpViewModel mViewModel;

    protected EmailSignupOopsProblemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView errorDesc
            , androidx.appcompat.widget.AppCompatButton loginBtn
            , androidx.appcompat.widget.AppCompatTextView oopsEt
    ) {
        // _localFieldCount tells the base class how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorDesc = errorDesc;
        this.loginBtn = loginBtn;
        this.oopsEt = oopsEt;
    }
    public abstract void setViewModel(@Nullable EmailSignUpViewModel ViewModel);
    @Nullable
    public EmailSignUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the named layout and returns its binding; with attachToRoot
        // false the root only supplies layout parameters.
        return ViewDataBinding.<EmailSignupOopsProblemBinding>inflateInternal(inflater, R.layout.email_signup_oops_problem, root, attachToRoot, component);
    }
    @NonNull
    public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmailSignupOopsProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<EmailSignupOopsProblemBinding>inflateInternal(inflater, R.layout.email_signup_oops_problem, null, false, component);
    }
    public static EmailSignupOopsProblemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmailSignupOopsProblemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from email_signup_oops_problem.
        return (EmailSignupOopsProblemBinding)bind(component, view, R.layout.email_signup_oops_problem);
    }
}
