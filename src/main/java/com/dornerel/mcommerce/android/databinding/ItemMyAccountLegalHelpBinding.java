/*
 * Declares the typed binding for the legal help account item: three view references, a click
 * listener and a UI model, which a concrete subclass binds to the views. Every static inflate and
 * bind method resolves to the same layout resource. The shorter overloads supply the default
 * binding component and forward to the deprecated overloads, which take the component explicitly.
 * The getters return whatever the abstract setters last stored in the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMyAccountLegalHelpBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNavigationIcon;

    @NonNull
    public final TextView tvLegalHelpAboutMessage;

    @NonNull
    public final TextView tvLegalHelpAboutSubtitle;

    /**
     * The subclass reads this at click time, not at bind time, so a new listener takes effect on
     * the next click.
     */
    @Bindable
    protected OnClick mListener;

    @Bindable
    protected LegalHelpMyAccountUiModel mUiModel;

    /**
     * The subclass has already found these views in the inflated layout; this constructor only
     * stores them and passes the field count to the base class.
     */
    protected ItemMyAccountLegalHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivNavigationIcon, TextView tvLegalHelpAboutMessage, TextView tvLegalHelpAboutSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNavigationIcon = ivNavigationIcon;
        this.tvLegalHelpAboutMessage = tvLegalHelpAboutMessage;
        this.tvLegalHelpAboutSubtitle = tvLegalHelpAboutSubtitle;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setUiModel(@Nullable LegalHelpMyAccountUiModel UiModel);

    @Nullable
    public LegalHelpMyAccountUiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the returned root
        // view is not added to it.
        return ViewDataBinding.<ItemMyAccountLegalHelpBinding>inflateInternal(inflater, R.layout.item_my_account_legal_help, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAccountLegalHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemMyAccountLegalHelpBinding>inflateInternal(inflater, R.layout.item_my_account_legal_help, null, false, component);
    }

    @NonNull
    public static ItemMyAccountLegalHelpBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAccountLegalHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts the result to this
        // type.
        return (ItemMyAccountLegalHelpBinding)bind(component, view, R.layout.item_my_account_legal_help);
    }
}
