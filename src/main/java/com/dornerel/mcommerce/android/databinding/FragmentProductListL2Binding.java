/*
 * Declares the typed view handles and bindable variables for the fragment_product_list_l2 layout.
 * Each setter is left abstract for the generated subclass, which implements it with dirty-flag
 * tracking and rebinding. Instances come from the inflate or bind factories. The overloads without
 * a component argument pass DataBindingUtil's default component on to the deprecated overloads
 * that do the work. The getters only return the protected field that the matching setter last
 * stored, which the subclass also reads when it rebinds views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productlistl2.ui.BaseProductListL2Fragment;
import com.gg.uma.util.listeners.OnCategoryEventListener;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Each public view field is final and fixed at construction, so code holding the binding can reach
 * these views without findViewById for the life of the binding.
 */
public abstract class FragmentProductListL2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aemzoneRv;

  @NonNull
  public final RecyclerView categoryRv;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are reachable through this
   * field.
   */
  @NonNull
  public final View incEmptyResult;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final AppCompatTextView tvAppBarTitle;

  @NonNull
  public final AppCompatImageView tvBackNavigation;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * The bindable variables are protected so the implementing subclass can read them while it
   * recomputes views; outside code changes them only through the setters below.
   */
  @Bindable
  protected BaseProductListL2Fragment mFragment;

  @Bindable
  protected OnCategoryEventListener mCategoryEventListener;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass reserves; the
   * view arguments are assigned one to one to the public final fields.
   */
  protected FragmentProductListL2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aemzoneRv, RecyclerView categoryRv, View incEmptyResult,
      AppCompatImageView ivCart, AppCompatImageView ivSearch, NestedScrollView nestedScrollView,
      ShimmerContainer shimmerView, ConstraintLayout toolbarConstraintLayout,
      AppCompatTextView tvAppBarTitle, AppCompatImageView tvBackNavigation,
      AppCompatTextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemzoneRv = aemzoneRv;
    this.categoryRv = categoryRv;
    this.incEmptyResult = incEmptyResult;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.nestedScrollView = nestedScrollView;
    this.shimmerView = shimmerView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Abstract so the subclass can store the value, mark its own dirty bit and schedule a rebind;
   * views do not change inside this call.
   */
  public abstract void setFragment(@Nullable BaseProductListL2Fragment fragment);

  @Nullable
  public BaseProductListL2Fragment getFragment() {
    return mFragment;
  }

  public abstract void setCategoryEventListener(@Nullable OnCategoryEventListener categoryEventListener);

  @Nullable
  public OnCategoryEventListener getCategoryEventListener() {
    return mCategoryEventListener;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setViewModel(@Nullable BaseProductListViewModel viewModel);

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListL2Binding>inflateInternal(inflater, R.layout.fragment_product_list_l2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and is not attached anywhere.
    return ViewDataBinding.<FragmentProductListL2Binding>inflateInternal(inflater, R.layout.fragment_product_list_l2, null, false, component);
  }

  public static FragmentProductListL2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListL2Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from fragment_product_list_l2; the cast relies on the base
    // method producing a binding for that layout id.
    return (FragmentProductListL2Binding)bind(component, view, R.layout.fragment_product_list_l2);
  }
}
