/*
 * Declares the binding type for the frequency item layout and exposes its text view and image view
 * as public fields set once in the constructor. Every static inflate and bind overload resolves to
 * the same layout resource through the base data binding class. The overloads without a component
 * argument pass the default component from DataBindingUtil, while those taking an Object component
 * are deprecated.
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

public abstract class SnsFrequencyItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView frequency;

  @NonNull
  public final android.widget.ImageView ivIcon;

  protected SnsFrequencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView frequency,
      android.widget.ImageView ivIcon) {
    // The local field count comes from the concrete subclass and tells the base class how many
    // observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.frequency = frequency;
    this.ivIcon = ivIcon;
  }

  @NonNull
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnsFrequencyItemBinding>inflateInternal(inflater, R.layout.sns_frequency_item, root, attachToRoot, component);
  }

  @NonNull
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it to a view group.
    return ViewDataBinding.<SnsFrequencyItemBinding>inflateInternal(inflater, R.layout.sns_frequency_item, null, false, component);
  }

  public static SnsFrequencyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnsFrequencyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree against the frequency item layout id and casts the result to
    // this type.
    return (SnsFrequencyItemBinding)bind(component, view, R.layout.sns_frequency_item);
  }
}
