/*
 * Provides the abstract binding for layout_search_no_results, holding its two text views, image
 * and message view, plus a bindable SearchResultsViewModel. The inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a
 * component use DataBindingUtil's default component. A concrete subclass supplies setViewmodel and
 * the binding logic.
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

import com.gg.uma.feature.search.SearchResultsViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class LayoutSearchNoResultsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView errorDesc;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final View errorMsgView;

  @NonNull
  public final AppCompatTextView errorTitle;

  @Bindable
  protected SearchResultsViewModel mViewmodel;

  protected LayoutSearchNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView errorDesc, AppCompatImageView errorImage, View errorMsgView,
      AppCompatTextView errorTitle) {
    // The local field count comes from the subclass and tells the base class how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorDesc = errorDesc;
    this.errorImage = errorImage;
    this.errorMsgView = errorMsgView;
    this.errorTitle = errorTitle;
  }

  /**
   * Sets the view model used by the layout.
   * @param viewmodel The search results view model to inject into the layout.
   */
  public abstract void setViewmodel(@Nullable SearchResultsViewModel viewmodel);

  public SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so the caller decides
    // whether the inflated view is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchNoResultsBinding>inflateInternal(inflater, R.layout.layout_search_no_results, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, and layout parameters
    // from a parent are not applied.
    return ViewDataBinding.<LayoutSearchNoResultsBinding>inflateInternal(inflater, R.layout.layout_search_no_results, null, false, component);
  }

  @NonNull
  public static LayoutSearchNoResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchNoResultsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast relies on the view having been inflated from
    // layout_search_no_results.
    return (LayoutSearchNoResultsBinding)bind(component, view, R.layout.layout_search_no_results);
  }
}
