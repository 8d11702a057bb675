/*
 * Declares the binding for the fragment_deals_search_result layout. It exposes the search-results
 * RecyclerView and the progress dialog as final view fields and holds a SearchResultsViewModel
 * variable whose setter the implementing class supplies. Each inflate and bind overload ends in
 * the ViewDataBinding helpers with this layout's id, and the overloads without a component
 * argument use DataBindingUtil's default component.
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

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentDealsSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView searchDealsRecyclerView;
    /**
     * Written by the concrete setViewmodel and only returned by getViewmodel, so it is null until
     * a view model is set.
     */
    @Bindable
    protected SearchResultsViewModel mViewmodel;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    protected FragmentDealsSearchResultBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView searchDealsRecyclerView,
        UMAProgressDialog umaProgressDialog) {
        // The local field count is passed through so the base class can size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchDealsRecyclerView = searchDealsRecyclerView;
        this.umaProgressDialog = umaProgressDialog;
    }

    public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form; when attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDealsSearchResultBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentDealsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_deals_search_result, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDealsSearchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach the view.
        return ViewDataBinding.<FragmentDealsSearchResultBinding>inflateInternal(inflater, R.layout.fragment_deals_search_result, null, false, component);
    }

    public static FragmentDealsSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDealsSearchResultBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that has already been inflated from this layout; the cast relies on that
        // layout id mapping to this binding type.
        return (FragmentDealsSearchResultBinding)bind(component, view, R.layout.fragment_deals_search_result);
    }

    public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

    @Nullable
    public SearchResultsViewModel getViewmodel() {
        return mViewmodel;
    }
}
