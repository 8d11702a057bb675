/*
 * Gives typed access to the views of the pl_search_results_empty layout: a scroll view, an error
 * image, title and paragraph text views, and a browse-aisle text view. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that is already inflated. Each overload without a component argument forwards to its
 * deprecated counterpart with DataBindingUtil's default component. A concrete subclass supplies
 * the view references through the protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class PlSearchResultsEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseAisleTextView;

  @NonNull
  public final ScrollView emptyResults;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final TextView noResultParagraph;

  @NonNull
  public final TextView noResultTitle;

  /**
   * Stores the view references handed in by the subclass and passes _localFieldCount to
   * ViewDataBinding unchanged; because every field is final, the views cannot be swapped after
   * construction.
   */
  protected PlSearchResultsEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browseAisleTextView, ScrollView emptyResults, AppCompatImageView errorImage,
      TextView noResultParagraph, TextView noResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseAisleTextView = browseAisleTextView;
    this.emptyResults = emptyResults;
    this.errorImage = errorImage;
    this.noResultParagraph = noResultParagraph;
    this.noResultTitle = noResultTitle;
  }

  @NonNull
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path that takes a parent produces this one
    // layout.
    return ViewDataBinding.<PlSearchResultsEmptyBinding>inflateInternal(inflater, R.layout.pl_search_results_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PlSearchResultsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<PlSearchResultsEmptyBinding>inflateInternal(inflater, R.layout.pl_search_results_empty, null, false, component);
  }

  public static PlSearchResultsEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static PlSearchResultsEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind result is cast to this type, so the view passed in must come from
    // pl_search_results_empty.
    return (PlSearchResultsEmptyBinding)bind(component, view, R.layout.pl_search_results_empty);
  }
}
