/*
 * Declares the binding type for the reviews_media_container_view layout. Its only captured view is
 * a FrameLayout, exposed as reviewsMediaFragmentContainer. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with this layout id. The shorter forms fill
 * in DataBindingUtil's default component, and the concrete subclass supplies the view to the
 * protected constructor.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public abstract class ReviewsMediaContainerViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout reviewsMediaFragmentContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0.
   */
  protected ReviewsMediaContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout reviewsMediaFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewsMediaFragmentContainer = reviewsMediaFragmentContainer;
  }

  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsMediaContainerViewBinding>inflateInternal(inflater, R.layout.reviews_media_container_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<ReviewsMediaContainerViewBinding>inflateInternal(inflater, R.layout.reviews_media_container_view, null, false, component);
  }

  public static ReviewsMediaContainerViewBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReviewsMediaContainerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of bind for this layout id is cast to this type.
    return (ReviewsMediaContainerViewBinding)bind(component, view, R.layout.reviews_media_container_view);
  }
}
