/*
 * Declares the typed holder for layout_search_no_results_v2: public references to its divider,
 * description, image and inner constraint layout, plus the bindable view model whose setter the
 * implementation class supplies. Every static inflate and bind method resolves to that layout id.
 * The inflate methods go through ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated. The overloads without a component argument pass DataBindingUtil's default
 * component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSearchNoResultsV2Binding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatTextView errorDesc;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final ConstraintLayout noResultsLayout;

  /**
   * Written by the subclass setter. getViewmodel returns this field as it is and does not trigger
   * a rebind.
   */
  @Bindable
  protected SearchResultsViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already cast from its bindings array.
   */
  protected LayoutSearchNoResultsV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, AppCompatTextView errorDesc, AppCompatImageView errorImage,
      ConstraintLayout noResultsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.noResultsLayout = noResultsLayout;
  }

  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  @Nullable
  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated
    // layout is added to root.
    return ViewDataBinding.<LayoutSearchNoResultsV2Binding>inflateInternal(inflater, R.layout.layout_search_no_results_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNoResultsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<LayoutSearchNoResultsV2Binding>inflateInternal(inflater, R.layout.layout_search_no_results_v2, null, false, component);
  }

  public static LayoutSearchNoResultsV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchNoResultsV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_search_no_results_v2, the layout id
    // passed here.
    return (LayoutSearchNoResultsV2Binding)bind(component, view, R.layout.layout_search_no_results_v2);
  }
}
