/*
 * Declares the data binding for the wine shop search layout. It holds twelve view references, one
 * of which is the binding of an included result layout, and five bindable variables: a content
 * description string, the fragment, a product listener, the main activity view model and the
 * search view model. Each variable has an abstract setter that the implementing class provides,
 * and a getter that returns the stored field. The inflate and bind overloads without a component
 * argument use the default component. All of them end in inflateInternal or bind with the search
 * layout.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.wineshop.ui.WineShopSearchFragment;
import com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.adapters.ProductListener;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentWineShopSearchBinding extends ViewDataBinding {
  @NonNull
  public final View bgViewHeader;

  @NonNull
  public final ConstraintLayout clSearchViewContainer;

  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Holds the binding of an included layout rather than a view, so the result views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutWineSearchResultBinding idLayoutWineSearchResult;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvSearchSuggestions;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvSearchCancel;

  @NonNull
  public final AppCompatTextView wineHeading;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected WineShopSearchFragment mFragment;

  @Bindable
  protected ProductListener mListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected WineShopSearchViewModel mViewModel;

  /**
   * Receives every view reference from the implementing class, which finds them in the inflated
   * layout. The parent constructor first gets the component, the root and the count of observed
   * fields.
   */
  protected FragmentWineShopSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgViewHeader, ConstraintLayout clSearchViewContainer,
      AppCompatEditText etSearch, LayoutWineSearchResultBinding idLayoutWineSearchResult,
      AppCompatImageView ivCart, AppCompatImageView ivClose, AppCompatImageView ivSearch,
      ConstraintLayout rootLayout, RecyclerView rvSearchSuggestions, AppCompatTextView tvCartCount,
      AppCompatTextView tvSearchCancel, AppCompatTextView wineHeading) {
    // _localFieldCount comes from the implementing class and sizes its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewHeader = bgViewHeader;
    this.clSearchViewContainer = clSearchViewContainer;
    this.etSearch = etSearch;
    this.idLayoutWineSearchResult = idLayoutWineSearchResult;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rootLayout = rootLayout;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.tvCartCount = tvCartCount;
    this.tvSearchCancel = tvSearchCancel;
    this.wineHeading = wineHeading;
  }

  /**
   * Implementations store the string in mCounterContentDescription; the getter below only reads it
   * back.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setFragment(@Nullable WineShopSearchFragment fragment);

  @Nullable
  public WineShopSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setListener(@Nullable ProductListener listener);

  @Nullable
  public ProductListener getListener() {
    return mListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Implementations store the search view model in mViewModel; getViewModel returns whatever was
   * last set, null included.
   */
  public abstract void setViewModel(@Nullable WineShopSearchViewModel viewModel);

  @Nullable
  public WineShopSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal unchanged; a null component is allowed here.
    return ViewDataBinding.<FragmentWineShopSearchBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root view is not attached anywhere.
    return ViewDataBinding.<FragmentWineShopSearchBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_search, null, false, component);
  }

  public static FragmentWineShopSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWineShopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from the search layout and casts it to this type.
    return (FragmentWineShopSearchBinding)bind(component, view, R.layout.fragment_wine_shop_search);
  }
}
