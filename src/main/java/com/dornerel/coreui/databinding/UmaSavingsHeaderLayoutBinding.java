/*
 * Declares the typed view fields of the savings header layout and the static entry points that
 * create or attach a binding for it through the data binding library. The three fields are final
 * and are filled only through the protected constructor, which a subclass calls once it has
 * located the views. The inflate overloads either attach to a given root or return a detached
 * tree. The bind overloads wrap a view that already exists. Every path ends in ViewDataBinding
 * with R.layout.uma_savings_header_layout.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class UmaSavingsHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgFPLogo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView txvPriceYear;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The subclass in this package passes
   * zero.
   */
  protected UmaSavingsHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFPLogo, ConstraintLayout rootLayout, AppCompatTextView txvPriceYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFPLogo = imgFPLogo;
    this.rootLayout = rootLayout;
    this.txvPriceYear = txvPriceYear;
  }

  @NonNull
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers that never set one still reach the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UmaSavingsHeaderLayoutBinding>inflateInternal(inflater, R.layout.uma_savings_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaSavingsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned tree has no parent, and the caller must add it to a
    // container.
    return ViewDataBinding.<UmaSavingsHeaderLayoutBinding>inflateInternal(inflater, R.layout.uma_savings_header_layout, null, false, component);
  }

  public static UmaSavingsHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaSavingsHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding registered for this layout id on view. The cast narrows its
    // general return type to this class.
    return (UmaSavingsHeaderLayoutBinding)bind(component, view, R.layout.uma_savings_header_layout);
  }
}
