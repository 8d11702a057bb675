/*
 * Declares the binding for R.layout.item_menu_help_and_support, exposing the ConstraintLayout
 * itemOption and its TextView. It also holds two bindable variables: an OnClick listener and a
 * HelpAndSupportMenuOptions model. Getters return the stored fields directly, and the abstract
 * setters leave it to the concrete binding to flag the change and request a rebind. All inflate
 * and bind overloads pass this layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.helpandsupport.model.HelpAndSupportMenuOptions;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMenuHelpAndSupportBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemOption;
    @NonNull
    public final TextView tvItemMenuOptionHelpAndSupport;
    /**
     * Read at click time rather than bound into a view, so a new listener takes effect on the next
     * click.
     */
    @Bindable
    protected OnClick mListener;
    /**
     * Source of the subtitle, which is shown as text and also folded into the option's content
     * description; null is accepted.
     */
    @Bindable
    protected HelpAndSupportMenuOptions mUiModel;

    /**
     * Views arrive in the order itemOption, then tvItemMenuOptionHelpAndSupport, and are stored as
     * given.
     */
    protected ItemMenuHelpAndSupportBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout itemOption, TextView tvItemMenuOptionHelpAndSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOption = itemOption;
        this.tvItemMenuOptionHelpAndSupport = tvItemMenuOptionHelpAndSupport;
    }

    @NonNull
    public static ItemMenuHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMenuHelpAndSupportBinding>inflateInternal(inflater, R.layout.item_menu_help_and_support, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMenuHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The root is null and attachToRoot is false, so the caller must attach the returned view.
        return ViewDataBinding.<ItemMenuHelpAndSupportBinding>inflateInternal(inflater, R.layout.item_menu_help_and_support, null, false, component);
    }

    public static ItemMenuHelpAndSupportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMenuHelpAndSupportBinding)bind(component, view, R.layout.item_menu_help_and_support);
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setUiModel(@Nullable HelpAndSupportMenuOptions UiModel);

    @Nullable
    public HelpAndSupportMenuOptions getUiModel() {
        return mUiModel;
    }
}
