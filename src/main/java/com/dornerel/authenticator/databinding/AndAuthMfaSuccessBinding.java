/*
 * Declares the binding for the success sheet: a check-mark image and two AppCompat text views,
 * with no bindable variables. inflate builds a new tree from R.layout.and_auth_mfa_success, and
 * bind wraps an existing one; the shorter overloads fill in DataBindingUtil's default component.
 * The sign-up binding holds one of these as ssoAccountSuccessSheet.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

@SuppressWarnings("unchecked")
public abstract class AndAuthMfaSuccessBinding extends ViewDataBinding {
    /**
     * An image view; no drawable is assigned by this binding, so whatever the layout sets stays in
     * place.
     */
    @NonNull
    public final AppCompatImageView checkMark;

    @NonNull
    public final AppCompatTextView successLabel;

    @NonNull
    public final AppCompatTextView successTv;

    /**
     * The two AppCompatTextView arguments share a type, so their order (label before text) decides
     * which field each view lands in.
     */
    protected AndAuthMfaSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView checkMark, AppCompatTextView successLabel,
            AppCompatTextView successTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkMark = checkMark;
        this.successLabel = successLabel;
        this.successTv = successTv;
    }

    /**
     * Adds the tree to root only when attachToRoot is true.
     */
    @NonNull
    public static AndAuthMfaSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSuccessBinding>inflateInternal(inflater, R.layout.and_auth_mfa_success, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthMfaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the tree without a parent, using the given component.
     */
    @NonNull
    @Deprecated
    public static AndAuthMfaSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSuccessBinding>inflateInternal(inflater, R.layout.and_auth_mfa_success, null, false, component);
    }

    /**
     * Wraps a success view tree that was already inflated.
     */
    public static AndAuthMfaSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (AndAuthMfaSuccessBinding)bind(component, view, R.layout.and_auth_mfa_success);
    }
}
