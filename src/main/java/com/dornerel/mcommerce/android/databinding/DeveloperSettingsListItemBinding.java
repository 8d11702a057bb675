/*
 * Declares the typed handles for a developer-settings row made of a switch and two text views,
 * plus one bindable view model, and the static factories that inflate or attach the
 * developer_settings_list_item layout. The view-model setter is abstract, so the concrete subclass
 * controls how changes reach the views, while getViewModel just returns the stored field.
 * Overloads without a component argument fall back to DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.DevSettingsAdapterViewModel;

public abstract class DeveloperSettingsListItemBinding extends ViewDataBinding {
    /**
     * Last view model passed to setViewModel, read by the subclass each time it rebinds.
     */
    @Bindable
    protected DevSettingsAdapterViewModel mViewModel;
    @NonNull
    public final SwitchCompat pushSwitch;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;

    /**
     * _localFieldCount tells the base class how many observable objects this binding can watch;
     * the subclass passes 1.
     */
    protected DeveloperSettingsListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SwitchCompat pushSwitch, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushSwitch = pushSwitch;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    public abstract void setViewModel(@Nullable DevSettingsAdapterViewModel ViewModel);

    @Nullable
    public DevSettingsAdapterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot decides whether the new row is added to root or root only supplies layout
        // parameters.
        return (DeveloperSettingsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (DeveloperSettingsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_list_item, null, false, bindingComponent);
    }

    public static DeveloperSettingsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeveloperSettingsListItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps an existing view; the cast assumes it was inflated from
        // developer_settings_list_item.
        return (DeveloperSettingsListItemBinding)bind(bindingComponent, view, R.layout.developer_settings_list_item);
    }
}
