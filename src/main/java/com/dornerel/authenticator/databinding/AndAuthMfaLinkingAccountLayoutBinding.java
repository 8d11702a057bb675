/*
 * Declares the view fields and the factory methods for the account-linking layout,
 * and_auth_mfa_linking_account_layout, which holds a progress dialog and two text views. The
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. Overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;
import com.dornerel.coreui.customviews.UMAProgressDialog;

/**
 * A subclass supplies the three views to the constructor; the fields are final and set only once.
 */
public abstract class AndAuthMfaLinkingAccountLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UMAProgressDialog progressBar;

    @NonNull
    public final AppCompatTextView textMfaLinking;

    @NonNull
    public final AppCompatTextView textMfaLinkinglable;

    protected AndAuthMfaLinkingAccountLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, UMAProgressDialog progressBar, AppCompatTextView textMfaLinking,
        AppCompatTextView textMfaLinkinglable) {
        // _localFieldCount is passed straight to ViewDataBinding and sizes the subclass's
        // observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.textMfaLinking = textMfaLinking;
        this.textMfaLinkinglable = textMfaLinkinglable;
    }

    @NonNull
    public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the component overload with the default component; the layout is added to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaLinkingAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_linking_account_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaLinkingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller adds the tree to a container
        // itself.
        return ViewDataBinding.<AndAuthMfaLinkingAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_linking_account_layout, null, false, component);
    }

    public static AndAuthMfaLinkingAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaLinkingAccountLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view is the root of an and_auth_mfa_linking_account_layout layout.
        return (AndAuthMfaLinkingAccountLayoutBinding)bind(component, view, R.layout.and_auth_mfa_linking_account_layout);
    }
}
