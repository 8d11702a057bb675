/*
 * Base class for the fragment_speed_up_your_next_pickup layout. It exposes five of the layout's
 * views as final fields and declares no bindable variables. The static inflate and bind factories
 * pass the layout id and a binding component to ViewDataBinding, which returns the implementation
 * for this layout.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

public abstract class FragmentSpeedUpYourNextPickupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final ImageView imageHandle;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView speedUpDescText;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Called by the implementation with the views already mapped. The local field count is passed on
   * unchanged.
   */
  protected FragmentSpeedUpYourNextPickupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, ImageView imageHandle, AppCompatImageView imageView,
      AppCompatTextView speedUpDescText, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.imageHandle = imageHandle;
    this.imageView = imageView;
    this.speedUpDescText = speedUpDescText;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Uses the default component set on DataBindingUtil.
   */
  @NonNull
  public static FragmentSpeedUpYourNextPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedUpYourNextPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and returns its binding. When attachToRoot is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<FragmentSpeedUpYourNextPickupBinding>inflateInternal(inflater, R.layout.fragment_speed_up_your_next_pickup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeedUpYourNextPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpeedUpYourNextPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is inflated detached.
    return ViewDataBinding.<FragmentSpeedUpYourNextPickupBinding>inflateInternal(inflater, R.layout.fragment_speed_up_your_next_pickup, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentSpeedUpYourNextPickupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeedUpYourNextPickupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding class by layout id, then casts the result to this type.
    return (FragmentSpeedUpYourNextPickupBinding)bind(component, view, R.layout.fragment_speed_up_your_next_pickup);
  }
}
