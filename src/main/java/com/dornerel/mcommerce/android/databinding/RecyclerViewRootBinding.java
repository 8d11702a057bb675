/*
 * Holds typed references to the five views of the recycler_view_root resource, built either by
 * inflating that layout or by wrapping a tree already inflated from it. Inflation goes through
 * ViewDataBinding.inflateInternal and wrapping goes through ViewDataBinding.bind. Both are given
 * R.layout.recycler_view_root so the mapper returns the matching subclass. The public overloads
 * take DataBindingUtil's default component and forward to the deprecated Object-typed ones.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.mcommerce.android.R;

public abstract class RecyclerViewRootBinding extends ViewDataBinding {
  @NonNull
  public final View dealsTooltipBg;

  @NonNull
  public final View modifyOrderText;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayoutAisle;

  /**
   * dealsTooltipBg and modifyOrderText are both plain View parameters, so passing them in swapped
   * order compiles but misassigns them; keep this order.
   */
  protected RecyclerViewRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dealsTooltipBg, View modifyOrderText, ProgressBar progressBarLoading,
      RecyclerView recyclerView, RelativeLayout rootLayoutAisle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsTooltipBg = dealsTooltipBg;
    this.modifyOrderText = modifyOrderText;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.rootLayoutAisle = rootLayoutAisle;
  }

  @NonNull
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewRootBinding>inflateInternal(inflater, R.layout.recycler_view_root, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root view comes back without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static RecyclerViewRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewRootBinding>inflateInternal(inflater, R.layout.recycler_view_root, null, false, component);
  }

  public static RecyclerViewRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RecyclerViewRootBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a tree inflated from recycler_view_root.
    return (RecyclerViewRootBinding)bind(component, view, R.layout.recycler_view_root);
  }
}
