/*
 * Gives typed access to the six views of the fragment_search_with_ask_ai layout, which holds a
 * TabLayout, a ViewPager2, a shimmer container and cart views, together with three bound
 * variables. inflate builds an instance from R.layout.fragment_search_with_ask_ai, and bind wraps
 * an existing root. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.search.SearchEntryViewModel;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract with a protected constructor; instances come from inflate or bind, and a concrete
 * subclass implements the three setters.
 */
public abstract class FragmentSearchWithAskAiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final TabLayout tabSearchAskAi;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final ViewPager2 viewpagerSearchWithAskAi;

  @Bindable
  protected SearchEntryViewModel mSearchviewmodel;

  /**
   * The field and its accessors use the casing mMainViewModel and setMainViewModel, unlike the
   * sibling search bindings.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mClickListener;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observed-field slots; each view is
   * then fixed in a final field.
   */
  protected FragmentSearchWithAskAiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBackArrow, AppCompatImageView ivCart,
      ShimmerContainer shimmerView, TabLayout tabSearchAskAi, AppCompatTextView tvCartCount,
      ViewPager2 viewpagerSearchWithAskAi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackArrow = ivBackArrow;
    this.ivCart = ivCart;
    this.shimmerView = shimmerView;
    this.tabSearchAskAi = tabSearchAskAi;
    this.tvCartCount = tvCartCount;
    this.viewpagerSearchWithAskAi = viewpagerSearchWithAskAi;
  }

  public abstract void setSearchviewmodel(@Nullable SearchEntryViewModel searchviewmodel);

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setClickListener(@Nullable OnClick clickListener);

  @Nullable
  public SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * attachToParent true adds the root to parent; false uses parent only for layout parameters.
   */
  @NonNull
  public static FragmentSearchWithAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchWithAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchWithAskAiBinding>inflateInternal(inflater, R.layout.fragment_search_with_ask_ai, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchWithAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchWithAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchWithAskAiBinding>inflateInternal(inflater, R.layout.fragment_search_with_ask_ai, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_search_with_ask_ai hierarchy.
   */
  public static FragmentSearchWithAskAiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchWithAskAiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentSearchWithAskAiBinding)bind(component, view, R.layout.fragment_search_with_ask_ai);
  }
}
