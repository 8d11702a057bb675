/*
 * Declares the browse-by-aisle carousel row binding: a compose header view and a RecyclerView, a
 * listener and a model variable, and factories that inflate or bind
 * viewholder_browse_aisle_carousel. The setters are abstract, so a subclass decides how setting a
 * variable marks the row for rebinding. The getters return the last value stored in the protected
 * fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.browse.model.BrowseByAisleUiData;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderBrowseAisleCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView categorySectionHeaderComposeView;

  @NonNull
  public final RecyclerView rvAisle;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected BrowseByAisleUiData mModel;

  /**
   * The subclass passes in both views, already resolved from the layout, and they are stored as
   * given.
   */
  protected ViewholderBrowseAisleCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView categorySectionHeaderComposeView,
      RecyclerView rvAisle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySectionHeaderComposeView = categorySectionHeaderComposeView;
    this.rvAisle = rvAisle;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable BrowseByAisleUiData model);

  @Nullable
  public BrowseByAisleUiData getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates viewholder_browse_aisle_carousel and returns its binding typed as this class. With
    // attachToRoot true the row is added to root; with false, root only supplies layout params.
    return ViewDataBinding.<ViewholderBrowseAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_browse_aisle_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderBrowseAisleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewholderBrowseAisleCarouselBinding>inflateInternal(inflater, R.layout.viewholder_browse_aisle_carousel, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static ViewholderBrowseAisleCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderBrowseAisleCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderBrowseAisleCarouselBinding)bind(component, view, R.layout.viewholder_browse_aisle_carousel);
  }
}
