/*
 * Declares the view fields and the factory methods for the MFA error layout,
 * and_auth_mfa_error_fragment. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The overloads that take no component argument pass DataBindingUtil's default component.
 * AndAuthMfaErrorFragmentBindingImpl fills the fields from the mapped views.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Holds eight view references as public final fields, each set once in the constructor.
 */
public abstract class AndAuthMfaErrorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAuthErrorDialog;

    @NonNull
    public final ConstraintLayout layoutCircle;

    @NonNull
    public final TextView textActionBarBack;

    @NonNull
    public final TextView textCTA1;

    @NonNull
    public final TextView textCTA2;

    @NonNull
    public final TextView textDesc;

    @NonNull
    public final TextView textDescDetail;

    @NonNull
    public final TextView textTitle;

    protected AndAuthMfaErrorFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAuthErrorDialog, ConstraintLayout layoutCircle,
        TextView textActionBarBack, TextView textCTA1, TextView textCTA2, TextView textDesc,
        TextView textDescDetail, TextView textTitle) {
        // _localFieldCount is handed to ViewDataBinding to size the observable slots; the error
        // layout's subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAuthErrorDialog = ivAuthErrorDialog;
        this.layoutCircle = layoutCircle;
        this.textActionBarBack = textActionBarBack;
        this.textCTA1 = textCTA1;
        this.textCTA2 = textCTA2;
        this.textDesc = textDesc;
        this.textDescDetail = textDescDetail;
        this.textTitle = textTitle;
    }

    @NonNull
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the new tree is added to root
        // or only measured against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaErrorFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_error_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting tree is not attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves attaching the returned tree entirely to the
        // caller.
        return ViewDataBinding.<AndAuthMfaErrorFragmentBinding>inflateInternal(inflater, R.layout.and_auth_mfa_error_fragment, null, false, component);
    }

    public static AndAuthMfaErrorFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaErrorFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view is the root of an and_auth_mfa_error_fragment layout.
        return (AndAuthMfaErrorFragmentBinding)bind(component, view, R.layout.and_auth_mfa_error_fragment);
    }
}
