/*
 * Declares the typed binding for the cart personalized recommendations layout. It exposes three
 * view fields, recommendedLayout, recyclerviewRecommendedProducts and val, which the subclass
 * finds and passes to the constructor. It has no bindable variables, so the class only holds views
 * and offers factories. The inflate overloads reach ViewDataBinding.inflateInternal with
 * viewholder_cart_personalized_recommendations, and the bind overloads reach ViewDataBinding.bind
 * with that id. Each overload without a component uses DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ViewholderCartPersonalizedRecommendationsBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers needing a more specific type must cast it themselves.
   */
  @NonNull
  public final android.view.View recommendedLayout;

  /**
   * The RecyclerView of this layout; the binding sets no adapter or layout manager, so the caller
   * supplies both.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewRecommendedProducts;

  @NonNull
  public final android.view.View val;

  /**
   * Views arrive already found and cast by the subclass, in the order recommendedLayout,
   * recyclerviewRecommendedProducts, val.
   */
  protected ViewholderCartPersonalizedRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View recommendedLayout,
      androidx.recyclerview.widget.RecyclerView recyclerviewRecommendedProducts,
      android.view.View val) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendedLayout = recommendedLayout;
    this.recyclerviewRecommendedProducts = recyclerviewRecommendedProducts;
    this.val = val;
  }

  @NonNull
  public static ViewholderCartPersonalizedRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewholderCartPersonalizedRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot pass straight to the library. With attachToRoot true the view is
    // added to root, so root must then be non-null.
    return ViewDataBinding.<ViewholderCartPersonalizedRecommendationsBinding>inflateInternal(inflater, R.layout.viewholder_cart_personalized_recommendations, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartPersonalizedRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartPersonalizedRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached view for the caller to attach.
    return ViewDataBinding.<ViewholderCartPersonalizedRecommendationsBinding>inflateInternal(inflater, R.layout.viewholder_cart_personalized_recommendations, null, false, component);
  }

  public static ViewholderCartPersonalizedRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartPersonalizedRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against this layout id and casts the library's result to this type.
    return (ViewholderCartPersonalizedRecommendationsBinding)bind(component, view, R.layout.viewholder_cart_personalized_recommendations);
  }
}
