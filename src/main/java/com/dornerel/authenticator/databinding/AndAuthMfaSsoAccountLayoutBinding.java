/*
 * Declares the binding for the SSO account list sheet. It exposes the account RecyclerView,
 * several TextViews and three separator-style views as typed fields, and declares no bindable
 * variables. Instances are created from R.layout.and_auth_mfa_sso_account_layout through inflate,
 * or wrap an existing tree through bind, with the component-less overloads delegating to the
 * component forms using the default component. The sign-up binding holds one of these as
 * ssoAccountSheet.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;

@SuppressWarnings("unchecked")
public abstract class AndAuthMfaSsoAccountLayoutBinding extends ViewDataBinding {
    /**
     * The list that shows the account rows. Its adapter is supplied by calling code, not by this
     * binding.
     */
    @NonNull
    public final RecyclerView ssoAccountList;

    @NonNull
    public final TextView textYouHaveAn;

    @NonNull
    public final TextView tvCreateAccount;

    @NonNull
    public final TextView txtChooseOne;

    /**
     * view1 and view3 are typed as plain View, while view2 is a TextView, so only view2 accepts
     * text calls.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final TextView view2;

    @NonNull
    public final View view3;

    /**
     * Arguments follow field order, and the two plain View parameters sit on either side of the
     * TextView view2.
     */
    protected AndAuthMfaSsoAccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView ssoAccountList, TextView textYouHaveAn, TextView tvCreateAccount,
            TextView txtChooseOne, View view1, TextView view2, View view3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ssoAccountList = ssoAccountList;
        this.textYouHaveAn = textYouHaveAn;
        this.tvCreateAccount = tvCreateAccount;
        this.txtChooseOne = txtChooseOne;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Wraps the layout id R.layout.and_auth_mfa_sso_account_layout with the default component.
     */
    @NonNull
    public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSsoAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_layout, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a detached tree with no parent, which suits a caller that adds it to a container
     * later.
     */
    @NonNull
    @Deprecated
    public static AndAuthMfaSsoAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSsoAccountLayoutBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_layout, null, false, component);
    }

    /**
     * Use this when the sheet's tree already exists, for example as part of an enclosing layout.
     */
    public static AndAuthMfaSsoAccountLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaSsoAccountLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from this layout id.
        return (AndAuthMfaSsoAccountLayoutBinding)bind(component, view, R.layout.and_auth_mfa_sso_account_layout);
    }
}
