/*
 * Base binding type for the product swap layout. It holds final references to the layout's views
 * and one included search-bar binding, plus four bindable variables that a subclass stores through
 * the abstract setters. The static inflate and bind methods create the binding from, or attach it
 * to, fragment_my_list_tab_product_swap, and the overloads without a component fall back to
 * DataBindingUtil's default component. Each getter returns whatever the last setter stored, which
 * is null until a value is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentMyListTabProductSwapBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout appBarLayout;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final ProductSwapSearchBarBinding productSearchBar;
    @NonNull
    public final FragmentContainerView swapFragmentContainer;
    @NonNull
    public final AppCompatTextView tvAppBarTitle;
    @NonNull
    public final AppCompatImageView tvBackNavigation;
    @NonNull
    public final AppCompatTextView tvSwapProductHeader;
    @NonNull
    public final AppCompatTextView tvSwapProductHeaderTitle;
    @NonNull
    public final UMAProgressDialog umaProgressDialog;
    @Bindable
    protected OnClick mListener;
    @Bindable
    protected String mProductTitle;
    @Bindable
    protected SearchEntryViewModel mSearchviewmodel;
    @Bindable
    protected MyListViewModel mViewmodel;

    /**
     * The local field count and the view references come from the subclass, which reads them out
     * of its mapped view array in this parameter order.
     */
    protected FragmentMyListTabProductSwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout appBarLayout, Guideline guideline2, Guideline guideline3,
            ProductSwapSearchBarBinding productSearchBar, FragmentContainerView swapFragmentContainer,
            AppCompatTextView tvAppBarTitle, AppCompatImageView tvBackNavigation,
            AppCompatTextView tvSwapProductHeader, AppCompatTextView tvSwapProductHeaderTitle,
            UMAProgressDialog umaProgressDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.productSearchBar = productSearchBar;
        this.swapFragmentContainer = swapFragmentContainer;
        this.tvAppBarTitle = tvAppBarTitle;
        this.tvBackNavigation = tvBackNavigation;
        this.tvSwapProductHeader = tvSwapProductHeader;
        this.tvSwapProductHeaderTitle = tvSwapProductHeaderTitle;
        this.umaProgressDialog = umaProgressDialog;
    }

    public abstract void setListener(@Nullable OnClick listener);

    @Nullable
    public OnClick getListener() {
        return mListener;
    }

    public abstract void setViewmodel(@Nullable MyListViewModel viewmodel);

    @Nullable
    public MyListViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);

    @Nullable
    public SearchEntryViewModel getSearchviewmodel() {
        return mSearchviewmodel;
    }

    public abstract void setProductTitle(@Nullable String productTitle);

    @Nullable
    public String getProductTitle() {
        return mProductTitle;
    }

    /**
     * The parent supplies layout params, and attachToRoot decides whether the new view is added to
     * it.
     */
    @NonNull
    public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_list_tab_product_swap, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyListTabProductSwapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_list_tab_product_swap, null, false, component);
    }

    /**
     * Attaches to a view that is already inflated, using the default component.
     */
    public static FragmentMyListTabProductSwapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyListTabProductSwapBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id and casts the result to this type.
        return (FragmentMyListTabProductSwapBinding) bind(component, view, R.layout.fragment_my_list_tab_product_swap);
    }
}
