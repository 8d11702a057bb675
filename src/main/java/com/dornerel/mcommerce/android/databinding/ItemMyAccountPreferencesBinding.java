/*
 * Declares the typed binding for the preferences account item: an icon, two text views, a click
 * listener and a UI model, which a concrete subclass binds to the views. Every inflate and bind
 * factory resolves to the same layout resource. The overloads without a component argument forward
 * to the deprecated ones, passing the default binding component. The getters return the values the
 * abstract setters last stored in the protected fields.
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
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ItemMyAccountPreferencesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPreferences;

    @NonNull
    public final TextView tvPreferencesMessage;

    @NonNull
    public final TextView tvPreferencesSubtitle;

    /**
     * The subclass reads this when a click happens, so replacing it needs no rebind of the views.
     */
    @Bindable
    protected OnClick mListener;

    @Bindable
    protected PreferencesMyAccountUiModel mUiModel;

    /**
     * The views arrive already located by the subclass; this constructor stores them and passes
     * the field count to the base class.
     */
    protected ItemMyAccountPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPreferences, TextView tvPreferencesMessage, TextView tvPreferencesSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreferences = ivPreferences;
        this.tvPreferencesMessage = tvPreferencesMessage;
        this.tvPreferencesSubtitle = tvPreferencesSubtitle;
    }

    public abstract void setListener(@Nullable OnClick Listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setUiModel(@Nullable PreferencesMyAccountUiModel UiModel);

    @Nullable
    public PreferencesMyAccountUiModel getUiModel() {
        return mUiModel;
    }

    @NonNull
    public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<ItemMyAccountPreferencesBinding>inflateInternal(inflater, R.layout.item_my_account_preferences, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyAccountPreferencesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return ViewDataBinding.<ItemMyAccountPreferencesBinding>inflateInternal(inflater, R.layout.item_my_account_preferences, null, false, component);
    }

    @NonNull
    public static ItemMyAccountPreferencesBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAccountPreferencesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Finds the binding for this layout id on the given view and casts the result to this
        // type.
        return (ItemMyAccountPreferencesBinding)bind(component, view, R.layout.item_my_account_preferences);
    }
}
