/*
 * Declares the binding for a developer-settings selection screen whose layout holds a single
 * RecyclerView, with two bindable variables, the hosting DeveloperSettingsSelection and its view
 * model. Both setters are abstract and left to the subclass, and the getters just return the
 * stored fields. The inflate and bind factories all resolve to the developer_settings_selection
 * layout, and those without a component argument use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.DeveloperSettingsSelection;
import com.dornerel.mcommerce.android.viewmodel.DeveloperSettingsSelectionViewModel;

public abstract class DeveloperSettingsSelectionBinding extends ViewDataBinding {
    /**
     * Fragment reference available to the layout; the getter returns whatever the subclass last
     * stored.
     */
    @Bindable
    protected DeveloperSettingsSelection mFragment;
    /**
     * View model whose data the subclass feeds to the list.
     */
    @Bindable
    protected DeveloperSettingsSelectionViewModel mViewModel;
    /**
     * The list is the only view handle; it is assigned once in the constructor.
     */
    @NonNull
    public final RecyclerView settingsSelectionListView;

    protected DeveloperSettingsSelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView settingsSelectionListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsSelectionListView = settingsSelectionListView;
    }

    public abstract void setFragment(@Nullable DeveloperSettingsSelection Fragment);

    @Nullable
    public DeveloperSettingsSelection getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable DeveloperSettingsSelectionViewModel ViewModel);

    @Nullable
    public DeveloperSettingsSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout parameters and the caller must add
        // the returned root view itself.
        return (DeveloperSettingsSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_selection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeveloperSettingsSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is passed, so the inflated list gets no layout parameters from a container.
        return (DeveloperSettingsSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.developer_settings_selection, null, false, bindingComponent);
    }

    public static DeveloperSettingsSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeveloperSettingsSelectionBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The result is cast to this type, so the view must come from
        // developer_settings_selection.
        return (DeveloperSettingsSelectionBinding)bind(bindingComponent, view, R.layout.developer_settings_selection);
    }
}
