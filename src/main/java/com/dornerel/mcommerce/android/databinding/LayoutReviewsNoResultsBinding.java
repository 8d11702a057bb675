/*
 * Declares the error image and error title views of the reviews no-results layout and an
 * AllReviewsViewModel slot, plus static helpers that inflate R.layout.layout_reviews_no_results or
 * wrap a view already inflated from it. Each helper ends in ViewDataBinding, which creates the
 * generated subclass for that layout id. setViewModel is left abstract for that subclass, and
 * getViewModel returns whatever was stored in mViewModel.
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

import com.gg.uma.feature.reviews.AllReviewsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutReviewsNoResultsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final AppCompatTextView errorTitle;

  /**
   * Written only through the subclass's setViewModel, and null until one is set.
   */
  @Bindable
  protected AllReviewsViewModel mViewModel;

  protected LayoutReviewsNoResultsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView errorImage, AppCompatTextView errorTitle) {
    // _localFieldCount sizes the observable slots ViewDataBinding keeps for change listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorTitle = errorTitle;
  }

  public abstract void setViewModel(@Nullable AllReviewsViewModel viewModel);

  @Nullable
  public AllReviewsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<LayoutReviewsNoResultsBinding>inflateInternal(inflater, R.layout.layout_reviews_no_results, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewsNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached.
    return ViewDataBinding.<LayoutReviewsNoResultsBinding>inflateInternal(inflater, R.layout.layout_reviews_no_results, null, false, component);
  }

  @NonNull
  public static LayoutReviewsNoResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutReviewsNoResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout, and finds the binding class by its layout
    // id.
    return (LayoutReviewsNoResultsBinding)bind(component, view, R.layout.layout_reviews_no_results);
  }
}
