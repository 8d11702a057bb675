/*
 * Declares the view references and bindable variables for the recipes search result layout, and
 * leaves the setters to a concrete subclass that decides which changes trigger a rebind. Callers
 * get an instance through an inflate or bind overload, each ending in a base-class call keyed to
 * R.layout.fragment_recipes_search_result. They then assign the view models through the setters,
 * and the getters return whatever was last stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.RecipesSearchResultViewModel;
import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentRecipesSearchResultBinding extends ViewDataBinding {

    public final androidx.compose.ui.platform.ComposeView cvRecipesSearchComponent;

    public final androidx.recyclerview.widget.RecyclerView rvRecipesSearch;

    public final com.dornerel.coreui.customviews.carousel.CarouselView trendingRecipeCarouselView;

    public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

    @Bindable
    protected MainActivityViewModel mMainViewModel;

    @Bindable
    protected SearchResultsViewModel mSearchViewModel;

    @Bindable
    protected RecipesSearchResultViewModel mViewModel;

    /**
     * Receives views already located by the subclass. _localFieldCount tells the base class how
     * many observable slots to reserve for change listeners.
     */
    protected FragmentRecipesSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.compose.ui.platform.ComposeView cvRecipesSearchComponent,
        androidx.recyclerview.widget.RecyclerView rvRecipesSearch,
        com.dornerel.coreui.customviews.carousel.CarouselView trendingRecipeCarouselView,
        com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRecipesSearchComponent = cvRecipesSearchComponent;
        this.rvRecipesSearch = rvRecipesSearch;
        this.trendingRecipeCarouselView = trendingRecipeCarouselView;
        this.umaProgressDialog = umaProgressDialog;
    }

    /**
     * Abstract, so the subclass chooses whether assigning this model also registers it or
     * schedules a rebind.
     */
    public abstract void setMainViewModel(@Nullable MainActivityViewModel MainViewModel);
    @Nullable
    public MainActivityViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public abstract void setSearchViewModel(@Nullable SearchResultsViewModel SearchViewModel);
    @Nullable
    public SearchResultsViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    public abstract void setViewModel(@Nullable RecipesSearchResultViewModel ViewModel);
    @Nullable
    public RecipesSearchResultViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflate overloads end in this method or in its root-less twin below, so a change
     * of layout id must be made in both.
     */
    @NonNull
    @Deprecated
    public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentRecipesSearchResultBinding)androidx.databinding.ViewDataBinding.<FragmentRecipesSearchResultBinding>inflateInternal(inflater, R.layout.fragment_recipes_search_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentRecipesSearchResultBinding)androidx.databinding.ViewDataBinding.<FragmentRecipesSearchResultBinding>inflateInternal(inflater, R.layout.fragment_recipes_search_result, null, false, component);
    }
    /**
     * Binds a view that was already inflated. The cast assumes the view came from the
     * fragment_recipes_search_result layout.
     */
    public static FragmentRecipesSearchResultBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecipesSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecipesSearchResultBinding)bind(component, view, R.layout.fragment_recipes_search_result);
    }
}
