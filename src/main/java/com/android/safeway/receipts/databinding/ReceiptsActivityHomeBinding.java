/*
 * Declares the binding type for the receipts_activity_home layout, exposing its fragment container
 * and root ConstraintLayout as final fields set once by the constructor. The static inflate and
 * bind overloads are how callers obtain one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking versions, and those
 * call ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.android.safeway.receipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.R;

public abstract class ReceiptsActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * Subclasses pass in the views they located; _localFieldCount is the number of observed fields
   * the subclass tracks.
   */
  protected ReceiptsActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, ConstraintLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.relativeLayout2 = relativeLayout2;
  }

  @NonNull
  public static ReceiptsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ReceiptsActivityHomeBinding>inflateInternal(inflater, R.layout.receipts_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptsActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptsActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ReceiptsActivityHomeBinding>inflateInternal(inflater, R.layout.receipts_activity_home, null, false, component);
  }

  public static ReceiptsActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptsActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from receipts_activity_home.
    return (ReceiptsActivityHomeBinding)bind(component, view, R.layout.receipts_activity_home);
  }
}
