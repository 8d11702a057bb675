/*
 * Declares the binding for one SSO account row. It exposes the card, a click-target button, a
 * radio button, an image list, the item layout and the email text, plus one bindable AppsAccount.
 * Callers create an instance from R.layout.and_auth_mfa_sso_account_item with inflate, or wrap an
 * existing row view with bind. The account is then supplied through the abstract setAccount, which
 * the implementation uses to drive the row's text, checked state and background.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.authenticator.R;
import com.dornerel.authenticator.sso.model.AppsAccount;

@SuppressWarnings("unchecked")
public abstract class AndAuthMfaSsoAccountItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * A Button on the row that callers can use to attach click handling, separate from
     * radioButton.
     */
    @NonNull
    public final Button itemClickView;

    @NonNull
    public final RadioButton radioButton;

    /**
     * A nested RecyclerView inside each row; it needs its own adapter, and this binding does not
     * set one.
     */
    @NonNull
    public final RecyclerView ssoImageList;

    @NonNull
    public final ConstraintLayout ssoItemLyt;

    @NonNull
    public final TextView textEmail;

    /**
     * The row's data item. It is null until setAccount runs, and a null account renders as an
     * unselected row with empty text.
     */
    @Bindable
    protected AppsAccount mAccount;

    /**
     * View arguments follow field order. Of these, only the image list and itemClickView are
     * looked up purely by id.
     */
    protected AndAuthMfaSsoAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, Button itemClickView, RadioButton radioButton, RecyclerView ssoImageList,
            ConstraintLayout ssoItemLyt, TextView textEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.itemClickView = itemClickView;
        this.radioButton = radioButton;
        this.ssoImageList = ssoImageList;
        this.ssoItemLyt = ssoItemLyt;
        this.textEmail = textEmail;
    }

    /**
     * Implementations store the account and schedule a rebind, so views update on the next binding
     * pass rather than at once.
     */
    public abstract void setAccount(@Nullable AppsAccount account);

    @Nullable
    public AppsAccount getAccount() {
        return mAccount;
    }

    /**
     * For list adapters, pass the RecyclerView as root with attachToRoot false, so the row gets
     * its layout params without being added immediately.
     */
    @NonNull
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSsoAccountItemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_item, root, attachToRoot, component);
    }

    @NonNull
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a detached row with no parent, passing the given component to the superclass.
     */
    @NonNull
    @Deprecated
    public static AndAuthMfaSsoAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AndAuthMfaSsoAccountItemBinding>inflateInternal(inflater, R.layout.and_auth_mfa_sso_account_item, null, false, component);
    }

    /**
     * Wraps an existing row view, such as one being reused, without inflating again.
     */
    public static AndAuthMfaSsoAccountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AndAuthMfaSsoAccountItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (AndAuthMfaSsoAccountItemBinding)bind(component, view, R.layout.and_auth_mfa_sso_account_item);
    }
}
