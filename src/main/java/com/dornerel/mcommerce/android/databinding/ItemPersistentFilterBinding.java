/*
 * Abstract binding for the persistent filter chip layout. It holds the single chip and two
 * bindable variables, a filter UI model and a search results view model. The subclass implements
 * both setters, while the getters return the stored values. Every static inflate and bind overload
 * ends in inflateInternal or bind with the item_persistent_filter layout. The shorter overloads
 * fill in DataBindingUtil's default component.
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

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.gg.uma.feature.search.uimodel.FilterUiModel;
import com.dornerel.coreui.customviews.UMAChip;
import com.dornerel.mcommerce.android.R;

public abstract class ItemPersistentFilterBinding extends ViewDataBinding {
    @NonNull
    public final UMAChip chipFilterPersistent;
    /**
     * Protected so that the subclass setters can assign it. It may be null.
     */
    @Bindable
    protected FilterUiModel mFilterUiModel;
    @Bindable
    protected SearchResultsViewModel mViewModel;

    /**
     * The chip is the layout's only bound view, and the subclass passes it in from slot 0.
     */
    protected ItemPersistentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UMAChip chipFilterPersistent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipFilterPersistent = chipFilterPersistent;
    }

    /**
     * The subclass stores the filter and schedules a rebind of the chip text.
     */
    public abstract void setFilterUiModel(@Nullable FilterUiModel filterUiModel);

    @Nullable
    public FilterUiModel getFilterUiModel() {
        return mFilterUiModel;
    }

    /**
     * The subclass decides whether setting the view model schedules any rebind.
     */
    public abstract void setViewModel(@Nullable SearchResultsViewModel ViewModel);

    @Nullable
    public SearchResultsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters and the chip is not
        // added to it.
        return ViewDataBinding.<ItemPersistentFilterBinding>inflateInternal(inflater, R.layout.item_persistent_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersistentFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // There is no parent and no attach step, so the caller must add the returned chip to a
        // hierarchy.
        return ViewDataBinding.<ItemPersistentFilterBinding>inflateInternal(inflater, R.layout.item_persistent_filter, null, false, component);
    }

    @NonNull
    public static ItemPersistentFilterBinding bind(@NonNull View view) {
        // For a view that is already inflated, delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPersistentFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from the item_persistent_filter
        // layout.
        return (ItemPersistentFilterBinding)bind(component, view, R.layout.item_persistent_filter);
    }
}
